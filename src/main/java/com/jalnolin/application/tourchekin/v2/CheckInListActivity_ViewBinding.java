/*
 * Looks up the sticky header text view and the check-in RecyclerView in a CheckInListActivity's
 * view tree with ButterKnife and stores them in the activity's fields; unbind clears them again.
 */
package com.jalnolin.application.tourchekin.v2;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public final class CheckInListActivity_ViewBinding implements Unbinder {
  private CheckInListActivity target;

  @UiThread
  public CheckInListActivity_ViewBinding(CheckInListActivity target) {
    // Lookups start from the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInListActivity_ViewBinding(CheckInListActivity target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the id is missing from the layout, instead of
    // throwing.
    target.tv_sticky_header_view_track = Utils.findOptionalViewAsType(source, R.id.tv_sticky_header_view_track, "field 'tv_sticky_header_view_track'", TextView.class);
    target.mRecyleView = Utils.findOptionalViewAsType(source, R.id.rv_list_checkin, "field 'mRecyleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckInListActivity target = this.target;
    // A second unbind throws, because the first call dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sticky_header_view_track = null;
    target.mRecyleView = null;
  }
}
