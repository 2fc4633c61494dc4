/*
 * Butter Knife binding for VehicleSchedulingFragment. The constructor looks up the optional count
 * text view in the source view and stores it in the fragment; the field is null when the layout
 * lacks that view. unbind() clears the field and may run only once.
 */
package com.jalnolin.application.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class VehicleSchedulingFragment_ViewBinding implements Unbinder {
  private VehicleSchedulingFragment target;

  @UiThread
  public VehicleSchedulingFragment_ViewBinding(VehicleSchedulingFragment target, View source) {
    this.target = target;

    target.tvCount = Utils.findOptionalViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleSchedulingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
  }
}
