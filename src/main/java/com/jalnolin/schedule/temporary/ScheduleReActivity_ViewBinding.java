/*
 * Binds three optional views from the activity's layout to its fields and clears them again on
 * unbind. Each field is looked up by ID, and a view that is missing leaves the field null rather
 * than failing.
 */
package com.jalnolin.schedule.temporary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.jalnolin.application.R;

public class ScheduleReActivity_ViewBinding implements Unbinder {
  private ScheduleReActivity target;

  @UiThread
  public ScheduleReActivity_ViewBinding(ScheduleReActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's whole window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleReActivity_ViewBinding(ScheduleReActivity target, View source) {
    this.target = target;

    // The optional lookup leaves the field null when the layout has no view with this ID.
    target.loadingView = Utils.findOptionalViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.expand_btn_check = Utils.findOptionalViewAsType(source, R.id.expand_btn_check, "field 'expand_btn_check'", AllAngleExpandableButton.class);
    target.frame_layout = Utils.findOptionalViewAsType(source, R.id.frame_layout, "field 'frame_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleReActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.loadingView = null;
    target.expand_btn_check = null;
    target.frame_layout = null;
  }
}
