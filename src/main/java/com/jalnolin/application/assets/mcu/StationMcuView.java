package com.jalnolin.application.assets.mcu;

import com.jalnolin.common.model.Container;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

/**
 * LCE view whose content is the station's MCU tree.
 */
public interface StationMcuView extends MvpLceView<List<Container>> {
}
