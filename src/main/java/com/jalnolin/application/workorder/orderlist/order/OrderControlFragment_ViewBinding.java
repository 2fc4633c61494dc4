/*
 * Finds the view pager and tab layout in the given view and stores them on the fragment, then
 * clears both again on unbind.
 */
package com.jalnolin.application.workorder.orderlist.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalnolin.application.R;

public class OrderControlFragment_ViewBinding implements Unbinder {
  private OrderControlFragment target;

  @UiThread
  public OrderControlFragment_ViewBinding(OrderControlFragment target, View source) {
    this.target = target;

    // Optional lookups: a layout without either id leaves that field null instead of throwing.
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderControlFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
