/*
 * Butter Knife binding that finds the team name, time label, list and sticky header views of a
 * WorkOrderScreenListFragment under a given root view, and nulls them again on unbind.
 */
package com.jalnolin.application.workorder.orderlist.orderlistscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class WorkOrderScreenListFragment_ViewBinding implements Unbinder {
  private WorkOrderScreenListFragment target;

  @UiThread
  public WorkOrderScreenListFragment_ViewBinding(WorkOrderScreenListFragment target,
      View source) {
    this.target = target;

    // Each lookup is optional, so a missing id leaves that field null instead of throwing.
    target.tvTeamName = Utils.findOptionalViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_sticky_header_view = Utils.findOptionalViewAsType(source, R.id.tv_sticky_header_view, "field 'tv_sticky_header_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderScreenListFragment target = this.target;
    // The stored target is cleared before the fields, so a second unbind throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.tv_sticky_header_view = null;
  }
}
