/*
 * Fills the fragment's four view fields from its inflated layout and clears them again. Each field
 * gets the view with the matching id from source, or null when the layout has no such id, matching
 * the @Nullable marks on those fields. unbind drops the target reference before nulling the
 * fields, so a binding can be released once; a second call throws.
 */
package com.jalnolin.application.device.v2.business.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class DeviceMaintenanceFragment_ViewBinding implements Unbinder {
  private DeviceMaintenanceFragment target;

  @UiThread
  public DeviceMaintenanceFragment_ViewBinding(DeviceMaintenanceFragment target, View source) {
    this.target = target;

    target.filterTotal = Utils.findOptionalViewAsType(source, R.id.filter_total, "field 'filterTotal'", TextView.class);
    target.selectFiler = Utils.findOptionalViewAsType(source, R.id.select_filter, "field 'selectFiler'", TextView.class);
    target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMaintenanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterTotal = null;
    target.selectFiler = null;
    target.ll = null;
    target.recyclerView = null;
  }
}
