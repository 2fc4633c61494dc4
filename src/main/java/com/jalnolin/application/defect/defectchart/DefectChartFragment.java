/*
 * Drives a defect statistics screen for either all stations or one station. The screen has a
 * per-station bar chart, a monthly combined chart of found and solved counts with a solve-ratio
 * line, pie charts by source and by equipment type, and a grid of statistics. Setup waits for the
 * presenter's getTemBeenObj stream, then configures the charts and asks the presenter for the
 * whole set or for one station's data. A full load arrives in setData, which hands each part of
 * the DefectChartBean to its own setter; the arrow buttons instead write new time bounds, in
 * seconds, into the presenter's data object and reload one section, and the per-section setters
 * and show*Loading methods update that section alone. The shown period of each section lives in
 * int fields as a year or as year*100+month, and tapping a bar or slice opens DefectListActivity
 * filtered by station, a millisecond time range and a category.
 */
package com.jalnolin.application.defect.defectchart;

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
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.DefectManagerActivity;
import com.jalnolin.application.defect.add.DefectAddActivity;
import com.jalnolin.application.defect.defectlist.DefectListActivity;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.common.model.DefectJsCount;
import com.jalnolin.common.model.DefectLine;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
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
import com.github.mikephil.charting.renderer.DataRenderer;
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
import rx.android.schedulers.AndroidSchedulers;

public class DefectChartFragment extends MvpLceFragment<SwipeRefreshLayout, DefectChartBean, DefectChartView, DefectChartPresenter>
        implements DefectChartView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Values passed as loadLineDate's status by the previous-month and next-month buttons of the
     * combined chart section.
     */
    public static final int LAST = 0;
    public static final int ADD = 2;

    /**
     * Argument keys; newInstance stores only STATION, while onViewCreated reads both.
     */
    private static final String STATION = "station";
    private static final String STATION_NAME = "station_name";
    private static final Logger mLogger = Logger.getLogger(DefectChartFragment.class);

    /**
     * Builds the fragment for one station id, where -1 means all stations as onViewCreated checks;
     * the id is read back from the arguments once the presenter's stream emits.
     */
    public static Fragment newInstance(long station) {
        DefectChartFragment defectChartFragment = new DefectChartFragment();
        Bundle args = new Bundle();
        args.putLong(STATION, station);
        defectChartFragment.setArguments(args);
        return defectChartFragment;
    }

    /**
     * Maps each equipment pie label, formatted as name(count), to its obj_type so a tapped slice
     * can be turned back into a filter; rebuilt by setPieEquipData.
     */
    Map<String, Integer> eqPieMap = new HashMap<>();
    /**
     * Maps each source pie label to the source index 0 to 3 used by setPieData, read back when a
     * slice is tapped.
     */
    Map<String, Integer> sourcePieMap = new HashMap<>();
    @Nullable
    @BindView(R.id.errorView)
    TextView errorView;
    @Nullable
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    @BindView(R.id.scroll_view)
    @Nullable
    ScrollView scrollView;

    @BindView(R.id.tv_total_eliminating_ratio)
    @Nullable
    TextView tvTotalEliminatingRatio;

    /**
     * One day in milliseconds, 86,400,000; the month arrows step two days back or 33 days forward
     * from a month's first day.
     */
    public long timeUnit = 1000 * 60 * 60 * 24;

    /**
     * -1 selects the all-stations view; any other value limits every section to that station and
     * hides the ranking parts.
     */
    private long stationId = -1;
    /**
     * Default name while all stations are selected; passed to DefectListActivity as the station
     * name when a pie slice is tapped.
     */
    private String stationName = "全部站点";

    @BindView(R.id.toolbar)
    @Nullable
    Toolbar toolbar;

    @BindView(R.id.barchart)
    @Nullable
    BarChart barChart;

    @BindView(R.id.rb_total_bar)
    @Nullable
    RadioButton rbTotalBar;

    @BindView(R.id.rb_unsolve_bar)
    @Nullable
    RadioButton rbUnSolveBar;

    @BindView(R.id.defect_piechart)
    @Nullable
    PieChart pieChart;

    @BindView(R.id.defect_piechart_eq)
    @Nullable
    PieChart pieChartEquip;

    @BindView(R.id.frame_bar)
    @Nullable
    FrameLayout mFrameBar;

    @BindView(R.id.relative_layout_rb)
    @Nullable
    RelativeLayout relative_layout_rb;

    @BindView(R.id.progress_recyle)
    @Nullable
    ProgressBar progressRecyle;

    @BindView(R.id.progress_bar_bar)
    @Nullable
    ProgressBar progressBarBar;

    @BindView(R.id.progress_bar_pie)
    @Nullable
    ProgressBar progressBarPie;

    @BindView(R.id.progress_bar_pie_eq)
    @Nullable
    ProgressBar progressBarPieEquip;

    @BindView(R.id.cb_overdue)
    @Nullable
    CheckBox cbOverDue;

    //饼状图-来源
    @BindView(R.id.tv_date_piechart)
    @Nullable
    TextView tvDatePiechart;
    @BindView(R.id.iv_last_piechart)
    @Nullable
    ImageView ivLastPiechart;
    @BindView(R.id.iv_next_piechart)
    @Nullable
    ImageView ivNextPiechart;
    @BindView(R.id.tv_source_max)
    @Nullable
    TextView tvPieMax;
    @BindView(R.id.tv_pie_error)
    @Nullable
    TextView tvPieError;
    /**
     * Month shown by the source pie as year*100 + month with month 1 to 12, so month 7 of year Y
     * is Y*100+7; /100 and %100 - 1 split it back into a Calendar year and zero-based month.
     */
    private int pieDateNumber;

    //饼状图-设备
    @BindView(R.id.tv_date_piechart_eq)
    @Nullable
    TextView tvDatePiechartEq;
    @BindView(R.id.tv_source_eq_max)
    @Nullable
    TextView tvPieEqMax;
    @BindView(R.id.tv_pie_error_eq)
    @Nullable
    TextView tvPieErrorEquip;
    /**
     * Month of the equipment pie, in the same year*100 + month form.
     */
    private int pieEqDateNumber;

    /**
     * Year of the per-station bar chart in total mode; getCalendar turns it into the first instant
     * of that year.
     */
    private int barDateNumber;

    //柱状图
    @BindView(R.id.iv_last_bar)
    @Nullable
    ImageView ivLastBar;
    @BindView(R.id.iv_next_bar)
    @Nullable
    ImageView ivNextBar;
    @BindView(R.id.tv_date_bar)
    @Nullable
    TextView tvDateBar;
    @BindView(R.id.defect_bar_number)
    @Nullable
    TextView defectBarNumber;

    //柱状图TimeLine
    @BindView(R.id.combineChart)
    @Nullable
    CombinedChart combineChart;
    @BindView(R.id.iv_last_combine)
    @Nullable
    ImageView ivLastCombine;
    @BindView(R.id.iv_next_combine)
    @Nullable
    ImageView ivNextCombine;
    @BindView(R.id.tv_date_combine)
    @Nullable
    TextView tvDateCombine;

    //顶部数量统计
    @BindView(R.id.tv_station_count)
    @Nullable
    TextView tvStationCount;
    @BindView(R.id.tv_no_solve_problems)
    @Nullable
    TextView tvNoSolveProblems;

    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_discover)
    @Nullable
    TextView tvDiscover;
    @BindView(R.id.tv_solve)
    @Nullable
    TextView tvSolve;

    @Nullable
    @BindView(R.id.ll_bar_date)
    LinearLayout llBarDate;
    @BindView(R.id.iv_last_linebar)
    @Nullable
    ImageView tvLastLineBar;
    @BindView(R.id.iv_next_linebar)
    @Nullable
    ImageView tvNextLineBar;
    @BindView(R.id.tv_date_linebar)
    @Nullable
    TextView tvDateLineBar;
    @Nullable
    @BindView(R.id.line_date)
    TextView lineDate;


    @Nullable
    @BindView(R.id.ll_station_list)
    LinearLayout llStationList;
    @Nullable
    @BindView(R.id.tv_station_list)
    TextView tvStationList;
    @Nullable
    @BindView(R.id.rl_rank_title)
    LinearLayout rlRankTitle;
    @Nullable
    @BindView(R.id.fl_searchView)
    FrameLayout flSearchView;
    @Nullable
    @BindView(R.id.rank_radiobutton)
    RadioGroup rankRadioButton;

    private StatisticKindAdapter statisticKindAdapter;
    private DefectStationSearchAdapter searchStationAdapter;
    private DecimalFormat decimalFormat;
    /**
     * Set in settingCommbine and used by setLineData, which needs it to exist before the first
     * data arrives.
     */
    private XAxis combineXAxis;
    /**
     * Kept from the last setLineData call so DefectLineMarkView can read the counts and ratio of
     * the tapped month.
     */
    private List<DefectLine> allCountListLineAndBar;
    private List<DefectLine> solvedCountListLineAndBar;
    private List<DefectLine> ratioCountListLineAndBar;
    private Object lineData;
    /**
     * Null until settingBar runs; setBarData draws nothing while it is null.
     */
    private XAxis xAxisBarChart;
    /**
     * Month code, in the year*100 + month form, for the statistics grid's month arrows.
     */
    private int lineDateNumber;
    /**
     * Year of the monthly combined chart; setLineData also uses it to decide whether months after
     * the present one are cut from the ratio line.
     */
    private int linBarDateNumber;
    /**
     * Rows of the per-station bar chart, never null after setBarData; bar i, the x label at i and
     * the tap handler all index this list.
     */
    private List<DefectJsCount> mBarData;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.defect_chart_fragment, container, false);
    }

    /**
     * Binds views and turns on the options menu at once, but all chart setup and the first load
     * wait until the presenter's getTemBeenObj stream emits on the main thread; hasChange is
     * cleared so onResume does not start a second refresh.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        hasChange = false;
        ButterKnife.bind(this, view);
        presenter.getTemBeenObj().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Grouping pattern with no fraction digits, used for the ratio percent
                        // labels, so 75.4 prints as 75.
                        decimalFormat = new DecimalFormat("###,###,###");
                        contentView.setEnabled(true);
                        // Shows the refresh spinner and the LCE loading state until showContent
                        // runs.
                        contentView.setRefreshing(true);
                        contentView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
                        contentView.setOnRefreshListener(DefectChartFragment.this);
                        showLoading(true);
                        // Bar and line charts start at the current year; the pie charts and the
                        // grid start at the current month, coded as year*100 + month, with
                        // Calendar.MONTH + 1 turning the zero-based month into 1 to 12.
                        linBarDateNumber = barDateNumber = (Calendar.getInstance().get(Calendar.YEAR));
                        pieDateNumber = lineDateNumber = pieEqDateNumber = (Calendar.getInstance().get(Calendar.YEAR) * 100 + Calendar.getInstance().get(Calendar.MONTH) + 1);
                        // Runs before any load so the radio state, the checkbox listener and the
                        // grid adapter exist when data arrives.
                        settingDefault();

                        // Posted on the main thread ahead of the data that loadData below brings, so the
                        // charts (and combineXAxis) are set up before setData and setLineData run.
                        Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>(mLogger) {
                            @Override
                            public void onNext(String s) {
                                settingBar();
                                settingCommbine();
                                settingPieEquip();
                                settingPie();
                            }
                        });
                        searchStationAdapter = new DefectStationSearchAdapter(getContext());
                        // Reads the station passed to newInstance; the name key is read as well.
                        stationId = getArguments().getLong(STATION);
                        stationName = getArguments().getString(STATION_NAME);

                        // All stations: a full load, with the scroll view hidden until showContent
                        // makes it visible. A single station: the picker text is disabled and
                        // loses its compound drawables, the ranking parts are hidden, and only
                        // that station's data is loaded.
                        if (-1 == stationId) {
                            loadData(true);
                            stationName = "全部站点";
                            scrollView.setVisibility(View.INVISIBLE);
                        } else {
                            tvStationList.setEnabled(false);
                            tvStationList.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                            showLoading(false);
                            showRankStation(View.GONE);
                            tvStationList.setText(stationName);
                            presenter.loadDataByStation(stationId);
                        }
                    }
                });
    }

    /**
     * Returns January 1 at 00:00:00 of the given year in local time; the bar tap handler uses year
     * and year + 1 as the range start and end.
     */
    private Calendar getCalendar(int barDateNumber) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(barDateNumber, 0, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * Set through setChange; onResume consumes it to run one refresh.
     */
    private boolean hasChange = false;

    public void setChange(Boolean b) {
        hasChange = b;
    }


    /**
     * Configures the equipment pie: values drawn as percentages, a transparent 35 percent hole
     * inside a 45 percent transparent ring, and a legend to the right. A tapped slice opens the
     * defect list for this pie's month and the slice's obj_type.
     */
    private void settingPieEquip() {
        Utils.setChartDescription(pieChartEquip);
        pieChartEquip.setUsePercentValues(true);
        pieChartEquip.setNoDataText(getString(R.string.chart_no_data));
        pieChartEquip.setDragDecelerationFrictionCoef(0.98f);
        pieChartEquip.setExtraOffsets(0, 5, 0, 5);

        pieChartEquip.setDrawHoleEnabled(true);
        pieChartEquip.setHoleColor(Color.TRANSPARENT);

        pieChartEquip.setTransparentCircleColor(Color.TRANSPARENT);
        pieChartEquip.setTransparentCircleAlpha(50);

        pieChartEquip.setHoleRadius(35f);
        pieChartEquip.setTransparentCircleRadius(45f);

        pieChartEquip.setRotationAngle(45f);
        pieChartEquip.setRotationEnabled(true);
        pieChartEquip.setHighlightPerTapEnabled(true);
        Legend l = pieChartEquip.getLegend();
        l.setEnabled(true);
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);

        pieChartEquip.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                PieEntry pe = (PieEntry) e;
                int filterNum = (int) e.getY();
                if (filterNum >= 0) {
                    Intent intent = new Intent(getContext(), DefectListActivity.class);
                    intent.putExtra("stationid", stationId);
                    intent.putExtra("stationname", stationName);
                    // The presenter keeps pie bounds in seconds; multiplying by 1000L gives the
                    // milliseconds passed on, computed in long arithmetic.
                    intent.putExtra("start", presenter.getData().pieEqDateStart * 1000L);
                    intent.putExtra("end", presenter.getData().pieEqDateEnd * 1000L);
                    // The label includes the count, as name(count), so the lookup needs the exact
                    // text built in setPieEquipData.
                    final Integer integer = eqPieMap.get(pe.getLabel());
                    if (integer >= 0) {
                        intent.putExtra("obj_type", String.valueOf(integer));
                    }
                    intent.putExtra("title", getString(R.string.defect_home_defect_list));

                    startActivity(intent);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * One-time defaults: no-data text, the overdue checkbox reload, date labels for the current
     * year and month, and the statistics grid with its adapter. It must run before the first data
     * arrives, because setRecyleView and getSpanSize use statisticKindAdapter.
     */
    private void settingDefault() {
        Utils.setChartDescription(combineChart);
        combineChart.setNoDataText("无数据");

        // Toggling overdue reloads the bar chart with the radio button that is currently checked.
        cbOverDue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.loadBarData(rbUnSolveBar.isChecked(), cbOverDue.isChecked());

            }
        });
        // time is the year label and time1 the year-and-month label; both use Locale.US so the
        // digits are ASCII.
        String time = String.format(Locale.US, "%d年", Calendar.getInstance().get(Calendar.YEAR));
        String time1 = String.format(Locale.US, "%d年%02d月", Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
        tvDateBar.setText(time);
        // Unsolved is the default bar mode, and its year row is hidden because in unsolved mode
        // the tap handler uses the range from 0 to now rather than a year.
        rbUnSolveBar.setChecked(true);
        llBarDate.setVisibility(View.GONE);
        lineDate.setText(time);
        tvDateBar.setText(time);
        tvDateLineBar.setText(time);
        tvDateCombine.setText(time1);
        tvDatePiechart.setText(time1);
        tvDatePiechartEq.setText(time1);

        // 11 spans per row, so that one info cell and four other cells fill a row exactly, as
        // getSpanSize shows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 11);

        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int span;
                // Each row of five items takes 3 + 4 * 2 = 11 spans: position 0 is LEVEL_INFO (3)
                // and positions 1 to 4 are LEVEL_HEAD (2 each); later rows start with a multiple
                // of 5 as LEVEL_INFO followed by four CONTENT cells.
                switch (statisticKindAdapter.getItemViewType(position)) {
                    case StatisticKindAdapter.LEVEL_HEAD:
                        span = 2;
                        break;
                    case StatisticKindAdapter.LEVEL_INFO:
                        span = 3;
                        break;
                    case StatisticKindAdapter.CONTENT:
                        span = 2;
                        break;
                    default:
                        span = 0;
                }
                return span;
            }
        });
        mRecyclerView.addItemDecoration(new DividerGridItemDecorations(getContext(), 5));
        statisticKindAdapter = new StatisticKindAdapter();
        mRecyclerView.setAdapter(statisticKindAdapter);
    }

    /**
     * Opens the station picker by company with an all-stations choice; the answer arrives in
     * onActivityResult under REQUEST_CODE_PICKER_STATION.
     */
    @OnClick(R.id.tv_station_list)
    @Optional
    void showStation(View view) {
        Intent pickerIntent = new Intent(getActivity(), StationPickActivity2.class);
        pickerIntent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_COMPANY);
        pickerIntent.putExtra("All_STATION_ENABLE", true);
        startActivityForResult(pickerIntent, RequestCodes.REQUEST_CODE_PICKER_STATION);
    }


    /**
     * Handles only an OK result of the station picker; a null station shows a toast and keeps the
     * current selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
            Station station = data.getParcelableExtra("SELECTED_STATION");
            if (station == null) {
                Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                return;
            }
            stationId = station.id;
            stationName = station.name;
            tvStationList.setText(stationName);
            // An id of -1 from the picker switches back to the full all-stations load; other ids
            // hide the ranking parts and ask the presenter to switch station.
            if (-1 == stationId) {
                loadData(true);
            } else {
                showRankStation(View.GONE);
                presenter.changeStation(stationId);
            }
        }
    }

    /**
     * Configures the source pie without a hole or legend, so the slice labels carry the source
     * names. A tapped slice opens the defect list for this pie's month and the slice's source
     * index.
     */
    private void settingPie() {
        pieChart.setUsePercentValues(true);
        pieChart.setNoDataText(getString(R.string.chart_no_data));
        Utils.setChartDescription(pieChart);
        pieChart.setDragDecelerationFrictionCoef(0.98f);
        pieChart.setExtraOffsets(0, 5, 0, 5);
        pieChart.setTransparentCircleRadius(Utils.convertDpToPixel(80, getContext()));
        pieChart.setDrawHoleEnabled(false);
        pieChart.setRotationAngle(45f);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        Legend l = pieChart.getLegend();
        l.setEnabled(false);

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                PieEntry pe = (PieEntry) e;
                int filterNum = (int) e.getY();
                if (filterNum >= 0) {
                    Intent intent = new Intent(getContext(), DefectListActivity.class);
                    intent.putExtra("stationid", stationId);
                    intent.putExtra("stationname", stationName);
                    intent.putExtra("start", presenter.getData().pieDateStart * 1000L);
                    intent.putExtra("end", presenter.getData().pieDateEnd * 1000L);
                    // Recovers the source index 0 to 3 that setPieData stored under this exact
                    // label.
                    final Integer integer = sourcePieMap.get(pe.getLabel());
                    if (integer >= 0) {
                        intent.putExtra("source", String.valueOf(integer));
                    }
                    intent.putExtra("title", getString(R.string.defect_home_defect_list));
                    startActivity(intent);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Configures the monthly combined chart once: one label per whole x unit, centred between
     * units so they sit under grouped bars, counts on the left axis, the right axis off until
     * setLineData enables it, and a marker view for taps.
     */
    private void settingCommbine() {

        combineChart.setNoDataText(getString(R.string.chart_no_data));
        combineChart.setDrawGridBackground(false);
        combineChart.setDrawBarShadow(false);
        combineChart.setHighlightFullBarEnabled(false);
        Legend l = combineChart.getLegend();
        l.setEnabled(false);
        combineXAxis = combineChart.getXAxis();
        combineXAxis.setGranularity(1f);
        combineXAxis.setCenterAxisLabels(true);
        combineXAxis.setDrawGridLines(false);
        combineXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        combineXAxis.setLabelCount(12);
        // Despite the name this is the left axis; it carries the bar counts with integer labels
        // and grid lines.
        YAxis rightAxis = combineChart.getAxisLeft();
        rightAxis.setLabelCount(4);
        rightAxis.setGranularity(1);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            public int getDecimalDigits() {
                return 0;
            }

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) value);
            }
        });
        rightAxis.setDrawGridLines(true);

        // Despite the name this is the right axis; setLineData enables it and gives it percent
        // labels.
        YAxis leftAxis = combineChart.getAxisRight();
        leftAxis.setLabelCount(4);
        leftAxis.setEnabled(false);

        // The marker reads the lists stored by setLineData, so it reflects the latest load.
        DefectLineMarkView mv = new DefectLineMarkView(getContext(), R.layout.defect_line_marker_view);
        mv.setChartView(combineChart); // For bounds control
        combineChart.setMarker(mv);

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Screen position of the last ACTION_DOWN on the bar chart, compared on ACTION_UP to tell a
     * tap from a drag.
     */
    float rawX = 0, rawY = 0;

    /**
     * Configures the per-station bar chart: counts start at zero on the left axis with integer
     * labels, station names go under the bars, there is no legend, and a touch listener marks taps
     * so a tap opens the defect list and a drag does not.
     */
    private void settingBar() {
        Utils.setChartDescription(barChart);
        barChart.setNoDataText(getString(R.string.chart_no_data));
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);

        barChart.setDrawValueAboveBar(true);
        barChart.setPinchZoom(true);

        xAxisBarChart = barChart.getXAxis();
        // A negative top offset and a positive bottom offset shift the plot up, leaving extra
        // space under the bars for the station labels.
        barChart.setExtraOffsets(0, -20, 0, 20);
        xAxisBarChart.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxisBarChart.setDrawGridLines(false);
        xAxisBarChart.setDrawAxisLine(true);

        xAxisBarChart.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxisBarChart.setLabelCount(10);
        xAxisBarChart.setTextSize(12f);
        xAxisBarChart.setGranularity(1f);
        // Bars are 0.4 wide (setBarData) and centred on whole x values, so bar 0 spans -0.2 to 0.2
        // and this minimum starts the axis at its left edge.
        xAxisBarChart.setAxisMinValue(-0.2f);
        xAxisBarChart.setYOffset(10f);
        xAxisBarChart.setCenterAxisLabels(false);
        YAxis rightAxis = barChart.getAxisLeft();
        rightAxis.setLabelCount(5, false);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setGranularity(1f);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            public int getDecimalDigits() {
                return 0;
            }

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) value);
            }
        });
        rightAxis.setSpaceBottom(20);
        rightAxis.setAxisMinValue(0);
        rightAxis.setEnabled(true);

        YAxis leftAxis = barChart.getAxisRight();
        leftAxis.setSpaceBottom(20);
        leftAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setEnabled(false);
        // A touch that barely moves counts as a click
        barChart.setOnTouchListener(new OnDrawLineChartTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Cleared on every event, so it is only true right after an ACTION_UP that moved
                // less than 5 pixels on both axes from the matching ACTION_DOWN.
                isClick = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rawX = event.getRawX();
                        rawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float rawX1 = event.getRawX();
                        float rawY1 = event.getRawY();
                        if (Math.abs(rawX1 - rawX) < 5 && Math.abs(rawY1 - rawY) < 5) {
                            isClick = true;
                        }
                        break;
                }
                // Returning the superclass result keeps the chart's own gesture handling; when it
                // is false, Android still passes the event to the chart's onTouchEvent.
                return super.onTouch(v, event);
            }
        });

        new GestureDetector.SimpleOnGestureListener();
        barChart.setPinchZoom(false);
        // Uses the entry's x as an index into mBarData, which matches because setBarData places
        // bar i at x = i.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                float x = e.getX();
                // Ignores selections that did not come from a tap and any x past the end of the
                // list.
                if (isClick && (!mBarData.isEmpty())) {
                    if (((int) x < mBarData.size()) && mBarData.get((int) x) != null) {

                        String title = getString(R.string.defect_home_defect_list);
                        long calendarStart;
                        long calendarEnd;
                        int status = -1;
                        // Unsolved mode lists defects from time 0 to now with status 2; total mode
                        // lists the shown year, from January 1 of barDateNumber to January 1 of
                        // the next year, with status -1.
                        if (rbUnSolveBar.isChecked()) {
                            calendarStart = 0;
                            calendarEnd = Calendar.getInstance().getTimeInMillis();
                            status = 2;
                            title = getString(R.string.defect_home_defect_list_unsovle);
                        } else {
                            calendarStart = getCalendar(barDateNumber).getTimeInMillis();
                            calendarEnd = getCalendar(barDateNumber + 1).getTimeInMillis();
                        }
                        Intent intent = new Intent(getContext(), DefectListActivity.class);
                        // Station id and name come from the tapped bar, not from stationId, since
                        // each bar is one station.
                        intent.putExtra("stationid", mBarData.get((int) x).id);
                        intent.putExtra("stationname", mBarData.get((int) x).name);
                        intent.putExtra("start", calendarStart);
                        intent.putExtra("end", calendarEnd);
                        intent.putExtra("status", status);
                        intent.putExtra("title", title);
                        // The overdue filter is sent as the text 1 when the box is checked and as
                        // an empty string otherwise.
                        intent.putExtra("overdueStr", cbOverDue.isChecked() ? String.valueOf(1) : "");
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Written by the bar chart's touch listener and read by its selection listener.
     */
    boolean isClick = false;

    /**
     * The add item is visible only when the presenter's data allows registering a defect; setData
     * invalidates the menu, so this is read again after each full load.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.defect_chart_home, menu);
        MenuItem item = menu.findItem(R.id.defect_add);
        item.setVisible(presenter.getData().canRegisterDefect);
    }

    /**
     * Steps the combined chart's year back or forward; forward stops at the current year with a
     * toast. The new range, January 1 of that year up to January 1 of the next, is stored in
     * seconds as customLineStart and customLineEnd before the line data is reloaded.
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
                if (linBarDateNumber == (Calendar.getInstance().get(Calendar.YEAR))) {
                    Toast.makeText(getContext(), R.string.message_is_new, Toast.LENGTH_SHORT).show();
                    return;
                }
                linBarDateNumber++;
                break;
        }
        calendar.set(linBarDateNumber, 0, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        presenter.getData().customLineStart = calendar.getTimeInMillis() / 1000;
        // The same Calendar is reused for the end bound, so the start has to be read before this
        // set.
        calendar.set(linBarDateNumber + 1, 0, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        tvDateLineBar.setText(String.format(Locale.US, getString(R.string.defect_bar_date), linBarDateNumber));

        presenter.getData().customLineEnd = calendar.getTimeInMillis() / 1000;
        presenter.loadLineData(stationId, true);
    }

    /**
     * Keeps the radio pair consistent and reloads the bars: total mode shows the year row and asks
     * for all defects, while unsolved mode hides it and asks for unsolved ones; both pass the
     * overdue state.
     */
    @OnClick({R.id.rb_total_bar, R.id.rb_unsolve_bar})
    @Optional
    void barRadioClick(View view) {
        switch (view.getId()) {
            case R.id.rb_total_bar:
                rbTotalBar.setChecked(true);
                llBarDate.setVisibility(View.VISIBLE);
                presenter.loadBarData(false, cbOverDue.isChecked());
                break;
            case R.id.rb_unsolve_bar:
                rbUnSolveBar.setChecked(true);
                llBarDate.setVisibility(View.GONE);
                presenter.loadBarData(true, cbOverDue.isChecked());
                break;
        }
    }

    /**
     * Returns false for items it does not handle, so other menu handlers can still act on them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {
            case R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.defect_add:
                Intent intent = new Intent(getActivity(), DefectAddActivity.class);
                startActivity(intent);
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }

    /**
     * Text the LCE error view shows for a failed load, taken from the exception's localized
     * message.
     */
    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    /**
     * Takes the presenter from the host's component, so the fragment must live in a
     * DefectManagerActivity or the cast fails.
     */
    @Override
    public DefectChartPresenter createPresenter() {
        return ((DefectManagerActivity) getActivity()).getDefectManagerComponent().defectChartComponent().presenter();
    }


    /**
     * Full-load result: refreshes the options menu, then fills the header counts, station bars,
     * statistics grid, monthly chart and both pies from one bean.
     */
    @Override
    public void setData(DefectChartBean data) {
        getActivity().invalidateOptionsMenu();
        setNum(data);
        setBarData(data.unSolveListByStation);
        setRecyleView(data);

        setLineData(data.allCountListLineAndBar, data.solvedCountListLineAndBar, data.ratioCountListLineAndBar);
        setPieEquipData(data.equipPieData);
        setPieData(data.defectCountBySourcePie);

        // Posted so the scroll to the top runs after the new content has been laid out.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Resets the view to the all-stations state (unsolved bars, hidden year row, ranking parts
     * shown) and starts a full presenter load; onViewCreated, onRefresh and the picker result call
     * it when stationId is -1.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        contentView.setRefreshing(true);
        tvStationList.setText(R.string.defect_station_all);
        rbUnSolveBar.setChecked(true);
        llBarDate.setVisibility(View.GONE);
        showRankStation(View.VISIBLE);
        presenter.loadData(true);
    }

    /**
     * The scroll view stays invisible from onViewCreated until the first content is shown.
     */
    @Override
    public void showContent() {
        super.showContent();
        contentView.setRefreshing(false);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the previous and next arrows of the bar chart (by year), the statistics grid (by
     * month, through loadLineDate) and both pie charts (by month). Forward moves stop with a toast
     * when they would pass the current year or month.
     */
    @OnClick({R.id.iv_last_bar, R.id.iv_next_bar, R.id.iv_last_combine, R.id.iv_next_combine, 2131298273, 2131298468, 2131298517, R.id.iv_last_piechart, R.id.iv_next_piechart, R.id.iv_last_piechart_eq, R.id.iv_next_piechart_eq})
    @Optional
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.iv_last_bar:
                // Going back has no lower limit; the stored range is January 1 of barDateNumber up
                // to January 1 of the next year, in seconds.
                barDateNumber--;
                calendar.set(barDateNumber, 0, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                presenter.getData().barDateStart = calendar.getTimeInMillis() / 1000;
                calendar.set(barDateNumber + 1, 0, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                tvDateBar.setText(String.format(Locale.US, getString(R.string.defect_bar_date), barDateNumber));

                presenter.getData().barDateEnd = calendar.getTimeInMillis() / 1000;
                presenter.loadBarData(rbUnSolveBar.isChecked(), cbOverDue.isChecked());
                break;
            case R.id.iv_last_combine:
                // Decodes lineDateNumber into day 1 of its month, steps back 2 days into the
                // previous month, then moves to that month's day 1. Example: 2 days before day 1
                // of month 3 falls in month 2, which becomes day 1 of month 2.
                calendar.set(lineDateNumber / 100, lineDateNumber % 100 - 1, 1);
                calendar.setTimeInMillis(calendar.getTimeInMillis() - timeUnit * 2);
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                loadLineDate(calendar, LAST);
                break;
            case R.id.iv_last_piechart:
                calendar.set(pieDateNumber / 100, pieDateNumber % 100 - 1, 1);
                calendar.setTimeInMillis(calendar.getTimeInMillis() - timeUnit * 2);
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                loadPieDate(calendar);
                break;
            case R.id.iv_last_piechart_eq:
                calendar.set(pieEqDateNumber / 100, pieEqDateNumber % 100 - 1, 1);
                calendar.setTimeInMillis(calendar.getTimeInMillis() - timeUnit * 2);
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                loadPieEqDate(calendar);
                break;


            case R.id.iv_next_bar:
                // The bar year cannot pass the current year.
                if (barDateNumber == (Calendar.getInstance().get(Calendar.YEAR))) {
                    Toast.makeText(getContext(), R.string.message_is_new, Toast.LENGTH_SHORT).show();
                    return;
                }
                barDateNumber++;
                calendar.set(barDateNumber, 0, 1);
                presenter.getData().barDateStart = calendar.getTimeInMillis() / 1000;
                calendar.set(barDateNumber + 1, 0, 1);
                tvDateBar.setText(String.format(Locale.US, getString(R.string.defect_bar_date), barDateNumber));

                presenter.getData().barDateEnd = calendar.getTimeInMillis() / 1000;
                presenter.loadBarData(rbUnSolveBar.isChecked(), cbOverDue.isChecked());
                break;
            case R.id.iv_next_combine:
                calendar.set(lineDateNumber / 100, lineDateNumber % 100 - 1, 1);
                // Day 1 plus 33 days always lands in the next month: every month has at most 31
                // days, and any two months together have at least 59. Example: from day 1 of a
                // 28-day February, day 34 is March 6, which is then reset to March 1.
                calendar.setTimeInMillis(calendar.getTimeInMillis() + timeUnit * 33);
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                // Refuses a month whose first day lies after now, so the current month is the
                // latest one reachable.
                if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                    Toast.makeText(getContext(), R.string.message_is_new, Toast.LENGTH_SHORT).show();
                    return;
                }
                loadLineDate(calendar, ADD);
                break;
            case R.id.iv_next_piechart:
                calendar.set(pieDateNumber / 100, pieDateNumber % 100 - 1, 1);
                calendar.setTimeInMillis(calendar.getTimeInMillis() + timeUnit * 33);
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                    Toast.makeText(getContext(), R.string.message_is_new, Toast.LENGTH_SHORT).show();
                    return;
                }
                loadPieDate(calendar);
                break;
            case R.id.iv_next_piechart_eq:
                calendar.set(pieEqDateNumber / 100, pieEqDateNumber % 100 - 1, 1);
                calendar.setTimeInMillis(calendar.getTimeInMillis() + timeUnit * 33);
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                    Toast.makeText(getContext(), R.string.message_is_new, Toast.LENGTH_SHORT).show();
                    return;
                }
                loadPieEqDate(calendar);
                break;
        }
    }

    /**
     * Turns the chosen month into the equipment pie's range, from day 1 at 00:00:00 to the last
     * day at 23:59:59, stored in seconds. It also updates the pie's label and month code and
     * reloads only that pie.
     */
    private void loadPieEqDate(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        presenter.getData().pieEqDateStart = calendar.getTimeInMillis() / 1000;
        // getMonthDays takes a 1-based month, hence the + 1; for a 30-day month the end becomes
        // day 30.
        int days1 = DateUtil.getMonthDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), days1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        presenter.getData().pieEqDateEnd = calendar.getTimeInMillis() / 1000;
        tvDatePiechartEq.setText(String.format(Locale.US, "%04d年%02d月", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
        // Stored in the year*100 + month form that onClick decodes for the next step.
        pieEqDateNumber = (calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH) + 1);
        presenter.loadPieEqData(stationId, false);
    }

    /**
     * Same range computation as loadPieEqDate, written to pieDateStart and pieDateEnd, which the
     * source pie's tap handler multiplies back to milliseconds.
     */
    private void loadPieDate(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        presenter.getData().pieDateStart = calendar.getTimeInMillis() / 1000;
        int days1 = DateUtil.getMonthDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), days1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        presenter.getData().pieDateEnd = calendar.getTimeInMillis() / 1000;
        tvDatePiechart.setText(String.format(Locale.US, "%04d年%02d月", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
        pieDateNumber = (calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH) + 1);
        presenter.loadPieData(stationId, true);
    }

    /**
     * Same month range computation, but the bounds go to customRecyleStart and customRecyleEnd and
     * the statistics grid data is reloaded, with tvDateCombine showing the month.
     */
    private void loadLineDate(Calendar calendar, int status) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        presenter.getData().customRecyleStart = calendar.getTimeInMillis() / 1000;
        int days1 = DateUtil.getMonthDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), days1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        presenter.getData().customRecyleEnd = calendar.getTimeInMillis() / 1000;
        tvDateCombine.setText(String.format(Locale.US, "%04d年%02d月", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
        lineDateNumber = (calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH) + 1);
        presenter.loadRecyleData(stationId, true);
    }

    private void setTime(Calendar calendar, long customRecyleStart, long customRecyleEnd, TextView tvDateCombine) {

    }

    @Override
    public void setDataByStation(DefectChartBean defectChartBean) {
    }

    /**
     * bringToFront raises the spinner above the chart that shares its parent; setBarData hides it
     * again.
     */
    @Override
    public void showBarLoading() {
        progressBarBar.bringToFront();
        progressBarBar.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the header counters from the size of the bean's station list and its unsolved defect
     * count.
     */
    public void setNum(DefectChartBean num) {
        tvStationCount.setText(String.format(getString(R.string.defect_home_station_count), num.stationList.size()));
        tvNoSolveProblems.setText(String.format(getString(R.string.defect_home_station_count), num.allDefectCountByStatus.statusunsolved));

    }

    /**
     * Replaces the grid rows and hides its spinner; notifyDataSetChanged redraws every cell
     * because the whole row array is swapped.
     */
    @Override
    public void setRecyleView(DefectChartBean defectChartBean) {
        statisticKindAdapter.setData(defectChartBean.recyleData);
        progressRecyle.setVisibility(View.GONE);
        statisticKindAdapter.notifyDataSetChanged();
    }

    /**
     * Draws one bar per station entry at x = i and sums the counts into the total label. It then
     * sets the x range, labels and zoom so that about ten bars fit the screen width.
     */
    @Override
    public void setBarData(List<DefectJsCount> bardata) {

        mBarData = bardata;
        // A null list becomes an empty one, so the loops, the label formatter and the tap handler
        // can index it.
        mBarData = mBarData == null ? Collections.<DefectJsCount>emptyList() : mBarData;
        progressBarBar.setVisibility(View.GONE);
        int defectTotalCount = 0;
        List<BarEntry> barEntryList = new ArrayList<>();
        //柱子数量

        for (int i = 0; i < mBarData.size(); i++) {
            DefectJsCount defectCount = mBarData.get(i);
            defectTotalCount += defectCount.count;
            barEntryList.add(new BarEntry(i, defectCount.count));
        }
        defectBarNumber.setText(String.format(Locale.US, getString(R.string.defect_bar_number), defectTotalCount));

        if (xAxisBarChart != null) {
            // Fewer than ten bars still get ten slots (-0.2 to 9.5), so a few bars keep their
            // normal width; with more bars the axis ends half a unit after the last one.
            if (mBarData.size() < 10) {
                xAxisBarChart.setAxisMaxValue((float) 9.5);
            } else {
                xAxisBarChart.setAxisMaxValue(mBarData.size() - 0.5f);
            }
            xAxisBarChart.setTextSize(9f);
            xAxisBarChart.setValueFormatter(new IAxisValueFormatter() {
                public int getDecimalDigits() {
                    return 0;
                }

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Labels only whole positions inside the list; values such as -0.2 or
                    // positions past the end print nothing.
                    return value >= 0 && ((int) value < mBarData.size()) ? mBarData.get((int) value).name : "";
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
            barData.setValueTextSize(12f);
            barData.setBarWidth(0.4f);

            barChart.setXAxisRenderer(new CustomBarXAxisRender(getContext(), barChart.getViewPortHandler(), barChart.getXAxis(), barChart.getTransformer(YAxis.AxisDependency.LEFT), mBarData.size()));
            barChart.setData(barData);
            barChart.animateY(1200);
            // A zoom of 0 is held by the chart's viewport limits at its unzoomed scale, which
            // drops any zoom left from earlier data. With more than ten bars, x is then zoomed by
            // size / 10, so 25 stations zoom 2.5 times and show 10 at a time.
            barChart.zoom(0f, 0, 0, 0);
            if (mBarData.size() > 10) {
                barChart.zoom(mBarData.size() / 10f, 0, mBarData.size() / 10f, 0);

            }
        }
    }

    @Override
    public void showPieLoading() {
        progressBarPie.bringToFront();
        progressBarPie.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the source pie from four counts, skipping zero ones, and appends the most frequent
     * source and its count to the heading; a null bean or all-zero counts show the empty message
     * instead.
     */
    @Override
    public void setPieData(DefectJsCount pieData) {
        // The heading starts with the pie's month number, pieDateNumber % 100, even when the pie
        // turns out empty.
        tvPieMax.setText(String.format(Locale.US, getString(R.string.defect_source_find), pieDateNumber % 100));
        progressBarPie.setVisibility(View.GONE);

        if (pieData == null) {
            emptyPie();
        } else {
            tvPieError.setVisibility(View.GONE);
            int sum = pieData.sourcecruiser + pieData.sourceoperation + pieData.sourcereport + pieData.sourceother;

            if (sum == 0) {
                emptyPie();
                return;
            }

            List<PieEntry> pieEntries = new ArrayList<>();
            SparseArray<Integer> sparseArray = new SparseArray<>();

            int max = 0;
            String name = "";
            // Slice values are fractions of sum, shown as shares because percent values are on.
            // Example: counts 3, 5, 5 and 0 give 3/13, 5/13 and 5/13, and the zero source gets no
            // slice.
            float percent = (float) pieData.sourcecruiser / sum;
            // Cleared before refilling, so labels from an earlier month cannot map a tap to an old
            // source.
            sourcePieMap.clear();
            //巡检
            if (0.0f != percent) {

                // temBeens needs at least four items; indexes 0 to 3 give the names of the four
                // sources in this order, and the same index is stored for the tap filter.
                String str = String.format(Locale.US, "%s(%d)", presenter.getData().temBeens.get(0).name, pieData.sourcecruiser);
                sourcePieMap.put(str, 0);
                pieEntries.add(new PieEntry(percent, str));
                if (pieData.sourcecruiser > max) {
                    max = pieData.sourcecruiser;
                    name = presenter.getData().temBeens.get(0).name;
                }
            }
            //运维添加
            percent = (float) pieData.sourceoperation / sum;
            if (0.0f != percent) {
                String str = String.format(Locale.US, "%s(%d)", presenter.getData().temBeens.get(1).name, pieData.sourceoperation);
                sourcePieMap.put(str, 1);
                pieEntries.add(new PieEntry(percent, str));
                if (pieData.sourceoperation > max) {
                    max = pieData.sourceoperation;
                    name = presenter.getData().temBeens.get(1).name;
                } else if (pieData.sourceoperation == max) {
                    name += "、" + presenter.getData().temBeens.get(1).name;
                }
            }
            //特约报缺
            percent = (float) pieData.sourcereport / sum;
            if (0.0f != percent) {
                String str = String.format(Locale.US, "%s(%d)", presenter.getData().temBeens.get(2).name, pieData.sourcereport);
                sourcePieMap.put(str, 2);
                pieEntries.add(new PieEntry(percent, str));
                if (pieData.sourcereport > max) {
                    max = pieData.sourcereport;
                    name = presenter.getData().temBeens.get(2).name;
                } else if (pieData.sourcereport == max) {
                    name += "、" + presenter.getData().temBeens.get(2).name;
                }
            }
            //其他
            percent = (float) pieData.sourceother / sum;
            if (0.0f != percent) {
                String str = String.format(Locale.US, "%s(%d)", presenter.getData().temBeens.get(3).name, pieData.sourceother);
                sourcePieMap.put(str, 3);
                pieEntries.add(new PieEntry(percent, str));
                if (pieData.sourceother > max) {
                    max = pieData.sourceother;
                    name = presenter.getData().temBeens.get(3).name;
                } else if (pieData.sourceother == max) {
                    name += "、" + presenter.getData().temBeens.get(3).name;
                }
            }

            tvPieMax.setText(String.format(Locale.US, getString(R.string.defect_source_find), pieDateNumber % 100) + String.format(Locale.US, "%s %d 条", name, max));

            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            pieDataSet.setSliceSpace(-5f);
            pieDataSet.setSelectionShift(5f);
            pieDataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
            pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            // Colours are taken by slice position, so when a source is skipped the later slices
            // take the earlier colours; the value text uses the same list.
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(Color.parseColor("#00838f"));
            colors.add(Color.parseColor("#FFFBBE78"));
            colors.add(Color.parseColor("#00bfa5"));
            colors.add(Color.parseColor("#FFFF7C7A"));
            pieDataSet.setColors(colors);

            pieDataSet.setValueLinePart1OffsetPercentage(90.f);
            pieDataSet.setValueLinePart1Length(0.6f);
            pieDataSet.setValueLinePart2Length(0.8f);
            pieDataSet.setValueLineVariableLength(true);
            pieDataSet.setValueTextColors(colors);

            PieData data = new PieData(pieDataSet);
            // With setUsePercentValues(true) from settingPie, PercentFormatter prints each slice
            // as a percent of the total.
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(14f);
            pieChart.setData(data);
            pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
            pieChart.invalidate();
        }
    }

    /**
     * Shows the empty message above the cleared chart; setPieData hides it again once a non-empty
     * result arrives.
     */
    private void emptyPie() {
        tvPieError.bringToFront();
        tvPieError.setVisibility(View.VISIBLE);
        pieChart.clear();
        pieChart.invalidate();
    }

    @Override
    public void showRecyleProgress() {
        progressRecyle.bringToFront();
        progressRecyle.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the monthly combined chart: found and solved counts as grouped bars per month, and
     * the solve ratio as a line scaled onto the count axis, with the right axis turning that
     * height back into a percent. The three lists are kept in fields for the marker view, and
     * combineXAxis must already be set by settingCommbine.
     */
    @Override
    public void setLineData(final List<DefectLine> dataList, List<DefectLine> recyledCount, List<DefectLine> dataList2) {
        combineChart.clear();
        final List<DefectLine> allCountListLineAndBar = dataList;
        final List<DefectLine> solvedCountListLineAndBar = recyledCount;
        final List<DefectLine> ratioCountListLineAndBar = dataList2;
        this.allCountListLineAndBar = allCountListLineAndBar;
        this.solvedCountListLineAndBar = solvedCountListLineAndBar;
        this.ratioCountListLineAndBar = ratioCountListLineAndBar;

        //设置X轴长度
        combineXAxis.setAxisMaxValue(ratioCountListLineAndBar.size());
        // X labels come from the month field of the found list, taking month % 100; positions
        // outside the list print nothing.
        combineXAxis.setValueFormatter(new IAxisValueFormatter() {
            public int getDecimalDigits() {
                return 0;
            }

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if ((int) value >= 0 && (int) value < allCountListLineAndBar.size()) {
                    DefectLine defectJsCount = allCountListLineAndBar.get((int) value);
                    return String.valueOf(defectJsCount.month % 100);
                }
                return "";
            }
        });
        // entryList holds the found counts and entryList1 the solved counts, both at x = month
        // index.
        ArrayList<BarEntry> entryList = new ArrayList<>();
        ArrayList<BarEntry> entryList1 = new ArrayList<>();
        int i;
        for (i = 0; i < allCountListLineAndBar.size(); i++) {
            entryList.add(new BarEntry(i, allCountListLineAndBar.get(i).count));

        }
        for (i = 0; i < solvedCountListLineAndBar.size(); i++) {
            entryList1.add(new BarEntry(i, solvedCountListLineAndBar.get(i).count));

        }
        BarDataSet barDataSet = new BarDataSet(entryList, "");
        BarDataSet barDataSet1 = new BarDataSet(entryList1, "");
        barDataSet.setColor(Color.parseColor("#FFFF7C7A"));
        barDataSet1.setColor(Color.parseColor("#FF0091ea"));
        barDataSet.setDrawValues(false);
        barDataSet1.setDrawValues(false);
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        List<IBarDataSet> dataSets = new ArrayList<>();
        if (!entryList1.isEmpty()) {
            dataSets.add(barDataSet);
        }
        if (!entryList.isEmpty()) {
            dataSets.add(barDataSet1);
        }
        // With no bar data at all, touch is disabled so no marker can appear.
        if (dataSets.isEmpty()) {
            combineChart.setTouchEnabled(false);
        }
        BarData barData = new BarData(dataSets);
        barData.setDrawValues(false);


        CombinedData mCombinedDat = new CombinedData();


        mCombinedDat.setData(barData);
        // Largest found or solved count over all months, used to scale the ratio line; the solved
        // list is read at the same indexes, so it must be at least as long as the found list.
        int maxValue = 0;
        for (i = 0; i < allCountListLineAndBar.size(); i++) {
            if (maxValue <= allCountListLineAndBar.get(i).count) {
                maxValue = allCountListLineAndBar.get(i).count;
            }
            if (maxValue <= solvedCountListLineAndBar.get(i).count) {
                maxValue = solvedCountListLineAndBar.get(i).count;
            }
        }

        // Ratios are scaled to the bar maximum; months after the current one are skipped in the current year
        final ArrayList<Entry> entryListLine = new ArrayList<>();
        for (i = 0; i < ratioCountListLineAndBar.size(); i++) {

            // linBarDateNumber is the year picked with the line arrows; for the current year
            // Calendar.MONTH is zero-based, so i <= MONTH keeps the months up to and including the
            // present one.
            if (linBarDateNumber == (Calendar.getInstance().get(Calendar.YEAR))) {
                if (i <= Calendar.getInstance().get(Calendar.MONTH)) {
                    entryListLine.add(new Entry(0.5f + i, ratioCountListLineAndBar.get(i).ratio * maxValue));
                }
            } else {

                entryListLine.add(new Entry(0.5f + i, ratioCountListLineAndBar.get(i).ratio * maxValue));
            }
        }
        // The right axis has no data set of its own, so the chart library gives it the left axis
        // range; its labels are therefore left-axis heights turned into percents.
        YAxis leftAxis = combineChart.getAxisRight();
        leftAxis.setLabelCount(4);
        leftAxis.setGranularity(1);
        final int finalMaxValue = maxValue;
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            public int getDecimalDigits() {
                return 0;
            }

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Example: with maxValue 40, a ratio of 0.75 is drawn at 30, and 30 / 40 * 100
                // prints 75%.
                return decimalFormat.format(value / finalMaxValue * 100f) + "%";
            }
        });
        leftAxis.setEnabled(true);
        LineDataSet lineDataSet = getLineDataSet(entryListLine, "#FFE69218");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        List<ILineDataSet> iLineDataSets = new ArrayList<>();
        if (!entryListLine.isEmpty()) {
            iLineDataSets.add(lineDataSet);
        }
        // Data is set on the chart only when the ratio line has points; otherwise the chart stays
        // cleared from the start of this method and touch is off.
        if (iLineDataSets.isEmpty()) {
            combineChart.setTouchEnabled(false);
        } else {
            LineData lineData = new LineData(iLineDataSets);
            lineData.setDrawValues(false);
            mCombinedDat.setData(lineData);

            ((CombinedChartRenderer) combineChart.getRenderer())
                    .setSubRenderers(new ArrayList<DataRenderer>());

            combineChart.setData(mCombinedDat);
            // Two bar sets of 0.4 with group space 0.2 and bar space 0 make each group 1.0 wide,
            // so groupBars from x = 0 puts month i between i and i + 1, centred at i + 0.5, where
            // the line point and the centred label sit. A single set gets width 0.6 and is not
            // grouped.
            float barWidth = dataSets.size() > 1 ? 0.4f : 0.6f;
            combineChart.getBarData().setBarWidth(barWidth);
            if (dataSets.size() == 2) {
                combineChart.getBarData().groupBars(0f, 0.2f, 0);
            }
            invalidateChart();
        }
    }

    /**
     * Starts the vertical animation, resets zoom the same way as the bar chart, then tells the
     * data and the chart that values changed so the axes are recalculated before the redraw.
     */
    private void invalidateChart() {
        combineChart.animateY(1200);
        combineChart.zoom(0f, 0, 0, 0);
        combineChart.getData().notifyDataChanged();
        combineChart.notifyDataSetChanged();
        combineChart.invalidate();
    }

    /**
     * Builds the ratio line with the given hex colour for line, circles and fill, bound to the
     * left axis like the bars.
     */
    private LineDataSet getLineDataSet(ArrayList<Entry> line, String color) {
        LineDataSet setLine = new LineDataSet(line, "");
        //线的宽度
        setLine.setLineWidth(2f);
        //圆的半径
        setLine.setCircleHoleRadius(1.5f);
        setLine.setCircleRadius(3f);
        //圆点绘制颜色
        setLine.setCircleColor(Color.parseColor(color));
        //设置改点的颜色
        setLine.setColor(Color.parseColor(color));
        //填充颜色
        setLine.setFillColor(Color.parseColor(color));
        setLine.setAxisDependency(YAxis.AxisDependency.LEFT);
        return setLine;
    }

    /**
     * Builds the equipment pie with one slice per list item, valued by count and labelled
     * name(count), where temBeensObj supplies the name for each obj_type. The most frequent type
     * goes into the heading, and a null or empty list shows the empty message.
     */
    @Override
    public void setPieEquipData(List<DefectJsCount> pieData) {
        tvPieEqMax.setText(String.format(Locale.US, getString(R.string.defect_equip_find), pieEqDateNumber % 100));
        progressBarPieEquip.setVisibility(View.GONE);
        if (pieData == null) {
            emptyPieEquip();
        } else {
            tvPieErrorEquip.setVisibility(View.GONE);
            if (pieData.size() == 0) {
                emptyPieEquip();
                return;
            }


            // Eleven colours, which the chart library reuses in order when there are more slices.
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(Color.parseColor("#FF0A9C60"));
            colors.add(Color.parseColor("#FFFBBE78"));
            colors.add(Color.parseColor("#FFFF7C7A"));
            colors.add(Color.parseColor("#00838f"));
            colors.add(Color.parseColor("#00bfa5"));
            colors.add(Color.parseColor("#FF0A9C60"));
            colors.add(Color.parseColor("#FFFBBE78"));
            colors.add(Color.parseColor("#FFFF7C7A"));
            colors.add(Color.parseColor("#00838f"));
            colors.add(Color.parseColor("#00bfa5"));
            colors.add(Color.parseColor("#FF0A9C60"));
            List<PieEntry> pieEntries = new ArrayList<>();
            int max = 0;
            String name = "";
            eqPieMap.clear();
            for (int i = 0; i < pieData.size(); i++) {
                int count = pieData.get(i).count;
                // Strict > keeps the first item on a tie, while the source pie joins tied names.
                if (count > max) {
                    max = count;
                    name = presenter.getData().temBeensObj.get(pieData.get(i).obj_type);
                }
                // 对应item类型
                int obj_type = pieData.get(i).obj_type;
                String str = String.format(Locale.US, "%s(%d)", presenter.getData().temBeensObj.get(obj_type), count);
                pieEntries.add(new PieEntry(count, str));
                // A repeated label, with the same name and count, overwrites the earlier obj_type
                // in the map.
                eqPieMap.put(str, obj_type);
            }

            tvPieEqMax.setText(String.format(Locale.US, getString(R.string.defect_equip_find), pieEqDateNumber % 100) + String.format(Locale.US, "%s %d条", name, max));

            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            pieDataSet.setSliceSpace(-5f);
            pieDataSet.setSelectionShift(5f);
            pieDataSet.setColors(colors);
            pieDataSet.setValueLinePart1OffsetPercentage(70.0f);
            pieDataSet.setValueLinePart1Length(0.6f);
            pieDataSet.setValueLinePart2Length(0.6f);
            pieDataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
            pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

            PieData data = new PieData(pieDataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(14f);
            data.setValueTextColors(colors);
            pieChartEquip.setData(data);
            pieChartEquip.animateY(1400, Easing.EasingOption.EaseInOutQuad);
            pieChartEquip.invalidate();
        }
    }

    /**
     * Same as emptyPie, for the equipment pie and its message.
     */
    private void emptyPieEquip() {
        tvPieErrorEquip.bringToFront();
        tvPieErrorEquip.setVisibility(View.VISIBLE);
        pieChartEquip.clear();
        pieChartEquip.invalidate();
    }

    @Override
    public void showPieEqLoading() {
        progressBarPieEquip.bringToFront();
        progressBarPieEquip.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the text with one foreground colour span over its whole length, passing 0 as the
     * span flags.
     */
    SpannableString getTextSpin(String string, int color) {
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannableString.setSpan(span, 0, spannableString.length(), 0);
        return spannableString;
    }

    @Override
    public void showStationName(Station name) {
        tvStationList.setText(name.name);
    }

    @Override
    public void showLineLoading() {
        loadingView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides the station picker row, ranking title, bar chart frame and radio row
     * together. The year row is shown only when they become visible in total mode, since unsolved
     * mode has no year.
     */
    private void showRankStation(int gone) {
        llStationList.setVisibility(gone);
        rlRankTitle.setVisibility(gone);
        mFrameBar.setVisibility(gone);
        if (gone == View.VISIBLE && rbTotalBar.isChecked()) {
            llBarDate.setVisibility(View.VISIBLE);
        } else {
            llBarDate.setVisibility(View.GONE);
        }
        relative_layout_rb.setVisibility(gone);
    }


    /**
     * Consumes hasChange: each setChange(true) leads to one refresh on the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hasChange) {
            hasChange = false;
            onRefresh();
        }
    }

    /**
     * Pull-to-refresh and onResume both land here: all stations reload everything through
     * loadData, and a single station is reloaded through changeStation with the same id.
     */
    @Override
    public void onRefresh() {
        contentView.setRefreshing(true);
        if (-1 == stationId) {
            loadData(true);
        } else {
            presenter.changeStation(stationId);
        }
    }

    /**
     * Grid of rows of five text cells from a String[][]; each cell shows a head text and a foot
     * text and hides either one when it is empty.
     */
    private class StatisticKindAdapter extends RecyclerView.Adapter {
        public static final int LEVEL_HEAD = 1;
        public static final int LEVEL_INFO = 2;
        public static final int CONTENT = 3;

        /**
         * One pair per cell: index 0 is the head text and index 1 the foot text.
         */
        private String[][] data;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell is one eighth of the RecyclerView's current height, so the grid must be
            // laid out before cells are created; the width fills the span that the
            // GridLayoutManager assigns.
            ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRecyclerView.getHeight() / 8);
            View view = View.inflate(getContext(), R.layout.defect_recyle_item, null);
            view.setLayoutParams(layout);
            return new RowVH(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RowVH holder1 = (RowVH) holder;


            // Colours follow rows of five: row 0 has gray heads, row 1 red heads with green feet,
            // and rows 2 and 3 light gray heads with black feet, while position 0 and rows from 4
            // on use yellow heads. The foot colour is set only for rows 1 to 3.
            if (position > 0 && position < 5) {
                holder1.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color
                        .defect_recyle_gray));
            } else if (position >= 5 && position < 10) {
                holder1.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color
                        .defect_red));
                holder1.tvFoot.setTextColor(ContextCompat.getColor(getContext(), R.color
                        .defect_green));
            } else if (position >= 10 && position < 15) {
                holder1.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color
                        .defect_recyle_gray_light));
                holder1.tvFoot.setTextColor(Color.BLACK);
            } else if (position >= 15 && position < 20) {
                holder1.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color
                        .defect_recyle_gray_light));
                holder1.tvFoot.setTextColor(Color.BLACK);
            } else {
                holder1.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color
                        .chart_yellow));
            }
            // Both texts are read for every position, so each data row needs at least two items.
            String head = data[position][0];
            String foot = data[position][1];
            if (head != null && !head.isEmpty()) {
                holder1.tvHead.setVisibility(View.VISIBLE);
                holder1.tvHead.setText(head);
            } else {
                holder1.tvHead.setVisibility(View.GONE);
            }
            if (foot != null && !foot.isEmpty()) {
                holder1.tvFoot.setVisibility(View.VISIBLE);
                holder1.tvFoot.setText(foot);
            } else {
                holder1.tvFoot.setVisibility(View.GONE);
            }

        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        /**
         * Position 0 and every multiple of 5 start a row as LEVEL_INFO, positions 1 to 4 are
         * LEVEL_HEAD, and all others are CONTENT; getSpanSize relies on these values.
         */
        @Override
        public int getItemViewType(int position) {
            int viewType = 0;
            if (position > 0 && position < 5) {
                viewType = LEVEL_HEAD;
            } else if (position % 5 == 0) {
                viewType = LEVEL_INFO;
            } else {
                viewType = CONTENT;
            }

            return viewType;
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.length;
        }

        public void setData(String[][] data) {
            this.data = data;
        }
    }

    /**
     * Holds a tv_line view and layout params sized to one sixth of the RecyclerView's width and
     * one eighth of its height.
     */
    class LineVH extends RecyclerView.ViewHolder {
        private final TextView tvLine;
        private final ViewGroup.LayoutParams layoutParams;

        public LineVH(View itemView) {
            super(itemView);
            layoutParams = new ViewGroup.LayoutParams(mRecyclerView.getWidth() / 6, mRecyclerView.getHeight() / 8);
            tvLine = ((TextView) itemView.findViewById(R.id.tv_line));
        }
    }

    /**
     * Head and foot text views of one grid cell.
     */
    class RowVH extends RecyclerView.ViewHolder {
        TextView tvHead;
        TextView tvFoot;

        public RowVH(View itemView) {
            super(itemView);

            tvHead = (TextView) itemView.findViewById(R.id.tv_head);
            tvFoot = (TextView) itemView.findViewById(R.id.tv_foot);
        }
    }

    /**
     * Tooltip for the monthly chart showing the month, the found and solved counts and the ratio
     * as a percent, read from the lists setLineData stored.
     */
    class DefectLineMarkView extends MarkerView {
        private final TextView tvDiscover;
        private final TextView tvSolve;
        private final TextView tvRadio;
        private final TextView tvDate;
        /**
         * Position of the last entry as ints, set in refreshContent and read by the offset
         * methods.
         */
        int x, y;

        public DefectLineMarkView(Context context, int layoutResource) {
            super(context, layoutResource);
            tvDiscover = (TextView) findViewById(R.id.tv_discover);
            tvSolve = (TextView) findViewById(R.id.tv_solve);
            tvRadio = (TextView) findViewById(R.id.tv_radio);
            tvDate = (TextView) findViewById(R.id.tv_date);
        }


        // callbacks everytime the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Both branches take the entry's x and y as ints; x is the month index, because
            // grouped bars sit between i and i + 1 and line points at i + 0.5, so both truncate to
            // i.
            if (e instanceof CandleEntry) {
                CandleEntry ce = (CandleEntry) e;
                y = (int) ce.getY();
                x = (int) ce.getX();

            } else {
                y = (int) e.getY();
                x = (int) e.getX();
            }
            // The month label is x + 1, so index 0 shows 1; the index also selects the found,
            // solved and ratio items, so all three lists must cover it.
            tvDate.setText(String.format(Locale.US, "%d月", x + 1));
            tvDiscover.setText(String.format(Locale.US, "%d条", allCountListLineAndBar.get(x).count));
            tvSolve.setText(String.format(Locale.US, "%d条", solvedCountListLineAndBar.get(x).count));
            // ratio * 100 goes through the no-fraction format, so 0.756 shows as 76%.
            tvRadio.setText(decimalFormat.format(ratioCountListLineAndBar.get(x).ratio * 100) + "%");
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            return MPPointF.getInstance(getXOffset(0), getYOffset(0));
        }

        /**
         * For the first six months the marker sits a tenth of its width to the right of the point;
         * from index 6 on it moves 1.1 widths to the left, keeping it inside the chart for later
         * months.
         */
        public int getXOffset(float xpos) {
            return x < 6 ? (int) (getWidth() * 0.1) : (int) (-getWidth() * 1.1);
        }

        /**
         * A negative height places the marker above the touched point.
         */
        public int getYOffset(float ypos) {
            return -getHeight();
        }

    }
}
