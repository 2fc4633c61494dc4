/*
 * Binds the views of the station inspection record screen to fields of an
 * InspectionStationRecordDetailsFragment and sends their clicks to that fragment's handler
 * methods, using ButterKnife's Unbinder contract. The constructor looks up each view in the
 * inflated source layout and assigns it to a field of the target. For each clickable view it
 * finds, it attaches a debouncing click listener and keeps the view in one of its own fields.
 * unbind reverses both steps: it nulls the target's view fields, then detaches every stored
 * listener. It must be called at most once per binding, after the constructor and on the UI
 * thread.
 */
package com.jalnolin.application.inspections.stationrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.DefectListView;
import com.jalnolin.common.widget.IGridView;
import com.jalnolin.common.widget.ScrollViewListener;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.checkindetailsitem.CheckInDetailsItem;
import com.jalnolin.common.widget.docview.DocView;
import com.jalnolin.common.widget.listView.FullListView;

/**
 * Holds no data of its own beyond the target and the views that carry listeners, so one instance
 * matches one inflated layout and one fragment instance.
 */
public class InspectionStationRecordDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null; that null is how a second
     * unbind call is detected and rejected.
     */
    private InspectionStationRecordDetailsFragment target;

    /**
     * Each viewNNN field keeps a view that received a click listener so unbind can detach it
     * later; the field stays null when the layout has no such view, and unbind skips it.
     */
    private View view2131298017;

    private View view2131298652;

    private View view2131298015;

    private View view2131298651;

    private View view2131298301;

    private View view2131298302;

    private View view2131298214;

    private View view2131298260;

    private View view2131297548;

    private View view2131297538;

    private View view2131297545;

    private View view2131297537;

    private View view2131297770;

    private View view2131296757;

    private View view2131296746;

    private View view2131296753;

    private View view2131297115;

    private View view2131296745;

    private View view2131296744;

    private View view2131296751;

    @UiThread
    public InspectionStationRecordDetailsFragment_ViewBinding(final InspectionStationRecordDetailsFragment target, View source) {
        this.target = target;

        View view;
        // Plain bindings with no click handling: an optional lookup leaves the field null when the
        // layout lacks the id, so the fragment must null-check these before use.
        target.imgStation = Utils.findOptionalViewAsType(source, R.id.img_station, "field 'imgStation'", ImageView.class);
        target.listCustomer = Utils.findOptionalViewAsType(source, R.id.list_customer, "field 'listCustomer'", FullListView.class);
        target.workInfoText = Utils.findOptionalViewAsType(source, R.id.work_info_text, "field 'workInfoText'", TextView.class);
        target.workInfoEdit = Utils.findOptionalViewAsType(source, R.id.work_info_edit, "field 'workInfoEdit'", EditText.class);
        target.docView = Utils.findOptionalViewAsType(source, R.id.doc_view, "field 'docView'", DocView.class);
        target.workPhotoText = Utils.findOptionalViewAsType(source, R.id.work_photo_text, "field 'workPhotoText'", TextView.class);
        target.workPhotoGrid = Utils.findOptionalViewAsType(source, R.id.work_photo_grid, "field 'workPhotoGrid'", IGridView.class);
        target.work_photo = Utils.findOptionalViewAsType(source, R.id.work_photo, "field 'work_photo'", IGridView.class);
        target.lineGridPhone = Utils.findOptionalViewAsType(source, R.id.line_grid_phone, "field 'lineGridPhone'", LinearLayout.class);
        target.workTimeText = Utils.findOptionalViewAsType(source, R.id.work_time_text, "field 'workTimeText'", TextView.class);
        target.workTimeText2 = Utils.findOptionalViewAsType(source, R.id.work_time_text2, "field 'workTimeText2'", TextView.class);
        // Clickable views follow one pattern: find the view, cast it into the field, and attach a
        // listener only if it was found. A missing view therefore leaves both the field and the
        // stored viewNNN reference null instead of throwing.
        view = source.findViewById(R.id.tc_start_time);
        target.tcStartTime = Utils.castView(view, R.id.tc_start_time, "field 'tcStartTime'", TextClock.class);
        if (view != null) {
            view2131298017 = view;
            // DebouncingOnClickListener drops a second click that arrives before the first has
            // been handled, so a fast double tap reaches the handler once; the clicked view is
            // passed through as p0.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickStartTimeView(p0);
                }
            });
        }
        // Both tc_start_time and work_time_start call clickStartTimeView, so tapping the clock or
        // the text opens the same start-time action; the handler gets the clicked view if it needs
        // to tell them apart.
        view = source.findViewById(R.id.work_time_start);
        target.workTimeStart = Utils.castView(view, R.id.work_time_start, "field 'workTimeStart'", TextView.class);
        if (view != null) {
            view2131298652 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickStartTimeView(p0);
                }
            });
        }
        // End time mirrors start time: tc_end_time here and work_time_end below both call
        // clickEndTimeView.
        view = source.findViewById(R.id.tc_end_time);
        target.tcEndTime = Utils.castView(view, R.id.tc_end_time, "field 'tcEndTime'", TextClock.class);
        if (view != null) {
            view2131298015 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickEndTimeView(p0);
                }
            });
        }
        view = source.findViewById(R.id.work_time_end);
        target.workTimeEnd = Utils.castView(view, R.id.work_time_end, "field 'workTimeEnd'", TextView.class);
        if (view != null) {
            view2131298651 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickEndTimeView(p0);
                }
            });
        }
        // linearLayoutEnd is only bound, with no listener, unlike the end-time views around it.
        target.linearLayoutEnd = Utils.findOptionalViewAsType(source, R.id.linear_layout_end, "field 'linearLayoutEnd'", LinearLayout.class);
        // The four TextItemViewLeft rows each call their own handler: team goes to changeTeam,
        // user to clickExeUser, check-in to clickCheckIn and defect record to clickDefectView.
        view = source.findViewById(R.id.tv_execute_team);
        target.tvExecuteTeam = Utils.castView(view, R.id.tv_execute_team, "field 'tvExecuteTeam'", TextItemViewLeft.class);
        if (view != null) {
            view2131298301 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.changeTeam(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_execute_user);
        target.tvExecuteUser = Utils.castView(view, R.id.tv_execute_user, "field 'tvExecuteUser'", TextItemViewLeft.class);
        if (view != null) {
            view2131298302 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickExeUser(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_checkin);
        target.tvCheckin = Utils.castView(view, R.id.tv_checkin, "field 'tvCheckin'", TextItemViewLeft.class);
        if (view != null) {
            view2131298214 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickCheckIn(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_defect_record);
        target.tvDefectRecord = Utils.castView(view, R.id.tv_defect_record, "field 'tvDefectRecord'", TextItemViewLeft.class);
        if (view != null) {
            view2131298260 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickDefectView(p0);
                }
            });
        }
        // Order-handling list and finish-document container, bound without listeners.
        target.list_order_dispose = Utils.findOptionalViewAsType(source, R.id.list_order_dispose, "field 'list_order_dispose'", FullListView.class);
        target.doc_layout_finish = Utils.findOptionalViewAsType(source, R.id.doc_layout_finish, "field 'doc_layout_finish'", LinearLayout.class);
        // The four order action views follow in sequence: start calls clickStart, end calls
        // clickFinishView, save calls saveOrderView and delete calls clickDeleteView. Each is
        // typed as TextView, so any layout element of that type can serve as a button.
        view = source.findViewById(R.id.order_start_btn);
        target.order_start_btn = Utils.castView(view, R.id.order_start_btn, "field 'order_start_btn'", TextView.class);
        if (view != null) {
            view2131297548 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickStart(p0);
                }
            });
        }
        view = source.findViewById(R.id.order_end_btn);
        target.order_end_btn = Utils.castView(view, R.id.order_end_btn, "field 'order_end_btn'", TextView.class);
        if (view != null) {
            view2131297538 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickFinishView(p0);
                }
            });
        }
        view = source.findViewById(R.id.order_save);
        target.order_save = Utils.castView(view, R.id.order_save, "field 'order_save'", TextView.class);
        if (view != null) {
            view2131297545 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.saveOrderView(p0);
                }
            });
        }
        view = source.findViewById(R.id.order_delete);
        target.order_delete = Utils.castView(view, R.id.order_delete, "field 'order_delete'", TextView.class);
        if (view != null) {
            view2131297537 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickDeleteView(p0);
                }
            });
        }
        // Layout containers, the scroll view, the expandable panel and the record titles are bound
        // only, with no clicks. The fragment can toggle their visibility or content through these
        // fields.
        target.footer_layout = Utils.findOptionalViewAsType(source, R.id.footer_layout, "field 'footer_layout'", LinearLayout.class);
        target.liner_edit = Utils.findOptionalViewAsType(source, R.id.liner_edit, "field 'liner_edit'", LinearLayout.class);
        target.linear_finish = Utils.findOptionalViewAsType(source, R.id.linear_finish, "field 'linear_finish'", LinearLayout.class);
        target.ll_grid = Utils.findOptionalViewAsType(source, R.id.ll_grid, "field 'll_grid'", LinearLayout.class);
        target.ll_doc_layout_finish = Utils.findOptionalViewAsType(source, R.id.ll_doc_layout_finish, "field 'll_doc_layout_finish'", LinearLayout.class);
        target.scroll_view = Utils.findOptionalViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollViewListener.class);
        target.frame_layout = Utils.findOptionalViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
        target.expandleView = Utils.findOptionalViewAsType(source, R.id.expandleView, "field 'expandleView'", InspectionStationRecordExpandleView.class);
        target.floating_bar = Utils.findOptionalViewAsType(source, R.id.floating_bar, "field 'floating_bar'", ImageView.class);
        target.rlBar = Utils.findOptionalViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
        target.linear_proc_user = Utils.findOptionalViewAsType(source, R.id.linear_proc_user, "field 'linear_proc_user'", LinearLayout.class);
        target.itemCheck = Utils.findOptionalViewAsType(source, R.id.item_check, "field 'itemCheck'", CheckInDetailsItem.class);
        target.listDefect = Utils.findOptionalViewAsType(source, R.id.list_defect, "field 'listDefect'", DefectListView.class);
        target.tv_check_record_title = Utils.findOptionalViewAsType(source, R.id.tv_check_record_title, "field 'tv_check_record_title'", TextView.class);
        target.tv_defect_record_title = Utils.findOptionalViewAsType(source, R.id.tv_defect_record_title, "field 'tv_defect_record_title'", TextView.class);
        // rlSearch is both a field and a click source for clickSearchView; linearSearch below is
        // bound only.
        view = source.findViewById(R.id.rl_search);
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        if (view != null) {
            view2131297770 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickSearchView(p0);
                }
            });
        }
        target.linearSearch = Utils.findOptionalViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
        // Voltage, breaker and other are Button fields with separate handlers (clickVoltage,
        // clickBreaker, clickOther), so each category has its own entry point.
        view = source.findViewById(R.id.device_voltage);
        target.deviceVoltage = Utils.castView(view, R.id.device_voltage, "field 'deviceVoltage'", Button.class);
        if (view != null) {
            view2131296757 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickVoltage(p0);
                }
            });
        }
        view = source.findViewById(R.id.device_breaker);
        target.deviceBreaker = Utils.castView(view, R.id.device_breaker, "field 'deviceBreaker'", Button.class);
        if (view != null) {
            view2131296746 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickBreaker(p0);
                }
            });
        }
        view = source.findViewById(R.id.device_other);
        target.deviceOther = Utils.castView(view, R.id.device_other, "field 'deviceOther'", Button.class);
        if (view != null) {
            view2131296753 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickOther(p0);
                }
            });
        }
        // ivFold is kept as a field as well as clicked, so clickIvFold can change the same
        // ImageView it was triggered from.
        view = source.findViewById(R.id.iv_fold);
        target.ivFold = Utils.castView(view, R.id.iv_fold, "field 'ivFold'", ImageView.class);
        if (view != null) {
            view2131297115 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickIvFold(p0);
                }
            });
        }
        // device_ana, device_acc and device_dig get listeners but no fragment field. The fragment
        // cannot reach these views through a field, and unbind only detaches their listeners.
        view = source.findViewById(R.id.device_ana);
        if (view != null) {
            view2131296745 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Calls clickDeviceANA, the only link from this view to the fragment.
                    target.clickDeviceANA(p0);
                }
            });
        }
        view = source.findViewById(R.id.device_acc);
        if (view != null) {
            view2131296744 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // device_acc goes to clickDeviceACC; it has a stored listener reference but no
                    // fragment field.
                    target.clickDeviceACC(p0);
                }
            });
        }
        view = source.findViewById(R.id.device_dig);
        if (view != null) {
            view2131296751 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // device_dig is the last listener set up, and its stored reference is the last
                    // one unbind clears.
                    target.clickDeviceDIG(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionStationRecordDetailsFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // silently doing nothing, so double unbinding shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work, so the binding no longer refers to the fragment
        // even if a later step throws.
        this.target = null;

        // Nulls exactly the fields the constructor assigned, in the same order, so the fragment
        // holds no views once the layout is gone. The three device views that have no field have
        // nothing to null here.
        target.imgStation = null;
        target.listCustomer = null;
        target.workInfoText = null;
        target.workInfoEdit = null;
        target.docView = null;
        target.workPhotoText = null;
        target.workPhotoGrid = null;
        target.work_photo = null;
        target.lineGridPhone = null;
        target.workTimeText = null;
        target.workTimeText2 = null;
        target.tcStartTime = null;
        target.workTimeStart = null;
        target.tcEndTime = null;
        target.workTimeEnd = null;
        target.linearLayoutEnd = null;
        target.tvExecuteTeam = null;
        target.tvExecuteUser = null;
        target.tvCheckin = null;
        target.tvDefectRecord = null;
        target.list_order_dispose = null;
        target.doc_layout_finish = null;
        target.order_start_btn = null;
        target.order_end_btn = null;
        target.order_save = null;
        target.order_delete = null;
        target.footer_layout = null;
        target.liner_edit = null;
        target.linear_finish = null;
        target.ll_grid = null;
        target.ll_doc_layout_finish = null;
        target.scroll_view = null;
        target.frame_layout = null;
        target.expandleView = null;
        target.floating_bar = null;
        target.rlBar = null;
        target.linear_proc_user = null;
        target.itemCheck = null;
        target.listDefect = null;
        target.tv_check_record_title = null;
        target.tv_defect_record_title = null;
        target.rlSearch = null;
        target.linearSearch = null;
        target.deviceVoltage = null;
        target.deviceBreaker = null;
        target.deviceOther = null;
        target.ivFold = null;

        // Each stored view is checked for null because it was stored only when found. Setting the
        // listener to null drops the anonymous listener, which captured target, so the view no
        // longer refers to the fragment.
        if (view2131298017 != null) {
            view2131298017.setOnClickListener(null);
            view2131298017 = null;
        }
        if (view2131298652 != null) {
            view2131298652.setOnClickListener(null);
            view2131298652 = null;
        }
        // The end-time pair, tc_end_time and work_time_end, is released in the order the
        // constructor bound it.
        if (view2131298015 != null) {
            view2131298015.setOnClickListener(null);
            view2131298015 = null;
        }
        if (view2131298651 != null) {
            view2131298651.setOnClickListener(null);
            view2131298651 = null;
        }
        // Team, user, check-in and defect-record rows lose their listeners here, matching the four
        // handlers wired in the constructor.
        if (view2131298301 != null) {
            view2131298301.setOnClickListener(null);
            view2131298301 = null;
        }
        if (view2131298302 != null) {
            view2131298302.setOnClickListener(null);
            view2131298302 = null;
        }
        if (view2131298214 != null) {
            view2131298214.setOnClickListener(null);
            view2131298214 = null;
        }
        if (view2131298260 != null) {
            view2131298260.setOnClickListener(null);
            view2131298260 = null;
        }
        // The four order action views are detached next, so no queued click can call clickStart,
        // clickFinishView, saveOrderView or clickDeleteView after unbind.
        if (view2131297548 != null) {
            view2131297548.setOnClickListener(null);
            view2131297548 = null;
        }
        if (view2131297538 != null) {
            view2131297538.setOnClickListener(null);
            view2131297538 = null;
        }
        if (view2131297545 != null) {
            view2131297545.setOnClickListener(null);
            view2131297545 = null;
        }
        if (view2131297537 != null) {
            view2131297537.setOnClickListener(null);
            view2131297537 = null;
        }
        // Search, then the voltage, breaker and other device buttons, have their listeners
        // removed.
        if (view2131297770 != null) {
            view2131297770.setOnClickListener(null);
            view2131297770 = null;
        }
        if (view2131296757 != null) {
            view2131296757.setOnClickListener(null);
            view2131296757 = null;
        }
        if (view2131296746 != null) {
            view2131296746.setOnClickListener(null);
            view2131296746 = null;
        }
        if (view2131296753 != null) {
            view2131296753.setOnClickListener(null);
            view2131296753 = null;
        }
        // ivFold's listener is cleared after its field was nulled above. The view itself may still
        // be on screen, but it no longer calls clickIvFold.
        if (view2131297115 != null) {
            view2131297115.setOnClickListener(null);
            view2131297115 = null;
        }
        // The three field-less device views are released last. Their stored references are the
        // only place this binding holds them, so clearing these drops its last view references.
        if (view2131296745 != null) {
            view2131296745.setOnClickListener(null);
            view2131296745 = null;
        }
        if (view2131296744 != null) {
            view2131296744.setOnClickListener(null);
            view2131296744 = null;
        }
        if (view2131296751 != null) {
            view2131296751.setOnClickListener(null);
            view2131296751 = null;
        }
    }
}
