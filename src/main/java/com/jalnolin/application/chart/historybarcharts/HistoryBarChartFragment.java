/*
 * Shows a measurement point's history as a bar chart over a day, week, month, year or custom
 * range, at a chosen time density. onViewCreated first fetches the point info through the
 * presenter, turns its storage interval (sfreq) into SAVE_INTERVAL, sets up the density buttons
 * and the chart, and then calls loadData; the presenter reports back through setData on the first
 * load and setReData on reloads, and both draw through notifyData and charShow. The range buttons,
 * the density radios, the custom picker and the previous/next arrows all set timeRangeTag and
 * XAixValueTag before asking the presenter for data. showTime and getlastYMD keep the shown window
 * in switchStartYmd/switchEndYmd as yyyymmdd integers, and later loads and paging read that
 * window. The axis formatter and the marker read XAixValueTag each time they draw, so the tag must
 * match the data loaded last.
 */
package com.jalnolin.application.chart.historybarcharts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalnolin.application.chart.historylinechart.HistoryLineChartFragment;
import com.jalnolin.common.model.DasaccFullName;
import com.jalnolin.common.model.HisDataItem;
import com.jalnolin.common.model.PointInfo;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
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
 * MVP loading-content-error fragment whose content view is a LinearLayout and whose model is
 * HistoryBarChartMode; onCreateView casts the host to HistoryBarChartActivity, so it can only be
 * hosted there.
 */
public class HistoryBarChartFragment
        extends MvpLceFragment<LinearLayout, HistoryBarChartMode, HistoryBarChartView, HistoryBarCharPresenter>
        implements HistoryBarChartView {

    /**
     * Logger handed to every SimpleSubscriber this fragment creates, so subscription errors are
     * logged through it.
     */
    public final static Logger mLogger = Logger.getLogger(HistoryLineChartFragment.class);
    @Nullable
    @BindView(R.id.activity_history_line_chart)
    FrameLayout activityHistoryLineChart;
    @BindView(R.id.contentViewChart)
    @Nullable
    BarChart contentViewChart;
    @BindView(R.id.text_title)
    @Nullable
    TextView textTitle;
    @BindView(R.id.edit_time_start)
    @Nullable
    TextView editTimeStart;
    @BindView(R.id.edit_time_end)
    @Nullable
    TextView editTimeEnd;
    @BindView(R.id.text_show_time_start)
    @Nullable
    TextView textShowTimeStart;
    @BindView(R.id.text_show_time_end)
    @Nullable
    TextView textShowTimeEnd;
    @BindView(R.id.text_unit)
    @Nullable
    TextView text_unit;
    @BindView(R.id.button_hour)
    @Nullable
    TextView buttonHour;
    @BindView(R.id.button_week)
    @Nullable
    TextView buttonWeek;
    @BindView(R.id.button_month)
    @Nullable
    TextView buttonMonth;
    @BindView(R.id.button_year)
    @Nullable
    TextView buttonYear;
    @BindView(R.id.button_custom)
    @Nullable
    TextView buttonCustom;
    @BindView(R.id.img_next)
    @Nullable
    ImageView imgNext;
    @BindView(R.id.img_last)
    @Nullable
    ImageView imgLast;
    @BindView(R.id.text_circle1)
    @Nullable
    TextView textCircle1;
    @BindView(R.id.text_circle2)
    @Nullable
    TextView textCircle2;
    @BindView(R.id.text_circle3)
    @Nullable
    TextView textCircle3;
    @BindView(R.id.textview_tag_time)
    @Nullable
    TextView textviewTagTime;
    /**
     * Shows the sum of all values of the bars drawn, formatted by getFromatValue in charShow.
     */
    @BindView(R.id.tv_acc_value)
    @Nullable
    TextView tvAccValue;
    /**
     * Last model passed to notifyData, kept for reference after drawing.
     */
    private HistoryBarChartMode mData;
    /**
     * Dependency component taken from the host activity in onCreateView; createPresenter reads it
     * to obtain the presenter.
     */
    private HistoryBarChartComponent component;
    /**
     * Host activity, which owns the shared HistoryBarChartMode that getBarChartMode returns; range
     * bounds, point info and chart lists are all read from that model.
     */
    private HistoryBarChartActivity context;
    /**
     * Series list handed to BarData in charShow; notifyData rebuilds it and setComData filters it
     * by the chartNote flags.
     */
    private ArrayList<IBarDataSet> dataSets;
    @BindView(R.id.button_sure)
    @Nullable
    TextView buttonSure;
    /**
     * Value-type radios: getMark reports whether rbSize is checked, and getFlag uses the same
     * state to choose between flag 3 and 2.
     */
    @BindView(R.id.rb_sum)
    @Nullable
    RadioButton rbSum;
    @BindView(R.id.rb_size)
    @Nullable
    RadioButton rbSize;
    @BindView(R.id.rg_value_type)
    @Nullable
    RadioGroup rgValueType;
    //单选按钮的id和相对应的标志变量
    @BindView(R.id.radio_time_density1)
    @Nullable
    RadioButton radioTimeDensity1;
    @BindView(R.id.radio_time_density2)
    @Nullable
    RadioButton radioTimeDensity2;
    @BindView(R.id.radio_time_density3)
    @Nullable
    RadioButton radioTimeDensity3;
    @BindView(R.id.radio_time_density4)
    @Nullable
    RadioButton radioTimeDensity4;
    @BindView(R.id.radioGroup)
    @Nullable
    RadioGroup radioGroup;
    /**
     * Panel holding the custom start and end date fields; button_custom shows it and
     * timeRangeSelect hides it again.
     */
    @BindView(R.id.relative_time_select)
    @Nullable
    RelativeLayout relativeTimeSelect;
    /**
     * Chart data objects rebuilt by charShow and notifyData; setTimeDensity nulls the three data
     * sets whenever the density labels change.
     */
    private BarData lineData1;
    private BarDataSet lineDataSet1;
    private BarDataSet lineDataSet2;
    private BarDataSet lineDataSet3;
    private YAxis axisLeft;
    private XAxis xAxis;
    /**
     * Window length used by getlastYMD. It is 0 for a single day, 6 for a week, SWITCH_INTERVAL_MONTH for
     * month-stepping, SWITCH_INTERVAL_YEAR for year-stepping, or the day count of a custom range.
     */
    private int switchIntervalDays = 0;//用来保存每次数据下载筛选的间隔时间
    /**
     * Start of the shown window as yyyymmdd; showTime and getlastYMD write it, and switchLoadData
     * and getShowTag read it as the query start.
     */
    private int switchStartYmd = 0;
    /**
     * End of the shown window as yyyymmdd, clamped by getlastYMD so it never passes the model's
     * near48HourEnd.
     */
    private int switchEndYmd = 0;
    @BindView(R.id.linear_layout)
    @Nullable
    LinearLayout linear_layout;
    private View mView;

    /**
     * Time range in use. TIME_RANGE_NEAR_DAY is hour (one day), TIME_RANGE_NEAR_WEEK is week, TIME_RANGE_NEAR_MONTH is month and TIME_RANGE_NEAR_YEAR is year, as set
     * by the range buttons and by button_sure.
     */
    public int timeRangeTag = ChartConstant.TIME_RANGE_NEAR_DAY;//表示于那个子按钮被按下了
    //标志是那个数据用于图形的展示，121-124代表5分钟-60分钟，125代表日的数据，126代表月的数据
    public int XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_HOUR;
    /**
     * Entries of the drawn series; notifyData clears and refills this one list on each load
     * instead of making a new one.
     */
    ArrayList<BarEntry> line1 = new ArrayList<>();
    /**
     * Visibility flags for lineDataSet1, lineDataSet2 and lineDataSet3 in that order; setComData
     * keeps a set only while its flag is true.
     */
    Boolean[] chartNote = new Boolean[]{true, true, true};
    private MarkerView mv;
    private boolean flag;
    /**
     * True while the custom date panel is in use; showTime then derives the paging length from the
     * real day span, and setEditTimeText leaves the date fields alone.
     */
    private boolean isCustomTime = false;
    /**
     * Grouped format with exactly two decimals, used for the total and for marker values.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
    /**
     * Running total of the displayed bar values, reset to 0 at the start of notifyData.
     */
    float accValue = 0;
    private HistoryBarChartFragment.SublimePicker datePicker;
    private SublimeOptions options;
    /**
     * Custom range bounds as yyyymmdd, written by the picker callback and recomputed by
     * button_sure from the text fields.
     */
    private int startYmd, endYmd;
    /**
     * Date parts of the custom fields with 1-based months; the date picker is opened with them,
     * after subtracting 1 from each month for Calendar.
     */
    private int editTimeStartYear, editTimeEndYear;
    private int editTimeStartMonth, editTimeEndMonth;
    private int editTimeStartDay, editTimeEndDay;
    private int endYear, endMouth, endDay;
    /**
     * Formatter for x-axis labels, replaced on every notifyData so it reads the newest list.
     */
    private IAxisValueFormatter axisValueFormatter;
    /**
     * Density tag (TIME_DENSITY_SHOW_5MIN–TIME_DENSITY_SHOW_HOUR) that matches the point's own storage interval. It stays -1 until sfreq
     * arrives, and also stays -1 for any sfreq other than 300, 900, 1800 or 3600.
     */
    private int SAVE_INTERVAL = -1;
    /**
     * Storage interval of the point in seconds, read from the first PointInfo; it stays 0 until
     * that call succeeds.
     */
    private int sfreq = 0;

    /**
     * Factory returning a new instance with no arguments; the fragment reads its settings from the
     * host activity and its intent instead.
     */
    public static HistoryBarChartFragment instance() {

        return new HistoryBarChartFragment();
    }


    //获取单个item有保留2位小数点的值
    public String getFromatValue(float value) {
        // Rounds to two decimals with Locale.US so the text has a '.' that Float.parseFloat
        // accepts, then re-formats with grouping; for example 1234.567f becomes "1234.57" and then
        // "1,234.57".
        return decimalFormat.format(Float.parseFloat(String.format(Locale.US, "%.2f", value)));
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The host is cast before the view exists because the component, and through it the
        // presenter, come from the activity.
        context = ((HistoryBarChartActivity) getActivity());
        component = context.getComponent();
        return inflater.inflate(R.layout.activity_history_bar_char, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns on the options menu so onCreateOptionsMenu can offer the edit action.
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);
        // errorView belongs to the LCE base class; it is hidden so nothing but the loading view
        // shows while the point info loads.
        errorView.setVisibility(View.GONE);
        mView = view;
        Calendar c = Calendar.getInstance();
        // Today as yyyymmdd, year * 10000 + month * 100 + day with Calendar's 0-based month raised
        // by 1; for example year Y, month 3, day 7 gives Y0307.
        endYmd = startYmd =
                c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
        showLoading(false);

        // The point info is fetched on the io scheduler and delivered on the main thread, because
        // the callback touches views.
        presenter.getSfreq().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<PointInfo>>(mLogger) {
            @Override
            public void onNext(List<PointInfo> pointInfo) {
                // An empty or null result shows an error and returns, so the chart and selectors
                // are never set up and loadData is never called.
                if (pointInfo == null || pointInfo.size() == 0) {
                    showError(new Exception("测点详情获取失败"), false);
                    return;
                }
                // Stores the first point in the shared model, where notifyData, the marker and the
                // edit intent read its ratio and unit.
                context.getBarChartMode().pointInfo = pointInfo.get(0);
                sfreq = pointInfo.get(0).sfreq;
                // Maps the storage interval in seconds to its density tag: 300 s to TIME_DENSITY_SHOW_5MIN through
                // 3600 s to TIME_DENSITY_SHOW_HOUR, matching the TIME_DENSITY_SHOW_5MIN–TIME_DENSITY_SHOW_HOUR comment above.
                switch (sfreq) {
                    case 300:
                        SAVE_INTERVAL = ChartConstant.TIME_DENSITY_SHOW_5MIN;
                        break;
                    case 900:
                        SAVE_INTERVAL = ChartConstant.TIME_DENSITY_SHOW_15MIN;
                        break;
                    case 1800:
                        SAVE_INTERVAL = ChartConstant.TIME_DENSITY_SHOW_30MIN;
                        break;
                    case 3600:
                        SAVE_INTERVAL = ChartConstant.TIME_DENSITY_SHOW_HOUR;
                        break;
                }
                //根据时间间隔得到相应的时间密度
                setTimeDensity(ChartConstant.TIME_DENSITY_BY_HOUR);
                //判断并设置图例
                setChartNote(ChartConstant.CHART_NOTE_BY_HOUR);
                tvAccValue.setVisibility(View.VISIBLE);
                //初始化单选按钮的状态
                initSelectorView();
                //初始化图表状态
                initChartView();

                // Changing the value type (sum or size) re-clicks the checked density radio, which
                // goes through getShowTag and reloads the current window.
                rgValueType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        view.findViewById(radioGroup.getCheckedRadioButtonId()).performClick();
                    }
                });
                //加载静态数据
                loadData(false);
            }

            @Override
            public void onError(Throwable e) {
                // Any exception thrown while showing the error below is swallowed, so a failure
                // here never leaves the subscriber by another path.
                super.onError(e);
                try {
                    showError(new Exception("存盘间隔获取失败"), false);

                } catch (Exception ex) {
                }
            }
        });
    }



    @Override
    public void onResume() {
        // Runs on each resume, including the first one, when sfreq is still 0 and the switch below
        // falls to its empty default.
        super.onResume();
        switch (sfreq) {
            // Re-clicks the density button that matches the point's storage interval, but only
            // when that density is the one shown, so its data reloads on return. Density 4 is 5
            // min (TIME_DENSITY_SHOW_5MIN) and density 1 is 60 min (TIME_DENSITY_SHOW_HOUR). While sfreq is still 0 nothing happens.
            case 300:
                if (XAixValueTag == ChartConstant.TIME_DENSITY_SHOW_5MIN)
                    radioTimeDensity4.performClick();
                break;
            case 900:
                if (XAixValueTag == ChartConstant.TIME_DENSITY_SHOW_15MIN)
                    radioTimeDensity3.performClick();
                break;
            case 1800:
                if (XAixValueTag == ChartConstant.TIME_DENSITY_SHOW_30MIN)
                    radioTimeDensity2.performClick();
                break;
            case 3600:
                if (XAixValueTag == ChartConstant.TIME_DENSITY_SHOW_HOUR)
                    radioTimeDensity1.performClick();
                break;
            default:
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_chart_data_edit, menu);
        // Looks up the edit action so its visibility can follow the density currently shown.
        MenuItem item = menu.findItem(R.id.action_edit);
        // The edit action is offered only when editing is allowed and the chart shows either the
        // native storage density or daily values (TIME_DENSITY_SHOW_DAY). showListView invalidates the menu after
        // every load so this is recomputed.
        item.setVisible(context.getBarChartMode().canEdit &&
                (XAixValueTag == SAVE_INTERVAL || getIsShowEdit()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // Opens the data editor with the daily list, the point's ratio and storage interval,
            // and the flag and interval of the shown density. The result comes back in
            // onActivityResult under REQUEST_CODE_EDIT_CHART.
            Intent intent = new Intent(getActivity(), EditChartActivity.class);
            intent.putParcelableArrayListExtra("data", context.getBarChartMode().chartListDay);
            intent.putExtra("dafid", (short) 502);
            intent.putExtra("device_id", presenter.getDasfId());
            intent.putExtra("rato", context.getBarChartMode().pointInfo.getRatio());
            intent.putExtra("stref", sfreq);
            intent.putExtra("FLAG", getFlag());
            intent.putExtra("interval", getInterval());
            intent.putExtra("work_space", presenter.getWokSpace());
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_EDIT_CHART);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public HistoryBarCharPresenter createPresenter() {
        // The presenter comes from the component fetched in onCreateView.
        return component.presenter();
    }

    /**
     * One-time chart styling: no legend, no right axis, and a left axis starting at 0 with six
     * labels. The x axis uses granularity 1 so each label sits on a whole bar index, and it starts
     * at -0.3 so the first bar, centred on index 0, is not cut in half.
     */
    private void initChartView() {
        contentViewChart.setDrawGridBackground(false);
        contentViewChart.setHighlightPerDragEnabled(true);
        Utils.setChartDescription(contentViewChart);
        Legend l = contentViewChart.getLegend();
        l.setEnabled(false);

        YAxis rightAxis = contentViewChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinValue(0f);
        rightAxis.setEnabled(false); // no right axis

        axisLeft = contentViewChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinValue(0f);
        axisLeft.setLabelCount(6); // force 6 labels

        xAxis = contentViewChart.getXAxis();
        xAxis.setLabelCount(6);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineWidth(1.5f);
        xAxis.setGranularity(1);
        xAxis.setAxisMinValue(-0.3f);
        xAxis.setDrawGridLines(false);


        // A single marker is created and attached here, then refreshed for each highlighted bar.
        mv = new MyMakerViewAdapter(this.getContext(), R.layout.history_linechart_marker_view1);
        mv.setChartView(contentViewChart);
        contentViewChart.setMarker(mv);
    }


    /**
     * Sets the density radio labels and visibility for one range, taking texts from the
     * ChartConstant tables. Every named range hides density 4, and only the hour range shows the
     * value-type radios. The data set fields are nulled first, so setComData cannot reuse series
     * from the previous density.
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
                // Finer densities appear only when the storage interval allows them. Density 2 (30
                // min) needs SAVE_INTERVAL ≤ TIME_DENSITY_SHOW_30MIN and density 3 (15 min) needs ≤ TIME_DENSITY_SHOW_15MIN.
                radioTimeDensity2.setVisibility(SAVE_INTERVAL <= ChartConstant.TIME_DENSITY_SHOW_30MIN ? View.VISIBLE : View.GONE);
                radioTimeDensity3.setVisibility(SAVE_INTERVAL <= ChartConstant.TIME_DENSITY_SHOW_15MIN ? View.VISIBLE : View.GONE);
                radioTimeDensity4.setVisibility(View.GONE);
                rgValueType.setVisibility(View.VISIBLE);
                break;
            // In week range density 1 is daily and density 2 is hourly; the value-type radios are
            // hidden, so getMark keeps returning the last checked state.
            case ChartConstant.TIME_DENSITY_BY_WEEK:
                rgValueType.setVisibility(View.GONE);
                radioTimeDensity1.setText(ChartConstant.timeDensityByWeek[0]);
                radioTimeDensity2.setText(ChartConstant.timeDensityByWeek[1]);
                // In week range the second density is hourly, so it is hidden when storage is 60
                // min (TIME_DENSITY_SHOW_HOUR).
                radioTimeDensity2.setVisibility(SAVE_INTERVAL > ChartConstant.TIME_DENSITY_SHOW_30MIN ? View.GONE : View.VISIBLE);
                radioTimeDensity3.setVisibility(View.GONE);
                radioTimeDensity4.setVisibility(View.GONE);
                break;
            // Month range offers only density 1, which is daily.
            case ChartConstant.TIME_DENSITY_BY_MONTH:
                rgValueType.setVisibility(View.GONE);
                radioTimeDensity1.setText(ChartConstant.timeDensityByMonth[0]);
                radioTimeDensity2.setVisibility(View.GONE);
                radioTimeDensity3.setVisibility(View.GONE);
                radioTimeDensity4.setVisibility(View.GONE);
                break;
            // In year range density 1 is monthly and density 2 is daily; density 2 is hidden when
            // the storage interval is coarser than 30 minutes.
            case ChartConstant.TIME_DENSITY_BY_YEAR:
                rgValueType.setVisibility(View.GONE);
                radioTimeDensity1.setText(ChartConstant.timeDensityByYear[0]);
                radioTimeDensity2.setText(ChartConstant.timeDensityByYear[1]);
                radioTimeDensity2.setVisibility(SAVE_INTERVAL > ChartConstant.TIME_DENSITY_SHOW_30MIN ? View.GONE : View.VISIBLE);
                radioTimeDensity3.setVisibility(View.GONE);
                radioTimeDensity4.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    //TAG代表的图上小圆点的形状标签
    public void setChartNote(int TAG) {
        //TODO 暂时只显示电数据（这里无论click多少次，只有一个值）
        textCircle1.setText(ChartConstant.chartNoteByBar[0]);
    }


    /**
     * Matches the field defaults TIME_RANGE_NEAR_DAY and TIME_DENSITY_SHOW_HOUR by selecting the
     * hour range button and density 1, and marks all three legend circles as on.
     */
    private void initSelectorView() {
        buttonHour.setSelected(true);
        radioGroup.check(R.id.radio_time_density1);

        textCircle1.setSelected(true);
        textCircle2.setSelected(true);
        textCircle3.setSelected(true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit, re-clicking the checked density reloads the same window through
        // getShowTag, so edited values appear at once.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodes.REQUEST_CODE_EDIT_CHART) {
                mView.findViewById(radioGroup.getCheckedRadioButtonId()).performClick();
            }
        }
        
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean b) {
        // The message shown in the error view is the throwable's own localized message, such as
        // the texts passed to showError in this class.
        return e.getLocalizedMessage();
    }


    @Override
    public void setData(final HistoryBarChartMode data) {
        //单位
        text_unit.setText(String.format(Locale.US, "%s", data.pointInfo.unit));
        // Records the initial window and its bounds, so previous/next paging starts from the range
        // loaded first.
        showTime(data.near24HourStartText, data.near24HourEndText, data.near48HourStart, data.near48HourEnd);
        setSubTitleName(data.dasaccFullName);
        setEditTimeText();
        // An empty list hides the unit and shows the error view instead of drawing; showListView
        // still runs so the density buttons and menu get updated.
        if (data.chartInfoOne.isEmpty()) {
            text_unit.setVisibility(View.GONE);
            showError(new Exception("无数据"), false);
        } else {
            //初始化数据
            notifyData(data);
            text_unit.setVisibility(View.VISIBLE);
        }
        showListView();
    }

    /**
     * Resets both custom date fields to today, but only when the model has a now-text and no
     * custom range is being edited, so a picked range survives reloads.
     */
    public void setEditTimeText() {
        if (context.getBarChartMode().nowTimeText != null && !isCustomTime) {
            editTimeEndYear = Calendar.getInstance().get(Calendar.YEAR);
            editTimeStartYear = editTimeEndYear;

            editTimeEndMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            editTimeStartMonth = editTimeEndMonth;

            editTimeEndDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            editTimeStartDay = editTimeEndDay;

            editTimeStart.setText(context.getBarChartMode().nowTimeText);
            editTimeEnd.setText(context.getBarChartMode().nowTimeText);
        }
    }


    /**
     * Draws one series from the model. The x maximum is set to the item count, so n bars at
     * indices 0 to n-1 leave a margin on the right.
     */
    private void notifyData(final HistoryBarChartMode data) {
        accValue = 0f;
        mData = data;
        xAxis.setAxisMaxValue(data.chartInfoOne.size());
        // The formatter captures this call's data and reads XAixValueTag only when labels are
        // drawn, so the tag must already match this data.
        axisValueFormatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Indices at or past the list size get an empty label; a fractional value is cut
                // down to the bar index below it.
                if ((int) value < data.chartInfoOne.size()) {
                    HisDataItem xdata = data.chartInfoOne.get((int) value);
                    switch (XAixValueTag) {
                        case ChartConstant.TIME_DENSITY_SHOW_5MIN:
                        case ChartConstant.TIME_DENSITY_SHOW_15MIN:
                        case ChartConstant.TIME_DENSITY_SHOW_30MIN:
                            //"%d:%02d";
                            return String.format(Locale.US, "%d:%02d", (int) xdata.hms / 10000,
                                    (int) xdata.hms / 100 - (int) xdata.hms / 10000 * 100);
                        case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                            // Hourly labels show only the hour, for example 90000 gives "9".
                            return String.format(Locale.US, "%d", (int) xdata.hms / 10000);
                        case ChartConstant.TIME_DENSITY_SHOW_DAY:
                            //"%d.%02d";
                            return String.format(Locale.US, "%d.%02d",
                                    (int) xdata.ymd / 100 - (int) xdata.ymd / 10000 * 100,
                                    xdata.ymd - (int) xdata.ymd / 100 * 100);
                        case ChartConstant.TIME_DENSITY_SHOW_MONTH:
                            // Shows year.month: the year is ymd/10000 and the month has two
                            // digits, so month 3 gives "<year>.03".
                            return String.format(Locale.US, "%d.%02d", (int) xdata.ymd / 10000,
                                    (int) xdata.ymd / 100 - (int) xdata.ymd / 10000 * 100);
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
        // Each bar is the item's display value scaled by the point's ratio, and the same value is
        // added to accValue.
        double ratio = data.pointInfo.getRatio();

        // Each density tag listed makes one bar per item at x = j; any other tag leaves line1
        // empty and the chart has no bars.
        switch (XAixValueTag) {
            case ChartConstant.TIME_DENSITY_SHOW_5MIN:
            case ChartConstant.TIME_DENSITY_SHOW_15MIN:
            case ChartConstant.TIME_DENSITY_SHOW_30MIN:
            case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                for (int j = 0; j < data.chartInfoOne.size(); j++) {
                    line1.add(new BarEntry(j, (data.chartInfoOne.get(j).getDisplayVaule(ratio))));
                    accValue = accValue + data.chartInfoOne.get(j).getDisplayVaule(ratio);
                }
                break;

            case ChartConstant.TIME_DENSITY_SHOW_DAY:
            case ChartConstant.TIME_DENSITY_SHOW_MONTH:
                for (int j = 0; j < data.chartInfoOne.size(); j++) {
                    line1.add(new BarEntry(j, (data.chartInfoOne.get(j).getDisplayVaule(ratio))));
                    accValue = accValue + data.chartInfoOne.get(j).getDisplayVaule(ratio);
                }
                break;
        }

        //获取点的数据
        lineDataSet2 = getLineDataSet(line1, "#FF2979FF");
        dataSets = new ArrayList<IBarDataSet>();

        switch (XAixValueTag) {
            case ChartConstant.TIME_DENSITY_SHOW_5MIN:
            case ChartConstant.TIME_DENSITY_SHOW_15MIN:
            case ChartConstant.TIME_DENSITY_SHOW_30MIN:
            case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                dataSets.add(lineDataSet2);
                break;

            case ChartConstant.TIME_DENSITY_SHOW_DAY:
            case ChartConstant.TIME_DENSITY_SHOW_MONTH:
                dataSets.add(lineDataSet2);
                break;
        }
        charShow();
    }

    /**
     * Wraps dataSets in a new BarData on each call. Bars take 0.625 of an x unit, values above
     * bars are hidden, the old chart is cleared first, and the bars rise in a 1.2-second
     * animation. The dataSets null check covers a call made before notifyData has run.
     */
    private void charShow() {
        if (dataSets == null) dataSets = new ArrayList<>();
        lineData1 = new BarData(dataSets);
        lineData1.setBarWidth(0.625f);
        lineData1.setDrawValues(false);
        contentViewChart.clear();
        contentViewChart.setData(lineData1);
        contentViewChart.animateY(1200);
        contentViewChart.notifyDataSetChanged();
        // The total label is refreshed here, so charts redrawn after a legend toggle keep the sum
        // of the last load.
        tvAccValue.setText(getFromatValue(accValue));
    }


    /**
     * Builds an unnamed bar data set for the entries, bound to the left axis; the color string
     * must parse with Color.parseColor, which throws IllegalArgumentException otherwise.
     */
    private BarDataSet getLineDataSet(ArrayList<BarEntry> line, String color) {
        BarDataSet setLine;
        setLine = new BarDataSet(line, "");
        setLine.setColor(Color.parseColor(color));
        setLine.setAxisDependency(YAxis.AxisDependency.LEFT);
        return setLine;
    }

    /**
     * 加载静态数据,为了解决初始化进来需要查某年月的数据
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        // The host activity's intent can ask for a month view through the extra "limit_type"; with
        // it, the presenter's loadDataByType runs first and the month button is then clicked.
        // Otherwise plain loadData runs, and its result comes back through setData.
        String type = getActivity().getIntent().getStringExtra("limit_type");
        if (type != null && type.equals("month")){
            presenter.loadDataByType(context).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Object>(mLogger){
                       @Override
                       public void onNext(Object o) {
                           HistoryBarChartMode barChartMode = context.getBarChartMode();
                           // Unit and title are set only when the model holds a name, and the
                           // month click below runs either way.
                           if (barChartMode.dasaccFullName != null){
                               text_unit.setText(String.format(Locale.US, "单位：%s",
                                       barChartMode.pointInfo.unit));
                               text_unit.setVisibility(View.VISIBLE);
                               setSubTitleName(barChartMode.dasaccFullName);
                           }
                           // Simulating the month click reuses its whole path: range tag, density
                           // labels, window text and a daily load of the last 30 days.
                           buttonMonth.performClick();
                       }

                   });
        }else {
            presenter.loadData(context);
        }

    }

    /**
     * 刷新图标数据
     */
    @OnClick({R.id.button_month,R.id.button_hour, R.id.button_year, R.id.button_week, R.id.button_custom, R.id.button_sure,
            R.id.radio_time_density1, R.id.radio_time_density2, R.id.radio_time_density3, R.id.radio_time_density4,
            R.id.edit_time_start,R.id.edit_time_end,
            R.id.img_last,R.id.img_next,R.id.text_circle1,R.id.text_circle2,R.id.text_circle3})
    @Optional
    public void onClick(View view) {
        // Dispatcher for every clickable view bound above; @Optional lets binding skip ids the
        // layout does not contain.
        switch (view.getId()) {
            case R.id.text_circle1:
                //如果图表上的点是0-3个，则无法将所有的图例都变为不可看，即最常要都必须显示
                if (textCircle2.getVisibility() != View.GONE) {

                    if (textCircle1.isSelected()) {
                        if (!textCircle2.isSelected() && !textCircle3.isSelected()) {
                            break;
                        }
                        textCircle1.setSelected(false);
                    } else {
                        textCircle1.setSelected(true);
                    }

                    // The flag flips even when the circle is turned back on, so chartNote[0] and
                    // the circle's selected state change together.
                    chartNote[0] = !chartNote[0];


                    setComData();

                    if (contentViewChart.getData() != null) {
                        charShow();
                    }
                }
                break;

            // A backward step never refuses, because getlastYMD returns true only for a forward
            // step past the newest day, so the reload always follows.
            case R.id.img_last:
                getlastYMD(false);
                //根据时间排序加载数据
                switchLoadData();
                break;
            case R.id.img_next:
                // true means the next window would start after the newest available day; a toast
                // is shown and nothing reloads.
                if (getlastYMD(true)) {
                    Toast.makeText(context, "时间规则下已是最新数据", Toast.LENGTH_SHORT).show();
                } else {
                    //根据时间排序加载数据
                    switchLoadData();
                }
                break;
            // Each range button clears the custom flag, selects itself, sets timeRangeTag and only
            // then calls showTime, because showTime derives switchIntervalDays from timeRangeTag
            // while isCustomTime is false.
            case R.id.button_hour://表示查的是小时的数据
                isCustomTime = false;
                makeTure();
                timeRangeSelect();
                buttonHour.setSelected(true);
                radioTimeDensity1.setChecked(true);
                timeRangeTag = ChartConstant.TIME_RANGE_NEAR_DAY;
                setTimeDensity(ChartConstant.TIME_DENSITY_BY_HOUR);
                XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_HOUR;
                // The near-48-hour bounds become the paging window, while the near-24-hour texts
                // are only what the labels show.
                showTime(context.getBarChartMode().near24HourStartText, context.getBarChartMode().near24HourEndText, context.getBarChartMode().near48HourStart, context.getBarChartMode().near48HourEnd);

                // One-day range always starts at hourly density (3600 s, tag TIME_DENSITY_SHOW_HOUR).
                presenter.loadDataByInstant(context, context.getBarChartMode().near48HourStart, context.getBarChartMode().near48HourEnd, 3600, XAixValueTag);

                break;
            // Week range starts at daily density, tag TIME_DENSITY_SHOW_DAY, and loads daily
            // values for the model's one-week bounds.
            case R.id.button_week:
                isCustomTime = false;
                makeTure();
                timeRangeSelect();
                buttonWeek.setSelected(true);
                radioTimeDensity1.setChecked(true);
                timeRangeTag = ChartConstant.TIME_RANGE_NEAR_WEEK;
                setTimeDensity(ChartConstant.TIME_DENSITY_BY_WEEK);
                //125即日的数据
                XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_DAY;
                showTime(context.getBarChartMode().oneWeekStartText, context.getBarChartMode().oneWeekEndText
                        , context.getBarChartMode().nearOneWeekStart, context.getBarChartMode().nearOneWeekEnd);

                presenter.loadDataByTag(context, context.getBarChartMode().nearOneWeekStart, context.getBarChartMode().nearOneWeekEnd,
                        "day");

                break;
            // Month range loads daily values for the model's 30-day bounds; paging then moves one
            // calendar month at a time.
            case R.id.button_month:
                isCustomTime = false;
                makeTure();
                timeRangeSelect();
                buttonMonth.setSelected(true);
                radioTimeDensity1.setChecked(true);
                timeRangeTag = ChartConstant.TIME_RANGE_NEAR_MONTH;
                setTimeDensity(ChartConstant.TIME_DENSITY_BY_MONTH);
                XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_DAY;
                showTime(context.getBarChartMode().near30DayStartText, context.getBarChartMode().near30DayEndText
                        , context.getBarChartMode().near30DayStart, context.getBarChartMode().near30DayEnd);

                presenter.loadDataByTag(context, context.getBarChartMode().near30DayStart, context.getBarChartMode().near30DayEnd,
                        "day");
                break;
            // Year range loads monthly values for the model's year bounds; paging then moves one
            // calendar year at a time.
            case R.id.button_year:
                isCustomTime = false;
                makeTure();
                timeRangeSelect();
                buttonYear.setSelected(true);
                radioTimeDensity1.setChecked(true);
                timeRangeTag = ChartConstant.TIME_RANGE_NEAR_YEAR;
                setTimeDensity(ChartConstant.TIME_DENSITY_BY_YEAR);
                XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_MONTH;
                showTime(context.getBarChartMode().nearYearStartText, context.getBarChartMode().nearYearEndText
                        , context.getBarChartMode().nearYearStart, context.getBarChartMode().nearYearEnd);

                presenter.loadDataByTag(context, context.getBarChartMode().nearYearStart, context.getBarChartMode().nearYearEnd,
                        "month");
                break;

            // Only shows the date panel and marks custom mode; nothing loads until button_sure or
            // a picker callback. timeRangeSelect runs before isCustomTime is set, because it
            // clears that flag when the panel was already visible.
            case R.id.button_custom:
                timeRangeSelect();
                relativeTimeSelect.setVisibility(View.VISIBLE);
                isCustomTime = true;
                buttonCustom.setSelected(true);
                makeTure();
                break;

            case R.id.edit_time_end:
            case R.id.edit_time_start:
                // The picker options are built once and reused; only the date range is refreshed
                // on each click.
                if (options == null) {
                    options=new SublimeOptions()
                            .setIs24HourView(true)
                            .setCanPickDateRange(true)
                            .setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                            .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
                }

                // The field months are 1-based, so 1 is subtracted for Calendar; the picker opens
                // on the currently chosen range.
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.set(editTimeStartYear, editTimeStartMonth - 1, editTimeStartDay);
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.set(editTimeEndYear, editTimeEndMonth - 1, editTimeEndDay);
                options.setDateParams(startCalendar,endCalendar);

                if (datePicker == null) {
                    datePicker = new HistoryBarChartFragment.SublimePicker();
                }
                SublimePickerFragment.show(getFragmentManager(), options, datePicker);
                break;

            case R.id.button_sure: {
                // The work is posted through an Observable on the main thread, so in RxJava 1 an
                // exception thrown in onNext, such as a NumberFormatException from a malformed
                // date field, reaches onError and is shown as an error.
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Integer>(mLogger) {
                    @Override
                    public void onNext(Integer integer) {
                        // The old bars are cleared before validation, so the chart stays empty if
                        // the dates below are rejected.
                        contentViewChart.clear();
                        if (contentViewChart.getData() != null) {
                            contentViewChart.getData().clearValues();
                            contentViewChart.getData().notifyDataChanged();
                        }
                        contentViewChart.notifyDataSetChanged();
                        contentViewChart.invalidate();


                        // The fields must hold "yyyy.MM.dd" as the picker writes them; the dot is
                        // escaped because split takes a regex.
                        String[] startString = editTimeStart.getText().toString().split("\\.");
                        String[] endString = editTimeEnd.getText().toString().split("\\.");

                        // Milliseconds in a day. Both Calendar values keep the current time of
                        // day, so the difference divides into whole days; for example a start on
                        // day 3 and an end on day 10 give 7.
                        int oneDay = 86400000;

                        Calendar c = Calendar.getInstance();
                        int y1 = Integer.parseInt(startString[0]);
                        int m1 = Integer.parseInt(startString[1]);
                        int d1 = Integer.parseInt(startString[2]);
                        c.set(y1, m1 - 1, d1);
                        long startTime = c.getTimeInMillis();

                        int y2 = Integer.parseInt(endString[0]);
                        int m2 = Integer.parseInt(endString[1]);
                        int d2 = Integer.parseInt(endString[2]);
                        c.set(y2, m2 - 1, d2);
                        long endTime = c.getTimeInMillis();

                        long timeDif = (endTime - startTime) / oneDay;
                        startYmd = y1 * 10000 + m1 * 100 + d1;
                        endYmd = y2 * 10000 + m2 * 100 + d2;


                        // A start after the newest available day (near48HourEnd) is refused; an
                        // end past it is clamped down to it.
                        if (startYmd > context.getBarChartMode().near48HourEnd) {
                            Toast.makeText(context, "日期超时无效，请输入有效日期", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (endYmd > context.getBarChartMode().near48HourEnd) {
                            endYmd = context.getBarChartMode().near48HourEnd;
                        }
                        // A one-day range is treated like the hour button: hourly density at 3600
                        // s, with labels from 00:00 to 23:00.
                        if (timeDif == 0) {
                            showTime(String.format(Locale.US, "%d日%02d:%02d", d1, 0, 0),
                                    String.format(Locale.US, "%d日%02d:%02d", d2, 23, 0), startYmd, endYmd);
                            makeTure();
                            timeRangeTag = ChartConstant.TIME_RANGE_NEAR_DAY;
                            setTimeDensity(ChartConstant.TIME_DENSITY_BY_HOUR);
                            XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_HOUR;
                            radioTimeDensity1.setChecked(true);
                            //根据时间排序加载数据
                            presenter.loadDataByInstant(context, startYmd, endYmd, 3600, XAixValueTag);
                        } else if (timeDif < 0) {
                            Toast.makeText(context, "日期输入有误", Toast.LENGTH_SHORT).show();

                        } else if (timeDif > 0 && timeDif <= 7) {
                            makeTure();
                            timeRangeTag = ChartConstant.TIME_RANGE_NEAR_WEEK;
                            radioTimeDensity1.setChecked(true);
                            setTimeDensity(ChartConstant.TIME_DENSITY_BY_WEEK);
                            XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_DAY;
                            showTime(String.format(Locale.US, "%d月%02d日", m1, d1), String.format(Locale.US, "%d月%02d日", m2, d2), startYmd, endYmd);

                            //根据时间排序加载数据
                            presenter.loadDataByTag(context, startYmd, endYmd, "day");
                        } else if (timeDif > 7 && timeDif <= 31) {
                            makeTure();
                            timeRangeTag = ChartConstant.TIME_RANGE_NEAR_MONTH;
                            setTimeDensity(ChartConstant.TIME_DENSITY_BY_MONTH);
                            XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_DAY;
                            radioTimeDensity1.setChecked(true);
                            showTime(String.format(Locale.US, "%d月%02d日", m1, d1), String.format(Locale.US, "%d月%02d日", m2, d2), startYmd, endYmd);
                            //根据时间排序加载数据
                            presenter.loadDataByTag(context, startYmd, endYmd, "day");
                        } else if (timeDif > 31) {
                            makeTure();
                            timeRangeTag = ChartConstant.TIME_RANGE_NEAR_YEAR;
                            setTimeDensity(ChartConstant.TIME_DENSITY_BY_YEAR);

                            XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_MONTH;
                            radioTimeDensity1.setChecked(true);

                            showTime(String.format(Locale.US, "%04d年%02d月", y1, m1), String.format(Locale.US, "%04d年%02d月", y2, m2), startYmd, endYmd);
                            //根据时间排序加载数据
                            presenter.loadDataByTag(context, startYmd, endYmd, "month");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError(new Exception("数据获取失败"), false);
                    }
                });


                break;
            }
            // Each density radio re-selects the first legend and lets getShowTag pick the tag and
            // load call for the current range.
            case R.id.radio_time_density1:
                makeTure();
                getShowTag(R.id.radio_time_density1);
                break;
            case R.id.radio_time_density2:
                makeTure();
                getShowTag(R.id.radio_time_density2);
                break;
            case R.id.radio_time_density3:
                makeTure();
                getShowTag(R.id.radio_time_density3);
                break;
            case R.id.radio_time_density4:
                makeTure();
                getShowTag(R.id.radio_time_density4);
                break;

        }
    }

    /**
     * Reloads the current window after paging, choosing the presenter call from the range and
     * density; a range and density pair not listed here loads nothing. Day range resets
     * switchIntervalDays to 0, so day paging keeps one-day steps.
     */
    private void switchLoadData() {
        switch (timeRangeTag) {
            case ChartConstant.TIME_RANGE_NEAR_DAY:
            switchIntervalDays = 0;
            switch (XAixValueTag) {
                case ChartConstant.TIME_DENSITY_SHOW_5MIN:
                    presenter.loadDataByInstant(context, switchStartYmd, switchEndYmd, 300, XAixValueTag);
                    break;
                case ChartConstant.TIME_DENSITY_SHOW_15MIN:
                    presenter.loadDataByInstant(context, switchStartYmd, switchEndYmd, 900, XAixValueTag);
                    break;
                case ChartConstant.TIME_DENSITY_SHOW_30MIN:
                    presenter.loadDataByInstant(context, switchStartYmd, switchEndYmd, 1800, XAixValueTag);
                    break;
                case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                    presenter.loadDataByInstant(context, switchStartYmd, switchEndYmd, 3600, XAixValueTag);
                    break;
            }
                break;
            // In week range hourly bars come from loadDataByInstant at 3600 s and daily bars from
            // loadDataByTag with "day".
            case ChartConstant.TIME_RANGE_NEAR_WEEK:
                switch (XAixValueTag) {
                    case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                        presenter.loadDataByInstant(context, switchStartYmd, switchEndYmd, 3600, XAixValueTag);
                        break;
                    case ChartConstant.TIME_DENSITY_SHOW_DAY:
                        presenter.loadDataByTag(context, switchStartYmd, switchEndYmd, "day");
                        break;
                }
                break;
            case ChartConstant.TIME_RANGE_NEAR_MONTH:
                switch (XAixValueTag) {
                    case ChartConstant.TIME_DENSITY_SHOW_DAY:
                        presenter.loadDataByTag(context, switchStartYmd, switchEndYmd, "day");
                        break;
                }
                break;
            case ChartConstant.TIME_RANGE_NEAR_YEAR:
                switch (XAixValueTag) {
                    case ChartConstant.TIME_DENSITY_SHOW_DAY:
                        presenter.loadDataByTag(context, switchStartYmd, switchEndYmd, "day");
                        break;
                    case ChartConstant.TIME_DENSITY_SHOW_MONTH:
                        presenter.loadDataByTag(context, switchStartYmd, switchEndYmd, "month");
                        break;
                }
                break;
        }
    }


    /**
     * Deselects all five range buttons. The panel is hidden and custom mode cleared only if the
     * panel was visible, so a caller can set isCustomTime after this call.
     */
    private void timeRangeSelect() {
        buttonHour.setSelected(false);
        buttonWeek.setSelected(false);
        buttonMonth.setSelected(false);
        buttonYear.setSelected(false);
        buttonCustom.setSelected(false);

        if (relativeTimeSelect.getVisibility() == View.VISIBLE) {
            relativeTimeSelect.setVisibility(View.GONE);
            isCustomTime = false;
        }
    }


    /**
     * Rebuilds the series list from the three data sets and their chartNote flags; it acts only
     * while the list is non-empty, and a null set is skipped even when its flag is true.
     */
    private void setComData() {
        if (dataSets != null && !dataSets.isEmpty()) {
            dataSets.clear();
            if (chartNote[0] && lineDataSet1 != null) dataSets.add(lineDataSet1);
            if (chartNote[1] && lineDataSet2 != null) dataSets.add(lineDataSet2);
            if (chartNote[2] && lineDataSet3 != null) dataSets.add(lineDataSet3);
        }
    }

    /**
     * Puts the first legend circle back to selected whenever the range or density changes.
     */
    private void makeTure() {
        textCircle1.setSelected(true);
    }

    /**
     * Despite the parameter names, callers pass the bounds of any range as yyyymmdd; they become
     * the paging window used by getlastYMD, switchLoadData and getShowTag.
     */
    @Override
    public void showTime(String startTime, String endTime, int near24HourStart, int near24HourEnd) {
        textShowTimeStart.setText(startTime);
        textShowTimeEnd.setText(endTime);
        switchStartYmd = near24HourStart;
        switchEndYmd = near24HourEnd;
        //把得到的具体时间赋值给全局变量，为了存储数据的信息 TODO
        if (isCustomTime) {
            Calendar c = Calendar.getInstance();
            // Decodes yyyymmdd: year = ymd/10000, month = ymd/100 - year*100 - 1 for Calendar's
            // 0-based month, day = ymd - ymd/100*100.
            c.set(near24HourStart / 10000, near24HourStart / 100 - near24HourStart / 10000 * 100 - 1,
                    near24HourStart - near24HourStart / 100 * 100);
            long start = c.getTimeInMillis();
            c.set(near24HourEnd / 10000, near24HourEnd / 100 - near24HourEnd / 10000 * 100 - 1,
                    near24HourEnd - near24HourEnd / 100 * 100);
            long end = c.getTimeInMillis();
            switchIntervalDays = (int) ((end - start) / (1000 * 60 * 60 * 24));
        } else {
            switch (timeRangeTag) {
                case ChartConstant.TIME_RANGE_NEAR_DAY:
                    switchIntervalDays = 0;
                    break;
                case ChartConstant.TIME_RANGE_NEAR_WEEK:
                    switchIntervalDays = 6;
                    break;
                case ChartConstant.TIME_RANGE_NEAR_MONTH:
                    // SWITCH_INTERVAL_MONTH and SWITCH_INTERVAL_YEAR are not day counts. getlastYMD switches on them to step by
                    // calendar month or year.
                    switchIntervalDays = ChartConstant.SWITCH_INTERVAL_MONTH;
                    break;
                case ChartConstant.TIME_RANGE_NEAR_YEAR:
                    switchIntervalDays = ChartConstant.SWITCH_INTERVAL_YEAR;
                    break;
            }
        }

    }

    @Override
    public void setReData(HistoryBarChartMode data) {
        // Called for reloads after the first draw; the loading overlay is hidden here directly
        // because showLoading never hides the content.
        loadingView.setVisibility(View.GONE);
        setEditTimeText();
        // An empty result clears the chart and its data, but unlike setData it shows no error
        // view.
        if (data.chartInfoOne.isEmpty()) {
            contentViewChart.clear();
            if (contentViewChart.getData() != null) {
                contentViewChart.getData().clearValues();
                contentViewChart.getData().notifyDataChanged();
            }
            contentViewChart.notifyDataSetChanged();
            contentViewChart.invalidate();
        } else {
            //初始化数据
            notifyData(data);
        }
        showListView();
    }

    /**
     * Enables only the density radios the storage interval supports: 300 s enables all four, 900 s
     * disables 4, 1800 s disables 3 and 4, and 3600 s leaves only 1. Any other sfreq, including 0
     * before the point info arrives, disables all four. The menu is then invalidated so the edit
     * action is recomputed for the new density.
     */
    private void showListView() {
        radioTimeDensity1.setEnabled(true);
        radioTimeDensity2.setEnabled(true);
        radioTimeDensity3.setEnabled(true);
        radioTimeDensity4.setEnabled(true);
        switch (sfreq) {
            case 300:
                break;
            case 900:
                radioTimeDensity4.setEnabled(false);
                break;
            case 1800:
                radioTimeDensity4.setEnabled(false);
                radioTimeDensity3.setEnabled(false);
                break;
            case 3600:
                radioTimeDensity4.setEnabled(false);
                radioTimeDensity3.setEnabled(false);
                radioTimeDensity2.setEnabled(false);
                break;
            default:
                radioTimeDensity1.setEnabled(false);
                radioTimeDensity2.setEnabled(false);
                radioTimeDensity3.setEnabled(false);
                radioTimeDensity4.setEnabled(false);
        }
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void showLoading() {
        // The loading view is brought in front of the chart instead of replacing it, so the old
        // chart stays underneath until new data arrives.
        loadingView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean getMark() {
        // Reports whether the size radio is checked; getFlag reads the same state.
        return rbSize.isChecked();
    }


    /**
     * Marker shown over a highlighted bar, with its date and value. The field lookups run after
     * the MarkerView constructor has inflated the layout, because Java runs field initializers
     * after super() returns.
     */
    class MyMakerViewAdapter extends MarkerView {
        TextView tvMarkerDay = findViewById(R.id.tv_marker_day);
        TextView ivMarkerColorToday = findViewById(R.id.iv_marker_color_today);
        TextView tvMarkerElecToday = findViewById(R.id.tv_marker_elec_today);

        TextView ivMarkerTwo = findViewById(R.id.iv_marker_two);
        TextView tvMarkerTwoValue = findViewById(R.id.tv_marker_two_value);

        TextView ivMarkerThree = findViewById(R.id.iv_marker_three);
        TextView ivMarkerThreeValue = findViewById(R.id.iv_marker_three_value);

        RelativeLayout relativeTwo = findViewById(R.id.relative_two);
        RelativeLayout relativeThree = findViewById(R.id.relative_three);


        /**
         * Index and value of the bar highlighted last; getXOffset uses x to choose a side.
         */
        private int x;
        private int y;

        public MyMakerViewAdapter(Context context, int layoutResource) {
            super(context, layoutResource);
            // Starting label only; refreshContent replaces it with the bar legend text on the
            // first highlight.
            ivMarkerColorToday.setText(ChartConstant.chartNoteByDay[0] + ":");
            ivMarkerColorToday.setTextColor(Color.parseColor("#FF2979FF"));
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            // Both branches read x and y the same way; x is cut to the bar index used to look up
            // the item.
            if (e instanceof CandleEntry) {

                CandleEntry ce = (CandleEntry) e;
                y = (int) ce.getY();
                x = (int) ce.getX();
            } else {
                y = (int) e.getY();
                x = (int) e.getX();
            }

            // A highlight past the end of the model's list returns before super.refreshContent, so
            // the marker keeps its previous text.
            if (context.getBarChartMode().chartInfoOne.isEmpty() || x >= context.getBarChartMode().chartInfoOne.size())
                return;
            HisDataItem xdata = context.getBarChartMode().chartInfoOne.get(x);
            double ratio = context.getBarChartMode().pointInfo.getRatio();
            ivMarkerColorToday.setText(ChartConstant.chartNoteByBar[0] + ":");
            tvMarkerElecToday.setText(getFromatValue(xdata.getDisplayVaule(ratio)));
            // Only one series is drawn, so the second and third rows of the marker are hidden.
            relativeTwo.setVisibility(View.GONE);
            relativeThree.setVisibility(View.GONE);

            switch (XAixValueTag) {
                case ChartConstant.TIME_DENSITY_SHOW_5MIN:
                case ChartConstant.TIME_DENSITY_SHOW_15MIN:
                case ChartConstant.TIME_DENSITY_SHOW_30MIN:
                    // The day comes from the last two digits of ymd and the time from HHMMSS; for
                    // example hms 93000 gives hour 9 and minute 930 - 900 = 30.
                    tvMarkerDay.setText(String.format(Locale.US, "%d日%d时%d分", xdata.ymd - (int) xdata.ymd / 100 * 100,
                            (int) xdata.hms / 10000, (int) xdata.hms / 100 - (int) xdata.hms / 10000 * 100));
                    break;
                case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                    tvMarkerDay.setText(String.format(Locale.US, "%d日%d时", xdata.ymd - (int) xdata.ymd / 100 * 100,
                            (int) xdata.hms / 10000));
                    break;
                case ChartConstant.TIME_DENSITY_SHOW_DAY:
                    // Daily bars show month and day, with the month taken as ymd/100 - year*100.
                    tvMarkerDay.setText(String.format(Locale.US, "%d月%d日", (int) xdata.ymd / 100 - (int) xdata.ymd / 10000 * 100,
                            xdata.ymd - (int) xdata.ymd / 100 * 100));
                    break;
                case ChartConstant.TIME_DENSITY_SHOW_MONTH:
                    tvMarkerDay.setText(String.format(Locale.US, "%d年%d月", (int) xdata.ymd / 10000, (int) xdata.ymd / 100 - (int) xdata.ymd / 10000 * 100));
                    break;
            }
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Passes the computed offsets to the chart, which applies them relative to the touched
            // point.
            return MPPointF.getInstance(getXOffset(), getYOffset());
        }

        /**
         * Bars in the left half put the marker to the right of the point (+0.2 of its width); the
         * others put it 1.2 widths to the left so it stays inside the chart. With 10 bars, indices
         * 0 to 4 go right and 5 to 9 go left; a single bar goes right.
         */
        public int getXOffset() {

            if (context.getBarChartMode().chartInfoOne.size() == 1) {
                return (int) (getWidth() * 0.2);
            } else if (x < context.getBarChartMode().chartInfoOne.size() / 2) {
                return (int) (getWidth() * 0.2);
            } else {
                return (int) (-getWidth() * 1.2);
            }
        }

        public int getYOffset() {
            // Moves the marker up by its full height, so it sits above the touched point.
            return -getHeight();
        }
    }


    /**
     * 得到上下一个view显示要加载的数据的那段时间
     *
     * @param isAdd
     */
    public boolean getlastYMD(boolean isAdd) {

        //存储每天的开始和结束时间
        Calendar c = Calendar.getInstance();
        // Steps the shown window one period back (isAdd false) or forward (isAdd true) and returns
        // true without changing anything when a forward step would pass the newest available day.
        // switchIntervalDays picks the step size. SWITCH_INTERVAL_MONTH means step by calendar month, SWITCH_INTERVAL_YEAR by
        // calendar year, and any other value means a window of switchIntervalDays + 1 days.
        switch (switchIntervalDays) {
            case ChartConstant.SWITCH_INTERVAL_MONTH://d当按月显示的时候
                // Moves to day 1 of the window's month. Going back 2 days lands in the previous
                // month, and going forward 32 days always lands in the next month, since no month
                // has more than 31 days and the next one has at least 2.
                c.set(switchStartYmd / 10000, switchStartYmd / 100 - switchStartYmd / 10000 * 100 - 1,
                        1);

                if (!isAdd) {
                    c.setTimeInMillis(c.getTimeInMillis() - 86400000L * 2);
                } else {
                    c.setTimeInMillis(c.getTimeInMillis() + 86400000L * 32);
                    // A forward step is refused when the new month's first day is later than the
                    // model's near48HourStart.
                    if (c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + 1 >
                            context.getBarChartMode().near48HourStart) {
                        return true;
                    }
                }
                switchStartYmd = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + 1;
                // The end is the last day of the new month; for example a 30-day month gives day 1
                // + 30 - 1 = 30.
                switchEndYmd = switchStartYmd + DateUtil.getMonthDays(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1) - 1;
                break;
            case ChartConstant.SWITCH_INTERVAL_YEAR://当按照年显示的时候
                int nearYear;
                if (!isAdd) {
                    // Year stepping moves the year by one; going forward is refused past the year
                    // of near48HourEnd, and the window always runs from January 1 to December 31.
                    nearYear = switchStartYmd / 10000 - 1;
                } else {
                    nearYear = switchStartYmd / 10000 + 1;
                    if (nearYear > context.getBarChartMode().near48HourEnd / 10000) {
                        return true;
                    }
                }
                switchStartYmd = nearYear * 10000 + 1 * 100 + 1;
                switchEndYmd = nearYear * 10000 + 12 * 100 + 31;
                break;
            default:
                // Fixed-length windows of switchIntervalDays + 1 days; for a week (6), a window
                // starting on day 8 moves back to days 1 to 7, or forward to start on day 15.
                c.set(switchStartYmd / 10000, switchStartYmd / 100 - switchStartYmd / 10000 * 100 - 1,
                        switchStartYmd - switchStartYmd / 100 * 100);

                if (!isAdd) {
                    c.setTimeInMillis(c.getTimeInMillis() - 86400000L * (switchIntervalDays + 1));
                    switchStartYmd = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 +
                            (c.get(Calendar.DAY_OF_MONTH));
                    c.setTimeInMillis(c.getTimeInMillis() + 86400000L * switchIntervalDays);
                    switchEndYmd = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 +
                            (c.get(Calendar.DAY_OF_MONTH));
                } else {
                    c.setTimeInMillis(c.getTimeInMillis() + 86400000L * (switchIntervalDays + 1));
                    int temp = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 +
                            (c.get(Calendar.DAY_OF_MONTH));
                    // The forward step happens only if the new start is on or before the newest
                    // day; otherwise nothing changes and true is returned.
                    if (temp <= context.getBarChartMode().near48HourEnd) {
                        switchStartYmd = temp;
                        c.setTimeInMillis(c.getTimeInMillis() + 86400000L * switchIntervalDays);
                        switchEndYmd = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 +
                                (c.get(Calendar.DAY_OF_MONTH));
                    } else {
                        return true;
                    }
                }
                break;

        }
        // Every accepted step clamps the end to the newest available day, so the last window may
        // be shorter.
        if (switchEndYmd > context.getBarChartMode().near48HourEnd) {
            switchEndYmd = context.getBarChartMode().near48HourEnd;
        }

        //显示时间
        textShowTimeStart.setText(String.format(Locale.US, "%d年%d月%d日", switchStartYmd / 10000, switchStartYmd /
                        100 - switchStartYmd / 10000 * 100,
                switchStartYmd - switchStartYmd / 100 * 100));

        textShowTimeEnd.setText(String.format(Locale.US, "%d年%d月%d日", switchEndYmd / 10000, switchEndYmd /
                        100 - switchEndYmd / 10000 * 100,
                switchEndYmd - switchEndYmd / 100 * 100));

        return false;

    }


    /**
     * Callback for the date picker; a cancel leaves the fields and chart unchanged.
     */
    class SublimePicker implements SublimePickerFragment.Callback {
        @Override
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hour,
                                            int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {

            Calendar startCal = selectedDate.getStartDate();
            Calendar endCal = selectedDate.getEndDate();

            // A start in the future resets both fields to today, giving a one-day range.
            if (startCal.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {

                Calendar c = Calendar.getInstance();
                editTimeStartYear = editTimeEndYear = c.get(Calendar.YEAR);
                editTimeStartMonth = editTimeEndMonth = c.get(Calendar.MONTH) + 1;
                editTimeStartDay = editTimeEndDay = c.get(Calendar.DAY_OF_MONTH);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                startYmd = editTimeStartYear * 10000 + editTimeStartMonth * 100 + editTimeStartDay;
                editTimeStart.setText(String.format(Locale.US, "%04d.%02d.%02d", editTimeStartYear, editTimeStartMonth, editTimeStartDay));

                endYmd = editTimeEndYear * 10000 + editTimeEndMonth * 100 + editTimeEndDay;
                editTimeEnd.setText(String.format(Locale.US, "%04d.%02d.%02d", editTimeEndYear, editTimeEndMonth, editTimeEndDay));


            } else {
                // An end in the future is clamped to today, while the picked start is kept.
                if (endCal.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                    editTimeStartYear = startCal.get(Calendar.YEAR);
                    editTimeStartMonth = startCal.get(Calendar.MONTH) + 1;
                    editTimeStartDay = startCal.get(Calendar.DAY_OF_MONTH);
                    startYmd = editTimeStartYear * 10000 + editTimeStartMonth * 100 + editTimeStartDay;
                    editTimeStart.setText(String.format(Locale.US, "%04d.%02d.%02d", editTimeStartYear, editTimeStartMonth, editTimeStartDay));
                    Calendar c = Calendar.getInstance();
                    editTimeEndYear = c.get(Calendar.YEAR);
                    editTimeEndMonth = c.get(Calendar.MONTH) + 1;
                    editTimeEndDay = c.get(Calendar.DAY_OF_MONTH);
                    endYmd = editTimeEndYear * 10000 + editTimeEndMonth * 100 + editTimeEndDay;
                    editTimeEnd.setText(String.format(Locale.US, "%04d.%02d.%02d", editTimeEndYear, editTimeEndMonth, editTimeEndDay));
                } else {
                    // Both picked dates are in the past, so they are used as they are.
                    editTimeStartYear = startCal.get(Calendar.YEAR);
                    editTimeStartMonth = startCal.get(Calendar.MONTH) + 1;
                    editTimeStartDay = startCal.get(Calendar.DAY_OF_MONTH);
                    startYmd = editTimeStartYear * 10000 + editTimeStartMonth * 100 + editTimeStartDay;
                    editTimeStart.setText(String.format(Locale.US, "%04d.%02d.%02d", editTimeStartYear, editTimeStartMonth, editTimeStartDay));

                    editTimeEndYear = endCal.get(Calendar.YEAR);
                    editTimeEndMonth = endCal.get(Calendar.MONTH) + 1;
                    editTimeEndDay = endCal.get(Calendar.DAY_OF_MONTH);
                    endYmd = editTimeEndYear * 10000 + editTimeEndMonth * 100 + editTimeEndDay;
                    editTimeEnd.setText(String.format(Locale.US, "%04d.%02d.%02d", editTimeEndYear, editTimeEndMonth, editTimeEndDay));
                }
            }

            // Submits right away: button_sure parses the "yyyy.MM.dd" texts written above and
            // loads the matching range.
            buttonSure.performClick();
        }
    }

    public void setSubTitleName(DasaccFullName dasaccFullNames) {
        // The title shows the combined name from the given DasaccFullName.
        textTitle.setText(dasaccFullNames.getCombineName());
    }



    public int getFlag() {
        // Flag passed to the editor: 3 or 2 when the shown density equals the storage density (3
        // while the size radio is checked), 100 for daily density, and -1 otherwise.
        return XAixValueTag == SAVE_INTERVAL ? (rbSize.isChecked() ? 3 : 2) : (XAixValueTag == ChartConstant.TIME_DENSITY_SHOW_DAY ? 100 : -1);//日密度专属
    }

    /**
     * Seconds per bar for the sub-daily densities (300, 900, 1800, 3600); daily and monthly
     * densities give 0.
     */
    public int getInterval() {
        int interval = 0;
        switch (XAixValueTag) {
            case ChartConstant.TIME_DENSITY_SHOW_5MIN:
                interval = 300;
                break;
            case ChartConstant.TIME_DENSITY_SHOW_15MIN:
                interval = 900;
                break;
            case ChartConstant.TIME_DENSITY_SHOW_30MIN:
                interval = 1800;
                break;
            case ChartConstant.TIME_DENSITY_SHOW_HOUR:
                interval = 3600;
                break;
        }
        return interval;
    }
    
    /**
     * Maps a density radio to its tag and load call for the current range, over the current
     * window. A radio that has no meaning in that range changes nothing and loads nothing.
     */
    public void getShowTag(int radio_time) {
        int start = switchStartYmd;
        int end = switchEndYmd;
        switch (timeRangeTag) {
            case ChartConstant.TIME_RANGE_NEAR_DAY:
                switch (radio_time) {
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
            case ChartConstant.TIME_RANGE_NEAR_WEEK:
                switch (radio_time) {
                    case R.id.radio_time_density1:
                        XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_DAY;
                        presenter.loadDataByTag(context, start, end, "day");
                        break;
                    case R.id.radio_time_density2:
                        XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_HOUR;
                        presenter.loadDataByInstant(context, start, end, 3600, XAixValueTag);
                        break;
                }
                break;
            case ChartConstant.TIME_RANGE_NEAR_MONTH:
                switch (radio_time) {
                    case R.id.radio_time_density1:
                        XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_DAY;
                        presenter.loadDataByTag(context, start, end, "day");
                        break;
                }
                break;
            // In year range density 2 switches to daily bars over the whole year window.
            case ChartConstant.TIME_RANGE_NEAR_YEAR:
                switch (radio_time) {
                    case R.id.radio_time_density1:
                        XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_MONTH;
                        presenter.loadDataByTag(context, start, end, "month");
                        break;
                    case R.id.radio_time_density2:
                        XAixValueTag = ChartConstant.TIME_DENSITY_SHOW_DAY;
                        presenter.loadDataByTag(context, start, end, "day");
                        break;
                }
                break;

        }
    }

    /**
     * Only daily density (TIME_DENSITY_SHOW_DAY) also allows editing besides the native storage density.
     */
    public boolean getIsShowEdit() {
        // Only TIME_DENSITY_SHOW_DAY returns true; every other tag returns false.
        boolean isShow = false;
        switch (XAixValueTag) {
            case ChartConstant.TIME_DENSITY_SHOW_DAY:
                isShow = true;
                break;
        }
        return isShow;
    }
}
