/*
 * Dagger subcomponent, scoped per fragment, whose only job is to supply a
 * StationDaHuaVideoPresenter.
 */
package com.jalnolin.application.station.v2.video.dahua;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

/**
 * 大华
 */
@PerFragment
@Subcomponent
public interface StationDaHuaVideoComponennt {

    StationDaHuaVideoPresenter presenter();
}
