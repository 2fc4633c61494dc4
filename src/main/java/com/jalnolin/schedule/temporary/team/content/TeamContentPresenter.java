/*
 * Builds one member's page from the team data the tab loaded: the position indexes users and
 * nameGridlist together, and the rows are the member's name followed by each of that member's
 * duties, labeled with its station.
 */
package com.jalnolin.schedule.temporary.team.content;

import com.jalnolin.common.model.Schedule;
import com.jalnolin.schedule.temporary.ScheduleContentView;
import com.jalnolin.schedule.temporary.ScheduleData;
import com.jalnolin.schedule.temporary.team.ScheduleTeamMode;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One member's page of the team tab: the member's duties of the month.
 */
public class TeamContentPresenter extends MvpBasePresenter<ScheduleContentView> {

    @Inject
    public TeamContentPresenter() {
    }

    public void load(ScheduleTeamMode mode, int position) {
        // A position past the member list, for example 3 when only members 0 to 2 exist, returns
        // without touching the view.
        if (!isViewAttached() || mode == null || position >= mode.users.size()) return;
        long user = mode.users.get(position);
        List<String> rows = new ArrayList<>();
        rows.add(mode.nameGridlist.get(position));
        for (Schedule schedule : mode.schedules) {
            if (schedule.user == user) rows.add(ScheduleData.row(schedule, schedule.station_name));
        }
        getView().setRows(rows);
    }
}
