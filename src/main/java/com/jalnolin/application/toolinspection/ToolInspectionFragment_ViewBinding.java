package com.jalnolin.application.toolinspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

/**
 * Finds the fragment's RecyclerView by id in the given root view and stores it in the fragment's
 * field; unbind clears that field and can run only once per binding.
 */
public class ToolInspectionFragment_ViewBinding implements Unbinder {
  private ToolInspectionFragment target;

  @UiThread
  public ToolInspectionFragment_ViewBinding(ToolInspectionFragment target, View source) {
    this.target = target;

    // The optional lookup leaves the field null instead of throwing when the layout has no such
    // view.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolInspectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
