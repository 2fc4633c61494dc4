package com.jalnolin.application.station.addeditcustomer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

/**
 * Fills the bound views of AddEditCustomerActivity. Every lookup is optional: a layout without one of the ids leaves
 * that field null. unbind clears the fields and may run only once.
 */
public class AddEditCustomerActivity_ViewBinding implements Unbinder {
  private AddEditCustomerActivity target;

  @UiThread
  public AddEditCustomerActivity_ViewBinding(AddEditCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditCustomerActivity_ViewBinding(AddEditCustomerActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
