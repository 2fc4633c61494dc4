/*
 * Binds PathDetailsFragment's views from the root view, each as an optional lookup, and wires the
 * edit-plan text view's click to ToEditPlanDetails through a debouncing listener. unbind clears
 * every bound field, detaches that listener, and throws if it is called a second time.
 */
package com.jalnolin.application.inspections.pathdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.listView.FullListView;

public class PathDetailsFragment_ViewBinding implements Unbinder {
  private PathDetailsFragment target;

  /**
   * Keeps the clicked view so that unbind can remove its listener; it stays null when the layout
   * lacks that view.
   */
  private View view2131298287;

  @UiThread
  public PathDetailsFragment_ViewBinding(final PathDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.listPathCreaterInfo = Utils.findOptionalViewAsType(source, R.id.list_path_creater_info, "field 'listPathCreaterInfo'", FullListView.class);
    target.fragmentPathDetails = Utils.findOptionalViewAsType(source, R.id.fragment_path_details, "field 'fragmentPathDetails'", FrameLayout.class);
    target.fragmentMap = Utils.findOptionalViewAsType(source, R.id.fragment_map, "field 'fragmentMap'", FrameLayout.class);
    // The view is fetched directly instead of through findOptionalViewAsType so that the same
    // reference can also carry the click listener; a missing id leaves both the field and this
    // reference null.
    view = source.findViewById(R.id.tv_edit_inspection_plan);
    target.tvEditInspectionPlan = Utils.castView(view, R.id.tv_edit_inspection_plan, "field 'tvEditInspectionPlan'", TextView.class);
    if (view != null) {
      view2131298287 = view;
      // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap does not
      // open the plan editing screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.ToEditPlanDetails(p0);
        }
      });
    }
    target.linearLayoutFoot = Utils.findOptionalViewAsType(source, R.id.linear_layout_foot, "field 'linearLayoutFoot'", LinearLayout.class);
    target.linearLayout = Utils.findOptionalViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PathDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPathCreaterInfo = null;
    target.fragmentPathDetails = null;
    target.fragmentMap = null;
    target.tvEditInspectionPlan = null;
    target.linearLayoutFoot = null;
    target.linearLayout = null;
    target.toolbar = null;

    // The listener is cleared before the reference is dropped, so the view no longer calls into
    // the unbound fragment.
    if (view2131298287 != null) {
      view2131298287.setOnClickListener(null);
      view2131298287 = null;
    }
  }
}
