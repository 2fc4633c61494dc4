/*
 * Wires the views of an inspection-statistics layout into the fields of an
 * InspectionStatisticFragmentKt and routes their clicks to the fragment's click methods. The
 * constructor looks up each id under the given source view, casts the result to the field's
 * declared type and assigns it. Each clickable view is also kept in a private field so that unbind
 * can later detach its listener. Every lookup is optional: an id absent from the layout leaves its
 * fragment field null and gets no listener. unbind clears the fragment's fields and then the
 * listeners, and it throws if called a second time.
 */
package com.jalnolin.application.inspections.statistic;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

/**
 * Binds one fragment instance to one inflated view tree; the binding object is single use, since
 * unbind both releases the fragment and marks the binding as spent.
 */
public final class InspectionStatisticFragmentKt_ViewBinding implements Unbinder {
    /**
     * The bound fragment, set by the constructor and nulled by unbind; a null value is how unbind
     * detects that it has already run.
     */
    private InspectionStatisticFragmentKt target;

    /**
     * Each of these holds the exact view that received a click listener, or stays null when its id
     * was missing from the layout, so unbind only detaches listeners that were really set.
     */
    private View ivLeftView;
    private View ivRightView;
    private View firstShouldInspectionStationView;
    private View firstAlreadyInspectionStationView;
    private View firstWaitInspectionStationView;
    private View firstForgetInspectionStationView;
    private View twoShouldInspectionDaysView;
    private View twoAlreadyInspectionDaysView;
    private View twoInspectionCheckinView;
    private View twoInspectionUnPlanView;
    private View threeFindDefectView;
    private View threeSolveDefectView;
    private View inspectionNumberView;
    private View inspectionStationView;
    private View inspectionOnlineView;

    /**
     * Must run on the main thread, after source has been inflated; fields that no listener depends
     * on use findOptionalViewAsType and simply stay null when absent.
     */
    @UiThread
    public InspectionStatisticFragmentKt_ViewBinding(final InspectionStatisticFragmentKt target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findViewById returns null for an id that is not in this layout; castView then passes the
        // null through, but a view of the wrong type makes it throw with the field name in the
        // message.
        view = source.findViewById(R.id.iv_left);
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // The null check keeps a missing arrow from crashing the binding; its tracking field stays
        // null, so unbind skips it too.
        if (view != null){
            ivLeftView = view;
            // DebouncingOnClickListener drops rapid repeated clicks. The listener captures the
            // constructor's target parameter rather than the field, so nulling this.target alone
            // would not stop clicks; that is why unbind also removes every listener.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.clickLeftMonth();
                }
            });
        }
        view = source.findViewById(R.id.iv_right);
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        if (view != null){
            ivRightView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.clickRightMonth();
                }
            });
        }
        target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // The four station tiles and the later day and defect tiles must be StatisticRadiusCorner
        // views in the layout, or castView throws while the fragment is being built.
        view = source.findViewById(R.id.first_should_inspection_station);
        target.firstShouldInspectionStation = Utils.castView(view, R.id.first_should_inspection_station, "field 'firstShouldInspectionStation'", StatisticRadiusCorner.class);
        if (view != null){
            firstShouldInspectionStationView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.clickShouldInspection();
                }
            });
        }
        view = source.findViewById(R.id.first_already_inspection_station);
        target.firstAlreadyInspectionStation = Utils.castView(view, R.id.first_already_inspection_station, "field 'firstAlreadyInspectionStation'", StatisticRadiusCorner.class);
        if (view != null){
            firstAlreadyInspectionStationView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.clickAlreadyInspection();
                }
            });
        }
        view = source.findViewById(R.id.first_wait_inspection_station);
        target.firstWaitInspectionStation = Utils.castView(view, R.id.first_wait_inspection_station, "field 'firstWaitInspectionStation'", StatisticRadiusCorner.class);
        if (view != null){
            firstWaitInspectionStationView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // Forwards to the fragment method exactly as it is spelled there; renaming
                    // that method means changing this call as well.
                    target.clickWaitInspecion();
                }
            });
        }
        view = source.findViewById(R.id.first_forget_inspection_station);
        target.firstForgetInspectionStation = Utils.castView(view, R.id.first_forget_inspection_station, "field 'firstForgetInspectionStation'", StatisticRadiusCorner.class);
        if (view != null){
            firstForgetInspectionStationView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.clickForget();
                }
            });
        }
        view = source.findViewById(R.id.two_should_inspection_days);
        target.twoShouldInspectionDays = Utils.castView(view, R.id.two_should_inspection_days, "field 'twoShouldInspectionDays'", StatisticRadiusCorner.class);
        if (view != null){
            twoShouldInspectionDaysView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.clickTwoShouldInspectionDays();
                }
            });
        }
        // The layout id is spelled two_alreay_inspection_days while the field is
        // twoAlreadyInspectionDays; both spellings must match their own declarations exactly.
        view = source.findViewById(R.id.two_alreay_inspection_days);
        target.twoAlreadyInspectionDays = Utils.castView(view, R.id.two_alreay_inspection_days, "field 'twoAlreadyInspectionDays'", StatisticRadiusCorner.class);
        if (view != null){
            twoAlreadyInspectionDaysView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.clickTwoAlreadyInspectionDays();
                }
            });
        }
        view = source.findViewById(R.id.two_inspection_checkin);
        target.twoInspectionCheckin = Utils.castView(view, R.id.two_inspection_checkin, "field 'twoInspectionCheckin'", StatisticRadiusCorner.class);
        if (view != null){
            twoInspectionCheckinView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.clickInspectionCheckin();
                }
            });
        }
        view = source.findViewById(R.id.two_inspection_unplan);
        target.twoInspectionUnPlan = Utils.castView(view, R.id.two_inspection_unplan, "field 'twoInspectionUnPlan'", StatisticRadiusCorner.class);
        if (view != null){
            twoInspectionUnPlanView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.clickUnPlan();
                }
            });
        }
        // The two defect tiles follow the same pattern as the tiles above: optional lookup, cast
        // to StatisticRadiusCorner, then a debounced listener only when the view exists.
        view = source.findViewById(R.id.three_find_defect);
        target.threeFindDefect = Utils.castView(view, R.id.three_find_defect, "field 'threeFindDefect'", StatisticRadiusCorner.class);
        if (view != null){
            threeFindDefectView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.clickThreeFindDefect();
                }
            });
        }
        view = source.findViewById(R.id.three_solve_defect);
        target.threeSolveDefect = Utils.castView(view, R.id.three_solve_defect, "field 'threeSolveDefect'", StatisticRadiusCorner.class);
        if (view != null){
            threeSolveDefectView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.clickThreeSolveDefect();
                }
            });
        }
        // tvToday is display only: it gets no listener and therefore no tracking field.
        target.tvToday = Utils.findOptionalViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
        // The three "today" figures are StatisticToday views, and a tap on each is forwarded to
        // its own fragment handler.
        view = source.findViewById(R.id.inspection_number);
        target.inspectionNumber = Utils.castView(view, R.id.inspection_number, "field 'inspectionNumber'", StatisticToday.class);
        if (view!=null){
            inspectionNumberView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.clickInspectionNumber();
                }
            });
        }
        view = source.findViewById(R.id.inspection_station);
        target.inspectionStation = Utils.castView(view, R.id.inspection_station, "field 'inspectionStation'", StatisticToday.class);
        if (view != null){
            inspectionStationView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.clickInspectionStation();
                }
            });
        }
        view = source.findViewById(R.id.inspection_online);
        target.inspectionOnline = Utils.castView(view, R.id.inspection_online, "field 'inspectionOnline'", StatisticToday.class);
        if (view != null){
            inspectionOnlineView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.clickInspectionOnline();
                }
            });
        }
        // The toolbar id is spelled toobar; the lookup is optional and sets no listener, so unbind
        // only needs to null the field.
        target.mToolBar = Utils.findOptionalViewAsType(source, R.id.toobar, "field 'mToolBar'", Toolbar.class);
    }

    /**
     * Releases the view references held by the fragment and detaches every listener that the
     * constructor installed, so the view tree no longer reaches the fragment through this binding.
     */
    @Override
    public void unbind() {
        InspectionStatisticFragmentKt target = this.target;
        // A second unbind finds target already null and fails loudly instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so even if a later step fails, a repeat call
        // is still rejected.
        this.target = null;

        // Every view field that the constructor assigned is nulled here, including the four
        // optional text and toolbar fields; a field added to the constructor needs a matching line
        // in this list.
        target.tvTitle = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.tvDate = null;
        target.firstShouldInspectionStation = null;
        target.firstAlreadyInspectionStation = null;
        target.firstWaitInspectionStation = null;
        target.firstForgetInspectionStation = null;
        target.twoShouldInspectionDays = null;
        target.twoAlreadyInspectionDays = null;
        target.twoInspectionCheckin = null;
        target.twoInspectionUnPlan = null;
        target.threeFindDefect = null;
        target.threeSolveDefect = null;
        target.tvToday = null;
        target.inspectionNumber = null;
        target.inspectionStation = null;
        target.inspectionOnline = null;
        target.mToolBar = null;

        // Only views that actually got a listener are touched; each one is set back to null
        // afterwards, which leaves the binding holding no views.
        if (ivLeftView!=null){
            ivLeftView.setOnClickListener(null);
            ivLeftView = null;
        }
        if (ivRightView!=null){
            ivRightView.setOnClickListener(null);
            ivRightView = null;
        }
        if (firstShouldInspectionStationView!=null){
            firstShouldInspectionStationView.setOnClickListener(null);
            firstShouldInspectionStationView = null;
        }
        if (firstAlreadyInspectionStationView!=null){
            firstAlreadyInspectionStationView.setOnClickListener(null);
            firstAlreadyInspectionStationView = null;
        }
        if (firstWaitInspectionStationView!=null){
            firstWaitInspectionStationView.setOnClickListener(null);
            firstWaitInspectionStationView = null;
        }
        if (firstForgetInspectionStationView!=null){
            firstForgetInspectionStationView.setOnClickListener(null);
            firstForgetInspectionStationView = null;
        }
        if (twoShouldInspectionDaysView!=null){
            twoShouldInspectionDaysView.setOnClickListener(null);
            twoShouldInspectionDaysView = null;
        }
        if (twoAlreadyInspectionDaysView!=null){
            twoAlreadyInspectionDaysView.setOnClickListener(null);
            twoAlreadyInspectionDaysView = null;
        }
        if (twoInspectionCheckinView!=null){
            twoInspectionCheckinView.setOnClickListener(null);
            twoInspectionCheckinView = null;
        }
        if (twoInspectionUnPlanView!=null){
            twoInspectionUnPlanView.setOnClickListener(null);
            twoInspectionUnPlanView = null;
        }
        if (threeFindDefectView!=null){
            threeFindDefectView.setOnClickListener(null);
            threeFindDefectView = null;
        }
        if (threeSolveDefectView!=null){
            threeSolveDefectView.setOnClickListener(null);
            threeSolveDefectView = null;
        }
        if (inspectionNumberView!=null){
            inspectionNumberView.setOnClickListener(null);
            inspectionNumberView = null;
        }
        if (inspectionStationView!=null){
            inspectionStationView.setOnClickListener(null);
            inspectionStationView = null;
        }
        if (inspectionOnlineView!=null){
            inspectionOnlineView.setOnClickListener(null);
            inspectionOnlineView = null;
        }
    }
}
