/*
 * Connects the activity's three optional view fields to views found by id, and clears them again
 * on unbind. Each lookup leaves its field null when the id is not in the layout.
 */
package com.jalnolin.application.inspections.stationrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class InspectionStationRecordDetailsActivity_ViewBinding implements Unbinder {
  private InspectionStationRecordDetailsActivity target;

  @UiThread
  public InspectionStationRecordDetailsActivity_ViewBinding(
      InspectionStationRecordDetailsActivity target) {
    // Without an explicit source view, lookups search the window's decor view, which covers the
    // whole content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionStationRecordDetailsActivity_ViewBinding(
      InspectionStationRecordDetailsActivity target, View source) {
    this.target = target;

    // Optional lookups set the field to null when the id is absent, rather than throwing an error.
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.rootLayout = Utils.findOptionalViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionStationRecordDetailsActivity target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.rootLayout = null;
  }
}
