/*
 * Connects EnergyControlFragment's three optional view fields to views found by id under a given
 * root, and unbind later clears those fields again. The constructor does all the lookups, so the
 * fields are valid only between construction and unbind.
 */
package com.jalnolin.application.main.v2.energy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class EnergyControlFragment_ViewBinding implements Unbinder {
  private EnergyControlFragment target;

  @UiThread
  public EnergyControlFragment_ViewBinding(EnergyControlFragment target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the id is missing instead of throwing, which
    // matches the @Nullable fields.
    target.tvStationName = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'tvStationName'", Button.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.viewpager = Utils.findOptionalViewAsType(source, R.id.energy_control_viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyControlFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStationName = null;
    target.toolbar = null;
    target.viewpager = null;
  }
}
