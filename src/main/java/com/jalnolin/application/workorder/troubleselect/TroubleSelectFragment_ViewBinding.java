/*
 * Links TroubleSelectFragment's dropdown field to the view with id dropdown when the fragment
 * binds, and clears the field again on unbind.
 */
package com.jalnolin.application.workorder.troubleselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.screenview.defectscreen.DefectDropdownLayout;

public class TroubleSelectFragment_ViewBinding implements Unbinder {
  private TroubleSelectFragment target;

  @UiThread
  public TroubleSelectFragment_ViewBinding(TroubleSelectFragment target, View source) {
    this.target = target;

    // The lookup is optional, so a layout without this id leaves dropdown null instead of failing.
    target.dropdown = Utils.findOptionalViewAsType(source, R.id.dropdown, "field 'dropdown'", DefectDropdownLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TroubleSelectFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropdown = null;
  }
}
