/*
 * Dagger subcomponent for the roster activity, with bindings supplied by
 * ScheduleRePresenterModule. It injects ScheduleReActivity, hands out the check-in presenter, and
 * creates the child subcomponents for the team, edit, personal, station and time tabs and for
 * their content pages. Those children inherit this graph's bindings.
 */
package com.jalnolin.schedule.temporary;

import com.jalnolin.common.dagger.scopes.PerActivity;
import com.jalnolin.schedule.temporary.edit.ScheduleEditComponent;
import com.jalnolin.schedule.temporary.edit.content.EditContentComponent;
import com.jalnolin.schedule.temporary.personal.SchedulePersonalComponent;
import com.jalnolin.schedule.temporary.personal.content.PersonalContentComponent;
import com.jalnolin.schedule.temporary.station.ScheduleStationComponent;
import com.jalnolin.schedule.temporary.station.content.StationContentComponent;
import com.jalnolin.schedule.temporary.team.ScheduleTeamComponent;
import com.jalnolin.schedule.temporary.team.content.TeamContentComponent;
import com.jalnolin.schedule.temporary.time.ScheduleTimeComponent;
import com.jalnolin.schedule.temporary.time.content.TimeContentComponent;

import dagger.Subcomponent;

/**
 * Bindings scoped PerActivity are made once per instance of this component and are shared with
 * every child component created from it.
 */
@PerActivity
@Subcomponent(modules = ScheduleRePresenterModule.class)
public interface ScheduleReComponent {

    void inject(ScheduleReActivity scheduleReActivity);

    ScheduleCheckInPresenter presenter();

    /**
     * The tab subcomponents come in pairs: one for the tab, then one for that tab's content pages.
     */
    ScheduleTeamComponent scheduleTeamComponent();

    TeamContentComponent teamContentComponent();

    ScheduleEditComponent scheduleEditComponent();

    EditContentComponent editContentComponent();

    SchedulePersonalComponent schedulePersonalComponent();

    PersonalContentComponent personalContentComponent();

    ScheduleStationComponent scheduleStationComponent();

    StationContentComponent stationContentComponent();

    ScheduleTimeComponent scheduleTimeComponent();

    TimeContentComponent timeContentComponent();
}
