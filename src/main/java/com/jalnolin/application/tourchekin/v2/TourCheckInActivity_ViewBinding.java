/*
 * Binds the root layout, toolbar and content frame of a TourCheckInActivity by id through
 * ButterKnife, and unbind sets them back to null. The class is not final, so a subclass binding
 * can extend it.
 */
package com.jalnolin.application.tourchekin.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class TourCheckInActivity_ViewBinding implements Unbinder {
  private TourCheckInActivity target;

  @UiThread
  public TourCheckInActivity_ViewBinding(TourCheckInActivity target) {
    // The lookup starts at the window's decor view, so the activity's content view has to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TourCheckInActivity_ViewBinding(TourCheckInActivity target, View source) {
    this.target = target;

    // Each optional lookup leaves its field null when the layout has no view with that id.
    target.rootView = Utils.findOptionalViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.contentFrame = Utils.findOptionalViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TourCheckInActivity target = this.target;
    // A second unbind throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.contentFrame = null;
  }
}
