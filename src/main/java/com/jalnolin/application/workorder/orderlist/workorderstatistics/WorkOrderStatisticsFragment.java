/*
 * Shows work order statistics in five parts: a per-team bar ranking, a combined monthly bar and
 * line chart, two pie charts and a grid of summary figures. The presenter owns a
 * WorkOrderStatisticsBean that holds the time windows (epoch seconds) and the loaded lists. The
 * fragment writes window bounds into that bean, asks the presenter to load, and receives the
 * results through the WorkOrderStatisticsView callbacks such as setData, setBarData, setCommbine
 * and setPieTask. Chart setup in onViewCreated must run before any of those callbacks, because
 * they reuse the axes captured there. Tapping a slice or bar opens WorkOrderScreenListActivity
 * filtered by team, window and show_mode.
 */
package com.jalnolin.application.workorder.orderlist.workorderstatistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.defect.defectchart.CustomBarXAxisRender;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.common.data.workorder.WorkOrderRequest;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.MarqueeTextView;
import com.jalnolin.common.widget.decorator.DividerGridItemDecorations;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.listener.OnDrawLineChartTouchListener;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.shjl.android.client.common.DateUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Mosby LCE fragment whose content view is a SwipeRefreshLayout. It implements the view interface
 * the presenter pushes results into, and it serves as its own pull-to-refresh listener.
 */
public class WorkOrderStatisticsFragment extends MvpLceFragment<SwipeRefreshLayout, WorkOrderStatisticsBean, WorkOrderStatisticsView, WorkOrderStatisticsPresenter>
        implements WorkOrderStatisticsView, SwipeRefreshLayout.OnRefreshListener {
    private static final Logger mLogger = Logger.getLogger(WorkOrderStatisticsFragment.class);
    @Nullable
    @BindView(R.id.tv_pie_creater_max)
    MarqueeTextView tvPieCreaterMax;
    @Nullable
    @BindView(R.id.tv_pie_error)
    TextView tvPieError;
    @Nullable
    @BindView(R.id.progress_creater_pie)
    ProgressBar progressCreaterPie;
    @Nullable
    @BindView(R.id.tv_pie_error_today)
    TextView tvPieErrorToday;
    @Nullable
    @BindView(R.id.progress_bar_pie_today)
    ProgressBar progressBarPieToday;
    @Nullable
    @BindView(R.id.progress_combine)
    ProgressBar progress_combine;
    @Nullable
    @BindView(R.id.progress_recyle)
    ProgressBar progressRecyle;
    @Nullable
    @BindView(R.id.progress_bar_bar)
    ProgressBar progressBarBar;
    @Nullable
    @BindView(R.id.tv_total_eliminating_ratio)
    TextView tvTotalEliminatingRatio;
    @Nullable
    @BindView(R.id.tv_over_finish_ratio)
    TextView tvOverFinishRatio;
    @Nullable
    @BindView(R.id.rl_rank_title)
    LinearLayout rlRankTitle;
    @Nullable
    @BindView(R.id.rank_radiobutton)
    RadioGroup rankRadiobutton;
    @Nullable
    @BindView(R.id.ll_bar_date)
    LinearLayout llBarDate;
    @Nullable
    @BindView(R.id.iv_last_bar)
    ImageView ivLastBar;
    @Nullable
    @BindView(R.id.tv_date_bar)
    TextView tvDateBar;
    @Nullable
    @BindView(R.id.iv_next_bar)
    ImageView ivNextBar;
    @Nullable
    @BindView(R.id.rb_wait_exe)
    RadioButton rbWaitExe;
    @Nullable
    @BindView(R.id.rb_unfinish)
    RadioButton rbUnfinish;
    @Nullable
    @BindView(R.id.iv_last_linebar)
    ImageView ivLastLinebar;
    @Nullable
    @BindView(R.id.tv_date_linebar)
    TextView tvDateLinebar;
    @Nullable
    @BindView(R.id.iv_next_linebar)
    ImageView ivNextLinebar;
    @Nullable
    @BindView(R.id.iv_last_piechart)
    ImageView ivLastPiechart;
    @Nullable
    @BindView(R.id.tv_date_piechart)
    TextView tvDatePiechart;
    @Nullable
    @BindView(R.id.iv_next_piechart)
    ImageView ivNextPiechart;
    @Nullable
    @BindView(R.id.iv_last_recyle)
    ImageView ivLastRecyle;
    @Nullable
    @BindView(R.id.tv_date_recyle)
    TextView tvDateRecyle;
    @Nullable
    @BindView(R.id.iv_next_recyle)
    ImageView ivNextRecyle;
    @Nullable
    @BindView(R.id.defect_bar_number)
    TextView defectBarNumber;
    @Nullable
    @BindView(R.id.barchart)
    BarChart barChart;
    @Nullable
    @BindView(R.id.combineChart)
    CombinedChart combineChart;
    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Nullable
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @Nullable
    @BindView(R.id.tv_pie_today)
    MarqueeTextView tvPieToday;
    @Nullable
    @BindView(R.id.tv_solve)
    TextView tvSolve;
    @Nullable
    @BindView(R.id.tv_discover)
    TextView tvDiscover;
    @Nullable
    @BindView(R.id.piechart_status)
    PieChart piechartStatus;
    @Nullable
    @BindView(R.id.piechart_today)
    PieChart pieChartToday;
    @Nullable
    @BindView(R.id.ll_station_list)
    LinearLayout llStationList;
    @Nullable
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @Nullable
    @BindView(R.id.tv_team_count)
    TextView tvTeamCount;
    @Nullable
    @BindView(R.id.iv_next_piechart_today)
    ImageView ivNextPiechartToday;
    @Nullable
    @BindView(R.id.tv_date_piechart_today)
    TextView tvDatePiechartToday;
    @Nullable
    @BindView(R.id.iv_last_piechart_today)
    ImageView ivLastPiechartToday;
    @Nullable
    @BindView(R.id.frame_bar)
    FrameLayout frameBar;
    // one day in milliseconds
    public long timeUnit = 24 * 3600 * 1000;
    /**
     * Maps the label of a today-pie slice, which is the status text plus its count, to the status
     * code sent with the "status" extra when that slice is tapped.
     */
    Map<String, Integer> todayPieMap = new HashMap<>();
    /**
     * Maps each task-type pie label, such as the name plus "(count)", to the task type number 1 to
     * 5 that setPieTask assigned; the slice tap handler looks up the tapped label here.
     */
    Map<String, Integer> taskTypePieMap = new HashMap<>();
    /**
     * Captured in settingCommbine; setCommbine sets its range and label formatter on each update,
     * so settingCommbine must run first.
     */
    private XAxis combineXAxis;
    /**
     * Captured in settingBar and reconfigured by setBarData for every new ranking list.
     */
    private XAxis xAxisBarChart;
    /**
     * Built in onViewCreated with grouping and no fraction digits. It formats the percentages on
     * the combined chart's right axis and in the marker.
     */
    private DecimalFormat decimalFormat;
    /**
     * Year of the overdue ranking window, stepped by the bar arrows; the window runs from January
     * 1 of this year to January 1 of the next.
     */
    private int barDateNumber;

    /**
     * Year shown by the combined chart. setCommbine and the marker also read it to drop months
     * after the current one when it equals the current year.
     */
    private int linBarDateNumber;
    /**
     * Month of the summary grid, encoded as year*100 + month (1-based). For month 3 of year Y it
     * holds Y*100+3; /100 gives back Y and %100-1 gives the Calendar month index 2.
     */
    private int lineDateNumber;
    /**
     * Month of the task-type pie, in the same year*100 + month encoding as lineDateNumber.
     */
    private int pieDateNumber;
    private int pieEqDateNumber;
    /**
     * The last lists given to setCommbine, kept so the marker can show creation, finish and ratio
     * figures for the highlighted month.
     */
    private List<WorkOrderRequest.StatisticsRankByStatus> createCombineList, finishCombineList, finishRatioCombineList, overDueCombineList;
    private WorkOrderRequest.StatisticsByTask pieTaskCreater;
    private WorkOrderRequest.StatisticsByStatus pieTodayList;
    /**
     * Raw screen position of the last ACTION_DOWN on the bar chart; compared with the ACTION_UP
     * position to tell a tap from a drag.
     */
    private float rawX, rawY;
    /**
     * Written by the bar chart touch listener and read by its value-selected listener. It is true
     * only while an ACTION_UP that stayed within 5px of its ACTION_DOWN is being handled.
     */
    private boolean isClick = false;
    private StatisticKindAdapter statisticKindAdapter;
    /**
     * Rows behind the bar chart, indexed by each bar's x value; setBarData replaces null with an
     * empty list, so the tap handler can call isEmpty on it.
     */
    private List<WorkOrderRequest.StatisticsRankByTeam> mBarData;
    /**
     * Label sent as the "team_name" extra with pie taps; it starts as the literal shown and is
     * replaced by the name chosen in the team dialog.
     */
    private String teamName = "全部";

    public static Fragment newInstance() {
        return new WorkOrderStatisticsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain every view that later code uses without a null check: charts,
        // date rows, radio buttons and progress bars.
        View view = inflater.inflate(R.layout.work_order_statistics_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pattern "###,###,###" groups thousands and drops fractions, so 1234.6 formats as "1,235"
        // under the half-even rounding that DecimalFormat uses by default.
        decimalFormat = new DecimalFormat("###,###,###");
        // Content shows right away; the per-chart progress bars and the swipe spinner mark loading
        // instead of the LCE loading view.
        showLoading(false);
        contentView.setEnabled(true);
        contentView.setRefreshing(false);
        contentView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        contentView.setOnRefreshListener(this);
        // initView runs before any data arrives because setRecyleView calls the adapter it
        // creates, and the date numbers it sets are read by the arrow handlers.
        initView();
        // On Schedulers.immediate the subscriber runs synchronously on this thread, so all four
        // charts are set up before showRankStation and loadData run below.
        Observable.just("").observeOn(Schedulers.immediate()).subscribe(new SimpleSubscriber<String>(mLogger) {
            @Override
            public void onNext(String s) {
                settingBar();
                settingCommbine();
                settingPieToday();
                settingPie();
            }
        });
        showRankStation(View.VISIBLE);
        loadData(true);
    }

    /**
     * Sets up the task-type pie with percent values and a right-side legend. A tapped slice opens
     * the screened list in show_mode 4, limited to the current team and the pie's month window.
     */
    private void settingPie() {
        Utils.setChartDescription(piechartStatus);
        piechartStatus.setUsePercentValues(true);
        piechartStatus.setNoDataText(getString(R.string.chart_no_data));
        piechartStatus.setDragDecelerationFrictionCoef(0.98f);
        piechartStatus.setExtraOffsets(0, 5, 0, 5);
        piechartStatus.setTransparentCircleRadius(Utils.convertDpToPixel(80f, getContext()));
        piechartStatus.setDrawHoleEnabled(false);
        piechartStatus.setRotationAngle(45);
        piechartStatus.setRotationEnabled(true);
        piechartStatus.setHighlightPerTapEnabled(true);
        piechartStatus.getLegend().setEnabled(true);
        piechartStatus.getLegend().setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
        piechartStatus.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                PieEntry pieEntry = (PieEntry) e;
                Intent intent = new Intent(getContext(), WorkOrderScreenListActivity.class);
                intent.putExtra("team", presenter.getBean().team);
                intent.putExtra("team_name", teamName);
                intent.putExtra("start", presenter.getBean().pieStatusTimeStart);
                intent.putExtra("end", presenter.getBean().pieStatusTimeEnd);
                intent.putExtra("show_mode", 4);
                // The slice label is the map key, so this lookup finds the type only for labels
                // produced by the latest setPieTask; task_type is added only when the value is not
                // negative.
                Integer tasktype = taskTypePieMap.get(pieEntry.getLabel());
                if (tasktype >= 0) {
                    intent.putExtra("task_type", tasktype);
                }
                startActivityForResult(intent, RequestCodes.WORK_ORDER_STATISTICS);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * The argument is a visibility constant (VISIBLE or GONE) applied to the team ranking block.
     * The year row under it is shown only when the block is visible and the overdue option is
     * checked, because the pending ranking has no time window.
     */
    private void showRankStation(int gone) {
        llStationList.setVisibility(gone);
        rlRankTitle.setVisibility(gone);
        frameBar.setVisibility(gone);
        if (gone == View.VISIBLE && rbUnfinish.isChecked()) {
            llBarDate.setVisibility(View.VISIBLE);
        } else {
            llBarDate.setVisibility(View.GONE);
        }
        rankRadiobutton.setVisibility(gone);
    }

    /**
     * Sets up the today-status pie as a donut with a transparent hole and no legend. A tapped
     * slice opens the screened list in show_mode 3, limited to the today window and, when found,
     * the slice's status code.
     */
    private void settingPieToday() {
        Utils.setChartDescription(pieChartToday);
        pieChartToday.setUsePercentValues(true);
        pieChartToday.setNoDataText(getString(R.string.chart_no_data));
        pieChartToday.setDragDecelerationFrictionCoef(0.98f);
        pieChartToday.setExtraOffsets(0, 5, 0, 5);
        pieChartToday.setDrawHoleEnabled(true);
        pieChartToday.setHoleColor(Color.TRANSPARENT);
        pieChartToday.setTransparentCircleColor(Color.TRANSPARENT);
        pieChartToday.setTransparentCircleAlpha(50);
        // Hole radius 35 and transparent ring radius 45 are percentages of the pie radius, which
        // leaves a ring for the total count set as center text in setPieTodayData.
        pieChartToday.setHoleRadius(35f);
        pieChartToday.setTransparentCircleRadius(45f);
        pieChartToday.setRotationAngle(45);
        pieChartToday.setRotationEnabled(true);
        pieChartToday.setHighlightPerTapEnabled(true);
        pieChartToday.getLegend().setEnabled(false);
        pieChartToday.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                PieEntry pieEntry = (PieEntry) e;
                int y = (int) e.getY();
                // The entry's value is cast to int first; only a value of zero or more opens the
                // list.
                if (y >= 0) {
                    Intent intent = new Intent(getContext(), WorkOrderScreenListActivity.class);
                    intent.putExtra("team", presenter.getBean().team);
                    intent.putExtra("team_name", teamName);
                    intent.putExtra("start", presenter.getBean().pieTodayTimeStart);
                    intent.putExtra("end", presenter.getBean().pieTodayTimeEnd);
                    intent.putExtra("show_mode", 3);
                    Integer status = todayPieMap.get(pieEntry.getLabel());
                    if (status >= 0) {
                        // The status code travels as a String, unlike task_type in the other pie,
                        // which is an int extra.
                        intent.putExtra("status", "" + status);
                    }
                    startActivityForResult(intent, RequestCodes.WORK_ORDER_STATISTICS);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Configures the monthly chart: one x unit per month with centered labels, and integer labels
     * on the left axis. The right axis stays off until setCommbine enables it with its percent
     * formatter, and a MarkView shows the month's figures on highlight.
     */
    private void settingCommbine() {
        Utils.setChartDescription(combineChart);
        combineChart.setNoDataText(getString(R.string.chart_no_data));
        combineChart.setDrawGridBackground(false);
        combineChart.setDrawBarShadow(false);
        combineChart.setHighlightFullBarEnabled(false);
        combineChart.getLegend().setEnabled(false);
        combineXAxis = combineChart.getXAxis();
        combineXAxis.setGranularity(1f);
        combineXAxis.setCenterAxisLabels(true);
        combineXAxis.setDrawGridLines(false);
        combineXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Up to 12 labels fit one per month of a year.
        combineXAxis.setLabelCount(12);
        YAxis axisLeft = combineChart.getAxisLeft();
        axisLeft.setLabelCount(4);
        axisLeft.setGranularity(1f);
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) value);
            }

            public int getDecimalDigits() {
                return 0;
            }
        });
        axisLeft.setDrawGridLines(true);
        YAxis axisRight = combineChart.getAxisRight();
        axisRight.setLabelCount(4);
        axisRight.setEnabled(false);
        MarkView mv = new MarkView(getContext(), R.layout.work_order_marker);
        mv.setChartView(combineChart);
        combineChart.setMarker(mv);
    }

    /**
     * Called by a pager when the page becomes visible, possibly before the presenter exists; hence
     * the null check. The scroll is posted so it runs after pending layout, which returns the page
     * to the top on each visit.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (presenter != null && isVisibleToUser) {
            scrollView.post(new Runnable() {
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }
    }

    /**
     * Switches the team ranking between the pending list (rb_wait_exe) and the overdue list
     * (rb_unfinish). A list cached in the bean is drawn directly; an empty or missing one triggers
     * a load. Only the overdue view shows the year stepper.
     */
    @OnClick({R.id.rb_unfinish, R.id.rb_wait_exe})
    @Optional
    void clickRadioButtom(View view) {
        switch (view.getId()) {
            case R.id.rb_wait_exe:
                rbWaitExe.setChecked(true);
                llBarDate.setVisibility(View.GONE);
                if (presenter.getBean().waitExeBarList == null || presenter.getBean().waitExeBarList.isEmpty()) {
                    presenter.loadBarData(true);
                } else {
                    setBarData(presenter.getBean().waitExeBarList);
                }
                break;
            case R.id.rb_unfinish:
                rbUnfinish.setChecked(true);
                llBarDate.setVisibility(View.VISIBLE);
                if (presenter.getBean().overDueBarlist == null || presenter.getBean().overDueBarlist.isEmpty()) {
                    presenter.loadOverDueBarData(false);
                } else {
                    setBarData(presenter.getBean().overDueBarlist);
                }
                break;
        }
    }

    /**
     * Handles the previous and next arrows of three sections. The bar section steps by year. The
     * summary grid and the task pie step by month through lineDateNumber and pieDateNumber, then
     * hand the calendar to loadLineDate or loadPieDate. A forward step that would pass the present
     * shows a toast and loads nothing.
     */
    @OnClick({R.id.iv_last_piechart, R.id.iv_next_piechart, R.id.iv_last_recyle, R.id.iv_next_recyle, R.id.iv_last_bar, R.id.iv_next_bar})
    @Optional
    void clickImage(View view) {
        Calendar calendar = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.iv_last_bar:
                barDateNumber--;
                // Calendar.getInstance keeps the current milliseconds after set, so the division
                // by 1000 is what removes them from the second-based bounds.
                calendar.set(barDateNumber, 0, 1, 0, 0, 0);
                presenter.getBean().barTimeStart = calendar.getTimeInMillis() / 1000;
                calendar.set(barDateNumber + 1, 0, 1, 0, 0, 0);
                tvDateBar.setText(String.format(Locale.US, getString(R.string.defect_bar_date), barDateNumber));
                presenter.getBean().barTimeEnd = calendar.getTimeInMillis() / 1000;
                presenter.loadOverDueBarData(false);
                break;
            case R.id.iv_next_bar:
                // Forward stepping stops at the current year; otherwise the end bound is clamped
                // to now, so the window never reaches the future.
                if (barDateNumber == Calendar.getInstance().get(Calendar.YEAR)) {
                    Toast.makeText(getContext(), R.string.message_is_new, Toast.LENGTH_SHORT).show();
                } else {
                    barDateNumber++;
                    calendar.set(barDateNumber, 0, 1, 0, 0, 0);
                    presenter.getBean().barTimeStart = calendar.getTimeInMillis() / 1000;
                    calendar.set(barDateNumber + 1, 0, 1, 0, 0, 0);
                    tvDateBar.setText(String.format(Locale.US, getString(R.string.defect_bar_date), barDateNumber));
                    presenter.getBean().barTimeEnd = calendar.getTimeInMillis() / 1000;
                    if (presenter.getBean().barTimeEnd > Calendar.getInstance().getTimeInMillis() / 1000) {
                        presenter.getBean().barTimeEnd = Calendar.getInstance().getTimeInMillis() / 1000;
                    }
                    presenter.loadOverDueBarData(false);
                }
                break;
            case R.id.iv_last_recyle:
                // Goes to the 1st of the stored month, steps back 2 days into the previous month,
                // then resets to that month's 1st. The time of day is left as it is; loadLineDate
                // zeroes it.
                calendar.set(lineDateNumber / 100, lineDateNumber % 100 - 1, 1);
                calendar.setTimeInMillis(calendar.getTimeInMillis() - timeUnit * 2);
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                loadLineDate(calendar);
                break;
            case R.id.iv_next_recyle:
                calendar.set(lineDateNumber / 100, lineDateNumber % 100 - 1, 1);
                // Adding 33 days to the 1st always lands in the next month, because month lengths
                // are 28 to 31 days. For a 31-day month it lands on day 3 of the next; for a
                // 28-day month, on day 6.
                calendar.setTimeInMillis(calendar.getTimeInMillis() + timeUnit * 33);
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                // The 1st of the month after the current one is always later than now, so forward
                // stepping stops at the current month.
                if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                    Toast.makeText(getContext(), R.string.message_is_new, Toast.LENGTH_SHORT).show();
                } else {
                    loadLineDate(calendar);
                }
                break;
            case R.id.iv_last_piechart:
                calendar.set(pieDateNumber / 100, pieDateNumber % 100 - 1, 1);
                calendar.setTimeInMillis(calendar.getTimeInMillis() - timeUnit * 2);
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                loadPieDate(calendar);
                break;
            case R.id.iv_next_piechart:
                calendar.set(pieDateNumber / 100, pieDateNumber % 100 - 1, 1);
                calendar.setTimeInMillis(calendar.getTimeInMillis() + timeUnit * 33);
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                    Toast.makeText(getContext(), R.string.message_is_new, Toast.LENGTH_SHORT).show();
                } else {
                    loadPieDate(calendar);
                }
                break;
        }
    }

    /**
     * Turns a calendar in the target month into the task pie window, from 00:00:00 on the 1st to
     * 23:59:59 on the last day in epoch seconds. It then updates the label and pieDateNumber and
     * reloads the pie.
     */
    private void loadPieDate(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        presenter.getBean().pieStatusTimeStart = (calendar.getTimeInMillis() / 1000);
        // DateUtil.getMonthDays takes a 1-based month, hence the +1 on Calendar.MONTH.
        int days = DateUtil.getMonthDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), days);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        presenter.getBean().pieStatusTimeEnd = (calendar.getTimeInMillis() / 1000);
        tvDatePiechart.setText(String.format(Locale.US, "%04d年%02d月", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
        pieDateNumber = calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH) + 1;
        presenter.loadPieData(true);
    }

    /**
     * Like loadPieDate, but it also fills a yearly window for the grid. That window runs from
     * January 1 00:00:00 to December 31 23:59:59 of the same year and is clamped to now when it
     * would end in the future. Both windows are stored before loadRecyleData.
     */
    private void loadLineDate(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        presenter.getBean().recyleTimeStart = (calendar.getTimeInMillis() / 1000);
        int days = DateUtil.getMonthDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), days);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        presenter.getBean().recyleTimeEnd = (calendar.getTimeInMillis() / 1000);
        tvDateRecyle.setText(String.format(Locale.US, "%04d年%02d月", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
        lineDateNumber = calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH) + 1;
        // This runs after lineDateNumber is taken, because it moves the calendar to the start of
        // the year.
        calendar.set(calendar.get(Calendar.YEAR), 0, 1, 0, 0, 0);
        presenter.getBean().recyleYearStart = (calendar.getTimeInMillis() / 1000);
        calendar.set(calendar.get(Calendar.YEAR), 11, 31, 23, 59, 59);
        presenter.getBean().recyleYearEnd = (calendar.getTimeInMillis() / 1000);
        if (presenter.getBean().recyleYearEnd > Calendar.getInstance().getTimeInMillis() / 1000) {
            presenter.getBean().recyleYearEnd = (Calendar.getInstance().getTimeInMillis() / 1000);
        }
        presenter.loadRecyleData(true);
    }

    /**
     * Steps the combined chart's year. Forward is refused at the current year with an early
     * return, so no window changes and no load starts. The window runs from January 1 of the year
     * to January 1 of the next, in seconds, and is not clamped here.
     */
    @OnClick({R.id.iv_last_linebar, R.id.iv_next_linebar})
    @Optional
    void lineBarDate(View view) {
        Calendar calendar = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.iv_last_linebar:
                linBarDateNumber--;
                break;
            case R.id.iv_next_linebar:
                if (linBarDateNumber == Calendar.getInstance().get(Calendar.YEAR)) {
                    Toast.makeText(getContext(), R.string.message_is_new, Toast.LENGTH_SHORT).show();
                    return;
                }
                linBarDateNumber++;
                break;
        }
        calendar.set(linBarDateNumber, 0, 1, 0, 0, 0);
        presenter.getBean().combineTimeStart = calendar.getTimeInMillis() / 1000;
        calendar.set(linBarDateNumber + 1, 0, 1, 0, 0, 0);
        tvDateLinebar.setText(String.format(Locale.US, getString(R.string.defect_bar_date), linBarDateNumber));
        presenter.getBean().combineTimeEnd = calendar.getTimeInMillis() / 1000;
        presenter.loadLineData(true);
    }

    /**
     * Configures the team ranking bar chart and its tap handling. A bar opens the screened list
     * for that team: show_mode 1 for the pending list, or show_mode 2 with the overdue year
     * window.
     */
    private void settingBar() {
        Utils.setChartDescription(barChart);
        barChart.setNoDataText(getString(R.string.chart_no_data));
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setPinchZoom(true);
        xAxisBarChart = barChart.getXAxis();
        // A negative top offset and a positive bottom offset shift the plot area up, leaving room
        // below for the x labels that CustomBarXAxisRender draws.
        barChart.setExtraOffsets(0, -20, 0, 20);
        xAxisBarChart.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisBarChart.setDrawGridLines(false);
        xAxisBarChart.setDrawAxisLine(true);
        xAxisBarChart.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisBarChart.setLabelCount(5);
        xAxisBarChart.setTextSize(12f);
        xAxisBarChart.setGranularity(1f);
        // A minimum slightly below zero keeps the first bar, centered at x 0 with width 0.3, from
        // being cut at the left edge.
        xAxisBarChart.setAxisMinValue(-0.2f);
        xAxisBarChart.setYOffset(10f);
        xAxisBarChart.setCenterAxisLabels(false);
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setLabelCount(5, false);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setGranularity(1f);
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) value);
            }
        });
        axisLeft.setSpaceBottom(20f);
        // With a floor of zero the counts always start at the baseline, whatever the space-bottom
        // setting.
        axisLeft.setAxisMinValue(0);
        axisLeft.setEnabled(true);
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setSpaceBottom(20f);
        axisRight.setEnabled(false);
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        // a touch counts as a click when the finger moved less than 5px between down and up
        barChart.setOnTouchListener(new OnDrawLineChartTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isClick = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rawX = event.getRawX();
                        rawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float rX = event.getRawX();
                        float rY = event.getRawY();
                        if (Math.abs(rX - rawX) < 5 && Math.abs(rY - rawY) < 5) {
                            isClick = true;
                        }
                        break;
                }
                // isClick is set before super.onTouch, so a value selection raised while this same
                // event is handled sees the updated flag.
                return super.onTouch(v, event);
            }
        });
        new GestureDetector.SimpleOnGestureListener();
        // This later call overrides the earlier setPinchZoom(true), so pinch zoom is off.
        barChart.setPinchZoom(false);
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                float x = e.getX();
                // Selections that come from a drag, or that arrive with no data, are ignored; the
                // next guards reject x values past the list or null rows.
                if (!isClick || mBarData.isEmpty()) {
                    return;
                }
                if ((int) x >= mBarData.size()) return;
                if (mBarData.get((int) x) == null) return;
                if (rbWaitExe.isChecked()) {
                    Intent intent = new Intent(getContext(), WorkOrderScreenListActivity.class);
                    intent.putExtra("team", mBarData.get((int) x).proc_team);
                    intent.putExtra("team_name", mBarData.get((int) x).name);
                    intent.putExtra("show_mode", 1);
                    startActivityForResult(intent, RequestCodes.WORK_ORDER_STATISTICS);
                } else {
                    Intent intent = new Intent(getContext(), WorkOrderScreenListActivity.class);
                    intent.putExtra("team", mBarData.get((int) x).proc_team);
                    intent.putExtra("team_name", mBarData.get((int) x).name);
                    intent.putExtra("start", presenter.getBean().barTimeStart);
                    intent.putExtra("end", presenter.getBean().barTimeEnd);
                    intent.putExtra("show_mode", 2);
                    startActivityForResult(intent, RequestCodes.WORK_ORDER_STATISTICS);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Sets the starting state: every date label and date number points at the current year or
     * month, and the pending ranking is selected. It also builds the 8-span grid for the summary
     * adapter.
     */
    private void initView() {
        combineChart.setNoDataText("无数据");
        String time = String.format(Locale.US, "%d年", Calendar.getInstance().get(Calendar.YEAR));
        String time1 = String.format(Locale.US, "%d年%02d月", Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
        linBarDateNumber = barDateNumber = Calendar.getInstance().get(Calendar.YEAR);
        // Both month-based numbers use the year*100 + month encoding that clickImage splits with
        // /100 and %100.
        lineDateNumber = pieDateNumber = pieEqDateNumber = Calendar.getInstance().get(Calendar.YEAR) * 100 + Calendar.getInstance().get(Calendar.MONTH) + 1;
        tvDateBar.setText(time);
        rbWaitExe.setChecked(true);
        llBarDate.setVisibility(View.GONE);
        tvDateBar.setText(time);
        tvDateLinebar.setText(time);
        tvDateRecyle.setText(time1);
        tvDatePiechart.setText(time1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 8);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Every 6-item block fills one 8-span row. Position 0 or any multiple of 6 is LEVEL_INFO
        // with 3 spans, and the 5 that follow take 1 span each: 3 + 5 = 8.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = 0;
                switch (statisticKindAdapter.getItemViewType(position)) {
                    case StatisticKindAdapter.LEVEL_HEAD:
                    case StatisticKindAdapter.CONTENT:
                        spanSize = 1;
                        break;
                    case StatisticKindAdapter.LEVEL_INFO:
                        spanSize = 3;
                        break;
                }
                return spanSize;
            }
        });
        mRecyclerView.addItemDecoration(new DividerGridItemDecorations(getContext(), StatisticKindAdapter.LINE_INT));
        // The adapter is created after the span lookup that reads it, which is safe because the
        // lookup runs only during layout, after setAdapter.
        statisticKindAdapter = new StatisticKindAdapter();
        mRecyclerView.setAdapter(statisticKindAdapter);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public WorkOrderStatisticsPresenter createPresenter() {
        // The host must be WorkorderManagerActivity; with any other activity this cast throws
        // ClassCastException.
        return ((WorkorderManagerActivity) getActivity()).getComponent().WorkOrderStatisticsComponent().presenter();
    }

    /**
     * Full refresh callback: updates the menu, the team count and every chart. The ranking always
     * shows the pending list, matching the radio state that loadData resets when all teams are
     * selected.
     */
    @Override
    public void setData(WorkOrderStatisticsBean data) {
        // Makes the system call onCreateOptionsMenu again, so the add item follows the bean's
        // canCreateWorkOrder flag.
        getActivity().invalidateOptionsMenu();
        setNum(data.teams == null ? 0 : data.teams.size());
        contentView.setRefreshing(false);
        setBarData(data.waitExeBarList);
        setRecyleView(data);
        setPieTodayData(data.pieTodayList);
        setCommbine(data.createCombineList, data.finishCombineList, data.finishRatioCombineList, data.overDueRatioCombineList);
        setPieTask(data.pieTaskCreater);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first, so repeated calls do not stack duplicate items.
        menu.clear();
        inflater.inflate(R.menu.orderlist_fragment, menu);
        MenuItem item = menu.findItem(R.id.ment_add);
        item.setVisible(presenter.getBean().canCreateWorkOrder);
    }

    /**
     * Shows the bean's team list. Picking a different id stores it and its name, then reloads. An
     * id of -1 restores the ranking block and reloads everything through loadData. Any other id
     * hides the ranking and calls loadByTeam; setDataByTeam, in turn, leaves the bar chart
     * untouched.
     */
    @OnClick(R.id.tv_team_name)
    @Optional
    void clickTeam(View view) {
        Rx.listDialog(getContext(), "团队列表", presenter.getBean().teamList).subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
            @Override
            public void onNext(DialogItem defectCommBean) {
                if (presenter.getBean().team != defectCommBean.id) {
                    presenter.getBean().team = defectCommBean.id;
                    teamName = defectCommBean.name;
                    tvTeamName.setText(defectCommBean.name);
                    contentView.setRefreshing(true);
                    if (-1 != defectCommBean.id) {
                        showRankStation(View.GONE);
                        presenter.loadByTeam();
                    } else {
                        rbWaitExe.setChecked(true);
                        llBarDate.setVisibility(View.GONE);
                        showRankStation(View.VISIBLE);
                        loadData(false);
                    }
                }
            }
        });
    }

    /**
     * The add item offers two choices with ids 0 and 1, which open WorkOrderBuilderActivity with
     * create_mode 2 and 4. The item counts as handled even before a choice is made; other items go
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean state = true;

        if (item.getItemId() == R.id.ment_add) {
            List<DefectCommBean> menuDialog = new ArrayList<>();
            menuDialog.add(new DefectCommBean(0, "消缺工单"));
            menuDialog.add(new DefectCommBean(1, "告警工单"));
            Rx.listDialog(getContext(), "新建工单", menuDialog)
                    .map(new Func1<DialogItem, DialogItem>() {
                        @Override
                        public DialogItem call(DialogItem defectCommBean) {
                            return defectCommBean;
                        }
                    }).subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                @Override
                public void onNext(DialogItem defectCommBean) {
                    Intent intent = new Intent(getActivity(), WorkOrderBuilderActivity.class);
                    switch ((int) defectCommBean.id) {
                        case 0:
                            intent.putExtra("create_mode", 2);
                            break;
                        case 1:
                            intent.putExtra("create_mode", 4);
                            break;
                    }
                    startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_BUILDER);
                }
            });

        } else {
            state = super.onOptionsItemSelected(item);
        }
        return state;
    }

    /**
     * Draws the task-type pie for the month that starts at pieStatusTimeStart. It skips counts of
     * zero or less and adds a slice per remaining type, labelled "name(count)". The types tied for
     * the highest count are named in the header. Null input or a total below 1 clears the chart.
     */
    @Override
    public void setPieTask(WorkOrderRequest.StatisticsByTask pieTaskCreater) {
        this.pieTaskCreater = pieTaskCreater;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(presenter.getBean().pieStatusTimeStart * 1000L);
        // The header first shows the window's month with "0 个", so that text remains when the data
        // is empty.
        tvPieCreaterMax.setText(String.format(Locale.US, getString(R.string.workorder_statistic_today), calendar.get(Calendar.MONTH) + 1, "0 个"));
        progressCreaterPie.setVisibility(View.GONE);
        if (pieTaskCreater == null) {
            emptyPieCreater();
        } else {
            int sum = pieTaskCreater.countevent + pieTaskCreater.countdefect + pieTaskCreater.countrepair +
                    pieTaskCreater.countpolling + pieTaskCreater.countelectest;
            if (sum < 1) {
                emptyPieCreater();
                return;
            }
            ArrayList<Integer> colors = new ArrayList<>();
            // Slices take these colors in the order they are added, which is also the order of the
            // value text colors.
            colors.add(Color.parseColor("#FF0A9C60"));
            colors.add(Color.parseColor("#00838f"));
            colors.add(Color.parseColor("#00bfa5"));
            colors.add(Color.parseColor("#FFFBBE78"));
            colors.add(Color.parseColor("#FFFF7C7A"));
            colors.add(Color.parseColor("#7e57c2"));
            colors.add(Color.parseColor("#8d6e63"));
            colors.add(Color.parseColor("#03a9f4"));
            ArrayList<PieEntry> pieEntries = new ArrayList<>();
            int max = 0;
            String equipename = "";
            taskTypePieMap.clear();
            // Each type block follows the same steps: look up the display name for task type n (1
            // to 5), register the label in taskTypePieMap, add the slice and update the running
            // maximum.
            if (pieTaskCreater.countdefect > 0) {
                String defect = presenter.getDict().displayValue("biz_work_order_task", 1L);
                String label = String.format(Locale.US, "%s(%d)", defect, pieTaskCreater.countdefect);
                taskTypePieMap.put(label, 1);
                pieEntries.add(new PieEntry(pieTaskCreater.countdefect, label));
                // The first block has no tie branch: it simply takes the name, since max is still
                // 0 here.
                if (max <= pieTaskCreater.countdefect) {
                    max = pieTaskCreater.countdefect;
                    equipename = defect;
                }
            }
            if (pieTaskCreater.countevent > 0) {
                String defect = presenter.getDict().displayValue("biz_work_order_task", 2L);
                String label = String.format(Locale.US, "%s(%d)", defect, pieTaskCreater.countevent);
                taskTypePieMap.put(label, 2);
                pieEntries.add(new PieEntry(pieTaskCreater.countevent, label));
                // A larger count replaces the name and an equal one is appended after "、". For
                // defect 3, event 5, repair 5: max becomes 3 (defect), then 5 (event), then the
                // tie gives "event、repair".
                if (max < pieTaskCreater.countevent) {
                    max = pieTaskCreater.countevent;
                    equipename = defect;
                } else if (max == pieTaskCreater.countevent) {
                    equipename = equipename + "、" + defect;
                }
                if (max <= pieTaskCreater.countevent) {
                    max = pieTaskCreater.countevent;
                }
            }
            if (pieTaskCreater.countrepair > 0) {
                String defect = presenter.getDict().displayValue("biz_work_order_task", 3L);
                String label = String.format(Locale.US, "%s(%d)", defect, pieTaskCreater.countrepair);
                taskTypePieMap.put(label, 3);
                pieEntries.add(new PieEntry(pieTaskCreater.countrepair, label));
                if (max < pieTaskCreater.countrepair) {
                    max = pieTaskCreater.countrepair;
                    equipename = defect;
                } else if (max == pieTaskCreater.countrepair) {
                    equipename = equipename + "、" + defect;
                }
                if (max <= pieTaskCreater.countrepair) {
                    max = pieTaskCreater.countrepair;
                }
            }
            if (pieTaskCreater.countpolling > 0) {
                String defect = presenter.getDict().displayValue("biz_work_order_task", 4L);
                String label = String.format(Locale.US, "%s(%d)", defect, pieTaskCreater.countpolling);
                taskTypePieMap.put(label, 4);
                pieEntries.add(new PieEntry(pieTaskCreater.countpolling, label));
                if (max < pieTaskCreater.countpolling) {
                    max = pieTaskCreater.countpolling;
                    equipename = defect;
                } else if (max == pieTaskCreater.countpolling) {
                    equipename = equipename + "、" + defect;
                }
                if (max <= pieTaskCreater.countpolling) {
                    max = pieTaskCreater.countpolling;
                }
            }
            if (pieTaskCreater.countelectest > 0) {
                String defect = presenter.getDict().displayValue("biz_work_order_task", 5L);
                String label = String.format(Locale.US, "%s(%d)", defect, pieTaskCreater.countelectest);
                taskTypePieMap.put(label, 5);
                pieEntries.add(new PieEntry(pieTaskCreater.countelectest, label));
                if (max < pieTaskCreater.countelectest) {
                    max = pieTaskCreater.countelectest;
                    equipename = defect;
                } else if (max == pieTaskCreater.countelectest) {
                    equipename = equipename + "、" + defect;
                }
                if (max <= pieTaskCreater.countelectest) {
                    max = pieTaskCreater.countelectest;
                }
            }
            // Removes a leading "、" in case the joined names begin with the separator.
            if (!equipename.isEmpty() && equipename.substring(0, 1).equals("、")) {
                equipename = equipename.substring(1);
            }
            tvPieCreaterMax.setText(String.format(Locale.US, getString(R.string.workorder_statistic_today), calendar.get(Calendar.MONTH) + 1, equipename + " " + max + "个"));
            PieDataSet dataSet = new PieDataSet(pieEntries, "");
            // A negative slice space lets the slices overlap by a few pixels, and a selection
            // shift of 5 moves a tapped slice outward.
            dataSet.setSliceSpace(-5);
            dataSet.setSelectionShift(5);
            dataSet.setColors(colors);
            dataSet.setValueLinePart1OffsetPercentage(70);
            dataSet.setValueLinePart1Length(0.6f);
            dataSet.setValueLinePart2Length(0.6f);
            dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            PieData data = new PieData(dataSet);
            // With setUsePercentValues(true) on the chart, the library passes each slice's share
            // as a percentage, and PercentFormatter adds the "%" sign.
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(14);
            data.setValueTextColors(colors);
            piechartStatus.setData(data);
            piechartStatus.animateY(1400, Easing.EasingOption.EaseInOutQuad);
            piechartStatus.invalidate();
        }
    }

    /**
     * Empties the task pie so the chart shows its no-data text.
     */
    private void emptyPieCreater() {
        piechartStatus.clear();
        piechartStatus.invalidate();
    }

    /**
     * Draws the today-status pie. It adds a slice only for a status whose count is above zero,
     * with status codes 0, 1 and 3 stored in todayPieMap by label. The total of the three counts
     * goes into the heading and the center text.
     */
    private void setPieTodayData(WorkOrderRequest.StatisticsByStatus pieTodayList) {
        this.pieTodayList = pieTodayList;
        // The heading is reset to zero first, so it stays at zero when the input is null.
        tvPieToday.setText(String.format(Locale.US, getString(R.string.workorder_exe_today), 0));

        progressBarPieToday.setVisibility(View.GONE);
        if (pieTodayList == null) {
            emptyPieEquip();
        } else {
            int sum = pieTodayList.countnotstart + pieTodayList.countstart + pieTodayList.countfinish;
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(Color.parseColor("#FFFF7C7A"));
            colors.add(Color.parseColor("#00838f"));
            colors.add(Color.parseColor("#00bfa5"));
            ArrayList<PieEntry> pieEntries = new ArrayList<>();

            if (pieTodayList.countnotstart > 0) {
                String label = String.format(Locale.US, "%s(%d)", "未开始", pieTodayList.countnotstart);
                pieEntries.add(new PieEntry(pieTodayList.countnotstart, label));
                todayPieMap.put(label, 0);
            }
            if (pieTodayList.countstart > 0) {
                String label = String.format(Locale.US, "%s(%d)", "执行中", pieTodayList.countstart);
                pieEntries.add(new PieEntry(pieTodayList.countstart, label));
                todayPieMap.put(label, 1);
            }
            if (pieTodayList.countfinish > 0) {
                String label = String.format(Locale.US, "%s(%d)", "已完成", pieTodayList.countfinish);
                pieEntries.add(new PieEntry(pieTodayList.countfinish, label));
                todayPieMap.put(label, 3);
            }
            tvPieToday.setText(String.format(Locale.US, getString(R.string.workorder_exe_today), sum));
            PieDataSet dataSet = new PieDataSet(pieEntries, "");
            dataSet.setSliceSpace(-5);
            dataSet.setSelectionShift(5);
            dataSet.setColors(colors);
            dataSet.setValueLinePart1OffsetPercentage(70);
            dataSet.setValueLinePart1Length(0.6f);
            dataSet.setValueLinePart2Length(0.6f);
            dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(14);
            data.setValueTextColors(colors);
            data.setHighlightEnabled(true);
            pieChartToday.setCenterText(sum + "个");
            pieChartToday.setData(data);
            pieChartToday.animateY(1400, Easing.EasingOption.EaseInOutQuad);
            pieChartToday.invalidate();
        }
    }

    /**
     * Empties the today pie so the chart shows its no-data text.
     */
    private void emptyPieEquip() {
        pieChartToday.clear();
        pieChartToday.invalidate();
    }

    /**
     * Builds the monthly combined chart. Two bar sets come from the created and finished lists,
     * indexed by month position, and two line sets come from the ratio lists. The lists are kept
     * for the marker. If the lines end up empty the chart is cleared; otherwise bars and lines are
     * set together and redrawn.
     */
    @Override
    public void setCommbine(List<WorkOrderRequest.StatisticsRankByStatus> createCombineList,
                            List<WorkOrderRequest.StatisticsRankByStatus> finishCombineList,
                            List<WorkOrderRequest.StatisticsRankByStatus> finishRatioCombineList,
                            List<WorkOrderRequest.StatisticsRankByStatus> overDueCombineList) {
        this.createCombineList = createCombineList;
        this.finishCombineList = finishCombineList;
        this.finishRatioCombineList = finishRatioCombineList;
        this.overDueCombineList = overDueCombineList;
        progress_combine.setVisibility(View.GONE);
        // One x unit per month, so a 12-item list gives the range 0 to 12 and each month group
        // fills one unit.
        combineXAxis.setAxisMaxValue(createCombineList.size());
        combineXAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                WorkOrderRequest.StatisticsRankByStatus defectJsCount;
                String s;
                if ((int) value >= 0 && (int) value < createCombineList.size()) {
                    defectJsCount = createCombineList.get((int) value);
                    // Keeps the last two digits of the month field, so a value stored as year*100
                    // + month prints as the month number alone.
                    s = String.valueOf(defectJsCount.month % 100);
                } else {
                    s = "";
                }
                return s;
            }

            public int getDecimalDigits() {
                return 0;
            }
        });
        ArrayList<BarEntry> entryListCreater = new ArrayList<>();
        ArrayList<BarEntry> entryListFinish = new ArrayList<>();
        // maxValue ends as the largest count in either bar list; ties with <= change nothing.
        int maxValue = 0;
        for (int i = 0; i < createCombineList.size(); i++) {
            entryListCreater.add(new BarEntry(i, createCombineList.get(i).count));
            if (maxValue <= createCombineList.get(i).count) maxValue = createCombineList.get(i).count;
        }
        for (int i = 0; i < finishCombineList.size(); i++) {
            entryListFinish.add(new BarEntry(i, finishCombineList.get(i).count));
            if (maxValue <= finishCombineList.get(i).count) maxValue = finishCombineList.get(i).count;
        }
        BarDataSet barCreaterSet, barFinishSet;
        barCreaterSet = new BarDataSet(entryListCreater, "");
        barFinishSet = new BarDataSet(entryListFinish, "");
        barCreaterSet.setColor(Color.parseColor("#FFFF7C7A"));
        barFinishSet.setColor(Color.parseColor("#0091ea"));

        barCreaterSet.setDrawValues(false);
        barFinishSet.setDrawValues(false);

        barCreaterSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        barFinishSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        List<IBarDataSet> dataSets = new ArrayList<>();
        if (!entryListCreater.isEmpty()) {
            dataSets.add(barCreaterSet);
        }
        if (!entryListFinish.isEmpty()) {
            dataSets.add(barFinishSet);
        }
        combineChart.setTouchEnabled(true);
        if (dataSets.isEmpty()) {
            combineChart.setTouchEnabled(false);
        }
        BarData barData = new BarData(dataSets);
        barData.setDrawValues(false);
        CombinedData combinedData = new CombinedData();
        combinedData.setData(barData);

        ArrayList<Entry> entryListRatioFinish = new ArrayList<>();
        ArrayList<Entry> entryListRatioOver = new ArrayList<>();
        // ratios are scaled by the largest bar value so the lines share the left axis
        for (int i = 0; i < overDueCombineList.size(); i++) {
            // For the current year, only months up to now are plotted. Calendar.MONTH is 0-based,
            // so with the current month index at 2, entries 0, 1 and 2 are kept.
            if (linBarDateNumber == Calendar.getInstance().get(Calendar.YEAR)) {
                if (i <= Calendar.getInstance().get(Calendar.MONTH)) {
                    // x = i + 0.5 puts each ratio point at the center of month i's bar group,
                    // where the centered axis labels sit.
                    entryListRatioFinish.add(new Entry(0.5f + i, finishRatioCombineList.get(i).ratio * maxValue));
                    entryListRatioOver.add(new Entry(0.5f + i, overDueCombineList.get(i).ratio * maxValue));
                }
            } else {
                entryListRatioFinish.add(new Entry(0.5f + i, finishRatioCombineList.get(i).ratio * maxValue));
                entryListRatioOver.add(new Entry(0.5f + i, overDueCombineList.get(i).ratio * maxValue));
            }
        }

        YAxis axisRight = combineChart.getAxisRight();
        axisRight.setLabelCount(4);
        axisRight.setGranularity(1f);
        // Copied to a final local so the anonymous formatter can capture it.
        final int finalMaxValue = maxValue;
        axisRight.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Reverses the line scaling: with maxValue 40, a value of 10 prints "25%", since
                // 10/40*100 = 25.
                return decimalFormat.format(value / finalMaxValue * 100) + "%";
            }

            public int getDecimalDigits() {
                return 0;
            }
        });
        axisRight.setEnabled(true);
        LineDataSet lineDatasetFinish = getLineDataSet(entryListRatioFinish, "#FFE69218");
        LineDataSet lineDatasetOver = getLineDataSet(entryListRatioOver, "#FF0A9C60");
        lineDatasetFinish.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDatasetOver.setAxisDependency(YAxis.AxisDependency.LEFT);
        ArrayList<ILineDataSet> setsFinish = new ArrayList<>();
        if (!entryListRatioFinish.isEmpty()) {
            setsFinish.add(lineDatasetFinish);
        }
        if (!entryListRatioOver.isEmpty()) {
            setsFinish.add(lineDatasetOver);
        }
        if (setsFinish.isEmpty()) {
            combineChart.setTouchEnabled(false);
            // When neither ratio line has points the chart is cleared and the method returns
            // before setData.
            combineChart.clear();
            return;
        } else {
            LineData lineData = new LineData(setsFinish);
            lineData.setDrawValues(false);
            combinedData.setData(lineData);
            ((CombinedChartRenderer) combineChart.getRenderer()).setSubRenderers(new ArrayList<>());
            combineChart.setData(combinedData);
            // Bar width 0.6 for one set and 0.4 for two. With groupBars(0, 0.2, 0), two bars give
            // 0.4*2 + 0.2 = 1.0, exactly one x unit per month group.
            float offset = 0.6f;
            if (dataSets.size() > 1) {
                offset = 0.4f;
            }
            combineChart.getBarData().setBarWidth(offset);
            if (dataSets.size() == 2) {
                combineChart.getBarData().groupBars(0f, 0.2f, 0f);
            }
            invalidateChart();
        }
    }

    /**
     * bringToFront makes the progress bar draw above its siblings in the shared parent while the
     * summary grid reloads.
     */
    @Override
    public void showRecyleLoad() {
        progressRecyle.bringToFront();
        progressRecyle.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a 2px ratio line with 3px circles in one color. The line is tied to the left axis,
     * because its values were multiplied by the bar maximum.
     */
    private LineDataSet getLineDataSet(ArrayList<Entry> line, String color) {
        LineDataSet setLine = new LineDataSet(line, "");
        setLine.setLineWidth(2f);
        setLine.setCircleHoleRadius(1.5f);
        setLine.setCircleRadius(3f);
        setLine.setCircleColor(Color.parseColor(color));
        setLine.setColor(Color.parseColor(color));
        setLine.setFillColor(Color.parseColor(color));
        setLine.setAxisDependency(YAxis.AxisDependency.LEFT);
        return setLine;
    }

    /**
     * The order matters: the data recomputes its bounds, the chart recomputes its axes from them,
     * and the last call redraws.
     */
    private void invalidateChart() {
        combineChart.animateY(1200);
        // Zero zoom factors are applied before the update, so the view returns to the chart's
        // minimum scale instead of keeping the previous zoom.
        combineChart.zoom(0, 0, 0, 0);
        combineChart.getData().notifyDataChanged();
        combineChart.notifyDataSetChanged();
        combineChart.invalidate();
    }

    /**
     * Called on first view creation, by pull-to-refresh and by the team dialog. With team -1 it
     * restores the ranking block to the pending list. The spinner is turned on only when
     * pullToRefresh is false; the initial call passes true and so starts without it.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        if(presenter.getBean().team == -1) {
            rbWaitExe.setChecked(true);
            llBarDate.setVisibility(View.GONE);
            showRankStation(View.VISIBLE);
        }

        if (!pullToRefresh) contentView.setRefreshing(true);
        presenter.loaddata(pullToRefresh);
    }

    /**
     * The swipe gesture reloads everything the same way as choosing all teams.
     */
    @Override
    public void onRefresh() {
        loadData(false);
    }

    /**
     * Formats the team count with Locale.CANADA, which writes plain integers the same way as
     * Locale.US.
     */
    public void setNum(int sum) {
        tvTeamCount.setText(String.format(Locale.CANADA, getString(R.string.workorder_chart_team_count), sum));
    }

    /**
     * Draws the team ranking. A null list becomes an empty one, which clears the chart and shows a
     * total of 0. Otherwise each row becomes a bar at x = index, labelled with the team name, and
     * the heading shows the sum of all counts.
     */
    @Override
    public void setBarData(List<WorkOrderRequest.StatisticsRankByTeam> barDataes) {
        mBarData = barDataes;
        mBarData = mBarData == null ? Collections.emptyList() : mBarData;
        progressBarBar.setVisibility(View.GONE);
        if (mBarData.size() == 0) {
            barChart.clear();
            barChart.invalidate();
            defectBarNumber.setText(String.format(Locale.US, getString(R.string.defect_bar_number), 0));
        } else {
            int defectTotalCount = 0;
            List<BarEntry> barEntryList = new ArrayList<>();
            for (int i = 0; i < mBarData.size(); i++) {
                WorkOrderRequest.StatisticsRankByTeam defectCount = mBarData.get(i);
                defectTotalCount += defectCount.count;
                barEntryList.add(new BarEntry(i, defectCount.count));
            }
            defectBarNumber.setText(String.format(Locale.US, getString(R.string.defect_bar_number), defectTotalCount));
            // Fewer than 5 teams still get an x range up to 4.5, so the bars keep their width and
            // sit at the left. For 5 or more the range ends half a unit past the last bar, e.g. 8
            // teams give 7.5.
            if (mBarData.size() < 5) {
                xAxisBarChart.setAxisMaxValue(4.5f);
            } else {
                xAxisBarChart.setAxisMaxValue(mBarData.size() - 0.5f);
            }
            xAxisBarChart.setTextSize(9f);
            xAxisBarChart.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String state;
                    if (value >= 0 && (int) value < mBarData.size()) {
                        WorkOrderRequest.StatisticsRankByTeam defectCount = mBarData.get((int) value);
                        state = defectCount.name;
                    } else {
                        state = "";
                    }
                    return state;
                }

                public int getDecimalDigits() {
                    return 0;
                }
            });
            BarDataSet set1 = new BarDataSet(barEntryList, "");
            set1.setColor(Color.parseColor("#2979ff"));
            set1.setDrawValues(true);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData barData = new BarData(dataSets);
            barData.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return String.valueOf((int) value);
                }
            });
            barData.setValueTextSize(12);
            barData.setBarWidth(0.3f);
            // The custom x-axis renderer is built for the current number of bars, so it is
            // replaced on each update.
            barChart.setXAxisRenderer(new CustomBarXAxisRender(getContext(), barChart.getViewPortHandler(),
                    barChart.getXAxis(), barChart.getTransformer(YAxis.AxisDependency.LEFT), mBarData.size()));
            barChart.setData(barData);
            barChart.animateY(1200);
            // The zoom is reset first, so the next zoom starts from the base scale. With more than
            // 5 bars the x scale is size/5: for 10 teams, 2.0, which keeps about 5 bars in view.
            barChart.zoom(0, 0, 0, 0);
            if (mBarData.size() > 5) {
                barChart.zoom(mBarData.size() / 5.0f, 0, mBarData.size() / 5.0f, 0);
            }
        }
    }

    /**
     * Per-team refresh: like setData, but it leaves the menu, the team count and the ranking bar
     * chart unchanged, since the ranking is hidden for a single team.
     */
    @Override
    public void setDataByTeam(WorkOrderStatisticsBean data) {
        contentView.setRefreshing(false);
        setRecyleView(data);
        setPieTodayData(data.pieTodayList);
        setCommbine(data.createCombineList, data.finishCombineList, data.finishRatioCombineList, data.overDueRatioCombineList);
        setPieTask(data.pieTaskCreater);
    }

    /**
     * bringToFront keeps the progress bar above the combined chart while it reloads.
     */
    @Override
    public void showLineLoad() {
        progress_combine.bringToFront();
        progress_combine.setVisibility(View.VISIBLE);
    }

    /**
     * The item count is the total length of the five arrays. Binding reads each array by position
     * % 6 within its block, so each array needs 6 rows. With 6 each, 30 items form 5 grid rows.
     */
    @Override
    public void setRecyleView(WorkOrderStatisticsBean bean) {
        statisticKindAdapter.setData(bean.recyleTitle.length + bean.recyleMonth.length + bean.recyleYear.length + bean.recyleAll.length + bean.recyleOverDue.length);
        progressRecyle.setVisibility(View.GONE);
        statisticKindAdapter.notifyDataSetChanged();
    }

    /**
     * bringToFront keeps the progress bar above the task pie while it reloads.
     */
    @Override
    public void showPieTaskleLoad() {
        progressCreaterPie.bringToFront();
        progressCreaterPie.setVisibility(View.VISIBLE);
    }

    /**
     * bringToFront keeps the progress bar above the ranking chart while it reloads.
     */
    @Override
    public void showBarLoad() {
        progressBarBar.bringToFront();
        progressBarBar.setVisibility(View.VISIBLE);
    }

    /**
     * Only RESULT_OK results matter. The request code given as a literal always notifies the
     * host's children. The builder and the screened list notify them only when their boolean extra
     * is true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10085) {
                ((WorkorderManagerActivity) getActivity()).notifyChild();
            } else if (requestCode == RequestCodes.REQUEST_CODE_WORKORDER_BUILDER) {
                if (data.getBooleanExtra("workorder_builder", false)) {
                    ((WorkorderManagerActivity) getActivity()).notifyChild();
                }
            } else if (requestCode == RequestCodes.WORK_ORDER_STATISTICS) {
                if (data.getBooleanExtra("has_change", false)) {
                    ((WorkorderManagerActivity) getActivity()).notifyChild();
                }
            }
        }
    }

    /**
     * Marker for the combined chart. For the highlighted month it shows the creation and finish
     * counts and both ratios, taken from the lists setCommbine stored.
     */
    class MarkView extends MarkerView {
        /**
         * Field initializers run after the MarkerView constructor has inflated the layout, so
         * these lookups find the views.
         */
        private final TextView tv_overdue_radio = (TextView) findViewById(R.id.tv_overdue_radio);
        private final TextView tv_finish_radio = (TextView) findViewById(R.id.tv_finish_radio);
        private final TextView tv_finish = (TextView) findViewById(R.id.tv_finish);
        private final TextView tv_creater = (TextView) findViewById(R.id.tv_creater);
        private final TextView tvDate = (TextView) findViewById(R.id.tv_date);
        int x, y;

        public MarkView(Context context, int layoutResource) {
            super(context, layoutResource);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // CandleEntry and plain entries give x and y the same way. Truncating x maps both a
            // bar at i and a line point at i + 0.5 to month index i.
            if (e instanceof CandleEntry && e != null) {
                CandleEntry ce = (CandleEntry) e;
                y = (int) ce.getY();
                x = (int) ce.getX();
            } else {
                y = (int) e.getY();
                x = (int) e.getX();
            }
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int MONTH = Calendar.getInstance().get(Calendar.MONTH);
            // Months after the current one in the current year are skipped, and
            // super.refreshContent is not called for them. For other years every month is shown.
            if (linBarDateNumber != year || x <= MONTH) {
                tvDate.setText(String.format(Locale.US, "%d月", x + 1));

                tv_creater.setText(String.format(Locale.US, "%d条", createCombineList.get(x).count));
                tv_finish.setText(String.format(Locale.US, "%d条", finishCombineList.get(x).count));
                // Ratios are fractions: 0.256 becomes 25.6, which decimalFormat prints as "26",
                // followed by "%".
                tv_finish_radio.setText(decimalFormat.format(finishRatioCombineList.get(x).ratio * 100) + "%");
                tv_overdue_radio.setText(decimalFormat.format(overDueCombineList.get(x).ratio * 100) + "%");
                super.refreshContent(e, highlight);
            }

        }

        @Override
        public MPPointF getOffset() {
            return MPPointF.getInstance(getXOffset(0), getYOffset(0));
        }

        public int getXOffset(float xpos) {
            // For months 0 to 5 the marker sits 10% of its width to the right of the point; for
            // later months it moves a width and a tenth to the left, keeping it inside the chart.
            return x < 6 ? (int) (getWidth() * 0.1) : (int) (-getWidth() * 1.1);
        }

        public int getYOffset(float ypos) {
            // A negative height places the marker's bottom edge at the touched point.
            return -getHeight();
        }
    }

    /**
     * Grid adapter for the summary figures. It keeps only an item count and reads the cell text
     * straight from the presenter's bean on each bind, so a new bean needs setData and
     * notifyDataSetChanged.
     */
    private class StatisticKindAdapter extends RecyclerView.Adapter {
        public static final int LEVEL_HEAD = 1;
        public static final int LEVEL_INFO = 2;
        public static final int CONTENT = 3;
        /**
         * Passed to DividerGridItemDecorations.
         */
        public static final int LINE_INT = 6;
        private int size = 0;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // LEVEL_INFO cells, the first of each row, use the left-column layout; all other types
            // share the standard cell layout.
            switch (viewType) {
                case LEVEL_INFO:
                    holder = new RowVHLeft(View.inflate(getContext(), R.layout.item_work_order_recyle_left, null));
                    break;
                default:
                    holder = new RowVH(View.inflate(getContext(), R.layout.defect_recyle_item, null));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The view type picks the holder class to cast to, and the static holder type picks
            // the getItemByType overload.
            switch (getItemViewType(position)) {
                case LEVEL_INFO:
                    RowVHLeft holderLeft = (RowVHLeft) holder;
                    getItemByType(holderLeft, position);
                    break;
                default:
                    RowVH rowHolder = (RowVH) holder;
                    getItemByType(rowHolder, position);
                    break;
            }
        }

        /**
         * Fills one cell by position block. Positions 0–5 hold the title row. The next blocks of
         * six hold the month, year and all-time rows, then the overdue row. Each cell reads row
         * position % 6 of its array. Visibility is set in each branch because recycled holders
         * keep the state of their last use.
         */
        private void getItemByType(RowVH holder, int position) {
            String head, foot, supllement;
            if (position >= 0 && position < 6) {
                holder.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_recyle_gray));
                head = presenter.getBean().recyleTitle[position][0];
                holder.tvHead.setText(head);
                holder.tvFoot.setVisibility(View.GONE);
                holder.tvSupplement.setVisibility(View.GONE);
            } else if (position >= 6 && position < 12) {
                holder.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_recyle_gray_light));
                holder.tvHead.setVisibility(View.VISIBLE);
                holder.tvFoot.setVisibility(View.VISIBLE);
                holder.tvSupplement.setVisibility(View.GONE);
                // The month array is read as [head, foot]; the year array, two branches down, uses
                // the same shape, and the all-time array adds a third supplement column.
                head = presenter.getBean().recyleMonth[position % 6][0];
                foot = presenter.getBean().recyleMonth[position % 6][1];
                holder.tvHead.setText(head);
                holder.tvFoot.setText(foot);
                holder.tvHead.setTextColor(Color.parseColor("#FFFF7C7A"));
                holder.tvFoot.setTextColor(Color.parseColor("#0091ea"));
            } else if (position >= 12 && position < 18) {
                holder.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_recyle_gray_light));
                holder.tvHead.setVisibility(View.VISIBLE);
                holder.tvFoot.setVisibility(View.VISIBLE);
                holder.tvSupplement.setVisibility(View.GONE);
                head = presenter.getBean().recyleYear[position % 6][0];
                foot = presenter.getBean().recyleYear[position % 6][1];
                holder.tvHead.setText(head);
                holder.tvFoot.setText(foot);
                holder.tvFoot.setTextColor(Color.BLACK);
            } else if (position >= 18 && position < 24) {
                holder.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_recyle_gray_light));
                holder.tvSupplement.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_recyle_gray_light));
                holder.tvHead.setVisibility(View.VISIBLE);
                holder.tvFoot.setVisibility(View.VISIBLE);
                holder.tvSupplement.setVisibility(View.VISIBLE);
                head = presenter.getBean().recyleAll[position % 6][0];
                foot = presenter.getBean().recyleAll[position % 6][1];
                supllement = presenter.getBean().recyleAll[position % 6][2];
                holder.tvHead.setText(head);
                holder.tvFoot.setText(foot);
                holder.tvSupplement.setText(supllement);
                holder.tvSupplement.setTextColor(Color.parseColor("#FFE69218"));
                holder.tvFoot.setTextColor(Color.BLACK);
            } else {
                holder.tvSupplement.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_recyle_gray_light));
                holder.tvHead.setVisibility(View.GONE);
                holder.tvFoot.setVisibility(View.VISIBLE);
                holder.tvSupplement.setVisibility(View.VISIBLE);
                head = presenter.getBean().recyleOverDue[position % 6][0];
                foot = presenter.getBean().recyleOverDue[position % 6][1];
                holder.tvFoot.setText(head);
                holder.tvSupplement.setText(foot);
                holder.tvFoot.setTextColor(Color.BLACK);
                holder.tvSupplement.setTextColor(Color.parseColor("#FF0A9C60"));
            }
        }

        /**
         * Same mapping as the RowVH overload, for the left-column holder bound at positions that
         * are multiples of 6.
         */
        private void getItemByType(RowVHLeft holder, int position) {
            String head, foot, supllement;
            if (position >= 0 && position < 6) {
                holder.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_recyle_gray));
                head = presenter.getBean().recyleTitle[position][0];
                holder.tvHead.setText(head);
                holder.tvFoot.setVisibility(View.GONE);
                holder.tvSupplement.setVisibility(View.GONE);
            } else if (position >= 6 && position < 12) {
                holder.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_recyle_gray_light));
                holder.tvHead.setVisibility(View.VISIBLE);
                holder.tvFoot.setVisibility(View.VISIBLE);
                holder.tvSupplement.setVisibility(View.GONE);
                head = presenter.getBean().recyleMonth[position % 6][0];
                foot = presenter.getBean().recyleMonth[position % 6][1];
                holder.tvHead.setText(head);
                holder.tvFoot.setText(foot);
                holder.tvHead.setTextColor(Color.parseColor("#FFFF7C7A"));
                holder.tvFoot.setTextColor(Color.parseColor("#0091ea"));
            } else if (position >= 12 && position < 18) {
                holder.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_recyle_gray_light));
                holder.tvHead.setVisibility(View.VISIBLE);
                holder.tvFoot.setVisibility(View.VISIBLE);
                holder.tvSupplement.setVisibility(View.GONE);
                head = presenter.getBean().recyleYear[position % 6][0];
                foot = presenter.getBean().recyleYear[position % 6][1];
                holder.tvHead.setText(head);
                holder.tvFoot.setText(foot);
                holder.tvFoot.setTextColor(Color.BLACK);
            } else if (position >= 18 && position < 24) {
                holder.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_recyle_gray_light));
                holder.tvSupplement.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_recyle_gray_light));
                holder.tvHead.setVisibility(View.VISIBLE);
                holder.tvFoot.setVisibility(View.VISIBLE);
                holder.tvSupplement.setVisibility(View.VISIBLE);
                head = presenter.getBean().recyleAll[position % 6][0];
                foot = presenter.getBean().recyleAll[position % 6][1];
                supllement = presenter.getBean().recyleAll[position % 6][2];
                holder.tvHead.setText(head);
                holder.tvFoot.setText(foot);
                holder.tvSupplement.setText(supllement);
                holder.tvSupplement.setTextColor(Color.parseColor("#FFE69218"));
                holder.tvFoot.setTextColor(Color.BLACK);
            } else {
                holder.tvSupplement.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_recyle_gray_light));
                holder.tvHead.setVisibility(View.GONE);
                holder.tvFoot.setVisibility(View.VISIBLE);
                holder.tvSupplement.setVisibility(View.VISIBLE);
                head = presenter.getBean().recyleOverDue[position % 6][0];
                foot = presenter.getBean().recyleOverDue[position % 6][1];
                holder.tvFoot.setText(head);
                holder.tvSupplement.setText(foot);
                holder.tvFoot.setTextColor(Color.BLACK);
                holder.tvSupplement.setTextColor(Color.parseColor("#FF0A9C60"));
            }
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        /**
         * Position 0 and each multiple of 6 start a row as LEVEL_INFO. Positions 1 to 5 are
         * LEVEL_HEAD and the rest CONTENT. Position 7 gives 7 % 6 = 1, so CONTENT.
         */
        @Override
        public int getItemViewType(int position) {
            if (position > 0 && position < 6) {
                return LEVEL_HEAD;
            } else if (position % 6 == 0) {
                return LEVEL_INFO;
            } else {
                return CONTENT;
            }
        }

        @Override
        public int getItemCount() {
            return size;
        }

        /**
         * Only stores the count; the caller must call notifyDataSetChanged afterwards, as
         * setRecyleView does.
         */
        public void setData(int size) {
            this.size = size;
        }

    }

    /**
     * Holder for the left-column layout. It has the same three text ids as RowVH, as a separate
     * class so the adapter can cast by view type.
     */
    class RowVHLeft extends RecyclerView.ViewHolder {
        TextView tvHead;
        TextView tvFoot;
        TextView tvSupplement;

        public RowVHLeft(View itemView) {
            super(itemView);
            tvHead = (TextView) itemView.findViewById(R.id.tv_head);
            tvFoot = (TextView) itemView.findViewById(R.id.tv_foot);
            tvSupplement = (TextView) itemView.findViewById(R.id.tv_supplement);
        }
    }

    /**
     * Holder for the standard cell layout, with head, foot and supplement texts that the binder
     * shows or hides by row block.
     */
    class RowVH extends RecyclerView.ViewHolder {
        TextView tvHead;
        TextView tvFoot;
        TextView tvSupplement;

        public RowVH(View itemView) {
            super(itemView);
            tvHead = (TextView) itemView.findViewById(R.id.tv_head);
            tvFoot = (TextView) itemView.findViewById(R.id.tv_foot);
            tvSupplement = (TextView) itemView.findViewById(R.id.tv_supplement);
        }
    }

}
