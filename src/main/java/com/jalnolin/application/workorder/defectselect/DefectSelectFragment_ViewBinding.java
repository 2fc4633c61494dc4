/*
 * Connects a DefectSelectFragment to views found under a given root view, and later disconnects
 * them. The constructor looks up each view by resource id and stores it in the fragment's field.
 * For the station name, start time and end time views it also installs a debouncing click listener
 * that calls back into the fragment. Those three views are kept in fields here so unbind() can
 * clear their listeners. unbind() may run once; it nulls every fragment field and listener it set,
 * so the fragment stops holding views once they are released.
 */
package com.jalnolin.application.workorder.defectselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.screenview.defectscreen.DefectDropdownLayout;

public class DefectSelectFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); null here means the bindings were already
   * cleared, which unbind() treats as an error.
   */
  private DefectSelectFragment target;

  /**
   * Kept only when the view exists, so unbind() can remove the listener installed on it; the same
   * holds for the two fields below.
   */
  private View viewSpStationName;

  private View viewStartTime;

  private View viewEndTime;

  @UiThread
  public DefectSelectFragment_ViewBinding(final DefectSelectFragment target, View source) {
    this.target = target;

    // Optional lookups: if an id is absent from the layout the field is set to null rather than
    // failing, so fragment code must null-check these fields.
    target.loadingView = Utils.findOptionalViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.errorView = Utils.findOptionalViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.ryEvent = Utils.findOptionalViewAsType(source, R.id.ry_event, "field 'ryEvent'", RecyclerView.class);
    target.contentView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'contentView'", FrameLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up directly because the raw view is also needed to attach the click listener;
    // castView lets a null through, and the check below then skips the listener.
    View view = source.findViewById(R.id.sp_station_name);
    target.spStationName = Utils.castView(view, R.id.sp_station_name, "field 'spStationName'", TextView.class);
    if (view != null) {
      viewSpStationName = view;
      // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so rapid
      // taps call set_substation() only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_substation();
        }
      });
    }
    target.spStatus = Utils.findOptionalViewAsType(source, R.id.sp_status, "field 'spStatus'", TextView.class);
    target.spDefectDegree = Utils.findOptionalViewAsType(source, R.id.sp_defect_degree, "field 'spDefectDegree'", Spinner.class);
    view = source.findViewById(R.id.start_time);
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    if (view != null) {
      viewStartTime = view;
      // Start and end time share the fragment's time(View) handler; the clicked view is passed as
      // the argument, the only thing that differs between the two calls.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.time(p0);
        }
      });
    }
    view = source.findViewById(R.id.end_time);
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    if (view != null) {
      viewEndTime = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.time(p0);
        }
      });
    }
    target.search = Utils.findOptionalViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.tv_empty_view = Utils.findOptionalViewAsType(source, R.id.tv_empty_view, "field 'tv_empty_view'", TextView.class);
    target.defect_dropdown = Utils.findOptionalViewAsType(source, R.id.defect_dropdown, "field 'defect_dropdown'", DefectDropdownLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefectSelectFragment target = this.target;
    // A second call fails fast instead of doing nothing; clearing target first makes any later
    // call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.errorView = null;
    target.ryEvent = null;
    target.contentView = null;
    target.toolbar = null;
    target.spStationName = null;
    target.spStatus = null;
    target.spDefectDegree = null;
    target.startTime = null;
    target.endTime = null;
    target.search = null;
    target.tv_empty_view = null;
    target.defect_dropdown = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment, whose fields are now null.
    if (viewSpStationName != null) {
      viewSpStationName.setOnClickListener(null);
      viewSpStationName = null;
    }
    if (viewStartTime != null) {
      viewStartTime.setOnClickListener(null);
      viewStartTime = null;
    }
    if (viewEndTime != null) {
      viewEndTime.setOnClickListener(null);
      viewEndTime = null;
    }
  }
}
