/*
 * Binds the activity's ViewPager and TabLayout by id from a root view, by default the window's
 * decor view, and clears both fields on unbind. A missing view leaves its field null instead of
 * failing. The first unbind drops the target, so a second call throws IllegalStateException.
 */
package com.jalnolin.application.toolinspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class ToolsInspectionActivity_ViewBinding implements Unbinder {
  private ToolsInspectionActivity target;

  @UiThread
  public ToolsInspectionActivity_ViewBinding(ToolsInspectionActivity target) {
    // Using the decor view lets ids anywhere in the content layout be found; this only works after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolsInspectionActivity_ViewBinding(ToolsInspectionActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.myTableLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'myTableLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsInspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.myTableLayout = null;
  }
}
