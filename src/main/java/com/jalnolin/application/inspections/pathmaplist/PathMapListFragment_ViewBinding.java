/*
 * Binds PathMapListFragment's map container and view pager from the layout and clears them again
 * on unbind. Both lookups are optional, so a layout without either id leaves that field null
 * instead of failing.
 */
package com.jalnolin.application.inspections.pathmaplist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class PathMapListFragment_ViewBinding implements Unbinder {
  private PathMapListFragment target;

  @UiThread
  public PathMapListFragment_ViewBinding(PathMapListFragment target, View source) {
    this.target = target;

    target.fragment_map = Utils.findOptionalViewAsType(source, R.id.fragment_map_path_details, "field 'fragment_map'", FrameLayout.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PathMapListFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_map = null;
    target.mViewPager = null;
  }
}
