/*
 * Binds the map fragment's toolbar, map view, title text and my-location button by id and clears
 * them again on unbind; a missing id just leaves its field null.
 */
package com.jalnolin.application.inspections.planmap;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jalnolin.application.R;

public final class PlanMapFragmentKt_ViewBinding implements Unbinder {
  private PlanMapFragmentKt target;

  /**
   * Searches the target itself for the child ids, which compiles only because PlanMapFragmentKt is
   * a View; use the two-argument form to search a different root.
   */
  @UiThread
  public PlanMapFragmentKt_ViewBinding(PlanMapFragmentKt target) {
    this(target, target);
  }

  @UiThread
  public PlanMapFragmentKt_ViewBinding(PlanMapFragmentKt target, View source) {
    this.target = target;

    target.mToolBar = Utils.findOptionalViewAsType(source, R.id.toobar, "field 'mToolBar'", Toolbar.class);
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.btnMyLocation = source.findViewById(R.id.my_location);
  }

  @Override
  public void unbind() {
    PlanMapFragmentKt target = this.target;
    // A second unbind fails here because the reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mMapView = null;
    target.mTvTitle = null;
    target.btnMyLocation = null;
  }
}
