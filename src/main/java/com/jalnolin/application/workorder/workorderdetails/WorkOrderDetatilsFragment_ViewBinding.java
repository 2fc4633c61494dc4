/*
 * Connects a WorkOrderDetatilsFragment to the views of its layout, and later undoes that. The
 * constructor looks up each id inside source and stores the result in the matching fragment field.
 * Four views also get click listeners that forward to fragment methods, and each of those views is
 * kept in a view2131... field. unbind reverses both steps: it nulls the fragment fields and
 * detaches the four listeners. It can run only once per binding, because a second call throws
 * IllegalStateException.
 */
package com.jalnolin.application.workorder.workorderdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.ProcessListView;
import com.jalnolin.common.widget.WorkProcessList;
import com.jalnolin.common.widget.docview.DocView;
import com.jalnolin.common.widget.listView.FullListView;
import com.jalnolin.common.widget.recordlist.MaintenanceRecordView;

public class WorkOrderDetatilsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields this binding fills. unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private WorkOrderDetatilsFragment target;

  /**
   * Each of these four fields keeps a view that received a click listener, so unbind can detach
   * the listener. A field stays null when its view was not found in source, and unbind skips null
   * fields.
   */
  private View view2131298439;

  private View view2131298440;

  private View view2131298433;

  private View view2131298274;

  /**
   * Must run on the UI thread, because it touches views and sets listeners. Every lookup is
   * optional, so a layout that lacks some of these ids still binds: the matching fields stay null,
   * and fragment code must null-check them.
   */
  @UiThread
  public WorkOrderDetatilsFragment_ViewBinding(WorkOrderDetatilsFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent from source. The quoted text names
    // the field, for the error Butter Knife raises when the found view is not of the requested
    // class.
    target.workPhotoGrid = Utils.findOptionalViewAsType(source, R.id.work_photo_grid, "field 'workPhotoGrid'", GridView.class);
    target.workPhotoText = Utils.findOptionalViewAsType(source, R.id.work_photo_text, "field 'workPhotoText'", TextView.class);
    target.listOrderDatails = Utils.findOptionalViewAsType(source, R.id.list_order_datails, "field 'listOrderDatails'", FullListView.class);
    target.tvDefectRecord = Utils.findOptionalViewAsType(source, R.id.tv_defect_record, "field 'tvDefectRecord'", TextView.class);
    target.tvAddDefect = Utils.findOptionalViewAsType(source, R.id.tv_add_defect, "field 'tvAddDefect'", TextView.class);
    target.listDefectRecord = Utils.findOptionalViewAsType(source, R.id.list_defect_record, "field 'listDefectRecord'", FullListView.class);
    target.imgStatus = Utils.findOptionalViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvOrderSubtitle = Utils.findOptionalViewAsType(source, R.id.tv_order_subtitle, "field 'tvOrderSubtitle'", TextView.class);
    target.tvDisposeSubTitle = Utils.findOptionalViewAsType(source, R.id.tv_dispose_subtitle, "field 'tvDisposeSubTitle'", TextView.class);
    target.listOrderDispose = Utils.findOptionalViewAsType(source, R.id.list_order_dispose, "field 'listOrderDispose'", FullListView.class);
    target.llGrid = Utils.findOptionalViewAsType(source, R.id.ll_grid, "field 'llGrid'", LinearLayout.class);
    target.linearLayoutFoot = Utils.findOptionalViewAsType(source, R.id.ll_dispose, "field 'linearLayoutFoot'", LinearLayout.class);
    target.doc_layout = Utils.findOptionalViewAsType(source, R.id.doc_layout, "field 'doc_layout'", LinearLayout.class);
    target.linear_layout_record = Utils.findOptionalViewAsType(source, R.id.linear_layout_record, "field 'linear_layout_record'", LinearLayout.class);
    target.linear_layout_list = Utils.findOptionalViewAsType(source, R.id.linear_layout_list, "field 'linear_layout_list'", LinearLayout.class);
    target.tvNotFinish = Utils.findOptionalViewAsType(source, R.id.tv_not_finish, "field 'tvNotFinish'", TextView.class);
    target.linearLayoutNotFinish = Utils.findOptionalViewAsType(source, R.id.linear_layout_not_finish, "field 'linearLayoutNotFinish'", LinearLayout.class);
    target.tvFinish = Utils.findOptionalViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.listFinishRecord = Utils.findOptionalViewAsType(source, R.id.list_finish_record, "field 'listFinishRecord'", FullListView.class);
    target.linearLayoutFinish = Utils.findOptionalViewAsType(source, R.id.linear_layout_finish, "field 'linearLayoutFinish'", LinearLayout.class);
    target.doc_layout_finish = Utils.findOptionalViewAsType(source, R.id.doc_layout_finish, "field 'doc_layout_finish'", LinearLayout.class);
    target.ll_doc_layout_finish = Utils.findOptionalViewAsType(source, R.id.ll_doc_layout_finish, "field 'll_doc_layout_finish'", LinearLayout.class);
    target.linear_layout_top = Utils.findOptionalViewAsType(source, R.id.linear_layout_top, "field 'linear_layout_top'", LinearLayout.class);
    target.lv_history = Utils.findOptionalViewAsType(source, R.id.lv_history, "field 'lv_history'", ProcessListView.class);
    // The view is looked up into a local first, so that the same instance both fills tv_redeploy
    // and receives the listener. castView passes a null view through as null.
    View view = source.findViewById(R.id.tv_redeploy);
    target.tv_redeploy = Utils.castView(view, R.id.tv_redeploy, "field 'tv_redeploy'", TextView.class);
    // The listener and the kept reference are set up only for a view that exists. With no
    // tv_redeploy view in the layout, redeployView is never called.
    if (view != null) {
      view2131298439 = view;
      // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous
      // click has been handled. A fast double tap therefore reaches redeployView once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Calls the fragment through the captured target, so the view holds a reference to the
          // fragment until unbind removes this listener.
          target.redeployView(p0);
        }
      });
    }
    // The local is reused for tv_refuse. The tv_redeploy view is already saved in its own field,
    // so overwriting the local loses nothing.
    view = source.findViewById(R.id.tv_refuse);
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    if (view != null) {
      view2131298440 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.refuseView(p0);
        }
      });
    }
    target.list_inspection_station_status = Utils.findOptionalViewAsType(source, R.id.list_inspection_station_status, "field 'list_inspection_station_status'", FullListView.class);
    target.linear_layout_inspection_station = Utils.findOptionalViewAsType(source, R.id.linear_layout_inspection_station, "field 'linear_layout_inspection_station'", LinearLayout.class);
    target.list_inspection_station = Utils.findOptionalViewAsType(source, R.id.list_inspection_station, "field 'list_inspection_station'", FullListView.class);
    target.linear_layout_not_finish_maintenance = Utils.findOptionalViewAsType(source, R.id.linear_layout_not_finish_maintenance, "field 'linear_layout_not_finish_maintenance'", MaintenanceRecordView.class);
    target.linear_layout_finish_maintenance = Utils.findOptionalViewAsType(source, R.id.linear_layout_finish_maintenance, "field 'linear_layout_finish_maintenance'", MaintenanceRecordView.class);
    target.linear_tasks = Utils.findOptionalViewAsType(source, R.id.linear_tasks, "field 'linear_tasks'", LinearLayout.class);
    target.tv_tasks = Utils.findOptionalViewAsType(source, R.id.tv_tasks, "field 'tv_tasks'", TextView.class);
    target.list_tasks = Utils.findOptionalViewAsType(source, R.id.list_tasks, "field 'list_tasks'", FullListView.class);
    target.work_process_list = Utils.findOptionalViewAsType(source, R.id.work_process_list, "field 'work_process_list'", WorkProcessList.class);
    target.linear_layout_report = Utils.findOptionalViewAsType(source, R.id.linear_layout_report, "field 'linear_layout_report'", LinearLayout.class);
    target.doc_view_report = Utils.findOptionalViewAsType(source, R.id.doc_view_report, "field 'doc_view_report'", LinearLayout.class);
    target.docView = Utils.findOptionalViewAsType(source, R.id.doc_view, "field 'docView'", DocView.class);
    target.linearLayoutRate = Utils.findOptionalViewAsType(source, R.id.linear_layout_rate, "field 'linearLayoutRate'", LinearLayout.class);
    target.tvRateTitle = Utils.findOptionalViewAsType(source, R.id.tv_rate_title, "field 'tvRateTitle'", TextView.class);
    target.tv_rate_user = Utils.findOptionalViewAsType(source, R.id.tv_rate_user, "field 'tv_rate_user'", TextView.class);
    target.rating_bar = Utils.findOptionalViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.tv_rate_commit = Utils.findOptionalViewAsType(source, R.id.tv_rate_commit, "field 'tv_rate_commit'", TextView.class);
    // Same pattern as tv_redeploy. The view fills tv_rate_change and, if present, forwards clicks
    // to tvRateChange.
    view = source.findViewById(R.id.tv_rate_change);
    target.tv_rate_change = Utils.castView(view, R.id.tv_rate_change, "field 'tv_rate_change'", TextView.class);
    if (view != null) {
      view2131298433 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.tvRateChange(p0);
        }
      });
    }
    // tv_dispose has no fragment field. It is looked up only to attach a listener, so unbind
    // detaches the listener but has no field to null.
    view = source.findViewById(R.id.tv_dispose);
    if (view != null) {
      view2131298274 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The fragment's general onClick receives the clicked view, so it can tell this source
          // apart by the view it gets.
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so that this.target can be cleared first. The fields are then
    // nulled through the local.
    WorkOrderDetatilsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be collected once the fragment's view is
    // destroyed. Any fragment code that runs after this sees null.
    target.workPhotoGrid = null;
    target.workPhotoText = null;
    target.listOrderDatails = null;
    target.tvDefectRecord = null;
    target.tvAddDefect = null;
    target.listDefectRecord = null;
    target.imgStatus = null;
    target.tvOrderSubtitle = null;
    target.tvDisposeSubTitle = null;
    target.listOrderDispose = null;
    target.llGrid = null;
    target.linearLayoutFoot = null;
    target.doc_layout = null;
    target.linear_layout_record = null;
    target.linear_layout_list = null;
    target.tvNotFinish = null;
    target.linearLayoutNotFinish = null;
    target.tvFinish = null;
    target.listFinishRecord = null;
    target.linearLayoutFinish = null;
    target.doc_layout_finish = null;
    target.ll_doc_layout_finish = null;
    target.linear_layout_top = null;
    target.lv_history = null;
    target.tv_redeploy = null;
    target.tv_refuse = null;
    target.list_inspection_station_status = null;
    target.linear_layout_inspection_station = null;
    target.list_inspection_station = null;
    target.linear_layout_not_finish_maintenance = null;
    target.linear_layout_finish_maintenance = null;
    target.linear_tasks = null;
    target.tv_tasks = null;
    target.list_tasks = null;
    target.work_process_list = null;
    target.linear_layout_report = null;
    target.doc_view_report = null;
    target.docView = null;
    target.linearLayoutRate = null;
    target.tvRateTitle = null;
    target.tv_rate_user = null;
    target.rating_bar = null;
    target.tv_rate_commit = null;
    target.tv_rate_change = null;

    // The anonymous listeners capture target. Detaching them removes each view's reference to the
    // fragment, and nulling the field drops the binding's reference to the view.
    if (view2131298439 != null) {
      view2131298439.setOnClickListener(null);
      view2131298439 = null;
    }
    if (view2131298440 != null) {
      view2131298440.setOnClickListener(null);
      view2131298440 = null;
    }
    if (view2131298433 != null) {
      view2131298433.setOnClickListener(null);
      view2131298433 = null;
    }
    if (view2131298274 != null) {
      view2131298274.setOnClickListener(null);
      view2131298274 = null;
    }
  }
}
