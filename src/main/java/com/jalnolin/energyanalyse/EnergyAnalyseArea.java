/*
 * Shows one bar chart of electricity use per area for either the current or the previous month,
 * and the up and next arrows switch between the two. onCreateImpl builds both month labels from
 * the device calendar and styles the toolbar, refresh layout, axes and legend. It then calls
 * initData, which draws the current month. On every switch getBarAllData rebuilds the chart data,
 * and tag records which month is on screen, picking both the label from duty and the array (value7
 * or value6) that gets drawn. MyIAxisValueFormatter formats both the left axis and the bar values,
 * and SchoolNameValueFormatter turns x positions into area names.
 */
package com.jalnolin.energyanalyse;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.schedule.energyanalyse.FormattedStringCache;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class EnergyAnalyseArea extends BaseUserActivity implements SwipeRefreshLayout.OnRefreshListener {
    BarData barData = new BarData();

    String[] name1 = {"机械与动力工程学院", "船舶海洋与建筑工程学院", "农业与生物学院", "航空航天学院", "材料科学与工程学院", "天文物理学院", "机械与动力工程学院", "船舶海洋" +
            "与建筑工程学院", "农业与生物学院", "航空航天学院", "材料科学与工程学院", "", "天文物理学院"};

    String[] mouthday = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
    /**
     * Twelve monthly totals, one per entry of mouthday; the loops that fill values2 and values3
     * index this array up to mouthday's length, so the two arrays must stay the same size.
     */
    float[] barAllValue = new float[]{50000, 45000, 35000, 36000, 42000, 48000, 51000, 55000, 55000, 48000, 40000, 46000};

    @Nullable
    @BindView(R.id.barchat_energy_area)
    BarChart barChart;

    private MyIAxisValueFormatter formatter;

    private BarDataSet set1;
    private BarDataSet set2;
    private BarDataSet set3;
    private BarData allBarData;
    private BarData allBarData1;
    private DecimalFormat decimalFormat;

    /**
     * Axis labels indexed by bar x position: bars sit at x = 1..4, so index 0 stays blank and
     * index 1 labels the first bar.
     */
    String name[] = {"", "办公区", "机房", "车库", "辅助区"};
    /**
     * Per-area values for the previous month (tag 0), in the same order as name[1..4].
     */
    int value6[] = {435000, 100000, 70000, 105000};
    /**
     * Per-area values for the current month (tag 1), which is the month drawn at start.
     */
    int value7[] = {495000, 120000, 80000, 115000};
    /**
     * 1 while the current month is shown, 0 for the previous one; also the index into duty.
     */
    int tag = 1;
    /**
     * Placeholders; onCreateImpl overwrites both entries from the calendar before either is shown.
     */
    String duty[] = {"2016年10月", "2016年11月"};

    @Nullable
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @Nullable
    @BindView(R.id.workday_up)
    ImageView workdayUp;
    @Nullable
    @BindView(R.id.workday_next)
    ImageView workdayNext;
    @Nullable
    @BindView(R.id.toobar_energy_area)
    Toolbar toobar;
    @Nullable
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onSetupActionBar() {

    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView, otherwise Android
        // throws.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_energy_analyse_area);
        toobar.setTitle("区域用电数据");
        toobar.setTitleTextColor(Color.parseColor("#ffffff"));
        toobar.setNavigationIcon(R.drawable.ic_workday_back);

        // The spinner scales in and travels from -20 to 100 pixels; the layout is disabled on the
        // next line, so a swipe gesture does not start a refresh.
        swipeRefresh.setProgressViewOffset(true, -20, 100);
        swipeRefresh.setEnabled(false);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);

        decimalFormat = new DecimalFormat("###,###,###");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        int mouth = calendar.get(Calendar.MONTH) + 1;
        // Locale.US keeps the digits ASCII, and year and month are zero-padded, so month 3 becomes
        // "03".
        duty[1] = String.format(Locale.US, "%04d年%02d月", year, mouth);
        // Subtracting as many days as today's day of month always lands in the month before: on
        // the 15th, going back 15 days reaches that month's last day, and in January the year
        // rolls back as well.
        long timeInMillis = calendar.getTimeInMillis();
        // step back to the last day of the previous month
        calendar.setTimeInMillis(timeInMillis - DateUtils.DAY_IN_MILLIS * calendar.get(Calendar.DAY_OF_MONTH));
        year = calendar.get(Calendar.YEAR);
        mouth = calendar.get(Calendar.MONTH) + 1;
        duty[0] = String.format(Locale.US, "%04d年%02d月", year, mouth);
        // tag starts at 1, so the current month's label is shown first.
        tvDuty.setText(duty[tag]);

        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setPinchZoom(false);
        XAxis xAxis = barChart.getXAxis();
        // Offsets are left, top, right, bottom: the content is pulled up by 20 and given 20 extra
        // at the bottom, where the x labels sit with their 10 y offset.
        barChart.setExtraOffsets(0, -20, 0, 20);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(6);
        xAxis.setTextSize(12f);
        // Granularity 1 keeps axis labels on whole x positions, so each label falls on a bar and
        // SchoolNameValueFormatter receives integral values.
        xAxis.setGranularity(1f);
        xAxis.setYOffset(10);
        xAxis.setValueFormatter(new SchoolNameValueFormatter(name));

        formatter = new MyIAxisValueFormatter();
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setLabelCount(5, false);
        axisLeft.setValueFormatter(formatter);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setSpaceBottom(20f);
        // The axis starts at zero so bar heights are compared from a common base.
        axisLeft.setAxisMinValue(0f);
        axisLeft.setEnabled(true);

        YAxis axisRight = barChart.getAxisRight();
        axisRight.setSpaceBottom(20f);
        // Only the left axis shows labels.
        axisRight.setEnabled(false);
        Legend legend = barChart.getLegend();
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        legend.setForm(Legend.LegendForm.SQUARE);
        // The legend is positioned and shaped but kept hidden.
        legend.setEnabled(false);
        initData();
    }
    private void initData() {
        // The initial draw uses the current month's values, matching tag = 1.
        getBarAllData(value7);
    }

    /**
     * Rebuilds the chart from four area values placed at x = 1..n. Only set1 is added to the
     * chart.
     */
    public void getBarAllData(int areaValues[]) {
          barChart.zoom(0,0,0,0);
        ArrayList<BarEntry> values = new ArrayList<>();

        // x = i + 1 puts the first value at x 1 under name[1]; for example value7[0] = 495000 is
        // drawn above the first area name.
        for (int i = 0; i < areaValues.length; i++) {
            values.add(new BarEntry(i + 1, areaValues[i]));
        }
        ArrayList<BarEntry> values2 = new ArrayList<>();

        // values2 and values3 both hold the same twelve monthly points from barAllValue at x 1..12
        // and feed set2 and set3.
        for (int i = 0; i < mouthday.length; i++) {
            values2.add(new BarEntry(i + 1, barAllValue[i]));
        }
        ArrayList<BarEntry> values3 = new ArrayList<>();

        for (int i = 0; i < mouthday.length; i++) {
            values3.add(new BarEntry(i + 1, barAllValue[i]));
        }

        set1 = new BarDataSet(values, "Company A");
        set1.setColor(Color.parseColor("#2979ff"));
        set2 = new BarDataSet(values2, "Company B");
        set2.setColor(Color.rgb(164, 228, 251));
        set3 = new BarDataSet(values3, "Company C");
        set3.setColor(Color.rgb(242, 247, 158));
        set1.setDrawValues(true);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);


        barData = new BarData(dataSets);

        // Bar labels use the same grouping format as the left axis.
        barData.setValueFormatter(formatter);
        barData.setValueTextSize(12f);

        // Width is in x units: with bars one unit apart, each bar fills 0.4 of the gap.
        barData.setBarWidth(0.4f);

        barChart.setData(barData);
        // setFitBars pads the x range by half a bar width so the bars at x 1 and x 4 are not cut
        // off at the edges.
        barChart.setFitBars(true);
        // Every rebuild replays the 1.2 second grow-in, so each month switch animates.
        barChart.animateY(1200);
        barChart.zoom(0.8f, 0, 0.8f, 0);
    }


    @Override
    public void onRefresh() {

    }

    /**
     * Serves as both the y axis label formatter and the bar value formatter, so axis ticks and bar
     * tops read alike.
     */
    class MyIAxisValueFormatter implements IAxisValueFormatter, IValueFormatter {

        private final FormattedStringCache.PrimFloat primFloat;

        public MyIAxisValueFormatter() {
            // The pattern groups thousands and shows no decimals, so 495000 reads as "495,000" in
            // a locale whose grouping separator is a comma.
            primFloat = new FormattedStringCache.PrimFloat(new DecimalFormat("###,###,###,###"));
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return primFloat.getFormattedValue(value);
        }

        public int getDecimalDigits() {
            return 1;
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return primFloat.getFormattedValue(value);
        }
    }


    /**
     * Maps x axis values to area names by position.
     */
    class SchoolNameValueFormatter implements IAxisValueFormatter {
        private BarLineChartBase<?> barChart;
        private final String[] name;

        public SchoolNameValueFormatter(String name[]) {

            this.name = name;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The float is truncated, then wrapped by the array length: x 1 gives name[1], and x 6
            // would wrap to 6 % 5 = 1, the same label.
            return name[(int) value % name.length];
        }

        public int getDecimalDigits() {
            return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of this activity to views of its
        // window.
        ButterKnife.bind(this);

    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {

    }

    @OnClick({R.id.toobar_energy_area, R.id.workday_next, R.id.workday_up})
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toobar_energy_area:
                onBackPressed();
                // Called right after onBackPressed so the closing screen slides out to the right
                // instead of using the default transition.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.workday_next:
                // Moves forward only from the previous month; already on the current month, a
                // toast is shown and the chart stays as is.
                if (tag == 0) {
                    tag = 1;
                    tvDuty.setText(duty[tag]);
                    getBarAllData(value7);
                } else {
                    Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.workday_up:
                // Moves back only from the current month, so just two months can be browsed.
                if (tag == 1) {
                    tag = 0;
                    tvDuty.setText(duty[tag]);
                    getBarAllData(value6);
                } else {
                    Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
