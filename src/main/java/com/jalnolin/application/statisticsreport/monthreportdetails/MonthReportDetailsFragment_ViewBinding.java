/*
 * Sets and clears the fragment's toolbar field. The constructor looks up tool_bar in the source
 * view as an optional view, and unbind nulls both that field and the stored target. unbind may run
 * once only; a second call throws IllegalStateException.
 */
package com.jalnolin.application.statisticsreport.monthreportdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class MonthReportDetailsFragment_ViewBinding implements Unbinder {
  private MonthReportDetailsFragment target;

  @UiThread
  public MonthReportDetailsFragment_ViewBinding(MonthReportDetailsFragment target, View source) {
    this.target = target;

    // Optional lookup: mToolBar is left null if the source has no tool_bar view, instead of
    // failing.
    target.mToolBar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthReportDetailsFragment target = this.target;
    // target is nulled after the first unbind, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
