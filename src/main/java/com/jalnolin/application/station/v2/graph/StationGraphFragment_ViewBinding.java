/*
 * Binds the fragment's views by id, allowing the layout to lack them, and wires the zoom button to
 * clickZoom; unbind clears all of this.
 */
package com.jalnolin.application.station.v2.graph;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class StationGraphFragment_ViewBinding implements Unbinder {
  private StationGraphFragment target;

  /**
   * Keeps the zoom view so unbind can remove its click listener.
   */
  private View view2131297175;

  @UiThread
  public StationGraphFragment_ViewBinding(final StationGraphFragment target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null when the layout has no such view.
    target.mFrameLayout = Utils.findOptionalViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.frame_webView = Utils.findOptionalViewAsType(source, R.id.frame_webView, "field 'frame_webView'", FrameLayout.class);
    target.mGraphTitle = Utils.findOptionalViewAsType(source, R.id.graph_title, "field 'mGraphTitle'", TextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    view = source.findViewById(R.id.iv_zoom);
    target.mIvZoom = Utils.castView(view, R.id.iv_zoom, "field 'mIvZoom'", ImageView.class);
    // A listener is attached only when the zoom view exists.
    if (view != null) {
      view2131297175 = view;
      // Debouncing drops repeat clicks that arrive before the first one has been handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickZoom();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    StationGraphFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.frame_webView = null;
    target.mGraphTitle = null;
    target.mToolbar = null;
    target.mIvZoom = null;

    if (view2131297175 != null) {
      // Removing the listener stops the view from holding on to the fragment.
      view2131297175.setOnClickListener(null);
      view2131297175 = null;
    }
  }
}
