/*
 * Finds the fragment's recycler view by id in the caller's root view and stores it, or null if it
 * is absent; unbind clears it and refuses a second call.
 */
package com.jalnolin.application.inspections.planresult;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public final class PlanResultFragmentKt_ViewBinding implements Unbinder {
  private PlanResultFragmentKt target;

  @UiThread
  public PlanResultFragmentKt_ViewBinding(PlanResultFragmentKt target, View source) {
    this.target = target;

    target.mRecyleView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanResultFragmentKt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mRecyleView = null;
  }
}
