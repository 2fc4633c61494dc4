/*
 * Mosby's loading-content-error view over a ScheduleTimeMode model, plus calls that set days,
 * title, visibility and head date, and refresh.
 */
package com.jalnolin.schedule.temporary.time;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface ScheduleTimeView extends MvpLceView<ScheduleTimeMode> {
    void setDays(int days);

    void setTitle(String teamname);

    void setShowVisibility(boolean b);

    void setHeadDate(Integer endYear, int endMonth);

    void notifyChilde();

    void reFreshDuty();
}
