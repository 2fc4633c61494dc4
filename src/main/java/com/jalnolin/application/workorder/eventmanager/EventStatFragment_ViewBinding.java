/*
 * Binds EventStatFragment's views by id into its fields and routes clicks on the station label to
 * showStation through a debouncing listener. The station label is looked up directly and gets its
 * listener only if present. The other lookups are optional, so a layout missing an id leaves that
 * field null. unbind clears the fields and the click listener, and it may run only once per
 * binding.
 */
package com.jalnolin.application.workorder.eventmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.FrChart;
import com.jalnolin.common.widget.WeightAutoLineView;

public class EventStatFragment_ViewBinding implements Unbinder {
  private EventStatFragment target;

  /**
   * Kept so unbind can detach the click listener set here.
   */
  private View stationView;

  @UiThread
  public EventStatFragment_ViewBinding(final EventStatFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.event_tv_station);
    target.tvStation = Utils.castView(view, R.id.event_tv_station, "field 'tvStation'", TextView.class);
    if (view != null) {
      stationView = view;
      // Attached only when the label exists, which matches the @Optional click binding in the
      // fragment.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showStation(p0);
        }
      });
    }
    target.tvStationCount = Utils.findOptionalViewAsType(source, R.id.tv_station_count, "field 'tvStationCount'", TextView.class);
    target.eventTypeVg = Utils.findOptionalViewAsType(source, R.id.rg_type, "field 'eventTypeVg'", WeightAutoLineView.class);
    target.unresolvedChart = Utils.findOptionalViewAsType(source, R.id.unfree_chart, "field 'unresolvedChart'", FrChart.class);
    target.distributionChart = Utils.findOptionalViewAsType(source, R.id.event_distribution_chart, "field 'distributionChart'", FrChart.class);
    target.unconfirmedChart = Utils.findOptionalViewAsType(source, R.id.unconfirmed_chart, "field 'unconfirmedChart'", FrChart.class);
    target.annualChart = Utils.findOptionalViewAsType(source, R.id.annual_chart, "field 'annualChart'", FrChart.class);
    target.processedDetailsChart = Utils.findOptionalViewAsType(source, R.id.event_processed_details_chart, "field 'processedDetailsChart'", FrChart.class);
    target.closedChart = Utils.findOptionalViewAsType(source, R.id.closed_chart, "field 'closedChart'", FrChart.class);
  }

  /**
   * Throws on a second call because target is nulled on the first. Otherwise it clears all nine
   * bound fields and removes the station click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    EventStatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStation = null;
    target.tvStationCount = null;
    target.eventTypeVg = null;
    target.unresolvedChart = null;
    target.distributionChart = null;
    target.unconfirmedChart = null;
    target.annualChart = null;
    target.processedDetailsChart = null;
    target.closedChart = null;

    if (stationView != null) {
      stationView.setOnClickListener(null);
      stationView = null;
    }
  }
}
