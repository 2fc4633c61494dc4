/*
 * Connects EventSelectFragmentNew to its layout by finding four views by id and assigning them to
 * the fragment's fields. Each lookup is optional, so an id missing from the layout leaves that
 * field null instead of throwing.
 */
package com.jalnolin.application.workorder.eventmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.screenview.eventscreen.EventDropDownLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.swipemenuexpandablelist.SwipeMenuExpandableListView;

public class EventSelectFragmentNew_ViewBinding implements Unbinder {
  private EventSelectFragmentNew target;

  @UiThread
  public EventSelectFragmentNew_ViewBinding(EventSelectFragmentNew target, View source) {
    this.target = target;

    target.xryEvent = Utils.findOptionalViewAsType(source, R.id.xry_event, "field 'xryEvent'", XRecyclerView.class);
    target.tv_empty_view = Utils.findOptionalViewAsType(source, R.id.tv_empty_view, "field 'tv_empty_view'", TextView.class);
    target.event_dropdown = Utils.findOptionalViewAsType(source, R.id.event_dropdown, "field 'event_dropdown'", EventDropDownLayout.class);
    target.expandableListView = Utils.findOptionalViewAsType(source, R.id.event_exlist, "field 'expandableListView'", SwipeMenuExpandableListView.class);
  }

  /**
   * Clears the target first, then nulls each bound field so the views are released. A second call
   * finds no target and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    EventSelectFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xryEvent = null;
    target.tv_empty_view = null;
    target.event_dropdown = null;
    target.expandableListView = null;
  }
}
