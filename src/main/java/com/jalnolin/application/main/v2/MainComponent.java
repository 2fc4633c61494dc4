package com.jalnolin.application.main.v2;

// out: P05 import com.jalnolin.application.main.v2.energy.EnergyControlComponent;
import com.jalnolin.application.main.v2.energy.EnergyControlModule;
// out: P10 import com.jalnolin.application.main.v2.events.EventManagerComponent;
// out: P10 import com.jalnolin.application.main.v2.events.EventManagerModule;
// out: P10 import com.jalnolin.application.main.v2.events.EventsSubFragment;
// out: P10 import com.jalnolin.application.main.v2.events.notice.NoticeComponent;
// out: P10 import com.jalnolin.application.main.v2.events.notice.NoticeModule;
import com.jalnolin.application.main.v2.mine.MineComponent;
// out: P05 import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlComponent;
// out: P05 import com.jalnolin.application.main.v2.operation.OperationComponent;
import com.jalnolin.application.station.v2.StationModuleV2;
// out: P06 import com.jalnolin.application.station.v2.basic.StationBasicComponent;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * The main screen's component: its presenter, and the components of the tabs it shows.
 */
@PerActivity
@Subcomponent(modules = {ActivityModule.class, MainModule.class})
public interface MainComponent {
// out: P01     MainPresenter presenter();

// out: P01     void inject(MainFragment fragment);

// out: P10     void inject(EventsSubFragment eventsSubFragment);

// out: P10     NoticeComponent noticeComponent(NoticeModule noticeModule);

// out: P05     MonitorControlComponent monitorControlComponent();

// out: P05     EnergyControlComponent energyControlComponent(EnergyControlModule energyControlModule);

// out: P05     OperationComponent operationComponent();

    MineComponent mineComponent();

// out: P06     StationBasicComponent stationBasicComponent(StationModuleV2 stationModuleV2);

// out: P07     com.jalnolin.application.station.v2.assets.StationAssetsComponent stationAssetsComponent(StationModuleV2 stationModuleV2);

// out: P10     EventManagerComponent eventManagerComponent(EventManagerModule eventManagerModule);
}
