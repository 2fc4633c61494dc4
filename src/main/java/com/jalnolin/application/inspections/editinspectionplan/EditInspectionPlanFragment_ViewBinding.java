/*
 * Uses Butter Knife to connect an EditInspectionPlanFragment to its layout. The constructor looks
 * up each view by resource id and stores it in the matching fragment field. For nine of these
 * views it also installs a debouncing click listener that forwards the tap to a fragment handler.
 * Display-only views are found with findOptionalViewAsType. Clickable ones are fetched with
 * findViewById so the same reference can be kept in a private field. unbind must follow the
 * constructor exactly once: it nulls all fragment fields, then detaches and forgets each kept
 * listener view.
 */
package com.jalnolin.application.inspections.editinspectionplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.listView.FullListView;

public class EditInspectionPlanFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value here means the bindings are already gone and a further
     * unbind throws.
     */
    private EditInspectionPlanFragment target;

    /**
     * Each of these nine fields keeps one clickable view so unbind can remove its listener. A
     * field stays null when its id is absent from the layout.
     */
    private View view2131298406;

    private View view2131298299;

    private View view2131298300;

    private View view2131298232;

    private View view2131298230;

    private View view2131298233;

    private View view2131298262;

    private View view2131298452;

    private View view2131298014;

    /**
     * Must be called on the main thread with the inflated root. Handlers fire only after this
     * constructor finishes wiring, and only while unbind has not run.
     */
    @UiThread
    public EditInspectionPlanFragment_ViewBinding(final EditInspectionPlanFragment target, View source) {
        this.target = target;

        View view;
        // Found directly rather than through findOptionalViewAsType because the raw view is needed
        // twice: once cast into the field, and once kept for its listener.
        view = source.findViewById(R.id.tv_path_name);
        target.tvPathName = Utils.castView(view, R.id.tv_path_name, "field 'tvPathName'", TextItemViewLeft.class);
        // A missing tv_path_name leaves the fragment without a path-change handler instead of
        // raising an error. The same guard repeats for every clickable view below.
        if (view != null) {
            view2131298406 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.changePath(p0);
                }
            });
        }
        // Display-only views are bound without listeners, so unbind only has to null them.
        target.tvPathArea = Utils.findOptionalViewAsType(source, R.id.tv_path_area, "field 'tvPathArea'", TextItemViewLeft.class);
        target.linearPathCreaterEidt = Utils.findOptionalViewAsType(source, R.id.linear_path_creater_eidt, "field 'linearPathCreaterEidt'", LinearLayout.class);
        target.fragmentPathDetails = Utils.findOptionalViewAsType(source, R.id.fragment_path_details, "field 'fragmentPathDetails'", FrameLayout.class);
        target.fragmentMap = Utils.findOptionalViewAsType(source, R.id.fragment_map, "field 'fragmentMap'", FrameLayout.class);
        view = source.findViewById(R.id.tv_exe_team);
        target.tvExeTeam = Utils.castView(view, R.id.tv_exe_team, "field 'tvExeTeam'", TextItemViewLeft.class);
        if (view != null) {
            view2131298299 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.selectTeam(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_exe_user);
        target.tvExeUser = Utils.castView(view, R.id.tv_exe_user, "field 'tvExeUser'", TextItemViewLeft.class);
        if (view != null) {
            view2131298300 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.selectProUser(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_create_user);
        target.tvCreateUser = Utils.castView(view, R.id.tv_create_user, "field 'tvCreateUser'", TextItemViewLeft.class);
        if (view != null) {
            view2131298232 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickCreater(p0);
                }
            });
        }
        // tv_create_date and tc_create_time further down both call clickCreateDate, so either view
        // opens the same handler. The handler receives the tapped view as p0 to tell them apart.
        view = source.findViewById(R.id.tv_create_date);
        target.tvCreateDate = Utils.castView(view, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
        if (view != null) {
            view2131298230 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickCreateDate(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_create_work_order);
        target.tvCreateWorkOrder = Utils.castView(view, R.id.tv_create_work_order, "field 'tvCreateWorkOrder'", TextView.class);
        if (view != null) {
            view2131298233 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickCreateWorkOrder(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_delete);
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        if (view != null) {
            view2131298262 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickDelete(p0);
                }
            });
        }
        // tv_cancle gets a field but no click listener here, so any tap handling for it must be
        // set up elsewhere.
        target.tvCancle = Utils.findOptionalViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        view = source.findViewById(R.id.tv_save);
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        if (view != null) {
            view2131298452 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.saveButton(p0);
                }
            });
        }
        target.linearLayoutFoot = Utils.findOptionalViewAsType(source, R.id.linear_layout_foot, "field 'linearLayoutFoot'", LinearLayout.class);
        target.errorView = Utils.findOptionalViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
        target.loadingView = Utils.findOptionalViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
        target.listPathCreaterInfo = Utils.findOptionalViewAsType(source, R.id.list_path_creater_info, "field 'listPathCreaterInfo'", FullListView.class);
        // The TextClock is bound the same way as the text views. Its listener is kept separately,
        // so removing it never affects tv_create_date.
        view = source.findViewById(R.id.tc_create_time);
        target.tcCreateTime = Utils.castView(view, R.id.tc_create_time, "field 'tcCreateTime'", TextClock.class);
        if (view != null) {
            view2131298014 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickCreateDate(p0);
                }
            });
        }
        target.tvPathStation = Utils.findOptionalViewAsType(source, R.id.tv_path_station, "field 'tvPathStation'", TextItemViewLeft.class);
        target.fragmentDatePlan = Utils.findOptionalViewAsType(source, R.id.fragment_date_plan, "field 'fragmentDatePlan'", FrameLayout.class);
        // The last lookup. Every field set here has a matching null assignment in unbind.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * Runs the teardown in a fixed order: check, clear target, null fields, then detach listeners.
     * Subclasses overriding it must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        EditInspectionPlanFragment target = this.target;
        // Copying target to a local first lets the method keep using it after this.target is
        // nulled to mark the bindings as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the view tree, so views from a
        // destroyed layout are not kept reachable through the fragment.
        target.tvPathName = null;
        target.tvPathArea = null;
        target.linearPathCreaterEidt = null;
        target.fragmentPathDetails = null;
        target.fragmentMap = null;
        target.tvExeTeam = null;
        target.tvExeUser = null;
        target.tvCreateUser = null;
        target.tvCreateDate = null;
        target.tvCreateWorkOrder = null;
        target.tvDelete = null;
        target.tvCancle = null;
        target.tvSave = null;
        target.linearLayoutFoot = null;
        target.errorView = null;
        target.loadingView = null;
        target.listPathCreaterInfo = null;
        target.tcCreateTime = null;
        target.tvPathStation = null;
        target.fragmentDatePlan = null;
        target.toolbar = null;

        // Each listener captures target. Removing it, then forgetting the view, breaks the link
        // from the view back to the fragment. The null check skips views the layout never had.
        if (view2131298406 != null) {
            view2131298406.setOnClickListener(null);
            view2131298406 = null;
        }
        if (view2131298299 != null) {
            view2131298299.setOnClickListener(null);
            view2131298299 = null;
        }
        if (view2131298300 != null) {
            view2131298300.setOnClickListener(null);
            view2131298300 = null;
        }
        if (view2131298232 != null) {
            view2131298232.setOnClickListener(null);
            view2131298232 = null;
        }
        if (view2131298230 != null) {
            view2131298230.setOnClickListener(null);
            view2131298230 = null;
        }
        if (view2131298233 != null) {
            view2131298233.setOnClickListener(null);
            view2131298233 = null;
        }
        if (view2131298262 != null) {
            view2131298262.setOnClickListener(null);
            view2131298262 = null;
        }
        if (view2131298452 != null) {
            view2131298452.setOnClickListener(null);
            view2131298452 = null;
        }
        // The final detach covers tc_create_time, which shares the clickCreateDate handler but has
        // its own kept view and so is cleared separately.
        if (view2131298014 != null) {
            view2131298014.setOnClickListener(null);
            view2131298014 = null;
        }
    }
}
