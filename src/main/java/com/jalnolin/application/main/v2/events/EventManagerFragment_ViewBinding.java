/*
 * Connects an EventManagerFragment's toolbar, tab layout and view pager fields to the views with
 * those ids under a given root view, and clears them on unbind. Each binding object serves one
 * fragment and can be unbound only once.
 */
package com.jalnolin.application.main.v2.events;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalnolin.application.R;
import com.jalnolin.common.widget.MyViewPager;

public class EventManagerFragment_ViewBinding implements Unbinder {
  private EventManagerFragment target;

  @UiThread
  public EventManagerFragment_ViewBinding(EventManagerFragment target, View source) {
    this.target = target;

    // Optional lookups: a layout without one of these ids leaves that field null instead of
    // failing, so the fragment must allow for each being absent.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.myTableLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'myTableLayout'", TabLayout.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventManagerFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.myTableLayout = null;
    target.viewPager = null;
  }
}
