/*
 * Binds two text views from a source view onto a TimingDialog and clears them again on unbind.
 */
package com.jalnolin.common.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public final class TimingDialog_ViewBinding implements Unbinder {
  private TimingDialog target;

  @UiThread
  public TimingDialog_ViewBinding(TimingDialog target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the view is absent instead of throwing.
    target.tvSecond = Utils.findOptionalViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.mStatus = Utils.findOptionalViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    TimingDialog target = this.target;
    // A second unbind call fails here, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecond = null;
    target.mStatus = null;
  }
}
