/*
 * Connects WorkOrderBuilderFragment's fields to views in its layout and routes their clicks to
 * fragment methods, then undoes both on unbind. Every lookup is optional, so one class serves
 * layouts that contain only some of these ids; a missing id attaches no listener and saves no
 * view. Clickable views are kept in private fields so unbind can detach their listeners, which
 * hold the fragment. unbind may be called only once.
 */
package com.jalnolin.application.workorder.workorderbuilder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.docview.DocView;
import com.jalnolin.common.widget.listView.FullListView;

/**
 * 创建工单页面
 */
public class WorkOrderBuilderFragment_ViewBinding
        implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, which also marks the binding as
     * cleared.
     */
    private WorkOrderBuilderFragment target;
    /**
     * Views that received a click listener, kept only so unbind can remove it; each stays null
     * when its id is absent from the layout.
     */
    private View tvDisposeIdeaView;
    private View tvExecuteUserView;
    private View tvCancleView;
    private View tvSubmitView;
    private View tvAddDefectView;
    private View tvExecuteTeamView;
    private View tvPlanSolveStartYmdView;
    private View tvPlanSolveStartHmsView;
    private View tvPlanSolveEndYmdView;
    private View tvPlanSolveEndHmsView;
    private View tcCreateTimeView;
    private View tvCreateTimeView;
    private View tvSaveView;
    /**
     * The fourteen saved views are bound and later released in the same order.
     */
    private View tvDeleteView;

    /**
     * Must run on the main thread with the fragment's inflated root. Each lookup searches only the
     * hierarchy under source, so ids outside it count as absent.
     */
    @UiThread
    public WorkOrderBuilderFragment_ViewBinding(final WorkOrderBuilderFragment target, View source) {
        this.target = target;
        // findOptionalViewAsType gives null for an absent id but throws if the id belongs to a
        // view of another type, so each field's declared type must match the layout.
        target.tv_order_type = Utils.findOptionalViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextItemViewLeft.class);
        target.tv_order_number = Utils.findOptionalViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextItemViewLeft.class);
        target.tv_check_user = Utils.findOptionalViewAsType(source, R.id.tv_check_user, "field 'tv_check_user'", TextItemViewLeft.class);
        // Clickable views are found with findViewById rather than the optional helper, because the
        // same view must both be cast into the field and, when present, receive a listener.
        View view = source.findViewById(R.id.tv_dispose_idea);
        target.tv_dispose_idea = Utils.castView(view, R.id.tv_dispose_idea, "field 'tv_dispose_idea'", TextItemViewLeft.class);
        // This null check makes the click binding optional: without the view there is nothing to
        // listen on and nothing to release in unbind.
        if (view != null) {
            tvDisposeIdeaView = view;
            // The debouncing listener drops a second tap that arrives before the first has been
            // handled, so a double tap does not run the handler twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.tvDisposeIdea(p0);
                }
            });
        }
        // tv_dispose_supplement_idea is typed as an EditText, unlike the other tv_ fields, and
        // gets no click listener.
        target.tv_dispose_supplement_idea = Utils.findOptionalViewAsType(source, R.id.tv_dispose_supplement_idea, "field 'tv_dispose_supplement_idea'", EditText.class);
        // tv_plan_solve_start and tv_plan_solve_end are only looked up and get no listener, unlike
        // the ymd and hms views bound further down.
        target.tv_plan_solve_start = Utils.findOptionalViewAsType(source, R.id.tv_plan_solve_start, "field 'tv_plan_solve_start'", TextView.class);
        target.tv_plan_solve_end = Utils.findOptionalViewAsType(source, R.id.tv_plan_solve_end, "field 'tv_plan_solve_end'", TextView.class);
        view = source.findViewById(R.id.tv_execute_user);
        target.tv_execute_user = Utils.castView(view, R.id.tv_execute_user, "field 'tv_execute_user'", TextItemViewLeft.class);
        if (view != null) {
            tvExecuteUserView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickExeUser(p0);
                }
            });
        }
        target.listDefectRecord = Utils.findOptionalViewAsType(source, R.id.list_defect_record, "field 'listDefectRecord'", FullListView.class);
        view = source.findViewById(R.id.tv_cancle);
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        if (view != null) {
            tvCancleView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Cancel, submit, save and delete all call saveOrCancle with the tapped view,
                    // which is the only thing that tells them apart inside that handler.
                    target.saveOrCancle(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_submit);
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        if (view != null) {
            tvSubmitView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.saveOrCancle(p0);
                }
            });
        }
        // linearLayoutFoot comes from linear_layout_foot and linear_foot from linear_foot; they
        // are separate fields bound from separate ids.
        target.linearLayoutFoot = Utils.findOptionalViewAsType(source, R.id.linear_layout_foot, "field 'linearLayoutFoot'", LinearLayout.class);
        view = source.findViewById(R.id.tv_add_defect);
        target.tvAddDefect = Utils.castView(view, R.id.tv_add_defect, "field 'tvAddDefect'", TextView.class);
        if (view != null) {
            tvAddDefectView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.addNewDefect(p0);
                }
            });
        }
        target.tvDefectRecord = Utils.findOptionalViewAsType(source, R.id.tv_defect_record, "field 'tvDefectRecord'", TextView.class);
        target.tvOrderChange = Utils.findOptionalViewAsType(source, R.id.tv_order_change, "field 'tvOrderChange'", TextView.class);
        target.tvEmptyView = Utils.findOptionalViewAsType(source, R.id.tv_empty_view, "field 'tvEmptyView'", TextView.class);
        // tv_execute_team routes to changeTeam, while tv_execute_user above routes to
        // clickExeUser; each keeps its own saved view for unbind.
        view = source.findViewById(R.id.tv_execute_team);
        target.tv_execute_team = Utils.castView(view, R.id.tv_execute_team, "field 'tv_execute_team'", TextItemViewLeft.class);
        if (view != null) {
            tvExecuteTeamView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.changeTeam(p0);
                }
            });
        }
        // These containers and display views get no listeners; they are only located, and stay
        // null in layouts that lack them.
        target.linear_foot = Utils.findOptionalViewAsType(source, R.id.linear_foot, "field 'linear_foot'", LinearLayout.class);
        target.linear_layout_record = Utils.findOptionalViewAsType(source, R.id.linear_layout_record, "field 'linear_layout_record'", LinearLayout.class);
        target.linear_layout_list = Utils.findOptionalViewAsType(source, R.id.linear_layout_list, "field 'linear_layout_list'", LinearLayout.class);
        target.linear_layout_dipose_supplement = Utils.findOptionalViewAsType(source, R.id.linear_layout_dipose_supplement, "field 'linear_layout_dipose_supplement'", LinearLayout.class);
        target.input_follow_task = Utils.findOptionalViewAsType(source, R.id.input_follow_task, "field 'input_follow_task'", TextInputView2.class);
        target.linear_layout_trouble = Utils.findOptionalViewAsType(source, R.id.linear_layout_trouble, "field 'linear_layout_trouble'", LinearLayout.class);
        target.tv_car = Utils.findOptionalViewAsType(source, R.id.tv_car, "field 'tv_car'", TextItemViewLeft.class);
        target.tv_things = Utils.findOptionalViewAsType(source, R.id.tv_things, "field 'tv_things'", TextItemViewLeft.class);
        target.linear_layout_trouble_dispose = Utils.findOptionalViewAsType(source, R.id.linear_layout_trouble_dispose, "field 'linear_layout_trouble_dispose'", LinearLayout.class);
        target.linear_layout_dispose_common = Utils.findOptionalViewAsType(source, R.id.linear_layout_dispose_common, "field 'linear_layout_dispose_common'", LinearLayout.class);
        // tv_plan_solve_start_ymd goes to set_defect_find_date, start_hms to set_defect_find_time,
        // end_ymd to set_reg_date and end_hms to set_reg_time. None of these handlers receives the
        // tapped view, so each view needs its own handler.
        view = source.findViewById(R.id.tv_plan_solve_start_ymd);
        target.tv_plan_solve_start_ymd = Utils.castView(view, R.id.tv_plan_solve_start_ymd, "field 'tv_plan_solve_start_ymd'", TextView.class);
        if (view != null) {
            tvPlanSolveStartYmdView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.set_defect_find_date();
                }
            });
        }
        view = source.findViewById(R.id.tv_plan_solve_start_hms);
        target.tv_plan_solve_start_hms = Utils.castView(view, R.id.tv_plan_solve_start_hms, "field 'tv_plan_solve_start_hms'", TextView.class);
        if (view != null) {
            tvPlanSolveStartHmsView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.set_defect_find_time();
                }
            });
        }
        view = source.findViewById(R.id.tv_plan_solve_end_ymd);
        target.tv_plan_solve_end_ymd = Utils.castView(view, R.id.tv_plan_solve_end_ymd, "field 'tv_plan_solve_end_ymd'", TextView.class);
        if (view != null) {
            tvPlanSolveEndYmdView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.set_reg_date();
                }
            });
        }
        view = source.findViewById(R.id.tv_plan_solve_end_hms);
        target.tv_plan_solve_end_hms = Utils.castView(view, R.id.tv_plan_solve_end_hms, "field 'tv_plan_solve_end_hms'", TextView.class);
        if (view != null) {
            tvPlanSolveEndHmsView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.set_reg_time();
                }
            });
        }
        // Both tc_create_time and tv_create_time route to clickCreateData. The TextClock cast
        // fails at bind time if the layout uses another view type under this id.
        view = source.findViewById(R.id.tc_create_time);
        target.tc_create_time = Utils.castView(view, R.id.tc_create_time, "field 'tc_create_time'", TextClock.class);
        if (view != null) {
            tcCreateTimeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickCreateData(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_create_time);
        target.tv_create_time = Utils.castView(view, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        if (view != null) {
            tvCreateTimeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickCreateData(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_save);
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        if (view != null) {
            tvSaveView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.saveOrCancle(p0);
                }
            });
        }
        // docView is a DocView widget that is only looked up; it stays null in layouts without
        // doc_view.
        target.docView = Utils.findOptionalViewAsType(source, R.id.doc_view, "field 'docView'", DocView.class);
        target.tv_electtest_task = Utils.findOptionalViewAsType(source, R.id.tv_electtest_task, "field 'tv_electtest_task'", TextItemViewLeft.class);
        view = source.findViewById(R.id.tv_delete);
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        if (view != null) {
            tvDeleteView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.saveOrCancle(p0);
                }
            });
        }
        target.frame_date_calendar = Utils.findOptionalViewAsType(source, R.id.frame_date_calendar, "field 'frame_date_calendar'", FrameLayout.class);
        target.frame_station_list = Utils.findOptionalViewAsType(source, R.id.frame_station_list, "field 'frame_station_list'", FrameLayout.class);
        target.layoutCheckin = Utils.findOptionalViewAsType(source, R.id.layout_check_in, "field 'layoutCheckin'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared while this.target is still set; this.target is
        // nulled only at the end.
        WorkOrderBuilderFragment target = this.target;
        // Guards against clearing twice: after a full run, target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls each of the 40 fields bound in the constructor. This lets the old view hierarchy
        // be collected even while the fragment instance itself lives on.
        target.tv_order_type = null;
        target.tv_order_number = null;
        target.tv_check_user = null;
        target.tv_dispose_idea = null;
        target.tv_dispose_supplement_idea = null;
        target.tv_plan_solve_start = null;
        target.tv_plan_solve_end = null;
        target.tv_execute_user = null;
        target.listDefectRecord = null;
        target.tvCancle = null;
        target.tvSubmit = null;
        target.linearLayoutFoot = null;
        target.tvAddDefect = null;
        target.tvDefectRecord = null;
        target.tvOrderChange = null;
        target.tvEmptyView = null;
        target.tv_execute_team = null;
        target.linear_foot = null;
        target.linear_layout_record = null;
        target.linear_layout_list = null;
        target.linear_layout_dipose_supplement = null;
        target.input_follow_task = null;
        target.linear_layout_trouble = null;
        target.tv_car = null;
        target.tv_things = null;
        target.linear_layout_trouble_dispose = null;
        target.linear_layout_dispose_common = null;
        target.tv_plan_solve_start_ymd = null;
        target.tv_plan_solve_start_hms = null;
        target.tv_plan_solve_end_ymd = null;
        target.tv_plan_solve_end_hms = null;
        target.tc_create_time = null;
        target.tv_create_time = null;
        target.tvSave = null;
        target.docView = null;
        target.tv_electtest_task = null;
        target.tv_delete = null;
        target.frame_date_calendar = null;
        target.frame_station_list = null;
        target.layoutCheckin = null;

        // The listeners are anonymous classes holding the fragment, so each one is removed and its
        // view reference dropped. Views that were never found are skipped by the null checks.
        if (tvDisposeIdeaView != null) {
            tvDisposeIdeaView.setOnClickListener(null);
            tvDisposeIdeaView = null;
        }
        if (tvExecuteUserView != null) {
            tvExecuteUserView.setOnClickListener(null);
            tvExecuteUserView = null;
        }
        if (tvCancleView != null) {
            tvCancleView.setOnClickListener(null);
            tvCancleView = null;
        }
        if (tvSubmitView != null) {
            tvSubmitView.setOnClickListener(null);
            tvSubmitView = null;
        }
        if (tvAddDefectView != null) {
            tvAddDefectView.setOnClickListener(null);
            tvAddDefectView = null;
        }
        if (tvExecuteTeamView != null) {
            tvExecuteTeamView.setOnClickListener(null);
            tvExecuteTeamView = null;
        }
        if (tvPlanSolveStartYmdView != null) {
            tvPlanSolveStartYmdView.setOnClickListener(null);
            tvPlanSolveStartYmdView = null;
        }
        if (tvPlanSolveStartHmsView != null) {
            tvPlanSolveStartHmsView.setOnClickListener(null);
            tvPlanSolveStartHmsView = null;
        }
        if (tvPlanSolveEndYmdView != null) {
            tvPlanSolveEndYmdView.setOnClickListener(null);
            tvPlanSolveEndYmdView = null;
        }
        if (tvPlanSolveEndHmsView != null) {
            tvPlanSolveEndHmsView.setOnClickListener(null);
            tvPlanSolveEndHmsView = null;
        }
        if (tcCreateTimeView != null) {
            tcCreateTimeView.setOnClickListener(null);
            tcCreateTimeView = null;
        }
        if (tvCreateTimeView != null) {
            tvCreateTimeView.setOnClickListener(null);
            tvCreateTimeView = null;
        }
        if (tvSaveView != null) {
            tvSaveView.setOnClickListener(null);
            tvSaveView = null;
        }
        if (tvDeleteView != null) {
            tvDeleteView.setOnClickListener(null);
            tvDeleteView = null;
        }

        // Clearing target last marks the binding as released, which the check at the top of unbind
        // relies on.
        this.target = null;
    }
}
