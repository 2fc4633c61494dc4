/*
 * Activity-scoped subcomponent built from StationModuleV2, so the station id, workspace, graph and
 * element ids, subtype and shared StationBasicContainer are available to every child it creates.
 * StationActivityV2 creates it after loading the station and hands it out through
 * stationComponent(). Its factory methods open child components for the basic, graph, asset,
 * circuit, MCU and video screens. The two inject methods fill photovoltaic fragments directly.
 */
package com.jalnolin.application.station.v2;

import com.jalnolin.application.station.v2.assets.StationAssetsComponent;
import com.jalnolin.application.station.v2.assets.circuit.StationCircuitComponent;
import com.jalnolin.application.station.v2.assets.mcu.StationMcuComponent;
import com.jalnolin.application.station.v2.basic.StationBasicComponent;
import com.jalnolin.application.station.v2.graph.StationGraphComponent;
import com.jalnolin.application.station.v2.photovoltaic.PhotovoltaicAnalyzeFragment;
import com.jalnolin.application.station.v2.photovoltaic.basic.PhotovoltaicStationBasicFragment;
import com.jalnolin.application.station.v2.video.StationVideoComponent;
import com.jalnolin.application.station.v2.video.dahua.StationDaHuaVideoComponennt;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyComponent;
import com.jalnolin.application.station.v2.video.self.PrivateVideoComponent;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {
        StationModuleV2.class,
})
public interface StationComponentV2 {

  StationBasicComponent stationBasicComponent();

    // Unlike the other children, the graph component needs an ActivityModule passed in by the
    // caller.
    StationGraphComponent stationGraphComponent(ActivityModule m);

    StationAssetsComponent stationAssetsComponent();

    StationVideoComponent stationVideoComponent();

    PrivateVideoComponent privateVideoComponent();

    StationCircuitComponent stationCircuitComponent();

    StationMcuComponent stationMcuComponent();

    StationDaHuaVideoComponennt dahuaVideoComponent();

    StationVideoReadyComponent stationVideoReadyComponent();

    // Photovoltaic fragments are injected from this component itself rather than through a child
    // component.
    void inject(PhotovoltaicStationBasicFragment mPhotovoltaicStationBasicFragment);


    void inject(PhotovoltaicAnalyzeFragment mPhotovoltaicAnalyzeFragment);
}
