package com.jalnolin.application.device.v2.business;

import com.jalnolin.common.model.DevMaintLog;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

/**
 * Loading/content/error view whose content is the device's maintenance log.
 */
public interface DeviceBusinessView extends MvpLceView<List<DevMaintLog>> {
}
