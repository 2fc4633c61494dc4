package com.jalnolin.application.station.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

/**
 * Fills the bound views of StationActivityV2. Every lookup is optional: a layout without one of the ids leaves
 * that field null. unbind clears the fields and may run only once.
 */
public class StationActivityV2_ViewBinding implements Unbinder {
  private StationActivityV2 target;

  @UiThread
  public StationActivityV2_ViewBinding(StationActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationActivityV2_ViewBinding(StationActivityV2 target, View source) {
    this.target = target;

    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.toolbar = null;
  }
}
