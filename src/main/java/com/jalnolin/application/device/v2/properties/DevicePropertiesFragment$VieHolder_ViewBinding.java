/*
 * Binds a DevicePropertiesFragment.VieHolder to six TextItemView rows of a device-info layout,
 * looked up by id in the given view, and clears those fields again in unbind. Every lookup is
 * optional, so any id missing from the layout leaves its field null rather than throwing, and code
 * that uses the holder must allow for that.
 */
package com.jalnolin.application.device.v2.properties;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextItemView;

public class DevicePropertiesFragment$VieHolder_ViewBinding implements Unbinder {
  private DevicePropertiesFragment.VieHolder target;

  @UiThread
  public DevicePropertiesFragment$VieHolder_ViewBinding(DevicePropertiesFragment.VieHolder target,
      View source) {
    // The target is kept so that unbind can reach the same holder later.
    this.target = target;

    target.tivDeviceInfoId = Utils.findOptionalViewAsType(source, R.id.tiv_device_info_id, "field 'tivDeviceInfoId'", TextItemView.class);
    target.tivDeviceName = Utils.findOptionalViewAsType(source, R.id.tiv_device_name, "field 'tivDeviceName'", TextItemView.class);
    target.tivDeviceType = Utils.findOptionalViewAsType(source, R.id.tiv_device_type, "field 'tivDeviceType'", TextItemView.class);
    target.tivDeviceStatus = Utils.findOptionalViewAsType(source, R.id.tiv_device_status, "field 'tivDeviceStatus'", TextItemView.class);
    target.tivVoltageLevel = Utils.findOptionalViewAsType(source, R.id.tiv_voltage_level, "field 'tivVoltageLevel'", TextItemView.class);
    target.tivContainer = Utils.findOptionalViewAsType(source, R.id.tiv_container, "field 'tivContainer'", TextItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicePropertiesFragment.VieHolder target = this.target;
    // Clearing target first makes the binding single-use: a second unbind throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tivDeviceInfoId = null;
    target.tivDeviceName = null;
    target.tivDeviceType = null;
    target.tivDeviceStatus = null;
    target.tivVoltageLevel = null;
    target.tivContainer = null;
  }
}
