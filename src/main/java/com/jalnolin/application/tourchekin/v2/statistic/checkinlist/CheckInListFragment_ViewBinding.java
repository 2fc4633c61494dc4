/*
 * Binds the four optional views of CheckInListFragment. The constructor looks up each ID in the
 * source view and assigns the matching field, leaving it null when the ID is absent instead of
 * failing. unbind clears those fields again.
 */
package com.jalnolin.application.tourchekin.v2.statistic.checkinlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class CheckInListFragment_ViewBinding implements Unbinder {
  private CheckInListFragment target;

  @UiThread
  public CheckInListFragment_ViewBinding(CheckInListFragment target, View source) {
    this.target = target;

    target.tvStation = Utils.findOptionalViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_sticky_header_view_track = Utils.findOptionalViewAsType(source, R.id.tv_sticky_header_view_track, "field 'tv_sticky_header_view_track'", TextView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInListFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStation = null;
    target.tvDate = null;
    target.tv_sticky_header_view_track = null;
    target.recyclerView = null;
  }
}
