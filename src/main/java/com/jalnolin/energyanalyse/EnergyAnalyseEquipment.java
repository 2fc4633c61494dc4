/*
 * Shows a pie chart splitting one month's electricity use among four kinds of equipment, for
 * either the current or the previous month. onCreateImpl builds both month labels from the device
 * calendar and sums values1 into num. It then configures the chart and draws the current month
 * through setData with values2. The up and next arrows switch months in onClick, where tag picks
 * both the label in duty and the value array, and each switch rebuilds the pie through setData.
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
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class EnergyAnalyseEquipment extends BaseUserActivity implements OnChartValueSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    @Nullable
    @BindView(R.id.workday_up)
    ImageView workdayUp;
    @Nullable
    @BindView(R.id.workday_next)
    ImageView workdayNext;
    @Nullable
    @BindView(R.id.toobar_energy_equipment)
    Toolbar toolbar;
    @Nullable
    @BindView(R.id.piechat_energy_equipment)
    PieChart pieChart;
    @Nullable
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @Nullable
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefresh;

    private DecimalFormat decimalFormat;
    /**
     * Slice names; setData pairs mParties[i] with valuse[i], so their order must match values1 and
     * values2.
     */
    String[] mParties = {"动力", "空调", "辅助", "照明"};
    /**
     * Previous-month values (tag 0); their sum becomes num.
     */
    float values1[] = new float[]{120000, 350000, 100000, 140000};
    /**
     * Current-month values (tag 1), drawn at start.
     */
    float values2[] = new float[]{130000, 420000, 110000, 150000};
    int tag = 1;
    /**
     * Placeholders; onCreateImpl overwrites both entries before either is shown.
     */
    String duty[] = {"2016年10月", "2016年11月"};
    private int year;
    private int mouth;
    /**
     * Sum of values1, 710000 for the values shown, used as the divisor for both months.
     */
    private float num;
    @Override
    protected void onSetupActionBar() {

    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Must be requested before setContentView, otherwise Android throws.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_energy_analyse_equipment);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        mouth = calendar.get(Calendar.MONTH) + 1;
        duty[1] = String.format(Locale.US, "%04d年%02d月", year, mouth);
        // Going back as many days as today's day of month reaches the last day of the month
        // before, rolling the year back in January.
        long timeInMillis = calendar.getTimeInMillis();
        // step back to the last day of the previous month
        calendar.setTimeInMillis(timeInMillis - DateUtils.DAY_IN_MILLIS * calendar.get(Calendar.DAY_OF_MONTH));
        int lastYear = calendar.get(Calendar.YEAR);
        int lastMonth = calendar.get(Calendar.MONTH) + 1;
        duty[0] = String.format(Locale.US, "%04d年%02d月", lastYear, lastMonth);
        // Matches tag = 1, the month drawn first.
        tv_duty.setText(duty[1]);
        toolbar.setTitle("设备用电分摊");
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFFFF"));
        toolbar.setNavigationIcon(R.drawable.ic_workday_back);
        swipeRefresh.setProgressViewOffset(true, -20, 100);
        // Disabled, so a swipe gesture does not start a refresh.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);

        // With percent values on, each slice shows its share of the sum of all entry values, so a
        // common divisor such as num cancels out.
        pieChart.setUsePercentValues(true);
        decimalFormat = new DecimalFormat("###,###,###");
        num = 0;
        for (int i = 0; i < values1.length; i++) {
            num += values1[i];
        }

        // Friction close to 1 lets a flung pie keep turning for a while before stopping.
        pieChart.setDragDecelerationFrictionCoef(0.98f);
        pieChart.setExtraOffsets(21, 0, 21, 0);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setOnChartValueSelectedListener(this);

        setData(4, 100, values2, num);


        // The sweep-in runs only here; month switches redraw through invalidate without animating.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setXEntrySpace(30f);
        l.setTextSize(15f);
        // The legend is hidden; the slice labels carry the names.
        l.setEnabled(false);
    }

    /**
     * Builds one slice per index below count, so count must not exceed the length of valuse or
     * mParties. Percentages depend only on ratios within valuse: for values2, 420000 of 810000
     * shows as about 51.9 %. Each label joins the name and the grouped whole value with no
     * separator, so the second label ends in "420,000".
     */
    private void setData(int count, int range, float[] valuse, float num) {
        float mult = range;

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        for (int i = 0; i < count; i++) {
            entries.add(new PieEntry(valuse[i] / num,
                    mParties[i] + decimalFormat.format((int) valuse[i])));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        // A negative space makes neighbouring slices overlap slightly instead of leaving gaps.
        dataSet.setSliceSpace(-5f);
        // A tapped slice is pushed out by 5.
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.BLUE);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#5266ed"));
        colors.add(Color.parseColor("#7d8cf2"));
        colors.add(Color.parseColor("#a9b3f6"));
        colors.add(Color.parseColor("#2740e9"));
        // Colors are applied in slice order, one per entry of mParties.
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.6f);
        // Names go inside the slices and percentages outside, joined by value lines whose two
        // parts use the lengths set above.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


        PieData data = new PieData(dataSet);
        // PercentFormatter prints one decimal and a percent sign, as in "51.9 %".
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(15f);
        data.setValueTextColor(Color.BLACK);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        // Redraws with the new data and the cleared highlight.
        pieChart.invalidate();
    }

    /**
     * The pie chart and refresh layout ids are listed too, but the switch has no case for them, so
     * clicks there do nothing.
     */
    @OnClick({R.id.toobar_energy_equipment, R.id.piechat_energy_equipment, R.id.workday_next, R.id.workday_up, R.id.swipe_refresh_layout})
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toobar_energy_equipment:
                onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.workday_next:
                // Moves forward only from the previous month; otherwise a toast is shown and the
                // pie stays as is.
                if (tag == 0) {
                    tag = 1;
                    tv_duty.setText(duty[tag]);
                    setData(4, 100, values2, num);
                } else {
                    Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.workday_up:
                // Moves back only from the current month and draws values1 for it.
                if (tag == 1) {
                    tag = 0;
                    tv_duty.setText(duty[tag]);
                    setData(4, 100, values1, num);
                } else {
                    Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onRefresh() {

    }
}
