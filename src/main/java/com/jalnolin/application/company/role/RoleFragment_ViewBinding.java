/*
 * Binds RoleFragment's recyclerView to the contentView of its layout and clears it again on
 * unbind.
 */
package com.jalnolin.application.company.role;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class RoleFragment_ViewBinding implements Unbinder {
  private RoleFragment target;

  @UiThread
  public RoleFragment_ViewBinding(RoleFragment target, View source) {
    this.target = target;

    // Optional lookup: the field stays null, without an exception, when the layout has no
    // contentView.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
