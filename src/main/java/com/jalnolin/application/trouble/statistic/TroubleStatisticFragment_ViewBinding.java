/*
 * Connects each view field of TroubleStatisticFragment to the view with the matching resource id
 * inside a given root view, and later sets them all back to null. The constructor stores the
 * fragment and fills every field through Utils.findOptionalViewAsType, so an id that is missing
 * from the inflated layout leaves its field null instead of stopping the bind. unbind releases the
 * same fields, and the stored target reference records whether the binding is still active. The
 * two methods therefore form a pair: construct once after the layout exists, then unbind once when
 * those views should no longer be held.
 */
package com.jalnolin.application.trouble.statistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.MarqueeTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;

public class TroubleStatisticFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; non-null while bound, set to null by unbind so a second
   * unbind can be detected.
   */
  private TroubleStatisticFragment target;

  /**
   * Must run on the UI thread after the fragment's layout is inflated, with source as the root to
   * search; every lookup below is scoped to that root.
   */
  @UiThread
  public TroubleStatisticFragment_ViewBinding(TroubleStatisticFragment target, View source) {
    this.target = target;

    // Each lookup passes a field description that ButterKnife places in its error message if the
    // found view cannot be cast to the requested class; an absent id simply yields null, so
    // callers must null-check fields whose views a layout variant may omit.
    target.tvStation = Utils.findOptionalViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvNoSolveProblems = Utils.findOptionalViewAsType(source, R.id.tv_no_solve_problems, "field 'tvNoSolveProblems'", TextView.class);
    target.tvStationCount = Utils.findOptionalViewAsType(source, R.id.tv_station_count, "field 'tvStationCount'", TextView.class);
    target.llStationList = Utils.findOptionalViewAsType(source, R.id.ll_station_list, "field 'llStationList'", LinearLayout.class);
    target.tite1 = Utils.findOptionalViewAsType(source, R.id.tite1, "field 'tite1'", TextView.class);
    // The view under rl_rank_title is requested as a LinearLayout, so switching that id to another
    // container type in the layout would fail this cast at bind time.
    target.rlRankTitle = Utils.findOptionalViewAsType(source, R.id.rl_rank_title, "field 'rlRankTitle'", LinearLayout.class);
    target.rbUnSolveBar = Utils.findOptionalViewAsType(source, R.id.rb_unsolve_bar, "field 'rbUnSolveBar'", RadioButton.class);
    target.rbTotalBar = Utils.findOptionalViewAsType(source, R.id.rb_total_bar, "field 'rbTotalBar'", RadioButton.class);
    target.rankRadiobutton = Utils.findOptionalViewAsType(source, R.id.rank_radiobutton, "field 'rankRadiobutton'", RadioGroup.class);
    target.ivLastBar = Utils.findOptionalViewAsType(source, R.id.iv_last_bar, "field 'ivLastBar'", ImageView.class);
    target.tvDateBar = Utils.findOptionalViewAsType(source, R.id.tv_date_bar, "field 'tvDateBar'", TextView.class);
    target.ivNextBar = Utils.findOptionalViewAsType(source, R.id.iv_next_bar, "field 'ivNextBar'", ImageView.class);
    target.llBarDate = Utils.findOptionalViewAsType(source, R.id.ll_bar_date, "field 'llBarDate'", LinearLayout.class);
    target.barNumber = Utils.findOptionalViewAsType(source, R.id.bar_number, "field 'barNumber'", TextView.class);
    target.progressBarBar = Utils.findOptionalViewAsType(source, R.id.progress_bar_bar, "field 'progressBarBar'", ProgressBar.class);
    target.barchart = Utils.findOptionalViewAsType(source, R.id.barchart, "field 'barchart'", BarChart.class);
    target.frameBar = Utils.findOptionalViewAsType(source, R.id.frame_bar, "field 'frameBar'", FrameLayout.class);
    target.ivLastCombine = Utils.findOptionalViewAsType(source, R.id.iv_last_combine, "field 'ivLastCombine'", ImageView.class);
    target.tvDateCombine = Utils.findOptionalViewAsType(source, R.id.tv_date_combine, "field 'tvDateCombine'", TextView.class);
    target.ivNextCombine = Utils.findOptionalViewAsType(source, R.id.iv_next_combine, "field 'ivNextCombine'", ImageView.class);
    target.progressRecyle = Utils.findOptionalViewAsType(source, R.id.progress_recyle, "field 'progressRecyle'", ProgressBar.class);
    // The RecyclerView lives under the generic id recycler_view; if two included layouts reuse
    // that id, the lookup returns the first match in the tree.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ivLastLinebar = Utils.findOptionalViewAsType(source, R.id.iv_last_linebar, "field 'ivLastLinebar'", ImageView.class);
    target.tvDateLineBar = Utils.findOptionalViewAsType(source, R.id.tv_date_linebar, "field 'tvDateLineBar'", TextView.class);
    target.ivNextLinebar = Utils.findOptionalViewAsType(source, R.id.iv_next_linebar, "field 'ivNextLinebar'", ImageView.class);
    target.lineDate = Utils.findOptionalViewAsType(source, R.id.line_date, "field 'lineDate'", TextView.class);
    target.errorView = Utils.findOptionalViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findOptionalViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.combineChart = Utils.findOptionalViewAsType(source, R.id.combineChart, "field 'combineChart'", CombinedChart.class);
    target.tvDiscover = Utils.findOptionalViewAsType(source, R.id.tv_discover, "field 'tvDiscover'", TextView.class);
    target.tvSolve = Utils.findOptionalViewAsType(source, R.id.tv_solve, "field 'tvSolve'", TextView.class);
    target.tvTotalEliminatingRatio = Utils.findOptionalViewAsType(source, R.id.tv_total_eliminating_ratio, "field 'tvTotalEliminatingRatio'", TextView.class);
    target.ivLastPiechartEq = Utils.findOptionalViewAsType(source, R.id.iv_last_piechart_eq, "field 'ivLastPiechartEq'", ImageView.class);
    target.tvDatePiechartEq = Utils.findOptionalViewAsType(source, R.id.tv_date_piechart_eq, "field 'tvDatePiechartEq'", TextView.class);
    target.ivNextPiechartEq = Utils.findOptionalViewAsType(source, R.id.iv_next_piechart_eq, "field 'ivNextPiechartEq'", ImageView.class);
    target.defectPiechartEq = Utils.findOptionalViewAsType(source, R.id.defect_piechart_eq, "field 'defectPiechartEq'", PieChart.class);
    target.progressBarPieEq = Utils.findOptionalViewAsType(source, R.id.progress_bar_pie_eq, "field 'progressBarPieEq'", ProgressBar.class);
    target.tvPieErrorEq = Utils.findOptionalViewAsType(source, R.id.tv_pie_error_eq, "field 'tvPieErrorEq'", TextView.class);
    // MarqueeTextView is a TextView subclass from the common widget package, so the XML element
    // for this id must be that class or a subclass of it.
    target.tvSourceEqMax = Utils.findOptionalViewAsType(source, R.id.tv_source_eq_max, "field 'tvSourceEqMax'", MarqueeTextView.class);
    target.ivLastPiechartSource = Utils.findOptionalViewAsType(source, R.id.iv_last_piechart_source, "field 'ivLastPiechartSource'", ImageView.class);
    // The field name and the id differ here: tvDatePiechart is bound to tv_date_piechart_source,
    // so a rename on either side must keep this pairing.
    target.tvDatePiechart = Utils.findOptionalViewAsType(source, R.id.tv_date_piechart_source, "field 'tvDatePiechart'", TextView.class);
    target.ivNextPiechartSource = Utils.findOptionalViewAsType(source, R.id.iv_next_piechart_source, "field 'ivNextPiechartSource'", ImageView.class);
    target.piechartSource = Utils.findOptionalViewAsType(source, R.id.piechart_source, "field 'piechartSource'", PieChart.class);
    target.progressBarPie = Utils.findOptionalViewAsType(source, R.id.progress_bar_pie, "field 'progressBarPie'", ProgressBar.class);
    target.tvPieError = Utils.findOptionalViewAsType(source, R.id.tv_pie_error, "field 'tvPieError'", TextView.class);
    target.tvSourceMax = Utils.findOptionalViewAsType(source, R.id.tv_source_max, "field 'tvSourceMax'", MarqueeTextView.class);
  }

  /**
   * Callers overriding this must call super, as the CallSuper annotation requires, so that the
   * fields below are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first while the fields of the fragment are
    // still reachable through the copy.
    TroubleStatisticFragment target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, so the views can
    // be collected after the view is destroyed; the fragment must not touch these fields again
    // until a new binding is created.
    target.tvStation = null;
    target.tvNoSolveProblems = null;
    target.tvStationCount = null;
    target.llStationList = null;
    target.tite1 = null;
    target.rlRankTitle = null;
    target.rbUnSolveBar = null;
    target.rbTotalBar = null;
    target.rankRadiobutton = null;
    target.ivLastBar = null;
    target.tvDateBar = null;
    target.ivNextBar = null;
    target.llBarDate = null;
    target.barNumber = null;
    target.progressBarBar = null;
    target.barchart = null;
    target.frameBar = null;
    target.ivLastCombine = null;
    target.tvDateCombine = null;
    target.ivNextCombine = null;
    target.progressRecyle = null;
    target.mRecyclerView = null;
    target.ivLastLinebar = null;
    target.tvDateLineBar = null;
    target.ivNextLinebar = null;
    target.lineDate = null;
    target.errorView = null;
    target.loadingView = null;
    target.combineChart = null;
    target.tvDiscover = null;
    target.tvSolve = null;
    target.tvTotalEliminatingRatio = null;
    target.ivLastPiechartEq = null;
    target.tvDatePiechartEq = null;
    target.ivNextPiechartEq = null;
    target.defectPiechartEq = null;
    target.progressBarPieEq = null;
    target.tvPieErrorEq = null;
    target.tvSourceEqMax = null;
    target.ivLastPiechartSource = null;
    target.tvDatePiechart = null;
    target.ivNextPiechartSource = null;
    target.piechartSource = null;
    target.progressBarPie = null;
    target.tvPieError = null;
    target.tvSourceMax = null;
  }
}
