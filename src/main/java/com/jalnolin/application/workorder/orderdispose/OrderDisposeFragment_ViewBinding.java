/*
 * Connects an OrderDisposeFragment to the views inside a source view. The constructor looks up
 * each id and stores the result in a fragment field; for clickable ids it also attaches a
 * debouncing listener that forwards to a fragment method. Views given listeners are kept in
 * private fields, because unbind needs them to detach those listeners after clearing the
 * fragment's fields. The expected order is one construction followed by one unbind, and a second
 * unbind throws. Several ids share a handler, such as the start-time text and its clock both
 * calling clickStartTimeView.
 */
package com.jalnolin.application.workorder.orderdispose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.WorkProcessList;
import com.jalnolin.common.widget.docview.DocView;
import com.jalnolin.common.widget.listView.FullListView;
import com.jalnolin.common.widget.recordlist.MaintenanceRecordView;

public class OrderDisposeFragment_ViewBinding implements Unbinder {
  /**
   * This is the only reference the binder holds to the fragment. Setting it to null is what marks
   * the binding as cleared.
   */
  private OrderDisposeFragment target;

  /**
   * Each of these is set only if findViewById found its id and a listener was attached; otherwise
   * it stays null and unbind skips it. They exist solely so unbind can remove those listeners.
   */
  private View workTimeStartView;
  private View workTimeEndView;
  private View workAcceptPersonView;
  private View workAcceptDateView;
  private View orderStartBtnView;
  private View orderEndBtnView;
  private View tcStartTimeView;
  private View tcEndTimeView;
  private View workAcceptTimeView;
  private View workAcceptHintView;
  private View workAcceptPersonHintView;
  private View tvDisposeProcessView;
  private View orderDeleteView;
  private View tvRealProUserView;
  private View orderCancleView;
  private View orderSignInView;
  private View orderSaveView;
  private View linearAcceptTitleView;
  private View tcUploadReportView;
  private View tvUploadReportView;

  /**
   * Runs on the UI thread and only writes fragment fields and listeners. A missing id leaves its
   * field null rather than failing, but a view of the wrong widget type makes the cast throw
   * during construction.
   */
  @UiThread
  public OrderDisposeFragment_ViewBinding(final OrderDisposeFragment target, View source) {
    this.target = target;

    // This one local is reused for every clickable id, so each null check below sees the result of
    // the latest lookup only.
    View view;
    // This is an optional lookup: if the layout has no img_status, status_img is left null and no
    // error is raised.
    target.status_img = Utils.findOptionalViewAsType(source, R.id.img_status, "field 'status_img'", ImageView.class);
    target.work_info_edit = Utils.findOptionalViewAsType(source, R.id.work_info_edit, "field 'work_info_edit'", EditText.class);
    // Clickable ids use a plain findViewById followed by castView, so the raw View is still at
    // hand for the listener. castView passes a null straight through and throws only when the
    // found view is not a TextView.
    view = source.findViewById(R.id.work_time_start);
    target.work_time_start = Utils.castView(view, R.id.work_time_start, "field 'work_time_start'", TextView.class);
    // The listener and the kept reference are set only when the view exists, which is why unbind
    // must null-check the same field.
    if (view != null) {
      workTimeStartView = view;
      // The debouncing listener ignores a click that arrives while an earlier debounced click is
      // still being handled. That gate is shared by every such listener, so a quick tap on a
      // second button right after this one is dropped too.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is forwarded so clickStartTimeView can tell this text view from
          // tc_start_time, which calls the same method.
          target.clickStartTimeView(p0);
        }
      });
    }
    view = source.findViewById(R.id.work_time_end);
    target.work_time_end = Utils.castView(view, R.id.work_time_end, "field 'work_time_end'", TextView.class);
    if (view != null) {
      workTimeEndView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Shares clickEndTimeView with tc_end_time; the argument identifies which of the two was
          // tapped.
          target.clickEndTimeView(p0);
        }
      });
    }
    target.work_photo_grid = Utils.findOptionalViewAsType(source, R.id.work_photo_grid, "field 'work_photo_grid'", GridView.class);
    target.work_accept_edit = Utils.findOptionalViewAsType(source, R.id.work_accept_edit, "field 'work_accept_edit'", EditText.class);
    // Both work_accept_person and work_accept_person_hint lead to setWorkAcceptPerson, which takes
    // no view, so the handler cannot tell them apart.
    view = source.findViewById(R.id.work_accept_person);
    target.work_accept_person = Utils.castView(view, R.id.work_accept_person, "field 'work_accept_person'", TextView.class);
    if (view != null) {
      workAcceptPersonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setWorkAcceptPerson();
        }
      });
    }
    // Same shared-handler pattern as above: this date text and work_accept_hint both open
    // datePick.
    view = source.findViewById(R.id.work_accept_date);
    target.work_accept_date = Utils.castView(view, R.id.work_accept_date, "field 'work_accept_date'", TextView.class);
    if (view != null) {
      workAcceptDateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.datePick();
        }
      });
    }
    // The start and end buttons are declared as TextView, so a Button in the layout still casts,
    // since Button extends TextView.
    view = source.findViewById(R.id.order_start_btn);
    target.order_start_btn = Utils.castView(view, R.id.order_start_btn, "field 'order_start_btn'", TextView.class);
    if (view != null) {
      orderStartBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.orderStart();
        }
      });
    }
    view = source.findViewById(R.id.order_end_btn);
    target.order_end_btn = Utils.castView(view, R.id.order_end_btn, "field 'order_end_btn'", TextView.class);
    if (view != null) {
      orderEndBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.orderEnd();
        }
      });
    }
    // The clock views must be TextClock instances; anything else makes castView throw during
    // construction.
    view = source.findViewById(R.id.tc_start_time);
    target.tc_start_time = Utils.castView(view, R.id.tc_start_time, "field 'tc_start_time'", TextClock.class);
    if (view != null) {
      tcStartTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickStartTimeView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tc_end_time);
    target.tc_end_time = Utils.castView(view, R.id.tc_end_time, "field 'tc_end_time'", TextClock.class);
    if (view != null) {
      tcEndTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickEndTimeView(p0);
        }
      });
    }
    // The field name and the id differ here: linearLayout holds the view whose id is
    // linear_layout_end.
    target.linearLayout = Utils.findOptionalViewAsType(source, R.id.linear_layout_end, "field 'linearLayout'", LinearLayout.class);
    target.linear_layout_accept_time = Utils.findOptionalViewAsType(source, R.id.linear_layout_accept_time, "field 'linear_layout_accept_time'", LinearLayout.class);
    // work_accept_time is the only view wired to timePick.
    view = source.findViewById(R.id.work_accept_time);
    target.work_accept_time = Utils.castView(view, R.id.work_accept_time, "field 'work_accept_time'", TextView.class);
    if (view != null) {
      workAcceptTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.timePick();
        }
      });
    }
    // Tapping this hint behaves like tapping work_accept_date, because both run datePick.
    view = source.findViewById(R.id.work_accept_hint);
    target.work_accept_hint = Utils.castView(view, R.id.work_accept_hint, "field 'work_accept_hint'", TextView.class);
    if (view != null) {
      workAcceptHintView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.datePick();
        }
      });
    }
    view = source.findViewById(R.id.work_accept_person_hint);
    target.work_accept_person_hint = Utils.castView(view, R.id.work_accept_person_hint, "field 'work_accept_person_hint'", TextView.class);
    if (view != null) {
      workAcceptPersonHintView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setWorkAcceptPerson();
        }
      });
    }
    target.list_view = Utils.findOptionalViewAsType(source, R.id.list_view, "field 'list_view'", FullListView.class);
    // Bound as the TextItemViewLeft widget, and changeDisposeProcess receives that widget as the
    // clicked view.
    view = source.findViewById(R.id.tv_dispose_process);
    target.tv_dispose_process = Utils.castView(view, R.id.tv_dispose_process, "field 'tv_dispose_process'", TextItemViewLeft.class);
    if (view != null) {
      tvDisposeProcessView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.changeDisposeProcess(p0);
        }
      });
    }
    target.tv_list_title = Utils.findOptionalViewAsType(source, R.id.tv_list_title, "field 'tv_list_title'", TextView.class);
    target.linear_layout_checklist = Utils.findOptionalViewAsType(source, R.id.linear_layout_checklist, "field 'linear_layout_checklist'", LinearLayout.class);
    // tvCheckAll is bound as a CheckBox, and no listener is attached to it here.
    target.tvCheckAll = Utils.findOptionalViewAsType(source, R.id.tv_check_all, "field 'tvCheckAll'", CheckBox.class);
    target.docView = Utils.findOptionalViewAsType(source, R.id.doc_view, "field 'docView'", DocView.class);
    view = source.findViewById(R.id.order_delete);
    target.order_delete = Utils.castView(view, R.id.order_delete, "field 'order_delete'", TextView.class);
    if (view != null) {
      orderDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // deleteView receives the order_delete view as its argument.
          target.deleteView(p0);
        }
      });
    }
    target.linear_layout_inspection_station = Utils.findOptionalViewAsType(source, R.id.linear_layout_inspection_station, "field 'linear_layout_inspection_station'", LinearLayout.class);
    target.list_inspection_station = Utils.findOptionalViewAsType(source, R.id.list_inspection_station, "field 'list_inspection_station'", FullListView.class);
    target.line_work_info = Utils.findOptionalViewAsType(source, R.id.line_work_info, "field 'line_work_info'", LinearLayout.class);
    target.line_grid_phone = Utils.findOptionalViewAsType(source, R.id.line_grid_phone, "field 'line_grid_phone'", LinearLayout.class);
    target.linear_layout_root = Utils.findOptionalViewAsType(source, R.id.linear_layout_root, "field 'linear_layout_root'", LinearLayout.class);
    // Same TextItemViewLeft binding as tv_dispose_process; clickRealProUser gets the tapped
    // widget.
    view = source.findViewById(R.id.tv_real_pro_user);
    target.tv_real_pro_user = Utils.castView(view, R.id.tv_real_pro_user, "field 'tv_real_pro_user'", TextItemViewLeft.class);
    if (view != null) {
      tvRealProUserView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickRealProUser(p0);
        }
      });
    }
    // The field and id are order_cancle, and the handler is onclickCancle; the layout id and the
    // fragment method must keep these exact spellings for the binding to compile and find the
    // view.
    view = source.findViewById(R.id.order_cancle);
    target.order_cancle = Utils.castView(view, R.id.order_cancle, "field 'order_cancle'", TextView.class);
    if (view != null) {
      orderCancleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclickCancle(p0);
        }
      });
    }
    target.maintenanceRecord = Utils.findOptionalViewAsType(source, R.id.maintenance_record, "field 'maintenanceRecord'", MaintenanceRecordView.class);
    view = source.findViewById(R.id.order_sign_in);
    // The field orderSignIn comes from the id order_sign_in, and its handler takes no argument.
    target.orderSignIn = Utils.castView(view, R.id.order_sign_in, "field 'orderSignIn'", TextView.class);
    if (view != null) {
      orderSignInView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickSignIn();
        }
      });
    }
    // The id is order_save_btn while the field is named orderSave.
    view = source.findViewById(R.id.order_save_btn);
    target.orderSave = Utils.castView(view, R.id.order_save_btn, "field 'orderSave'", TextView.class);
    if (view != null) {
      orderSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickSave();
        }
      });
    }
    target.checkBoxCheckin = Utils.findOptionalViewAsType(source, R.id.check_box_checkin, "field 'checkBoxCheckin'", CheckBox.class);
    // linearAcceptTitle is both the field and the handler method; the method receives the tapped
    // layout.
    view = source.findViewById(R.id.linear_accept_title);
    target.linearAcceptTitle = Utils.castView(view, R.id.linear_accept_title, "field 'linearAcceptTitle'", LinearLayout.class);
    if (view != null) {
      linearAcceptTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.linearAcceptTitle(p0);
        }
      });
    }
    // The expand icon and the accept container are looked up without any listeners.
    target.ivWorkAcceptExpand = Utils.findOptionalViewAsType(source, R.id.iv_work_accept_expand, "field 'ivWorkAcceptExpand'", ImageView.class);
    target.linearAccept = Utils.findOptionalViewAsType(source, R.id.linear_accept, "field 'linearAccept'", LinearLayout.class);
    // The upload-report clock and text both call clickUploadTime with the tapped view, in the same
    // way as the start and end time pairs.
    view = source.findViewById(R.id.tc_upload_report);
    target.tcUploadReport = Utils.castView(view, R.id.tc_upload_report, "field 'tcUploadReport'", TextClock.class);
    if (view != null) {
      tcUploadReportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickUploadTime(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_upload_report);
    target.tvUploadReport = Utils.castView(view, R.id.tv_upload_report, "field 'tvUploadReport'", TextView.class);
    if (view != null) {
      tvUploadReportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickUploadTime(p0);
        }
      });
    }
    // This is the last lookup; an absent work_process_list leaves the field null.
    target.work_process_list = Utils.findOptionalViewAsType(source, R.id.work_process_list, "field 'work_process_list'", WorkProcessList.class);
  }

  /**
   * Subclasses that override this must call it. It clears target first, so a repeat call hits the
   * IllegalStateException; it then nulls every bound fragment field and finally detaches the
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDisposeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to these views, so any later access finds
    // null instead of a stale view.
    target.status_img = null;
    target.work_info_edit = null;
    target.work_time_start = null;
    target.work_time_end = null;
    target.work_photo_grid = null;
    target.work_accept_edit = null;
    target.work_accept_person = null;
    target.work_accept_date = null;
    target.order_start_btn = null;
    target.order_end_btn = null;
    target.tc_start_time = null;
    target.tc_end_time = null;
    target.linearLayout = null;
    target.linear_layout_accept_time = null;
    target.work_accept_time = null;
    target.work_accept_hint = null;
    target.work_accept_person_hint = null;
    target.list_view = null;
    target.tv_dispose_process = null;
    target.tv_list_title = null;
    target.linear_layout_checklist = null;
    target.tvCheckAll = null;
    target.docView = null;
    target.order_delete = null;
    target.linear_layout_inspection_station = null;
    target.list_inspection_station = null;
    target.line_work_info = null;
    target.line_grid_phone = null;
    target.linear_layout_root = null;
    target.tv_real_pro_user = null;
    target.order_cancle = null;
    target.maintenanceRecord = null;
    target.orderSignIn = null;
    target.orderSave = null;
    target.checkBoxCheckin = null;
    target.linearAcceptTitle = null;
    target.ivWorkAcceptExpand = null;
    target.linearAccept = null;
    target.tcUploadReport = null;
    target.tvUploadReport = null;
    target.work_process_list = null;

    // The listeners are anonymous classes that capture the fragment, so removing them breaks the
    // view-to-fragment reference. The null checks skip ids that were absent at construction.
    if (workTimeStartView != null) {
      workTimeStartView.setOnClickListener(null);
      workTimeStartView = null;
    }
    if (workTimeEndView != null) {
      workTimeEndView.setOnClickListener(null);
      workTimeEndView = null;
    }
    if (workAcceptPersonView != null) {
      workAcceptPersonView.setOnClickListener(null);
      workAcceptPersonView = null;
    }
    if (workAcceptDateView != null) {
      workAcceptDateView.setOnClickListener(null);
      workAcceptDateView = null;
    }
    if (orderStartBtnView != null) {
      orderStartBtnView.setOnClickListener(null);
      orderStartBtnView = null;
    }
    if (orderEndBtnView != null) {
      orderEndBtnView.setOnClickListener(null);
      orderEndBtnView = null;
    }
    if (tcStartTimeView != null) {
      tcStartTimeView.setOnClickListener(null);
      tcStartTimeView = null;
    }
    if (tcEndTimeView != null) {
      tcEndTimeView.setOnClickListener(null);
      tcEndTimeView = null;
    }
    if (workAcceptTimeView != null) {
      workAcceptTimeView.setOnClickListener(null);
      workAcceptTimeView = null;
    }
    if (workAcceptHintView != null) {
      workAcceptHintView.setOnClickListener(null);
      workAcceptHintView = null;
    }
    if (workAcceptPersonHintView != null) {
      workAcceptPersonHintView.setOnClickListener(null);
      workAcceptPersonHintView = null;
    }
    if (tvDisposeProcessView != null) {
      tvDisposeProcessView.setOnClickListener(null);
      tvDisposeProcessView = null;
    }
    if (orderDeleteView != null) {
      orderDeleteView.setOnClickListener(null);
      orderDeleteView = null;
    }
    if (tvRealProUserView != null) {
      tvRealProUserView.setOnClickListener(null);
      tvRealProUserView = null;
    }
    if (orderCancleView != null) {
      orderCancleView.setOnClickListener(null);
      orderCancleView = null;
    }
    if (orderSignInView != null) {
      orderSignInView.setOnClickListener(null);
      orderSignInView = null;
    }
    if (orderSaveView != null) {
      orderSaveView.setOnClickListener(null);
      orderSaveView = null;
    }
    if (linearAcceptTitleView != null) {
      linearAcceptTitleView.setOnClickListener(null);
      linearAcceptTitleView = null;
    }
    // The upload-report pair is released last, in the same order the constructor bound them.
    if (tcUploadReportView != null) {
      tcUploadReportView.setOnClickListener(null);
      tcUploadReportView = null;
    }
    if (tvUploadReportView != null) {
      tvUploadReportView.setOnClickListener(null);
      tvUploadReportView = null;
    }
  }
}
