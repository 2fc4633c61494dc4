/*
 * A ButterKnife binding for the item activity. The constructor finds five optional views under a
 * root view and writes them into the activity's fields, and unbind sets them back to null. Because
 * the lookups are optional, an id missing from the inflated layout leaves its field null instead
 * of throwing.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class DeviceMaintenanceItemActivity_ViewBinding implements Unbinder {
  private DeviceMaintenanceItemActivity target;

  @UiThread
  public DeviceMaintenanceItemActivity_ViewBinding(DeviceMaintenanceItemActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceMaintenanceItemActivity_ViewBinding(DeviceMaintenanceItemActivity target, View source) {
    this.target = target;

    target.ivMaintenanceItem = Utils.findOptionalViewAsType(source, R.id.iv_maintenance_item, "field 'ivMaintenanceItem'", ImageView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYmd = Utils.findOptionalViewAsType(source, R.id.tv_ymd, "field 'tvYmd'", TextView.class);
    target.tvHms = Utils.findOptionalViewAsType(source, R.id.tv_hms, "field 'tvHms'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMaintenanceItemActivity target = this.target;
    // A binding can be cleared only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used before the fields are nulled.
    this.target = null;

    target.ivMaintenanceItem = null;
    target.tvName = null;
    target.tvYmd = null;
    target.tvHms = null;
    target.tvContent = null;
  }
}
