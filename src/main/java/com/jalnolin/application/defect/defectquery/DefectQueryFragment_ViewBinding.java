/*
 * Looks up the fragment's toolbar, filter controls, list and dropdown in the root view and stores
 * them in the fragment's fields. It also attaches debounced click handlers: a tap on the station
 * field calls set_substation, and a tap on either time field calls time. unbind reverses this by
 * clearing every field and click listener. It can run only once for each binding.
 */
package com.jalnolin.application.defect.defectquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.screenview.defectscreen.DefectDropdownLayout;

public class DefectQueryFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null value marks the bindings as cleared.
   */
  private DefectQueryFragment target;

  /**
   * Each of these three view fields keeps a clickable view so that unbind can remove its listener
   * later; a field stays null when its view was not found.
   */
  private View view2131297889;

  private View view2131297904;

  private View view2131296810;

  @UiThread
  public DefectQueryFragment_ViewBinding(final DefectQueryFragment target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null when the id is missing from the layout instead of
    // failing.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = source.findViewById(R.id.sp_station_name);
    target.spStationName = Utils.castView(view, R.id.sp_station_name, "field 'spStationName'", TextView.class);
    // Only a view that was found gets a listener and is remembered for unbind.
    if (view != null) {
      view2131297889 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_substation();
        }
      });
    }
    target.sp_status = Utils.findOptionalViewAsType(source, R.id.sp_status, "field 'sp_status'", Spinner.class);
    target.spDefectDegree = Utils.findOptionalViewAsType(source, R.id.sp_defect_degree, "field 'spDefectDegree'", Spinner.class);
    view = source.findViewById(R.id.start_time);
    target.tv_start_time = Utils.castView(view, R.id.start_time, "field 'tv_start_time'", TextView.class);
    if (view != null) {
      view2131297904 = view;
      // Both time fields share the time handler, which receives the clicked view p0, so one method
      // serves the start and the end field.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.time(p0);
        }
      });
    }
    view = source.findViewById(R.id.end_time);
    target.tv_end_time = Utils.castView(view, R.id.end_time, "field 'tv_end_time'", TextView.class);
    if (view != null) {
      view2131296810 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.time(p0);
        }
      });
    }
    target.search = Utils.findOptionalViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.ryEvent = Utils.findOptionalViewAsType(source, R.id.ry_event, "field 'ryEvent'", RecyclerView.class);
    target.defect_dropdown = Utils.findOptionalViewAsType(source, R.id.defect_dropdown, "field 'defect_dropdown'", DefectDropdownLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefectQueryFragment target = this.target;
    // A second unbind finds target already null and throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spStationName = null;
    target.sp_status = null;
    target.spDefectDegree = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.search = null;
    target.ryEvent = null;
    target.defect_dropdown = null;

    // Listeners are removed only from views that were found when binding, then the references are
    // dropped.
    if (view2131297889 != null) {
      view2131297889.setOnClickListener(null);
      view2131297889 = null;
    }
    if (view2131297904 != null) {
      view2131297904.setOnClickListener(null);
      view2131297904 = null;
    }
    if (view2131296810 != null) {
      view2131296810.setOnClickListener(null);
      view2131296810 = null;
    }
  }
}
