/*
 * Dagger subcomponent, scoped per sub-fragment, that supplies the map's presenter.
 */
package com.jalnolin.application.main.v2.monitorcontrol.map;

import com.jalnolin.common.dagger.scopes.PerSubFragment;

import dagger.Subcomponent;

@PerSubFragment
@Subcomponent
public interface MapComponent {

    MapPresenter presenter();
}
