/*
 * Connects PathStationFragment's annotated fields to views found under the given root, and wires
 * the three click handlers to the header, edit and add-plan views. Every lookup is optional, so a
 * missing view leaves its field null and, for a clickable view, gets no listener. The views that
 * received listeners are kept in fields so unbind can detach them. unbind clears the target's
 * fields and those listeners, and it may run only once.
 */
package com.jalnolin.application.inspections.pathmaplist.pathstation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.listView.FullListView;

public class PathStationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private PathStationFragment target;

  /**
   * Holds the header view that got a click listener so unbind can remove it; it stays null if the
   * view was absent.
   */
  private View view2131297414;

  private View view2131298286;

  private View view2131298287;

  @UiThread
  public PathStationFragment_ViewBinding(final PathStationFragment target, View source) {
    this.target = target;

    View view;
    target.tvPathName = Utils.findOptionalViewAsType(source, R.id.tv_path_name, "field 'tvPathName'", TextView.class);
    target.tvPathArea = Utils.findOptionalViewAsType(source, R.id.tv_path_area, "field 'tvPathArea'", TextView.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.fragmentPathDetails = Utils.findOptionalViewAsType(source, R.id.fragment_path_details, "field 'fragmentPathDetails'", FrameLayout.class);
    target.listPathCreaterInfo = Utils.findOptionalViewAsType(source, R.id.list_path_creater_info, "field 'listPathCreaterInfo'", FullListView.class);
    // Clickable views are looked up directly, because the same reference is needed for the
    // listener and for unbind.
    view = source.findViewById(R.id.ll_head);
    target.ll_head = Utils.castView(view, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    if (view != null) {
      view2131297414 = view;
      // DebouncingOnClickListener ignores further clicks until the handled one has been processed,
      // so a quick double tap does not run the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickHead(p0);
        }
      });
    }
    target.linear_layout_foot = Utils.findOptionalViewAsType(source, R.id.linear_layout_foot, "field 'linear_layout_foot'", LinearLayout.class);
    view = source.findViewById(R.id.tv_edit);
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    if (view != null) {
      view2131298286 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickEditPlan(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_edit_inspection_plan);
    target.tvEditInspectionPlan = Utils.castView(view, R.id.tv_edit_inspection_plan, "field 'tvEditInspectionPlan'", TextView.class);
    if (view != null) {
      view2131298287 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickAddPlan(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PathStationFragment target = this.target;
    // A second unbind fails immediately instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views that belong to a view hierarchy
    // being torn down.
    target.tvPathName = null;
    target.tvPathArea = null;
    target.tabLayout = null;
    target.fragmentPathDetails = null;
    target.listPathCreaterInfo = null;
    target.ll_head = null;
    target.linear_layout_foot = null;
    target.tvEdit = null;
    target.tvEditInspectionPlan = null;

    // Only views that were found and given a listener are detached.
    if (view2131297414 != null) {
      view2131297414.setOnClickListener(null);
      view2131297414 = null;
    }
    if (view2131298286 != null) {
      view2131298286.setOnClickListener(null);
      view2131298286 = null;
    }
    if (view2131298287 != null) {
      view2131298287.setOnClickListener(null);
      view2131298287 = null;
    }
  }
}
