/*
 * Butter Knife binding for BindMcuParamFragment. The constructor looks up views in the given
 * source view, stores them in the fragment's fields and wires three of them to click methods on
 * the fragment. The clickable views are also kept in this object's own fields, so unbind() can
 * detach their listeners after clearing the fragment's references. Construction is marked for the
 * UI thread, and unbind() works only once.
 */
package com.jalnolin.application.bind;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public final class BindMcuParamFragment_ViewBinding implements Unbinder {
  private BindMcuParamFragment target;

  private View stationView;

  private View mcuView;

  private View submitView;

  @UiThread
  public BindMcuParamFragment_ViewBinding(final BindMcuParamFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.tv_station);
    target.mTvStation = Utils.castView(view, R.id.tv_station, "field 'mTvStation'", TextView.class);
    // The listener is attached only when the view exists; a layout without tv_station leaves
    // stationView null, which unbind() tolerates.
    if (view != null) {
      stationView = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
      // choseStation only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.choseStation(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_mcu);
    target.mTvMcu = Utils.castView(view, R.id.tv_mcu, "field 'mTvMcu'", TextView.class);
    if (view != null) {
      mcuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.choseMcu(p0);
        }
      });
    }
    // tv_node is looked up as optional and gets no click handler, so a layout without it simply
    // leaves mTvNode null.
    target.mTvNode = Utils.findOptionalViewAsType(source, R.id.tv_node, "field 'mTvNode'", TextView.class);
    view = source.findViewById(R.id.info_submit);
    target.mSubmit = Utils.castView(view, R.id.info_submit, "field 'mSubmit'", Button.class);
    if (view != null) {
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickSubmit(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BindMcuParamFragment target = this.target;
    // target is cleared by the first call, so a second unbind() fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStation = null;
    target.mTvMcu = null;
    target.mTvNode = null;
    target.mSubmit = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    if (stationView != null) {
      stationView.setOnClickListener(null);
      stationView = null;
    }
    if (mcuView != null) {
      mcuView.setOnClickListener(null);
      mcuView = null;
    }
    if (submitView != null) {
      submitView.setOnClickListener(null);
      submitView = null;
    }
  }
}
