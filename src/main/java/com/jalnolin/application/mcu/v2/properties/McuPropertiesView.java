package com.jalnolin.application.mcu.v2.properties;

import com.jalnolin.common.model.McuInfo;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * Loading/content/error view whose content is the MCU's parameters.
 */
public interface McuPropertiesView extends MvpLceView<McuInfo> {
}
