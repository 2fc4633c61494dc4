/*
 * Shows a station's electricity use as a combined bar-and-line chart with headline totals, and
 * lets the user switch between day, week, month, year and custom date ranges and step backward or
 * forward through them. The fragment is the view half of a Mosby MVP LCE pair. onViewCreated
 * configures the chart and calls loadData, the presenter answers through setData, setNewData or
 * setCompareElec, and those pick the lists for the current density and pass them to notifyData to
 * redraw. The range lives in the start/end year-month-day fields plus mTimeDensity and
 * mTimeInterval. getlastYMD and the date-picker callback rewrite those fields and the yyyymmdd
 * bounds in the presenter's data before a reload. Whether rbCustom is visible acts as the flag for
 * custom-range mode.
 */
package com.jalnolin.application.main.v2.energy.useenergy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.application.main.v2.energy.EnergyControlFragment;
import com.jalnolin.common.model.HisDataItem;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StationType;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.energyanalyse.EnergyAnalyseArea;
import com.jalnolin.energyanalyse.EnergyAnalyseEquipment;
import com.jalnolin.energyanalyse.EnergyAnalyseRank;
import com.github.mikephil.charting.charts.CombinedChart;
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
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.shjl.android.client.common.DateUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The LCE content view is the CombinedChart bound from R.id.contentView, so the base class's
 * loading and error handling swaps it against loadingView. UseEnergyData is the model type the
 * presenter delivers.
 */
public class UseEnergyFragment extends MvpLceFragment<CombinedChart, UseEnergyData, UseEnergyView, UseEnergyPresenter> implements UseEnergyView {
    @Nullable
    @BindView(R.id.text_show_time_start)
    TextView textShowTimeStart;
    @Nullable
    @BindView(R.id.img_middle_left)
    ImageView imgMiddleLeft;
    @Nullable
    @BindView(R.id.img_middle_right)
    ImageView imgMiddleRight;
    @Nullable
    @BindView(R.id.text_show_time_end)
    TextView textShowTimeEnd;
    /**
     * Confirm button for a custom range. custiomViewShow sets it INVISIBLE, yet the picker
     * callback still fires its handler through performClick.
     */
    @Nullable
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Shows the headline value multiplied by 0.404, set in setHeadText next to tvElecToday.
     */
    @Nullable
    @BindView(R.id.tv_carbon_today)
    TextView tvCarbonToday;
    @Nullable
    @BindView(R.id.tv_elec_today)
    TextView tvElecToday;
    @Nullable
    @BindView(R.id.img_last)
    ImageView imgLast;
    @Nullable
    @BindView(R.id.img_next)
    ImageView imgNext;
    @Nullable
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @Nullable
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @Nullable
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @Nullable
    @BindView(R.id.rb_year)
    RadioButton rbYear;
    /**
     * Its visibility is the mode switch. When GONE, setData and setNewData render the preset lists
     * for mTimeDensity, and when VISIBLE they render the custom-range lists. The arrow handlers
     * also check it before recomputing density.
     */
    @Nullable
    @BindView(R.id.rb_custom)
    RadioButton rbCustom;

    /**
     * Made visible by notifyData when both bar lists are empty, and hidden again once either list
     * has points.
     */
    @Nullable
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @Nullable
    @BindView(R.id.tag_01)
    TextView tag01;
    @Nullable
    @BindView(R.id.tag_top_money)
    TextView tagTopMoney;
    @Nullable
    @BindView(R.id.tv_money_today)
    TextView tvMoneyToday;
    @Nullable
    @BindView(R.id.tag_top_c)
    TextView tagTopC;
    @Nullable
    @BindView(R.id.tag_top_elec)
    TextView tagTopElec;
    @Nullable
    @BindView(R.id.tag_use_elec_today)
    TextView tagUseElecToday;
    @Nullable
    @BindView(R.id.tv_use_elec)
    TextView tvUseElec;
    @Nullable
    @BindView(R.id.tag_use_elec_yesterday)
    TextView tagUseElecYesterday;
    @Nullable
    @BindView(R.id.tv_use_elec_yesterday)
    TextView tvUseElecYesterday;
    @Nullable
    @BindView(R.id.tag_save_money)
    TextView tagSaveMoney;
    @Nullable
    @BindView(R.id.tv_save_money)
    TextView tvSaveMoney;
    @Nullable
    @BindView(R.id.tag_save_c)
    TextView tagSaveC;
    @Nullable
    @BindView(R.id.tv_save_c)
    TextView tvSaveC;
    /**
     * Filled by setCompareElec with compareYestoday as a whole percentage, or "N/A" when the model
     * reports -1.
     */
    @Nullable
    @BindView(R.id.tv_order)
    TextView tvOrder;
    /**
     * Shows today's accumulated value minus yesterday's, so it can be negative.
     */
    @Nullable
    @BindView(R.id.tv_order_longth)
    TextView tvOrderLongth;
    @Nullable
    @BindView(R.id.top_iv)
    ImageView topIv;
    @Nullable
    @BindView(R.id.energy_load)
    TextView energyLoad;
    @Nullable
    @BindView(R.id.contentView)
    CombinedChart contentView;
    /**
     * Together with energyArea and energyRank, these entry panels are shown by loadData only for
     * the station whose id equals the constant tested there. They are hidden for every other
     * station.
     */
    @Nullable
    @BindView(R.id.energy_equipment)
    FrameLayout energyEquipment;
    @Nullable
    @BindView(R.id.energy_area)
    FrameLayout energyArea;
    @Nullable
    @BindView(R.id.energy_rank)
    FrameLayout energyRank;

    /**
     * Set in onCreateView from getParentFragment. The cast means this fragment must be hosted
     * inside an EnergyControlFragment, which supplies both the injection component and the current
     * station.
     */
    private EnergyControlFragment parentFragment;
    private int mYear;
    private int mMouth;
    /**
     * The current range is held as separate year, 1-based month and day fields for the start and
     * end. setTimeText, getlastYMD and the picker callback write them, while getIntervalDays, the
     * picker seed dates and getlastYMD read them.
     */
    private int startTimeYear;
    private int startTimeMonth;
    private int startTimeDay;
    private int endTimeYear;
    private int endTimeMonth;
    private int endTimeDay;
    private int mDay;
    /**
     * The first list of the last notifyData call, drawn as the blue set2. The marker indexes into
     * it by group number.
     */
    private List<HisDataItem> mData1;
    /**
     * The second list of the last notifyData call, drawn as the grey set1 and read by the marker's
     * second row.
     */
    private List<HisDataItem> mData2;

    /**
     * Created in onViewCreated. Its TIME_DENSITY_TYPE decides which model lists are shown, how x
     * labels and marker dates are formatted, and where day-mode line points sit.
     */
    private TimeDensity mTimeDensity;
    /**
     * Created in onViewCreated. TIME_INTERVAL_TYPE picks the stepping rule in getlastYMD, and its
     * other fields carry the custom span and the arrow-navigation flag.
     */
    private TimeInterval mTimeInterval;
    /**
     * The pattern groups by thousands with no fraction digits, so 1234567.8 is shown as
     * "1,234,568". It is created in onViewCreated and used by every text setter and by the marker.
     */
    private DecimalFormat decimalFormat;
    private UseEnergyComponent component;
    /**
     * The third list passed to notifyData. It is drawn as the scaled line and shown in the
     * marker's third row.
     */
    private List<HisDataItem> anaListToday;
    /**
     * Index 1 is shown when wasteCarbon is positive and index 0 otherwise. moneyString follows the
     * same rule.
     */
    public static final String[] carbonString = new String[]{"降低碳排放", "增加碳排放"};
    public static final String[] moneyString = new String[]{"节省费用", "增加费用"};
    private UseEnergyData mData;
    private XAxis xAxis;
    private YAxis axisLeft;
    private YAxis axisRight;
    /**
     * Whichever of the two bar lists is longer, with the second argument chosen when sizes are
     * equal. It sets the x-axis maximum, feeds the x labels and decides the marker's horizontal
     * offset.
     */
    private List<HisDataItem> chartInfos;
    /**
     * Built lazily on the first date tap and reused afterward. The start and end dates are
     * overwritten on every tap.
     */
    private SublimeOptions options;
    /**
     * A single callback instance, created on first use and passed to every picker dialog shown.
     */
    private SublimePicker datePicker;

    /**
     * Splits two yyyymmdd ints with integer division. For a value Y*10000 + 315, v/100 -
     * (v/10000)*100 gives month 3 and v - (v/100)*100 gives day 15. It stores the parts in the
     * range fields, which later stepping builds on, and then shows them as year-month-day text.
     */
    public void setTimeText(int start, int end) {

        startTimeYear = start / 10000;
        startTimeMonth = start / 100 - (start / 10000) * 100;
        startTimeDay = start - (start / 100) * 100;
        endTimeYear = end / 10000;
        endTimeMonth = end / 100 - (end / 10000) * 100;
        endTimeDay = end - (end / 100) * 100;
        textShowTimeStart.setText(String.format(Locale.US, "%d年%d月%d日", startTimeYear, startTimeMonth, startTimeDay));
        textShowTimeEnd.setText(String.format(Locale.US, "%d年%d月%d日", endTimeYear, endTimeMonth, endTimeDay));
    }

    /**
     * decimalFormat must already exist, which onViewCreated guarantees. A headline of 1000 shows
     * "1,000" and, after multiplying by 0.404, "404" in the second field.
     */
    public void setHeadText(float headText) {
        tvElecToday.setText(decimalFormat.format(headText));
        tvCarbonToday.setText(decimalFormat.format(headText * 0.404));
    }

    /**
     * Holds the chart granularity in TIME_DENSITY_TYPE. The switches in this class compare it
     * against the four constants, and it starts at DAY.
     */
    class TimeDensity {
        /**
         * 图表数据密度类型
         */
        public static final int TIME_DENSITY_DAY = 15;
        public static final int TIME_DENSITY_WEEK = 16;
        public static final int TIME_DENSITY_MONTH = 17;
        public static final int TIME_DENSITY_YEAR = 18;
        public int TIME_DENSITY_TYPE = TIME_DENSITY_DAY;
    }

    /**
     * TIME_INTERVAL_TYPE chooses how getlastYMD steps. isLookByInterval, set true by the arrow
     * buttons, makes setNewData render the custom lists. mTimeInterval holds the custom span in
     * whole days, as computed by getIntervalDays.
     */
    class TimeInterval {
        /**
         * 查看图表数据时间区段聚合类型
         */
        public static final int TIME_INTERVAL_DAY = 25;
        public static final int TIME_INTERVAL_WEEK = 26;
        public static final int TIME_INTERVAL_MONTH = 27;
        public static final int TIME_INTERVAL_YEAR = 28;
        public static final int TIME_INTERVAL_CUSTOM = 29;
        public int TIME_INTERVAL_TYPE = TIME_INTERVAL_DAY;
        /**
         * A boxed Boolean that starts false. It is cleared by loadData, the preset radio buttons
         * and the picker callback, and set by the two arrows.
         */
        public Boolean isLookByInterval = false;
        /**
         * End minus start in days. It is 0 for a single day and negative when the end precedes the
         * start. setInterval maps it to a density, and getlastYMD uses it as the custom step
         * width.
         */
        public int mTimeInterval = 0;
    }

    /**
     * Both dates are set on the same Calendar, so they share the current time of day and only the
     * day difference remains. Integer division by 86,400,000 ms truncates; for example, a start on
     * the 1st and an end on the 8th of one month gives 7.
     */
    public void getIntervalDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(startTimeYear, startTimeMonth - 1, startTimeDay);
        long startTimeInMillis = calendar.getTimeInMillis();
        calendar.set(endTimeYear, endTimeMonth - 1, endTimeDay);
        long endTimeInMillis = calendar.getTimeInMillis();
        mTimeInterval.mTimeInterval = (int) ((endTimeInMillis - startTimeInMillis) / (1000 * 60 * 60 * 24));
    }

    /**
     * Plain factory with no arguments. All state is set up later in onCreateView and
     * onViewCreated.
     */
    public static UseEnergyFragment instance() {
        return new UseEnergyFragment();
    }

    /**
     * The component must be resolved here, before super.onViewCreated, because the Mosby base
     * obtains the presenter there through createPresenter.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentFragment = ((EnergyControlFragment) getParentFragment());
        component = parentFragment.getComponent().useEnergyComponent();
        return inflater.inflate(R.layout.fragment_useenery, container, false);
    }

    /**
     * Order matters. super attaches the presenter, ButterKnife binds the views, and the
     * density/interval holders and formatter are created before chartSetting touches contentView.
     * Only then can loadData read the views and the presenter.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mTimeDensity = new TimeDensity();
        mTimeInterval = new TimeInterval();
        decimalFormat = new DecimalFormat("###,###,###,###");
        chartSetting();
        loadData(false);
    }

    /**
     * One-time chart configuration. notifyData later sets the x maximum and both axis formatters
     * on each redraw. Granularity 1 with centred labels puts each label in the middle of a
     * one-unit bar group.
     */
    private void chartSetting() {
        contentView.setDrawGridBackground(false);
        contentView.setDrawBarShadow(false);
        contentView.setHighlightFullBarEnabled(false);
        Utils.setChartDescription(contentView);
        Legend legend = contentView.getLegend();
        legend.setEnabled(false);
        xAxis = contentView.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(6);

        axisLeft = contentView.getAxisLeft();
        axisLeft.setDrawGridLines(true);
        axisLeft.setLabelCount(4);

        axisRight = contentView.getAxisRight();
        axisRight.setLabelCount(4);
        axisRight.setEnabled(true);

        // The marker is an inner class, so it reads this fragment's current lists and density each
        // time it is drawn.
        MarkerView mv = new MyMakerViewAdapter(getContext(), R.layout.energy_make_view);
        mv.setChartView(contentView); // For bounds control
        contentView.setMarker(mv); // Set the marker to the chart
    }

    /**
     * The error view shows the throwable's localized message, whatever the value of pullToRefresh.
     */
    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    /**
     * Returns whatever presenter the component built in onCreateView provides.
     */
    @Override
    public UseEnergyPresenter createPresenter() {
        return component.presenter();
    }

    /**
     * Called by the LCE flow and by the preset radio handlers with cached data. Unlike setNewData,
     * it ignores isLookByInterval, so a preset tap always shows the model's own range for that
     * density. Day mode compares today with yesterday and draws today's line; the other densities
     * draw the previous period's line list.
     */
    @Override
    public void setData(UseEnergyData data) {
        mData = data;
        if (rbCustom.getVisibility() == View.GONE) {
            switch (mTimeDensity.TIME_DENSITY_TYPE) {
                case TimeDensity.TIME_DENSITY_DAY: {
                    setHeadText(data.accValueToday);
                    setTimeText(data.ymdToday, data.ymdToday);
                    notifyData(data.valueListToday, data.valueListYestoday, data.ANAListToday);
                    break;
                }
                case TimeDensity.TIME_DENSITY_WEEK: {
                    setHeadText(data.accValueWeek);
                    setTimeText(data.ymdWeekStart, data.ymdWeekEnd);
                    notifyData(data.valueListWeek, data.valueListWeekLast, data.ANAListWeekLast);
                    break;
                }
                case TimeDensity.TIME_DENSITY_MONTH: {
                    setHeadText(data.accValueMonth);
                    setTimeText(data.ymdMonthStart, data.ymdMonthEnd);
                    notifyData(data.valueListMonth, data.valueListMonthLast, data.ANAListMonthLast);
                    break;
                }
                case TimeDensity.TIME_DENSITY_YEAR: {
                    setHeadText(data.accValueYear);
                    setTimeText(data.ymdYearStart, data.ymdYearEnd);
                    notifyData(data.valueListYear, data.valueListYearLast, data.ANAListYearLast);
                    break;
                }
            }
        } else {
            setHeadText(data.accValueCustom);
            setTimeText(data.ymdCustomStart, data.ymdCustomEnd);
            notifyData(data.valueListCustom, data.valueListCustomLast, data.ANAListCustomLast);
        }

    }

    /**
     * Opens the device info screen for the parent's current station. It expects the parent to hold
     * a station, since its fields are read without a check.
     */
    @Optional
    @OnClick(R.id.top_iv)
    void skipToDeviceInfoActivity(View view) {
        Station station = parentFragment.getStation();
        DeviceInfoActivity.skipToDeviceInfoActivity(getContext(), StationType.Substation.getValue(), station.id, station.name, station.workspace, station.id, "show_realdata");
    }

    /**
     * A compareYestoday of -1 shows "N/A"; otherwise it is scaled to a percentage and rounded, so
     * 0.256 shows "26 %". A positive wasteCarbon picks index 1 labels and unselects both images.
     * Zero or negative picks index 0, selects both images and blanks tvSaveMoney.
     */
    @Override
    public void setCompareElec(UseEnergyData data) {
        if (data.compareYestoday == -1) {
            tvOrder.setText("N/A");
        } else
            tvOrder.setText(decimalFormat.format(data.compareYestoday * 100) + " %");
        tvUseElec.setText(decimalFormat.format(data.accValueToday));
        tvUseElecYesterday.setText(decimalFormat.format(data.accValueYestoday));
        tvOrderLongth.setText(decimalFormat.format(data.accValueToday - data.accValueYestoday));
        if (data.wasteCarbon > 0) {
            tagSaveC.setText(carbonString[1]);
            tagSaveMoney.setText(moneyString[1]);
            imgMiddleRight.setSelected(false);
            imgMiddleLeft.setSelected(false);
        } else {
            tagSaveC.setText(carbonString[0]);
            tagSaveMoney.setText(moneyString[0]);
            imgMiddleRight.setSelected(true);
            imgMiddleLeft.setSelected(true);
            tvSaveMoney.setText("");
        }
        // The absolute value is shown because the sign is carried by the tag text chosen above.
        tvSaveC.setText(decimalFormat.format(Math.abs(data.wasteCarbon)));
    }

    /**
     * Does not call the base implementation. The chart keeps its visibility, and the loading view
     * is raised above it and shown.
     */
    @Override
    public void showLoading() {
        loadingView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Same dispatch as setData, except the custom lists are also used when isLookByInterval is
     * true. The arrows rely on this: after getlastYMD writes the ymdCustom* bounds, the reload is
     * drawn from the custom lists even in preset mode.
     */
    @Override
    public void setNewData(UseEnergyData data) {
        mData = data;
        if (rbCustom.getVisibility() == View.GONE && !mTimeInterval.isLookByInterval) {
            switch (mTimeDensity.TIME_DENSITY_TYPE) {
                case TimeDensity.TIME_DENSITY_DAY: {
                    setHeadText(data.accValueToday);
                    setTimeText(data.ymdToday, data.ymdToday);
                    notifyData(data.valueListToday, data.valueListYestoday, data.ANAListToday);
                    break;
                }
                case TimeDensity.TIME_DENSITY_WEEK: {
                    setHeadText(data.accValueWeek);
                    setTimeText(data.ymdWeekStart, data.ymdWeekEnd);
                    notifyData(data.valueListWeek, data.valueListWeekLast, data.ANAListWeekLast);
                    break;
                }
                case TimeDensity.TIME_DENSITY_MONTH: {
                    setHeadText(data.accValueMonth);
                    setTimeText(data.ymdMonthStart, data.ymdMonthEnd);
                    notifyData(data.valueListMonth, data.valueListMonthLast, data.ANAListMonthLast);
                    break;
                }
                case TimeDensity.TIME_DENSITY_YEAR: {
                    setHeadText(data.accValueYear);
                    setTimeText(data.ymdYearStart, data.ymdYearEnd);
                    notifyData(data.valueListYear, data.valueListYearLast, data.ANAListYearLast);
                    break;
                }
            }
        } else {
            setHeadText(data.accValueCustom);
            setTimeText(data.ymdCustomStart, data.ymdCustomEnd);
            notifyData(data.valueListCustom, data.valueListCustomLast, data.ANAListCustomLast);
        }
    }

    /**
     * Only hides the loading view, matching showLoading, which never hid the content.
     */
    @Override
    public void closeLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Part of UseEnergyView. It reports whether tvSure is exactly VISIBLE, so INVISIBLE and GONE
     * both give false.
     */
    @Override
    public boolean getSureButtonIsVisible() {
        return tvSure.getVisibility() == View.VISIBLE;
    }

    /**
     * Rebuilds the whole chart from three lists: the first and second become the two grouped bar
     * sets and the third becomes the line. The lists are kept in fields so the axis formatter and
     * marker can read them after this returns.
     */
    private void notifyData(final List<HisDataItem> mData1, List<HisDataItem> mData, final List<HisDataItem> ANAListToday) {
        // The longer list decides how many groups the x axis spans. For example, 24 hourly points
        // against 23 gives 24.
        chartInfos = mData1.size() > mData.size() ? mData1 : mData;
        this.mData1 = mData1;
        this.mData2 = mData;
        this.anaListToday = ANAListToday;
        // An empty list only shows the empty message. The chart is still rebuilt below from the
        // empty data.
        if (chartInfos == null || chartInfos.isEmpty()) {
            if (parentFragment.getStation() == null)
                tvEmpty.setText("数据未绑定");
            else
                tvEmpty.setText("数据未绑定");

            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        // With n points, the axis runs to n so the last group, spanning n-1 to n, stays in view.
        xAxis.setAxisMaxValue(chartInfos.size());
        // Reads chartInfos and the density when labels are drawn, not when the formatter is made.
        // Day mode shows the hour, so hms 143000 gives "14". Week and month show the day of month,
        // and year shows the month number; any value outside the list gives "".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            public String getFormattedValue(float value, AxisBase axis) {
                //To eliminate xText Exception when touched
                if (!chartInfos.isEmpty() && (int) value >= 0 && (int) value < chartInfos.size()) {
                    HisDataItem info = chartInfos.get((int) value);
                    switch (mTimeDensity.TIME_DENSITY_TYPE) {
                        case TimeDensity.TIME_DENSITY_DAY: {
                            return String.valueOf(info.hms / 10000);
                        }
                        case TimeDensity.TIME_DENSITY_MONTH:
                        case TimeDensity.TIME_DENSITY_WEEK: {
                            return String.format(Locale.US, "%d", info.ymd - (info.ymd / 100) * 100);
                        }
                        case TimeDensity.TIME_DENSITY_YEAR: {
                            return String.format(Locale.US, "%d", (info.ymd / 100) - (info.ymd / 10000) * 100);
                        }
                    }
                }
                return "";
            }

            // 自定义小数点后保留几位
            public int getDecimalDigits() {
                return 0;
            }
        });

        // Bar values are rounded to whole numbers. maxValue keeps the largest raw value across
        // both bar lists so the line can be scaled to it.
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        ArrayList<BarEntry> entries2 = new ArrayList<>();
        ArrayList<Entry> lineEntries = new ArrayList<>();

        float maxValue = 0;

        int i = 0;
        for (i = 0; i < mData.size(); i++) {
            entries1.add(new BarEntry(i, Math.round(mData.get(i).getValue())));
            maxValue = maxValue > mData.get(i).getValue() ? maxValue : mData.get(i).getValue();
        }

        for (i = 0; i < mData1.size(); i++) {
            entries2.add(new BarEntry(i, Math.round(mData1.get(i).getValue())));
            maxValue = maxValue > mData1.get(i).getValue() ? maxValue : mData1.get(i).getValue();
        }
        float maxLine = 0;
        // Highest raw line value. It stays 0 when the list is empty or has no positive values.
        for (i = 0; i < ANAListToday.size(); i++) {
            maxLine = maxLine > ANAListToday.get(i).getValue() ? maxLine : ANAListToday.get(i).getValue();
        }

        // Scales the line so its peak reaches the bar peak on the left axis. With a bar max of 500
        // and a line max of 50 the ratio is 10, and a line point of 30 is plotted at 300. A line
        // max of 0 keeps the ratio at 1.
        float ratioValue = maxLine != 0 ? maxValue / maxLine : 1;
        // After grouping, group i spans i to i+1, so +0.5 centres each point on its group. Day
        // mode places points by hour (hms 90000 goes to 9.5) rather than by list position, so gaps
        // in the hourly list keep points on their hour.
        switch (mTimeDensity.TIME_DENSITY_TYPE) {
            case TimeDensity.TIME_DENSITY_DAY: {
                for (i = 0; i < ANAListToday.size(); i++) {
                    lineEntries.add(new Entry(ANAListToday.get(i).hms / 10000 + 0.5f, Math.round(ANAListToday.get(i).getValue() * ratioValue)));
                }
                break;
            }
            default: {
                for (i = 0; i < ANAListToday.size(); i++) {
                    lineEntries.add(new Entry(i + 0.5f, Math.round(ANAListToday.get(i).getValue() * ratioValue)));

                }
                break;
            }
        }
        // The anonymous formatter needs an effectively final copy of the ratio.
        final float finalRatioValue = ratioValue;
        // The line is plotted in left-axis units, so the right-axis labels divide by the ratio to
        // read in the line's own units. With ratio 10, a right-axis position of 300 reads "30".
        axisRight.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf(Math.round(value / finalRatioValue));
            }

            public int getDecimalDigits() {
                return 0;
            }
        });
        // set1 holds the second list and set2 the first. The legend is disabled, so the labels are
        // never shown.
        BarDataSet set1 = new BarDataSet(entries1, "累计用电");
        BarDataSet set2 = new BarDataSet(entries2, "上月累计用电");

        set1.setColor(Color.parseColor("#ADADAD"));
        set2.setColor(Color.parseColor("#2979ff"));

        set1.setDrawValues(false);
        set2.setDrawValues(false);

        // All sets, including the line below, depend on the left axis. The right axis only
        // relabels values through its formatter.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);

        LineDataSet setLine = new LineDataSet(lineEntries, "最高负载");
        setLine.setLineWidth(2f);
        setLine.setCircleHoleRadius(1.5f);
        setLine.setCircleRadius(3f);
        setLine.setCircleColor(Color.parseColor("#f5a623"));
        setLine.setColor(Color.parseColor("#f5a623"));
        setLine.setFillColor(Color.parseColor("#f5a623"));
        setLine.setAxisDependency(YAxis.AxisDependency.LEFT);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        //绘制累计用电柱状图
        dataSets.add(set1);
        dataSets.add(set2);
        BarData barData = new BarData(dataSets);
        // Bar values are not drawn, so the LargeValueFormatter affects nothing visible while
        // drawValues is false.
        barData.setValueFormatter(new LargeValueFormatter());

        // Line values are hidden as well; each point's own value is shown only in the marker.
        LineData lineData = new LineData(setLine);
        lineData.setDrawValues(false);
        lineData.setValueFormatter(new LargeValueFormatter());

        // The bar data is always set, and the line data is added only when it has points.
        CombinedData data = new CombinedData();
        data.setData(barData);
        if (!lineEntries.isEmpty() && lineEntries.size() != 0)
            data.setData(lineData);
        ((CombinedChartRenderer) contentView.getRenderer())
                .setSubRenderers(new ArrayList<>());
        // The combined renderer's sub-renderer list was just emptied, so this setData starts from
        // the renderers for the new data.
        contentView.setData(data);

        // Must follow setData because it acts on the chart's bar data. Two bars of 0.3 plus a
        // group space of 0.4 make each group exactly 1 wide from x = 0. In group i the bars sit at
        // i+0.35 and i+0.65, matching the line points at i+0.5 and the centred labels.
        contentView.getBarData().setBarWidth(0.3f);
        contentView.getBarData().groupBars(0f, 0.4f, 0f);
        contentView.animateY(1200);
        contentView.zoom(0, 0, 0, 0);
        // Grouping moved the bar x values, so the data's bounds are recomputed before the redraw.
        contentView.getData().notifyDataChanged();
        contentView.invalidate();
    }


    /**
     * Resets to day mode: checks rbDay, leaves custom mode, clears the arrow flag and sets the
     * interval and density to DAY, then asks the presenter for fresh data. setChecked does not
     * fire the click handler, so the day branch of onClick is not run. Without a station, the
     * three analysis panels keep their current visibility.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        rbDay.setChecked(true);
        if (parentFragment.getStation() != null) {
            if (parentFragment.getStation().id == 146800004) {
                energyEquipment.setVisibility(View.VISIBLE);
                energyArea.setVisibility(View.VISIBLE);
                energyRank.setVisibility(View.VISIBLE);
            } else {
                energyEquipment.setVisibility(View.GONE);
                energyArea.setVisibility(View.GONE);
                energyRank.setVisibility(View.GONE);
            }
        }
        mTimeInterval.isLookByInterval = false;
        mTimeInterval.TIME_INTERVAL_TYPE = TimeInterval.TIME_INTERVAL_DAY;
        custiomViewShow(View.GONE);
        mTimeDensity.TIME_DENSITY_TYPE = TimeDensity.TIME_DENSITY_DAY;
        presenter.loadData(pullToRefresh, parentFragment);
    }

    /**
     * Popup shown at a highlighted point, with three rows of date, mark and value. Rows 1, 2 and 3
     * read mData1, mData2 and anaListToday at the highlighted group. x and y hold the truncated
     * coordinates of the last highlighted entry, and getXOffset reads x.
     */
    class MyMakerViewAdapter extends MarkerView {
        private final TextView tvdate1;
        private final TextView tvdate2;
        private final TextView tvdate3;
        private final TextView tvmark1;
        private final TextView tvmark2;
        private final TextView tvmark3;
        TextView tvMarkerElecToday;
        TextView tvMarkerLoadToday;
        private final TextView tvMarkerANA;
        private final TextView tv_marker_day;
        private int x;
        private int y;

        private TextView tvContent;
        private int maxSize;
        private List<Integer> vs;

        /**
         * super inflates the given layout, so every id looked up here must exist in that layout or
         * the field is null.
         */
        public MyMakerViewAdapter(Context context, int layoutResource) {
            super(context, layoutResource);
            tvdate1 = (TextView) findViewById(R.id.tv_date_1);
            tvdate2 = (TextView) findViewById(R.id.tv_date_2);
            tvdate3 = (TextView) findViewById(R.id.tv_date_3);
            tvmark1 = (TextView) findViewById(R.id.iv_marker_color_today);
            tvmark2 = (TextView) findViewById(R.id.iv_marker_color_today1);
            tvmark3 = (TextView) findViewById(R.id.iv_marker_color_today2);
            tvMarkerElecToday = (TextView) findViewById(R.id.tv_marker_elec_today);
            tvMarkerLoadToday = (TextView) findViewById(R.id.tv_marker_load_today);
            tvMarkerANA = (TextView) findViewById(R.id.tv_marker_deman_three);
            tv_marker_day = (TextView) findViewById(R.id.tv_marker_day);
        }

        /**
         * Shows or hides row 1's date, mark and value views together. The next two methods do the
         * same for rows 2 and 3.
         */
        public void setTvdate1State(int isVisible) {
            tvdate1.setVisibility(isVisible);
            tvmark1.setVisibility(isVisible);
            tvMarkerElecToday.setVisibility(isVisible);
        }

        public void setTvdate2State(int isVisible) {
            tvdate2.setVisibility(isVisible);
            tvmark2.setVisibility(isVisible);
            tvMarkerLoadToday.setVisibility(isVisible);
        }

        public void setTvdate3State(int tvdate3State) {
            tvdate3.setVisibility(tvdate3State);
            tvmark3.setVisibility(tvdate3State);
            tvMarkerANA.setVisibility(tvdate3State);
        }

        // 每次MarkerView重绘界面时都会调用
        @Override
        public void refreshContent(Entry e, Highlight highlightt) {
            // With no points there is nothing to index, so the marker keeps its previous content.
            if (chartInfos == null || chartInfos.isEmpty()) {
                return;
            }
            // Both branches truncate the entry's coordinates. Because bars sit at i+0.35 and
            // i+0.65 and line points at i+0.5, the integer x is the group index; for example, 7.65
            // becomes 7.
            if (e instanceof CandleEntry) {
                if (e == null)
                    return;

                CandleEntry ce = (CandleEntry) e;
                this.y = (int) ce.getY();
                this.x = (int) ce.getX();
            } else {
                y = (int) e.getY();
                x = (int) e.getX();
            }

            // Each row is shown only if its list has an element at index x; otherwise the row is
            // hidden. Day mode shows day of month and two-digit hour, so hms 90000 gives "09".
            switch (mTimeDensity.TIME_DENSITY_TYPE) {
                case TimeDensity.TIME_DENSITY_DAY: {
                    if (x <= mData1.size() - 1) {
                        setTvdate1State(View.VISIBLE);
                        tvdate1.setText(String.format(Locale.US, "%d日%02d时", (mData1.get(x).ymd - (mData1.get(x).ymd / 100) * 100),
                                (mData1.get(x).hms / 10000)));
                    } else setTvdate1State(View.GONE);
                    if (x <= mData2.size() - 1) {
                        setTvdate2State(View.VISIBLE);
                        tvdate2.setText(String.format(Locale.US, "%d日%02d时", (mData2.get(x).ymd - (mData2.get(x).ymd / 100) * 100),
                                (mData2.get(x).hms / 10000)));

                    } else setTvdate2State(View.GONE);

                    // Day-mode line points are placed by hour, so row 3 finds the entry whose hour
                    // equals x instead of indexing by position.
                    if (anaListToday.size() == 0) {
                        setTvdate3State(View.GONE);
                    } else {
                        setTvdate3State(View.VISIBLE);
                        for (int i = 0; i < anaListToday.size(); i++) {
                            if (x == anaListToday.get(i).hms / 10000)
                                tvdate3.setText(String.format(Locale.US, "%d日%02d时", (anaListToday.get(i).ymd - (anaListToday.get(i).ymd / 100) * 100),
                                        (anaListToday.get(i).hms / 10000)));
                        }
                    }

                    break;
                }
                // Week and month show month and two-digit day. For ymd Y*10000 + 315 that is
                // "3月15日".
                case TimeDensity.TIME_DENSITY_MONTH:
                case TimeDensity.TIME_DENSITY_WEEK: {
                    if (x <= mData1.size() - 1) {
                        setTvdate1State(View.VISIBLE);
                        tvdate1.setText(String.format(Locale.US, "%d月%02d日", ((mData1.get(x).ymd) / 100) - (mData1.get(x).ymd / 10000) * 100,
                                (mData1.get(x).ymd - (mData1.get(x).ymd / 100) * 100)));
                    } else setTvdate1State(View.GONE);
                    if (x <= mData2.size() - 1) {
                        setTvdate2State(View.VISIBLE);
                        tvdate2.setText(String.format(Locale.US, "%d月%02d日", (mData2.get(x).ymd / 100) - (mData2.get(x).ymd / 10000) * 100,
                                (mData2.get(x).ymd - (mData2.get(x).ymd / 100) * 100)));
                    } else setTvdate2State(View.GONE);

                    // Here the line is placed by index, so row 3 is hidden when x is past the end
                    // of the list.
                    if (anaListToday.size() == 0 || x > anaListToday.size() - 1) {
                        setTvdate3State(View.GONE);
                    } else {
                        setTvdate3State(View.VISIBLE);
                        tvdate3.setText(String.format(Locale.US, "%d月%02d日", (anaListToday.get(x).ymd / 100) - (anaListToday.get(x).ymd / 10000) * 100,
                                (anaListToday.get(x).ymd - (anaListToday.get(x).ymd / 100) * 100)));
                    }
                    break;
                }
                // Year mode shows the year and two-digit month of each entry.
                case TimeDensity.TIME_DENSITY_YEAR: {

                    if (x <= mData1.size() - 1) {
                        setTvdate1State(View.VISIBLE);
                        tvdate1.setText(String.format(Locale.US, "%d年%02d月", mData1.get(x).ymd / 10000, (mData1.get(x).ymd / 100) - (mData1.get(x).ymd / 10000) * 100));
                    } else setTvdate1State(View.GONE);
                    if (x <= mData2.size() - 1) {
                        setTvdate2State(View.VISIBLE);
                        tvdate2.setText(String.format(Locale.US, "%d年%02d月", mData2.get(x).ymd / 10000, (mData2.get(x).ymd / 100) - (mData2.get(x).ymd / 10000) * 100));
                    } else setTvdate2State(View.GONE);

                    if (anaListToday.size() == 0 || x > anaListToday.size() - 1) {
                        setTvdate3State(View.GONE);
                    } else {
                        setTvdate3State(View.VISIBLE);
                        tvdate3.setText(String.format(Locale.US, "%d年%02d月", anaListToday.get(x).ymd / 10000, (anaListToday.get(x).ymd / 100) - (anaListToday.get(x).ymd / 10000) * 100));
                    }
                    break;
                }
            }

            // Value text is filled after the date switch and uses the same bounds checks, so a
            // row's date and value are always shown or hidden together.
            if (x <= mData1.size() - 1) {
                setTvdate1State(View.VISIBLE);
                tvMarkerElecToday.setText(decimalFormat.format(mData1.get(x).getValue()));
            } else setTvdate1State(View.GONE);

            if (x <= mData2.size() - 1) {
                setTvdate2State(View.VISIBLE);
                tvMarkerLoadToday.setText(decimalFormat.format(mData2.get(x).getValue()));
            } else setTvdate2State(View.GONE);

            if (x <= mData2.size() - 1) {
                setTvdate2State(View.VISIBLE);
                tvMarkerLoadToday.setText(decimalFormat.format(mData2.get(x).getValue()));
            } else setTvdate2State(View.GONE);

            // Day mode again matches row 3 by hour and keeps the visibility set in the switch.
            // Other densities index by x and hide the row when out of range.
            if (mTimeDensity.TIME_DENSITY_TYPE == TimeDensity.TIME_DENSITY_DAY) {
                for (int i = 0; i < anaListToday.size(); i++) {
                    if (x == anaListToday.get(i).hms / 10000)
                        tvMarkerANA.setText(decimalFormat.format(anaListToday.get(i).getValue()));
                }
            } else if (anaListToday.size() == 0 || x > anaListToday.size() - 1) {
                setTvdate3State(View.GONE);
            } else {
                setTvdate3State(View.VISIBLE);
                tvMarkerANA.setText(decimalFormat.format(anaListToday.get(x).getValue()));
            }

            // Called last so the base MarkerView measures and lays out the popup after the texts
            // have changed size.
            super.refreshContent(e, highlightt);
        }

        /**
         * Recomputed on every draw because the horizontal offset depends on the last highlighted
         * x.
         */
        @Override
        public MPPointF getOffset() {
            return MPPointF.getInstance(getXOffset(0), getYOffset(0));
        }

        /**
         * A single point puts the marker fully to the left of it. Otherwise, points in the left
         * half of the list place the marker 0.2 widths to the right, and the rest place it 1.2
         * widths to the left. With 24 points, x 0 to 11 goes right and x 12 to 23 goes left.
         */
        public int getXOffset(float xpos) {
            if (chartInfos.size() == 1) {
                return -getWidth();
            }
            return x < chartInfos.size() / 2 ? (int) (getWidth() * 0.2) : (int) (-getWidth() * 1.2);
        }

        /**
         * Lifts the marker by its full height so its bottom edge sits at the touched point.
         */
        public int getYOffset(float ypos) {
            return -getHeight();
        }
    }

    @Optional
    @OnClick({R.id.energy_equipment, R.id.energy_area, R.id.energy_rank, R.id.img_last, R.id.img_next, R.id.rb_day, R.id.rb_week, R.id.rb_month,
            R.id.rb_year, R.id.tv_sure, R.id.text_show_time_start, R.id.text_show_time_end})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // The three analysis screens are started with no extras.
            case R.id.energy_equipment:
                intent = new Intent(getActivity(), EnergyAnalyseEquipment.class);
                startActivity(intent);
                break;
            case R.id.energy_area:
                intent = new Intent(getActivity(), EnergyAnalyseArea.class);
                startActivity(intent);
                break;
            case R.id.energy_rank:
                intent = new Intent(getActivity(), EnergyAnalyseRank.class);
                startActivity(intent);
                break;
            // Sets the arrow flag first, so the reload goes through the custom-list branch of
            // setNewData. In custom mode, setInterval re-derives the density from the span, and a
            // negative span aborts after its toast. Stepping back never reports an end, because
            // every backward branch of getlastYMD returns false.
            case R.id.img_last: {
                mTimeInterval.isLookByInterval = true;
                if (rbCustom.getVisibility() == View.VISIBLE) {
                    if (setInterval())
                        return;
                }

                if (getlastYMD(false)) {
                    Toast.makeText(getActivity(), "已是最新数据", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.loadDataByType(true, mTimeDensity, parentFragment);
                }
                break;
            }
            // Same as the previous arrow, but stepping forward. A true result means the next range
            // would begin after ymdToday, so a toast is shown and nothing is reloaded.
            case R.id.img_next: {
                mTimeInterval.isLookByInterval = true;
                if (rbCustom.getVisibility() == View.VISIBLE) {
                    if (setInterval())
                        return;
                }

                if (getlastYMD(true)) {
                    Toast.makeText(getActivity(), "已是最新数据", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.loadDataByType(true, mTimeDensity, parentFragment);
                }
                break;
            }
            // Each preset button leaves custom mode and clears the arrow flag before setting its
            // interval and density. It reuses the presenter's cached data when that density's list
            // is non-empty and fetches otherwise; the cached model is read without a null check.
            case R.id.rb_day: {
                mTimeInterval.isLookByInterval = false;
                mTimeInterval.TIME_INTERVAL_TYPE = TimeInterval.TIME_INTERVAL_DAY;
                custiomViewShow(View.GONE);
                mTimeDensity.TIME_DENSITY_TYPE = TimeDensity.TIME_DENSITY_DAY;
                if (presenter.getData().valueListToday.isEmpty()) {
                    presenter.loadDataByType(false, mTimeDensity, parentFragment);
                } else {
                    setData(presenter.getData());
                }

                break;
            }
            case R.id.rb_month: {
                mTimeInterval.isLookByInterval = false;
                mTimeInterval.TIME_INTERVAL_TYPE = TimeInterval.TIME_INTERVAL_MONTH;
                custiomViewShow(View.GONE);
                mTimeDensity.TIME_DENSITY_TYPE = TimeDensity.TIME_DENSITY_MONTH;
                if (presenter.getData().valueListMonth.isEmpty()) {
                    presenter.loadDataByType(false, mTimeDensity, parentFragment);
                } else {
                    setData(presenter.getData());
                }

                break;
            }
            case R.id.rb_week: {
                mTimeInterval.isLookByInterval = false;
                mTimeInterval.TIME_INTERVAL_TYPE = TimeInterval.TIME_INTERVAL_WEEK;
                custiomViewShow(View.GONE);
                mTimeDensity.TIME_DENSITY_TYPE = TimeDensity.TIME_DENSITY_WEEK;
                if (presenter.getData().valueListWeek.isEmpty()) {
                    presenter.loadDataByType(false, mTimeDensity, parentFragment);
                } else {
                    setData(presenter.getData());
                }

                break;
            }
            case R.id.rb_year: {
                mTimeInterval.isLookByInterval = false;
                mTimeInterval.TIME_INTERVAL_TYPE = TimeInterval.TIME_INTERVAL_YEAR;
                custiomViewShow(View.GONE);
                mTimeDensity.TIME_DENSITY_TYPE = TimeDensity.TIME_DENSITY_YEAR;
                if (presenter.getData().valueListYear.isEmpty()) {
                    presenter.loadDataByType(false, mTimeDensity, parentFragment);
                } else {
                    setData(presenter.getData());
                }
                break;
            }
            // Reloads only when setInterval accepts the span, meaning the end is not before the
            // start.
            case R.id.tv_sure:
                if (!setInterval()) {
                    presenter.loadDataByType(true, mTimeDensity, parentFragment);
                }
                break;
            case R.id.text_show_time_start:
            case R.id.text_show_time_end:
                // 1)创建"日期选择器"所需要的参数对象
                if (options == null) options = new SublimeOptions()
                        .setIs24HourView(true)

                        // Options
                        .setCanPickDateRange(true)
                        .setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                        .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

                // 重置起始日期、终止日期
                // (Optional) Params for the DatePicker
                Calendar startCalendar = Calendar.getInstance();
                // Seeds the picker with the current range, converting the 1-based month fields
                // back to Calendar's 0-based months.
                startCalendar.set(startTimeYear, startTimeMonth - 1, startTimeDay);
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.set(endTimeYear, endTimeMonth - 1, endTimeDay);
                options.setDateParams(startCalendar, endCalendar);

                // The callback is created once and reused by every dialog.
                if (datePicker == null) {
                    datePicker = new SublimePicker();
                }
                // 2) 显示"日期选择器"
                SublimePickerFragment.show(getFragmentManager(), options, datePicker);

                break;
        }
    }

    /**
     * Maps the custom span to a chart density and returns true only for a negative span. A span of
     * 0 gives DAY (hourly labels), 1 to 39 gives WEEK (day-of-month labels), and 40 or more gives
     * YEAR (month labels). For example, 30 gives WEEK and 45 gives YEAR.
     */
    private boolean setInterval() {
        boolean hasError = false;
        if (mTimeInterval.mTimeInterval < 0) {
            Toast.makeText(getActivity(), "请输入有效时间", Toast.LENGTH_SHORT).show();
            hasError = true;
        } else if (mTimeInterval.mTimeInterval == 0) {
            mTimeDensity.TIME_DENSITY_TYPE = TimeDensity.TIME_DENSITY_DAY;
        } else if (mTimeInterval.mTimeInterval > 0 && mTimeInterval.mTimeInterval < 40) {
            mTimeDensity.TIME_DENSITY_TYPE = TimeDensity.TIME_DENSITY_WEEK;
        } else {
            mTimeDensity.TIME_DENSITY_TYPE = TimeDensity.TIME_DENSITY_YEAR;
        }
        return hasError;
    }

    /**
     * Because rbCustom's visibility is the custom-mode flag, passing GONE leaves custom mode and
     * VISIBLE enters it and checks the button. tvSure ends up INVISIBLE either way.
     */
    private void custiomViewShow(int state) {
        rbCustom.setVisibility(state);
        tvSure.setVisibility(View.INVISIBLE);
        if (state == View.VISIBLE)
            rbCustom.setChecked(true);
    }

    /**
     * Moves the range one step in the current interval type and writes the new bounds, plus the
     * preceding comparison range in the *Last fields, into the presenter's data. It returns true,
     * without changing any field, when a forward step would begin after ymdToday. Bounds are
     * compared as year*10000 + month*100 + day, which orders dates the same way they order in
     * time.
     */
    public boolean getlastYMD(boolean add) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        switch (mTimeInterval.TIME_INTERVAL_TYPE) {
            // Custom steps move by the span n+1 days. With n = 6 and a start on the 15th, stepping
            // back gives the 8th to the 14th, and the comparison range is the 1st to the 7th of
            // that month.
            case TimeInterval.TIME_INTERVAL_CUSTOM: {
                calendar.set(startTimeYear, startTimeMonth - 1, startTimeDay);
                if (!add) {
                    calendar.setTimeInMillis(calendar.getTimeInMillis() - 24L * 60 * 60 * 1000 * (mTimeInterval.mTimeInterval + 1));
                    calendar1.setTimeInMillis(calendar.getTimeInMillis() - 24L * 60 * 60 * 1000 * (mTimeInterval.mTimeInterval + 1));

                    presenter.getData().ymdCustomStartLast = calendar1.get(Calendar.YEAR) * 10000 + (calendar1.get(Calendar.MONTH) + 1) * 100 + calendar1.get(Calendar.DATE);

                    startTimeDay = calendar.get(Calendar.DATE);
                    startTimeMonth = calendar.get(Calendar.MONTH) + 1;
                    startTimeYear = calendar.get(Calendar.YEAR);

                    calendar.setTimeInMillis(calendar.getTimeInMillis() + 24L * 60 * 60 * 1000 * (mTimeInterval.mTimeInterval));
                    calendar1.setTimeInMillis(calendar1.getTimeInMillis() + 24L * 60 * 60 * 1000 * (mTimeInterval.mTimeInterval));

                    presenter.getData().ymdCustomEndLast = calendar1.get(Calendar.YEAR) * 10000 + (calendar1.get(Calendar.MONTH) + 1) * 100 + calendar1.get(Calendar.DATE);

                    endTimeDay = (calendar.get(Calendar.DATE));
                    endTimeMonth = calendar.get(Calendar.MONTH) + 1;
                    endTimeYear = (calendar.get(Calendar.YEAR));

                } else {
                    calendar1.setTimeInMillis(calendar.getTimeInMillis());
                    calendar.setTimeInMillis(calendar.getTimeInMillis() + 24L * 60 * 60 * 1000 * (mTimeInterval.mTimeInterval + 1));

                    int i = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE);
                    if (i > presenter.getData().ymdToday)
                        return true;

                    startTimeDay = (calendar.get(Calendar.DATE));
                    startTimeMonth = calendar.get(Calendar.MONTH) + 1;
                    startTimeYear = (calendar.get(Calendar.YEAR));

                    presenter.getData().ymdCustomStartLast = calendar1.get(Calendar.YEAR) * 10000 + (calendar1.get(Calendar.MONTH) + 1) * 100 + calendar1.get(Calendar.DATE);

                    calendar.setTimeInMillis(calendar.getTimeInMillis() + 24L * 60 * 60 * 1000 * (mTimeInterval.mTimeInterval));
                    calendar1.setTimeInMillis(calendar1.getTimeInMillis() + 24L * 60 * 60 * 1000 * (mTimeInterval.mTimeInterval));

                    presenter.getData().ymdCustomEndLast = calendar1.get(Calendar.YEAR) * 10000 + (calendar1.get(Calendar.MONTH) + 1) * 100 + calendar1.get(Calendar.DATE);

                    i = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE);
                    if (i > presenter.getData().ymdToday) {
                        endTimeDay = (presenter.getData().ymdToday - (presenter.getData().ymdToday / 100) * 100);
                        endTimeMonth = (presenter.getData().ymdToday / 100) - (presenter.getData().ymdToday / 10000) * 100;
                        endTimeYear = (presenter.getData().ymdToday / 10000);
                    } else {
                        endTimeDay = (calendar.get(Calendar.DATE));
                        endTimeMonth = calendar.get(Calendar.MONTH) + 1;
                        endTimeYear = (calendar.get(Calendar.YEAR));
                    }
                }
                presenter.getData().ymdCustomStart = startTimeYear * 10000 + startTimeMonth * 100 + startTimeDay;

                presenter.getData().ymdCustomEnd = endTimeYear * 10000 + endTimeMonth * 100 + endTimeDay;
                break;
            }
            // Year steps cover whole calendar years from January 1 to December 31. A forward step
            // into the current year ends at today. The comparison range uses the same month and
            // day one year earlier, so the clipped end applies to it too.
            case TimeInterval.TIME_INTERVAL_YEAR: {
                if (!add) {
                    startTimeDay = (1);
                    startTimeMonth = 1;
                    startTimeYear--;
                    endTimeYear = (startTimeYear);
                    endTimeDay = (31);
                    endTimeMonth = (12);
                } else {
                    int i = (startTimeYear + 1) * 10000 + 100 + 1;
                    if (i > presenter.getData().ymdToday)
                        return true;

                    startTimeDay = (1);
                    startTimeMonth = 1;
                    i = (startTimeYear + 1) * 10000 + 1200 + 31;
                    if (i > presenter.getData().ymdToday) {
                        endTimeDay = (presenter.getData().ymdToday - (presenter.getData().ymdToday / 100) * 100);
                        endTimeMonth = (presenter.getData().ymdToday / 100) - (presenter.getData().ymdToday / 10000) * 100;
                    } else {
                        endTimeDay = (31);
                        endTimeMonth = 12;
                    }

                    startTimeYear++;
                    endTimeYear = (startTimeYear);
                }
                presenter.getData().ymdCustomStart = startTimeYear * 10000 + startTimeMonth * 100 + startTimeDay;

                presenter.getData().ymdCustomStartLast = (startTimeYear - 1) * 10000 + startTimeMonth * 100 + startTimeDay;
                presenter.getData().ymdCustomEndLast = (endTimeYear - 1) * 10000 + endTimeMonth * 100 + endTimeDay;

                presenter.getData().ymdCustomEnd = endTimeYear * 10000 + endTimeMonth * 100 + endTimeDay;
                break;
            }
            // Week steps move by 7 days and span 7 days, with end at start + 6. 24*60*60*1000*7 =
            // 604,800,000 ms still fits in an int. Backward, the comparison week is the one before
            // the new week; forward, it is the week being left.
            case TimeInterval.TIME_INTERVAL_WEEK: {
                calendar.set(startTimeYear, startTimeMonth - 1, startTimeDay);
                if (!add) {
                    calendar.setTimeInMillis(calendar.getTimeInMillis() - 24 * 60 * 60 * 1000 * 7);
                    calendar1.setTimeInMillis(calendar.getTimeInMillis() - 24 * 60 * 60 * 1000 * 7);

                    presenter.getData().ymdCustomStartLast = calendar1.get(Calendar.YEAR) * 10000 + (calendar1.get(Calendar.MONTH) + 1) * 100 + calendar1.get(Calendar.DATE);

                    startTimeDay = calendar.get(Calendar.DATE);
                    startTimeMonth = calendar.get(Calendar.MONTH) + 1;
                    startTimeYear = calendar.get(Calendar.YEAR);

                    calendar.setTimeInMillis(calendar.getTimeInMillis() + 24 * 60 * 60 * 1000 * 6);
                    calendar1.setTimeInMillis(calendar1.getTimeInMillis() + 24 * 60 * 60 * 1000 * 6);

                    presenter.getData().ymdCustomEndLast = calendar1.get(Calendar.YEAR) * 10000 + (calendar1.get(Calendar.MONTH) + 1) * 100 + calendar1.get(Calendar.DATE);

                    endTimeDay = (calendar.get(Calendar.DATE));
                    endTimeMonth = calendar.get(Calendar.MONTH) + 1;
                    endTimeYear = (calendar.get(Calendar.YEAR));

                } else {
                    calendar1.setTimeInMillis(calendar.getTimeInMillis());
                    calendar.setTimeInMillis(calendar.getTimeInMillis() + 24 * 60 * 60 * 1000 * 7);

                    int i = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE);
                    if (i > presenter.getData().ymdToday)
                        return true;

                    presenter.getData().ymdCustomStartLast = calendar1.get(Calendar.YEAR) * 10000 + (calendar1.get(Calendar.MONTH) + 1) * 100 + calendar1.get(Calendar.DATE);

                    startTimeDay = calendar.get(Calendar.DATE);
                    startTimeMonth = calendar.get(Calendar.MONTH) + 1;
                    startTimeYear = calendar.get(Calendar.YEAR);

                    calendar.setTimeInMillis(calendar.getTimeInMillis() + 24 * 60 * 60 * 1000 * 6);

                    calendar1.setTimeInMillis(calendar1.getTimeInMillis() + 24 * 60 * 60 * 1000 * 6);

                    presenter.getData().ymdCustomEndLast = calendar1.get(Calendar.YEAR) * 10000 + (calendar1.get(Calendar.MONTH) + 1) * 100 + calendar1.get(Calendar.DATE);

                    // The new week's end is tested against today, and if it is later the end is
                    // clipped to today's date.
                    i = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100;
                    if (calendar.get(Calendar.DATE) + i > presenter.getData().ymdToday) {
                        endTimeDay = (presenter.getData().ymdToday - (presenter.getData().ymdToday / 100) * 100);
                        endTimeMonth = (presenter.getData().ymdToday / 100) - (presenter.getData().ymdToday / 10000) * 100;
                        endTimeYear = (presenter.getData().ymdToday / 10000);
                    } else {
                        endTimeDay = (calendar.get(Calendar.DATE));
                        endTimeMonth = calendar.get(Calendar.MONTH) + 1;
                        endTimeYear = (calendar.get(Calendar.YEAR));
                    }
                }
                presenter.getData().ymdCustomStart = startTimeYear * 10000 + startTimeMonth * 100 + startTimeDay;

                presenter.getData().ymdCustomEnd = endTimeYear * 10000 + endTimeMonth * 100 + endTimeDay;
                break;
            }
            // Month steps assume a start on the 1st. Going back 2 days lands in the previous
            // month, and the comparison is the month before that, from its 1st to its length from
            // DateUtil.getMonthDays.
            case TimeInterval.TIME_INTERVAL_MONTH: {
                calendar.set(startTimeYear, startTimeMonth - 1, startTimeDay);
                if (!add) {
                    calendar.setTimeInMillis(calendar.getTimeInMillis() - 24 * 60 * 60 * 1000 * 2);
                    calendar1.setTimeInMillis(calendar.getTimeInMillis());
                    calendar1.add(Calendar.MONTH, -1);
                    //一号一号处理 以后可能有点数据不准确
                    presenter.getData().ymdCustomStartLast = calendar1.get(Calendar.YEAR) * 10000 + (calendar1.get(Calendar.MONTH) + 1) * 100 + 1;

                    presenter.getData().ymdCustomEndLast = calendar1.get(Calendar.YEAR) * 10000 + (calendar1.get(Calendar.MONTH) + 1) * 100 + DateUtil.getMonthDays(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1);
                } else {
                    // Forward 32 days from the 1st always lands on day 2 to 5 of the next month,
                    // since months have 28 to 31 days. The comparison month is the one being left,
                    // and its length is read before the start fields change.
                    calendar1.setTimeInMillis(calendar.getTimeInMillis());
                    calendar.setTimeInMillis(calendar.getTimeInMillis() + 24L * 60 * 60 * 1000 * 32);

                    int i = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + 1;
                    if (i > presenter.getData().ymdToday)
                        return true;

                    presenter.getData().ymdCustomStartLast = calendar1.get(Calendar.YEAR) * 10000 + (calendar1.get(Calendar.MONTH) + 1) * 100 + 1;

                    presenter.getData().ymdCustomEndLast = calendar1.get(Calendar.YEAR) * 10000 + (calendar1.get(Calendar.MONTH) + 1) * 100 + DateUtil.getMonthDays(startTimeYear, startTimeMonth);
                }

                // Both steps snap the new range to the 1st of the calendar's month. The end is the
                // month's last day, or today's day when the month end lies after today.
                startTimeDay = (1);
                endTimeMonth = startTimeMonth = calendar.get(Calendar.MONTH) + 1;
                endTimeYear = startTimeYear = calendar.get(Calendar.YEAR);

                int i = endTimeYear * 10000 + endTimeMonth * 100;
                if (DateUtil.getMonthDays(startTimeYear, startTimeMonth) + i > presenter.getData().ymdToday) {
                    endTimeDay = (presenter.getData().ymdToday - (presenter.getData().ymdToday / 100) * 100);
                } else {
                    endTimeDay = (DateUtil.getMonthDays(startTimeYear, startTimeMonth));
                }
                presenter.getData().ymdCustomStart = startTimeYear * 10000 + startTimeMonth * 100 + startTimeDay;

                presenter.getData().ymdCustomEnd = endTimeYear * 10000 + endTimeMonth * 100 + endTimeDay;
                break;
            }
            // Day steps move one day, and start equals end. Backward, the comparison day is one
            // day earlier still; forward, it is the day being left. 86,400,000 ms fits in an int.
            case TimeInterval.TIME_INTERVAL_DAY: {
                calendar.set(startTimeYear, startTimeMonth - 1, startTimeDay);
                if (!add) {
                    calendar.setTimeInMillis(calendar.getTimeInMillis() - 24 * 60 * 60 * 1000);
                    calendar1.setTimeInMillis(calendar.getTimeInMillis() - 24 * 60 * 60 * 1000);

                } else {
                    calendar1.setTimeInMillis(calendar.getTimeInMillis());
                    calendar.setTimeInMillis(calendar.getTimeInMillis() + 24 * 60 * 60 * 1000);

                    int i = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
                    if (i > presenter.getData().ymdToday) {
                        return true;
                    }
                }
                endTimeDay = startTimeDay = ((calendar.get(Calendar.DATE)));

                endTimeMonth = startTimeMonth = calendar.get(Calendar.MONTH) + 1;
                endTimeYear = startTimeYear = (calendar.get(Calendar.YEAR));

                presenter.getData().ymdCustomEnd = presenter.getData().ymdCustomStart = endTimeYear * 10000 + endTimeMonth * 100 + endTimeDay;

                presenter.getData().ymdCustomEndLast = presenter.getData().ymdCustomStartLast = calendar1.get(Calendar.YEAR) * 10000 + (calendar1.get(Calendar.MONTH) + 1) * 100
                        + calendar1.get(Calendar.DAY_OF_MONTH);

                break;
            }
        }
        return false;
    }

    /**
     * Picker callback. Cancelling does nothing, so the current range and mode are kept.
     */
    class SublimePicker implements SublimePickerFragment.Callback {

        @Override
        public void onCancelled() {
        }

        /**
         * Enters custom mode and clamps the picked range to today: a future start makes both ends
         * today, and a future end alone becomes today. The order matters: getIntervalDays must
         * update the span before tvSure.performClick runs the confirm handler, whose setInterval
         * reads it. performClick fires the handler even though the button was just made invisible.
         */
        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            Calendar startDate = selectedDate.getStartDate();
            Calendar endDate = selectedDate.getEndDate();
            mTimeInterval.TIME_INTERVAL_TYPE = TimeInterval.TIME_INTERVAL_CUSTOM;
            mTimeInterval.isLookByInterval = false;
            custiomViewShow(View.VISIBLE);

            // Compared with the current instant. The start and end texts use a dashed format until
            // the next data arrives and setTimeText rewrites them.
            if (startDate.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                Calendar startCalendar = Calendar.getInstance();
                startTimeYear = startCalendar.get(Calendar.YEAR);
                startTimeMonth = startCalendar.get(Calendar.MONTH) + 1;
                startTimeDay = startCalendar.get(Calendar.DAY_OF_MONTH);
                endTimeYear = startTimeYear;
                endTimeMonth = startTimeMonth;
                endTimeDay = startTimeDay;
                presenter.getData().ymdCustomEnd = endTimeYear * 10000 + endTimeMonth * 100 + endTimeDay;
                textShowTimeEnd.setText(String.format(Locale.US, "%04d-%02d-%02d", endTimeYear, endTimeMonth, endTimeDay));

                presenter.getData().ymdCustomStart = startTimeYear * 10000 + startTimeMonth * 100 + startTimeDay;
                textShowTimeStart.setText(String.format(Locale.US, "%04d-%02d-%02d", startTimeYear, startTimeMonth, startTimeDay));
            } else if (endDate.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                startTimeYear = startDate.get(Calendar.YEAR);
                startTimeMonth = startDate.get(Calendar.MONTH) + 1;
                startTimeDay = startDate.get(Calendar.DAY_OF_MONTH);
                presenter.getData().ymdCustomStart = startTimeYear * 10000 + startTimeMonth * 100 + startTimeDay;
                textShowTimeStart.setText(String.format(Locale.US, "%04d-%02d-%02d", startTimeYear, startTimeMonth, startTimeDay));

                Calendar calendar = Calendar.getInstance();
                endTimeYear = calendar.get(Calendar.YEAR);
                endTimeMonth = calendar.get(Calendar.MONTH) + 1;
                endTimeDay = calendar.get(Calendar.DAY_OF_MONTH);

                presenter.getData().ymdCustomEnd = endTimeYear * 10000 + endTimeMonth * 100 + endTimeDay;
                textShowTimeEnd.setText(String.format(Locale.US, "%04d-%02d-%02d", endTimeYear, endTimeMonth, endTimeDay));
            } else {
                startTimeYear = startDate.get(Calendar.YEAR);
                startTimeMonth = startDate.get(Calendar.MONTH) + 1;
                startTimeDay = startDate.get(Calendar.DAY_OF_MONTH);
                presenter.getData().ymdCustomStart = startTimeYear * 10000 + startTimeMonth * 100 + startTimeDay;
                textShowTimeStart.setText(String.format(Locale.US, "%04d-%02d-%02d", startTimeYear, startTimeMonth, startTimeDay));

                endTimeYear = endDate.get(Calendar.YEAR);
                endTimeMonth = endDate.get(Calendar.MONTH) + 1;
                endTimeDay = endDate.get(Calendar.DAY_OF_MONTH);
                presenter.getData().ymdCustomEnd = endTimeYear * 10000 + endTimeMonth * 100 + endTimeDay;
                textShowTimeEnd.setText(String.format(Locale.US, "%04d-%02d-%02d", endTimeYear, endTimeMonth, endTimeDay));
            }
            getIntervalDays();
            tvSure.performClick();
        }
    }
}
