/*
 * Binds SmartNodeFragment's view fields from a root view and routes tv_station clicks to
 * target.onClick. Every lookup is optional, so an id missing from the layout leaves its field null
 * instead of throwing. unbind nulls each field and detaches the click listener, and it can be
 * called once per binding.
 */
package com.jalnolin.application.station.smartnode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.listView.FullListView;

public class SmartNodeFragment_ViewBinding implements Unbinder {
  private SmartNodeFragment target;

  /**
   * Kept so unbind can detach the click listener from this same view.
   */
  private View view2131298474;

  @UiThread
  public SmartNodeFragment_ViewBinding(final SmartNodeFragment target, View source) {
    this.target = target;

    View view;
    // The listener is attached only when tv_station exists in the layout.
    view = source.findViewById(R.id.tv_station);
    target.tvStation = Utils.castView(view, R.id.tv_station, "field 'tvStation'", TextView.class);
    if (view != null) {
      view2131298474 = view;
      // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
      // thread, which stops double taps.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }
    target.tvNodeInfoTitle = Utils.findOptionalViewAsType(source, R.id.tv_node_info_title, "field 'tvNodeInfoTitle'", TextView.class);
    target.listNodeInfo = Utils.findOptionalViewAsType(source, R.id.list_node_info, "field 'listNodeInfo'", FullListView.class);
    target.tvSimInfoTitle = Utils.findOptionalViewAsType(source, R.id.tv_sim_info_title, "field 'tvSimInfoTitle'", TextView.class);
    target.listSimInfo = Utils.findOptionalViewAsType(source, R.id.list_sim_info, "field 'listSimInfo'", FullListView.class);
    target.activitySmartNodeState = Utils.findOptionalViewAsType(source, R.id.activity_smart_node_state, "field 'activitySmartNodeState'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartNodeFragment target = this.target;
    // target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStation = null;
    target.tvNodeInfoTitle = null;
    target.listNodeInfo = null;
    target.tvSimInfoTitle = null;
    target.listSimInfo = null;
    target.activitySmartNodeState = null;

    // Null when the layout had no tv_station, so there is no listener to detach.
    if (view2131298474 != null) {
      view2131298474.setOnClickListener(null);
      view2131298474 = null;
    }
  }
}
