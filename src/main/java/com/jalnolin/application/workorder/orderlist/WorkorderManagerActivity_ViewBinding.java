/*
 * Butter Knife binding that looks up the content view pager of a WorkorderManagerActivity and
 * clears it again on unbind.
 */
package com.jalnolin.application.workorder.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class WorkorderManagerActivity_ViewBinding implements Unbinder {
  private WorkorderManagerActivity target;

  @UiThread
  public WorkorderManagerActivity_ViewBinding(WorkorderManagerActivity target) {
    // With only the activity given, the window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkorderManagerActivity_ViewBinding(WorkorderManagerActivity target, View source) {
    this.target = target;

    // The optional lookup leaves mViewPager null, rather than throwing, when the layout has no
    // view with this id.
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkorderManagerActivity target = this.target;
    // The first unbind nulls the stored target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
