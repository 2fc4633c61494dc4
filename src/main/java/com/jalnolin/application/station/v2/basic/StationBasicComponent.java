/*
 * Declares a per-activity Dagger subcomponent whose graph comes from StationBasicModule,
 * StationModuleV2 and MainModule. It field-injects the listed fragments and IUPowerPointView, and
 * hands out a StationBasicPresenter built from the same bindings.
 */
package com.jalnolin.application.station.v2.basic;

import com.jalnolin.application.main.v2.MainModule;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.assets.StationAssetsFragment;
import com.jalnolin.application.station.v2.graph.StationGraphFragment;
import com.jalnolin.application.station.v2.video.StationVideoFragment;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {
        StationBasicModule.class,
        StationModuleV2.class,
        MainModule.class
})
public interface StationBasicComponent {
    void inject(StationGraphFragment fragment);

    void inject(StationAssetsFragment fragment);

    void inject(StationBasicFragment fragment);

    void inject(IUPowerPointView iuPowerPointView);
    void inject(StationVideoFragment fragment);

    // Goes through the presenter's binding, so repeated calls return one shared instance only if
    // that binding is scoped.
    StationBasicPresenter presenter();

}
