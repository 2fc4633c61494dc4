package com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance;

import android.net.Uri;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * The add form; its content is the name of the log type being added.
 */
public interface DeviceMaintenanceAddView extends MvpLceView<String> {
    void setImage(Uri croppedFileUri);

    void toast(String text);

    void back();
}
