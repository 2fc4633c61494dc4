/*
 * Personal-tab screen contract: loading, content and error states for a SchedulePersonalMode, plus
 * header, title and loading setters.
 */
package com.jalnolin.schedule.temporary.personal;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface SchedulePersonalView extends MvpLceView<SchedulePersonalMode> {
    void setDateText(int endMouth, int endYear);

    void setTitle(String teamName, String name);

    void notifyChild();

    void reFreshDuty();

    void showLoading();

    void closeLoading();
}
