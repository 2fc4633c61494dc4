/*
 * Connects McuInfoActivity's tab layout, pager and toolbar fields to views found under the given
 * root. unbind() later nulls them again so the activity no longer holds those views. The binding
 * keeps its own reference to the target, which unbind() clears first; that is how a second
 * unbind() is detected.
 */
package com.jalnolin.application.mcu.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalnolin.application.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class McuInfoActivity_ViewBinding implements Unbinder {
  private McuInfoActivity target;

  @UiThread
  public McuInfoActivity_ViewBinding(McuInfoActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when the id is absent from the layout instead
    // of throwing. The quoted field name is used in the error raised when the view has the wrong
    // type.
    target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    McuInfoActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.toolbar = null;
  }
}
