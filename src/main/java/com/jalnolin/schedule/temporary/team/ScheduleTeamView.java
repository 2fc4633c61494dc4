/*
 * Callbacks the team tab's presenter drives (title, month header, day count, refresh signals)
 * beside Mosby's load-content-error methods.
 */
package com.jalnolin.schedule.temporary.team;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface ScheduleTeamView extends MvpLceView<ScheduleTeamMode> {
    void setActionBarTitle(String teamName);

    void setYMDText(int endYear, int endMouth);

    void setDays(int days);

    void nofyChildDataBySave();

    void notifyBYMonth();

    void reFreshDuty();
}
