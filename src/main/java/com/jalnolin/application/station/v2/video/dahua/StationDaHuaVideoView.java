/*
 * Marker view contract: a Mosby load-content-error view whose content type is a plain Object.
 */
package com.jalnolin.application.station.v2.video.dahua;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface StationDaHuaVideoView extends MvpLceView<Object> {
}
