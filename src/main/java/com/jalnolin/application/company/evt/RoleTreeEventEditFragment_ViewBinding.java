/*
 * Binds two optional RecyclerView fields of RoleTreeEventEditFragment from a given root view and
 * clears them again on unbind. If a view is missing from the layout, its field is left null
 * instead of failing.
 */
package com.jalnolin.application.company.evt;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public final class RoleTreeEventEditFragment_ViewBinding implements Unbinder {
  private RoleTreeEventEditFragment target;

  @UiThread
  public RoleTreeEventEditFragment_ViewBinding(RoleTreeEventEditFragment target, View source) {
    this.target = target;

    target.mRecyleView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyleView'", RecyclerView.class);
    target.recyleGrid = Utils.findOptionalViewAsType(source, R.id.recyle_grid, "field 'recyleGrid'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoleTreeEventEditFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyleView = null;
    target.recyleGrid = null;
  }
}
