/*
 * Binds an InspectionCalenderActivity's tab layout and view pager by id, and both lookups are
 * optional. unbind() sets them back to null, and a second unbind() throws.
 */
package com.jalnolin.application.inspections.plancalendar;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public final class InspectionCalenderActivity_ViewBinding implements Unbinder {
  private InspectionCalenderActivity target;

  /**
   * Searches the window's decor view, so it should run after the activity's content view is set.
   * Before that, neither id is found and both fields stay null.
   */
  @UiThread
  public InspectionCalenderActivity_ViewBinding(InspectionCalenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionCalenderActivity_ViewBinding(InspectionCalenderActivity target, View source) {
    this.target = target;

    // A view that has this id but another type is not treated as missing; the cast throws
    // IllegalStateException instead.
    target.myTableLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'myTableLayout'", TabLayout.class);
    target.myviewpager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'myviewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InspectionCalenderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTableLayout = null;
    target.myviewpager = null;
  }
}
