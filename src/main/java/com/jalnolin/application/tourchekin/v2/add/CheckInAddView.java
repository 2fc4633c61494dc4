package com.jalnolin.application.tourchekin.v2.add;

import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.baidu.location.BDLocation;
import com.jalnolin.common.model.ScheduleCheck;
import com.jalnolin.common.model.Station;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * The map check-in page: where the user is, the stations nearby, today's count and which check-in
 * comes next (a plain one by state, one duty, or a list of duties).
 */
public interface CheckInAddView extends MvpView {
    void setDate(CharSequence date);

    void setTime(CharSequence time);

    void setUserName(CharSequence userName);

    void setLocation(BDLocation location);

    void setStations(List<Station> stations);

    void toast(String text);

    void setCheckInCount(int count);

    void setUserImg();

    void setCompanyName(String s);

    void setIntent(Intent intent, int checkIn);

    void showChecInState(Integer thisCheckInState);

    void showCheckInFailed();

    void setChanged(boolean b);

    void showScheduleCheckView(ScheduleCheck scheduleCheck);

    void setDistance(ScheduleCheck scheduleCheck, BDLocation bdLocation);

    void setEnableScheduleCheck(boolean canCheckOff);

    void showScheduleListView();

    FragmentManager getViewFragmentManager();
}
