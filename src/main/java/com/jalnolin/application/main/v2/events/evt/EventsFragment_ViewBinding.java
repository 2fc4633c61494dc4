package com.jalnolin.application.main.v2.events.evt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.screenview.eventscreen.EventDropDownLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.swipemenuexpandablelist.SwipeMenuExpandableListView;

/**
 * Binds the fragment's views and the tv_more click. Every view except tv_more is optional and may
 * be null when the layout lacks it.
 */
public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  private View tvMoreView;

  @UiThread
  public EventsFragment_ViewBinding(final EventsFragment target, View source) {
    this.target = target;

    View view;
    target.dropDownLayout = Utils.findOptionalViewAsType(source, R.id.event_dropdown, "field 'dropDownLayout'", EventDropDownLayout.class);
    target.expandableListView = Utils.findOptionalViewAsType(source, R.id.event_exlist, "field 'expandableListView'", SwipeMenuExpandableListView.class);
    target.eventRefreshLayout = Utils.findOptionalViewAsType(source, R.id.event_refresh_layout, "field 'eventRefreshLayout'", SwipeRefreshLayout.class);
    target.eventRefreshLayout2 = Utils.findOptionalViewAsType(source, R.id.event_refresh_layout2, "field 'eventRefreshLayout2'", SwipeRefreshLayout.class);
    target.event_list = Utils.findOptionalViewAsType(source, R.id.event_list, "field 'event_list'", XRecyclerView.class);
    target.tv_total = Utils.findOptionalViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // tv_more is required. findRequiredView throws if the layout does not contain it.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'tvMore'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    // The debouncing listener ignores taps that arrive while an earlier tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMore();
      }
    });
    target.tv_unconfirm = Utils.findOptionalViewAsType(source, R.id.tv_unconfirm, "field 'tv_unconfirm'", TextView.class);
    target.tv_unfree = Utils.findOptionalViewAsType(source, R.id.tv_unfree, "field 'tv_unfree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownLayout = null;
    target.expandableListView = null;
    target.eventRefreshLayout = null;
    target.eventRefreshLayout2 = null;
    target.event_list = null;
    target.tv_total = null;
    target.tv_more = null;
    target.tv_unconfirm = null;
    target.tv_unfree = null;

    // Clears the listener so tv_more no longer holds a reference to the fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
