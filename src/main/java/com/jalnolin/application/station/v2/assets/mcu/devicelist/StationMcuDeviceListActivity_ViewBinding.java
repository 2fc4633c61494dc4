/*
 * Attaches the device-list activity's recycler view, error text and toolbar to its fields by id,
 * and detaches them again on unbind.
 */
package com.jalnolin.application.station.v2.assets.mcu.devicelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class StationMcuDeviceListActivity_ViewBinding implements Unbinder {
  private StationMcuDeviceListActivity target;

  @UiThread
  public StationMcuDeviceListActivity_ViewBinding(StationMcuDeviceListActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationMcuDeviceListActivity_ViewBinding(StationMcuDeviceListActivity target, View source) {
    this.target = target;

    // Optional lookups: a missing id leaves the field null instead of failing.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findOptionalViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationMcuDeviceListActivity target = this.target;
    // A second unbind call throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorView = null;
    target.toolbar = null;
  }
}
