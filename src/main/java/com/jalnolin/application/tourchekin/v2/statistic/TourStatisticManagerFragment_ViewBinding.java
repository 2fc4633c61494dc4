/*
 * Binds the statistics manager fragment's tab layout and view pager from its inflated view, and
 * clears both references again on unbind.
 */
package com.jalnolin.application.tourchekin.v2.statistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class TourStatisticManagerFragment_ViewBinding implements Unbinder {
  private TourStatisticManagerFragment target;

  @UiThread
  public TourStatisticManagerFragment_ViewBinding(TourStatisticManagerFragment target, View source) {
    this.target = target;

    // Optional lookups: a missing id leaves the field null instead of throwing, while a view of
    // the wrong type still throws.
    target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TourStatisticManagerFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
