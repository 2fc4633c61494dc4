package com.jalnolin.application.device.v2.properties;

import com.jalnolin.common.utils.DeviceHelper;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

/**
 * Loading/content/error view whose content is the device's property list.
 */
public interface DevicePropertiesView extends MvpLceView<List<DeviceHelper.DeviceProperty>> {
}
