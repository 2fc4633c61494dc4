/*
 * Sets and clears MonthReportsFragment's mSwipeList field. The constructor looks up swipe_list as
 * an optional view in the source, and unbind nulls the field and the stored target. A second
 * unbind throws IllegalStateException.
 */
package com.jalnolin.application.statisticsreport.monthreports;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.swipemenuexpandablelist.SwipeMenuExpandableListView;

public final class MonthReportsFragment_ViewBinding implements Unbinder {
  private MonthReportsFragment target;

  @UiThread
  public MonthReportsFragment_ViewBinding(MonthReportsFragment target, View source) {
    this.target = target;

    // Optional lookup: mSwipeList stays null if the source view lacks swipe_list.
    target.mSwipeList = Utils.findOptionalViewAsType(source, R.id.swipe_list, "field 'mSwipeList'", SwipeMenuExpandableListView.class);
  }

  @Override
  public void unbind() {
    MonthReportsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeList = null;
  }
}
