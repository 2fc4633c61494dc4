/*
 * Uses ButterKnife to bind the activity's optional contentView pager and to unbind it, searching
 * the window's decor view when no source view is passed.
 */
package com.jalnolin.application.electricaltest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.MyViewPager;

public class ElectricalTestManagerActivity_ViewBinding implements Unbinder {
  private ElectricalTestManagerActivity target;

  @UiThread
  public ElectricalTestManagerActivity_ViewBinding(ElectricalTestManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricalTestManagerActivity_ViewBinding(ElectricalTestManagerActivity target,
      View source) {
    this.target = target;

    // This is an optional lookup: a layout without this id leaves contentView null instead of
    // throwing.
    target.contentView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'contentView'", MyViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ElectricalTestManagerActivity target = this.target;
    // Clearing target before nulling the field means unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
  }
}
