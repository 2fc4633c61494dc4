/*
 * Edit-tab screen contract: loading, content and error states for a ScheduleEditMode, plus title,
 * year-month header and station setters.
 */
package com.jalnolin.schedule.temporary.edit;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface ScheduleEditView extends MvpLceView<ScheduleEditMode> {
    void setTitle(String teamName);

    void setHeadDate(int year, int month);

    void setStationTitle(String stationName);
}
