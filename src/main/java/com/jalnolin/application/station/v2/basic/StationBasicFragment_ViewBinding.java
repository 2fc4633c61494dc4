/*
 * Connects a StationBasicFragment to the views of its inflated layout and later disconnects it.
 * The constructor looks up each view by its R.id in the given root, stores it in a field of the
 * fragment, and for clickable views installs a listener that forwards the event to a method on the
 * fragment. Every view that gets a listener is also kept in a private field here, so that unbind()
 * can remove exactly those listeners. Most lookups tolerate a missing view and leave the field
 * null; the meter checkbox is the one required view, so its absence stops binding with an
 * exception. The constructor must run first. unbind() may then run once, after which both the
 * fragment's view fields and this object's references are cleared.
 */
package com.jalnolin.application.station.v2.basic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextItemView;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Holds the fragment between binding and unbinding, plus one View reference per listener it
 * installed; the fragment's own fields carry the typed views its code works with.
 */
public class StationBasicFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind(). It doubles as the "still bound" flag:
   * null here means unbind() has already run.
   */
  private StationBasicFragment target;

  /**
   * Each field of this kind is the raw view that received a click listener, or null when the
   * layout lacks that id; unbind() reads these to detach listeners, so they must stay in step with
   * the constructor.
   */
  private View mTvWireTestDateView;

  private View mLinearUnthreadedReportView;

  private View mLinearUnthreadedDefectView;

  private View mTivStationMaintainLogView;

  private View mCustomersInfoView;

  private View mActionZoomInView;

  private View mActionZoomOutView;

  private View radioElectricityAccView;

  private View radioElectricityLoadView;

  private View radioElectricityDemandView;

  private View radioElectricityRealtimeView;

  private View btnUpdataNodeView;

  private View rbTimerView;

  /**
   * Unlike the click-view fields, this one is always non-null after construction, because the
   * checkbox is looked up as required rather than optional.
   */
  private View mCbMeterView;

  private View rbRealTimeView;

  private View rbRealTimeVolatageView;

  private View ivBreakerNextView;

  private View ivBreakerLastView;

  private View tvStationHiseventView;

  private View tvSmartNodeView;

  private View ivSmartArrowView;

  private View tivPropertiesMoreView;

  private View tvInspectionRecordView;

  private View tvInspectionTroubleView;

  private View tvInspectionElectView;

  private View tvWorkOrderRecordView;

  private View actionLocationView;

  /**
   * Runs on the UI thread with the fragment and the root view of its layout. Binding order follows
   * the layout fields and has no dependencies between steps, apart from the shared local "view"
   * being reused for each clickable view.
   */
  @UiThread
  public StationBasicFragment_ViewBinding(final StationBasicFragment target, View source) {
    this.target = target;

    // Optional lookup: ButterKnife's findOptionalViewAsType returns null when the id is absent and
    // throws IllegalStateException naming the field when the found view is not of the requested
    // class.
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mTvSafeDay = Utils.findOptionalViewAsType(source, R.id.tv_safe_day, "field 'mTvSafeDay'", TextView.class);
    target.mLinearMeterDate = Utils.findOptionalViewAsType(source, R.id.linear_meter_date, "field 'mLinearMeterDate'", LinearLayout.class);
    target.mTvMeterDate = Utils.findOptionalViewAsType(source, R.id.tv_meter_date, "field 'mTvMeterDate'", TextView.class);
    // Clickable views are found with plain findViewById so the same reference can both be cast
    // into the fragment field and receive a listener; castView passes a null view through as null.
    View view = source.findViewById(R.id.tv_wire_test_date);
    target.mTvWireTestDate = Utils.castView(view, R.id.tv_wire_test_date, "field 'mTvWireTestDate'", TextView.class);
    // A layout variant without this id yields null; skipping the listener keeps the bind from
    // failing, and leaving the private field null tells unbind() there is nothing to detach.
    if (view != null) {
      mTvWireTestDateView = view;
      // DebouncingOnClickListener drops further clicks until the main thread has processed its
      // re-enable step. The flag is shared by all such listeners, so one tap cannot trigger two
      // handlers, even on different views, within the same frame.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through unchanged, so testTime receives the same instance
          // stored in mTvWireTestDate.
          target.testTime(p0);
        }
      });
    }
    target.mTvCountUnthreadReport = Utils.findOptionalViewAsType(source, R.id.tv_count_unthread_report, "field 'mTvCountUnthreadReport'", TextView.class);
    view = source.findViewById(R.id.linear_unthreaded_report);
    target.mLinearUnthreadedReport = Utils.castView(view, R.id.linear_unthreaded_report, "field 'mLinearUnthreadedReport'", LinearLayout.class);
    if (view != null) {
      mLinearUnthreadedReportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // This handler takes no arguments, so the clicked view is dropped; the target method
          // cannot tell which view fired it.
          target.toAlarmActivity();
        }
      });
    }
    target.mTvCountUntreadedDefect = Utils.findOptionalViewAsType(source, R.id.tv_count_untreaded_defect, "field 'mTvCountUntreadedDefect'", TextView.class);
    view = source.findViewById(R.id.linear_unthreaded_defect);
    target.mLinearUnthreadedDefect = Utils.castView(view, R.id.linear_unthreaded_defect, "field 'mLinearUnthreadedDefect'", LinearLayout.class);
    if (view != null) {
      mLinearUnthreadedDefectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.linearUnthreadedDefect(p0);
        }
      });
    }
    target.mTvNowmonthElectricQuantity = Utils.findOptionalViewAsType(source, R.id.tv_nowmonth_electric_quantity, "field 'mTvNowmonthElectricQuantity'", TextView.class);
    target.mTvNowmonthMaxload = Utils.findOptionalViewAsType(source, R.id.tv_nowmonth_maxload, "field 'mTvNowmonthMaxload'", TextView.class);
    target.mTvNowmonthMaxloadTime = Utils.findOptionalViewAsType(source, R.id.tv_nowmonth_maxload_time, "field 'mTvNowmonthMaxloadTime'", TextView.class);
    target.mTvLastmonthElectricQuantity = Utils.findOptionalViewAsType(source, R.id.tv_lastmonth_electric_quantity, "field 'mTvLastmonthElectricQuantity'", TextView.class);
    target.mTvLastmonthMaxload = Utils.findOptionalViewAsType(source, R.id.tv_lastmonth_maxload, "field 'mTvLastmonthMaxload'", TextView.class);
    target.mTvLastmonthMaxloadTime = Utils.findOptionalViewAsType(source, R.id.tv_lastmonth_maxload_time, "field 'mTvLastmonthMaxloadTime'", TextView.class);
    target.mTvNowyearElectricQuantity = Utils.findOptionalViewAsType(source, R.id.tv_nowyear_electric_quantity, "field 'mTvNowyearElectricQuantity'", TextView.class);
    target.mTvNowyearMaxload = Utils.findOptionalViewAsType(source, R.id.tv_nowyear_maxload, "field 'mTvNowyearMaxload'", TextView.class);
    target.mTvNowyearMaxloadTime = Utils.findOptionalViewAsType(source, R.id.tv_nowyear_maxload_time, "field 'mTvNowyearMaxloadTime'", TextView.class);
    target.mTvLastyearElectricQuantity = Utils.findOptionalViewAsType(source, R.id.tv_lastyear_electric_quantity, "field 'mTvLastyearElectricQuantity'", TextView.class);
    target.mTvLastyearMaxload = Utils.findOptionalViewAsType(source, R.id.tv_lastyear_maxload, "field 'mTvLastyearMaxload'", TextView.class);
    target.mTvLastyearMaxloadTime = Utils.findOptionalViewAsType(source, R.id.tv_lastyear_maxload_time, "field 'mTvLastyearMaxloadTime'", TextView.class);
    view = source.findViewById(R.id.tiv_station_maintain_log);
    // The field type is TextItemView, so a view with this id but another class makes castView
    // throw rather than bind silently.
    target.mTivStationMaintainLog = Utils.castView(view, R.id.tiv_station_maintain_log, "field 'mTivStationMaintainLog'", TextItemView.class);
    if (view != null) {
      mTivStationMaintainLogView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openStationMaintainLog();
        }
      });
    }
    target.mTivMainRoom = Utils.findOptionalViewAsType(source, R.id.tiv_main_room, "field 'mTivMainRoom'", TextItemView.class);
    target.mTivVoltageLevel = Utils.findOptionalViewAsType(source, R.id.tiv_voltage_level, "field 'mTivVoltageLevel'", TextItemView.class);
    view = source.findViewById(R.id.customers_info);
    target.mCustomersInfo = Utils.castView(view, R.id.customers_info, "field 'mCustomersInfo'", TextItemView.class);
    if (view != null) {
      mCustomersInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShowCustomersInfo();
        }
      });
    }
    target.mTivMiddleOrLowLevel = Utils.findOptionalViewAsType(source, R.id.tiv_middle_or_low_level, "field 'mTivMiddleOrLowLevel'", TextItemView.class);
    target.mTivLowLevel = Utils.findOptionalViewAsType(source, R.id.tiv_low_level, "field 'mTivLowLevel'", TextItemView.class);
    target.mTivStationAddress = Utils.findOptionalViewAsType(source, R.id.tiv_station_address, "field 'mTivStationAddress'", TextItemView.class);
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.map_view, "field 'mMapView'", ImageView.class);
    // Stored as a plain View with no type check, so any widget class under this id is accepted; it
    // gets no listener and is only nulled in unbind().
    target.mMapMask = source.findViewById(R.id.map_mask);
    view = source.findViewById(R.id.action_zoom_in);
    // Zoom in and zoom out each map to their own argument-less method on the fragment, so neither
    // handler needs the clicked view.
    target.mActionZoomIn = Utils.castView(view, R.id.action_zoom_in, "field 'mActionZoomIn'", ImageButton.class);
    if (view != null) {
      mActionZoomInView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.zoomIn();
        }
      });
    }
    view = source.findViewById(R.id.action_zoom_out);
    target.mActionZoomOut = Utils.castView(view, R.id.action_zoom_out, "field 'mActionZoomOut'", ImageButton.class);
    if (view != null) {
      mActionZoomOutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.zoomOut();
        }
      });
    }
    target.mTvEmpty = Utils.findOptionalViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    view = source.findViewById(R.id.radio_electricity_acc);
    target.radioElectricityAcc = Utils.castView(view, R.id.radio_electricity_acc, "field 'radioElectricityAcc'", RadioButton.class);
    if (view != null) {
      radioElectricityAccView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All four electricity radio buttons call the same onClick(p0), so the fragment must
          // tell them apart by p0, for example by its id. Adding another radio here means handling
          // its id there too.
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.radio_electricity_load);
    target.radioElectricityLoad = Utils.castView(view, R.id.radio_electricity_load, "field 'radioElectricityLoad'", RadioButton.class);
    if (view != null) {
      radioElectricityLoadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.radio_electricity_demand);
    target.radioElectricityDemand = Utils.castView(view, R.id.radio_electricity_demand, "field 'radioElectricityDemand'", RadioButton.class);
    if (view != null) {
      radioElectricityDemandView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.radio_electricity_realtime);
    target.radioElectricityRealtime = Utils.castView(view, R.id.radio_electricity_realtime, "field 'radioElectricityRealtime'", RadioButton.class);
    if (view != null) {
      radioElectricityRealtimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The field name mRecyleView is bound to R.id.recycler_view. The field names and the ids
    // differ, so search by id when tracing a layout element to its field.
    target.mRecyleView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyleView'", RecyclerView.class);
    target.mChartError = Utils.findOptionalViewAsType(source, R.id.chart_error, "field 'mChartError'", TextView.class);
    target.mTvUnit = Utils.findOptionalViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvDetalNowMonth = Utils.findOptionalViewAsType(source, R.id.tv_detal_now_month, "field 'mTvDetalNowMonth'", TextView.class);
    target.mTvDetalLastMonth = Utils.findOptionalViewAsType(source, R.id.tv_detal_last_month, "field 'mTvDetalLastMonth'", TextView.class);
    target.mTvDetalThree = Utils.findOptionalViewAsType(source, R.id.tv_detal_three, "field 'mTvDetalThree'", TextView.class);
    view = source.findViewById(R.id.btn_updata_node_data);
    target.btnUpdataNode = Utils.castView(view, R.id.btn_updata_node_data, "field 'btnUpdataNode'", Button.class);
    if (view != null) {
      btnUpdataNodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Receives the clicked Button as its argument; it is the same instance stored in
          // btnUpdataNode.
          target.updataNodeData(p0);
        }
      });
    }
    view = source.findViewById(R.id.rb_timer);
    // The field cbAve is bound to R.id.rb_timer. It shares switchTimerMode with cbMax
    // (rb_real_time) and cbMaxVolatage (rb_real_time_volatage), so that method has to branch on
    // which of the three views p0 is.
    target.cbAve = Utils.castView(view, R.id.rb_timer, "field 'cbAve'", RadioButton.class);
    if (view != null) {
      rbTimerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.switchTimerMode(p0);
        }
      });
    }
    // findRequiredView throws IllegalStateException, naming onMeterCheckedChanged in the message,
    // when R.id.cb_meter is missing. This checkbox is therefore mandatory in every layout this
    // binding is used with.
    view = Utils.findRequiredView(source, R.id.cb_meter, "method 'onMeterCheckedChanged'");
    target.mCbMeter = Utils.castView(view, R.id.cb_meter, "field 'mCbMeter'", CheckBox.class);
    mCbMeterView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam converts the listener's first argument to AppCompatCheckBox and throws
        // IllegalStateException describing the listener and target parameter if the widget is some
        // other CheckBox type. The boolean state p1 is not forwarded, so the handler must read the
        // checked state from the view itself.
        target.onMeterCheckedChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onMeterCheckedChanged", 0, AppCompatCheckBox.class));
      }
    });
    view = source.findViewById(R.id.rb_real_time);
    target.cbMax = Utils.castView(view, R.id.rb_real_time, "field 'cbMax'", RadioButton.class);
    if (view != null) {
      rbRealTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.switchTimerMode(p0);
        }
      });
    }
    view = source.findViewById(R.id.rb_real_time_volatage);
    target.cbMaxVolatage = Utils.castView(view, R.id.rb_real_time_volatage, "field 'cbMaxVolatage'", RadioButton.class);
    if (view != null) {
      rbRealTimeVolatageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.switchTimerMode(p0);
        }
      });
    }
    target.tvBreaker = Utils.findOptionalViewAsType(source, R.id.tv_breaker, "field 'tvBreaker'", TextView.class);
    target.llSwitchBreaker = Utils.findOptionalViewAsType(source, R.id.ll_switch_breaker, "field 'llSwitchBreaker'", LinearLayout.class);
    target.rgTimer = Utils.findOptionalViewAsType(source, R.id.rg_timer, "field 'rgTimer'", RadioGroup.class);
    target.recyleFragment = Utils.findOptionalViewAsType(source, R.id.recycler_fragment, "field 'recyleFragment'", FrameLayout.class);
    target.combinedChart = Utils.findOptionalViewAsType(source, R.id.combinedChart, "field 'combinedChart'", CombinedChart.class);
    view = source.findViewById(R.id.iv_breaker_next);
    // The next and last breaker arrows both call switchBreker(p0). The direction comes only from
    // which ImageView is passed, iv_breaker_next or iv_breaker_last.
    target.iv_breaker_next = Utils.castView(view, R.id.iv_breaker_next, "field 'iv_breaker_next'", ImageView.class);
    if (view != null) {
      ivBreakerNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.switchBreker(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_breaker_last);
    target.iv_breaker_last = Utils.castView(view, R.id.iv_breaker_last, "field 'iv_breaker_last'", ImageView.class);
    if (view != null) {
      ivBreakerLastView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.switchBreker(p0);
        }
      });
    }
    // The ProgressBar is bound from R.id.progress_combine, an id whose name differs from the field
    // name.
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_combine, "field 'progressBar'", ProgressBar.class);
    view = source.findViewById(R.id.tv_station_hisevent);
    target.tv_station_hisevent = Utils.castView(view, R.id.tv_station_hisevent, "field 'tv_station_hisevent'", TextItemView.class);
    if (view != null) {
      tvStationHiseventView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Bound through R.id.tv_station_hisevent into a TextItemView field. The handler receives
          // that same view.
          target.toHiseventActivity(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_smart_node);
    // The field tv_station_smart_node is bound from R.id.tv_smart_node; its click listener is
    // tracked in tvSmartNodeView.
    target.tv_station_smart_node = Utils.castView(view, R.id.tv_smart_node, "field 'tv_station_smart_node'", TextView.class);
    if (view != null) {
      tvSmartNodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The smart-node label and the arrow beside it both open toSmartNodeControl, so either
          // one serves as the tap target. The handler gets whichever view was tapped.
          target.toSmartNodeControl(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_smart_arrow);
    target.iv_smart_arrow = Utils.castView(view, R.id.iv_smart_arrow, "field 'iv_smart_arrow'", ImageView.class);
    if (view != null) {
      ivSmartArrowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toSmartNodeControl(p0);
        }
      });
    }
    target.tv_smart_title = Utils.findOptionalViewAsType(source, R.id.tv_smart_title, "field 'tv_smart_title'", TextView.class);
    target.tivStationArea = Utils.findOptionalViewAsType(source, R.id.tiv_station_area, "field 'tivStationArea'", TextItemView.class);
    target.tivStationCompany = Utils.findOptionalViewAsType(source, R.id.tiv_station_company, "field 'tivStationCompany'", TextItemView.class);
    target.linear_layout_content = Utils.findOptionalViewAsType(source, R.id.linear_layout_content, "field 'linear_layout_content'", LinearLayout.class);
    target.linear_layout_safe = Utils.findOptionalViewAsType(source, R.id.linear_layout_safe, "field 'linear_layout_safe'", LinearLayout.class);
    view = source.findViewById(R.id.tiv_properties_more);
    target.tiv_properties_more = Utils.castView(view, R.id.tiv_properties_more, "field 'tiv_properties_more'", TextItemView.class);
    if (view != null) {
      tivPropertiesMoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Forwards to clickPropertiesMore with the tapped view, so that handler can react to
          // this row.
          target.clickPropertiesMore(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_inspection_record);
    target.tv_inspection_record = Utils.castView(view, R.id.tv_inspection_record, "field 'tv_inspection_record'", TextItemView.class);
    if (view != null) {
      tvInspectionRecordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The record and trouble rows each have their own handler; both receive the tapped view,
          // as with the other TextItemView rows.
          target.clickTvInspectionRecord(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_inspection_trouble);
    target.tv_inspection_trouble = Utils.castView(view, R.id.tv_inspection_trouble, "field 'tv_inspection_trouble'", TextItemView.class);
    if (view != null) {
      tvInspectionTroubleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickTroubleRecord(p0);
        }
      });
    }
    // The inspection control is a third-party AllAngleExpandableButton. It is only looked up here
    // and gets no listener from this binding.
    target.tv_inspection = Utils.findOptionalViewAsType(source, R.id.tv_inspection, "field 'tv_inspection'", AllAngleExpandableButton.class);
    target.app_bar = Utils.findOptionalViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.tool_bar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", Button.class);
    // Looked up as IUPowerPointView, so a view of another class under R.id.iu_powerpoint makes
    // binding throw.
    target.iuPowerPointView = Utils.findOptionalViewAsType(source, R.id.iu_powerpoint, "field 'iuPowerPointView'", IUPowerPointView.class);
    // These last three views get a click listener but are never stored in a fragment field. The
    // fragment can only reach them through their handlers' arguments or its own lookups.
    view = source.findViewById(R.id.tv_inspection_elect);
    if (view != null) {
      tvInspectionElectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickElectRecord(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_work_order_record);
    if (view != null) {
      tvWorkOrderRecordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickWorkOrderRecord(p0);
        }
      });
    }
    view = source.findViewById(R.id.action_location);
    if (view != null) {
      actionLocationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // location() takes no arguments, so the handler cannot see which view was clicked.
          target.location();
        }
      });
    }
  }

  /**
   * Releases the bindings: it nulls the fragment's view fields so the fragment stops holding the
   * view hierarchy, then removes each listener this object installed. The anonymous listeners
   * capture the fragment, so leaving them attached would keep it reachable from the views.
   * Subclasses overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    StationBasicFragment target = this.target;
    // A second call fails fast, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The object is marked unbound before the fields are cleared, so a failure further down still
    // leaves it unbound.
    this.target = null;

    // Every fragment field set in the constructor is reset, including ones that were already null
    // because their optional view was absent. Handlers should not run after this point, since they
    // would see null fields.
    target.mImageView = null;
    target.mTvSafeDay = null;
    target.mLinearMeterDate = null;
    target.mTvMeterDate = null;
    target.mTvWireTestDate = null;
    target.mTvCountUnthreadReport = null;
    target.mLinearUnthreadedReport = null;
    target.mTvCountUntreadedDefect = null;
    target.mLinearUnthreadedDefect = null;
    target.mTvNowmonthElectricQuantity = null;
    target.mTvNowmonthMaxload = null;
    target.mTvNowmonthMaxloadTime = null;
    target.mTvLastmonthElectricQuantity = null;
    target.mTvLastmonthMaxload = null;
    target.mTvLastmonthMaxloadTime = null;
    target.mTvNowyearElectricQuantity = null;
    target.mTvNowyearMaxload = null;
    target.mTvNowyearMaxloadTime = null;
    target.mTvLastyearElectricQuantity = null;
    target.mTvLastyearMaxload = null;
    target.mTvLastyearMaxloadTime = null;
    target.mTivStationMaintainLog = null;
    target.mTivMainRoom = null;
    target.mTivVoltageLevel = null;
    target.mCustomersInfo = null;
    target.mTivMiddleOrLowLevel = null;
    target.mTivLowLevel = null;
    target.mTivStationAddress = null;
    target.mMapView = null;
    target.mMapMask = null;
    target.mActionZoomIn = null;
    target.mActionZoomOut = null;
    target.mTvEmpty = null;
    target.radioElectricityAcc = null;
    target.radioElectricityLoad = null;
    target.radioElectricityDemand = null;
    target.radioElectricityRealtime = null;
    target.mRecyleView = null;
    target.mChartError = null;
    target.mTvUnit = null;
    target.mTvDetalNowMonth = null;
    target.mTvDetalLastMonth = null;
    target.mTvDetalThree = null;
    target.btnUpdataNode = null;
    target.cbAve = null;
    target.mCbMeter = null;
    target.cbMax = null;
    target.cbMaxVolatage = null;
    target.tvBreaker = null;
    target.llSwitchBreaker = null;
    target.rgTimer = null;
    target.recyleFragment = null;
    target.combinedChart = null;
    target.iv_breaker_next = null;
    target.iv_breaker_last = null;
    target.progressBar = null;
    target.tv_station_hisevent = null;
    target.tv_station_smart_node = null;
    target.iv_smart_arrow = null;
    target.tv_smart_title = null;
    target.tivStationArea = null;
    target.tivStationCompany = null;
    target.linear_layout_content = null;
    target.linear_layout_safe = null;
    target.tiv_properties_more = null;
    target.tv_inspection_record = null;
    target.tv_inspection_trouble = null;
    target.tv_inspection = null;
    target.app_bar = null;
    target.tool_bar = null;
    target.mToolbarTitle = null;
    target.iuPowerPointView = null;

    // Each listener is removed only if it was installed; views missing from the layout left these
    // references null, and calling setOnClickListener on null would throw.
    if (mTvWireTestDateView != null) {
      mTvWireTestDateView.setOnClickListener(null);
      mTvWireTestDateView = null;
    }
    if (mLinearUnthreadedReportView != null) {
      mLinearUnthreadedReportView.setOnClickListener(null);
      mLinearUnthreadedReportView = null;
    }
    if (mLinearUnthreadedDefectView != null) {
      mLinearUnthreadedDefectView.setOnClickListener(null);
      mLinearUnthreadedDefectView = null;
    }
    if (mTivStationMaintainLogView != null) {
      mTivStationMaintainLogView.setOnClickListener(null);
      mTivStationMaintainLogView = null;
    }
    if (mCustomersInfoView != null) {
      mCustomersInfoView.setOnClickListener(null);
      mCustomersInfoView = null;
    }
    if (mActionZoomInView != null) {
      mActionZoomInView.setOnClickListener(null);
      mActionZoomInView = null;
    }
    if (mActionZoomOutView != null) {
      mActionZoomOutView.setOnClickListener(null);
      mActionZoomOutView = null;
    }
    if (radioElectricityAccView != null) {
      radioElectricityAccView.setOnClickListener(null);
      radioElectricityAccView = null;
    }
    if (radioElectricityLoadView != null) {
      radioElectricityLoadView.setOnClickListener(null);
      radioElectricityLoadView = null;
    }
    if (radioElectricityDemandView != null) {
      radioElectricityDemandView.setOnClickListener(null);
      radioElectricityDemandView = null;
    }
    if (radioElectricityRealtimeView != null) {
      radioElectricityRealtimeView.setOnClickListener(null);
      radioElectricityRealtimeView = null;
    }
    if (btnUpdataNodeView != null) {
      btnUpdataNodeView.setOnClickListener(null);
      btnUpdataNodeView = null;
    }
    if (rbTimerView != null) {
      rbTimerView.setOnClickListener(null);
      rbTimerView = null;
    }
    ((CompoundButton) mCbMeterView).setOnCheckedChangeListener(null);
    mCbMeterView = null;
    if (rbRealTimeView != null) {
      rbRealTimeView.setOnClickListener(null);
      rbRealTimeView = null;
    }
    if (rbRealTimeVolatageView != null) {
      rbRealTimeVolatageView.setOnClickListener(null);
      rbRealTimeVolatageView = null;
    }
    if (ivBreakerNextView != null) {
      ivBreakerNextView.setOnClickListener(null);
      ivBreakerNextView = null;
    }
    if (ivBreakerLastView != null) {
      ivBreakerLastView.setOnClickListener(null);
      ivBreakerLastView = null;
    }
    if (tvStationHiseventView != null) {
      tvStationHiseventView.setOnClickListener(null);
      tvStationHiseventView = null;
    }
    if (tvSmartNodeView != null) {
      tvSmartNodeView.setOnClickListener(null);
      tvSmartNodeView = null;
    }
    if (ivSmartArrowView != null) {
      ivSmartArrowView.setOnClickListener(null);
      ivSmartArrowView = null;
    }
    if (tivPropertiesMoreView != null) {
      tivPropertiesMoreView.setOnClickListener(null);
      tivPropertiesMoreView = null;
    }
    if (tvInspectionRecordView != null) {
      tvInspectionRecordView.setOnClickListener(null);
      tvInspectionRecordView = null;
    }
    if (tvInspectionTroubleView != null) {
      tvInspectionTroubleView.setOnClickListener(null);
      tvInspectionTroubleView = null;
    }
    if (tvInspectionElectView != null) {
      tvInspectionElectView.setOnClickListener(null);
      tvInspectionElectView = null;
    }
    if (tvWorkOrderRecordView != null) {
      tvWorkOrderRecordView.setOnClickListener(null);
      tvWorkOrderRecordView = null;
    }
    // The last listener to detach; after this block this object holds no view references.
    if (actionLocationView != null) {
      actionLocationView.setOnClickListener(null);
      actionLocationView = null;
    }
  }
}
