/*
 * Binds StationPickerViewHolder's check text view from the row's optional text1 view and releases
 * it on unbind.
 */
package com.jalnolin.application.station.picker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StationPickerViewHolder_ViewBinding implements Unbinder {
  private StationPickerViewHolder target;

  @UiThread
  public StationPickerViewHolder_ViewBinding(StationPickerViewHolder target, View source) {
    this.target = target;

    target.mCheckedTextView = Utils.findOptionalViewAsType(source, android.R.id.text1, "field 'mCheckedTextView'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationPickerViewHolder target = this.target;
    // Clearing target marks the binding as used up, so a repeated unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckedTextView = null;
  }
}
