/*
 * Looks up the map fragment's toolbar, map view, title text, root layout and my-location button
 * inside a root view the caller passes in, writes them into the fragment's fields, and clears
 * those fields on unbind. There is no one-argument constructor, so the caller must supply the
 * inflated layout. Each lookup is optional and leaves its field null when the id is missing.
 */
package com.jalnolin.application.inspections.planmap;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jalnolin.application.R;

public final class PlanMapFragmentKt2_ViewBinding implements Unbinder {
  private PlanMapFragmentKt2 target;

  @UiThread
  public PlanMapFragmentKt2_ViewBinding(PlanMapFragmentKt2 target, View source) {
    this.target = target;

    target.mToolBar = Utils.findOptionalViewAsType(source, R.id.toobar, "field 'mToolBar'", Toolbar.class);
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRootLayout = Utils.findOptionalViewAsType(source, R.id.mroot_layout, "field 'mRootLayout'", LinearLayout.class);
    // This lookup does no cast, unlike the typed lookups above, so any kind of view under
    // my_location is accepted.
    target.btnMyLocation = source.findViewById(R.id.my_location);
  }

  @Override
  public void unbind() {
    PlanMapFragmentKt2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mMapView = null;
    target.mTvTitle = null;
    target.mRootLayout = null;
    target.btnMyLocation = null;
  }
}
