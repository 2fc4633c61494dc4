package com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord;

import dagger.Subcomponent;

/**
 * A device's maintenance records: the presenter for the device and station of the module.
 */
@Subcomponent(modules = {DeviceMaintainRecordModule.class})
public interface DeviceMaintainRecordComponent {
    DeviceMaintainRecordPresenter preseter();
}
