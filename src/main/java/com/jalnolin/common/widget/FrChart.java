/*
 * Compound view that inflates a layout with a total-count label, two kinds of time selector and
 * three chart views, then shows one selector and one chart chosen by XML attributes. The
 * constructors set defaults and read the attributes. onFinishInflate then inflates the children,
 * sets visibility and listeners from those attributes, and applies fixed axis and legend styling.
 * Callers push data through setDatas, which sends it to the chart that matches chartType and then
 * restyles bars, lines, axis labels and the pie legend from that data. Time changes from either
 * selector go to one OnTimePeriodChanged listener, together with this view's id.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.common.chart.chartdatas.ChartDatas;
import com.jalnolin.common.chart.chartdatas.GridData;
import com.jalnolin.common.utils.Utils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FrChart extends FrameLayout {
    /**
     * Values accepted by the chartTimeSelType and chartType attributes. initViews, clear and
     * setDatas compare chartType with the chart constants using equals, so an unknown string makes
     * no chart visible and routes no data.
     */
    public static final String TIME_SEL_TYPE_PERIOD = "period";
    public static final String TIME_SEL_TYPE_ARROW = "arrow";
    public static final String CHART_TYPE_COMBINED = "combined";
    public static final String CHART_TYPE_GRID = "grid";
    public static final String CHART_TYPE_PIE = "pie";

    public static final String TIME_PERIOD_TODAY = "today";
    public static final String TIME_PERIOD_YESTERDAY = "yesterday";
    public static final String TIME_PERIOD_THIS_WEEK = "this_week";
    public static final String TIME_PERIOD_THIS_MONTH = "this_month";
    public static final String TIME_PERIOD_THIS_YEAR = "this_year";

    /**
     * Units for the arrow selector; period2TypeMap turns them into selector types 1, 2 and 3 for
     * day, month and year.
     */
    public static final String TIME_PERIOD_DAY = "day";
    public static final String TIME_PERIOD_MONTH = "month";
    public static final String TIME_PERIOD_YEAR = "year";
    private TextView totalCountText;
    private RadioGroup timeSelRg;
    private ArrowTimeSelector timeSelArrow;
    private CombinedChart combinedChart;
    private FrGridChart gridChart;
    private PieChart pieChart;

    /**
     * Attribute-backed settings. timeSelType and chartType keep setDefault's values when their
     * attribute is absent or empty, while timeSelUnit stays null in that case.
     */
    private String totalCount;
    private boolean showTimeSel;
    private String timeSelType;
    private String chartType;
    private String timeSelUnit;
    private boolean showTotalCount;

    private OnTimePeriodChanged onTimePeriodChanged;
    private Object currentChart;
    private FrGridChart.FrGridChartAdapter frGridChartAdapter;


    /**
     * Read from chartCols and chartRows; both default to 0.
     */
    private int cols;
    private int rows;

    /**
     * Number of bar slots shown before zooming. It is set to 8 in setDefaultStyle and also serves
     * as the first x-axis maximum.
     */
    private int barNumThreshold;
    private DefaultMarker combinMarker;
    private String markerTitle;
    /**
     * When true, every setDatas call on a combined chart builds a fresh DefaultMarker from the
     * markerColors and markerTexts set at that moment.
     */
    private boolean needMaker;
    private String[] markerColors;
    private String[] markerTexts;



    /**
     * For line data set i, triple i holds the line color, the circle color and the circle hole
     * color, in that order.
     */
    private ArrayList<String[]> lineColors = new ArrayList<>();
    /**
     * Maps the chartTimeSelUnit value to an ArrowTimeSelector type code; filled in setDefault.
     */
    private HashMap<String, Integer> period2TypeMap = new HashMap<>();
    private Legend pieLegend;
    private XAxis combinedChartXAxis;
    private YAxis combinedChartYAxis;

    private int gridTextSize = 12;//default grid text size

    public FrChart(Context context) {
        this(context,null);
    }

    public FrChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults must be in place before getAttrs runs, because getAttrs overwrites timeSelType and
     * chartType only when the attribute holds text. The child views do not exist yet; they are
     * created in onFinishInflate.
     */
    public FrChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefault();
        getAttrs(context, attrs, defStyleAttr);
    }

    /**
     * Must run after findViews, because it dereferences combinedChart and pieChart. The x axis
     * starts at -0.5 so the bar centred at index 0 is not cut off at the left edge.
     * setStyleAccordingToDatas later replaces the axis maximum.
     */
    private void setDefaultStyle() {
        barNumThreshold = 8;
        Utils.setChartDescription(combinedChart);
        combinedChart.getLegend().setEnabled(false);
        combinedChart.setExtraBottomOffset(30);

        combinedChartXAxis = combinedChart.getXAxis();
        combinedChartYAxis = combinedChart.getAxisLeft();
        combinedChartYAxis.setAxisMinValue(0f);
        combinedChart.getAxisRight().setEnabled(false);
        combinedChartXAxis.setDrawGridLines(false);

        combinedChartXAxis.setAxisLineColor(Color.parseColor("#aeaeae"));
        combinedChartXAxis.setAxisMinimum(-0.5f);
        combinedChartXAxis.setAxisMaximum(barNumThreshold);

        combinedChartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        pieChart.setDrawEntryLabels(false);
        pieLegend = pieChart.getLegend();
        pieLegend.setOrientation(Legend.LegendOrientation.VERTICAL);
        pieLegend.setPosition(Legend.LegendPosition.LEFT_OF_CHART_INSIDE);
    }

    private void getAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Values come from the FrChart styleable. The array is recycled at the end of this method,
        // so every value must be copied out before that.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FrChart, defStyleAttr, 0);

        totalCount = attributes.getString(R.styleable.FrChart_chartTotalCount);
        showTimeSel = attributes.getBoolean(R.styleable.FrChart_chartShowTimeSel, false);

        String xmlSelType = attributes.getString(R.styleable.FrChart_chartTimeSelType);
        if (!TextUtils.isEmpty(xmlSelType)) timeSelType = xmlSelType;

        String xmlChartType = attributes.getString(R.styleable.FrChart_chartType);
        if (!TextUtils.isEmpty(xmlChartType)) chartType = xmlChartType;

        String xmlSelUnit = attributes.getString(R.styleable.FrChart_chartTimeSelUnit);
        if (!TextUtils.isEmpty(xmlSelUnit)) timeSelUnit = xmlSelUnit;

        // The total-count label defaults to visible; the time selector and the marker default to
        // off.
        showTotalCount = attributes.getBoolean(R.styleable.FrChart_chartShowTotalCount, true);

        cols = attributes.getInt(R.styleable.FrChart_chartCols, 0);
        rows = attributes.getInt(R.styleable.FrChart_chartRows, 0);

        needMaker = attributes.getBoolean(R.styleable.FrChart_chartNeedMarker, false);
        attributes.recycle();
    }

    private void setDefault() {
        timeSelType = TIME_SEL_TYPE_PERIOD;
        chartType = CHART_TYPE_COMBINED;
        // Arrow selector type codes are day 1, month 2 and year 3.
        period2TypeMap.put(TIME_PERIOD_MONTH,2);
        period2TypeMap.put(TIME_PERIOD_DAY,1);
        period2TypeMap.put(TIME_PERIOD_YEAR,3);

        lineColors.add(new String[]{"#0A9C60","#0A9C60","#ffffff"});
        lineColors.add(new String[]{"#E69218","#E69218","#ffffff"});
        lineColors.add(new String[]{"#000000","#000000","#ffffff"});
        lineColors.add(new String[]{"#ff0000","#ff0000","#ffffff"});
        lineColors.add(new String[]{"#999999","#999999","#ffffff"});
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Android calls this only when the view is inflated from XML, so a FrChart built in code
        // never inflates its children. The order that follows matters: look up the views, then
        // apply attribute-driven visibility, then apply styling that needs the chart instances.
        inflate(getContext(), R.layout.fr_chart_layout, this);
        findViews();
        initViews();
        setDefaultStyle();
    }

    private void findViews() {
        totalCountText = (TextView) findViewById(R.id.total_count_text);

        timeSelRg = (RadioGroup) findViewById(R.id.time_sel_rg);
        timeSelArrow = (ArrowTimeSelector) findViewById(R.id.time_sel_arrow);

        combinedChart = (CombinedChart) findViewById(R.id.combined_chart);
        gridChart = (FrGridChart) findViewById(R.id.grid_chart);
        pieChart = (PieChart) findViewById(R.id.pie_chart);
    }

    /**
     * Makes visible only the selector and the chart chosen by the attributes.
     */
    private void initViews() {
        if (!TextUtils.isEmpty(totalCount)) totalCountText.setText(totalCount);
        totalCountText.setVisibility(showTotalCount ? VISIBLE : GONE);

        if (showTimeSel) {
            // The view id is read once here and passed to the listener, which lets a shared
            // listener tell instances apart. A later setId is not reflected.
            int id = getId();
            if (timeSelType.equals(TIME_SEL_TYPE_PERIOD)) {
                timeSelRg.setVisibility(VISIBLE);
                // Each check change reports the checked button's resource entry name as the period
                // type, with a null value.
                timeSelRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                        if (onTimePeriodChanged != null)
                            onTimePeriodChanged.onTimePeriodChanged(id, getPeriodTypeFromRg(group, checkedId), null);
                    }
                });
            } else if (timeSelType.equals(TIME_SEL_TYPE_ARROW)) {
                timeSelArrow.setVisibility(VISIBLE);
                // timeSelUnit must be day, month or year for the map lookup to find a type.
                timeSelArrow.setSelectorType(period2TypeMap.get(timeSelUnit));
                timeSelArrow.setOnDateChange(new ArrowTimeSelector.OnDateChange() {
                    @Override
                    public boolean onDateChange(long dstTimestamp) {
                        // Reports the unit and the target timestamp as a decimal string. The
                        // listener's boolean goes back to the selector, and true is returned when
                        // no listener is set.
                        return onTimePeriodChanged != null ? onTimePeriodChanged.onTimePeriodChanged(id, timeSelUnit, String.valueOf(dstTimestamp)) : true;
                    }
                });
            }
        }

        if (chartType.equals(CHART_TYPE_COMBINED)) {
            combinedChart.setVisibility(VISIBLE);
        } else if (chartType.equals(CHART_TYPE_GRID)) {
            gridChart.setVisibility(VISIBLE);
            gridChart.setColNum(cols);
            gridChart.setColNum(rows);
        } else if (chartType.equals(CHART_TYPE_PIE)) {
            pieChart.setVisibility(VISIBLE);
        }

    }

    /**
     * Clears only the chart that matches chartType.
     */
    public void clear() {
        if (chartType.equals(CHART_TYPE_COMBINED)) {
            combinedChart.clear();
        } else if (chartType.equals(CHART_TYPE_GRID)) {
            gridChart.clear();
        } else if (chartType.equals(CHART_TYPE_PIE)) {
            pieChart.clear();
        }
    }

    private String getPeriodTypeFromRg(RadioGroup group, @IdRes int checkedId) {
        // In radio mode the period type is the checked button's resource id name; for example, a
        // button declared with id this_week reports "this_week".
        return group.getResources().getResourceEntryName(checkedId);
    }

    /**
     * Input counts as empty when it is null or when its payload is a ChartData with no entries; a
     * payload that is not a ChartData counts as non-empty. With no data, the chosen chart gets
     * null data and styling is skipped.
     */
    public void setDatas(final ChartDatas chartData) {
        boolean hasData = true;
        if (chartData == null || (chartData.getChartDatas() instanceof ChartData && ((ChartData) chartData.getChartDatas()).getEntryCount() <= 0)) {
            // Tap highlighting is turned off on empty input whatever the chart type. It is turned
            // back on only when combined data with entries arrives.
            combinedChart.setHighlightPerTapEnabled(false);
            hasData = false;
        }
        if (chartType.equals(CHART_TYPE_COMBINED)) {
            if (hasData && chartData.getChartDatas() instanceof CombinedData) {
                CombinedData combinedData = (CombinedData) chartData.getChartDatas();
                combinedChart.setHighlightPerTapEnabled(combinedData.getEntryCount()>0);
                ((CombinedChartRenderer) combinedChart.getRenderer()).setSubRenderers(new ArrayList<>());
                combinedChart.setData(combinedData);
            } else {
                ((CombinedChartRenderer) combinedChart.getRenderer()).setSubRenderers(new ArrayList<>());
                combinedChart.setData(null);
            }

            // The marker is rebuilt on every call and bound to the current chartData, even when
            // that data is empty.
            if(needMaker){
                combinMarker = new DefaultMarker(getContext(),markerColors,markerTexts);
                combinMarker.setChartDatas(chartData);
                combinMarker.setChartView(combinedChart);

                combinedChart.setMarker(combinMarker);
            }

        } else if (chartType.equals(CHART_TYPE_GRID)) {
            if (hasData && chartData.getChartDatas() instanceof GridData) {
                GridData gridData = (GridData) chartData.getChartDatas();
                gridChart.setColNum(gridData.getColNum());
                // The adapter reports one view type and a span of 1 for every cell, so each data
                // item fills exactly one cell.
                frGridChartAdapter = new FrGridChart.FrGridChartAdapter() {
                    @Override
                    public int getViewType(int row, int col) {
                        return 1;
                    }

                    @Override
                    public int getSpanCount(int row, int col, int viewType) {
                        return 1;
                    }

                    @Override
                    public void fillCell(FrGridChart.FrGridChartViewHolder holder, int row, int col) {
                        // Cell text comes from the adapter's datas by row and column. A colour
                        // string such as "#ff0000" is applied only when both the row array and its
                        // entry are non-null; otherwise the text colour is left as it was.
                        TextView tv = (TextView) holder.getContentView().findViewById(com.jalnolin.common.R.id.text);
                        tv.setText(datas.get(row, col));

                        if (gridData.getColors().get(row) != null && gridData.getColors().get(row)[col] != null)
                            tv.setTextColor(Color.parseColor(gridData.getColors().get(row)[col]));
                        // The size is re-applied in sp on every fill, so setGridTextSize affects
                        // cells filled after the call.
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, gridTextSize);

                    }

                    @Override
                    public View getCell(ViewGroup parent, int viewType) {
                        // Each cell view is inflated from fr_grid_cell with no parent.
                        return new FrGridCell(getContext()) {
                            @Override
                            public View getCell() {
                                return View.inflate(getContext(), R.layout.fr_grid_cell, null);
                            }
                        };
                    }

                    @Override
                    public int getItemCount() {
                        // Reports zero items while no data is set.
                        return datas == null ? 0 : datas.getTotalCount();
                    }
                };
                frGridChartAdapter.setData((GridData) chartData.getChartDatas());
            } else {
                // The previous adapter is kept but emptied, and it is attached again below.
                if (frGridChartAdapter != null)
                    frGridChartAdapter.setData(null);
            }
        } else if (chartType.equals(CHART_TYPE_PIE)) {
            if (hasData && chartData.getChartDatas() instanceof PieData)
                pieChart.setData((PieData) chartData.getChartDatas());
            else
                pieChart.setData(null);
        }
        // Styling runs only when there is data, and setStyleAccordingToDatas checks the payload
        // type again.
        if (hasData) setStyleAccordingToDatas(chartData);
        // Attaches the most recent grid adapter on every call, whatever chartType is.
        if (frGridChartAdapter != null) gridChart.setFrGridChartAdapter(frGridChartAdapter);
        // Both charts are invalidated on the next animation frame, whichever one is shown.
        ViewCompat.postInvalidateOnAnimation(combinedChart);
        ViewCompat.postInvalidateOnAnimation(pieChart);
    }

    private void setStyleAccordingToDatas(final ChartDatas chartData) {
        if (chartType.equals(CHART_TYPE_COMBINED) && chartData.getChartDatas() instanceof CombinedData) {
            CombinedData combinedData = (CombinedData) chartData.getChartDatas();
            BarData barData = combinedData.getBarData();
            // dataSize counts bar entries only, so line entries do not change the axis range or
            // the zoom.
            final int dataSize = barData == null ? 0 : barData.getEntryCount();
            if (barData != null) {
                barData.setValueTextSize(12f);
                // Each bar takes 0.4 of one x unit, leaving a gap between neighbouring bars.
                barData.setBarWidth(0.4f);
                // Every bar data set gets the same blue.
                for (int i = 0; i < barData.getDataSetCount(); i++) {
                    BarDataSet ds = (BarDataSet) barData.getDataSetByIndex(i);
                    ds.setColor(Color.parseColor("#2979ff"));
                }
            }

            LineData lineData = combinedData.getLineData();
            if (lineData != null) {
                for (int i = 0; i < lineData.getDataSetCount(); i++) {
                    LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(i);
                    lineDataSet.setColor(Color.parseColor(lineColors.get(i)[0]));
                    lineDataSet.setCircleColor(Color.parseColor(lineColors.get(i)[1]));
                    lineDataSet.setCircleColorHole(Color.parseColor(lineColors.get(i)[2]));
                    lineDataSet.setLineWidth(2f);
                    lineDataSet.setCircleHoleRadius(1.5f);
                    lineDataSet.setCircleRadius(3f);
                }
            }

            // Worked example with the threshold of 8: 5 bars or 8 bars both give a maximum of 7.5,
            // so eight slots from -0.5 are shown. 20 bars give 20.5.
            float f;
            if(dataSize <= barNumThreshold)
                f = barNumThreshold-0.5f;
            else
                f = dataSize+0.5f;
            combinedChartXAxis.setAxisMaxValue(f);
            // The label count is the truncated maximum, for example 7 for 7.5, and a granularity
            // of 1 keeps labels on whole indices.
            combinedChartXAxis.setLabelCount((int) f);
            combinedChartXAxis.setGranularity(1f);
            combinedChartXAxis.setTextSize(10f);
            combinedChartXAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // A label shows the name at the truncated index only when 0 <= value <
                    // dataSize and nameList has that index. The empty slots that pad up to the
                    // threshold get an empty label.
                    if(value<0 || (int)value>=dataSize)
                        return "";
                    else
                        return chartData.getNameList().size()>value? chartData.getNameList().get((int)value):"";
                }

                public int getDecimalDigits() {
                    return 0;
                }
            });

            combinedChart.setXAxisRenderer(new FrAxisRender(getContext(), combinedChart.getViewPortHandler(), combinedChart
                    .getXAxis(), combinedChart.getTransformer(YAxis.AxisDependency.LEFT),dataSize));
            // Scale factors of 0 are clamped to the viewport's minimum scale, which resets earlier
            // zoom before any new zoom is applied.
            combinedChart.zoom(0f,0f,0f,0f);
            // With more bars than the threshold, the x axis is zoomed by dataSize/8 so about eight
            // bars fill the width and the rest are reached by scrolling; for example, 24 bars zoom
            // 3x.
            if(dataSize > barNumThreshold)
                combinedChart.zoom(dataSize/8f, 0f, dataSize/8f, 0f);
            combinedChart.animateY(1200);
        } else if (chartType.equals(CHART_TYPE_PIE) && chartData.getChartDatas() instanceof PieData) {
            // Reads back the data that setDatas set on pieChart just before this call.
            PieData pieData = pieChart.getData();
            PieDataSet pieDataSet = (PieDataSet) pieData.getDataSet();
            // Slice values are not drawn; percentages appear only in the legend labels.
            pieData.setDrawValues(false);
            pieData.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return value + "%";
                }
            });
            // Seven fixed slice colours, used in entry order.
            List<Integer> colors = new ArrayList<>();
            colors.add(Color.parseColor("#28cc28"));
            colors.add(Color.parseColor("#37cbfd"));
            colors.add(Color.parseColor("#87cffd"));
            colors.add(Color.parseColor("#0092cc"));
            colors.add(Color.parseColor("#c0c0c0"));
            colors.add(Color.parseColor("#fe6869"));
            colors.add(Color.parseColor("#fe8008"));

            pieDataSet.setColors(colors);

            List<String> labels = new ArrayList<>();
            for (int i = 0; i < pieDataSet.getEntryCount(); i++) {
                // Beyond seven entries the list is padded with one white per extra entry, so every
                // label has a legend colour; for example, 9 entries add two whites.
                if (i >= colors.size()) colors.add(Color.WHITE);
                PieEntry pieEntry = pieDataSet.getEntryForIndex(i);
                // Values are shown as already being percentages; for example, label "Cash" with
                // value 25.0 becomes "Cash 25.0%".
                String concatLabel = pieEntry.getLabel() + " " + pieEntry.getValue() + "%";
                labels.add(concatLabel);
            }
            // With fewer entries than colours, the legend colours are cut to the entry count; for
            // example, 3 entries keep the first three colours.
            if (pieDataSet.getEntryCount() < colors.size()) {
                colors = colors.subList(0, pieDataSet.getEntryCount());
            }

            List<LegendEntry> entryList = new ArrayList<>();
            for (int i = 0; i < colors.size() && labels.size() - 1 >= i; i++) {
                LegendEntry legendEntry = new LegendEntry();
                legendEntry.label = labels.get(i);
                legendEntry.formColor = colors.get(i);
                entryList.add(legendEntry);
            }
            // The custom entries replace the legend that the library would otherwise generate.
            pieLegend.setCustom(entryList);

            pieChart.animateXY(1200, 1200);

        }
    }

    public void setOnTimePeriodChanged(OnTimePeriodChanged onTimePeriodChanged) {
        this.onTimePeriodChanged = onTimePeriodChanged;
    }

    public TextView getTotalCountText() {
        return totalCountText;
    }

    /**
     * Also makes the label visible, even when chartShowTotalCount was false.
     */
    public void setTotalCount(String count) {
        this.totalCount = count;
        this.totalCountText.setText(totalCount);
        showTotalCount();
    }

    public void setMarkerTitle(String markerTitle) {
        this.markerTitle = markerTitle;
    }

    public interface OnTimePeriodChanged {
        /**
         * id is the FrChart's view id read at inflation. value is null for radio changes and a
         * timestamp string for arrow changes, and the return value is used only by the arrow
         * selector.
         */
        boolean onTimePeriodChanged(int id, String periodType, String value);
    }

    private float dp2px(float dp) {
        // Rounds to the nearest pixel; for example, 10dp at density 1.5 gives 15.5, which
        // truncates to 15.
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public void showTotalCount() {
        totalCountText.setVisibility(VISIBLE);
    }

    public void hideTotalCount() {
        totalCountText.setVisibility(GONE);
    }

    public void setTotalCountText(TextView totalCountText) {
        // Later text and visibility calls go to the given view; the inflated label stays in the
        // layout.
        this.totalCountText = totalCountText;
    }

    public int getGridTextSize() {
        return gridTextSize;
    }

    public void setGridTextSize(int gridTextSize) {
        // Applies to cells filled after the call; cells already shown keep their size until they
        // are filled again.
        this.gridTextSize = gridTextSize;
    }

    public String[] getMarkerColors() {
        return markerColors;
    }

    public void setMarkerColors(String[] markerColors) {
        // Read only when setDatas builds a marker, so it must be set before setDatas.
        this.markerColors = markerColors;
    }

    public String[] getMarkerTexts() {
        return markerTexts;
    }

    public void setMarkerTexts(String[] markerTexts) {
        this.markerTexts = markerTexts;
    }
}
