package com.jalnolin.application.tourchekin.v2.statistic.team;

import android.support.v4.util.LongSparseArray;

import com.jalnolin.common.model.CheckInTrack;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.TeamUser;
import com.jalnolin.common.model.TourCheckInDetails;
import com.jalnolin.common.model.TourCheckInUserInfo;

import java.util.List;

/**
 * The state of the team statistic tab, shared by its presenter and fragment: the period (start and
 * end in epoch seconds, ymd yyyymmdd when it is one day), the chosen team and user (-1 for all),
 * the check-ins and per-user counts of the period, and the chosen user's track.
 */
public class Container {
    public SysUser mSysUser;
    public long mCompany;
    public long start;
    public long end;
    public boolean isOneDay;
    public int ymd;
    public long interval;
    public long mUserId;
    public long team = -1;
    public boolean canSeeTrack;
    public int pattern;
    public boolean visibleMap;
    public List<TeamUser> teamList;
    public LongSparseArray<List<Long>> teamUserMap;
    public List<DialogItem> teamDialog;
    public List<TourCheckInUserInfo> allTourUserCount;
    public List<TourCheckInUserInfo> userInfoList;
    public TourCheckInUserInfo currentUserInfo;
    public int totalCount;
    public List<TourCheckInDetails> checkInListAll;
    public List<TourCheckInDetails> checkInList;
    public CheckInTrack checkInTrack;

    /**
     * A track is shown only for one day and to users who may see tracks.
     */
    public boolean visibleMap() {
        return isOneDay && canSeeTrack;
    }
}
