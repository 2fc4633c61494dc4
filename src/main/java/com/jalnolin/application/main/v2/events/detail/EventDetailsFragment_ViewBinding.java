/*
 * Binds EventDetailsFragment's view fields to views in its inflated layout by id, and clears them
 * again. Each lookup is optional, so an id absent from the layout leaves its field null instead of
 * throwing. unbind nulls the same eight fields and drops the fragment reference.
 */
package com.jalnolin.application.main.v2.events.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.ProcessListView;
import com.jalnolin.common.widget.listView.FullListView;

public class EventDetailsFragment_ViewBinding implements Unbinder {
  private EventDetailsFragment target;

  @UiThread
  public EventDetailsFragment_ViewBinding(EventDetailsFragment target, View source) {
    this.target = target;

    target.tvSubtitileLeft = Utils.findOptionalViewAsType(source, R.id.tv_subtitile_left, "field 'tvSubtitileLeft'", TextView.class);
    target.tvSubtitileRight = Utils.findOptionalViewAsType(source, R.id.tv_subtitile_right, "field 'tvSubtitileRight'", TextView.class);
    target.listEventDetails = Utils.findOptionalViewAsType(source, R.id.list_event_details, "field 'listEventDetails'", FullListView.class);
    target.event_operation_confirm = Utils.findOptionalViewAsType(source, R.id.event_operation_confirm, "field 'event_operation_confirm'", TextView.class);
    target.event_operation_free = Utils.findOptionalViewAsType(source, R.id.event_operation_free, "field 'event_operation_free'", TextView.class);
    target.tv_create_work_order = Utils.findOptionalViewAsType(source, R.id.tv_create_work_order, "field 'tv_create_work_order'", TextView.class);
    target.linearLayoutFoot1 = Utils.findOptionalViewAsType(source, R.id.linear_layout_foot1, "field 'linearLayoutFoot1'", LinearLayout.class);
    target.listEventDispose = Utils.findOptionalViewAsType(source, R.id.lv_event_history, "field 'listEventDispose'", ProcessListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call finds it null and fails.
    this.target = null;

    target.tvSubtitileLeft = null;
    target.tvSubtitileRight = null;
    target.listEventDetails = null;
    target.event_operation_confirm = null;
    target.event_operation_free = null;
    target.tv_create_work_order = null;
    target.linearLayoutFoot1 = null;
    target.listEventDispose = null;
  }
}
