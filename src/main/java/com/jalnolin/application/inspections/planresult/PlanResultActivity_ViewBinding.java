/*
 * Binds the result screen's title, toolbar, tab layout and view pager from the activity's window
 * and clears them on unbind, so the activity must not use these fields afterwards.
 */
package com.jalnolin.application.inspections.planresult;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.MyViewPager;

public final class PlanResultActivity_ViewBinding implements Unbinder {
  private PlanResultActivity target;

  /**
   * Searches the window's decor view, so it finds the views only after the content layout has been
   * set; before that, each optional lookup yields null.
   */
  @UiThread
  public PlanResultActivity_ViewBinding(PlanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanResultActivity_ViewBinding(PlanResultActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mToolBar = Utils.findOptionalViewAsType(source, R.id.toobar, "field 'mToolBar'", Toolbar.class);
    target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // A view under view_pager that is not a MyViewPager makes the typed lookup throw instead of
    // returning null.
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    PlanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mToolBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
