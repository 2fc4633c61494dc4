/*
 * Binds the views of an EnergyAnalyseRank window to the target's fields and sends clicks on the
 * toolbar and the two workday arrows to target.onClick. For these three, the constructor stores
 * the found view and attaches a debouncing listener only when the view exists. Every other field
 * is filled through an optional lookup with no listener. unbind nulls every bound field on the
 * target and detaches the three listeners. A second unbind throws IllegalStateException because
 * the target reference is cleared first.
 */
package com.jalnolin.energyanalyse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class EnergyAnalyseRank_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; the null check in unbind depends on this.
   */
  private EnergyAnalyseRank target;

  private View view2131298126;

  private View view2131298666;

  private View view2131298657;

  @UiThread
  public EnergyAnalyseRank_ViewBinding(EnergyAnalyseRank target) {
    // Searches from the window's decor view, so ids anywhere in the activity's window can be
    // bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyAnalyseRank_ViewBinding(final EnergyAnalyseRank target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.toobar_energy_rank);
    target.toobar = Utils.castView(view, R.id.toobar_energy_rank, "field 'toobar'", Toolbar.class);
    // Only a found toolbar gets a listener and is remembered, so an absent toolbar leaves
    // view2131298126 null and unbind skips it.
    if(view != null)
    {
      view2131298126 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // appBar receives no click listener, matching its absence from the target's @OnClick id list.
    target.appBar = Utils.findOptionalViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    view = source.findViewById(R.id.workday_up);
    target.workdayUp = Utils.castView(view, R.id.workday_up, "field 'workdayUp'", ImageView.class);
    if(view != null)
    {
      view2131298666 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // tvDuty sits between the two arrows in the layout order, but it is only looked up and gets no
    // listener.
    target.tvDuty = Utils.findOptionalViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    view = source.findViewById(R.id.workday_next);
    target.workdayNext = Utils.castView(view, R.id.workday_next, "field 'workdayNext'", ImageView.class);
    if(view != null)
    {
      view2131298657 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Optional lookups from here on leave a field null when its id is missing, so the target must
    // check before use.
    target.energyUnit = Utils.findOptionalViewAsType(source, R.id.energy_unit, "field 'energyUnit'", TextView.class);
    target.recyle = Utils.findOptionalViewAsType(source, R.id.recyle_energy_rank, "field 'recyle'", RecyclerView.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvMaxValue = Utils.findOptionalViewAsType(source, R.id.tv_max_value, "field 'tvMaxValue'", TextView.class);
    target.tagTv11 = Utils.findOptionalViewAsType(source, R.id.tag_tv11, "field 'tagTv11'", TextView.class);
    target.tvMinName = Utils.findOptionalViewAsType(source, R.id.tv_min_name, "field 'tvMinName'", TextView.class);
    target.tvMinValue = Utils.findOptionalViewAsType(source, R.id.tv_min_value, "field 'tvMinValue'", TextView.class);
    target.tvMaxName = Utils.findOptionalViewAsType(source, R.id.tv_max_name, "field 'tvMaxName'", TextView.class);
    target.linearLayout = Utils.findOptionalViewAsType(source, R.id.ll_title_sctoplayer, "field 'linearLayout'", LinearLayout.class);
    target.energyRankTag01 = Utils.findOptionalViewAsType(source, R.id.energy_rank_tag01, "field 'energyRankTag01'", RelativeLayout.class);
    target.energyRankTag02 = Utils.findOptionalViewAsType(source, R.id.energy_rank_tag02, "field 'energyRankTag02'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and then nulls target before clearing anything, so a repeated call fails at the check
    // below.
    EnergyAnalyseRank target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled by the constructor is reset here, including those bound without
    // listeners.
    target.toobar = null;
    target.appBar = null;
    target.workdayUp = null;
    target.tvDuty = null;
    target.workdayNext = null;
    target.energyUnit = null;
    target.recyle = null;
    target.swipeRefresh = null;
    target.tvMaxValue = null;
    target.tagTv11 = null;
    target.tvMinName = null;
    target.tvMinValue = null;
    target.tvMaxName = null;
    target.linearLayout = null;
    target.energyRankTag01 = null;
    target.energyRankTag02 = null;

    // Removing the listeners drops each view's reference to the target captured by the anonymous
    // listener.
    if(view2131298126 != null)
    {
      view2131298126.setOnClickListener(null);
      view2131298126 = null;
    }
    if(view2131298666 != null)
    {
      view2131298666.setOnClickListener(null);
      view2131298666 = null;
    }
    if(view2131298657 != null)
    {
      view2131298657.setOnClickListener(null);
      view2131298657 = null;
    }
  }
}
