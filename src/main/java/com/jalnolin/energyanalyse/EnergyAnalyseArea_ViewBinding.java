/*
 * Connects an EnergyAnalyseArea's view fields to views found under a root view and sends clicks on
 * the toolbar and the two arrow views to its onClick. Each clickable view is kept in a field so
 * unbind can detach its listener later, and unbind also clears every bound field on the activity.
 * All lookups are optional, so a missing id leaves its field null and registers no listener.
 */
package com.jalnolin.energyanalyse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.github.mikephil.charting.charts.BarChart;

public class EnergyAnalyseArea_ViewBinding implements Unbinder {
  private EnergyAnalyseArea target;

  private View toobarView;

  private View workdayUpView;

  private View workdayNextView;

  @UiThread
  public EnergyAnalyseArea_ViewBinding(EnergyAnalyseArea target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyAnalyseArea_ViewBinding(final EnergyAnalyseArea target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.toobar_energy_area);
    target.toobar = Utils.castView(view, R.id.toobar_energy_area, "field 'toobar'", Toolbar.class);
    if (view != null) {
      toobarView = view;
      // DebouncingOnClickListener drops a click that arrives before the previous one has finished
      // dispatching, so a quick double tap runs onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Optional lookups: a missing view yields null rather than an error.
    target.barChart = Utils.findOptionalViewAsType(source, R.id.barchat_energy_area, "field 'barChart'", BarChart.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = source.findViewById(R.id.workday_up);
    target.workdayUp = Utils.castView(view, R.id.workday_up, "field 'workdayUp'", ImageView.class);
    if (view != null) {
      workdayUpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tvDuty = Utils.findOptionalViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    view = source.findViewById(R.id.workday_next);
    target.workdayNext = Utils.castView(view, R.id.workday_next, "field 'workdayNext'", ImageView.class);
    if (view != null) {
      workdayNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because the field is cleared before the bound views are reset.
    EnergyAnalyseArea target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind fail with the exception above instead of
    // touching stale views.
    this.target = null;

    target.toobar = null;
    target.barChart = null;
    target.swipeRefresh = null;
    target.workdayUp = null;
    target.tvDuty = null;
    target.workdayNext = null;

    // Removing the listeners drops the callbacks that still refer to the activity.
    if (toobarView != null) {
      toobarView.setOnClickListener(null);
      toobarView = null;
    }
    if (workdayUpView != null) {
      workdayUpView.setOnClickListener(null);
      workdayUpView = null;
    }
    if (workdayNextView != null) {
      workdayNextView.setOnClickListener(null);
      workdayNextView = null;
    }
  }
}
