/*
 * Binds the fragment's tab layout, pager, toolbar and station name label to its fields and routes
 * clicks on the label to switchStationBt; unbind clears all of this. The tab layout, pager and
 * toolbar are looked up optionally, and the label's click listener is attached only if that view
 * exists.
 */
package com.jalnolin.application.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class StationAssetsFragment_ViewBinding implements Unbinder {
  private StationAssetsFragment target;

  private View tvStationNameView;

  @UiThread
  public StationAssetsFragment_ViewBinding(final StationAssetsFragment target, View source) {
    this.target = target;

    target.myTableLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'myTableLayout'", TabLayout.class);
    target.myviewpager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'myviewpager'", ViewPager.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up directly so the click listener is attached only when the view is present.
    View view = source.findViewById(R.id.tv_station_name);
    target.tv_station_name = Utils.castView(view, R.id.tv_station_name, "field 'tv_station_name'", TextView.class);
    if (view != null) {
      tvStationNameView = view;
      // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.switchStationBt();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    StationAssetsFragment target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTableLayout = null;
    target.myviewpager = null;
    target.toolbar = null;
    target.tv_station_name = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    if (tvStationNameView != null) {
      tvStationNameView.setOnClickListener(null);
      tvStationNameView = null;
    }
  }
}
