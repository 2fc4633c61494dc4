/*
 * Fills StationAssetsFragment's five view fields by resource id using optional lookups, so a
 * missing view leaves its field null, and unbind clears them all again.
 */
package com.jalnolin.application.station.v2.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class StationAssetsFragment_ViewBinding implements Unbinder {
  private StationAssetsFragment target;

  @UiThread
  public StationAssetsFragment_ViewBinding(StationAssetsFragment target, View source) {
    this.target = target;

    target.myTableLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'myTableLayout'", TabLayout.class);
    target.myviewpager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'myviewpager'", ViewPager.class);
    target.mAppBar = Utils.findOptionalViewAsType(source, R.id.appBar, "field 'mAppBar'", AppBarLayout.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", Button.class);
  }

  /**
   * Works only once: target is cleared first, so a second call throws IllegalStateException
   * instead of touching the fragment again.
   */
  @Override
  @CallSuper
  public void unbind() {
    StationAssetsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTableLayout = null;
    target.myviewpager = null;
    target.mAppBar = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
  }
}
