/*
 * Shows the stored history of one measuring point as a line chart and lets the user choose the
 * time range, the point density, the previous or next period and which series are visible. Setup
 * waits for the point info request, because its sfreq decides which densities are offered before
 * the chart is built and the first load runs. Each range or density choice sets timeRangeTag and
 * XAixValueTag, writes the window into startYmd/endYmd (yyyymmdd ints) through showTime, then asks
 * the presenter for data. The presenter answers through setData or setReData, which feed
 * notifyData and charShow.
 */
package com.jalnolin.application.chart.historylinechart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.chart.ChartConstant;
import com.jalnolin.application.chart.editdata.EditChartActivity;
import com.jalnolin.common.model.DasaccFullName;
import com.jalnolin.common.model.HisDataItem;
import com.jalnolin.common.model.PointInfo;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.shjl.android.client.common.DateUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Mosby LCE view whose content view is a LinearLayout. The presenter calls back into setData,
 * setReData and showTime. Most state lives in this fragment's fields; the series lists and point
 * info come from the hosting activity's HistoryLineChartMode.
 */
public class HistoryLineChartFragment extends
        MvpLceFragment<LinearLayout, HistoryLineChartMode, HistoryLineChartView, HistoryLineChartPresenter>
        implements HistoryLineChartView{

    /**
     * Shared by every SimpleSubscriber in this class, so errors from the Rx chains are logged
     * here.
     */
    public static final Logger mLogger = Logger.getLogger(HistoryLineChartFragment.class);
    /**
     * Set in onCreateView from the host activity. createPresenter reads it, so it must be assigned
     * before the presenter is created.
     */
    private HistoryLineChartComponent component;
    /**
     * The host activity, cast directly. The fragment therefore only works inside
     * HistoryLineChartActivity, and any other host makes the cast in onCreateView throw
     * ClassCastException.
     */
    private HistoryLineChartActivity context;
    @Nullable
    @BindView(R.id.activity_history_line_chart)
    FrameLayout activityHistoryLineChart;
    @Nullable
    @BindView(R.id.linear_layout)
    LinearLayout linear_layout;
    /**
     * The only chart in the view. notifyData and charShow draw every series here, and onClick
     * clears it before custom loads.
     */
    @Nullable
    @BindView(R.id.contentViewChart1)
    LineChart contentViewCart1;

    /**
     * Range buttons use their selected state to mark the active range. timeRangeSelect clears all
     * of them, and notifyData checks buttonHour.isSelected() to spot the 24-hour preset.
     */
    @Nullable
    @BindView(R.id.button_hour)
    TextView buttonHour;
    @Nullable
    @BindView(R.id.button_week1)
    TextView buttonWeek1;
    @Nullable
    @BindView(R.id.button_month)
    TextView buttonMonth;
    @Nullable
    @BindView(R.id.button_year)
    TextView buttonYear;
    @Nullable
    @BindView(R.id.button_custom)
    TextView buttonCustom;

    /**
     * Panel holding the custom date fields and the confirm button. It is shown by button_custom
     * and hidden again by timeRangeSelect.
     */
    @Nullable
    @BindView(R.id.relative_time_select)
    RelativeLayout relativeTimeSelect;
    @Nullable
    @BindView(R.id.img_last)
    ImageView imgLast;
    @Nullable
    @BindView(R.id.img_next)
    ImageView imgNext;
    /**
     * These fields hold text in "yyyy.mm.dd" form. button_sure splits that text on dots, so
     * anything written into them must keep three dot-separated numbers.
     */
    @Nullable
    @BindView(R.id.edit_time_start)
    TextView editTimeStart;
    @Nullable
    @BindView(R.id.edit_time_end)
    TextView editTimeEnd;
    @Nullable
    @BindView(R.id.button_sure)
    TextView buttonSure;
    /**
     * The checked radio decides both the reload in onActivityResult and the value getCheckId
     * returns to the edit screen.
     */
    @Nullable
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @Nullable
    @BindView(R.id.radio_time_density1)
    RadioButton radioTimeDensity1;
    @Nullable
    @BindView(R.id.radio_time_density2)
    RadioButton radioTimeDensity2;
    @Nullable
    @BindView(R.id.radio_time_density3)
    RadioButton radioTimeDensity3;
    @Nullable
    @BindView(R.id.radio_time_density4)
    RadioButton radioTimeDensity4;
    /**
     * Legend entries that double as toggles for the three series. Their selected state mirrors
     * chartNote.
     */
    @Nullable
    @BindView(R.id.text_circle1)
    TextView textCircle1;
    @Nullable
    @BindView(R.id.text_circle2)
    TextView textCircle2;
    @Nullable
    @BindView(R.id.text_circle3)
    TextView textCircle3;

    @Nullable
    @BindView(R.id.text_show_time_start)
    TextView textShowTimeStart;
    @Nullable
    @BindView(R.id.text_show_time_end)
    TextView textShowTimeEnd;
    @Nullable
    @BindView(R.id.text_unit)
    TextView text_unit;
    @Nullable
    @BindView(R.id.textview_tag_time)
    TextView textviewTagTime;

    @Nullable
    @BindView(R.id.text_title)
    TextView textTitle;
    /**
     * Created lazily on the first date-field click and then reused for every later picker dialog.
     */
    private SublimePicker datePicker;
    private SublimeOptions options;
    /**
     * TIME_RANGE_NEAR_DAY is the last 24 hours, TIME_RANGE_NEAR_WEEK a week, TIME_RANGE_NEAR_MONTH a month and TIME_RANGE_NEAR_YEAR a year, as set by the range
     * buttons.
     */
    public int timeRangeTag = ChartConstant.TIME_RANGE_NEAR_DAY;
    /**
     * Picks point spacing and label format. TIME_DENSITY_SHOW_HOUR, TIME_DENSITY_SHOW_30MIN, TIME_DENSITY_SHOW_15MIN and TIME_DENSITY_SHOW_5MIN are 60-, 30-, 15- and 5-minute
     * points (see getInterval); TIME_DENSITY_SHOW_DAY gives daily labels and TIME_DENSITY_SHOW_MONTH monthly. Many switches in this
     * class branch on it and must stay in step.
     */
    public int XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_HOUR;

    /**
     * Stays -1 until the point info arrives, and also stays -1 when sfreq is none of 3600, 1800,
     * 900 or 300. setTimeDensity compares it against the density tags to hide options finer than
     * the stored data.
     */
    private int SAVE_INTERVAL = -1;
    // 记录开始时时间
    private int startYmd;
    // 记录结束时间
    private int endYmd;
    private int endYear;
    private int endMouth;
    private int endDay;
    
    /**
     * Reusable entry lists for the three series. notifyData clears them and refills them before
     * building the data sets.
     */
    ArrayList<Entry> line1 = new ArrayList<>();
    ArrayList<Entry> line2 = new ArrayList<>();
    ArrayList<Entry> line3 = new ArrayList<>();

    private CombinedData comData;

    /**
     * lineData1 is rebuilt by charShow on every redraw from whatever dataSets holds at that
     * moment.
     */
    private LineData lineData1,lineData2,lineData3;
    private LineDataSet lineDataSet1,lineDataSet2,lineDataSet3;
    /**
     * Visibility flags for series 1, 2 and 3. The legend toggles flip them, makeTure resets them
     * to all true, and setComData reads them to filter dataSets.
     */
    Boolean[] chartNote = new Boolean[] { true, true, true };

    /**
     * True after the custom panel is opened or previous/next is used. It makes getShowTag use
     * startYmd/endYmd instead of the mode's preset windows. It makes showTime derive
     * switchIntervalDays from the dates. It also stops setEditTimeText from overwriting the user's
     * dates.
     */
    private boolean isCustomTime = false;
    /**
     * Groups thousands and always shows two decimals. getFromatValue uses it for marker values.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
    private XAxis xAxis;
    private YAxis axisLeft;
    /**
     * The list handed to LineData. notifyData replaces it with a new list, and setComData rewrites
     * it in place when series are toggled.
     */
    private ArrayList<ILineDataSet> dataSets;
    private IAxisValueFormatter axisValueFormatter;

    private HistoryLineChartMode mData;
    private View mView;
    /**
     * Period for previous/next: either a day count or the sentinels SWITCH_INTERVAL_MONTH and
     * SWITCH_INTERVAL_YEAR; see getlastYMD.
     */
    private int switchIntervalDays = 0;// 时间间隔字段
    /**
     * Collection interval of the point in seconds, taken from the first PointInfo. It stays 0
     * until that request succeeds, and showListView then enables no density restrictions.
     */
    private Integer sfreq = 0;
    /**
     * Dates the picker opens on, with months stored 1-based. setEditTimeText sets them to today,
     * and the picker callback sets them to the chosen range.
     */
    private int editTimeStartYear;
    private int editTimeEndYear;
    private int editTimeStartMonth;
    private int editTimeEndMonth;
    private int editTimeStartDay;
    private int editTimeEndDay;
    /**
     * Read by onCreateOptionsMenu to show or hide the edit action. showListView sets it and then
     * calls invalidateOptionsMenu so the menu is rebuilt.
     */
    private boolean showEdit = false;

    public static HistoryLineChartFragment instance() {
        return new HistoryLineChartFragment();
    }

    /**
     * Caches the activity and its component before inflating, so they are ready for
     * createPresenter and for the subscribers in onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = (HistoryLineChartActivity) getActivity();
        component = context.getComponent();
        return inflater.inflate(R.layout.activity_history_line_chart, container, false);
    }

    /**
     * Binds the views, hides the error view, shows loading and seeds the window to today. It then
     * requests point info off the main thread. Chart setup and the first load happen only in
     * onNext, so a failed or empty response leaves the chart unconfigured.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        errorView.setVisibility(View.GONE);
        mView = view;
        setHasOptionsMenu(true);
        showLoading(false);
        errorView.setVisibility(View.GONE);
        Calendar instance = Calendar.getInstance();
        // Builds today's date as a yyyymmdd int. Calendar.MONTH is 0-based, hence the +1; month 3
        // day 7 adds 307 to year*10000.
        startYmd = endYmd = instance.get(Calendar.YEAR)*10000+(instance.get(Calendar.MONTH)+1)*100+instance.get(Calendar.DAY_OF_MONTH);

        // 测点详情 获取采集间隔  起始时间  point_id
        presenter.getSfreq()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<PointInfo>>(mLogger) {
                    @Override
                    public void onNext(List<PointInfo> pointInfo) {
                        // No point info means no interval is known, so an error is shown and no
                        // chart setup or loading follows.
                        if (pointInfo == null || pointInfo.size() == 0) {
                            showError(new Exception("测点详情获取失败"), false);
                        } else {
                            // Only the first PointInfo is used. It is also stored on the shared
                            // mode so the marker, setData and the edit screen can read its ratio
                            // and unit.
                            sfreq = pointInfo.get(0).sfreq;
                            context.getLineChartMode().pointInfo = pointInfo.get(0);
                            // sfreq is in seconds: 3600 maps to TIME_DENSITY_SHOW_HOUR, 1800 to TIME_DENSITY_SHOW_30MIN, 900 to TIME_DENSITY_SHOW_15MIN and
                            // 300 to TIME_DENSITY_SHOW_5MIN.
                            switch (sfreq) {
                                case 3600:
                                    SAVE_INTERVAL = ChartConstant.TIME_DENSITY_SHOW_HOUR;
                                    break;
                                case 1800:
                                    SAVE_INTERVAL = ChartConstant.TIME_DENSITY_SHOW_30MIN;
                                    break;
                                case 900:
                                    SAVE_INTERVAL = ChartConstant.TIME_DENSITY_SHOW_15MIN;
                                    break;
                                case 300:
                                    SAVE_INTERVAL = ChartConstant.TIME_DENSITY_SHOW_5MIN;
                                    break;
                            }
                            // Order matters here. setTimeDensity needs the SAVE_INTERVAL set just
                            // above, and initChartView must create xAxis and the marker before
                            // loadData, whose result reaches notifyData.
                            setHasOptionsMenu(true);
                            setTimeDensity(ChartConstant.TIME_DENSITY_BY_HOUR);
                            setChartNote(ChartConstant.CHART_NOTE_BY_HOUR);
                            initSelectorView();
                            initChartView();

                            loadData(false);
                        }
                    }
                });
    }

    /**
     * When the edit screen returns RESULT_OK, clicking the checked density radio again runs
     * onClick for it, which reloads the current window at that density.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodes.REQUEST_CODE_EDIT_CHART) {
                View radioButton = mView.findViewById(radioGroup.getCheckedRadioButtonId());
                radioButton.performClick();
            }
        }
    }
    /**
     * Sets up the chart once. The legend is off because the text circles act as the legend. The
     * right axis is off and every data set binds to the left axis. X granularity 1 keeps labels on
     * whole indices, which the formatter in notifyData maps to list positions.
     */
    private void initChartView() {

        contentViewCart1.setDrawGridBackground(false);
        contentViewCart1.setHighlightPerDragEnabled(true);

        Utils.setChartDescription(contentViewCart1);

        Legend legend = contentViewCart1.getLegend();
        legend.setEnabled(false);

        //right axis
        YAxis axisRight = contentViewCart1.getAxisRight();
        axisRight.setDrawGridLines(false);
        axisRight.setEnabled(false);

        //left axis
        axisLeft = contentViewCart1.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setLabelCount(6);

        //xAxis
        xAxis = contentViewCart1.getXAxis();
        xAxis.setLabelCount(6);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        // The marker reads the shared mode and XAixValueTag on each highlight. setChartView lets
        // it be kept inside the chart's bounds.
        mv = new MyMakerViewAdapter(getContext(),R.layout.history_linechart_marker_view1);
        mv.setChartView(contentViewCart1); // For bounds control
        contentViewCart1.setMarker(mv); // Set the marker to the chart

    }
    /**
     * Relabels the density radios for a range and hides the options that range does not support.
     * radioTimeDensity1 is never hidden. It also drops the old data sets, so setComData adds
     * nothing until notifyData builds new ones.
     */
    private void setTimeDensity(int TAG) {
        lineDataSet1 = null;
        lineDataSet2 = null;
        lineDataSet3 = null;
        switch (TAG) {
            case ChartConstant.TIME_DENSITY_BY_HOUR:
                radioTimeDensity1.setText(ChartConstant.timeDensityByHour[0]);
                radioTimeDensity2.setText(ChartConstant.timeDensityByHour[1]);
                radioTimeDensity3.setText(ChartConstant.timeDensityByHour[2]);
                radioTimeDensity4.setText(ChartConstant.timeDensityByHour[3]);
                // Options finer than the stored interval are hidden. The 30-minute option needs
                // SAVE_INTERVAL ≤ TIME_DENSITY_SHOW_30MIN, 15-minute ≤ TIME_DENSITY_SHOW_15MIN and 5-minute ≤ TIME_DENSITY_SHOW_5MIN.
                radioTimeDensity2.setVisibility(SAVE_INTERVAL <= ChartConstant.TIME_DENSITY_SHOW_30MIN ? View.VISIBLE : View.GONE);
                radioTimeDensity3.setVisibility(SAVE_INTERVAL <= ChartConstant.TIME_DENSITY_SHOW_15MIN ? View.VISIBLE : View.GONE);
                radioTimeDensity4.setVisibility(SAVE_INTERVAL <= ChartConstant.TIME_DENSITY_SHOW_5MIN ? View.VISIBLE : View.GONE);
                break;
            // Week range offers two choices, mapped by getShowTag to daily over the week or
            // hourly.
            case ChartConstant.TIME_DENSITY_BY_WEEK:
                radioTimeDensity1.setText(ChartConstant.timeDensityByWeek[0]);
                radioTimeDensity2.setText(ChartConstant.timeDensityByWeek[1]);
                radioTimeDensity2.setVisibility(SAVE_INTERVAL <= ChartConstant.TIME_DENSITY_SHOW_30MIN ? View.VISIBLE : View.GONE);
                radioTimeDensity3.setVisibility(View.GONE);
                radioTimeDensity4.setVisibility(View.GONE);
                break;
            // Month range offers only the daily view. Text and visibility of radios 2–4 are left
            // as they were, only hidden.
            case ChartConstant.TIME_DENSITY_BY_MONTH:
                radioTimeDensity1.setText(ChartConstant.timeDensityByMonth[0]);
                radioTimeDensity2.setVisibility(View.GONE);
                radioTimeDensity3.setVisibility(View.GONE);
                radioTimeDensity4.setVisibility(View.GONE);
                break;
            // Year range offers monthly or daily points, as getShowTag pairs them.
            case ChartConstant.TIME_DENSITY_BY_YEAR:
                radioTimeDensity1.setText(ChartConstant.timeDensityByYear[0]);
                radioTimeDensity2.setText(ChartConstant.timeDensityByYear[1]);
                radioTimeDensity2.setVisibility(SAVE_INTERVAL <= ChartConstant.TIME_DENSITY_SHOW_30MIN ? View.VISIBLE : View.GONE);
                radioTimeDensity3.setVisibility(View.GONE);
                radioTimeDensity4.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same label logic as showChartNote but keyed by a note tag instead of XAixValueTag. It is
     * only called once, at setup, with the hourly note.
     */
    public void setChartNote(int TAG) {

        switch (TAG) {
            case ChartConstant.CHART_NOTE_BY_HOUR:
                textCircle1.setText(ChartConstant.chartNoteByHour[0]);
                textCircle2.setVisibility(View.GONE);
                textCircle3.setVisibility(View.GONE);
                break;
            case ChartConstant.CHART_NOTE_BY_DAY:
                textCircle1.setText(ChartConstant.chartNoteByDay[0]);
                textCircle2.setText(ChartConstant.chartNoteByDay[1]);
                textCircle3.setText(ChartConstant.chartNoteByDay[2]);
                textCircle2.setVisibility(View.VISIBLE);
                textCircle3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Initial selection matches the first load: the 24-hour range, the first density radio and all
     * three series shown, in step with chartNote's initial true values.
     */
    private void initSelectorView() {
        buttonHour.setSelected(true);
        radioGroup.check(R.id.radio_time_density1);

        textCircle1.setSelected(true);
        textCircle2.setSelected(true);
        textCircle3.setSelected(true);
    }

    @Override
    public HistoryLineChartPresenter createPresenter() {
        return component.presenter();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }


    /**
     * The edit item is inflated every time and hidden unless showEdit is true. Changes to showEdit
     * take effect only after invalidateOptionsMenu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_chart_data_edit, menu);
        MenuItem item = menu.findItem(R.id.action_edit);
        item.setVisible(showEdit);
    }

    /**
     * Opens the edit screen for the day list. It passes the ratio, the checked radio's seconds
     * (getCheckId) and the seconds for XAixValueTag (getInterval). The edit item is only visible
     * for intraday tags, so getInterval is nonzero there. An OK result triggers a reload through
     * onActivityResult.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        if (item.getItemId() == R.id.action_edit) {
            // startEdit
            Intent intent = new Intent(getActivity(), EditChartActivity.class);
            intent.putParcelableArrayListExtra("data", context.getLineChartMode().chartListDay);
            intent.putExtra("dafid", (short) 500);
            intent.putExtra("device_id", presenter.getDasfId());
            intent.putExtra("work_space", presenter.getWokSpace());
            intent.putExtra("rato", context.getLineChartMode().pointInfo.getRatio());
            intent.putExtra("stref", getCheckId());
            intent.putExtra("interval", getInterval());
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_EDIT_CHART);
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    /**
     * Seconds per point for the intraday tags, for example 900 for TIME_DENSITY_SHOW_15MIN. The
     * daily and monthly tags fall through and give 0.
     */
    public int getInterval() {
        int interval = 0;
        switch (XAixValueTag) {
            case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                interval = 60 * 60;
                break;
            case ChartConstant.TIME_DENSITY_SHOW_30MIN:
                interval = 30 * 60;
                break;
            case ChartConstant.TIME_DENSITY_SHOW_15MIN:
                interval = 15 * 60;
                break;
            case ChartConstant.TIME_DENSITY_SHOW_5MIN:
                interval = 5 * 60;
                break;
        }
        return interval;
    }

    /**
     * First-load callback. It shows the unit, time labels and title, and resets the picker dates
     * unless a custom range is active. An empty first series shows an error instead of a chart.
     * The density radios and edit menu are refreshed either way.
     */
    @Override
    public void setData(HistoryLineChartMode data) {
        text_unit.setText(String.format(Locale.US, "单位：%s", data.pointInfo.unit));
        text_unit.setVisibility(View.VISIBLE);
        showTime(data.near24HourStartText, data.near24HourEndText, data.near48HourStart, data.near48HourEnd);
        setSubTitleName(data.dasaccFullName);
        setEditTimeText();
        if (!data.chartInfoOne.isEmpty()) {
            notifyData(data);
        } else {
            showError(new Exception("无数据"),false);
        }
        showListView();

    }

    /**
     * All radios are re-enabled first, so a restriction applied on an earlier call does not
     * linger.
     */
    private void showListView() {
        radioTimeDensity1.setEnabled(true);
        radioTimeDensity2.setEnabled(true);
        radioTimeDensity3.setEnabled(true);
        radioTimeDensity4.setEnabled(true);
        // The edit menu appears only for intraday tags (TIME_DENSITY_SHOW_5MIN–TIME_DENSITY_SHOW_HOUR) and only when editing is allowed.
        // Densities finer than the stored interval are then disabled; sfreq 1800, for example,
        // disables the 15- and 5-minute options.
        if (context.getLineChartMode().canEdit) {
            switch (XAixValueTag) {
                case ChartConstant.TIME_DENSITY_SHOW_5MIN:
                case ChartConstant.TIME_DENSITY_SHOW_15MIN:
                case ChartConstant.TIME_DENSITY_SHOW_30MIN:
                case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                    showEdit = true;
                    // An sfreq of 300, or any value not listed, leaves every density enabled.
                    switch (sfreq) {
                        case 3600:
                            radioTimeDensity2.setEnabled(false);
                            radioTimeDensity3.setEnabled(false);
                            radioTimeDensity4.setEnabled(false);
                            break;
                        case 1800:
                            radioTimeDensity3.setEnabled(false);
                            radioTimeDensity4.setEnabled(false);
                            break;
                        case 900:
                            radioTimeDensity4.setEnabled(false);
                            break;
                    }
                    break;
                default:
                    showEdit = false;
                    break;
            }
        } else {
            showEdit = false;
        }
        getActivity().invalidateOptionsMenu();
    }

    private MarkerView mv;

    /**
     * Builds the entries, axis labels and data sets for the current XAixValueTag, then draws them.
     * The list is shared with the marker, which reads it by index.
     */
    private void notifyData(HistoryLineChartMode data) {
        mData = data;
        // For the 24-hour preset only, a last point whose value is exactly 0 is dropped from
        // data.chartInfoOne itself, so every holder of that list sees it shorter. get(size-1)
        // needs a non-empty list, which both callers check first.
        if (buttonHour.isSelected()&&!isCustomTime) {
            HisDataItem dataItem = data.chartInfoOne.get(data.chartInfoOne.size()-1);
            if (dataItem.getValue() == 0) {
                data.chartInfoOne.remove(data.chartInfoOne.size() - 1);
            }
        }
        // The axis maximum is the point count, one past the last index (size-1), which leaves a
        // small margin on the right.
        xAxis.setAxisMaxValue(data.chartInfoOne.size());
        // Maps an axis index back to its data item. Indices at or past the list end, and tags not
        // listed, give an empty label.
        axisValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if ((int) value < data.chartInfoOne.size()) {
                    HisDataItem xdata = data.chartInfoOne.get((int) value);
                    switch (XAixValueTag) {
                        case ChartConstant.TIME_DENSITY_SHOW_5MIN:
                        case ChartConstant.TIME_DENSITY_SHOW_15MIN:
                        case ChartConstant.TIME_DENSITY_SHOW_30MIN:
                            // hms is read as HHMMSS, so 143000 gives "14:30". Tag TIME_DENSITY_SHOW_HOUR shows the
                            // hour only.
                            return String.format(Locale.US, "%d:%02d", (int) xdata.hms / 10000, (int) xdata.hms / 100 - (int) xdata.hms / 10000 * 100);
                        case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                            return String.format(Locale.US, "%d", (int) xdata.hms / 10000);
                        case ChartConstant.TIME_DENSITY_SHOW_DAY:
                            // ymd is read as yyyymmdd, so a value ending 0307 gives "3.07"
                            // (month.day). Tag TIME_DENSITY_SHOW_MONTH gives "year.month" instead.
                            return String.format(Locale.US, "%d.%02d", (int) xdata.ymd / 100 - (int) xdata.ymd / 10000 * 100, xdata.ymd - (int) xdata.ymd / 100 * 100);
                        case ChartConstant.TIME_DENSITY_SHOW_MONTH:
                            // Shows year.month. A value Y*10000+307 gives "Y.03".
                            return String.format(Locale.US, "%d.%02d", (int) xdata.ymd / 10000, (int) xdata.ymd / 100 - (int) xdata.ymd / 10000 * 100);
                    }
                }
                return "";
            }

            public int getDecimalDigits() {
                return 0;
            }
        };
        xAxis.setValueFormatter(axisValueFormatter);
        line1.clear();
        line2.clear();
        line3.clear();
        // The ratio from the point info scales raw values through getDisplayVaule. Every series
        // and the marker use the same ratio, so they stay comparable.
        double ratio = data.pointInfo.getRatio();
        switch (XAixValueTag) {
            case ChartConstant.TIME_DENSITY_SHOW_5MIN:
            case ChartConstant.TIME_DENSITY_SHOW_15MIN:
            case ChartConstant.TIME_DENSITY_SHOW_30MIN:
            case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                // Intraday tags plot only the first series. Daily and monthly tags plot all three,
                // each indexed from 0, so points line up by position even when the lists differ in
                // length.
                for (int i = 0; i < data.chartInfoOne.size(); i++) {
                    line1.add(new Entry(i, data.chartInfoOne.get(i).getDisplayVaule(ratio)));
                }
                break;
            case ChartConstant.TIME_DENSITY_SHOW_DAY:
            case ChartConstant.TIME_DENSITY_SHOW_MONTH:
                for (int i = 0; i < data.chartInfoOne.size(); i++) {
                    line1.add(new Entry(i, data.chartInfoOne.get(i).getDisplayVaule(ratio)));
                }
                for (int i = 0; i < data.chartInfoTwo.size(); i++) {
                    line2.add(new Entry(i, data.chartInfoTwo.get(i).getDisplayVaule(ratio)));
                }
                for (int i = 0; i < data.chartInfoThree.size(); i++) {
                    line3.add(new Entry(i, data.chartInfoThree.get(i).getDisplayVaule(ratio)));
                }
                break;
        }
        // All three sets are built even if their lists are empty. The colors match the marker's
        // series labels in MyMakerViewAdapter.
        lineDataSet1 = getLineDataSet(line1, "#FFE69218");
        lineDataSet2 = getLineDataSet(line2, "#FF2979FF");
        lineDataSet3 = getLineDataSet(line3, "#FF7ED321");
        // A fresh list is built from the tag alone, so chartNote is not applied here. The load
        // paths call makeTure first to keep the circles and flags matching an all-shown chart.
        dataSets = new ArrayList<>();
        switch (XAixValueTag) {
            case ChartConstant.TIME_DENSITY_SHOW_5MIN:
            case ChartConstant.TIME_DENSITY_SHOW_15MIN:
            case ChartConstant.TIME_DENSITY_SHOW_30MIN:
            case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                dataSets.add(lineDataSet1);
                break;
            case ChartConstant.TIME_DENSITY_SHOW_DAY:
            case ChartConstant.TIME_DENSITY_SHOW_MONTH:
                dataSets.add(lineDataSet1);
                dataSets.add(lineDataSet2);
                dataSets.add(lineDataSet3);
                break;
        }
        charShow();
    }

    /**
     * Redraws from the current dataSets. clear() drops the previous data before the new LineData
     * is set and animated over 1200 ms.
     */
    private void charShow() {
        lineData1 = new LineData(dataSets);
        lineData1.setDrawValues(false);

        contentViewCart1.clear();
        contentViewCart1.setData(lineData1);
        contentViewCart1.animateY(1200);
        contentViewCart1.notifyDataSetChanged();
        contentViewCart1.zoom(0f, 0f, 0f, 0f);
    }

    /**
     * One styling for every series: a 2px line and circles with a hole, all in the given ARGB
     * color, bound to the left axis.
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
     * A launch intent with limit_type "month" first loads through loadDataByType. It then sets the
     * unit and title and clicks the month button, which requests the 30-day window. Any other
     * launch goes through presenter.loadData.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        String limitType = getActivity().getIntent().getStringExtra("limit_type");
        if (limitType != null && limitType.equals("month")) {
            presenter.loadDataByType(context)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Object>(mLogger) {
                        @Override
                        public void onNext(Object o) {
                            HistoryLineChartMode lineChartMode = context.getLineChartMode();
                            // The unit and title are only set when a name came back, since
                            // setSubTitleName dereferences it.
                            if (lineChartMode.dasaccFullName != null) {
                                text_unit.setText(String.format(Locale.US, "单位：%s", lineChartMode.pointInfo.unit));
                                text_unit.setVisibility(View.VISIBLE);
                                setSubTitleName(lineChartMode.dasaccFullName);
                            }
                            buttonMonth.performClick();
                        }
                    });
        } else {
            presenter.loadData(context);
        }
    }


    /**
     * Shows one legend circle for intraday tags and all three for daily and monthly tags, matching
     * how many series notifyData draws.
     */
    public void showChartNote() {
        switch (XAixValueTag) {
            case ChartConstant.TIME_DENSITY_SHOW_5MIN:
            case ChartConstant.TIME_DENSITY_SHOW_15MIN:
            case ChartConstant.TIME_DENSITY_SHOW_30MIN:
            case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                textCircle1.setText(ChartConstant.chartNoteByHour[0]);
                textCircle2.setVisibility(View.GONE);
                textCircle3.setVisibility(View.GONE);
                break;

            case ChartConstant.TIME_DENSITY_SHOW_DAY:
            case ChartConstant.TIME_DENSITY_SHOW_MONTH:
                textCircle1.setText(ChartConstant.chartNoteByDay[0]);
                textCircle2.setText(ChartConstant.chartNoteByDay[1]);
                textCircle3.setText(ChartConstant.chartNoteByDay[2]);
                textCircle2.setVisibility(View.VISIBLE);
                textCircle3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Re-clicking the radio for an intraday tag reloads the current window on every resume,
     * including the first one right after onViewCreated. Daily and monthly tags match no branch,
     * so nothing reloads.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (XAixValueTag == ChartConstant.TIME_DENSITY_SHOW_5MIN) {
            radioTimeDensity4.performClick();
        } else if (XAixValueTag == ChartConstant.TIME_DENSITY_SHOW_15MIN) {
            radioTimeDensity3.performClick();
        } else if (XAixValueTag == ChartConstant.TIME_DENSITY_SHOW_30MIN) {
            radioTimeDensity2.performClick();
        } else if (XAixValueTag == ChartConstant.TIME_DENSITY_SHOW_HOUR) {
            radioTimeDensity1.performClick();
        }
    }

    /**
     * Skipped while a custom range is active, so reloads do not overwrite the user's dates. It
     * also does nothing until the mode has nowTimeText. Otherwise the picker defaults become
     * today, and both fields show nowTimeText.
     */
    public void setEditTimeText() {
        if (context.getLineChartMode().nowTimeText == null || isCustomTime) {
            return;
        }
        editTimeEndYear = editTimeStartYear = Calendar.getInstance().get(Calendar.YEAR);
        editTimeEndMonth = editTimeStartMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        editTimeEndDay = editTimeStartDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        editTimeStart.setText(context.getLineChartMode().nowTimeText);
        editTimeEnd.setText(context.getLineChartMode().nowTimeText);
    }

    @Optional
    @OnClick({R.id.button_hour, R.id.button_month, R.id.button_week1, R.id.button_year, R.id.button_custom,
            R.id.radio_time_density1, R.id.radio_time_density2, R.id.radio_time_density3,
            R.id.radio_time_density4, R.id.text_circle1,R.id.text_circle2, R.id.text_circle3,
            R.id.img_last, R.id.img_next, R.id.edit_time_start, R.id.edit_time_end, R.id.button_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            // 最近24小时
            case R.id.button_hour:
                // timeRangeSelect must run before the button is reselected, because it deselects
                // all range buttons. timeRangeTag must be set before showTime, which derives
                // switchIntervalDays from it when not custom.
                makeTure();
                isCustomTime = false;
                timeRangeSelect();
                buttonHour.setSelected(true);
                radioTimeDensity1.setChecked(true);
                timeRangeTag = ChartConstant.TIME_RANGE_NEAR_DAY;
                setTimeDensity(ChartConstant.TIME_DENSITY_BY_HOUR);
                XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_HOUR;
                showChartNote();
                showTime(context.getLineChartMode().near24HourStartText, context.getLineChartMode().near24HourEndText, context.getLineChartMode().near48HourStart, context.getLineChartMode().near48HourEnd);
                // The 24-hour preset always starts hourly, 3600 seconds per point, over the mode's
                // 48-hour-named window.
                presenter.loadDataByInstant(context, context.getLineChartMode().near48HourStart, context.getLineChartMode().near48HourEnd, 3600, XAixValueTag);
                break;
            // 分时密度 时
            case R.id.radio_time_density1:
                // Density radios reset the series, then getShowTag picks the tag and request from
                // the current range.
                makeTure();
                getShowTag(R.id.radio_time_density1);
                showChartNote();
                break;
            // 分时密度 半时
            case R.id.radio_time_density2:
                makeTure();
                getShowTag(R.id.radio_time_density2);
                showChartNote();
                break;
            // 分时密度 一刻钟
            case R.id.radio_time_density3:
                makeTure();
                getShowTag(R.id.radio_time_density3);
                showChartNote();
                break;
            // 分时密度 五分钟
            case R.id.radio_time_density4:
                makeTure();
                getShowTag(R.id.radio_time_density4);
                break;
            // 图表说明,显示对应曲线
            case R.id.text_circle1:
                // A hidden second circle means a single-series view, so toggling series 1 is
                // ignored. At least one series always stays selected: deselecting the last
                // selected circle returns without change.
                if (textCircle2.getVisibility() == View.GONE) {
                    return;
                } else {
                    if (textCircle1.isSelected()) {
                        if (textCircle2.isSelected() || textCircle3.isSelected()) {
                            textCircle1.setSelected(false);
                        } else {
                            return;
                        }
                    } else {
                        textCircle1.setSelected(true);
                    }
                    // The flag flips in step with the circle's selected state. The chart is
                    // redrawn only if it already holds data, so toggling before the first load
                    // only filters dataSets.
                    chartNote[0] = !chartNote[0];
                    setComData();
                    if (contentViewCart1.getData() != null) {
                        charShow();
                    }
                }
                break;
            // Same rule as series 1: a circle can only be deselected while another one stays
            // selected.
            case R.id.text_circle2:
                if (textCircle2.isSelected()) {
                    if (textCircle1.isSelected() || textCircle3.isSelected()) {
                        textCircle2.setSelected(false);
                    } else {
                        return;
                    }
                } else {
                    textCircle2.setSelected(true);
                }
                chartNote[1] = !chartNote[1];
                setComData();
                if (contentViewCart1.getData() != null) {
                    charShow();
                }
                break;
            case R.id.text_circle3:
                if (textCircle3.isSelected()) {
                    if (textCircle1.isSelected() || textCircle2.isSelected()) {
                        textCircle3.setSelected(false);
                    } else {
                        return;
                    }
                } else {
                    textCircle3.setSelected(true);
                }
                chartNote[2] = !chartNote[2];
                setComData();
                if (contentViewCart1.getData() != null) {
                    charShow();
                }
                break;
            // 最近一周
            case R.id.button_week1:
                // A week is drawn as daily points with all three series.
                isCustomTime = false;
                makeTure();
                timeRangeSelect();
                buttonWeek1.setSelected(true);
                radioTimeDensity1.setChecked(true);
                timeRangeTag = ChartConstant.TIME_RANGE_NEAR_WEEK;
                setTimeDensity(ChartConstant.TIME_DENSITY_BY_WEEK);
                XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_DAY;
                showChartNote();
                showTime(context.getLineChartMode().oneWeekStartText, context.getLineChartMode().oneWeekEndText, context.getLineChartMode().nearOneWeekStart, context.getLineChartMode().nearOneWeekEnd);
                presenter.loadDataByTag(context, context.getLineChartMode().nearOneWeekStart, context.getLineChartMode().nearOneWeekEnd,121);
                break;
            // 最近一月
            case R.id.button_month:
                isCustomTime = false;
                makeTure();
                timeRangeSelect();
                buttonMonth.setSelected(true);
                radioTimeDensity1.setChecked(true);
                timeRangeTag = ChartConstant.TIME_RANGE_NEAR_MONTH;
                setTimeDensity(ChartConstant.TIME_DENSITY_BY_MONTH);
                XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_DAY;
                showChartNote();
                // The 30-day window comes from the mode's near30Day fields, and the request uses
                // the daily pairing.
                showTime(context.getLineChartMode().near30DayStartText, context.getLineChartMode().near30DayEndText, context.getLineChartMode().near30DayStart, context.getLineChartMode().near30DayEnd);
                presenter.loadDataByTag(context, context.getLineChartMode().near30DayStart, context.getLineChartMode().near30DayEnd,121);
                break;
            // 最近一年
            case R.id.button_year:
                isCustomTime = false;
                makeTure();
                timeRangeSelect();
                buttonYear.setSelected(true);
                radioTimeDensity1.setChecked(true);
                timeRangeTag = ChartConstant.TIME_RANGE_NEAR_YEAR;
                // A year is drawn as monthly points, which the request pairs with 122.
                setTimeDensity(ChartConstant.TIME_DENSITY_BY_YEAR);
                XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_MONTH;
                showChartNote();
                showTime(context.getLineChartMode().nearYearStartText, context.getLineChartMode().nearYearEndText, context.getLineChartMode().nearYearStart, context.getLineChartMode().nearYearEnd);
                presenter.loadDataByTag(context, context.getLineChartMode().nearYearStart, context.getLineChartMode().nearYearEnd,122);
                break;
            // 自定义
            case R.id.button_custom:
                // Opening the custom panel only sets state. Nothing loads until button_sure, which
                // the picker clicks itself after a choice. timeRangeSelect hides any open panel
                // first, so it is shown again here.
                timeRangeSelect();
                relativeTimeSelect.setVisibility(View.VISIBLE);
                isCustomTime = true;
                buttonCustom.setSelected(true);
                makeTure();
                break;
            // 上一周期
            case R.id.img_last:
                // Marks the window as custom so later density picks use the shifted
                // startYmd/endYmd. getlastYMD(false) never returns true, so its result needs no
                // check here.
                isCustomTime = true;
                getlastYMD(false);
                switchLoadData();
                break;
            // 下一周期
            case R.id.img_next:
                isCustomTime = true;
                // true means the next period would pass the newest data. The window is left
                // unchanged in that case and nothing is reloaded.
                if (getlastYMD(true)) {

                    Toast.makeText(context, "时间规则下已是最新数据", Toast.LENGTH_SHORT).show();
                    return;
                }

                switchLoadData();
                break;
            // 开始时间
            case R.id.edit_time_start:
            // Both fields open the same range picker, seeded with the current start and end dates.
            // The stored months are 1-based, while Calendar.set expects 0-based, hence the -1.
            case R.id.edit_time_end:
                if (options == null) {
                    options = new SublimeOptions().setIs24HourView(true).setCanPickDateRange(true).
                            setPickerToShow(SublimeOptions.Picker.DATE_PICKER).setDisplayOptions(
                            SublimeOptions.ACTIVATE_DATE_PICKER);
                }
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.set(editTimeStartYear,editTimeStartMonth - 1,editTimeStartDay);
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.set(editTimeEndYear,editTimeEndMonth - 1,editTimeEndDay);
                options.setDateParams(startCalendar,endCalendar);
                if (datePicker == null) {
                    datePicker = new SublimePicker();
                }
                SublimePickerFragment.show(getFragmentManager(), options,
                        datePicker);
                break;
            // 确定
            case R.id.button_sure:
                // Posting through Observable.just on the main thread runs the body later, after
                // the current click returns. An exception inside, such as parseInt on field text
                // not in y.m.d form, is passed by RxJava to onError below.
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Integer>(mLogger) {
                            @Override
                            public void onNext(Integer integer) {
                                if (context.getCurrentFocus() != null) {
                                    /**隐藏软键盘*/
                                    InputMethodManager inputMethodManager =
                                            (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

                                    inputMethodManager.hideSoftInputFromWindow(
                                            context.getCurrentFocus().getWindowToken(),
                                            0);
                                }
                                // The old chart is cleared before validation, so an invalid range
                                // leaves the chart empty.
                                contentViewCart1.clear();

                                if (contentViewCart1.getData() != null) {
                                    contentViewCart1.getData().clearValues();
                                    contentViewCart1.getData().notifyDataChanged();
                                }
                                contentViewCart1.notifyDataSetChanged();
                                contentViewCart1.invalidate();

                                String s = editTimeStart.getText().toString();
                                String s1 = editTimeEnd.getText().toString();
                                String [] ss=s.split("\\."); //注意\\.
                                String [] ss1=s1.split("\\."); //注意\\.
                                String day = null;
                                String time = null;
                                int MILLIS_IN_DAY = 1000 * 60 * 60 * 24;

                                Calendar calendar = Calendar.getInstance();
                                int startYear = Integer.parseInt(ss[0]);
                                int startMouth = Integer.parseInt(ss[1]);
                                int startDay = Integer.parseInt(ss[2]);
                                calendar.set(startYear,startMouth - 1,startDay);
                                long startTimeInMillis = calendar.getTimeInMillis();

                                int endYear = Integer.parseInt(ss1[0]);
                                int endMouth = Integer.parseInt(ss1[1]);
                                int endDay = Integer.parseInt(ss1[2]);
                                calendar.set(endYear,endMouth - 1,endDay);
                                long endTimeInMillis = calendar.getTimeInMillis();
                                // 共几天
                                long temp = (endTimeInMillis - startTimeInMillis) / MILLIS_IN_DAY;
                                startYmd = startYear*10000+startMouth*100+startDay;
                                endYmd = endYear*10000+endMouth*100+endDay;

                                // A start after the newest data is rejected. An end past it is
                                // pulled back to near48HourEnd, while temp keeps the unclamped
                                // span.
                                if (startYmd > context.getLineChartMode().near48HourEnd) {
                                    Toast.makeText(context, "日期超时无效，请输入有效日期", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (endYmd > context.getLineChartMode().near48HourEnd) {
                                    endYmd = context.getLineChartMode().near48HourEnd;
                                }

                                // A single day is drawn hourly, labelled from 00:00 to 23:00 of
                                // the chosen days.
                                if (temp == 0) {
                                    time = String.format(Locale.US, "%d日%02d:%02d", startDay, 0, 0);
                                    day = String.format(Locale.US,"%d日%02d:%02d", endDay,23,0);
                                    showTime(time,day,startYmd,endYmd);
                                    makeTure();
                                    timeRangeTag = ChartConstant.TIME_RANGE_NEAR_DAY;
                                    setTimeDensity(ChartConstant.TIME_DENSITY_BY_HOUR);
                                    XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_HOUR;
                                    showChartNote();
                                    radioTimeDensity1.setChecked(true);
                                    presenter.loadDataByInstant(context, startYmd, endYmd, 3600, XAixValueTag);
                                } else if (temp < 0) {
                                    Toast.makeText(context, "日期输入有误", Toast.LENGTH_SHORT).show();
                                } else if (temp > 0 && temp <= 7) {
                                    makeTure();
                                    timeRangeTag = ChartConstant.TIME_RANGE_NEAR_WEEK;
                                    radioTimeDensity1.setChecked(true);
                                    setTimeDensity(ChartConstant.TIME_DENSITY_BY_WEEK);
                                    XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_DAY;
                                    showChartNote();
                                    day = String.format(Locale.US,"%d月%02d日", startMouth, startDay);
                                    time = String.format(Locale.US,"%d月%02d日", endMouth, endDay);
                                    showTime(day,time,startYmd,endYmd);
                                    presenter.loadDataByTag(context, startYmd, endYmd,121);
                                } else if (temp > 7 && temp <= 31) {
                                    makeTure();
                                    timeRangeTag = ChartConstant.TIME_RANGE_NEAR_MONTH;
                                    setTimeDensity(ChartConstant.TIME_DENSITY_BY_MONTH);
                                    XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_DAY;
                                    showChartNote();
                                    radioTimeDensity1.setChecked(true);
                                    day = String.format(Locale.US,"%d月%02d日", startMouth, startDay);
                                    time = String.format(Locale.US,"%d月%02d日", endMouth, endDay);
                                    showTime(day,time,startYmd,endYmd);
                                    presenter.loadDataByTag(context, startYmd, endYmd,121);
                                } else if (temp > 31) {
                                    makeTure();
                                    timeRangeTag = ChartConstant.TIME_RANGE_NEAR_YEAR;
                                    setTimeDensity(ChartConstant.TIME_DENSITY_BY_YEAR);
                                    XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_MONTH;
                                    showChartNote();
                                    radioTimeDensity1.setChecked(true);
                                    day = String.format(Locale.US,"%04d年%02d月", startYear, startMouth);
                                    time = String.format(Locale.US,"%04d年%02d月", endYear, endMouth);
                                    showTime(day,time,startYmd,endYmd);
                                    presenter.loadDataByTag(context, startYmd, endYmd,122);
                                }

                            }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                showError(new Exception("数据获取失败"),false);
                            }
                        });
                break;
        }
    }
    // 切换显示的数据
    private void switchLoadData() {
        // Reloads the window in startYmd/endYmd, keeping the current range and density. Throughout
        // the class, loadDataByTag gets 121 together with the daily tag TIME_DENSITY_SHOW_DAY and 122 together with
        // the monthly tag TIME_DENSITY_SHOW_MONTH; keep that pairing.
        switch (timeRangeTag) {
            // Day ranges always step by a single day, so switchIntervalDays is forced to 0 here
            // whatever showTime derived.
            case ChartConstant.TIME_RANGE_NEAR_DAY:
                switchIntervalDays = 0;
                switch (XAixValueTag) {
                    case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                        presenter.loadDataByInstant(context,startYmd,endYmd,60 * 60,XAixValueTag);
                        break;
                    case ChartConstant.TIME_DENSITY_SHOW_30MIN:
                        presenter.loadDataByInstant(context,startYmd,endYmd,30 * 60,XAixValueTag);
                        break;
                    case ChartConstant.TIME_DENSITY_SHOW_15MIN:
                        presenter.loadDataByInstant(context,startYmd,endYmd,15 * 60,XAixValueTag);
                        break;
                    case ChartConstant.TIME_DENSITY_SHOW_5MIN:
                        presenter.loadDataByInstant(context,startYmd,endYmd,5 * 60,XAixValueTag);
                        break;
                }
                break;
            // Only the hourly and daily tags are handled for week ranges. Any other tag reloads
            // nothing.
            case ChartConstant.TIME_RANGE_NEAR_WEEK:
                switch (XAixValueTag) {
                    case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                        presenter.loadDataByInstant(context,startYmd,endYmd,3600,XAixValueTag);
                        break;
                    case ChartConstant.TIME_DENSITY_SHOW_DAY:
                        presenter.loadDataByTag(context,startYmd,endYmd,121);
                        break;
                }
                break;
            case ChartConstant.TIME_RANGE_NEAR_MONTH:
                switch (XAixValueTag) {
                    case ChartConstant.TIME_DENSITY_SHOW_DAY:
                        presenter.loadDataByTag(context,startYmd,endYmd,121);
                        break;
                }
                break;
            case ChartConstant.TIME_RANGE_NEAR_YEAR:
                switch (XAixValueTag) {
                    case ChartConstant.TIME_DENSITY_SHOW_DAY:
                        presenter.loadDataByTag(context,startYmd,endYmd,121);
                        break;
                    case ChartConstant.TIME_DENSITY_SHOW_MONTH:
                        presenter.loadDataByTag(context,startYmd,endYmd,122);
                        break;
                }
                break;
        }
    }

    // 时间字符串两端的切换
    public boolean getlastYMD(boolean add) {
        // Moves startYmd/endYmd one period back or forward and rewrites the two date labels. It
        // returns true only when moving forward would pass the newest data, and in that case
        // changes nothing. switchIntervalDays picks the period: the month or year sentinel, or
        // otherwise a span of that many days plus one.
        Calendar calendar = Calendar.getInstance();
        switch (switchIntervalDays) {
            case ChartConstant.SWITCH_INTERVAL_MONTH:
                // 上一月
                calendar.set(startYmd / 10000, startYmd / 100 - startYmd / 10000 * 100 - 1, 1);
                if (!add) {
                    calendar.setTimeInMillis(calendar.getTimeInMillis() - 2 * 24 * 60 * 60 * 1000L);
                } else {
                    // 下一月
                    calendar.setTimeInMillis(calendar.getTimeInMillis() + 32 * 24 * 60 * 60 * 1000L);
                    // The move stops once the first of the next month is after near48HourStart.
                    if (calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + 1 > context.getLineChartMode().near48HourStart) {
                        return true;
                    }
                }
                startYmd = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + 1;
                // The end is the last day of that month. For a 30-day month, a start ending in 01
                // plus 30 minus 1 ends in 30.
                endYmd = startYmd + DateUtil.getMonthDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1) - 1;
                break;
            // Year steps always cover a whole calendar year, from day 0101 to day 1231. They stop
            // when the next year is past the year of near48HourEnd.
            case ChartConstant.SWITCH_INTERVAL_YEAR:
                int year;
                if (!add) {
                    // 上一年
                    year = startYmd / 10000 - 1;
                } else {
                    // 下一年
                    year = startYmd / 10000 + 1;
                    // 超过48小时内最后保存的数据
                    if (year > context.getLineChartMode().near48HourEnd / 10000) {
                        return true;
                    }
                }
                startYmd = year * 10000 + 1 * 100 + 1;
                endYmd = year * 10000 + 12 * 100 + 31;
                break;
            default:
                // 其他情况
                calendar.set(startYmd / 10000, startYmd / 100 - startYmd / 10000 * 100 - 1, startYmd - startYmd / 100 * 100);
                if (!add) {
                    calendar.setTimeInMillis(calendar.getTimeInMillis() - (switchIntervalDays + 1) * 86400000L);
                    startYmd = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
                    calendar.setTimeInMillis(calendar.getTimeInMillis() + switchIntervalDays * 86400000L);
                    endYmd = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    calendar.setTimeInMillis(calendar.getTimeInMillis() + (switchIntervalDays + 1) * 86400000L);
                    int tempStartYmd = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
                    if (tempStartYmd <= context.getLineChartMode().near48HourEnd) {
                        startYmd = tempStartYmd;
                        calendar.setTimeInMillis(calendar.getTimeInMillis() + switchIntervalDays * 86400000L);
                        endYmd = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
                    } else {
                        return true;
                    }
                }
                break;
        }
        // The end never passes the newest data; a forward step can produce a shorter final window.
        if (endYmd > context.getLineChartMode().near48HourEnd) {
            endYmd = context.getLineChartMode().near48HourEnd;
        }
        // Labels are rebuilt from the yyyymmdd ints by splitting off year, month and day with
        // /10000, /100 and %100 style arithmetic.
        textShowTimeStart.setText(String.format(Locale.US, "%d年%d月%d日", startYmd / 10000, startYmd / 100 - startYmd / 10000 * 100, startYmd - startYmd / 100 * 100));
        textShowTimeEnd.setText(String.format(Locale.US, "%d年%d月%d日", endYmd / 10000, endYmd / 100 - endYmd / 10000 * 100, endYmd - endYmd / 100 * 100));
        return false;

    }

    /**
     * Deselects every range button. isCustomTime is cleared only if the custom panel was open; the
     * prev/next path sets it without opening the panel.
     */
    private void timeRangeSelect() {
        buttonHour.setSelected(false);
        buttonWeek1.setSelected(false);
        buttonMonth.setSelected(false);
        buttonYear.setSelected(false);
        buttonCustom.setSelected(false);
        if (relativeTimeSelect.getVisibility() == View.VISIBLE) {
            relativeTimeSelect.setVisibility(View.GONE);
            isCustomTime = false;
        }
    }

    /**
     * Rebuilds dataSets in place from the flags, skipping sets that setTimeDensity has nulled. It
     * does nothing when the list is null or empty, so an emptied list stays empty until notifyData
     * creates a new one.
     */
    private void setComData() {
        if (dataSets ==null|| dataSets.isEmpty() ) return;

        dataSets.clear();
        if (chartNote[0]&&lineDataSet1!=null) {
            dataSets.add(lineDataSet1);
        }
        if (chartNote[1]&&lineDataSet2!=null) {
            dataSets.add(lineDataSet2);
        }
        if (chartNote[2]&&lineDataSet3!=null) {
            dataSets.add(lineDataSet3);
        }

    }

    // 复位
    private void makeTure() {
        // Shows all three series again, with flags and circle selection set together so the legend
        // toggles stay consistent.
        chartNote[0] = true;
        chartNote[1] = true;
        chartNote[2] = true;
        textCircle1.setSelected(true);
        textCircle2.setSelected(true);
        textCircle3.setSelected(true);
    }

    /**
     * Sets the labels and the window, then derives the step used by getlastYMD. For a custom
     * window it is the day difference, so a start on day 1 and an end on day 7 give 6. Otherwise
     * it comes from timeRangeTag: 0 for a day, 6 for a week (a 7-day window), or the month or year
     * sentinel.
     */
    @Override
    public void showTime(String start, String end, int near48HourStart, int near48HourEnd) {
        textShowTimeStart.setText(start);
        textShowTimeEnd.setText(end);
        startYmd = near48HourStart;
        endYmd = near48HourEnd;

        if (isCustomTime) {
            long startTimeInMillis;
            long endTimeInMillis;
            Calendar calendar = Calendar.getInstance();
            calendar.set(near48HourStart / 10000, near48HourStart / 100 - near48HourStart / 10000 * 100 - 1, near48HourStart - near48HourStart / 100 * 100);
            startTimeInMillis = calendar.getTimeInMillis();

            calendar.set(near48HourEnd / 10000, near48HourEnd / 100 - near48HourEnd / 10000 * 100 - 1, near48HourEnd - near48HourEnd / 100 * 100);
            endTimeInMillis = calendar.getTimeInMillis();
            // calendar.set keeps the current time of day for both dates, so the millisecond
            // difference divides into whole days.
            switchIntervalDays = (int) ((endTimeInMillis - startTimeInMillis) / (1000 * 60 * 60 * 24));

        } else {
            switch (timeRangeTag) {
                case ChartConstant.TIME_RANGE_NEAR_DAY:
                    switchIntervalDays = 0;
                    break;
                case ChartConstant.TIME_RANGE_NEAR_WEEK:
                    switchIntervalDays = 6;
                    break;
                case ChartConstant.TIME_RANGE_NEAR_MONTH:
                    switchIntervalDays = ChartConstant.SWITCH_INTERVAL_MONTH;
                    break;
                case ChartConstant.TIME_RANGE_NEAR_YEAR:
                    switchIntervalDays = ChartConstant.SWITCH_INTERVAL_YEAR;
                    break;
            }
        }
    }

    /**
     * Reload callback. Unlike setData, an empty result only blanks the chart and shows no error.
     * The loading view is hidden directly because this path bypasses Mosby's showContent.
     */
    @Override
    public void setReData(HistoryLineChartMode mode) {
        setEditTimeText();
        loadingView.setVisibility(View.GONE);
        if (mode.chartInfoOne.isEmpty()) {
            contentViewCart1.clear();
            if (contentViewCart1.getData() != null) {
                contentViewCart1.getData().clearValues();
                contentViewCart1.getData().notifyDataChanged();
            }
            contentViewCart1.notifyDataSetChanged();
            contentViewCart1.invalidate();
        }else {
            notifyData(mode);
        }
        showListView();

    }

    /**
     * Puts the loading view above the chart so it stays visible during a reload. This no-argument
     * overload is separate from Mosby's showLoading(boolean) used in onViewCreated.
     */
    @Override
    public void showLoading() {
        loadingView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * The parameter is a radio id. It chooses the window first: the custom startYmd/endYmd or the
     * mode's preset for the range. It then maps the radio to XAixValueTag and a request. A radio
     * not listed for the current range, such as radio_time_density3 in a week range, changes
     * nothing and requests nothing.
     */
    public void getShowTag(int radio_time_density1) {
        switch (timeRangeTag) {
            case ChartConstant.TIME_RANGE_NEAR_DAY: {
                int start;
                int end;
                if (isCustomTime) {
                    start = startYmd;
                    end = endYmd;
                } else {
                    start = context.getLineChartMode().near48HourStart;
                    end = context.getLineChartMode().near48HourEnd;
                }
                switch (radio_time_density1) {
                    case R.id.radio_time_density1:
                        XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_HOUR;
                        presenter.loadDataByInstant(context, start, end, 3600, XAixValueTag);
                        break;
                    case R.id.radio_time_density2:
                        XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_30MIN;
                        presenter.loadDataByInstant(context, start, end, 1800, XAixValueTag);
                        break;
                    case R.id.radio_time_density3:
                        XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_15MIN;
                        presenter.loadDataByInstant(context, start, end, 900, XAixValueTag);
                        break;
                    case R.id.radio_time_density4:
                        XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_5MIN;
                        presenter.loadDataByInstant(context, start, end, 300, XAixValueTag);
                        break;
                }
                break;
            }
            // In a week range the first radio gives daily points and the second gives hourly
            // points over the same window.
            case ChartConstant.TIME_RANGE_NEAR_WEEK: {
                int start;
                int end;
                if (isCustomTime) {
                    start = startYmd;
                    end = endYmd;
                } else {
                    start = context.getLineChartMode().nearOneWeekStart;
                    end = context.getLineChartMode().nearOneWeekEnd;
                }
                switch (radio_time_density1) {
                    case R.id.radio_time_density1:
                        XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_DAY;
                        presenter.loadDataByTag(context, start, end, 121);
                        break;
                    case R.id.radio_time_density2:
                        XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_HOUR;
                        presenter.loadDataByInstant(context, start, end, 3600, XAixValueTag);
                        break;
                }
                break;
            }
            case ChartConstant.TIME_RANGE_NEAR_MONTH: {
                int start;
                int end;
                if (isCustomTime) {
                    start = startYmd;
                    end = endYmd;
                } else {
                    start = context.getLineChartMode().near30DayStart;
                    end = context.getLineChartMode().near30DayEnd;
                }
                switch (radio_time_density1) {
                    case R.id.radio_time_density1:
                        XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_DAY;
                        presenter.loadDataByTag(context, start, end, 121);
                        break;
                }
                break;
            }
            // In a year range the first radio gives monthly points (122) and the second gives
            // daily points (121).
            case ChartConstant.TIME_RANGE_NEAR_YEAR: {
                int start;
                int end;
                if (isCustomTime) {
                    start = startYmd;
                    end = endYmd;
                } else {
                    start = context.getLineChartMode().nearYearStart;
                    end = context.getLineChartMode().nearYearEnd;
                }
                switch (radio_time_density1) {
                    case R.id.radio_time_density1:
                        XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_MONTH;
                        presenter.loadDataByTag(context, start, end, 122);
                        break;
                    case R.id.radio_time_density2:
                        XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_DAY;
                        presenter.loadDataByTag(context, start, end, 121);
                        break;
                }
                break;
            }
        }
    }

    /**
     * 内嵌类, 用于监听完成事件
     *
     */
    class SublimePicker implements SublimePickerFragment.Callback {

        /**
         * Cancelling leaves the dates, fields and chart as they were.
         */
        @Override
        public void onCancelled() {


        }

        /**
         * Normalises the picked range against now, then clicks the confirm button to load it. A
         * start in the future makes both dates today. An end in the future clamps only the end to
         * today. Otherwise both dates are taken as picked. The fields are written as "yyyy.mm.dd"
         * because button_sure parses them that way.
         */
        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            Calendar startDate = selectedDate.getStartDate();
            Calendar endDate = selectedDate.getEndDate();
            if (startDate.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                Calendar startCalendar = Calendar.getInstance();
                editTimeEndYear = editTimeStartYear = startCalendar.get(Calendar.YEAR);
                editTimeEndMonth = editTimeStartMonth = startCalendar.get(Calendar.MONTH) + 1;
                editTimeEndDay = editTimeStartDay = startCalendar.get(Calendar.DAY_OF_MONTH);
                startCalendar.set(Calendar.HOUR_OF_DAY,0);
                startCalendar.set(Calendar.MINUTE,0);
                startCalendar.set(Calendar.SECOND,0);

                startYmd = editTimeStartYear * 10000 + editTimeStartMonth * 100 + editTimeStartDay;
                editTimeStart.setText(String.format(Locale.US,"%04d.%02d.%02d", editTimeStartYear, editTimeStartMonth, editTimeStartDay));
                endYmd = editTimeEndYear * 10000 + editTimeEndMonth * 100 + editTimeEndDay;
                editTimeEnd.setText(String.format(Locale.US,"%04d.%02d.%02d", editTimeEndYear, editTimeEndMonth, editTimeEndDay));
            } else if (endDate.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()){
                editTimeStartYear = startDate.get(Calendar.YEAR);
                editTimeStartMonth = startDate.get(Calendar.MONTH) + 1;
                editTimeStartDay = startDate.get(Calendar.DAY_OF_MONTH);
                startYmd = editTimeStartYear * 10000 + editTimeStartMonth * 100 + editTimeStartDay;
                editTimeStart.setText(String.format(Locale.US,"%04d.%02d.%02d", editTimeStartYear, editTimeStartMonth, editTimeStartDay));

                Calendar calendar = Calendar.getInstance();
                editTimeEndYear = calendar.get(Calendar.YEAR);
                editTimeEndMonth = calendar.get(Calendar.MONTH) + 1;
                editTimeEndDay = calendar.get(Calendar.DAY_OF_MONTH);
                endYmd = editTimeEndYear * 10000 + editTimeEndMonth * 100 + editTimeEndDay;
                editTimeEnd.setText(String.format(Locale.US,"%04d.%02d.%02d", editTimeEndYear, editTimeEndMonth, editTimeEndDay));
            } else {
                editTimeStartYear = startDate.get(Calendar.YEAR);
                editTimeStartMonth = startDate.get(Calendar.MONTH) + 1;
                editTimeStartDay = startDate.get(Calendar.DAY_OF_MONTH);
                startYmd = editTimeStartYear * 10000 + editTimeStartMonth * 100 + editTimeStartDay;
                editTimeStart.setText(String.format(Locale.US,"%04d.%02d.%02d", editTimeStartYear, editTimeStartMonth, editTimeStartDay));
                editTimeEndYear = endDate.get(Calendar.YEAR);
                editTimeEndMonth = endDate.get(Calendar.MONTH) + 1;
                editTimeEndDay = endDate.get(Calendar.DAY_OF_MONTH);
                endYmd = editTimeEndYear * 10000 + editTimeEndMonth * 100 + editTimeEndDay;
                editTimeEnd.setText(String.format(Locale.US,"%04d.%02d.%02d", editTimeEndYear, editTimeEndMonth, editTimeEndDay));
            }
            buttonSure.performClick();
        }


    }

    /**
     * The title comes from the combined name. A null argument would throw here, which is why
     * loadData checks for it first.
     */
    public void setSubTitleName(DasaccFullName dasaccFullNames) {
        textTitle.setText(dasaccFullNames.getCombineName());
    }

    /**
     * Adds 0.005 before %.2f, which rounds to two places, then regroups with decimalFormat. So
     * 1.001 becomes 1.006 and shows as "1.01", and 12345.6 shows as "12,345.60". Each call also
     * writes the raw value to the error log.
     */
    public String getFromatValue(float value) {
        Log.e("曲线", "《==》" + value);
        return decimalFormat.format(Float.parseFloat(String.format(Locale.US, "%.2f", value + 0.005)));
    }

    /**
     * Popup shown at the highlighted point. Field initialisers run after MarkerView's constructor
     * has inflated the layout, so findViewById finds the views. Its series label colors match the
     * line colors set in notifyData.
     */
    class MyMakerViewAdapter extends MarkerView {
        TextView tvMarkerDay = (TextView) findViewById(R.id.tv_marker_day);
        TextView ivMarkerColorToday = (TextView) findViewById(R.id.iv_marker_color_today);
        TextView tvMarkerElecToday = (TextView) findViewById(R.id.tv_marker_elec_today);
        TextView ivMarkerTwo = (TextView) findViewById(R.id.iv_marker_two);
        TextView tvMarkerTwoValue = (TextView) findViewById(R.id.tv_marker_two_value);
        RelativeLayout relativeTwo = (RelativeLayout) findViewById(R.id.relative_two);
        TextView ivMarkerThree = (TextView) findViewById(R.id.iv_marker_three);
        TextView ivMarkerThreeValue = (TextView) findViewById(R.id.iv_marker_three_value);
        RelativeLayout relativeThree = (RelativeLayout) findViewById(R.id.relative_three);

        /**
         * Last highlighted index and value, truncated to int. x also chooses the popup side in
         * getXOffset.
         */
        private int x,y;
        public MyMakerViewAdapter(Context context, int layoutResource) {
            super(context, layoutResource);
            ivMarkerColorToday.setText(ChartConstant.chartNoteByDay[0] + ":");
            ivMarkerColorToday.setTextColor(Color.parseColor("#FFE69218"));
            ivMarkerTwo.setText(ChartConstant.chartNoteByDay[1] + ":");
            ivMarkerTwo.setTextColor(Color.parseColor("#FF2979FF"));
            ivMarkerThree.setText(ChartConstant.chartNoteByDay[2] + ":");
            ivMarkerThree.setTextColor(Color.parseColor("#FF7ED321"));
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Candle and plain entries are read the same way; x is used as an index into the
            // series lists.
            if (e instanceof CandleEntry && e != null) {
                CandleEntry ce = (CandleEntry) e;
                y = (int)ce.getY();
                x = (int)ce.getX();
            } else {
                y = (int)e.getY();
                x = (int)e.getX();
            }

            // Reads the activity's mode rather than the data passed to notifyData. It returns
            // before super.refreshContent when the index is outside the first series.
            if (context.getLineChartMode().chartInfoOne.isEmpty() ||
                    x > (context.getLineChartMode().chartInfoOne.size() - 1)) {
                return;
            }
            HisDataItem xdata = context.getLineChartMode().chartInfoOne.get(x);
            double ratio = context.getLineChartMode().pointInfo.getRatio();
            switch (XAixValueTag) {
                case ChartConstant.TIME_DENSITY_SHOW_5MIN:
                case ChartConstant.TIME_DENSITY_SHOW_15MIN:
                case ChartConstant.TIME_DENSITY_SHOW_30MIN:
                case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                    ivMarkerColorToday.setText(ChartConstant.chartNoteByHour[0] + ":");
                    tvMarkerElecToday.setText(getFromatValue(xdata.getDisplayVaule(ratio)));
                    relativeTwo.setVisibility(View.GONE);
                    relativeThree.setVisibility(View.GONE);
                    break;
                case ChartConstant.TIME_DENSITY_SHOW_DAY:
                case ChartConstant.TIME_DENSITY_SHOW_MONTH:
                    ivMarkerColorToday.setText(ChartConstant.chartNoteByDay[0] + ":");
                    tvMarkerElecToday.setText(getFromatValue(xdata.getDisplayVaule(ratio)));
                    // Values for series 2 and 3 are written only when the index exists in their
                    // lists, since those lists can be shorter than the first.
                    if (!context.getLineChartMode().chartInfoTwo.isEmpty()) {
                        if (x < context.getLineChartMode().chartInfoTwo.size()) {
                            tvMarkerTwoValue.setText(getFromatValue(context.getLineChartMode().chartInfoTwo.get(x).getDisplayVaule(ratio)));
                        }
                    }
                    if (!context.getLineChartMode().chartInfoThree.isEmpty()) {
                        if (x < context.getLineChartMode().chartInfoThree.size()) {
                            ivMarkerThreeValue.setText(getFromatValue(context.getLineChartMode().chartInfoThree.get(x).getDisplayVaule(ratio)));
                        }
                    }
                    relativeTwo.setVisibility(View.VISIBLE);
                    relativeThree.setVisibility(View.VISIBLE);
                    break;
            }

            // The time label follows the same yyyymmdd and HHMMSS splitting as the axis formatter,
            // with unit characters added.
            switch (XAixValueTag) {
                case ChartConstant.TIME_DENSITY_SHOW_5MIN:
                case ChartConstant.TIME_DENSITY_SHOW_15MIN:
                case ChartConstant.TIME_DENSITY_SHOW_30MIN:
                    tvMarkerDay.setText(String.format(Locale.US,"%d日%d时%d分", xdata.ymd - (int) xdata.ymd / 100 * 100,
                            (int) xdata.hms / 10000, (int) xdata.hms / 100 - (int) xdata.hms / 10000 * 100));
                    break;
                case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                    tvMarkerDay.setText(String.format(Locale.US,"%d日%d时", xdata.ymd - (int) xdata.ymd / 100 * 100, xdata.hms / 10000));
                    break;
                case ChartConstant.TIME_DENSITY_SHOW_DAY:
                    tvMarkerDay.setText(String.format(Locale.US,"%d月%d日", xdata.ymd / 100 - xdata.ymd / 10000 * 100, xdata.ymd - (int) xdata.ymd / 100 * 100));
                    break;
                case ChartConstant.TIME_DENSITY_SHOW_MONTH:
                    tvMarkerDay.setText(String.format(Locale.US,"%d年%d月", xdata.ymd / 10000, (int) xdata.ymd / 100 - (int) xdata.ymd / 10000 * 100));
                    break;
            }
            // MarkerView's own refreshContent measures and lays out the view, so the new text is
            // sized before drawing.
            super.refreshContent(e, highlight);

        }

        @Override
        public MPPointF getOffset() {
            return MPPointF.getInstance(getXOffset(0), getYOffset(0));
        }
        /**
         * A single point, or any point in the left half, puts the popup to the right by 0.2 of its
         * width. Points in the right half put it to the left by 1.2 widths. With 10 points, x = 3
         * goes right and x = 7 goes left.
         */
        public int getXOffset(float xpos) {
            return context.getLineChartMode().chartInfoOne.size() == 1 ? (int)(getWidth()*0.2) : (float)x < context.getLineChartMode().chartInfoOne.size() / 2 ? (int) (getWidth() * 0.2) : (int) (-getWidth() * 1.2);
        }
        /**
         * Raises the popup by its full height so it sits above the point.
         */
        public int getYOffset(float ypos) {
            return -getHeight();
        }
    }

    /**
     * Seconds for the checked radio id, regardless of the current range. With no radio checked it
     * returns 0.
     */
    public int getCheckId() {
        int chechId = 0;
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radio_time_density1:// 时
                chechId = 60 * 60;
                break;
            case R.id.radio_time_density2:// 半时
                chechId = 30 * 60;
                break;
            case R.id.radio_time_density3:// 一刻钟
                chechId = 15 * 60;
                break;
            case R.id.radio_time_density4: // 五分钟
                chechId = 5 * 60;
                break;
        }
        return chechId;
    }

}
