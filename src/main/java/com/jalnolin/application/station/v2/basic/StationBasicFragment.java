/*
 * Drives a station detail screen as a Mosby LCE fragment: it shows station facts, energy totals,
 * one demand card per incoming line, and a combined chart whose content follows one of four modes
 * held in chooseMode. createPresenter picks the dependency component from the host activity and
 * sets showToolBar, which then shapes the toolbar, menu and floating buttons. setData passes
 * loaded data to setUseEnergy and setStationInfo, and setStationInfo's simulated radio click runs
 * setChecked and then fetches chart series from the presenter's cache or through a new load. The
 * public setChartData and showIaUaChartData build the chart. The stored series lists, chooseMode,
 * the meter box and switchBreakPosition are state shared with the axis formatters, the marker view
 * and the legend toggles.
 */
package com.jalnolin.application.station.v2.basic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.fangxu.allangleexpandablebutton.ButtonData;
import com.fangxu.allangleexpandablebutton.ButtonEventListener;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.DefectManagerActivity;
import com.jalnolin.application.defect.defectlist.DefectListActivity;
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsActivity;
import com.jalnolin.application.electricaltest.testrecord.ElecTestRecordActivity;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListActivity;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsActivity;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.station.addeditstation.AddEditStationActivity;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.station.v2.StationComponentV2;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.basic.alarm.AlarmActivity;
import com.jalnolin.application.station.v2.graph.StationGraphActivity;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyActivity;
import com.jalnolin.application.trouble.TroubleManagerActivity;
import com.jalnolin.application.workorder.eventmanager.EventHistoryActivity;
import com.jalnolin.application.workorder.orderlist.OrderListActivity;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.data.realdata.RealData;
import com.jalnolin.common.event.CustomerAppStationChange;
import com.jalnolin.common.model.Breaker;
import com.jalnolin.common.model.Customer;
import com.jalnolin.common.model.ElectricalTestRemindGroup;
import com.jalnolin.common.model.HisDataItem;
import com.jalnolin.common.model.ObjHisDataItem;
import com.jalnolin.common.model.PhyNode;
import com.jalnolin.common.model.PointInfo;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StationElectricalTest;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.AppAdapterUtils;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.TextItemView;
import com.jalnolin.common.widget.animation.EasyTransition;
import com.jalnolin.common.widget.decorator.SimpleHorizontalGridLayoutItemDecoration;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The LCE base uses NestedScrollView as its content view, and DemandAdapter reads that view's
 * width to size its cards. The ViewPager callbacks are empty, and the back-press callback declines
 * the event.
 */
public class StationBasicFragment extends MvpLceFragment<NestedScrollView, StationBasicContainer,
        StationBasicViewReplace, StationBasicPresenter> implements
        StationBasicViewReplace, ViewPager.OnPageChangeListener, BaseActivity.BackPressedCallback {


    @Nullable
    @BindView(R.id.tv_smart_title)
    TextView tv_smart_title;

    @Nullable
    @BindView(R.id.tv_smart_node)
    TextView tv_station_smart_node;

    @Nullable
    @BindView(R.id.iv_smart_arrow)
    ImageView iv_smart_arrow;


    /**
     * Inflates the layout that the Mosby LCE base searches for its loading, content and error
     * views in onViewCreated, so those ids must stay in this layout.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_station_basic1, container, false);
    }

    @Nullable
    @BindView(R.id.appbar)
    AppBarLayout app_bar;
    /**
     * Starts false, so the edit action stays hidden until setStationInfo copies the permission
     * from the loaded container.
     */
    private boolean mHasModifyPermission = false;
    /**
     * Becomes true once the content panels are visible: at once when no enter animation was
     * requested, or when the enter animation ends.
     */
    boolean isFinished = false;
    boolean isEXE = false;

    @Nullable
    @BindView(R.id.linear_layout_safe)
    LinearLayout linear_layout_safe;

    @Nullable
    @BindView(R.id.linear_layout_content)
    LinearLayout linear_layout_content;

    @Nullable
    @BindView(R.id.toolbar_title)
    Button mToolbarTitle;

    @Nullable
    @BindView(R.id.tiv_station_area)
    TextItemView tivStationArea;

    @Nullable
    @BindView(R.id.tiv_station_company)
    TextItemView tivStationCompany;

    @Nullable
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;

    @Nullable
    @BindView(R.id.combinedChart)
    CombinedChart combinedChart;

    @Nullable
    @BindView(R.id.image_view)
    ImageView mImageView;

    @Nullable
    @BindView(R.id.linear_meter_date)
    LinearLayout mLinearMeterDate;

    @Nullable
    @BindView(R.id.tv_meter_date)
    TextView mTvMeterDate;

    @Nullable
    @BindView(R.id.ll_switch_breaker)
    LinearLayout llSwitchBreaker;

    @Nullable
    @BindView(R.id.iv_breaker_last)
    ImageView iv_breaker_last;

    @Nullable
    @BindView(R.id.iv_breaker_next)
    ImageView iv_breaker_next;

    @Nullable
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    @Nullable
    @BindView(R.id.action_zoom_in)
    ImageButton mActionZoomIn;

    @Nullable
    @BindView(R.id.action_zoom_out)
    ImageButton mActionZoomOut;

    @Nullable
    @BindView(R.id.chart_error)
    TextView mChartError;

    @Nullable
    @BindView(R.id.map_view)
    ImageView mMapView;

    @Nullable
    @BindView(R.id.map_mask)
    View mMapMask;

    @Nullable
    @BindView(R.id.tiv_station_address)
    TextItemView mTivStationAddress;

    @Nullable
    @BindView(R.id.tiv_main_room)
    TextItemView mTivMainRoom;

    @Nullable
    @BindView(R.id.tv_nowmonth_electric_quantity)
    TextView mTvNowmonthElectricQuantity;

    @Nullable
    @BindView(R.id.tv_nowmonth_maxload)
    TextView mTvNowmonthMaxload;

    @Nullable
    @BindView(R.id.tv_lastmonth_electric_quantity)
    TextView mTvLastmonthElectricQuantity;

    @Nullable
    @BindView(R.id.tv_lastmonth_maxload)
    TextView mTvLastmonthMaxload;

    @Nullable
    @BindView(R.id.tv_nowyear_electric_quantity)
    TextView mTvNowyearElectricQuantity;

    @Nullable
    @BindView(R.id.tv_nowyear_maxload)
    TextView mTvNowyearMaxload;

    @Nullable
    @BindView(R.id.tv_lastyear_electric_quantity)
    TextView mTvLastyearElectricQuantity;

    @Nullable
    @BindView(R.id.tv_lastyear_maxload)
    TextView mTvLastyearMaxload;

    @Nullable
    @BindView(R.id.tiv_middle_or_low_level)
    TextItemView mTivMiddleOrLowLevel;

    @Nullable
    @BindView(R.id.tiv_low_level)
    TextItemView mTivLowLevel;

    @Nullable
    @BindView(R.id.tv_safe_day)
    TextView mTvSafeDay;

    @Nullable
    @BindView(R.id.tv_unit)
    TextView mTvUnit;

    @Nullable
    @BindView(R.id.tiv_voltage_level)
    TextItemView mTivVoltageLevel;

    @Nullable
    @BindView(R.id.cb_meter)
    CheckBox mCbMeter; // 抄表真【若被勾选，则横坐标=31-抄表日期+chart数据的日期参数】

    @Nullable
    @BindView(R.id.rg_timer)
    RadioGroup rgTimer;

    @Nullable
    @BindView(R.id.radio_electricity_acc)
    RadioButton radioElectricityAcc;

    @Nullable
    @BindView(R.id.radio_electricity_demand)
    RadioButton radioElectricityDemand;

    @Nullable
    @BindView(R.id.radio_electricity_load)
    RadioButton radioElectricityLoad;

    @Nullable
    @BindView(R.id.radio_electricity_realtime)
    RadioButton radioElectricityRealtime;

    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView mRecyleView;

    @Nullable
    @BindView(R.id.progress_combine)
    ProgressBar progressBar;

    @Nullable
    @BindView(R.id.recycler_fragment)
    FrameLayout recyleFragment;

    @Nullable
    @BindView(R.id.tiv_properties_more)
    TextItemView tiv_properties_more;

    @Nullable
    @BindView(R.id.tv_inspection)
    AllAngleExpandableButton tv_inspection;

    @Nullable
    @BindView(R.id.tv_inspection_trouble)
    TextItemView tv_inspection_trouble;

    @Nullable
    @BindView(R.id.customers_info)
    TextItemView mCustomersInfo;

    @Nullable
    @BindView(R.id.tv_wire_test_date)
    TextView mTvWireTestDate;

    @Nullable
    @BindView(R.id.tv_inspection_record)
    TextItemView tv_inspection_record;

    @Nullable
    @BindView(R.id.tv_station_hisevent)
    TextItemView tv_station_hisevent;

    /**
     * Adapter for the horizontal demand cards. It is created in initView and refilled by
     * lazyLoadDemandChart.
     */
    private DemandAdapter demandAdapter;

    /**
     * Shared builder that each getStringText* call replaces. Callers use the returned builder
     * straight away, so keeping a reference across calls would show the latest text.
     */
    private SpannableStringBuilder sp;

    /**
     * Current and comparison series from the latest setChartData, never null after that call. The
     * mode-0 axis formatter and the marker read them to turn chart x positions back into days and
     * minutes.
     */
    private List<HisDataItem> hisDataItems;
    private List<HisDataItem> hisDataItems1;
    /**
     * Defaulted to an empty list in setChartData and compared there when chartInfos picks the
     * longest series.
     */
    private List<HisDataItem> hisDataItems2;

    /**
     * Phase series stored by showIaUaChartData before their null defaults are applied. The
     * marker's mode-3 branch hides a phase's row when its list is null.
     */
    private List<ObjHisDataItem> objIa;
    private List<ObjHisDataItem> objIb;
    private List<ObjHisDataItem> objIc;

    /**
     * Captured once in chartSetting, then reset with a new range, granularity and formatter every
     * time a chart is built.
     */
    private XAxis xAxis;

    /**
     * Entry lists and data sets are kept as fields so showLine can rebuild the chart from a subset
     * of series without recomputing points.
     */
    private ArrayList<Entry> entryListLine;
    private ArrayList<Entry> entryListLine1;
    private ArrayList<Entry> entryListLine2;

    private List<BarEntry> entryList;
    private List<BarEntry> entryList1;

    private LineDataSet lineDataSet;
    private LineDataSet lineDataSet1;
    private LineDataSet lineDataSet2;

    private BarDataSet barDataSet1;
    private BarDataSet barDataSet;
    /**
     * Points to the longest of the series lists. Its emptiness decides whether canTouch enables
     * touch and whether showLine reacts at all.
     */
    private List<HisDataItem> chartInfos;
    /**
     * Holds the RxBus station-change subscription so unSubscribe can end it in onDestroy.
     */
    private Subscription subscribeStation;

    @Nullable
    @BindView(R.id.tiv_station_maintain_log)
    TextItemView mTivStationMaintainLog;

    @Nullable
    @BindView(R.id.tv_count_untreaded_defect)
    TextView mTvCountUntreadedDefect;

    @Nullable
    @BindView(R.id.tv_count_unthread_report)
    TextView mTvCountUnthreadReport;

    @Nullable
    @BindView(R.id.linear_unthreaded_report)
    LinearLayout mLinearUnthreadedReport;

    @Nullable
    @BindView(R.id.linear_unthreaded_defect)
    LinearLayout mLinearUnthreadedDefect;

    @Nullable
    @BindView(R.id.btn_updata_node_data)
    Button btnUpdataNode;

    /**
     * Set inside createPresenter. It supplies the presenter and injects the IU power point view.
     */
    private StationBasicComponent mStationBasicComponent;

    @Nullable
    @BindView(R.id.iu_powerpoint)
    IUPowerPointView iuPowerPointView;

    @Nullable
    @BindView(R.id.tv_lastmonth_maxload_time)
    TextView mTvLastmonthMaxloadTime;

    @Nullable
    @BindView(R.id.tv_nowmonth_maxload_time)
    TextView mTvNowmonthMaxloadTime;

    @Nullable
    @BindView(R.id.tv_lastyear_maxload_time)
    TextView mTvLastyearMaxloadTime;

    @Nullable
    @BindView(R.id.tv_nowyear_maxload_time)
    TextView mTvNowyearMaxloadTime;

    @Nullable
    @BindView(R.id.rb_timer)
    RadioButton cbAve;

    @Nullable
    @BindView(R.id.rb_real_time)
    RadioButton cbMax;

    @Nullable
    @BindView(R.id.rb_real_time_volatage)
    RadioButton cbMaxVolatage;

    @Nullable
    @BindView(R.id.tv_detal_last_month)
    TextView mTvDetalLastMonth;

    @Nullable
    @BindView(R.id.tv_detal_now_month)
    TextView mTvDetalNowMonth;

    @Nullable
    @BindView(R.id.tv_detal_three)
    TextView mTvDetalThree;

    @Nullable
    @BindView(R.id.tv_breaker)
    TextView tvBreaker;

    public StationBasicComponent getStationBasicComponent() {
        return mStationBasicComponent;
    }

    /**
     * Logger shared by this class and every SimpleSubscriber it creates.
     */
    public static final Logger mLogger = Logger.getLogger(StationBasicFragment.class);

    /**
     * Whole-number format with grouping: 1234567 becomes "1,234,567", and the fraction is rounded
     * away. decimalFormatDouble keeps two places, so 0.5 becomes "0.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#,###");
    DecimalFormat decimalFormatDouble = new DecimalFormat("#,##0.00");
    /**
     * Chart mode: 0 shows ELECTRIC_QUANTITY bars by day, 1 shows LOAD lines, 2 shows DEMAND lines
     * for the selected breaker, and 3 shows the three phase lines. setChecked changes it, and the
     * formatter, marker and showLine branch on it.
     */
    private int chooseMode = 3;
    /**
     * Index into the container's breakList for the selected breaker. switchBreker keeps it within
     * 0 to size minus one and uses it to set the arrows' selected state.
     */
    private int switchBreakPosition = 0;
    /**
     * Holds the number given to setDefectNumber. Zero turns the defect-list click into a no-op.
     */
    private int defectPosition = 0;
    private StationElectricalTest electricalTest;
    private int mScrollY = 0;

    /**
     * Tracks the pager visibility hint so onCreateOptionsMenu only rebuilds the shared activity
     * menu while this page is the one showing.
     */
    private boolean isUserVisible = false;

    /**
     * Runs when the page becomes visible or hidden. On becoming visible it re-registers the
     * floating-button listener and invalidates the activity menu so onCreateOptionsMenu applies
     * this page's items. The null check covers a hint that arrives before the fragment is
     * attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isUserVisible = true;
            onclickTvInspection();
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        } else {
            isUserVisible = false;
        }
    }

    /**
     * Order matters here: the base call creates the presenter, which sets showToolBar and
     * mStationBasicComponent. Binding then fills the view fields that initView, floatActionBar and
     * loadData depend on.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Catches any failure in the base setup, such as one caused by createPresenter returning
        // null. It shows a toast and stops before binding, so none of the steps below run in that
        // case.
        try {
            super.onViewCreated(view, savedInstanceState);//important!
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.presenter_create_invalid), Toast.LENGTH_SHORT).show();
            return;
        }

        // Lets the activity options menu call onCreateOptionsMenu, which matters when the fragment
        // is hosted without its own toolbar.
        setHasOptionsMenu(true);

        ButterKnife.bind(this, view);
        // mStationBasicComponent is only assigned inside createPresenter, so this injection
        // depends on the base call above having succeeded.
        mStationBasicComponent.inject(iuPowerPointView);

        initView();
        floatActionBar();
        loadData(false);

        // With no run_animation extra the panels appear at once and the loading view is shown.
        // Otherwise they stay hidden until the shared-element enter transition finishes.
        if (!getActivity().getIntent().getBooleanExtra("run_animation", false)) {
            linear_layout_content.setVisibility(View.VISIBLE);
            linear_layout_safe.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            isFinished = true;
            showLoading(true);
        } else {
            // After a 500 ms enter transition, the content panel fades in over 300 ms while
            // sliding up from the translation dimension to 0, and the safe panel fades in over 200
            // ms.
            TimeInterpolator interpolator = new DecelerateInterpolator();
            EasyTransition.enter(getActivity(), 500, interpolator, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isFinished = true;
                    linear_layout_content.setVisibility(View.VISIBLE);
                    linear_layout_content.setAlpha(0);
                    linear_layout_content.setTranslationY(getResources().getDimension(R.dimen.translation));
                    linear_layout_content.animate().alpha(1).translationY(0).setDuration(300).setInterpolator(interpolator);
                    linear_layout_safe.setVisibility(View.VISIBLE);
                    linear_layout_safe.setAlpha(0);
                    linear_layout_safe.animate().alpha(1).setDuration(200).setInterpolator(interpolator);
                }
            });
        }
    }

    /**
     * 悬浮按钮
     */
    private void floatActionBar() {
        // Builds the expandable floating button. With showToolBar the first of three icons is the
        // main button that expands the other two. Otherwise it has a single non-main icon.
        List<ButtonData> buttonDatas = new ArrayList<>();
        int[] drawable;
        if (showToolBar) {
            drawable = new int[]{R.drawable.ic_add, R.drawable.ic_assessment_white_24dp, R.drawable.ic_play_circle_outline_white};
        } else {
            drawable = new int[]{R.drawable.ic_inspection_station_basic};
        }
        int[] colors = null;
        if (showToolBar) {
            colors = new int[]{R.color.trans_colorPrimary, R.color.tran_green_complete, R.color.tran_bg_orange};
        } else {
            colors = new int[]{R.color.trans_colorPrimary};
        }

        if (showToolBar) {
            tv_inspection.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < drawable.length; i++) {
            ButtonData buttonData = ButtonData.buildIconButton(getContext(), drawable[i], 12);
            // Only index 0 in toolbar mode is the main button. colors must have the same length as
            // drawable, since both are indexed by i.
            buttonData.setIsMainButton((showToolBar && i == 0));
            buttonData.setBackgroundColorId(getContext(), colors[i]);
            buttonDatas.add(buttonData);
        }
        tv_inspection.setButtonDatas(buttonDatas);
        // Registers the click and expand listener after the buttons exist. setUserVisibleHint
        // repeats this registration later.
        onclickTvInspection();
    }

    /**
     * Attaches the listener to the floating button. Button indices match the drawable order from
     * floatActionBar: index 1 opens the graph screen and index 2 the video screen, and both act
     * only in toolbar mode. Index 0 reacts only in station-activity mode.
     */
    private void onclickTvInspection() {
        if (tv_inspection != null) {
            tv_inspection.setButtonEventListener(new ButtonEventListener() {
                @Override
                public void onButtonClicked(int index) {
                    switch (index) {
                        case 0: //巡检
                            if (!showToolBar) {
                                Intent intent = new Intent(getActivity(), InspectionStationRecordDetailsActivity.class);
                                intent.putExtra("station_id", presenter.getStation().id);
                                startActivity(intent);
                            }
                            break;
                        case 1: //图表
                            if (showToolBar) {
                                StationGraphActivity.skipToStationGraphActivity(getContext(), presenter.getStationId(), presenter.getWorkSpace());
                            }
                            break;
                        case 2: //视频
                            if (showToolBar) {
                                StationVideoReadyActivity.skipToStationVideoReadyActivity(getContext(), presenter.getStationId(), presenter.getStation().name);
                            }

                            break;
                    }

                }

                // In station-activity mode the single button expands instead of acting as a click.
                // The expansion is used to open the inspection details at once, and the button is
                // then collapsed through reflection because its collapse method is private.
                // Reflection errors are only logged.
                @Override
                public void onExpand() {
                    if (!showToolBar) {
                        Intent intent = new Intent(getActivity(), InspectionStationRecordDetailsActivity.class);
                        intent.putExtra("station_id", presenter.getStation().id);
                        startActivity(intent);

                        Class<? extends AllAngleExpandableButton> aClass = tv_inspection.getClass();
                        try {
                            //通过反射的方式调用私有的collapse方法
                            Method collapse = aClass.getDeclaredMethod("collapse");
                            collapse.setAccessible(true);//设置为可访问
                            collapse.invoke(tv_inspection);//调用collapse方法
                        } catch (Exception e) {
                            mLogger.debug(e.getMessage());
                        }
                    }

                }

                @Override
                public void onCollapse() {
                }
            });
        }

    }

    /**
     * Decided in createPresenter: true when hosted in MainActivity and false in StationActivityV2.
     * It controls the app bar, floating buttons, menu items, the title source and what loadData
     * passes to the presenter.
     */
    boolean showToolBar = false;

    /**
     * In toolbar mode, listens on RxBus for station-change events delivered on the main thread. An
     * event that carries a station replaces the container's station, updates the presenter's id
     * and workspace, retitles the toolbar and reloads.
     */
    private void subscribeStation(boolean showToolBar) {
        if (showToolBar) {
            subscribeStation = RxBus.getDefault().toObservable(CustomerAppStationChange.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<CustomerAppStationChange>(mLogger) {
                        @Override
                        public void onNext(CustomerAppStationChange customerAppStationChange) {
                            if (customerAppStationChange.station != null) {
                                StationBasicContainer data = presenter.getData();
                                data.station = customerAppStationChange.station;
                                presenter.setStationid(data.station.id);
                                presenter.setWorkSpace(data.station.workspace);
                                mToolbarTitle.setText(data.station == null ? "" : data.station.name);
                                loadData(false);

                            }
                        }
                    });
        }
    }

    /**
     * Sets up the toolbar, its menu and the title button that opens the station picker. It then
     * prepares the legend state, the horizontal demand list and the chart. It needs showToolBar
     * from createPresenter and the bound views.
     */
    private void initView() {
        mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // The fragment's own app bar is shown only when hosted in MainActivity. In
        // StationActivityV2 the activity's menu is used instead, through onCreateOptionsMenu.
        app_bar.setVisibility(showToolBar ? View.VISIBLE : View.GONE);
        tool_bar.inflateMenu(R.menu.fragment_station_basic);
        onPrepareOptionsMenu(tool_bar.getMenu());
        mToolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), StationPickActivity2.class);
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
            }
        });
        // Mirrors onOptionsItemSelected for the fragment's own toolbar, so the same three actions
        // work whichever menu is in use.
        tool_bar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_edit: {
                        Intent intent = new Intent(getContext(), AddEditStationActivity.class);
                        intent.putExtra("station_id", presenter.getStationId());
                        startActivityForResult(intent, RequestCodes.REQUEST_CODE_UPDATA_STATION_BASIC_INFO);
                        return true;
                    }
                    case R.id.action_inspection: {
                        Intent intent = new Intent(getActivity(), InspectionStationRecordDetailsActivity.class);
                        intent.putExtra("station_id", presenter.getStation().id);
                        startActivity(intent);
                        return true;
                    }
                    case R.id.action_search: {
                        Intent intent = new Intent(getActivity(), StationPickActivity2.class);
                        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        // Marks both legend labels as selected, meaning both series are shown, before any chart
        // exists.
        resetDetal();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // A horizontal linear list with a grid decoration shows the demand cards side by side.
        // DemandAdapter sizes each card to half the content width.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        demandAdapter = new DemandAdapter();
        mRecyleView.setLayoutManager(linearLayoutManager);
        mRecyleView.addItemDecoration(new SimpleHorizontalGridLayoutItemDecoration(getContext()));
        mRecyleView.setAdapter(demandAdapter);
        chartSetting();
        // the mask swallows all touches on the map
        mMapMask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Each record shortcut reads the current station from the presenter and passes its name and
     * id, so it assumes data has loaded and getStation is not null.
     */
    @OnClick({R.id.tv_inspection_trouble})
    @Optional
    void clickTroubleRecord(View view) {
        Station station = presenter.getStation();
        Intent intent = new Intent(getActivity(), TroubleManagerActivity.class);
        intent.putExtra("station_name", station.name);
        intent.putExtra("station_id", station.id);
        startActivity(intent);
    }

    @OnClick({R.id.tv_inspection_elec_record})
    @Optional
    void clickElectRecord(View view) {
        presenter.getStation();
        Intent intent = new Intent(getActivity(), ElecTestRecordActivity.class);
        intent.putExtra("station", presenter.getStation());
        startActivity(intent);
    }

    @OnClick({R.id.tv_work_order_record})
    @Optional
    void clickWorkOrderRecord(View view) {
        Station station = presenter.getStation();
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        intent.putExtra("station_name", station.name);
        intent.putExtra("station_id", station.id);
        startActivity(intent);
    }

    @OnClick({R.id.tv_inspection_record})
    @Optional
    void clickTvInspectionRecord(View view) {
        Station station = presenter.getStation();
        Intent intent = new Intent(getActivity(), InspectionStationRecordListActivity.class);
        intent.putExtra("station_name", station.name);
        intent.putExtra("station_id", station.id);
        startActivity(intent);
    }

    /**
     * Opens the device info screen for the station, passing the station id and the activity title
     * as the device name, with properties shown.
     */
    @OnClick({R.id.tiv_properties_more})
    @Optional
    void clickPropertiesMore(View view) {
        Intent intent = new Intent(getActivity(), DeviceInfoActivity.class);
        intent.putExtra("dev_type", 1);
        intent.putExtra("dev_id", presenter.getStationId());
        intent.putExtra("dev_name", getActivity().getTitle());
        intent.putExtra("show_properties", true);
        startActivity(intent);
    }

    /**
     * electricalTest is created in setStationInfo and may be replaced in onActivityResult. The
     * details screen opens for any due text other than the placeholder compared here, and its
     * result returns under REQUEST_CODE_ELECTRICAL_DETAILS.
     */
    @OnClick({R.id.tv_wire_test_date})
    @Optional
    void testTime(View view) {
        if (!electricalTest.test_due_text.equals("未知")) {
            Intent intent = new Intent(getActivity(), ElectricalTestDetailsActivity.class);
            intent.putExtra("electricaltest_data", electricalTest);
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_ELECTRICAL_DETAILS);
        }
    }

    /**
     * Text for the LCE error view: the exception's localized message, whether or not the load was
     * a pull-to-refresh.
     */
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    /**
     * Called by the Mosby base during view setup. It finds the component from the host activity
     * type and sets showToolBar as a side effect. It returns null if there is no activity, if the
     * station activity has no component, or if any exception occurs.
     */
    @Override
    public StationBasicPresenter createPresenter() {
        try {
            if (getActivity() == null) {
                return null;
            }

            if (getActivity() instanceof StationActivityV2) {
                StationComponentV2 stationComponentV2 = ((StationActivityV2) getActivity()).stationComponent();

                if (stationComponentV2 == null) {
                    return null;
                }
                showToolBar = false;
                mStationBasicComponent = stationComponentV2.stationBasicComponent();
            } else if (getActivity() instanceof MainActivity) {
                showToolBar = true;
                // In MainActivity the basic component comes from the activity component with a
                // StationModuleV2 built from zeros, so the station is chosen later, for example
                // through the picker.
                mStationBasicComponent = ((MainActivity) getActivity()).getComponent().
                stationBasicComponent(new StationModuleV2(0, 0, 0, 0, 0));
            }
            return mStationBasicComponent.presenter();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * LCE callback with loaded data. Energy figures are filled first, then station info, whose
     * simulated radio click starts the chart load.
     */
    @Override
    public void setData(StationBasicContainer data) {
        setUseEnergy(data);
        setStationInfo(data);
    }


    /**
     * Shows the update-node button when the flag is true and hides it otherwise.
     */
    private void showUpdataNodeButton(boolean canUpdataNodeData) {
        if (canUpdataNodeData) {
            btnUpdataNode.setVisibility(View.VISIBLE);
        } else {
            btnUpdataNode.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the event history filtered to this station. The event type list is added only when the
     * container has one.
     */
    @OnClick({R.id.tv_station_hisevent})
    @Optional
    void toHiseventActivity(View view) {
        Intent intent = new Intent(getActivity(), EventHistoryActivity.class);
        intent.putExtra("can_check", false);
        intent.putExtra("filter_station", true);
        intent.putExtra("station", presenter.getStationId());
        intent.putExtra("workspace", presenter.getStation().workspace);
        intent.putExtra("station_name", presenter.getStation().name);
        if (presenter.getData().eventTypes != null) {
            intent.putExtra("event_type", presenter.getData().eventTypes);
        }
        startActivity(intent);
    }


    /**
     * Sends the update command through the presenter. A response's success flag selects the toast
     * text, and a stream error shows the error's message after the base logging.
     */
    @OnClick({R.id.btn_updata_node_data})
    @Optional
    void updataNodeData(View view) {
        presenter.updataNodeData().subscribe(new SimpleSubscriber<CommonResponse>(mLogger) {
            @Override
            public void onNext(CommonResponse response) {
                if (response.success) {
                    Toast.makeText(getContext(), "更新指令已成功发送", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "更新指令发送失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * An empty or null list shows the unbound message and clears the adapter. Otherwise the empty
     * text is hidden and the adapter gets the list. Both branches notify, so old cards are
     * removed.
     */
    private void lazyLoadDemandChart(List<Breaker> circuitList) {
        if (circuitList == null || circuitList.isEmpty()) {
            mTvEmpty.setText("测点未绑定");
            mTvEmpty.setVisibility(View.VISIBLE);
            demandAdapter.setData(new ArrayList<Breaker>());
            demandAdapter.notifyDataSetChanged();
        } else if (!circuitList.isEmpty() && circuitList != null) {
            mTvEmpty.setVisibility(View.GONE);
            demandAdapter.setData(circuitList);
            demandAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null customer shows an empty name. onShowCustomersInfo later passes this text back to the
     * presenter.
     */
    public void setCustomerInfo(Customer customerInfo) {
        String info = customerInfo == null ? "" : customerInfo.name;
        mCustomersInfo.setText(info);
    }

    /**
     * The refresh flag is not passed on. The presenter receives the host mode, the current chart
     * mode and whether the timer radio is checked.
     */
    public void loadData(boolean isPulltoRefresh) {
        presenter.start(showToolBar, chooseMode, cbAve.isChecked());
    }

    @OnClick({R.id.action_zoom_in})
    @Optional
    void zoomIn() {
        presenter.zoomIn();
    }


    @OnClick({R.id.action_zoom_out})
    @Optional
    void zoomOut() {
        presenter.zoomOut();
    }

    /**
     * Opens MainActivity on its map page, asking it to locate this station, then finishes the
     * current activity.
     */
    @OnClick({R.id.image_view})
    @Optional
    void location() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("FRAGMENT_TO_SHOW", "map");
        intent.putExtra("STATION_TO_LOCATE", presenter.getStation());
        intent.putExtra("page", 0);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Reads the unresolved count that setEventCount wrote. An empty or "0" count opens nothing.
     * The result returns under REQUEST_CODE_UPDATE_ALARM_UNREAD, so onActivityResult can refresh
     * the count.
     */
    @OnClick({R.id.linear_unthreaded_report})
    @Optional
    void toAlarmActivity() {
        if (mTvCountUnthreadReport.getText().toString().isEmpty() || mTvCountUnthreadReport.getText().toString().equals("0"))
            return;
        Intent intent = new Intent(getActivity(), AlarmActivity.class);
        intent.putExtra("station_name", getActivity().getTitle());
        intent.putExtra("statinId", presenter.getStationId());
        intent.putExtra("work_space", presenter.getWorkSpace());
        if (presenter.getData().listType != null) {
            intent.putIntegerArrayListExtra("event_type_list", presenter.getData().listType);
        }
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_UPDATE_ALARM_UNREAD);
    }

    /**
     * Without a loaded station it shows a one-button confirmation dialog and does nothing else.
     * Otherwise it opens the defect manager for the station id.
     */
    @OnClick({R.id.tiv_station_maintain_log})
    @Optional
    void openStationMaintainLog() {
        if (presenter.getStation() == null) {
            Rx.confirmationSingleDialog(getChildFragmentManager(), "数据异常", getString(R.string.confirm))
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean aBoolean) {

                        }
                    });
        } else {
            Intent intent = new Intent(getActivity(), DefectManagerActivity.class);
            intent.putExtra("station", presenter.getStation().id);
            startActivity(intent);
        }
    }

    @OnClick({R.id.customers_info})
    @Optional
    void onShowCustomersInfo() {
        presenter.showCustomersInfo(getContext(), mCustomersInfo.getText().toString());
    }

    /**
     * Handles results only when RESULT_OK. A picked station is passed to the container's
     * changeStation. An alarm result refreshes the unresolved count only when flagged. An edit
     * result reloads. An electrical-test result either applies the returned item or reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
                // A missing station extra shows an invalid-station toast instead of switching.
                Station station = data.getParcelableExtra("SELECTED_STATION");
                if (station == null) {
                    Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.getContainer().changeStation(station);
                }
            } else if (requestCode == RequestCodes.REQUEST_CODE_UPDATE_ALARM_UNREAD) {
                boolean isChange = data.getBooleanExtra("notify_unfree_count", false);
                if (isChange) {
                    presenter.getUnSovleEventSum();
                }
            } else if (requestCode == RequestCodes.REQUEST_CODE_UPDATA_STATION_BASIC_INFO) { //editable | modify
                loadData(true);
            } else if (RequestCodes.REQUEST_CODE_ELECTRICAL_DETAILS == requestCode) {
                boolean isChange = data.getBooleanExtra("has_changed", false);
                if (isChange) {
                    // When a changed item comes back it replaces electricalTest and recolours the
                    // date by its remind group. The text is only updated when computeItemDate is
                    // not null. If the change flag is set but no item returns, a full reload runs.
                    StationElectricalTest mItem = data.getParcelableExtra("_change_electricaltest_data");
                    if (mItem != null) {
                        String s = mItem.computeItemDate();
                        ElectricalTestRemindGroup.GroupType groupType = ElectricalTestRemindGroup.getGroupType(mItem);
                        int groupColor = ElectricalTestRemindGroup.getGroupColor(groupType, getContext());
                        if (s != null) {
                            electricalTest = mItem;
                            mTvWireTestDate.setText(getStringTextLarge(R.color.gray, electricalTest.test_due_text, 0));
                            mTvWireTestDate.setTextColor(groupColor);
                        }
                    } else {
                        loadData(true);
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setAddress(String address) {
        mTivStationAddress.setText(address);
    }

    /**
     * Delegates image loading to the presenter's image server, using the presenter's API url and
     * the station's image key.
     */
    public void setStationImageKey(String imageKey) {
        presenter.getQiNiuServer().loadImage(presenter.getApiUrl(), imageKey, mImageView);
    }

    /**
     * The capacity is rounded before grouping, so 1250.6 with 2 units shows "1,251 kVA(2台)".
     */
    public void setTransformer(double transformer_capacity, int transformer) {
        mTivMainRoom.setText(String.format(Locale.US, "%s kVA(%d台)", decimalFormat.format(Math.round(transformer_capacity)), transformer));
    }

    public void setPowerDistPanelNum10kv(int num) {
        mTivMiddleOrLowLevel.setText(String.valueOf(num) + "台");
    }

    public void setPowerDistPanelNum400v(int num) {
        mTivLowLevel.setText(String.valueOf(num) + "台");
    }

    /**
     * time is an integer in year-month-day digit form. The code splits it into calendar fields and
     * counts whole days from that date to now. Zero leaves the text unchanged, and a future date
     * shows 0 days.
     */
    public void setRunTime(long time) {
        if (time != 0) {

            Calendar calendar = Calendar.getInstance();
            long timeInMillisnow = calendar.getTimeInMillis();

            // Splits the digits: time / 10000 gives the year, the middle two digits minus one give
            // the zero-based month, and the last two give the day. For a value ending in 0315, the
            // month field is 2 and the day is 15.
            calendar.set((int) time / 10000, (int) (time / 100 - (time / 10000) * 100) - 1, (int) time - ((int) time / 100) * 100);
            long timeInMillispast = calendar.getTimeInMillis();

            long timeBetween = timeInMillisnow - timeInMillispast;
            // Whole days from the millisecond difference divided by 86,400,000. For example, 3.5
            // days of difference shows 3.
            int days = (int) (timeBetween / (1000 * 60 * 60 * 24));
            mTvSafeDay.setText(getStringTextLarge(R.color.white, String.format(Locale.CHINESE, "%d 天", days < 0 ? 0 : days), 1));
        }
    }

    @Override
    public ImageView getMapView() {
        return mMapView;
    }

    /**
     * Picks the two chartMap series for the current mode and passes them to the list overload.
     * Mode 0 chooses between meter-period and calendar-month keys from the meter box. Modes 1 and
     * 2 choose average or max keys from the timer radio. Mode 3 is not charted here.
     */
    public void setChartData(StationBasicContainer data) {
        switch (chooseMode) {
            case 0:
                if (mCbMeter.isChecked()) {
                    setChartData(data.chartMap.get(StationBasicContainer.ELECTRIC_QUANTITY_METER_NOW_MONTH),
                            data.chartMap.get(StationBasicContainer.ELECTRIC_QUANTITY_METER_LAST_MONTH));

                } else {
                    setChartData(data.chartMap.get(StationBasicContainer.ELECTRIC_QUANTITY_NOW_MONTH),
                            data.chartMap.get(StationBasicContainer.ELECTRIC_QUANTITY_LAST_MONTH));
                }
                break;
            case 1:
                if (cbAve.isChecked()) {
                    setChartData(data.chartMap.get(StationBasicContainer.LOAD_NOW_DAY_AVE),
                            data.chartMap.get(StationBasicContainer.LOAD_LAST_DAY_AVE));
                } else {
                    setChartData(data.chartMap.get(StationBasicContainer.LOAD_NOW_DAY_MAX),
                            data.chartMap.get(StationBasicContainer.LOAD_LAST_DAY_MAX));
                }
                break;
            case 2: {
                // Demand series are keyed per breaker by appending the breaker id to the key
                // prefix, so with no selected breaker both series are null and an empty chart is
                // drawn.
                if (presenter.getData().breaker == null) {
                    setChartData(null, null);
                } else {
                    if (cbAve.isChecked()) {
                        setChartData(data.chartMap.get(StationBasicContainer.DEMAND_NOW_DAY_AVE + presenter.getData().breaker.id),
                                data.chartMap.get(StationBasicContainer.DEMAND_LAST_DAY_AVE + presenter.getData().breaker.id));
                    } else {
                        setChartData(data.chartMap.get(StationBasicContainer.DEMAND_NOW_DAY_MAX + presenter.getData().breaker.id),
                                data.chartMap.get(StationBasicContainer.DEMAND_LAST_DAY_MAX + presenter.getData().breaker.id));
                    }
                }

            }
            break;
            default:
                break;
        }

    }

    /**
     * 给图表添加数据
     */
    private void setChartData(List<HisDataItem> hisDataItems,
                              List<HisDataItem> hisDataItems1) {
        // The marker reads these fields, so they are stored right after the empty-list defaults
        // below replace missing series.
        showCombineLoading(View.GONE);
        if (hisDataItems == null) {
            hisDataItems = new ArrayList<>();
        }
        if (hisDataItems1 == null) {
            hisDataItems1 = new ArrayList<>();
        }
        this.hisDataItems = hisDataItems;
        this.hisDataItems1 = hisDataItems1;
        if (hisDataItems2 == null) {
            hisDataItems2 = new ArrayList<>();
        }
        // chartInfos becomes the longest of the three lists. Its size goes to mSize, which the
        // marker needs to be positive, and its emptiness later decides whether touch is enabled.
        chartInfos = hisDataItems.size() > hisDataItems1.size() ? hisDataItems : hisDataItems1;
        chartInfos = chartInfos.size() > hisDataItems2.size() ? chartInfos : hisDataItems2;
        mSize = chartInfos.size();

        // Touch stays off while the chart is rebuilt and animated. canTouch turns it back on about
        // a second later if there is data.
        combinedChart.setTouchEnabled(false);
        combinedChart.clear();
        int sizeY = hisDataItems.size();
        int sizeT = hisDataItems1.size();


        int meterDate;
        // Mode 0 uses a fixed 0 to 31 day axis with one-unit steps. The other modes use minutes
        // since midnight with 15-minute steps.
        if (chooseMode == 0) {
            xAxis.resetAxisMaximum();
            xAxis.resetAxisMinimum();
            xAxis.setAxisMaximum(31);
            xAxis.setAxisMinimum(0);
            xAxis.setGranularity(1f);
            xAxis.setLabelCount(8, false);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // When both series are present, groupBars re-places group i at x from i to
                    // i+1, so adding 1 turns the position back into a 1-based day. Positions below
                    // 1 get no label.
                    if (StationBasicFragment.this.hisDataItems.size() > 0 && StationBasicFragment.this.hisDataItems1.size() > 0) {
                        value += 1;
                    }
                    if (value < 1) {
                        return "";
                    }
                    Calendar calendar = Calendar.getInstance();
                    int nowMonth = calendar.get(Calendar.MONTH) + 1;
                    calendar.add(Calendar.MONTH, -1);
                    int lastMonth = calendar.get(Calendar.MONTH) + 1;
                    int meterDay = presenter.getStation().meter_date;
                    // In meter mode the bars are shifted by 31 minus the meter day. With meter day
                    // 20, position 16 gives distance 5 and is labelled as day 05 of this month,
                    // while position 8 gives distance -3 and becomes day 28 of last month.
                    int distance = ((int) value) - (31 - meterDay);
                    if (!mCbMeter.isChecked()) {
                        return String.format(Locale.US, "%d-%02d", nowMonth, (int) value);
                    } else {
                        if (distance > 0) {
                            return String.format(Locale.US, "%d-%02d", nowMonth, distance);
                        } else {
                            return String.format(Locale.US, "%d-%02d", lastMonth, (31 + distance));
                        }
                    }

                }

                public int getDecimalDigits() {
                    return 0;
                }
            });
        } else {
            // The range runs from the earlier first point to the later last point of the two
            // series, so each list is expected in time order. If either list is empty, the range
            // set earlier stays in place.
            if (hisDataItems.size() > 0 && hisDataItems1.size() > 0) {
                // hms is an hour-minute-second number turned into minutes since midnight: 143015
                // becomes 14 * 60 + 30 = 870. Seconds are dropped.
                xAxis.setAxisMaxValue(Math.max((hisDataItems.get(sizeY - 1).hms / 10000) * 60 + (hisDataItems.get(sizeY - 1).hms / 100 % 100), (hisDataItems1.get(sizeT - 1).hms / 10000) * 60 + (hisDataItems1.get(sizeT - 1).hms / 100 % 100)));
                xAxis.setAxisMinValue(Math.min(((hisDataItems.get(0).hms / 10000) * 60 + (hisDataItems.get(0).hms / 100 % 100)), (hisDataItems1.get(0).hms / 10000) * 60 + (hisDataItems1.get(0).hms / 100 % 100)));
            }
            xAxis.setGranularity(15f);
            xAxis.setLabelCount(12, false);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (value >= 0) {
                        // A label appears only on quarter-hour minutes: 870 gives "14:30" because
                        // 870 % 60 = 30 and 30 % 15 = 0, while 875 gives an empty label.
                        if ((int) Math.floor(value % 60) % 15 == 0) {
                            return String.format(Locale.US, "%d:%02d", (int) Math.floor(value / 60), (int) Math.floor(value % 60));
                        } else {
                            return "";
                        }
                    }
                    return "";
                }

                public int getDecimalDigits() {
                    return 0;
                }
            });
        }

        if (chooseMode == 0) {
            entryList = new ArrayList<>();
            entryList1 = new ArrayList<>();
            meterDate = presenter.getStation().meter_date;
            int distance;
            if (mCbMeter.isChecked()) {
                // In meter mode every bar moves right by 31 minus the meter day. With meter day
                // 20, a value for day 5 is placed at x = 16, and the formatter reverses this
                // shift.
                distance = 31 - meterDate;
            } else {
                distance = 0;
            }
            for (int i = 0; i < hisDataItems.size(); i++) {
                HisDataItem hisDataItem = hisDataItems.get(i);
                // x is the day of month from ymd % 100 plus the shift. Values are rounded to whole
                // numbers before plotting.
                entryList.add(new BarEntry((hisDataItem.ymd % 100) + distance, Math.round(hisDataItems.get(i).getValue())));
            }
            for (int i = 0; i < hisDataItems1.size(); i++) {
                HisDataItem hisDataItem = hisDataItems1.get(i);
                entryList1.add(new BarEntry((hisDataItem.ymd % 100 + distance), Math.round(hisDataItems1.get(i).getValue())));
            }

            barDataSet = new BarDataSet(entryList, "");
            barDataSet1 = new BarDataSet(entryList1, "");
            barDataSet.setColor(Color.parseColor("#3f51b5"));
            barDataSet1.setColor(Color.parseColor("#FF999999"));
            barDataSet.setDrawValues(false);
            barDataSet1.setDrawValues(false);

            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            barDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
            List<IBarDataSet> dataSets = new ArrayList<>();

            // The comparison set is added before the current set, so when both are present it is
            // drawn first within each group. Empty sets are left out so an empty series draws no
            // bars.
            if (!entryList1.isEmpty()) {
                dataSets.add(barDataSet1);
            }
            if (!entryList.isEmpty()) {
                dataSets.add(barDataSet);
            }

            // true selects the narrower bar width used when two series share a group.
            setBarChartData(dataSets, true);
        } else {
            // Line charts place labels on the points themselves, unlike the centred labels set in
            // chartSetting.
            combinedChart.getXAxis().setCenterAxisLabels(false);
            entryListLine = new ArrayList<>();
            entryListLine1 = new ArrayList<>();
            int i;
            for (i = 0; i < hisDataItems.size(); i++) {
                HisDataItem hisDataItem = hisDataItems.get(i);
                entryListLine.add(new Entry((hisDataItem.hms / 10000) * 60 + (hisDataItem.hms / 100 % 100), hisDataItem.getValue()));
            }
            for (i = 0; i < hisDataItems1.size(); i++) {
                HisDataItem hisDataItem = hisDataItems1.get(i);
                entryListLine1.add(new Entry(((hisDataItem.hms / 10000) * 60 + (hisDataItem.hms / 100 % 100)), hisDataItem.getValue()));
            }
            lineDataSet = getLineDataSet(entryListLine, "#3f51b5");
            lineDataSet1 = getLineDataSet(entryListLine1, "#FF999999");


            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);

            ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();

            // Only non-empty series are added. If both are empty, notifyChartData leaves the chart
            // cleared with touch off.
            if (!entryListLine.isEmpty()) {
                iLineDataSets.add(lineDataSet);
            }
            if (!entryListLine1.isEmpty()) {
                iLineDataSets.add(lineDataSet1);
            }
            notifyChartData(iLineDataSets);
        }

        // Schedules the delayed touch and empty-message update after the chart is set.
        canTouch();

    }

    /**
     * Wraps the bar sets in a CombinedData, sets the bar width and groups the bars when there are
     * two sets. isMore picks width 0.4 for two series or 0.6 for one.
     */
    private void setBarChartData(List<IBarDataSet> dataSets, boolean isMore) {
        if (dataSets.isEmpty()) {
            combinedChart.setTouchEnabled(false);
        }

        BarData barData = new BarData(dataSets);
        barData.setDrawValues(false);

        CombinedData combinedData = new CombinedData();
        combinedData.setData(barData);

        ((CombinedChartRenderer) combinedChart.getRenderer()).setSubRenderers(new ArrayList<>());

        // Setting the sub-renderer list to empty just before setData makes the combined renderer
        // rebuild its renderers for the new data type, which matters when switching between bar
        // and line modes.
        combinedChart.setData(combinedData);
        float group;

        if (isMore) {
            group = (float) 0.4;
        } else {
            group = (float) 0.6;
        }
        combinedChart.getBarData().setBarWidth(group);
        // With two bars of 0.4, no bar space and a 0.2 group gap, each group is exactly 1.0 wide
        // starting at 0. This is the layout that the mode-0 formatter and the marker's +1 depend
        // on.
        if (dataSets.size() == 2) {
            combinedChart.getBarData().groupBars(0, 0.2f, 0);
        }

        invalidateChart();
    }

    /**
     * With no sets it only disables touch, leaving whatever the chart already holds. Otherwise it
     * installs the line data in a fresh CombinedData and redraws.
     */
    private void notifyChartData(List<ILineDataSet> iLineDataSets) {
        if (iLineDataSets.isEmpty()) {
            combinedChart.setTouchEnabled(false);
        } else {
            LineData lineData = new LineData(iLineDataSets);
            lineData.setDrawValues(false);
            CombinedData combinedData = new CombinedData();
            combinedData.setData(lineData);
            ((CombinedChartRenderer) combinedChart.getRenderer()).setSubRenderers(new ArrayList<>());
            combinedChart.setData(combinedData);
            invalidateChart();
        }
    }

    /**
     * Runs after each data swap: a 1.2 s vertical animation, a zoom call, then data and chart
     * notifications so axis ranges are recomputed before the redraw.
     */
    private void invalidateChart() {
        combinedChart.animateY(1200);
        combinedChart.zoom(0, 0, 0, 0);
        combinedChart.getData().notifyDataChanged();
        combinedChart.notifyDataSetChanged();
        combinedChart.invalidate();
    }

    /**
     * Waits one second on the main thread, then enables touch if chartInfos has points. For empty
     * data, only mode 0 shows the no-data text, and the other modes hide it.
     */
    private void canTouch() {
        Observable.just("").delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (chartInfos.isEmpty()) {
                            if (combinedChart != null){
                                combinedChart.setTouchEnabled(false);
                            }
                            if (chooseMode == 0) {
                                mChartError.setText("No chart data available");
                                mChartError.setVisibility(View.VISIBLE);
                            } else {
                                mChartError.setVisibility(View.GONE);
                            }
                        } else {
                            mChartError.setVisibility(View.GONE);
                            if (combinedChart != null){
                                combinedChart.setTouchEnabled(true);
                            }

                        }
                    }
                });
    }

    /**
     * Builds a 2-px line with no point circles, using the given hex colour for the line, circle
     * and fill, bound to the left axis.
     */
    private LineDataSet getLineDataSet(ArrayList<Entry> line, String color) {
        LineDataSet setLine = new LineDataSet(line, "");
        setLine.setLineWidth(2f);
        setLine.setDrawCircleHole(false);
        setLine.setDrawCircles(false);
        setLine.setCircleColor(Color.parseColor(color));
        setLine.setColor(Color.parseColor(color));
        setLine.setFillColor(Color.parseColor(color));
        setLine.setAxisDependency(YAxis.AxisDependency.LEFT);

        return setLine;
    }

    /**
     * Fills the eight energy and peak-value texts, rounded and grouped with the unit drawn
     * smaller. A null peak item shows 0. The peak times are filled only for items that exist, and
     * other time texts keep their previous value.
     */
    @Override
    public void setUseEnergy(StationBasicContainer data) {
        // With nowMonthACC of 12345.6 the text is "12,346 kWh". The 3 marks "kWh" as the small
        // coloured tail, and 2 does the same for "kW".
        mTvNowmonthElectricQuantity.setText(getStringText(R.color.dark, (decimalFormat.format(Math.round(data.nowMonthACC))) + " kWh", 3));
        mTvNowmonthMaxload.setText(getStringText(R.color.dark, (decimalFormat.format(Math.round(data.nowMonthANA == null ? 0 : data.nowMonthANA.getValue()))) + " kW", 2));
        mTvLastmonthElectricQuantity.setText(getStringText(R.color.gray, (decimalFormat.format(Math.round(data.lastMonthACC)) + " kWh"), 3));
        mTvLastmonthMaxload.setText(getStringText(R.color.gray, (decimalFormat.format(Math.round(data.lastMonthANA == null ? 0 : data.lastMonthANA.getValue())) + " kW"), 2));
        mTvNowyearElectricQuantity.setText(getStringText(R.color.dark, (decimalFormat.format(Math.round(data.nowYearACC)) + " kWh"), 3));
        mTvNowyearMaxload.setText(getStringText(R.color.dark, (decimalFormat.format(Math.round(data.nowYearANA == null ? 0 : data.nowYearANA.getValue())) + " kW"), 2));
        mTvLastyearElectricQuantity.setText(getStringText(R.color.gray, (decimalFormat.format(Math.round(data.lastYearACC)) + " kWh"), 3));
        mTvLastyearMaxload.setText(getStringText(R.color.gray, (decimalFormat.format(Math.round(data.lastYearANA == null ? 0 : data.lastYearANA.getValue())) + " kW"), 2));

        if (data != null) {
            if (data.nowMonthANA != null) {
                mTvNowmonthMaxloadTime.setText(getTimeString(data.nowMonthANA.operymd, data.nowMonthANA.operhms));
            }
            if (data.lastMonthANA != null) {
                mTvLastmonthMaxloadTime.setText(getTimeString(data.lastMonthANA.operymd, data.lastMonthANA.operhms));
            }
            if (data.nowYearANA != null) {
                mTvNowyearMaxloadTime.setText(getTimeString(data.nowYearANA.operymd, data.nowYearANA.operhms));
            }
            if (data.lastYearANA != null) {
                mTvLastyearMaxloadTime.setText(getTimeString(data.lastYearANA.operymd, data.lastYearANA.operhms));
            }
        }


    }

    /**
     * Splits packed digits into fields: ymd / 10000 is the year, (ymd / 100) minus the year times
     * 100 is the month, and ymd minus (ymd / 100) times 100 is the day. For example, hms 93005
     * prints as 09:30:05.
     */
    private String getTimeString(long ymd, long hms) {
        return String.format(Locale.US, "%04d.%02d.%02d %02d:%02d:%02d", ymd / 10000, ymd / 100 - ymd / 10000 * 100, ymd - ymd / 100 * 100, hms / 10000, hms / 100 - hms / 10000 * 100, hms - hms / 100 * 100);
    }

    /**
     * Colours the last num characters and sets them to 10 sp, leaving the rest in the view's own
     * style. num must not exceed the text length.
     */
    private SpannableStringBuilder getStringText(@ColorRes int mColor, String text, int num) {
        int color = ContextCompat.getColor(getContext(), mColor);
        sp = new SpannableStringBuilder(text);
        sp.setSpan(new ForegroundColorSpan(color), text.length() - num, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(10, true), text.length() - num, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Colours and sizes ranges measured from the end of the text by num, the meter day's digit
     * count. Rewording the format resource therefore changes which characters get the 18 sp size.
     */
    private SpannableStringBuilder getStringTextLargeMeter(@ColorRes int mColor, String text, int num) {
        int color = ContextCompat.getColor(getContext(), mColor);
        sp = new SpannableStringBuilder(text);
        sp.setSpan(new ForegroundColorSpan(color), text.length() - num + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(color), 0, text.length() - num - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(12, true), text.length() - num + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(12, true), 0, text.length() - num, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(18, true), 2, text.length() - num + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Sets the text before the last num characters to 20 sp and the tail to 10 sp in the given
     * colour. With num 0 the whole text is 20 sp and the tail spans are empty.
     */
    private SpannableStringBuilder getStringTextLarge(@ColorRes int mColor, String text, int num) {
        int color = ContextCompat.getColor(getContext(), mColor);
        sp = new SpannableStringBuilder(text);
        sp.setSpan(new ForegroundColorSpan(color), text.length() - num, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(20, true), 0, text.length() - num, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(10, true), text.length() - num, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }


    /**
     * toAlarmActivity later reads this text to decide whether opening the alarm list is allowed.
     */
    @Override
    public void setEventCount(Integer eventCount) {
        mTvCountUnthreadReport.setText(String.valueOf(eventCount));
    }

    @Override
    public void setArea(String areaName) {
        tivStationArea.setText(areaName);
    }

    @Override
    public void setCompanyName(String companyName) {
        tivStationCompany.setText(companyName);
    }

    @Override
    public void setTitleText(Station station) {
        mToolbarTitle.setText(station == null ? "" : station.name);
    }

    /**
     * Draws up to three phase lines on a minutes-since-midnight axis. The raw lists go into the
     * fields first, so null lists stay null for the marker, and only then are local empty defaults
     * applied for drawing.
     */
    public void showIaUaChartData(List<ObjHisDataItem> objIa, List<ObjHisDataItem> objIb, List<ObjHisDataItem> objIc) {
        this.objIa = objIa;
        this.objIb = objIb;
        this.objIc = objIc;
        showCombineLoading(View.GONE);
        if (objIa == null) {
            objIa = new ArrayList<>();
        }
        if (objIb == null) {
            objIb = new ArrayList<>();
        }
        if (objIc == null) {
            objIc = new ArrayList<>();
        }

        // The range comes from the first and last point of each non-empty list. If objIa is empty,
        // min starts and stays at 0, so the axis begins at midnight.
        int min = 0;
        int max = 0;

        if (objIa.size() > 0) {
            long hms = objIa.get(0).hms;
            min = getMinMax(hms);
            hms = objIa.get(objIa.size() - 1).hms;
            max = getMinMax(hms);
        }
        int m;

        if (objIb.size() > 0) {
            long hms = objIb.get(0).hms;
            m = getMinMax(hms);
            min = Math.min(min, m);

            hms = objIb.get(objIb.size() - 1).hms;
            m = getMinMax(hms);
            max = Math.max(max, m);
        }
        if (objIc.size() > 0) {
            long hms = objIc.get(0).hms;
            m = getMinMax(hms);
            min = Math.min(min, m);

            hms = objIc.get(objIc.size() - 1).hms;
            m = getMinMax(hms);
            max = Math.max(max, m);
        }

        // mSize gets the latest minute, not a count. The marker only needs it to be positive,
        // except for the special offset when it equals 1.
        mSize = max;

        combinedChart.setTouchEnabled(false);
        combinedChart.clear();
        // Unlike setChartData's line mode, the range is set even when some series are empty, using
        // whatever min and max were found.
        xAxis.setAxisMaxValue(max);
        xAxis.setAxisMinValue(min);

        xAxis.setGranularity(15f);
        xAxis.setLabelCount(12, false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 0) {
                    if ((int) Math.floor(value % 60) % 15 == 0) {
                        return String.format(Locale.US, "%d:%02d", (int) Math.floor(value / 60), (int) Math.floor(value % 60));
                    } else {
                        return "";
                    }
                }
                return "";
            }

            public int getDecimalDigits() {
                return 0;
            }
        });

        combinedChart.getXAxis().setCenterAxisLabels(false);
        entryListLine = new ArrayList<>();
        entryListLine1 = new ArrayList<>();
        entryListLine2 = new ArrayList<>();

        int i;
        for (i = 0; i < objIa.size(); i++) {
            HisDataItem hisDataItem = objIa.get(i);
            entryListLine.add(new Entry((hisDataItem.hms / 10000) * 60 + (hisDataItem.hms / 100 % 100), hisDataItem.getValue()));
        }
        for (i = 0; i < objIb.size(); i++) {
            HisDataItem hisDataItem = objIb.get(i);
            entryListLine1.add(new Entry((hisDataItem.hms / 10000) * 60 + (hisDataItem.hms / 100 % 100), hisDataItem.getValue()));
        }
        for (i = 0; i < objIc.size(); i++) {
            HisDataItem hisDataItem = objIc.get(i);
            entryListLine2.add(new Entry((hisDataItem.hms / 10000) * 60 + (hisDataItem.hms / 100 % 100), hisDataItem.getValue()));
        }
        lineDataSet = getLineDataSet(entryListLine, "#FF7ED321");
        lineDataSet1 = getLineDataSet(entryListLine1, "#2979ff");
        lineDataSet2 = getLineDataSet(entryListLine2, "#E77919");

        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);

        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();

        if (!entryListLine.isEmpty()) {
            iLineDataSets.add(lineDataSet);
        }
        if (!entryListLine1.isEmpty()) {
            iLineDataSets.add(lineDataSet1);
        }
        if (!entryListLine2.isEmpty()) {
            iLineDataSets.add(lineDataSet2);
        }
        notifyChartData(iLineDataSets);
        // Emptiness is judged on all three lists together. The delayed check mirrors canTouch but
        // does not read chartInfos, which this method never updates.
        final boolean isEmpty = (objIa.isEmpty() && objIb.isEmpty() && objIc.isEmpty());
        Observable.just("").delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (isEmpty) {
                            if (combinedChart != null) {
                                combinedChart.setTouchEnabled(false);
                            }
                            if (chooseMode == 0) {
                                mChartError.setText("No chart data available");
                                mChartError.setVisibility(View.VISIBLE);
                            } else {
                                mChartError.setVisibility(View.GONE);
                            }
                        } else {

                            mChartError.setVisibility(View.GONE);
                            if (combinedChart != null) {
                                combinedChart.setTouchEnabled(true);
                            }

                        }
                    }
                });
    }

    /**
     * Passes the breaker list and workspace straight to the injected IU power point view.
     */
    @Override
    public void initIaUaView(List<Breaker> breakList) {
        iuPowerPointView.loadData(breakList, presenter.getWorkSpace());
    }


    /**
     * Converts an hour-minute-second number to minutes since midnight: 83000 gives 8 * 60 + 30 =
     * 510. It matches the x values used for the phase entries.
     */
    private int getMinMax(long hms) {
        return (int) hms / 10000 * 60 + (int) (hms / 100 % 100);
    }

    /**
     * Starts at -1, so the marker shows nothing until a chart has been built. setChartData sets it
     * to a point count and showIaUaChartData to a minute value.
     */
    private int mSize = -1;

    public void setVoltageLevel(String voltageLevel) {
        mTivVoltageLevel.setText(voltageLevel);
    }

    /**
     * Reconfigures the controls for mode 0 to 3 and stores it in chooseMode. It does not load
     * data, so callers follow it with a cache check or a load. Unlisted values change only the
     * unit visibility.
     */
    public void setChecked(int checked) {

        // Mode 3 hides the unit label but keeps its space. The other modes show it.
        if (3 == checked) {
            mTvUnit.setVisibility(View.INVISIBLE);
        } else {
            mTvUnit.setVisibility(View.VISIBLE);
        }
        isSwitchMeter = true;
        switch (checked) {
            case 0:

                mCbMeter.setVisibility(View.VISIBLE);

                // Mode 0 shows the meter box unchecked, so the first chart for this mode uses
                // calendar-month series.
                mCbMeter.setChecked(false);

                cbAve.setText(R.string.station_details_chart_description_timer);
                cbMax.setText(R.string.station_details_chart_description_real_time);
                cbMaxVolatage.setVisibility(View.GONE);
                rgTimer.setVisibility(View.GONE);
                llSwitchBreaker.setVisibility(View.GONE);
                mTvUnit.setText(String.format(Locale.US, "单位：%s", "kWh"));
                mTvDetalLastMonth.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_station_base_chart_last_rectangle), null, null, null);
                mTvDetalNowMonth.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_station_base_chart_cyan_circle), null, null, null);
                radioElectricityAcc.setChecked(true);
                mTvDetalThree.setVisibility(View.GONE);
                chooseMode = 0;
                break;
            // Modes 1 and 2 force the timer radio on, so the average series keys are picked first.
            // Mode 2 also shows the breaker switcher.
            case 1:
                mCbMeter.setVisibility(View.GONE);
                cbAve.setText(R.string.station_details_chart_description_timer);
                cbMax.setText(R.string.station_details_chart_description_real_time);
                llSwitchBreaker.setVisibility(View.GONE);
                rgTimer.setVisibility(View.GONE);
                cbAve.setChecked(true);
                mTvUnit.setText(String.format(Locale.US, "单位：%s", "kW"));
                mTvDetalLastMonth.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_station_base_chart_last_circle), null, null, null);
                mTvDetalNowMonth.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_station_base_chart_cyan_circle), null, null, null);
                mTvDetalThree.setVisibility(View.GONE);
                radioElectricityLoad.setChecked(true);
                chooseMode = 1;
                break;
            case 2:
                mCbMeter.setVisibility(View.GONE);
                cbAve.setText(R.string.station_details_chart_description_timer);
                cbMax.setText(R.string.station_details_chart_description_real_time);
                cbMaxVolatage.setVisibility(View.GONE);
                llSwitchBreaker.setVisibility(View.VISIBLE);
                mTvDetalLastMonth.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_station_base_chart_last_circle), null, null, null);
                mTvDetalNowMonth.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_station_base_chart_cyan_circle), null, null, null);
                cbAve.setChecked(true);
                rgTimer.setVisibility(View.VISIBLE);
                mTvUnit.setText(String.format(Locale.US, "单位：%s", "kW"));
                radioElectricityDemand.setChecked(true);
                mTvDetalThree.setVisibility(View.GONE);
                chooseMode = 2;
                break;
            // Mode 3 relabels the radios and shows the third legend entry. The three labels come
            // from ia_ua_title by group: 0 to 2 for the first radio, 3 to 5 for the second and 6
            // to 8 for the voltage radio. The first group is used here because the timer radio was
            // just checked.
            case 3:
                mCbMeter.setVisibility(View.GONE);
                cbAve.setText(R.string.elec_line);
                cbMax.setText(R.string.elec_voltage);
                cbMaxVolatage.setVisibility(View.VISIBLE);
                llSwitchBreaker.setVisibility(View.VISIBLE);
                mTvDetalLastMonth.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_station_base_chart_green_circle), null, null, null);
                mTvDetalNowMonth.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_station_base_chart_cyan_circle), null, null, null);
                mTvDetalThree.setVisibility(View.VISIBLE);
                cbAve.setChecked(true);
                rgTimer.setVisibility(View.VISIBLE);
                mTvUnit.setText(String.format(Locale.US, "单位：%s", "kW"));
                radioElectricityRealtime.setChecked(true);
                chooseMode = 3;
                final String[] iauaArray = getResources().getStringArray(R.array.ia_ua_title);
                if (cbAve.isChecked()) {
                    mTvDetalLastMonth.setText(iauaArray[0]);
                    mTvDetalNowMonth.setText(iauaArray[1]);
                    mTvDetalThree.setText(iauaArray[2]);
                } else if (cbMax.isChecked()) {
                    mTvDetalLastMonth.setText(iauaArray[3]);
                    mTvDetalNowMonth.setText(iauaArray[4]);
                    mTvDetalThree.setText(iauaArray[5]);
                } else if (cbMaxVolatage.isChecked()) {
                    mTvDetalLastMonth.setText(iauaArray[6]);
                    mTvDetalNowMonth.setText(iauaArray[7]);
                    mTvDetalThree.setText(iauaArray[8]);
                }
                break;
        }

    }

    /**
     * Checking the box always loads meter-period data. Unchecking first asks the presenter for
     * cached calendar data and redraws from it, falling back to a load. The second argument passed
     * is the negation of the check state.
     */
    @OnCheckedChanged({R.id.cb_meter})
    public void onMeterCheckedChanged(AppCompatCheckBox radioButton) {
        boolean check = radioButton.isChecked();

        if (check) {
            presenter.loadData(chooseMode, check ? false : true);
        } else {
            isSwitchMeter = false;
            if (presenter.getPagerData(chooseMode, !check)) {
                setChartData(presenter.getData());
            } else {
                presenter.loadData(chooseMode, check ? false : true);
            }
        }

    }

    /**
     * Handles the four chart-mode radios: resets the legend, sets the legend labels, calls
     * setChecked, and for modes 2 and 3 prepares the breaker switcher. It then draws from the
     * presenter's cached series if getPagerData reports them present, or starts a load.
     */
    @OnClick({R.id.radio_electricity_acc, R.id.radio_electricity_realtime, R.id.radio_electricity_demand, R.id.radio_electricity_load})
    @Optional
    public void onClick(View view) {
        resetDetal();
        switch (view.getId()) {
            case R.id.radio_electricity_acc:
                mTvDetalLastMonth.setVisibility(View.VISIBLE);
                mTvDetalLastMonth.setText(getString(R.string.station_details_last_month));
                mTvDetalNowMonth.setVisibility(View.VISIBLE);
                mTvDetalNowMonth.setText(getString(R.string.station_details_now_month));
                setChecked(0);
                break;
            case R.id.radio_electricity_load:
                mTvDetalLastMonth.setVisibility(View.VISIBLE);
                mTvDetalLastMonth.setText(getString(R.string.station_details_yestoday));
                mTvDetalNowMonth.setVisibility(View.VISIBLE);
                mTvDetalNowMonth.setText(getString(R.string.station_details_now_day));
                setChecked(1);
                break;
            case R.id.radio_electricity_demand:
                mTvDetalLastMonth.setVisibility(View.VISIBLE);
                mTvDetalLastMonth.setText(getString(R.string.station_details_yestoday));
                mTvDetalNowMonth.setVisibility(View.VISIBLE);
                mTvDetalNowMonth.setText(getString(R.string.station_details_now_day));
                setChecked(2);
                // With no breakers it shows the no-line text and hides both arrows. A later
                // switchBreker call returns early on the empty list.
                if (presenter.getData().breakList == null || presenter.getData().breakList.size() == 0) {
                    tvBreaker.setText("暂无进线");
                    iv_breaker_last.setVisibility(View.GONE);
                    iv_breaker_next.setVisibility(View.GONE);
                } else {
                    if (presenter.getData().breaker == null) {
                        // If no breaker was chosen yet, the first one becomes the container's
                        // selection, which setChartData's demand keys and the marker label use.
                        presenter.getData().breaker = presenter.getData().breakList.get(0);
                        tvBreaker.setText(presenter.getData().breakList.get(0).pname);
                    } else {
                        tvBreaker.setText(presenter.getData().breaker.pname);
                    }
                    if (presenter.getData().breakList.size() == 1) {
                        iv_breaker_last.setVisibility(View.GONE);
                        iv_breaker_next.setVisibility(View.GONE);
                    } else {
                        // An arrow is marked selected when it points past an end. With three
                        // breakers at position 0 only the back arrow is selected, and at position
                        // 2 only the forward arrow is.
                        if (switchBreakPosition == 0) {
                            iv_breaker_last.setSelected(true);
                        } else {
                            iv_breaker_last.setSelected(false);
                        }
                        if (switchBreakPosition == presenter.getData().breakList.size() - 1) {
                            iv_breaker_next.setSelected(true);
                        } else {
                            iv_breaker_next.setSelected(false);
                        }
                    }
                }
                break;
            case R.id.radio_electricity_realtime:
                mTvDetalLastMonth.setVisibility(View.VISIBLE);
                mTvDetalNowMonth.setVisibility(View.VISIBLE);
                setChecked(3);
                if (presenter.getData().breakList == null || presenter.getData().breakList.size() == 0) {
                    tvBreaker.setText("暂无进线");
                    iv_breaker_last.setVisibility(View.GONE);
                    iv_breaker_next.setVisibility(View.GONE);
                } else {
                    if (presenter.getData().breaker == null) {
                        presenter.getData().breaker = presenter.getData().breakList.get(0);
                        tvBreaker.setText(presenter.getData().breakList.get(0).pname);
                    } else {
                        tvBreaker.setText(presenter.getData().breaker.pname);
                    }
                    if (presenter.getData().breakList.size() == 1) {
                        iv_breaker_last.setVisibility(View.GONE);
                        iv_breaker_next.setVisibility(View.GONE);
                    } else {
                        if (switchBreakPosition == 0) {
                            iv_breaker_last.setSelected(true);
                        } else {
                            iv_breaker_last.setSelected(false);
                        }
                        if (switchBreakPosition == presenter.getData().breakList.size() - 1) {
                            iv_breaker_next.setSelected(true);
                        } else {
                            iv_breaker_next.setSelected(false);
                        }
                    }
                }
                break;
        }
        if (presenter.getPagerData(chooseMode, cbAve.isChecked())) {
            setChartData(presenter.getData());
        } else {
            presenter.loadData(chooseMode, cbAve.isChecked());
        }
    }

    /**
     * For the three sub-mode radios: in mode 3 it relabels the legend from ia_ua_title, then
     * redraws from cache or reloads. A voltage-radio reload asks the presenter for phase data with
     * argument 2 instead of the usual load.
     */
    @OnClick({R.id.rb_real_time, R.id.rb_real_time_volatage, R.id.rb_timer})
    @Optional
    void switchTimerMode(View view) {

        if (chooseMode == 3) {
            final String[] iauaArray = getResources().getStringArray(R.array.ia_ua_title);
            if (cbAve.isChecked()) {
                mTvDetalLastMonth.setText(iauaArray[0]);
                mTvDetalNowMonth.setText(iauaArray[1]);
                mTvDetalThree.setText(iauaArray[2]);
            } else if (cbMax.isChecked()) {
                mTvDetalLastMonth.setText(iauaArray[3]);
                mTvDetalNowMonth.setText(iauaArray[4]);
                mTvDetalThree.setText(iauaArray[5]);
            } else if (cbMaxVolatage.isChecked()) {
                mTvDetalLastMonth.setText(iauaArray[6]);
                mTvDetalNowMonth.setText(iauaArray[7]);
                mTvDetalThree.setText(iauaArray[8]);
            }
        }

        if (presenter.getPagerData(chooseMode, cbAve.isChecked())) {
            setChartData(presenter.getData());
        } else {
            if (view.getId() == R.id.rb_real_time_volatage) {
                presenter.loadIaUaHisData(2);
            } else {
                presenter.loadData(chooseMode, cbAve.isChecked());
            }
        }
    }


    /**
     * Moves the selection back or forward with a toast at either end or when there is only one
     * breaker. It then stores the new breaker in the container and redraws from cache or reloads.
     * With three breakers at position 1, tapping forward moves to 2 and marks only the forward
     * arrow as selected.
     */
    @OnClick({R.id.iv_breaker_last, R.id.iv_breaker_next})
    @Optional
    void switchBreker(View view) {
        if (presenter.getData().breakList.isEmpty()) {
            return;
        }
        if (1 == presenter.getData().breakList.size()) {
            Toast.makeText(getContext(), getString(R.string.station_details_toast_only_one_breaker), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.iv_breaker_last:
                if (switchBreakPosition == 0) {
                    Toast.makeText(getContext(), "已经是第一条进线", Toast.LENGTH_SHORT).show();
                    return;
                }
                switchBreakPosition--;
                if (switchBreakPosition == 0) {
                    iv_breaker_last.setSelected(true);
                } else {
                    iv_breaker_last.setSelected(false);
                }
                if (switchBreakPosition == presenter.getData().breakList.size() - 1) {
                    iv_breaker_next.setSelected(true);
                } else {
                    iv_breaker_next.setSelected(false);
                }
                break;
            case R.id.iv_breaker_next:
                if (switchBreakPosition == presenter.getData().breakList.size() - 1) {
                    Toast.makeText(getContext(), "已经是最后一条进线", Toast.LENGTH_SHORT).show();
                    return;
                }
                switchBreakPosition++;
                if (switchBreakPosition == 0) {
                    iv_breaker_last.setSelected(true);
                } else {
                    iv_breaker_last.setSelected(false);
                }
                if (switchBreakPosition == presenter.getData().breakList.size() - 1) {
                    iv_breaker_next.setSelected(true);
                } else {
                    iv_breaker_next.setSelected(false);
                }
                break;
        }
        // The container's breaker decides the demand chart keys in setChartData, so it has to be
        // set before the cache check below.
        presenter.getData().breaker = presenter.getData().breakList.get(switchBreakPosition);
        tvBreaker.setText(presenter.getData().breakList.get(switchBreakPosition).pname);
        if (presenter.getPagerData(chooseMode, cbAve.isChecked())) {
            setChartData(presenter.getData());
        } else {
            presenter.loadData(chooseMode, cbAve.isChecked());
        }
    }

    /**
     * The activity menu is shared with other pages, so it is rebuilt only while this page is
     * visible. Edit follows the modify permission, search shows only in MainActivity, and
     * inspection shows only in the station activity.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (isUserVisible) {
            menu.clear();
            inflater.inflate(R.menu.fragment_station_basic, menu);
            menu.findItem(R.id.action_edit).setVisible(mHasModifyPermission);
            menu.findItem(R.id.action_search).setVisible(showToolBar);
            menu.findItem(R.id.action_inspection).setVisible(!showToolBar);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit: {
                Intent intent = new Intent(getContext(), AddEditStationActivity.class);
                intent.putExtra("station_id", presenter.getStationId());
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_UPDATA_STATION_BASIC_INFO);
                return true;
            }
            case R.id.action_inspection: {
                Intent intent1 = new Intent(getActivity(), InspectionStationRecordDetailsActivity.class);
                intent1.putExtra("station_id", presenter.getStation().id);
                startActivity(intent1);
                return true;
            }
            case R.id.action_search: {
                Intent intent = new Intent(getActivity(), StationPickActivity2.class);
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Shows one card per breaker with placeholder demand values that are replaced asynchronously.
     * It reads canEditDemand from the presenter's container, so it must only bind after data has
     * loaded.
     */
    class DemandAdapter extends RecyclerView.Adapter<DemandViewHolder> {
        private List<Breaker> data;
        public int measuredHeight = 0;

        @Override
        public DemandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each card is half the width of the LCE content view, so two cards fit side by side.
            // The content view must be laid out before the first bind.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(contentView.getWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            View inflate = View.inflate(getContext(), R.layout.static_basic_recyle_item, null);
            inflate.setLayoutParams(layoutParams);
            return new DemandViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(final DemandViewHolder holder, int position) {
            final Breaker item = data.get(position);
            holder.tvTitle.setText(item.pname);
            // Placeholders are set first so a recycled holder never shows another breaker's
            // numbers while its own request is pending.
            holder.tvNowMonthDemand.setText(String.valueOf("----"));
            holder.tvDateYmd.setText(String.valueOf("----"));
            holder.tvDateHms.setText(String.valueOf("----"));
            holder.tvNowMonthDeclare.setText(getStringText(R.color.dark, item.value + " kW", 2));
            // When the container allows editing, the declared value gets an edit icon and opens an
            // input dialog. A blank entry is saved as "0", and text that is not a positive integer
            // shows a format toast without saving.
            if (presenter.getData().canEditDemand) {
                holder.tvNowMonthDeclare.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_station_basic_edit), null);
                holder.tvNowMonthDeclare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Rx.inputDialog(getActivity().getSupportFragmentManager(),
                                "编辑当月申报MD", " ", "请输入整型值(不带有小数点，单位：KW)")
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleSubscriber<String>(mLogger) {
                                    @Override
                                    public void onNext(final String s) {
                                        String tempS = "0";
                                        if (!s.trim().equals("")) {
                                            if (!Utils.isPositiveInteger(s.trim())) {
                                                Toast.makeText(getContext(), "请输入正确的格式(正整数)", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            tempS = s;
                                        }

                                        presenter.updateDeclareValue(tempS.trim(), item.id).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                            @Override
                                            public void onNext(Boolean aBoolean) {
                                                if (aBoolean) {
                                                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                                    // On success the card shows the typed text followed
                                                    // by kW, without the small-unit span used at bind
                                                    // time.
                                                    holder.tvNowMonthDeclare.setText(String.format(Locale.US, "%skW", s.trim()));
                                                } else {
                                                    Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                            }
                                        });

                                    }
                                });
                    }
                });
            }

            // The tag records which breaker this holder shows. The async callback compares it with
            // item and drops results that arrive after the holder was reused.
            holder.itemView.setTag(item);
            presenter.getDemandByBreaker(item.id).subscribe(new SimpleSubscriber<List<HisDataItem>>(mLogger) {

                @Override
                public void onNext(List<HisDataItem> hisDataItems) {
                    if (holder.itemView.getTag() != item) {
                        return;
                    }
                    if (hisDataItems == null || hisDataItems.isEmpty()) {
                        return;
                    }

                    // Only the first returned item is used: its value to two decimals and its
                    // operation date and time. An empty or null result leaves the placeholders in
                    // place.
                    holder.tvNowMonthDemand.setText(getStringText(R.color.dark, decimalFormatDouble.format(hisDataItems.get(0).getValue()) + " kW", 2));
                    mLogger.debug("本月申报需量" + hisDataItems.get(0).getValue());
                    // Packed numbers are split into fields: ymd / 10000 is the year, the middle
                    // two digits the month and the last two the day. An operhms of 143005 prints
                    // as 14:30:05.
                    holder.tvDateYmd.setText(String.format(Locale.US, "%d.%02d.%02d", hisDataItems.get(0).operymd / 10000, hisDataItems.get(0).operymd / 100 - (hisDataItems.get(0).operymd / 10000) * 100, hisDataItems.get(0).operymd - (hisDataItems.get(0).operymd / 100) * 100));
                    holder.tvDateHms.setText(String.format(Locale.US, "%d:%02d:%02d", hisDataItems.get(0).operhms / 10000, hisDataItems.get(0).operhms / 100 - (hisDataItems.get(0).operhms / 10000) * 100, hisDataItems.get(0).operhms - (hisDataItems.get(0).operhms / 100) * 100));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items, so the adapter is safe to attach before
            // lazyLoadDemandChart gives it data.
            return data == null ? 0 : data.size();
        }

        public void setData(List<Breaker> data) {
            this.data = data;
        }
    }

    /**
     * Caches the card's text views so binding does not search the layout each time.
     */
    class DemandViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout linearLayout;
        private final TextView tvTitle;
        private final TextView tvNowMonthDemand;
        private final TextView tvDateYmd;
        private final TextView tvDateHms;
        private final TextView tvNowMonthDeclare;

        public DemandViewHolder(View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linear_layout);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvNowMonthDemand = (TextView) itemView.findViewById(R.id.tv_now_month_demand);
            tvDateYmd = (TextView) itemView.findViewById(R.id.tv_date_ymd);
            tvDateHms = (TextView) itemView.findViewById(R.id.tv_date_hms);
            tvNowMonthDeclare = (TextView) itemView.findViewById(R.id.tv_now_month_declare);
        }
    }


    /**
     * Chart marker: on each highlight it matches the touched x back to the stored series for the
     * current mode and fills a two-row layout for modes 0 to 2 or a three-phase layout for mode 3.
     * A row is hidden when no point matches.
     */
    class MyMakerAdapter extends MarkerView {

        private final TextView tvdate1;
        private final TextView tvdate2;
        private final TextView tvdate3;
        private final TextView tvmark1;
        private final TextView tvmark2;
        private final TextView tvmark3;
        /**
         * x and y are the highlighted entry's position truncated to int. realX is x converted to a
         * day of month in mode 0. getXOffset reads x to keep the marker on screen.
         */
        private int x;
        private int y;
        private int realX;

        RelativeLayout rl;
        RelativeLayout rlReal;

        TextView tvMarkerElecToday;
        TextView tvMarkerLoadToday;

        private final TextView tvMarkerThree;

        private TextView tvUaTitle;
        private TextView tvUa;
        private TextView tvUbTitle;
        private TextView tvUb;
        private TextView tvUcTitle;
        private TextView tvUc;

        private int maxSize;
        private TextView tvContent;
        private List<Integer> vs;

        public MyMakerAdapter(Context context, int layoutResource) {
            super(context, layoutResource);

            tvdate1 = (TextView) findViewById(R.id.tv_date_1);
            tvdate2 = (TextView) findViewById(R.id.tv_date_2);
            tvdate3 = (TextView) findViewById(R.id.tv_date_3);

            tvmark1 = (TextView) findViewById(R.id.iv_marker_color_today);
            tvmark2 = (TextView) findViewById(R.id.iv_marker_color_today1);

            tvMarkerElecToday = (TextView) findViewById(R.id.tv_marker_elec_today);
            tvMarkerLoadToday = (TextView) findViewById(R.id.tv_marker_load_today);

            tvMarkerThree = (TextView) findViewById(R.id.tv_marker_deman_three);

            tvmark3 = (TextView) findViewById(R.id.iv_marker_color_today2);

            rl = (RelativeLayout) findViewById(R.id.rl);
            rlReal = (RelativeLayout) findViewById(R.id.rl_real);

            tvUaTitle = (TextView) findViewById(R.id.iv_ua_title);
            tvUa = (TextView) findViewById(R.id.iv_ua);

            tvUbTitle = (TextView) findViewById(R.id.iv_user_title);
            tvUb = (TextView) findViewById(R.id.iv_user);

            tvUcTitle = (TextView) findViewById(R.id.iv_uc_title);
            tvUc = (TextView) findViewById(R.id.iv_uc);

        }

        /**
         * Each setTvdateNState toggles the date, label and value views of one marker row together.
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

        public void setTvdate3State(int isVisible) {
            tvdate3.setVisibility(isVisible);
            tvmark3.setVisibility(isVisible);
            tvMarkerThree.setVisibility(isVisible);
        }

        /**
         * Returns without refreshing for a null entry or highlight, or when mSize is not positive,
         * which includes before any chart was drawn.
         */
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            if (e == null) {
                return;
            }
            if (highlight == null) {
                return;
            }
            if (mSize <= 0) {
                return;
            }

            // Both branches read the same x and y. A CandleEntry is only cast before reading its
            // values.
            if (e instanceof CandleEntry && e != null) {
                CandleEntry ce = (CandleEntry) e;
                y = (int) ce.getY();
                x = (int) ce.getX();
            } else {
                y = (int) e.getY();
                x = (int) e.getX();
            }

            // The prefix reflects the timer radio: one text when it is checked and another
            // otherwise. It is used for rows in modes 1 and 2.
            String text;
            if (cbAve.isChecked()) {
                text = "定时值：";
            } else {
                text = "实时最大值：";
            }

            switch (chooseMode) {
                case 0:
                    rl.setVisibility(View.VISIBLE);
                    rlReal.setVisibility(View.GONE);
                    tvmark1.setText("累计电量：");
                    tvmark2.setText("累计电量：");
                    setTvdate3State(View.GONE);
                    if (hisDataItems.size() > 0 && hisDataItems1.size() > 0) {
                        x += 1;
                    }
                    realX = x;
                    // Meter mode reverses the bar shift. With meter day 20 and x = 8, distance is
                    // 8 minus 11 = -3, so realX = 28 and the rows look for items whose ymd ends in
                    // 28.
                    if (mCbMeter.isChecked()) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.MONTH, -1);
                        int meterDay = presenter.getStation().meter_date;
                        int distance = x - (31 - meterDay);
                        if (distance > 0) {
                            realX = distance;
                        } else {
                            realX = (31 + distance);
                        }
                    }
                    setTvdate1State(View.GONE);
                    // Each row shows the first item whose day of month equals realX. If nothing
                    // matches, the row stays hidden.
                    for (int i = 0; i < hisDataItems.size(); i++) {
                        if (hisDataItems.get(i).ymd % 100 == realX) {
                            setTvdate1State(View.VISIBLE);
                            tvMarkerElecToday.setText(decimalFormat.format(hisDataItems.get(i).getValue()));
                            tvdate1.setText(String.format(Locale.US, "%d月%02d日", hisDataItems.get(i).ymd / 100 - (hisDataItems.get(i).ymd / 10000) * 100, hisDataItems.get(i).ymd - (hisDataItems.get(i).ymd / 100) * 100));
                            break;
                        }
                    }
                    setTvdate2State(View.GONE);
                    for (int i = 0; i < hisDataItems1.size(); i++) {
                        if (hisDataItems1.get(i).ymd % 100 == realX) {
                            setTvdate2State(View.VISIBLE);
                            tvMarkerLoadToday.setText(decimalFormat.format(hisDataItems1.get(i).getValue()));
                            tvdate2.setText(String.format(Locale.US, "%d月%02d日", hisDataItems1.get(i).ymd / 100 - (hisDataItems1.get(i).ymd / 10000) * 100, hisDataItems1.get(i).ymd - (hisDataItems1.get(i).ymd / 100) * 100));
                            break;
                        }
                    }
                    break;
                case 1:
                    rl.setVisibility(View.VISIBLE);
                    rlReal.setVisibility(View.GONE);
                    setTvdate3State(View.GONE);
                    tvmark1.setText(text);
                    tvmark2.setText(text);
                    setTvdate1State(View.GONE);
                    // Modes 1 and 2 match by minutes since midnight. An item with hms 143000
                    // matches x = 870, and its row shows month, day, hour and minute.
                    for (int i = 0; i < hisDataItems.size(); i++) {
                        long hms = hisDataItems.get(i).hms / 10000;
                        if (hms * 60 + ((hisDataItems.get(i).hms / 100) % 100) == x) {
                            setTvdate1State(View.VISIBLE);
                            tvMarkerElecToday.setText(decimalFormat.format(hisDataItems.get(i).getValue()));
                            tvdate1.setText(String.format(Locale.US, "%d月%02d日%02d:%02d", hisDataItems.get(i).ymd / 100 - (hisDataItems.get(i).ymd / 10000) * 100, hisDataItems.get(i).ymd - (hisDataItems.get(i).ymd / 100) * 100, hisDataItems.get(i).hms / 10000, hisDataItems.get(i).hms / 100 - (hisDataItems.get(i).hms / 10000) * 100));
                            break;
                        }
                    }
                    setTvdate2State(View.GONE);
                    for (int i = 0; i < hisDataItems1.size(); i++) {
                        long hms = hisDataItems1.get(i).hms / 10000;
                        if (hms * 60 + ((hisDataItems1.get(i).hms / 100) % 100) == x) {
                            setTvdate2State(View.VISIBLE);
                            tvMarkerLoadToday.setText(decimalFormat.format(hisDataItems1.get(i).getValue()));
                            tvdate2.setText(String.format(Locale.US, "%d月%02d日%02d:%02d", hisDataItems1.get(i).ymd / 100 - (hisDataItems1.get(i).ymd / 10000) * 100, hisDataItems1.get(i).ymd - (hisDataItems1.get(i).ymd / 100) * 100, hisDataItems1.get(i).hms / 10000, hisDataItems1.get(i).hms / 100 - (hisDataItems1.get(i).hms / 10000) * 100));
                            break;
                        }
                    }
                    break;
                case 2:
                    rl.setVisibility(View.VISIBLE);
                    rlReal.setVisibility(View.GONE);
                    tvmark1.setText(text);
                    tvmark2.setText(text);
                    setTvdate1State(View.GONE);
                    // In demand mode both row labels are replaced by the selected breaker's name,
                    // overriding the text prefix set just above.
                    tvmark1.setText(tvBreaker.getText().toString() + ":");
                    for (int i = 0; i < hisDataItems.size(); i++) {
                        long hms = hisDataItems.get(i).hms / 10000;
                        if (hms * 60 + ((hisDataItems.get(i).hms / 100) % 100) == x) {
                            setTvdate1State(View.VISIBLE);
                            tvMarkerElecToday.setText(decimalFormat.format(hisDataItems.get(i).getValue()));
                            tvdate1.setText(String.format(Locale.US, "%d月%02d日%02d:%02d", hisDataItems.get(i).ymd / 100 - (hisDataItems.get(i).ymd / 10000) * 100, hisDataItems.get(i).ymd - (hisDataItems.get(i).ymd / 100) * 100, hisDataItems.get(i).hms / 10000, hisDataItems.get(i).hms / 100 - (hisDataItems.get(i).hms / 10000) * 100));
                            break;
                        }
                    }
                    setTvdate2State(View.GONE);
                    tvmark2.setText(tvBreaker.getText().toString() + ":");
                    for (int i = 0; i < hisDataItems1.size(); i++) {
                        long hms = hisDataItems1.get(i).hms / 10000;
                        if (hms * 60 + ((hisDataItems1.get(i).hms / 100) % 100) == x) {
                            setTvdate2State(View.VISIBLE);
                            tvMarkerLoadToday.setText(decimalFormat.format(hisDataItems1.get(i).getValue()));
                            tvdate2.setText(String.format(Locale.US, "%d月%02d日%02d:%02d", hisDataItems1.get(i).ymd / 100 - (hisDataItems1.get(i).ymd / 10000) * 100, hisDataItems1.get(i).ymd - (hisDataItems1.get(i).ymd / 100) * 100, hisDataItems1.get(i).hms / 10000, hisDataItems1.get(i).hms / 100 - (hisDataItems1.get(i).hms / 10000) * 100));
                            break;
                        }
                    }
                    break;
                // Mode 3 switches to the phase layout. Titles come from ia_ua_title by the same
                // radio groups that setChecked uses, and the units come from getUnit.
                case 3:
                    rl.setVisibility(View.GONE);
                    rlReal.setVisibility(View.VISIBLE);

                    String[] titleArray = getResources().getStringArray(R.array.ia_ua_title);
                    String[] unitArray = getResources().getStringArray(R.array.unit_elec);
                    String titleIa = "";
                    String titleIb = "";
                    String titleIc = "";
                    if (cbAve.isChecked()) {
                        titleIa = titleArray[0];
                        titleIb = titleArray[1];
                        titleIc = titleArray[2];
                    } else if (cbMax.isChecked()) {
                        titleIa = titleArray[3];
                        titleIb = titleArray[4];
                        titleIc = titleArray[5];
                    } else if (cbMaxVolatage.isChecked()) {
                        titleIa = titleArray[6];
                        titleIb = titleArray[7];
                        titleIc = titleArray[8];
                    }

                    // A null phase list hides that phase's value view. A non-null list with no
                    // point at x keeps the view visible with its previous text.
                    if (objIa != null) {
                        tvUa.setVisibility(View.VISIBLE);
                        for (int i = 0; i < objIa.size(); i++) {
                            final ObjHisDataItem objHisDataItem = objIa.get(i);
                            if (((objHisDataItem.hms / 10000) * 60 + ((objHisDataItem.hms / 100) % 100)) == x) {

                                setTvdate1State(View.VISIBLE);
                                String unit = getUnit(unitArray, objHisDataItem);
                                tvUa.setText(titleIa + ":  " + decimalFormat.format(objHisDataItem.getValue()) + "  " + unit);
                                tvUaTitle.setText(String.format(Locale.US, "%d月%02d日%02d:%02d", objHisDataItem.ymd / 100 - (objHisDataItem.ymd / 10000) * 100, objHisDataItem.ymd - (objHisDataItem.ymd / 100) * 100, objHisDataItem.hms / 10000, objHisDataItem.hms / 100 - (objHisDataItem.hms / 10000) * 100));
                                break;
                            }
                        }
                    } else {
                        tvUa.setVisibility(View.GONE);
                        tvUaTitle.setVisibility(View.GONE);
                    }
                    if (objIb != null) {
                        tvUb.setVisibility(View.VISIBLE);
                        for (int i = 0; i < objIb.size(); i++) {
                            final ObjHisDataItem objHisDataItem = objIb.get(i);
                            if (((objHisDataItem.hms / 10000) * 60 + ((objHisDataItem.hms / 100) % 100)) == x) {
                                setTvdate1State(View.VISIBLE);
                                String unit = getUnit(unitArray, objHisDataItem);
                                tvUb.setText(titleIb + ":  " + decimalFormat.format(objHisDataItem.getValue()) + "  " + unit);
                                tvUbTitle.setText(String.format(Locale.US, "%d月%02d日%02d:%02d", objHisDataItem.ymd / 100 - (objHisDataItem.ymd / 10000) * 100, objHisDataItem.ymd - (objHisDataItem.ymd / 100) * 100, objHisDataItem.hms / 10000, objHisDataItem.hms / 100 - (objHisDataItem.hms / 10000) * 100));
                                break;
                            }
                        }
                    } else {
                        tvUb.setVisibility(View.GONE);
                        tvUbTitle.setVisibility(View.GONE);
                    }
                    if (objIc != null) {
                        tvUc.setVisibility(View.VISIBLE);
                        for (int i = 0; i < objIc.size(); i++) {
                            final ObjHisDataItem objHisDataItem = objIc.get(i);
                            if (((objHisDataItem.hms / 10000) * 60 + ((objHisDataItem.hms / 100) % 100)) == x) {
                                setTvdate1State(View.VISIBLE);
                                String unit = getUnit(unitArray, objHisDataItem);
                                tvUc.setText(titleIc + ":  " + decimalFormat.format(objHisDataItem.getValue()) + "  " + unit);
                                tvUcTitle.setText(String.format(Locale.US, "%d月%02d日%02d:%02d", objHisDataItem.ymd / 100 - (objHisDataItem.ymd / 10000) * 100, objHisDataItem.ymd - (objHisDataItem.ymd / 100) * 100, objHisDataItem.hms / 10000, objHisDataItem.hms / 100 - (objHisDataItem.hms / 10000) * 100));
                                break;
                            }
                        }
                    } else {
                        tvUc.setVisibility(View.GONE);
                    }
                    break;
            }
            // The base refresh has to run last so the marker lays out with the new text.
            super.refreshContent(e, highlight);
        }

        /**
         * Picks a default unit from unit_elec by the timer radio, index 1 when it is checked and 0
         * otherwise. A PointInfo for the item's id with a non-null unit overrides that default.
         */
        private String getUnit(String[] unitArray, ObjHisDataItem objHisDataItem) {
            String unit;
            if (cbAve.isChecked()) {
                unit = unitArray[1];
            } else {
                unit = unitArray[0];
            }
            PointInfo pointInfo = presenter.getmStationBasicContainer().pointIdMap.get(objHisDataItem.id);
            if (pointInfo !=null && pointInfo.unit != null){
                unit=pointInfo.unit;
            }
            return unit;
        }

        /**
         * MPAndroidChart places the marker by this offset from the highlighted point, and xpos and
         * ypos are not used.
         */
        @Override
        public MPPointF getOffset() {
            return MPPointF.getInstance(getXOffset(0), getYOffset(0));
        }

        /**
         * A single-point chart shifts left by an eighth of the marker width. Otherwise the marker
         * sits to the right of points in the left half of the axis and to the left in the right
         * half. With axis max 870, x = 300 goes right by 10% of the width and x = 600 goes left by
         * 110%.
         */
        public int getXOffset(float xpos) {
            if (mSize == 1) {
                return -getWidth() / 8;
            }
            int value;
            if (x + 1 < xAxis.getAxisMaximum() / 2) {
                value = (int) (getWidth() * 0.1);
            } else {
                value = (int) (-getWidth() * 1.1);
            }
            return value;
        }

        /**
         * Lifts the marker by its full height so its bottom edge sits at the point.
         */
        public int getYOffset(float ypos) {
            return -getHeight();
        }
    }

    /**
     * Shows the meter date row only for a meter day from 1 to 31, inclusive. The digit count of
     * the day tells getStringTextLargeMeter where the styled ranges fall.
     */
    private void setMeterDateItem(Station station) {
        if (station.meter_date > 0 && station.meter_date <= 31) {
            mLinearMeterDate.setVisibility(View.VISIBLE);
            mTvMeterDate.setText(getStringTextLargeMeter(R.color.white,
                    String.format(Locale.CHINESE, getString(R.string.station_details_meter_date_value),
                            station.meter_date), String.valueOf(station.meter_date).length()));
        } else {
            mLinearMeterDate.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter passes a View visibility constant for the small chart progress bar.
     */
    @Override
    public void showCombineLoading(int visible) {
        progressBar.setVisibility(visible);
    }

    /**
     * The number is kept in defectPosition, where zero blocks the defect list, and shown as the
     * unresolved count.
     */
    @Override
    public void setDefectNumber(int i) {
        defectPosition = i;
        mTvCountUntreadedDefect.setText(String.valueOf(i));
    }

    /**
     * Picks the starting chart mode by simulating a radio click: the phase mode when phase display
     * is enabled and breakers exist, otherwise the energy mode. It then fills the electrical-test
     * date, station facts and demand cards, and updates the edit permission in whichever menu is
     * in use.
     */
    @Override
    public void setStationInfo(StationBasicContainer data) {
        if (AppAdapterUtils.isShowIaUa() && data.breakList.size() > 0) {
            radioElectricityRealtime.setVisibility(View.VISIBLE);
            radioElectricityRealtime.performClick();
        } else {
            radioElectricityRealtime.setVisibility(View.GONE);
            radioElectricityAcc.performClick();
        }

        // electricalTest is rebuilt from the station on every load, replacing any item applied in
        // onActivityResult.
        electricalTest = new StationElectricalTest(data.station);
        String s = electricalTest.computeItemDate();
        ElectricalTestRemindGroup.GroupType groupType = ElectricalTestRemindGroup.getGroupType(electricalTest);
        int groupColor = ElectricalTestRemindGroup.getGroupColor(groupType, getContext());

        // The due text is shown large in the colour of its remind group, and only when a date can
        // be computed.
        if (s != null) {
            mTvWireTestDate.setText(getStringTextLarge(R.color.gray, electricalTest.computeItemDate(), 0));
            mTvWireTestDate.setTextColor(groupColor);
        }

        // The station activity shows the station name as its title. In MainActivity the toolbar
        // title button shows it through setTitleText.
        if (!showToolBar) {
            getActivity().setTitle(data.station.name);
        }

        setAddress(data.station.addr);
        setStationImageKey(data.station.imgurl);
        setTransformer(data.station.transformer_capacity, data.station.transformer_num);
        setPowerDistPanelNum10kv(data.station.power_dist_panel_num_10kv);
        setPowerDistPanelNum400v(data.station.power_dist_panel_num_400v);
        setRunTime(data.station.safe_run_time);
        setCustomerInfo(data.customer);
        setVoltageLevel(data.voltageLevel);
        lazyLoadDemandChart(data.breakList);
        mHasModifyPermission = data.canModifyStation;
        setMeterDateItem(data.station);
        // The fragment's own toolbar menu is updated directly. The activity menu is invalidated so
        // onCreateOptionsMenu can reapply mHasModifyPermission.
        if (showToolBar) {
            tool_bar.getMenu().findItem(R.id.action_edit).setVisible(mHasModifyPermission);
        } else {
            getActivity().invalidateOptionsMenu();
        }

    }

    /**
     * A null node clears the time. A node with a last time below 1 keeps the previous text.
     * Otherwise lasttime is read as seconds since the epoch and shown as a date-time. Each branch
     * sets the same red dot.
     */
    @Override
    public void setPhyNode(PhyNode phyNode) {
        if (phyNode == null) {
            tv_station_smart_node.setText("");
            tv_station_smart_node.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_point_red), null);
        } else if (phyNode.lasttime < 1) {
            tv_station_smart_node.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_point_red), null);
        } else {
            String smartTime = TimeUtils.timeFormat(phyNode.lasttime * 1000L, "yyyy-MM-dd HH:mm:ss");
            tv_station_smart_node.setText(smartTime);
            tv_station_smart_node.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_point_red), null);
        }
    }

    /**
     * Live status updates: online sets the green dot and offline sets the red dot. Both read the
     * container's phyNode, so it must be set before updates arrive.
     */
    @Override
    public void notifyPhyNode(RealData realData) {
        if (realData.status == RealData.STATUS.NODE_OFF_LINE) {
            if (presenter.getData().phyNode.lasttime > 0) {
                tv_station_smart_node.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_point_red), null);
            } else {
                tv_station_smart_node.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_point_red), null);
            }
        } else if (realData.status == RealData.STATUS.NODE_ON_LINE) {
            if (presenter.getData().phyNode.lasttime > 0) {
                tv_station_smart_node.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_point_green), null);
            } else {
                tv_station_smart_node.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_point_green), null);
            }
        }

        // Values above 1 are read as seconds since the epoch and shown as the node's latest time.
        if (realData.TotalVirtualMemory > 1) {
            String smartTime = TimeUtils.timeFormat(realData.TotalVirtualMemory * 1000L, "yyyy-MM-dd HH:mm:ss");
            tv_station_smart_node.setText(smartTime);
        }
    }

    @OnClick({R.id.tv_smart_node, R.id.tv_smart_title})
    @Optional
    void toSmartNodeControl(View view) {
        presenter.toSmartNodeStateActivity(getActivity());
    }

    /**
     * Both legend labels selected means both series are visible. showLine toggles from this state.
     */
    private void resetDetal() {
        mTvDetalLastMonth.setSelected(true);
        mTvDetalNowMonth.setSelected(true);
    }

    /**
     * Toggles one series of a two-series chart by flipping its legend label's selected state. If a
     * toggle would hide both, the other label is reselected. Bar mode rebuilds with grouped or
     * single width. Modes 1 and 2 rebuild the line sets from the stored data sets. Mode 3 is not
     * handled.
     */
    void showLine(View view) {
        switch (view.getId()) {
            case R.id.tv_detal_last_month:
                switch (chooseMode) {
                    case 0:
                        // Nothing happens when the chart is empty, so the legend cannot hide
                        // series that do not exist.
                        if (!chartInfos.isEmpty()) {
                            mTvDetalLastMonth.setSelected(!mTvDetalLastMonth.isSelected());
                            List<IBarDataSet> dataSets = new ArrayList<>();
                            // Hiding last month leaves only the current bars, drawn at the
                            // single-series width 0.6.
                            if (!mTvDetalLastMonth.isSelected()) {
                                mTvDetalNowMonth.setSelected(true);
                                if (!entryList.isEmpty()) {
                                    dataSets.add(barDataSet);
                                }


                                setBarChartData(dataSets, false);
                            } else if (mTvDetalLastMonth.isSelected() && mTvDetalNowMonth.isSelected()) {
                                dataSets.add(barDataSet1);
                                dataSets.add(barDataSet);
                                setBarChartData(dataSets, true);
                            } else if (mTvDetalLastMonth.isSelected() && !mTvDetalNowMonth.isSelected()) {
                                if (!entryList1.isEmpty()) {
                                    dataSets.add(barDataSet1);
                                }
                                setBarChartData(dataSets, false);
                            }
                        }
                        break;
                    case 1:
                    case 2:
                        if (!chartInfos.isEmpty()) {
                            // The ternary is just a negation of the current selected state.
                            mTvDetalLastMonth.setSelected(!mTvDetalLastMonth.isSelected() ? true : false);
                            List<ILineDataSet> iLineDataSets = null;
                            if (!mTvDetalLastMonth.isSelected()) {
                                mTvDetalNowMonth.setSelected(true);
                                iLineDataSets = new ArrayList<>();
                                if (!entryListLine.isEmpty()) {
                                    iLineDataSets.add(lineDataSet);
                                }
                            } else if (mTvDetalLastMonth.isSelected() && mTvDetalNowMonth.isSelected()) {
                                iLineDataSets = new ArrayList<>();
                                if (!entryListLine.isEmpty()) {
                                    iLineDataSets.add(lineDataSet);
                                }
                                if (!entryListLine1.isEmpty()) {
                                    iLineDataSets.add(lineDataSet1);
                                }
                            } else if (mTvDetalLastMonth.isSelected() && !mTvDetalNowMonth.isSelected()) {
                                iLineDataSets = new ArrayList<>();
                                if (!entryListLine1.isEmpty()) {
                                    iLineDataSets.add(lineDataSet1);
                                }
                            }
                            notifyChartData(iLineDataSets);
                        }
                        break;
                }
                break;
            case R.id.tv_detal_now_month:
                switch (chooseMode) {
                    case 0:
                        if (!chartInfos.isEmpty() && !entryList1.isEmpty()) {
                            mTvDetalNowMonth.setSelected(!mTvDetalNowMonth.isSelected());
                            List<IBarDataSet> dataSets = new ArrayList<>();
                            if (!mTvDetalNowMonth.isSelected()) {
                                mTvDetalLastMonth.setSelected(true);
                                dataSets.add(barDataSet1);
                                setBarChartData(dataSets, false);
                            } else if (mTvDetalNowMonth.isSelected() && mTvDetalLastMonth.isSelected()) {
                                dataSets.add(barDataSet1);
                                dataSets.add(barDataSet);
                                setBarChartData(dataSets, true);
                            } else if (mTvDetalNowMonth.isSelected() && !mTvDetalLastMonth.isSelected()) {
                                dataSets.add(barDataSet);
                                setBarChartData(dataSets, false);
                            }
                        }
                        break;
                    case 1:
                    case 2:
                        if (!chartInfos.isEmpty() && !entryList.isEmpty()) {
                            mTvDetalNowMonth.setSelected(!mTvDetalNowMonth.isSelected());

                            List<ILineDataSet> iLineDataSets = new ArrayList<>();
                            if (!mTvDetalNowMonth.isSelected()) {
                                mTvDetalLastMonth.setSelected(true);
                                if (entryListLine1 != null) {
                                    iLineDataSets.add(lineDataSet1);
                                } else {
                                    combinedChart.setTouchEnabled(false);
                                }
                            } else if (mTvDetalNowMonth.isSelected() && mTvDetalLastMonth.isSelected()) {
                                if (entryListLine != null) {
                                    iLineDataSets.add(lineDataSet);
                                }
                                if (entryListLine1 != null) {
                                    iLineDataSets.add(lineDataSet1);
                                }
                            } else if (mTvDetalLastMonth.isSelected() && !mTvDetalNowMonth.isSelected()) {
                                if (lineDataSet != null) {
                                    iLineDataSets.add(lineDataSet);
                                }
                            }
                            notifyChartData(iLineDataSets);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Opens the defect list only when the count is non-zero. The list covers every time from 0 to
     * now, filtered to this station and a fixed status.
     */
    @OnClick({R.id.linear_unthreaded_defect})
    @Optional
    void linearUnthreadedDefect(View view) {

        if (defectPosition != 0) {
            String defectListTitle = getString(R.string.defect_home_defect_list);
            long start = 0L;
            long end = Calendar.getInstance().getTimeInMillis();

            int status = 2;
            String title = getString(R.string.defect_home_defect_list_unsovle);
            Intent intent = new Intent(getContext(), DefectListActivity.class);
            intent.putExtra("stationid", presenter.getStationId());
            intent.putExtra("stationname", getActivity().getTitle());
            intent.putExtra("start", start);
            intent.putExtra("end", end);
            intent.putExtra("status", status);
            intent.putExtra("title", title);
            startActivity(intent);
        }
    }

    /**
     * One-time chart setup: no grid background, bar shadow or legend. The bottom x axis uses
     * one-unit steps with centred labels, the left axis has four labels and grid lines, and the
     * right axis is disabled. The custom marker is attached here.
     */
    private void chartSetting() {
        combinedChart.setDrawGridBackground(false);
        combinedChart.setDrawBarShadow(false);
        combinedChart.setHighlightFullBarEnabled(false);
        combinedChart.getLegend().setEnabled(false);
        //左下描述不显示
        Utils.setChartDescription(combinedChart);
        xAxis = combinedChart.getXAxis();
        xAxis.setGranularity(1f);
        // Centred labels suit the grouped bars, and line modes turn this off before drawing.
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis axisLeft = combinedChart.getAxisLeft();
        axisLeft.setLabelCount(4);
        axisLeft.setDrawGridLines(true);

        YAxis axisRight = combinedChart.getAxisRight();
        axisRight.setLabelCount(4);
        axisRight.setEnabled(false);

        // The marker is attached to this chart so its offsets can use the chart's size and axis.
        MyMakerAdapter mv = new MyMakerAdapter(getContext(), R.layout.station_basic_make_view);
        mv.setChartView(combinedChart);

        combinedChart.setMarker(mv);
    }

    /**
     * Calls the presenter's onDestroy on every pause. onResume then resubscribes the node status
     * stream if node data exists.
     */
    @Override
    public void onPause() {
        presenter.onDestroy();
        super.onPause();
    }

    /**
     * Resubscribes to live node status only when a node was loaded. Otherwise no status updates
     * are requested.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter.getData().phyNode != null){
            presenter.subscribePhyNode(presenter.getData().phyNode);
        }
    }

    /**
     * Releases the presenter and then the RxBus station subscription.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.onDestroy();

        unSubscribe();
    }

    /**
     * Returning false leaves back handling to the host activity.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Unsubscribes only an active subscription, so a missing or already ended subscription is
     * skipped.
     */
    private void unSubscribe() {
        if (subscribeStation != null && !subscribeStation.isUnsubscribed()) {
            subscribeStation.unsubscribe();
        }
    }
    private boolean isSwitchMeter = false;

    /**
     * A station change from the listener triggers a full reload with the presenter's current
     * station.
     */
    @Override
    public void onStationChangeListener(Station station) {
        loadData(false);
    }

}
