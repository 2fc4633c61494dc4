package com.jalnolin.application.station.addeditstation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

/**
 * Fills the bound views of AddEditStationActivity. Every lookup is optional: a layout without one of the ids leaves
 * that field null. unbind clears the fields and may run only once.
 */
public class AddEditStationActivity_ViewBinding implements Unbinder {
  private AddEditStationActivity target;

  @UiThread
  public AddEditStationActivity_ViewBinding(AddEditStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditStationActivity_ViewBinding(AddEditStationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mLinearLayout = Utils.findOptionalViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mLinearLayout = null;
  }
}
