/*
 * Connects EventSelectFragment to its layout by finding five views by id, a toolbar included, and
 * assigning them to that fragment's fields. Each lookup is optional, so an id missing from the
 * layout leaves its field null.
 */
package com.jalnolin.application.workorder.eventmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.screenview.eventscreen.EventDropDownLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.swipemenuexpandablelist.SwipeMenuExpandableListView;

public class EventSelectFragment_ViewBinding implements Unbinder {
  private EventSelectFragment target;

  @UiThread
  public EventSelectFragment_ViewBinding(EventSelectFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.xryEvent = Utils.findOptionalViewAsType(source, R.id.xry_event, "field 'xryEvent'", XRecyclerView.class);
    target.tv_empty_view = Utils.findOptionalViewAsType(source, R.id.tv_empty_view, "field 'tv_empty_view'", TextView.class);
    target.event_dropdown = Utils.findOptionalViewAsType(source, R.id.event_dropdown, "field 'event_dropdown'", EventDropDownLayout.class);
    target.expandableListView = Utils.findOptionalViewAsType(source, R.id.event_exlist, "field 'expandableListView'", SwipeMenuExpandableListView.class);
  }

  /**
   * Drops the target reference before nulling the five fields. Calling unbind again throws
   * IllegalStateException, so each binding can be released only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    EventSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.xryEvent = null;
    target.tv_empty_view = null;
    target.event_dropdown = null;
    target.expandableListView = null;
  }
}
