/*
 * Binds the use-energy fragment's summary labels, period radio buttons, date navigation, chart and
 * drill-down panels from an inflated view tree, and routes clicks back to the fragment. Most
 * clickable views share the single handler onClick, which has to tell them apart by the view it
 * receives; the run-data view calls skipToDeviceInfoActivity instead. Each view that gets a
 * listener is also kept in a private field, so unbind can detach the listener after clearing the
 * fragment's own references. Construct once, then unbind exactly once; a second unbind throws.
 */
package com.jalnolin.application.main.v2.energy.useenergy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class UseEnergyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings are gone.
   */
  private UseEnergyFragment target;

  /**
   * Each field ending in View keeps the view that received a listener. It stays null when that
   * view was absent from the layout, which tells unbind which listeners need removing.
   */
  private View rbDayView;

  private View rbWeekView;

  private View rbMonthView;

  private View rbYearView;

  private View tvSureView;

  private View imgLastView;

  private View textShowTimeStartView;

  private View textShowTimeEndView;

  private View imgNextView;

  private View energyEquipmentView;

  private View energyAreaView;

  private View energyRankView;

  /**
   * Has no matching fragment field, so this is the only reference the binding keeps to the
   * run-data view.
   */
  private View tvRunDataView;

  @UiThread
  public UseEnergyFragment_ViewBinding(final UseEnergyFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each click-wired view in turn; each lookup overwrites it before
    // it is read.
    View view;
    // Optional binding: if the id is missing from the layout, the field becomes null, and a view
    // of the wrong type throws IllegalStateException naming the field.
    target.topIv = Utils.findOptionalViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.tagTopElec = Utils.findOptionalViewAsType(source, R.id.tag_top_elec, "field 'tagTopElec'", TextView.class);
    target.tvElecToday = Utils.findOptionalViewAsType(source, R.id.tv_elec_today, "field 'tvElecToday'", TextView.class);
    target.tagTopMoney = Utils.findOptionalViewAsType(source, R.id.tag_top_money, "field 'tagTopMoney'", TextView.class);
    target.tvMoneyToday = Utils.findOptionalViewAsType(source, R.id.tv_money_today, "field 'tvMoneyToday'", TextView.class);
    target.tagTopC = Utils.findOptionalViewAsType(source, R.id.tag_top_c, "field 'tagTopC'", TextView.class);
    target.tvCarbonToday = Utils.findOptionalViewAsType(source, R.id.tv_carbon_today, "field 'tvCarbonToday'", TextView.class);
    // Clickable views are found directly with findViewById rather than findOptionalViewAsType,
    // because the raw view is needed to attach the listener and to remember it. castView passes a
    // missing view through as null.
    view = source.findViewById(R.id.rb_day);
    target.rbDay = Utils.castView(view, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    if (view != null) {
      rbDayView = view;
      // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call. p0 is
      // the tapped view, which onClick uses to tell the buttons apart.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Week, month and year repeat the day button's wiring. All four go to the same onClick rather
    // than to per-period methods, so that handler must branch on the view's id.
    view = source.findViewById(R.id.rb_week);
    target.rbWeek = Utils.castView(view, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    if (view != null) {
      rbWeekView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.rb_month);
    target.rbMonth = Utils.castView(view, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    if (view != null) {
      rbMonthView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.rb_year);
    target.rbYear = Utils.castView(view, R.id.rb_year, "field 'rbYear'", RadioButton.class);
    if (view != null) {
      rbYearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Bound without a listener, so it has no stored View field and unbind only nulls the
    // fragment's reference.
    target.rbCustom = Utils.findOptionalViewAsType(source, R.id.rb_custom, "field 'rbCustom'", RadioButton.class);
    // From tvSure through imgNext, each view follows the same pattern: find, cast, then attach a
    // listener that calls onClick.
    view = source.findViewById(R.id.tv_sure);
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    if (view != null) {
      tvSureView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.img_last);
    target.imgLast = Utils.castView(view, R.id.img_last, "field 'imgLast'", ImageView.class);
    if (view != null) {
      imgLastView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Both time labels are clickable and go to onClick alongside imgLast and imgNext.
    view = source.findViewById(R.id.text_show_time_start);
    target.textShowTimeStart = Utils.castView(view, R.id.text_show_time_start, "field 'textShowTimeStart'", TextView.class);
    if (view != null) {
      textShowTimeStartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.text_show_time_end);
    target.textShowTimeEnd = Utils.castView(view, R.id.text_show_time_end, "field 'textShowTimeEnd'", TextView.class);
    if (view != null) {
      textShowTimeEndView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.img_next);
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    if (view != null) {
      imgNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The chart and the summary labels below are display-only: they are bound optionally, with no
    // listeners, and end up null when absent.
    target.contentView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'contentView'", CombinedChart.class);
    target.energyLoad = Utils.findOptionalViewAsType(source, R.id.energy_load, "field 'energyLoad'", TextView.class);
    target.tag01 = Utils.findOptionalViewAsType(source, R.id.tag_01, "field 'tag01'", TextView.class);
    target.tvOrder = Utils.findOptionalViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvOrderLongth = Utils.findOptionalViewAsType(source, R.id.tv_order_longth, "field 'tvOrderLongth'", TextView.class);
    target.tagUseElecToday = Utils.findOptionalViewAsType(source, R.id.tag_use_elec_today, "field 'tagUseElecToday'", TextView.class);
    target.tvUseElec = Utils.findOptionalViewAsType(source, R.id.tv_use_elec, "field 'tvUseElec'", TextView.class);
    target.tagUseElecYesterday = Utils.findOptionalViewAsType(source, R.id.tag_use_elec_yesterday, "field 'tagUseElecYesterday'", TextView.class);
    target.tvUseElecYesterday = Utils.findOptionalViewAsType(source, R.id.tv_use_elec_yesterday, "field 'tvUseElecYesterday'", TextView.class);
    target.imgMiddleLeft = Utils.findOptionalViewAsType(source, R.id.img_middle_left, "field 'imgMiddleLeft'", ImageView.class);
    target.tagSaveMoney = Utils.findOptionalViewAsType(source, R.id.tag_save_money, "field 'tagSaveMoney'", TextView.class);
    target.tvSaveMoney = Utils.findOptionalViewAsType(source, R.id.tv_save_money, "field 'tvSaveMoney'", TextView.class);
    target.imgMiddleRight = Utils.findOptionalViewAsType(source, R.id.img_middle_right, "field 'imgMiddleRight'", ImageView.class);
    target.tagSaveC = Utils.findOptionalViewAsType(source, R.id.tag_save_c, "field 'tagSaveC'", TextView.class);
    target.tvSaveC = Utils.findOptionalViewAsType(source, R.id.tv_save_c, "field 'tvSaveC'", TextView.class);
    // The three FrameLayout panels are click-wired to onClick, the same handler as the radio
    // buttons, so adding another clickable view also means extending onClick's branching.
    view = source.findViewById(R.id.energy_equipment);
    target.energyEquipment = Utils.castView(view, R.id.energy_equipment, "field 'energyEquipment'", FrameLayout.class);
    if (view != null) {
      energyEquipmentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.energy_area);
    target.energyArea = Utils.castView(view, R.id.energy_area, "field 'energyArea'", FrameLayout.class);
    if (view != null) {
      energyAreaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.energy_rank);
    target.energyRank = Utils.castView(view, R.id.energy_rank, "field 'energyRank'", FrameLayout.class);
    if (view != null) {
      energyRankView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tvEmpty = Utils.findOptionalViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // There is no castView step here: the run-data view is never assigned to the fragment and only
    // gets a listener that passes the tapped view to skipToDeviceInfoActivity.
    view = source.findViewById(R.id.tv_run_data);
    if (view != null) {
      tvRunDataView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.skipToDeviceInfoActivity(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled before any clearing, so a repeated
    // unbind hits the check and throws instead of clearing twice.
    UseEnergyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every fragment reference set by the constructor so the old view tree is not held
    // through the fragment. There is no entry for the run-data view because it was never assigned.
    target.topIv = null;
    target.tagTopElec = null;
    target.tvElecToday = null;
    target.tagTopMoney = null;
    target.tvMoneyToday = null;
    target.tagTopC = null;
    target.tvCarbonToday = null;
    target.rbDay = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.rbYear = null;
    target.rbCustom = null;
    target.tvSure = null;
    target.imgLast = null;
    target.textShowTimeStart = null;
    target.textShowTimeEnd = null;
    target.imgNext = null;
    target.contentView = null;
    target.energyLoad = null;
    target.tag01 = null;
    target.tvOrder = null;
    target.tvOrderLongth = null;
    target.tagUseElecToday = null;
    target.tvUseElec = null;
    target.tagUseElecYesterday = null;
    target.tvUseElecYesterday = null;
    target.imgMiddleLeft = null;
    target.tagSaveMoney = null;
    target.tvSaveMoney = null;
    target.imgMiddleRight = null;
    target.tagSaveC = null;
    target.tvSaveC = null;
    target.energyEquipment = null;
    target.energyArea = null;
    target.energyRank = null;
    target.tvEmpty = null;

    // Listeners are removed through the stored views, not the fragment fields nulled above, so
    // this step does not depend on that order. Each stored view is nulled afterwards so the
    // binding object holds no views.
    if (rbDayView != null) {
      rbDayView.setOnClickListener(null);
      rbDayView = null;
    }
    if (rbWeekView != null) {
      rbWeekView.setOnClickListener(null);
      rbWeekView = null;
    }
    if (rbMonthView != null) {
      rbMonthView.setOnClickListener(null);
      rbMonthView = null;
    }
    if (rbYearView != null) {
      rbYearView.setOnClickListener(null);
      rbYearView = null;
    }
    if (tvSureView != null) {
      tvSureView.setOnClickListener(null);
      tvSureView = null;
    }
    if (imgLastView != null) {
      imgLastView.setOnClickListener(null);
      imgLastView = null;
    }
    if (textShowTimeStartView != null) {
      textShowTimeStartView.setOnClickListener(null);
      textShowTimeStartView = null;
    }
    if (textShowTimeEndView != null) {
      textShowTimeEndView.setOnClickListener(null);
      textShowTimeEndView = null;
    }
    if (imgNextView != null) {
      imgNextView.setOnClickListener(null);
      imgNextView = null;
    }
    if (energyEquipmentView != null) {
      energyEquipmentView.setOnClickListener(null);
      energyEquipmentView = null;
    }
    if (energyAreaView != null) {
      energyAreaView.setOnClickListener(null);
      energyAreaView = null;
    }
    if (energyRankView != null) {
      energyRankView.setOnClickListener(null);
      energyRankView = null;
    }
    // The run-data listener is detached here as well, even though the fragment never held that
    // view.
    if (tvRunDataView != null) {
      tvRunDataView.setOnClickListener(null);
      tvRunDataView = null;
    }
  }
}
