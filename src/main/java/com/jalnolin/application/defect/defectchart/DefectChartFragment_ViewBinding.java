/*
 * Connects the views of the defect chart layout to fields of a DefectChartFragment and routes
 * their clicks to its methods, then undoes both. The constructor looks up each id in the given
 * root view and casts the result to the field's type. For clickable views it also keeps the view
 * in a private field and attaches a debounced listener that calls showStation, onClick,
 * barRadioClick or lineBarDate on the fragment. unbind is meant to run once after the constructor:
 * it nulls every fragment field the constructor set, detaches each listener, and throws on a
 * second call.
 */
package com.jalnolin.application.defect.defectchart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;

public class DefectChartFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set in the constructor and cleared by unbind, which treats null here
     * as proof of an earlier call.
     */
    private DefectChartFragment target;

    /**
     * Each of these holds a view that got a click listener, kept only so unbind can remove that
     * listener; it stays null when the id was not found in the layout.
     */
    private View tvStationListView;
    private View ivLastBarView;
    private View ivNextBarView;
    private View ivLastCombineView;
    private View ivNextCombineView;
    private View tvDiscoverView;
    private View tvSolveView;
    private View tvTotalEliminatingRatioView;
    private View ivLastPiechartView;
    private View ivNextPiechartView;
    private View rbUnSolveBarView;
    private View rbTotalBarView;
    private View ivLastLinebarView;
    private View ivNextLinebarView;
    private View ivLastPiechartEqView;
    private View ivNextPiechartEqView;

    /**
     * Marked for the UI thread because it reads and changes views of the source hierarchy. source
     * is the root searched for every id, and each lookup either fills a fragment field, wires a
     * click, or both.
     */
    @UiThread
    public DefectChartFragment_ViewBinding(final DefectChartFragment target, View source) {
        this.target = target;

        // Reused for each clickable lookup, so the same found view is both cast into the fragment
        // field and kept for its listener.
        View view;
        view = source.findViewById(R.id.tv_station_list);
        // The null check below means a layout without this id gets no listener and leaves
        // tvStationListView null, so unbind skips it.
        target.tvStationList = Utils.castView(view, R.id.tv_station_list, "field 'tvStationList'", TextView.class);
        if (view != null) {
            tvStationListView = view;
            // The anonymous listener captures target, so the view keeps a reference to the
            // fragment until unbind clears the listener.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // This is the only view routed to showStation; the other clickable views share
                    // onClick, barRadioClick or lineBarDate.
                    target.showStation(p0);
                }
            });
        }
        // Plain lookups with no listener; the quoted field name is passed only as a description
        // for error reporting.
        target.tvStationCount = Utils.findOptionalViewAsType(source, R.id.tv_station_count, "field 'tvStationCount'", TextView.class);
        target.tvNoSolveProblems = Utils.findOptionalViewAsType(source, R.id.tv_no_solve_problems, "field 'tvNoSolveProblems'", TextView.class);
        view = source.findViewById(R.id.iv_last_bar);
        // Arrow for the bar chart date; it shares onClick with ten other views, so onClick gets
        // the clicked view in p0 to tell them apart.
        target.ivLastBar = Utils.castView(view, R.id.iv_last_bar, "field 'ivLastBar'", ImageView.class);
        if (view != null) {
            ivLastBarView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.tvDateBar = Utils.findOptionalViewAsType(source, R.id.tv_date_bar, "field 'tvDateBar'", TextView.class);
        view = source.findViewById(R.id.iv_next_bar);
        target.ivNextBar = Utils.castView(view, R.id.iv_next_bar, "field 'ivNextBar'", ImageView.class);
        if (view != null) {
            ivNextBarView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.progressBarBar = Utils.findOptionalViewAsType(source, R.id.progress_bar_bar, "field 'progressBarBar'", ProgressBar.class);
        target.barChart = Utils.findOptionalViewAsType(source, R.id.barchart, "field 'barChart'", BarChart.class);
        // Same pattern for the combined chart arrows: the found view is cast into the field and,
        // if present, kept and wired to onClick.
        view = source.findViewById(R.id.iv_last_combine);
        target.ivLastCombine = Utils.castView(view, R.id.iv_last_combine, "field 'ivLastCombine'", ImageView.class);
        if (view != null) {
            ivLastCombineView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.tvDateCombine = Utils.findOptionalViewAsType(source, R.id.tv_date_combine, "field 'tvDateCombine'", TextView.class);
        view = source.findViewById(R.id.iv_next_combine);
        target.ivNextCombine = Utils.castView(view, R.id.iv_next_combine, "field 'ivNextCombine'", ImageView.class);
        if (view != null) {
            ivNextCombineView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.errorView = Utils.findOptionalViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
        target.loadingView = Utils.findOptionalViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
        // These three text views are also clickable through onClick, and each is kept in its own
        // private field for unbind.
        view = source.findViewById(R.id.tv_discover);
        target.tvDiscover = Utils.castView(view, R.id.tv_discover, "field 'tvDiscover'", TextView.class);
        if (view != null) {
            tvDiscoverView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_solve);
        target.tvSolve = Utils.castView(view, R.id.tv_solve, "field 'tvSolve'", TextView.class);
        if (view != null) {
            tvSolveView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_total_eliminating_ratio);
        target.tvTotalEliminatingRatio = Utils.castView(view, R.id.tv_total_eliminating_ratio, "field 'tvTotalEliminatingRatio'", TextView.class);
        if (view != null) {
            tvTotalEliminatingRatioView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.iv_last_piechart);
        target.ivLastPiechart = Utils.castView(view, R.id.iv_last_piechart, "field 'ivLastPiechart'", ImageView.class);
        if (view != null) {
            ivLastPiechartView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.tvDatePiechart = Utils.findOptionalViewAsType(source, R.id.tv_date_piechart, "field 'tvDatePiechart'", TextView.class);
        view = source.findViewById(R.id.iv_next_piechart);
        target.ivNextPiechart = Utils.castView(view, R.id.iv_next_piechart, "field 'ivNextPiechart'", ImageView.class);
        if (view != null) {
            ivNextPiechartView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.progressBarPie = Utils.findOptionalViewAsType(source, R.id.progress_bar_pie, "field 'progressBarPie'", ProgressBar.class);
        target.progressBarPieEquip = Utils.findOptionalViewAsType(source, R.id.progress_bar_pie_eq, "field 'progressBarPieEquip'", ProgressBar.class);
        // The two pie charts each have their own chart, progress bar, error text and date fields,
        // and each of these fields needs its own null in unbind.
        target.pieChart = Utils.findOptionalViewAsType(source, R.id.defect_piechart, "field 'pieChart'", PieChart.class);
        target.pieChartEquip = Utils.findOptionalViewAsType(source, R.id.defect_piechart_eq, "field 'pieChartEquip'", PieChart.class);
        target.mFrameBar = Utils.findOptionalViewAsType(source, R.id.frame_bar, "field 'mFrameBar'", FrameLayout.class);
        // The radio group itself gets no listener; clicks are wired on its two buttons below.
        target.rankRadioButton = Utils.findOptionalViewAsType(source, R.id.rank_radiobutton, "field 'rankRadioButton'", RadioGroup.class);
        target.rlRankTitle = Utils.findOptionalViewAsType(source, R.id.rl_rank_title, "field 'rlRankTitle'", LinearLayout.class);
        view = source.findViewById(R.id.rb_unsolve_bar);
        // Click listeners on the buttons, rather than a change listener on the group, mean
        // barRadioClick runs on every accepted tap, including a tap on the button that is already
        // checked.
        target.rbUnSolveBar = Utils.castView(view, R.id.rb_unsolve_bar, "field 'rbUnSolveBar'", RadioButton.class);
        if (view != null) {
            rbUnSolveBarView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.barRadioClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.rb_total_bar);
        target.rbTotalBar = Utils.castView(view, R.id.rb_total_bar, "field 'rbTotalBar'", RadioButton.class);
        if (view != null) {
            rbTotalBarView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.barRadioClick(p0);
                }
            });
        }
        target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvPieError = Utils.findOptionalViewAsType(source, R.id.tv_pie_error, "field 'tvPieError'", TextView.class);
        target.tvPieErrorEquip = Utils.findOptionalViewAsType(source, R.id.tv_pie_error_eq, "field 'tvPieErrorEquip'", TextView.class);
        target.llBarDate = Utils.findOptionalViewAsType(source, R.id.ll_bar_date, "field 'llBarDate'", LinearLayout.class);
        target.progressRecyle = Utils.findOptionalViewAsType(source, R.id.progress_recyle, "field 'progressRecyle'", ProgressBar.class);
        target.tvDatePiechartEq = Utils.findOptionalViewAsType(source, R.id.tv_date_piechart_eq, "field 'tvDatePiechartEq'", TextView.class);
        target.flSearchView = Utils.findOptionalViewAsType(source, R.id.fl_searchView, "field " +
                "'flSearchView'", FrameLayout.class);
        target.lineDate = Utils.findOptionalViewAsType(source, R.id.line_date, "field 'lineDate'", TextView.class);
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPieEqMax = Utils.findOptionalViewAsType(source, R.id.tv_source_eq_max, "field 'tvPieEqMax'", TextView.class);
        target.tvPieMax = Utils.findOptionalViewAsType(source, R.id.tv_source_max, "field 'tvPieMax'", TextView.class);
        target.tvDateLineBar = Utils.findOptionalViewAsType(source, R.id.tv_date_linebar, "field 'tvDateLineBar'", TextView.class);
        view = source.findViewById(R.id.iv_last_linebar);
        // The arrows with ids iv_last_linebar and iv_next_linebar fill tvLastLineBar and
        // tvNextLineBar and both call lineBarDate, which tells them apart by p0.
        target.tvLastLineBar = Utils.castView(view, R.id.iv_last_linebar, "field 'tvLastLineBar'", ImageView.class);
        if (view != null) {
            ivLastLinebarView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.lineBarDate(p0);
                }
            });
        }
        view = source.findViewById(R.id.iv_next_linebar);
        target.tvNextLineBar = Utils.castView(view, R.id.iv_next_linebar, "field 'tvNextLineBar'", ImageView.class);
        if (view != null) {
            ivNextLinebarView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.lineBarDate(p0);
                }
            });
        }
        target.combineChart = Utils.findOptionalViewAsType(source, R.id.combineChart, "field 'combineChart'", CombinedChart.class);
        target.scrollView = Utils.findOptionalViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.defectBarNumber = Utils.findOptionalViewAsType(source, R.id.defect_bar_number, "field 'defectBarNumber'", TextView.class);
        target.llStationList = Utils.findOptionalViewAsType(source, R.id.ll_station_list, "field 'llStationList'", LinearLayout.class);
        target.relative_layout_rb = Utils.findOptionalViewAsType(source, R.id.relative_layout_rb, "field 'relative_layout_rb'", RelativeLayout.class);
        // The check box is bound with no listener in this class.
        target.cbOverDue = Utils.findOptionalViewAsType(source, R.id.cb_overdue, "field 'cbOverDue'", CheckBox.class);
        // The two equipment pie arrows are looked up only for their listeners; no fragment field
        // is assigned, so unbind only detaches them.
        view = source.findViewById(R.id.iv_last_piechart_eq);
        if (view != null) {
            ivLastPiechartEqView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.iv_next_piechart_eq);
        if (view != null) {
            ivNextPiechartEqView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    /**
     * CallSuper requires any overriding class to call this method; reading and nulling target
     * before anything else makes a second call fail fast with IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        DefectChartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each fragment field the constructor assigned, in the same order, so the fragment
        // keeps no references to views of a layout that is gone; the equipment pie arrows were
        // never assigned and so do not appear.
        target.tvStationList = null;
        target.tvStationCount = null;
        target.tvNoSolveProblems = null;
        target.ivLastBar = null;
        target.tvDateBar = null;
        target.ivNextBar = null;
        target.progressBarBar = null;
        target.barChart = null;
        target.ivLastCombine = null;
        target.tvDateCombine = null;
        target.ivNextCombine = null;
        target.errorView = null;
        target.loadingView = null;
        target.tvDiscover = null;
        target.tvSolve = null;
        target.tvTotalEliminatingRatio = null;
        target.ivLastPiechart = null;
        target.tvDatePiechart = null;
        target.ivNextPiechart = null;
        target.progressBarPie = null;
        target.progressBarPieEquip = null;
        target.pieChart = null;
        target.pieChartEquip = null;
        target.mFrameBar = null;
        target.rankRadioButton = null;
        target.rlRankTitle = null;
        target.rbUnSolveBar = null;
        target.rbTotalBar = null;
        target.mRecyclerView = null;
        target.tvPieError = null;
        target.tvPieErrorEquip = null;
        target.llBarDate = null;
        target.progressRecyle = null;
        target.tvDatePiechartEq = null;
        target.flSearchView = null;
        target.lineDate = null;
        target.toolbar = null;
        target.tvPieEqMax = null;
        target.tvPieMax = null;
        target.tvDateLineBar = null;
        target.tvLastLineBar = null;
        target.tvNextLineBar = null;
        target.combineChart = null;
        target.scrollView = null;
        target.defectBarNumber = null;
        target.llStationList = null;
        target.relative_layout_rb = null;
        target.cbOverDue = null;

        // Each kept view loses its listener before its reference is dropped, which breaks the
        // view-to-fragment link held through the captured target; the null checks skip ids that
        // were never found.
        if (tvStationListView != null) {
            tvStationListView.setOnClickListener(null);
            tvStationListView = null;
        }
        if (ivLastBarView != null) {
            ivLastBarView.setOnClickListener(null);
            ivLastBarView = null;
        }
        if (ivNextBarView != null) {
            ivNextBarView.setOnClickListener(null);
            ivNextBarView = null;
        }
        if (ivLastCombineView != null) {
            ivLastCombineView.setOnClickListener(null);
            ivLastCombineView = null;
        }
        if (ivNextCombineView != null) {
            ivNextCombineView.setOnClickListener(null);
            ivNextCombineView = null;
        }
        if (tvDiscoverView != null) {
            tvDiscoverView.setOnClickListener(null);
            tvDiscoverView = null;
        }
        if (tvSolveView != null) {
            tvSolveView.setOnClickListener(null);
            tvSolveView = null;
        }
        if (tvTotalEliminatingRatioView != null) {
            tvTotalEliminatingRatioView.setOnClickListener(null);
            tvTotalEliminatingRatioView = null;
        }
        if (ivLastPiechartView != null) {
            ivLastPiechartView.setOnClickListener(null);
            ivLastPiechartView = null;
        }
        if (ivNextPiechartView != null) {
            ivNextPiechartView.setOnClickListener(null);
            ivNextPiechartView = null;
        }
        if (rbUnSolveBarView != null) {
            rbUnSolveBarView.setOnClickListener(null);
            rbUnSolveBarView = null;
        }
        if (rbTotalBarView != null) {
            rbTotalBarView.setOnClickListener(null);
            rbTotalBarView = null;
        }
        if (ivLastLinebarView != null) {
            ivLastLinebarView.setOnClickListener(null);
            ivLastLinebarView = null;
        }
        if (ivNextLinebarView != null) {
            ivNextLinebarView.setOnClickListener(null);
            ivNextLinebarView = null;
        }
        if (ivLastPiechartEqView != null) {
            ivLastPiechartEqView.setOnClickListener(null);
            ivLastPiechartEqView = null;
        }
        // This and the view above exist only for this cleanup step, since no fragment field refers
        // to them.
        if (ivNextPiechartEqView != null) {
            ivNextPiechartEqView.setOnClickListener(null);
            ivNextPiechartEqView = null;
        }
    }
}
