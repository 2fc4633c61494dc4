/*
 * Mutable options holder for an event filter popup. It records which sections (station, time,
 * status, level, type) are shown or enabled, together with their preset values. Each setter pairs
 * a flag with its data, and every field is public and read directly.
 */
package com.jalnolin.application.main.v2;

import android.support.v4.app.FragmentManager;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.model.Station;

import java.util.List;

public class EventPopFilterBean {
    public boolean mShowStation = false;
    public boolean stationEnable = true;
    public Station station;//本地选中station
    public boolean mShowTime = false;
    public long endTime = 0l, startTime = 0l;

    /**
     * stationEnable is true only when no station is given. For example, setShowStation(true, null)
     * shows the station section with stationEnable true and no preset station.
     */
    public void setShowStation(boolean mShowStation, Station station) {
        this.mShowStation = mShowStation;
        this.stationEnable = station == null;
        this.station = station;
    }

    /**
     * Stores the FragmentManager along with the range. Both times stay 0 until this is called.
     */
    public void setShowTime(boolean mShowTime, FragmentManager fragmentManager, long startTime, long endTime) {
        this.mShowTime = mShowTime;
        this.fragmentManager = fragmentManager;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    /**
     * The list reference is stored as given, so later changes by the caller show through. The
     * level and type setters below behave the same way.
     */
    public void setStatusEnable(boolean statusEnable, List<Integer> statusEnableNumber) {
        this.statusEnable = statusEnable;
        this.statusEnableNumber = statusEnableNumber;
    }

    public void setLevelEnable(boolean levelEnable, List<Integer> levelEnableNumber) {
        this.levelEnable = levelEnable;
        this.levelEnableNumber = levelEnableNumber;
    }

    public void setTypeEnable(boolean typeEnable, List<Integer> typeEnableNumber) {
        this.typeEnable = typeEnable;
        this.typeEnableNumber = typeEnableNumber;
    }

    public boolean statusEnable = false, levelEnable = false, typeEnable = false;
    public FragmentManager fragmentManager;
    public boolean showGroupByStation = false;
    public MainRepository mMainRepository;
    public boolean NEED_RESET_DATA = false;
    public List<Integer> statusEnableNumber;//事件状态
    public List<Integer> levelEnableNumber;//事件等级
    public List<Integer> typeEnableNumber;//工单状态,事件类型
    public long userId = 0;
    public int sort = 0;
    public boolean SHOW_COMPANY = true;
}
