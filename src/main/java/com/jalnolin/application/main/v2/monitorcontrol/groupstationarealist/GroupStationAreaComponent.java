/*
 * Subcomponent exposing the presenter of the area-grouped station list; it declares no modules of
 * its own.
 */
package com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist;

import dagger.Subcomponent;

@Subcomponent
public interface GroupStationAreaComponent {

    GroupStationAreaPresenter presenter();
}
