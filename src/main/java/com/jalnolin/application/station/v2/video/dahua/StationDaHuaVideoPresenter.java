/*
 * Presenter for StationDaHuaVideoView with no state or logic beyond Mosby's own attach and detach
 * handling.
 */
package com.jalnolin.application.station.v2.video.dahua;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import javax.inject.Inject;

public class StationDaHuaVideoPresenter extends MvpBasePresenter<StationDaHuaVideoView> {

    @Inject
    StationDaHuaVideoPresenter() {

    }

}
