/*
 * Fills the toolbar, recycler view and error text of StationCircuitDeviceListActivity from its
 * layout. Each lookup is optional, so a layout lacking one of the ids leaves that field null.
 * unbind clears all three fields and throws if called a second time.
 */
package com.jalnolin.application.station.v2.assets.circuit.devicelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class StationCircuitDeviceListActivity_ViewBinding implements Unbinder {
  private StationCircuitDeviceListActivity target;

  @UiThread
  public StationCircuitDeviceListActivity_ViewBinding(StationCircuitDeviceListActivity target) {
    // Binds against the window's decor view, so the ids are looked up in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationCircuitDeviceListActivity_ViewBinding(StationCircuitDeviceListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorView = Utils.findOptionalViewAsType(source, R.id.errorView, "field 'mErrorView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationCircuitDeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw IllegalStateException instead of
    // silently repeating.
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.mErrorView = null;
  }
}
