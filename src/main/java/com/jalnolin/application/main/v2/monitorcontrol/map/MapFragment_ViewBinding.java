/*
 * Looks up the views of a MapFragment's layout by resource id and stores them in the fragment's
 * fields. It also routes clicks on three layouts to fragment methods. The constructor does all
 * lookup and wiring in one pass, and unbind later nulls every field it set and removes the three
 * listeners. The held target and the three clickable views are the only state, and both methods
 * share it. Each instance is built once and unbound at most once, since a second unbind throws.
 */
package com.jalnolin.application.main.v2.monitorcontrol.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jalnolin.application.R;
import com.jalnolin.common.widget.MarqueeTextView;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets this to null to mark the bindings as cleared.
   */
  private MapFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; stays null if the layout has no
   * view with this id.
   */
  private View stationCountLayoutClick;

  private View rlWhetherClick;

  private View rlNavigationClick;

  /**
   * Must run on the main thread. Every lookup here is optional: if source lacks an id, the
   * matching field is left null instead of failing, but a view of the wrong class makes the cast
   * throw.
   */
  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findOptionalViewAsType(source, R.id.root, "field 'rootLayout'", DrawerLayout.class);
    target.mapView = Utils.findOptionalViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvStationCount = Utils.findOptionalViewAsType(source, R.id.text_view_station_count, "field 'tvStationCount'", TextView.class);
    // Plain lookup with no cast, so the field receives whatever View has this id, or null.
    target.station_count_flag = source.findViewById(R.id.station_count_flag);
    // The raw view is looked up once and reused both for the typed field and for the click
    // listener.
    View view = source.findViewById(R.id.station_count_layout);
    target.station_count_layout = Utils.castView(view, R.id.station_count_layout, "field 'station_count_layout'", RelativeLayout.class);
    // The listener is attached, and the view remembered, only when the id exists, which is why
    // unbind checks these fields for null.
    if (view != null) {
      stationCountLayoutClick = view;
      // The debouncing listener drops a repeat click that arrives before the previous one has been
      // handled, so a quick double tap calls refreshStation only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.refreshStation();
        }
      });
    }
    target.btnMyLocation = source.findViewById(R.id.my_location);
    target.checkBoxNormalMap = Utils.findOptionalViewAsType(source, R.id.normal_map, "field 'checkBoxNormalMap'", CheckBox.class);
    target.checkBoxSatelliteMap = Utils.findOptionalViewAsType(source, R.id.satellite_map, "field 'checkBoxSatelliteMap'", CheckBox.class);
    target.normalMapLayout = Utils.findOptionalViewAsType(source, R.id.normal_map_layout, "field 'normalMapLayout'", LinearLayout.class);
    target.satelliteMapLayout = Utils.findOptionalViewAsType(source, R.id.satellite_map_layout, "field 'satelliteMapLayout'", LinearLayout.class);
    target.btnMapLayers = source.findViewById(R.id.map_layers);
    target.vehicleSwitcher = Utils.findOptionalViewAsType(source, R.id.vehicle_switcher, "field 'vehicleSwitcher'", SwitchCompat.class);
    target.vehicleSwitcherLayout = Utils.findOptionalViewAsType(source, R.id.vehicle_switcher_layout, "field 'vehicleSwitcherLayout'", LinearLayout.class);
    target.onLineSwitcherLayout = Utils.findOptionalViewAsType(source, R.id.online_switcher_layout, "field 'onLineSwitcherLayout'", LinearLayout.class);
    target.onlineSwitcher = Utils.findOptionalViewAsType(source, R.id.online_switcher, "field 'onlineSwitcher'", SwitchCompat.class);
    target.classicClusterLayout = Utils.findOptionalViewAsType(source, R.id.classic_cluster_layout, "field 'classicClusterLayout'", LinearLayout.class);
    target.areaClusterLayout = Utils.findOptionalViewAsType(source, R.id.area_cluster_layout, "field 'areaClusterLayout'", LinearLayout.class);
    target.stationHeatMapLayout = Utils.findOptionalViewAsType(source, R.id.station_heatmap_layout, "field 'stationHeatMapLayout'", LinearLayout.class);
    target.checkBoxClassicCluster = Utils.findOptionalViewAsType(source, R.id.classic_cluster, "field 'checkBoxClassicCluster'", CheckBox.class);
    target.checkBoxAreaCluster = Utils.findOptionalViewAsType(source, R.id.area_cluster, "field 'checkBoxAreaCluster'", CheckBox.class);
    target.checkBoxStationHeatMap = Utils.findOptionalViewAsType(source, R.id.station_heatmap, "field 'checkBoxStationHeatMap'", CheckBox.class);
    target.iv_blue_back_map = Utils.findOptionalViewAsType(source, R.id.iv_blue_back_map, "field 'iv_blue_back_map'", ImageView.class);
    target.iv_blue_back_moon = Utils.findOptionalViewAsType(source, R.id.iv_blue_back_moon, "field 'iv_blue_back_moon'", ImageView.class);
    target.ll_order = Utils.findOptionalViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.iv_hide = Utils.findOptionalViewAsType(source, R.id.iv_hide, "field 'iv_hide'", ImageView.class);
    target.tv_order_number = Utils.findOptionalViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", MarqueeTextView.class);
    target.text_template = Utils.findOptionalViewAsType(source, R.id.text_template, "field 'text_template'", TextView.class);
    target.tv_whether = Utils.findOptionalViewAsType(source, R.id.tv_whether, "field 'tv_whether'", TextView.class);
    // The local view variable is reused; each of the three clickable views goes through the same
    // steps of find, cast, remember and attach a listener.
    view = source.findViewById(R.id.rl_whether);
    target.rl_whether = Utils.castView(view, R.id.rl_whether, "field 'rl_whether'", RelativeLayout.class);
    if (view != null) {
      rlWhetherClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickWeather();
        }
      });
    }
    // Clicks here go to clickrl_navigation, the third and last listener that unbind has to detach.
    view = source.findViewById(R.id.rl_navigation);
    target.rl_navigation = Utils.castView(view, R.id.rl_navigation, "field 'rl_navigation'", RelativeLayout.class);
    if (view != null) {
      rlNavigationClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickrl_navigation();
        }
      });
    }
  }

  /**
   * Call at most once, on the main thread; an override must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // Guards against a second unbind: the first call set target to null, so any repeat ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the fragment and later calls trip the guard
    // above.
    this.target = null;

    // Releases every view reference set in the constructor so the fragment keeps none of them once
    // its view is gone.
    target.rootLayout = null;
    target.mapView = null;
    target.tvStationCount = null;
    target.station_count_flag = null;
    target.station_count_layout = null;
    target.btnMyLocation = null;
    target.checkBoxNormalMap = null;
    target.checkBoxSatelliteMap = null;
    target.normalMapLayout = null;
    target.satelliteMapLayout = null;
    target.btnMapLayers = null;
    target.vehicleSwitcher = null;
    target.vehicleSwitcherLayout = null;
    target.onLineSwitcherLayout = null;
    target.onlineSwitcher = null;
    target.classicClusterLayout = null;
    target.areaClusterLayout = null;
    target.stationHeatMapLayout = null;
    target.checkBoxClassicCluster = null;
    target.checkBoxAreaCluster = null;
    target.checkBoxStationHeatMap = null;
    target.iv_blue_back_map = null;
    target.iv_blue_back_moon = null;
    target.ll_order = null;
    target.iv_hide = null;
    target.tv_order_number = null;
    target.text_template = null;
    target.tv_whether = null;
    target.rl_whether = null;
    target.rl_navigation = null;

    // Detaching the listeners drops the inner classes that capture target, so clicks after unbind
    // no longer reach the fragment.
    if (stationCountLayoutClick != null) {
      stationCountLayoutClick.setOnClickListener(null);
      stationCountLayoutClick = null;
    }
    if (rlWhetherClick != null) {
      rlWhetherClick.setOnClickListener(null);
      rlWhetherClick = null;
    }
    if (rlNavigationClick != null) {
      rlNavigationClick.setOnClickListener(null);
      rlNavigationClick = null;
    }
  }
}
