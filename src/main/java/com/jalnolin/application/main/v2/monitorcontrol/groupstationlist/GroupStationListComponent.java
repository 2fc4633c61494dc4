/*
 * Subcomponent exposing the presenter of the team-grouped station list, with no modules of its
 * own.
 */
package com.jalnolin.application.main.v2.monitorcontrol.groupstationlist;

import dagger.Subcomponent;

@Subcomponent
public interface GroupStationListComponent {

    GroupStationListPresenter presenter();
}
