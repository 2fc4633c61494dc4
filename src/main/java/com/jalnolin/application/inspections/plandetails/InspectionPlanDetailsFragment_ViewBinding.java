/*
 * Binds the fragment's optional views by id when constructed and clears them again on unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.jalnolin.application.inspections.plandetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.listView.FullListView;

public class InspectionPlanDetailsFragment_ViewBinding implements Unbinder {
  private InspectionPlanDetailsFragment target;

  @UiThread
  public InspectionPlanDetailsFragment_ViewBinding(InspectionPlanDetailsFragment target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null when the id is missing, but a view of the wrong type
    // fails the binding, and the quoted field name appears in that error.
    target.listPathCreaterInfo = Utils.findOptionalViewAsType(source, R.id.list_path_creater_info, "field 'listPathCreaterInfo'", FullListView.class);
    target.framePathStationList = Utils.findOptionalViewAsType(source, R.id.frame_path_station_list, "field 'framePathStationList'", FrameLayout.class);
    target.framePathStationMap = Utils.findOptionalViewAsType(source, R.id.fragment_map, "field 'framePathStationMap'", FrameLayout.class);
    target.listPlanExecuteInfo = Utils.findOptionalViewAsType(source, R.id.list_plan_execute_info, "field 'listPlanExecuteInfo'", FullListView.class);
    target.listPlanLog = Utils.findOptionalViewAsType(source, R.id.list_plan_log, "field 'listPlanLog'", FullListView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionPlanDetailsFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPathCreaterInfo = null;
    target.framePathStationList = null;
    target.framePathStationMap = null;
    target.listPlanExecuteInfo = null;
    target.listPlanLog = null;
    target.toolbar = null;
  }
}
