/*
 * Dagger subcomponent through which the team tab obtains its ScheduleTeamPresenter.
 */
package com.jalnolin.schedule.temporary.team;

import dagger.Subcomponent;

@Subcomponent
public interface ScheduleTeamComponent {
    ScheduleTeamPresenter presenter();
}
