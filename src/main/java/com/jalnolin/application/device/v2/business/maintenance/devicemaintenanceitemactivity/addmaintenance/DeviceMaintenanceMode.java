package com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance;

/**
 * Which photo slot of the add form a picked image fills.
 */
public enum DeviceMaintenanceMode {
    FIRST_IMAGE_WILL_FILL
}
