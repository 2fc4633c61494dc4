/*
 * Declares a Dagger subcomponent, scoped per fragment and built from MonitorControlModule, which
 * injects the toolbar and statistic fragment, provides the presenter, and creates child
 * subcomponents for the group, area, station list and map screens.
 */
package com.jalnolin.application.main.v2.monitorcontrol;

import com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist.GroupStationAreaComponent;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationlist.GroupStationListComponent;
import com.jalnolin.application.main.v2.monitorcontrol.map.MapComponent;
import com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListComponent;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticFragment;
import com.jalnolin.common.dagger.scopes.PerFragment;
import com.jalnolin.common.widget.CommToolbar;

import dagger.Subcomponent;

@Subcomponent(modules = MonitorControlModule.class)
@PerFragment
public interface MonitorControlComponent {

    /**
     * Members injection fills the injectable fields of an instance the caller already built.
     */
    void inject(CommToolbar commToolbar);

    void inject(CompanyStatisticFragment companyStatisticFragment);

    MonitorControlPresenter monitorControlPresenter();

    /**
     * Each child subcomponent inherits this graph's bindings, including its PerFragment-scoped
     * ones.
     */
    GroupStationListComponent groupStationListComponent();

    GroupStationAreaComponent groupStationAreaComponent();

    StationListComponent stationListComponent();

    MapComponent mapComponent();

}
