/*
 * Binds UserPickerSingleFragment's mRecyclerView to the view with id recycler_company found under
 * the given root, and clears that field again in unbind(). A binding may be cleared only once;
 * after that the target reference is gone.
 */
package com.jalnolin.application.defect.SysUserPicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class UserPickerSingleFragment_ViewBinding implements Unbinder {
  private UserPickerSingleFragment target;

  @UiThread
  public UserPickerSingleFragment_ViewBinding(UserPickerSingleFragment target, View source) {
    this.target = target;

    // The lookup is optional: a layout without this id leaves the field null instead of failing,
    // but a view of another type causes an exception.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_company, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPickerSingleFragment target = this.target;
    // Dropping the target before clearing makes a second unbind() fail immediately instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
