/*
 * Binds VehiclePickerFragment's recycler view from the inflated layout and clears the field again
 * on unbind.
 */
package com.jalnolin.application.workorder.vehiclepicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class VehiclePickerFragment_ViewBinding implements Unbinder {
  private VehiclePickerFragment target;

  @UiThread
  public VehiclePickerFragment_ViewBinding(VehiclePickerFragment target, View source) {
    this.target = target;

    // Optional lookup: a layout without recycler_view leaves the field null instead of failing.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehiclePickerFragment target = this.target;
    // target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
