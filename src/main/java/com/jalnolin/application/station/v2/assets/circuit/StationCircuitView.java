package com.jalnolin.application.station.v2.assets.circuit;

import com.jalnolin.common.model.Device;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

/**
 * LCE view whose content is the station's circuit tree.
 */
public interface StationCircuitView extends MvpLceView<List<Device>> {
}
