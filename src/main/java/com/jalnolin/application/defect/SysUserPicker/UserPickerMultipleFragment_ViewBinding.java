/*
 * Binds UserPickerMultipleFragment's RecyclerView from the given view and clears it in unbind. The
 * lookup is optional, so a layout without the list leaves the field null. unbind clears target on
 * the first call, so a second call throws IllegalStateException.
 */
package com.jalnolin.application.defect.SysUserPicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class UserPickerMultipleFragment_ViewBinding implements Unbinder {
  private UserPickerMultipleFragment target;

  @UiThread
  public UserPickerMultipleFragment_ViewBinding(UserPickerMultipleFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_company, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPickerMultipleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
