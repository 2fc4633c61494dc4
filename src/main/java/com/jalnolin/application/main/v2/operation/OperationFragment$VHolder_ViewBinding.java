/*
 * Copies the three optional child views of a grid cell (icon, title, badge dot) from the inflated
 * cell into the holder's fields, and clears them again on unbind. An id missing from the layout
 * leaves its field null instead of throwing.
 */
package com.jalnolin.application.main.v2.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class OperationFragment$VHolder_ViewBinding implements Unbinder {
  private OperationFragment.VHolder target;

  @UiThread
  public OperationFragment$VHolder_ViewBinding(OperationFragment.VHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findOptionalViewAsType(source, android.R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findOptionalViewAsType(source, android.R.id.title, "field 'mTitle'", TextView.class);
    target.mTvBadgeDot = Utils.findOptionalViewAsType(source, R.id.tv_badge_dot, "field 'mTvBadgeDot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationFragment.VHolder target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mTvBadgeDot = null;
  }
}
