/*
 * Callbacks the station tab's presenter drives (titles, month header, loading indicator),
 * alongside Mosby's load-content-error methods for ScheduleStationMode.
 */
package com.jalnolin.schedule.temporary.station;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface ScheduleStationView extends MvpLceView<ScheduleStationMode> {
    void setTitle(String teamName);

    void setDateText(int endMMouth, int endMyear);

    void notifyChildByTeam();

    void reFreshDuty();

    void setTitleStation(String tvStationName);

    void showLoading();

    void closeLoading();
}
