/*
 * Connects an EventFlowAdapter.ViewHolder to the views inside its item layout. The constructor
 * looks up six child views by id under source and stores them in the holder's fields. unbind()
 * sets the same fields back to null and can only be used once.
 */
package com.jalnolin.application.main.v2.events.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class EventFlowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventFlowAdapter.ViewHolder target;

  @UiThread
  public EventFlowAdapter$ViewHolder_ViewBinding(EventFlowAdapter.ViewHolder target, View source) {
    this.target = target;

    // statusTop and statusBottom are plain View fields, so the result of findViewById is stored
    // directly, with no type check, and is null if the id is absent.
    target.statusTop = source.findViewById(R.id.status_top);
    // An optional lookup gives null when the id is missing. If the view exists but is not an
    // ImageView, ButterKnife fails with a message that uses the quoted field description.
    target.statusIv = Utils.findOptionalViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.statusBottom = source.findViewById(R.id.status_bottom);
    target.statusType = Utils.findOptionalViewAsType(source, R.id.status_type, "field 'statusType'", TextView.class);
    target.statusTime = Utils.findOptionalViewAsType(source, R.id.status_time, "field 'statusTime'", TextView.class);
    target.statusContent = Utils.findOptionalViewAsType(source, R.id.status_content, "field 'statusContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventFlowAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTop = null;
    target.statusIv = null;
    target.statusBottom = null;
    target.statusType = null;
    target.statusTime = null;
    target.statusContent = null;
  }
}
