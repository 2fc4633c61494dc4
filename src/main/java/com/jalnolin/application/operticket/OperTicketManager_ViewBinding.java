/*
 * Binds OperTicketManager's mViewPager to the contentView view, using the window's decor view as
 * the default root, and clears it again on unbind.
 */
package com.jalnolin.application.operticket;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public final class OperTicketManager_ViewBinding implements Unbinder {
  private OperTicketManager target;

  @UiThread
  public OperTicketManager_ViewBinding(OperTicketManager target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperTicketManager_ViewBinding(OperTicketManager target, View source) {
    this.target = target;

    // Optional lookup: if contentView is missing, mViewPager stays null instead of throwing, but a
    // view of some other type still makes the cast throw.
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OperTicketManager target = this.target;
    // A second unbind() throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
