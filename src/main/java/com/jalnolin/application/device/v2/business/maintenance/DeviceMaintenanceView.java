package com.jalnolin.application.device.v2.business.maintenance;

import com.jalnolin.common.model.DevMaintLog;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

/**
 * Loading/content/error view whose content is the device's maintenance log.
 */
public interface DeviceMaintenanceView extends MvpLceView<List<DevMaintLog>> {
}
