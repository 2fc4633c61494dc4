/*
 * Binds a statistics fragment's fields to the views of its inflated layout and routes clicks from
 * eleven of those views to the fragment's handler methods. The constructor runs on the UI thread
 * with the fragment and its root view, and looks up each id once. Views that get a click listener
 * are also kept in the numbered fields so that unbind can detach them later. unbind reverses
 * everything: it drops the fragment reference, nulls every bound field and clears each stored
 * listener, and it may be called only once per binding. Any id the layout lacks simply leaves its
 * field null.
 */
package com.jalnolin.application.workorder.orderlist.workorderstatistics;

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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.MarqueeTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;

public class WorkOrderStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as its already-cleared flag.
   */
  private WorkOrderStatisticsFragment target;

  /**
   * Each numbered field keeps one view that received a click listener, solely so unbind can remove
   * that listener; a field stays null when its id was not found.
   */
  private View view2131298500;

  private View view2131297687;

  private View view2131297684;

  private View view2131297122;

  private View view2131297140;

  private View view2131297129;

  private View view2131297147;

  private View view2131297124;

  private View view2131297142;

  private View view2131297125;

  private View view2131297143;

  @UiThread
  public WorkOrderStatisticsFragment_ViewBinding(final WorkOrderStatisticsFragment target,
      View source) {
    // Stored first so that unbind can detect a repeated call and reach the fragment's fields.
    this.target = target;

    View view;
    // findViewById may return null, in which case castView yields null too and the listener block
    // below is skipped; a view of another type fails with a message naming the field.
    view = source.findViewById(R.id.tv_team_name);
    target.tvTeamName = Utils.castView(view, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    if (view != null) {
      view2131298500 = view;
      // The debouncing listener filters rapid repeated taps before doClick forwards the tapped
      // view to the fragment.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickTeam(p0);
        }
      });
    }
    // Optional lookups leave the field null instead of failing when the layout has no such id.
    target.tvTeamCount = Utils.findOptionalViewAsType(source, R.id.tv_team_count, "field 'tvTeamCount'", TextView.class);
    target.llStationList = Utils.findOptionalViewAsType(source, R.id.ll_station_list, "field 'llStationList'", LinearLayout.class);
    target.rlRankTitle = Utils.findOptionalViewAsType(source, R.id.rl_rank_title, "field 'rlRankTitle'", LinearLayout.class);
    // Both radio buttons share clickRadioButtom, so the fragment must tell them apart by the id of
    // the view it receives.
    view = source.findViewById(R.id.rb_wait_exe);
    target.rbWaitExe = Utils.castView(view, R.id.rb_wait_exe, "field 'rbWaitExe'", RadioButton.class);
    if (view != null) {
      view2131297687 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickRadioButtom(p0);
        }
      });
    }
    view = source.findViewById(R.id.rb_unfinish);
    target.rbUnfinish = Utils.castView(view, R.id.rb_unfinish, "field 'rbUnfinish'", RadioButton.class);
    if (view != null) {
      view2131297684 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickRadioButtom(p0);
        }
      });
    }
    target.rankRadiobutton = Utils.findOptionalViewAsType(source, R.id.rank_radiobutton, "field 'rankRadiobutton'", RadioGroup.class);
    // The previous and next arrows of the bar, list and status pie sections all feed clickImage,
    // six views in total, so that handler has to branch on the clicked view's id.
    view = source.findViewById(R.id.iv_last_bar);
    target.ivLastBar = Utils.castView(view, R.id.iv_last_bar, "field 'ivLastBar'", ImageView.class);
    if (view != null) {
      view2131297122 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickImage(p0);
        }
      });
    }
    target.tvDateBar = Utils.findOptionalViewAsType(source, R.id.tv_date_bar, "field 'tvDateBar'", TextView.class);
    view = source.findViewById(R.id.iv_next_bar);
    target.ivNextBar = Utils.castView(view, R.id.iv_next_bar, "field 'ivNextBar'", ImageView.class);
    if (view != null) {
      view2131297140 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickImage(p0);
        }
      });
    }
    target.llBarDate = Utils.findOptionalViewAsType(source, R.id.ll_bar_date, "field 'llBarDate'", LinearLayout.class);
    target.defectBarNumber = Utils.findOptionalViewAsType(source, R.id.defect_bar_number, "field 'defectBarNumber'", TextView.class);
    target.progressBarBar = Utils.findOptionalViewAsType(source, R.id.progress_bar_bar, "field 'progressBarBar'", ProgressBar.class);
    // The chart fields are typed as chart classes, so a layout element of another type under that
    // id would make this lookup fail.
    target.barChart = Utils.findOptionalViewAsType(source, R.id.barchart, "field 'barChart'", BarChart.class);
    target.frameBar = Utils.findOptionalViewAsType(source, R.id.frame_bar, "field 'frameBar'", FrameLayout.class);
    // The arrows of the today pie chart are bound as plain fields with no listener, so taps on
    // them reach no handler from this binding.
    target.ivLastPiechartToday = Utils.findOptionalViewAsType(source, R.id.iv_last_piechart_today, "field 'ivLastPiechartToday'", ImageView.class);
    target.tvDatePiechartToday = Utils.findOptionalViewAsType(source, R.id.tv_date_piechart_today, "field 'tvDatePiechartToday'", TextView.class);
    target.ivNextPiechartToday = Utils.findOptionalViewAsType(source, R.id.iv_next_piechart_today, "field 'ivNextPiechartToday'", ImageView.class);
    target.pieChartToday = Utils.findOptionalViewAsType(source, R.id.piechart_today, "field 'pieChartToday'", PieChart.class);
    target.progressBarPieToday = Utils.findOptionalViewAsType(source, R.id.progress_bar_pie_today, "field 'progressBarPieToday'", ProgressBar.class);
    target.tvPieErrorToday = Utils.findOptionalViewAsType(source, R.id.tv_pie_error_today, "field 'tvPieErrorToday'", TextView.class);
    target.tvPieToday = Utils.findOptionalViewAsType(source, R.id.tv_pie_today, "field 'tvPieToday'", MarqueeTextView.class);
    view = source.findViewById(R.id.iv_last_recyle);
    target.ivLastRecyle = Utils.castView(view, R.id.iv_last_recyle, "field 'ivLastRecyle'", ImageView.class);
    if (view != null) {
      view2131297129 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickImage(p0);
        }
      });
    }
    target.tvDateRecyle = Utils.findOptionalViewAsType(source, R.id.tv_date_recyle, "field 'tvDateRecyle'", TextView.class);
    view = source.findViewById(R.id.iv_next_recyle);
    target.ivNextRecyle = Utils.castView(view, R.id.iv_next_recyle, "field 'ivNextRecyle'", ImageView.class);
    if (view != null) {
      view2131297147 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickImage(p0);
        }
      });
    }
    target.progressRecyle = Utils.findOptionalViewAsType(source, R.id.progress_recyle, "field 'progressRecyle'", ProgressBar.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The line-bar arrows go to lineBarDate rather than clickImage.
    view = source.findViewById(R.id.iv_last_linebar);
    target.ivLastLinebar = Utils.castView(view, R.id.iv_last_linebar, "field 'ivLastLinebar'", ImageView.class);
    if (view != null) {
      view2131297124 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.lineBarDate(p0);
        }
      });
    }
    target.tvDateLinebar = Utils.findOptionalViewAsType(source, R.id.tv_date_linebar, "field 'tvDateLinebar'", TextView.class);
    view = source.findViewById(R.id.iv_next_linebar);
    target.ivNextLinebar = Utils.castView(view, R.id.iv_next_linebar, "field 'ivNextLinebar'", ImageView.class);
    if (view != null) {
      view2131297142 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.lineBarDate(p0);
        }
      });
    }
    target.combineChart = Utils.findOptionalViewAsType(source, R.id.combineChart, "field 'combineChart'", CombinedChart.class);
    target.tvDiscover = Utils.findOptionalViewAsType(source, R.id.tv_discover, "field 'tvDiscover'", TextView.class);
    target.tvSolve = Utils.findOptionalViewAsType(source, R.id.tv_solve, "field 'tvSolve'", TextView.class);
    target.tvTotalEliminatingRatio = Utils.findOptionalViewAsType(source, R.id.tv_total_eliminating_ratio, "field 'tvTotalEliminatingRatio'", TextView.class);
    target.tvOverFinishRatio = Utils.findOptionalViewAsType(source, R.id.tv_over_finish_ratio, "field 'tvOverFinishRatio'", TextView.class);
    view = source.findViewById(R.id.iv_last_piechart);
    target.ivLastPiechart = Utils.castView(view, R.id.iv_last_piechart, "field 'ivLastPiechart'", ImageView.class);
    if (view != null) {
      view2131297125 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickImage(p0);
        }
      });
    }
    target.tvDatePiechart = Utils.findOptionalViewAsType(source, R.id.tv_date_piechart, "field 'tvDatePiechart'", TextView.class);
    view = source.findViewById(R.id.iv_next_piechart);
    target.ivNextPiechart = Utils.castView(view, R.id.iv_next_piechart, "field 'ivNextPiechart'", ImageView.class);
    if (view != null) {
      view2131297143 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickImage(p0);
        }
      });
    }
    target.piechartStatus = Utils.findOptionalViewAsType(source, R.id.piechart_status, "field 'piechartStatus'", PieChart.class);
    target.progressCreaterPie = Utils.findOptionalViewAsType(source, R.id.progress_creater_pie, "field 'progressCreaterPie'", ProgressBar.class);
    target.tvPieError = Utils.findOptionalViewAsType(source, R.id.tv_pie_error, "field 'tvPieError'", TextView.class);
    target.tvPieCreaterMax = Utils.findOptionalViewAsType(source, R.id.tv_pie_creater_max, "field 'tvPieCreaterMax'", MarqueeTextView.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.progress_combine = Utils.findOptionalViewAsType(source, R.id.progress_combine, "field 'progress_combine'", ProgressBar.class);
  }

  /**
   * Call this once when the fragment's views go away; a second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkOrderStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first releases this binding's hold on the fragment.
    this.target = null;

    // Nulling the fields stops the fragment from keeping destroyed views alive after its layout is
    // gone.
    target.tvTeamName = null;
    target.tvTeamCount = null;
    target.llStationList = null;
    target.rlRankTitle = null;
    target.rbWaitExe = null;
    target.rbUnfinish = null;
    target.rankRadiobutton = null;
    target.ivLastBar = null;
    target.tvDateBar = null;
    target.ivNextBar = null;
    target.llBarDate = null;
    target.defectBarNumber = null;
    target.progressBarBar = null;
    target.barChart = null;
    target.frameBar = null;
    target.ivLastPiechartToday = null;
    target.tvDatePiechartToday = null;
    target.ivNextPiechartToday = null;
    target.pieChartToday = null;
    target.progressBarPieToday = null;
    target.tvPieErrorToday = null;
    target.tvPieToday = null;
    target.ivLastRecyle = null;
    target.tvDateRecyle = null;
    target.ivNextRecyle = null;
    target.progressRecyle = null;
    target.mRecyclerView = null;
    target.ivLastLinebar = null;
    target.tvDateLinebar = null;
    target.ivNextLinebar = null;
    target.combineChart = null;
    target.tvDiscover = null;
    target.tvSolve = null;
    target.tvTotalEliminatingRatio = null;
    target.tvOverFinishRatio = null;
    target.ivLastPiechart = null;
    target.tvDatePiechart = null;
    target.ivNextPiechart = null;
    target.piechartStatus = null;
    target.progressCreaterPie = null;
    target.tvPieError = null;
    target.tvPieCreaterMax = null;
    target.scrollView = null;
    target.progress_combine = null;

    // Removing each listener drops the anonymous class, which holds the fragment; the null check
    // skips views that were never found.
    if (view2131298500 != null) {
      view2131298500.setOnClickListener(null);
      view2131298500 = null;
    }
    if (view2131297687 != null) {
      view2131297687.setOnClickListener(null);
      view2131297687 = null;
    }
    if (view2131297684 != null) {
      view2131297684.setOnClickListener(null);
      view2131297684 = null;
    }
    if (view2131297122 != null) {
      view2131297122.setOnClickListener(null);
      view2131297122 = null;
    }
    if (view2131297140 != null) {
      view2131297140.setOnClickListener(null);
      view2131297140 = null;
    }
    if (view2131297129 != null) {
      view2131297129.setOnClickListener(null);
      view2131297129 = null;
    }
    if (view2131297147 != null) {
      view2131297147.setOnClickListener(null);
      view2131297147 = null;
    }
    if (view2131297124 != null) {
      view2131297124.setOnClickListener(null);
      view2131297124 = null;
    }
    if (view2131297142 != null) {
      view2131297142.setOnClickListener(null);
      view2131297142 = null;
    }
    if (view2131297125 != null) {
      view2131297125.setOnClickListener(null);
      view2131297125 = null;
    }
    if (view2131297143 != null) {
      view2131297143.setOnClickListener(null);
      view2131297143 = null;
    }
  }
}
