/*
 * Binds the fragment's view fields by id from the inflated layout, and clears them again on
 * unbind. Every lookup is optional, so a missing id leaves that field null instead of failing.
 * unbind may run only once, because it clears target and a second call then throws
 * IllegalStateException.
 */
package com.jalnolin.application.inspections.recordlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class InspectionStationRecordListFragment_ViewBinding implements Unbinder {
  private InspectionStationRecordListFragment target;

  @UiThread
  public InspectionStationRecordListFragment_ViewBinding(InspectionStationRecordListFragment target,
      View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the view found has the wrong type.
    target.tvStationName = Utils.findOptionalViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.appBar = Utils.findOptionalViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toobar, "field 'mToolbar'", Toolbar.class);
    target.linearStationTitle = Utils.findOptionalViewAsType(source, R.id.linear_station_title, "field 'linearStationTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionStationRecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call sees null and throws.
    this.target = null;

    // Nulling each field stops the fragment from holding views after its view hierarchy is
    // destroyed.
    target.tvStationName = null;
    target.recyclerView = null;
    target.appBar = null;
    target.tvTitle = null;
    target.mToolbar = null;
    target.linearStationTitle = null;
  }
}
