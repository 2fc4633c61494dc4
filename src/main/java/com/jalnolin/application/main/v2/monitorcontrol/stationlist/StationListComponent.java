/*
 * Dagger subcomponent, scoped per sub-fragment, that supplies the station list's presenter.
 */
package com.jalnolin.application.main.v2.monitorcontrol.stationlist;

import com.jalnolin.common.dagger.scopes.PerSubFragment;

import dagger.Subcomponent;

@PerSubFragment
@Subcomponent
public interface StationListComponent {

    StationListPresenter presenter();
}
