/*
 * Activity-scoped graph of the main screen: it injects MainFragment and EventsSubFragment, returns
 * MainPresenter, and creates the child component of each tab. Child components inherit this
 * component's bindings, so MainModule's single MainContainer is the one the tabs see.
 */
package com.jalnolin.application.main.v2;

import com.jalnolin.application.main.v2.energy.EnergyControlComponent;
import com.jalnolin.application.main.v2.energy.EnergyControlModule;
import com.jalnolin.application.main.v2.events.EventManagerComponent;
import com.jalnolin.application.main.v2.events.EventManagerModule;
import com.jalnolin.application.main.v2.events.EventsSubFragment;
import com.jalnolin.application.main.v2.events.notice.NoticeComponent;
import com.jalnolin.application.main.v2.events.notice.NoticeModule;
import com.jalnolin.application.main.v2.mine.MineComponent;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlComponent;
import com.jalnolin.application.main.v2.operation.OperationComponent;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.basic.StationBasicComponent;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * The main screen's component: its presenter, and the components of the tabs it shows.
 */
@PerActivity
@Subcomponent(modules = {ActivityModule.class, MainModule.class})
public interface MainComponent {
    MainPresenter presenter();

    // Fills MainFragment's injected fields; MainFragment.createPresenter calls it before
    // presenter().
    void inject(MainFragment fragment);

    void inject(EventsSubFragment eventsSubFragment);

    // Child factories that take a module use the instance the caller passes; the others take none.
    NoticeComponent noticeComponent(NoticeModule noticeModule);

    MonitorControlComponent monitorControlComponent();

    EnergyControlComponent energyControlComponent(EnergyControlModule energyControlModule);

    OperationComponent operationComponent();

    MineComponent mineComponent();

    // StationBasicComponent and StationAssetsComponent each get the StationModuleV2 instance their
    // caller supplies.
    StationBasicComponent stationBasicComponent(StationModuleV2 stationModuleV2);

    com.jalnolin.application.station.v2.assets.StationAssetsComponent stationAssetsComponent(StationModuleV2 stationModuleV2);

    EventManagerComponent eventManagerComponent(EventManagerModule eventManagerModule);
}
