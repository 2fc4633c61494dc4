/*
 * Looks up the activity's view pager and toolbar in a source view, writes them into its fields,
 * and nulls them again on unbind.
 */
package com.jalnolin.application.defect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalnolin.application.R;

public class DefectManagerActivity_ViewBinding implements Unbinder {
  private DefectManagerActivity target;

  @UiThread
  public DefectManagerActivity_ViewBinding(DefectManagerActivity target, View source) {
    this.target = target;

    // These are optional lookups: if the layout lacks either id, the field is set to null instead
    // of the binding failing.
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'mViewPager'", ViewPager.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefectManagerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.toolbar = null;
  }
}
