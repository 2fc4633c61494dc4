/*
 * Drives a monitoring map screen: stations are drawn on a Baidu map as clustered markers or as a
 * heat map, with vehicle and online-user markers, weather, a station count and an unfinished work
 * order banner on top. Data comes from a MapPresenter, taken from the parent
 * MonitorControlFragment's component, and flows back through view callbacks such as setData,
 * setVehicles, setWhether and showInfoWindow. Those callbacks rebuild the cluster manager, the
 * vehicle manager and the popups. Station and vehicle loading starts only once the map reports it
 * has loaded, and initBaiduMap runs before the click handlers that use the managers it creates. A
 * few shared fields tie the modes together: mCurrentRenderer holds the active clustering renderer,
 * infoWindowType records which popup is open so each mode switch closes only its own, and
 * mPreviousCameraPosition tells the redraw code whether the camera has moved yet.
 */
package com.jalnolin.application.main.v2.monitorcontrol.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v13.app.FragmentCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.clusterutil.MarkerManager;
import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Gradient;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.WeightedLatLng;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.jalnolin.application.R;
import com.jalnolin.application.inspections.planmap.OnlineUserManager;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlFragment;
import com.jalnolin.application.main.v2.monitorcontrol.StationSearchHandler;
import com.jalnolin.application.main.v2.monitorcontrol.map.cluster.StationClusterItem;
import com.jalnolin.application.main.v2.monitorcontrol.map.cluster.StationDefaultRenderer;
import com.jalnolin.application.main.v2.monitorcontrol.map.cluster.StationDensityAlgorithm;
import com.jalnolin.application.main.v2.monitorcontrol.map.cluster.StationDistrictAlgorithm;
import com.jalnolin.application.main.v2.monitorcontrol.map.cluster.StationDistrictRenderer;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.vehicle.VehicleManager;
import com.jalnolin.application.vehicle.track.VehicleTrackActivity;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
import com.jalnolin.common.data.workorder.WorkOrderRequest;
import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.Vehicle;
import com.jalnolin.common.model.Whether;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.utils.MyOrientationListener;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.ThirdMapNavigation;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.MarqueeTextView;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Acts as the MVP view for MapPresenter and as the listener for map clicks, touches, camera
 * changes, marker clicks and cluster clicks, so every map event is routed through this one
 * fragment.
 */
public class MapFragment extends MvpLceFragment<RelativeLayout, List<Station>, MapView, MapPresenter>
    implements
        MapView,
        StationSearchHandler,
        FragmentCompat.OnRequestPermissionsResultCallback,
        BaiduMap.OnMapClickListener,
        BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMapTouchListener,
        BaiduMap.OnMarkerClickListener,
        ClusterManager.OnClusterItemClickListener<StationClusterItem>,
        ClusterManager.OnClusterClickListener<StationClusterItem> {

  /**
   * getXMoveDistance splits this step length along a segment into its latitude part, so a
   * segment's steps get shorter in latitude as it turns more east-west.
   */
  private static final double DISTANCE = 0.0001;//每次平移的移动距离(单位经纬度)
  /**
   * moveLooper multiplies this by a random whole factor from 10 to 14, so each moving marker gets
   * a period between 800 and 1120 milliseconds.
   */
  private static final int TIME_INTERVAL = 80; //每次移动的间隔时间(单位：毫秒)

  /**
   * Intent extra key for a Station to centre on. onViewCreated reads it into the pending slot, and
   * onResume reads it, removes it and locates the station right away.
   */
  public static final String STATION_TO_LOCATE = "STATION_TO_LOCATE";
  public static final String TAG = "map";

  @Nullable @BindView(R.id.map_layers) View btnMapLayers;
  @Nullable @BindView(R.id.my_location) View btnMyLocation;

  @Nullable @BindView(R.id.area_cluster) CheckBox checkBoxAreaCluster;
  @Nullable @BindView(R.id.classic_cluster) CheckBox checkBoxClassicCluster;
  @Nullable @BindView(R.id.normal_map) CheckBox checkBoxNormalMap;
  @Nullable @BindView(R.id.satellite_map) CheckBox checkBoxSatelliteMap;
  @Nullable @BindView(R.id.station_heatmap) CheckBox checkBoxStationHeatMap;

  @Nullable @BindView(R.id.classic_cluster_layout) LinearLayout classicClusterLayout;
  @Nullable @BindView(R.id.area_cluster_layout) LinearLayout areaClusterLayout;
  @Nullable @BindView(R.id.station_heatmap_layout) LinearLayout stationHeatMapLayout;
  @Nullable @BindView(R.id.normal_map_layout) LinearLayout normalMapLayout;
  @Nullable @BindView(R.id.satellite_map_layout) LinearLayout satelliteMapLayout;

  @Nullable @BindView(R.id.station_count_layout) RelativeLayout station_count_layout;
  @Nullable @BindView(R.id.text_template) TextView text_template;
  @Nullable @BindView(R.id.tv_whether) TextView tv_whether;
  @Nullable @BindView(R.id.rl_whether) RelativeLayout rl_whether;

  @Nullable @BindView(R.id.vehicle_switcher) SwitchCompat vehicleSwitcher;
  @Nullable @BindView(R.id.online_switcher) SwitchCompat onlineSwitcher;
  @Nullable @BindView(R.id.vehicle_switcher_layout) LinearLayout vehicleSwitcherLayout;
  @Nullable @BindView(R.id.online_switcher_layout) LinearLayout onLineSwitcherLayout;

  @Nullable @BindView(R.id.text_view_station_count) TextView tvStationCount;
  @Nullable @BindView(R.id.station_count_flag) View station_count_flag;

  @Nullable @BindView(R.id.ll_order) LinearLayout ll_order;
  @Nullable @BindView(R.id.tv_order_number) MarqueeTextView tv_order_number;
  @Nullable @BindView(R.id.iv_hide) ImageView iv_hide;
  @Nullable @BindView(R.id.rl_navigation) RelativeLayout rl_navigation;

  @Nullable @BindView(R.id.iv_blue_back_map) ImageView iv_blue_back_map;
  @Nullable @BindView(R.id.iv_blue_back_moon) ImageView iv_blue_back_moon;

  @Nullable @BindView(R.id.map_view) com.baidu.mapapi.map.MapView mapView;
  @Nullable @BindView(R.id.root_layout) DrawerLayout rootLayout;

  /**
   * Passed straight to BaiduMap.setMapType by the normal and satellite layout click handlers.
   */
  public final int MAP_TYPE_NORMAL = 1;
  public final int MAP_TYPE_SATELLITE = 2;

  /**
   * Shared by both clustering modes; only its algorithm and renderer are swapped when the user
   * switches between density and district clustering.
   */
  private ClusterManager<StationClusterItem> mClusterManager;
  private StationDefaultRenderer mStationDensityRenderer;
  /**
   * Points at either mStationDensityRenderer or mStationDistrictRenderer, and at first is null.
   * The show methods compare against it so a switch happens only when the mode actually changes.
   */
  private StationDefaultRenderer mCurrentRenderer;
  private MyOrientationListener mOrientationListener;
  private StationDensityAlgorithm mClusterDensityAlgorithm;
  private StationDistrictAlgorithm mClusterDistrictAlgorithm;
  private StationDistrictRenderer mStationDistrictRenderer;
  private float mCurrentOrientation;
  /**
   * Stays null until the first camera change callback. The redraw code and showStationMap use it
   * to decide whether to call cluster() themselves.
   */
  private MapStatus mPreviousCameraPosition;
  private HeatMap mStationHeatMap;
  /**
   * Weighted points rebuilt on each non-empty station load and fed to the heat map when heat map
   * mode is turned on.
   */
  private List<WeightedLatLng> mStationLatLngs;
  /**
   * Station waiting to be located once the station list has been drawn; it is read and cleared
   * through getPendingLocate.
   */
  private Station mStationPendingLocate;
  private VehicleManager mVehicleManager;
  /**
   * Runs the VehicleRunnable tasks scheduled by moveLooper; onDestroy shuts it down if it exists.
   */
  private ScheduledExecutorService mExecutor;
  private Handler mHandler;
  private OnlineUserManager mOnlineUserManager;

  private final Logger mLogger = Logger.getLogger(getClass());

  /**
   * Three heat map colours. Each one starts at the matching fraction in
   * DEFAULT_GRADIENT_START_POINTS (0.2, 0.6 and 1.0 of the maximum intensity).
   */
  private final int[] DEFAULT_GRADIENT_COLORS =
      {Color.rgb(2, 91, 179), Color.rgb(15, 179, 7), Color.rgb(231, 121, 25)};

  private final float[] DEFAULT_GRADIENT_START_POINTS = {0.2f, 0.6f, 1.0f};

  private final Gradient DEFAULT_GRADIENT =
      new Gradient(DEFAULT_GRADIENT_COLORS, DEFAULT_GRADIENT_START_POINTS);

  private final int HEAT_MAP_RADIUS = 50;

  /**
   * Request codes that tell onRequestPermissionsResult which location action to resume once the
   * permission is granted.
   */
  private static final int REQUEST_PERMISSION_SHOW_MY_LOCATION = 2;
  private static final int REQUEST_PERMISSION_ZOOM_TO_MY_LOCATION = 1;

  /**
   * Station of the last station popup, kept so the navigation button can open directions to it
   * after the popup has been drawn.
   */
  private Station infoWindowStation;
  private static final int NONE_INFO_WINDOW = 0;
  private static final int STATION_INFO_WINDOW = 1;
  private static final int VEHICLE_INFO_WINDOW = 2;
  /**
   * Records which popup kind is on screen. The vehicle switch and the heat map switch hide the
   * shared info window only when it belongs to their own kind.
   */
  private int infoWindowType = NONE_INFO_WINDOW;

  private void setPendingLocate(Station station) {
    mStationPendingLocate = station;
  }

  /**
   * get pending station to locate and clean it.
   */
  private Station getPendingLocate() {
    // Reading clears the slot, so a station handed over by intent is located at most once even if
    // the station list is redrawn again.
    final Station result = mStationPendingLocate;
    mStationPendingLocate = null;

    return result;
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_monitor_map, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding has to come first, because every field used below is a ButterKnife-bound view.
    ButterKnife.bind(this, view);

    rootLayout.setScrimColor(ContextCompat.getColor(getContext(), R.color.trans_bg));

    // The station cannot be located yet because the stations are not loaded. It is parked here and
    // redrawStationItems consumes it after the first non-empty load.
    Station stationToLocate = getActivity().getIntent().getParcelableExtra(STATION_TO_LOCATE);

    if (stationToLocate != null) {
      setPendingLocate(stationToLocate);
    }

    final BaiduMap baiduMap = mapView.getMap();
    // Creates the cluster manager, the vehicle manager and the online user manager that the click
    // handlers below rely on.
    initBaiduMap(baiduMap);

    // The map layers button opens the start drawer, which holds the clustering and map type
    // choices, or closes it if it is already open.
    btnMapLayers.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (rootLayout.isDrawerOpen(GravityCompat.START)) {
          rootLayout.closeDrawer(GravityCompat.START);
        } else {
          rootLayout.openDrawer(GravityCompat.START);
        }
      }
    });

    // The three clustering and heat map rows act like radio buttons: a click on the checked row
    // does nothing, and a click on any other row checks it and unchecks the other two before
    // switching the display.
    classicClusterLayout.setOnClickListener(new View.OnClickListener() {//常规聚合
      @Override public void onClick(View v) {
        if (!checkBoxClassicCluster.isChecked()) {
          checkBoxClassicCluster.toggle();
          checkBoxAreaCluster.setChecked(false);
          checkBoxStationHeatMap.setChecked(false);
          showDensityStationMap(); //密度聚合
          showStationMap(); //显示站点
        }
      }
    });


    areaClusterLayout.setOnClickListener(new View.OnClickListener() {//区域聚合
      @Override public void onClick(View v) {
        if (!checkBoxAreaCluster.isChecked()) {
          checkBoxAreaCluster.toggle();
          checkBoxClassicCluster.setChecked(false);
          checkBoxStationHeatMap.setChecked(false);
          showDistrictStationMap(); //显示区域聚合
          showStationMap();//显示站点

        }
      }
    });

    // Heat map mode hides the station markers rather than removing them, so the next clustering
    // choice only has to make them visible again.
    stationHeatMapLayout.setOnClickListener(new View.OnClickListener() {//热力图
      @Override public void onClick(View v) {
        if (!checkBoxStationHeatMap.isChecked()) {
          checkBoxStationHeatMap.toggle();
          checkBoxClassicCluster.setChecked(false);
          checkBoxAreaCluster.setChecked(false);
          showStationHeatMap();  //显示热图
        }
      }
    });

    // The two map type rows are also exclusive, and each one swaps which of the two background
    // images is shown.
    normalMapLayout.setOnClickListener(new View.OnClickListener() {//普通地图
      @Override public void onClick(View v) {
        if (!checkBoxNormalMap.isChecked()) {
          iv_blue_back_map.setVisibility(View.VISIBLE);
          iv_blue_back_moon.setVisibility(View.GONE);
          checkBoxNormalMap.setChecked(true);
          checkBoxSatelliteMap.setChecked(false);
          mapView.getMap().setMapType(MAP_TYPE_NORMAL);
        }
      }
    });

    satelliteMapLayout.setOnClickListener(new View.OnClickListener() {//卫星地图
      @Override public void onClick(View v) {
        if (!checkBoxSatelliteMap.isChecked()) {
          iv_blue_back_map.setVisibility(View.GONE);
          iv_blue_back_moon.setVisibility(View.VISIBLE);
          checkBoxSatelliteMap.setChecked(true);
          checkBoxNormalMap.setChecked(false);
          mapView.getMap().setMapType(MAP_TYPE_SATELLITE);
        }
      }
    });

    // The switch is toggled first and its new state is read after that. With no vehicle markers
    // loaded only the switch changes. Showing the markers fits the camera to their bounds. Hiding
    // them also closes the popup, but only if it is a vehicle popup.
    vehicleSwitcherLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        vehicleSwitcher.toggle();
        if (!mVehicleManager.getAllMarkers().isEmpty()) {
          if (vehicleSwitcher.isChecked()) {
            mVehicleManager.setVisible(true, -1);
            zoomTo(mVehicleManager.getBounds());
          } else {
            mVehicleManager.setVisible(false, -1);
            if (infoWindowType == VEHICLE_INFO_WINDOW) {
              infoWindowType = NONE_INFO_WINDOW;
              mapView.getMap().hideInfoWindow();
            }
          }
        }
      }
    });

    // The online-user markers follow the switch state after the toggle.
    onLineSwitcherLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onlineSwitcher.toggle();
        mOnlineUserManager.showMakrer(onlineSwitcher.isChecked());
      }
    });

    // Starts as selected to match setMyLocationEnabled(true) in initBaiduMap. Turning location
    // back on also zooms to it, which may ask for the location permission.
    btnMyLocation.setSelected(true);
    btnMyLocation.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        if (view.isSelected()) {
          view.setSelected(false);
          baiduMap.setMyLocationEnabled(false);
        } else {
          view.setSelected(true);
          baiduMap.setMyLocationEnabled(true);
          zoomToMyLocation();
        }
      }
    });
  }

  /**
   * Builds all map-side state: the cluster manager and the initial clustering mode, listeners, the
   * vehicle and online user managers, the my-location layer with compass direction, and the
   * weather request. onViewCreated calls it before registering the click handlers.
   */
  private void initBaiduMap(BaiduMap baiduMap) {

    mClusterManager = new ClusterManager<>(getContext(), baiduMap);

    // In density mode the district algorithm and renderer are still created up front, so setAreas
    // always has an algorithm to hand the areas to, whichever mode is active.
    if (checkBoxAreaCluster.isChecked()) { //区域聚合
      showDistrictStationMap();
    } else {
      if (mClusterDistrictAlgorithm == null) {
        mClusterDistrictAlgorithm = new StationDistrictAlgorithm();
        mStationDistrictRenderer =
            new StationDistrictRenderer(getContext(), mapView.getMap(), mClusterManager);
      }
      showDensityStationMap();
    }

    // Stations and vehicles are requested only after the map has loaded, so redrawStationItems can
    // read a real map status and size when it fits the camera.
    baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
      @Override public void onMapLoaded() {
        loadData(true);

        presenter.loadVehicles();
      }
    });

    // Cluster clicks come back here. Plain marker clicks also arrive through onMarkerClick, which
    // passes the ones without extra info on to the cluster manager.
    mClusterManager.setOnClusterClickListener(this);
    mClusterManager.setOnClusterItemClickListener(this);
    baiduMap.setOnMapStatusChangeListener(this);
    baiduMap.setOnMarkerClickListener(this);
    baiduMap.setOnMapClickListener(this);
    baiduMap.setOnMapTouchListener(this);

    // The vehicle manager shares this fragment's onMarkerClick, so vehicle markers reach the same
    // popup logic.
    mVehicleManager = new VehicleManager(baiduMap);
    mVehicleManager.setOnMarkerClickListener(this);

    mOnlineUserManager =
        presenter.getOnlineUserManager(getContext(), mapView, getChildFragmentManager());
    mHandler = new Handler(Looper.getMainLooper());

    MyLocationConfiguration.LocationMode mLocationMode = MyLocationConfiguration.LocationMode.NORMAL;
    MyLocationConfiguration config = new MyLocationConfiguration(mLocationMode, true, null);
    baiduMap.setMyLocationConfigeration(config);
    baiduMap.setMyLocationEnabled(true);

    mOrientationListener = new MyOrientationListener(getContext());
    mOrientationListener.start();

    // Each sensor update rebuilds the location data with the new direction and keeps the old
    // accuracy and position. Nothing is written until a location exists, or while the direction
    // has not changed.
    mOrientationListener.setmOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
      @Override public void onOrientationChanged(float xx) {
        mCurrentOrientation = xx;
        MyLocationData oldData = mapView.getMap().getLocationData();
        if (oldData != null && (oldData.direction != mCurrentOrientation)) {
          MyLocationData locationData = new MyLocationData.Builder().direction(
              mCurrentOrientation)
              .accuracy(oldData.accuracy)
              .latitude(oldData.latitude)
              .longitude(oldData.longitude)
              .build();
          mapView.getMap().setMyLocationData(locationData);
        }
      }
    });
    presenter.getWhether();
  }

  /**
   * Markers with an extra info bundle are vehicle or online-user markers. Both the vehicle popup
   * and the online user manager get them, and the popup draws nothing unless the bundle holds a
   * "VEHICLE" entry. Markers without extras belong to the cluster manager. Hidden markers are
   * ignored.
   */
  @Override public boolean onMarkerClick(Marker marker) {
    boolean result = false;
    if (!marker.isVisible()) {
      result = false;
    } else if (marker.getExtraInfo() != null) {
      showVehicleInfoWindow(marker);
      mOnlineUserManager.onMarkerClick(marker);
      result = true;
    } else {
      result = mClusterManager.onMarkerClick(marker);
    }
    return result;
  }

  @Override protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
    return e.getLocalizedMessage();
  }

  /**
   * The presenter comes from the parent fragment's dependency component, so this fragment has to
   * be hosted inside a MonitorControlFragment.
   */
  @NonNull @Override public MapPresenter createPresenter() {
    return ((MonitorControlFragment) getParentFragment()).getComponent().mapComponent().presenter();
  }

  /**
   * Station lists from the presenter always replace all cluster items; nothing is merged.
   */
  @Override public void setData(List<Station> stations) {
    redrawStationItems(stations);
  }

  /**
   * Vehicle and online-user switches are shown or hidden together.
   */
  @Override public void setVehicleVisible(boolean visible) {
    final int visibility = visible ? View.VISIBLE : View.GONE;
    vehicleSwitcherLayout.setVisibility(visibility);
    onLineSwitcherLayout.setVisibility(visibility);
  }

  /**
   * Does nothing until a station popup has been shown, because infoWindowStation is only set in
   * showInfoWindow.
   */
  @Optional @OnClick(R.id.rl_navigation) public void clickrl_navigation() {
    if (infoWindowStation != null) {
      ThirdMapNavigation.navDialog(getFragmentManager(), getContext(), infoWindowStation.latitude,
          infoWindowStation.logitude, infoWindowStation.name);
    }
  }

  @Override public void setVehicles(List<Vehicle> vehicles) {
    initRoadData(vehicles);
  }

  /**
   * Counts not-started plus started orders; for example 3 + 2 shows 5. A null statistics object or
   * a total of zero hides the banner. The hide icon only hides the banner until the next call
   * finds orders again.
   */
  @Override public void setWorkOrderNumber(WorkOrderRequest.StatisticsByStatus statisticsByStatus) {
    if (statisticsByStatus == null) {
      ll_order.setVisibility(View.GONE);
    } else {
      int totalOrder = statisticsByStatus.countnotstart + statisticsByStatus.countstart;
      if (totalOrder == 0) {
        ll_order.setVisibility(View.GONE);
      } else {
        ll_order.setVisibility(View.VISIBLE);
        tv_order_number.setText(
            getString(R.string.not_finished_work_order_number, totalOrder));
        iv_hide.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            ll_order.setVisibility(View.GONE);
          }
        });
        tv_order_number.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            WorkorderManagerActivity.switchToManager(getActivity(), 1);
          }
        });
      }
    }
  }

  @Override public void loadOnlineUser() {
    mOnlineUserManager.loadUserInfo();
  }

  /**
   * Only the first result is shown: its temperature with a degree sign, the location name with the
   * condition text, and a background chosen from that condition. A missing or empty result list
   * shows a failure toast instead.
   */
  @Override public void setWhether(Whether whethers) {
    if (whethers != null && whethers.results != null && whethers.results.size() != 0) {
      Whether.Results whether = whethers.results.get(0);
      text_template.setText(whether.now.temperature + "℃");
      tv_whether.setText(whether.location.name + "|" + whether.now.text);
      rl_whether.setBackground(ContextCompat.getDrawable(getContext(), whether.now.getWhetherImg()));
    } else {
      Toast.makeText(getContext(), " 天气信息获取失败!", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Area data is only ever given to the district algorithm; initBaiduMap makes sure it exists in
   * both modes.
   */
  @Override public void setAreas(SparseArray<Area> areas) {
    mClusterDistrictAlgorithm.setAreas(areas);
  }

  /**
   * The refresh flag is not used; the presenter is told only whether classic clustering is the
   * checked mode.
   */
  @Override public void loadData(boolean pullToRefresh) {
    presenter.loadData(checkBoxClassicCluster.isChecked());
  }

  /**
   * The map view and the orientation sensor follow the fragment's lifecycle. Removing the station
   * extra after use stops a later resume from locating the same station again.
   */
  @Override public void onResume() {
    super.onResume();
    mapView.onResume();

    mOrientationListener.start();

    final Intent intent = getActivity().getIntent();
    Station stationToLocate = intent.getParcelableExtra(STATION_TO_LOCATE);
    if (stationToLocate != null) {
      intent.removeExtra(STATION_TO_LOCATE);
      onSearchStationResult(stationToLocate);
    }
  }

  @Override public void onPause() {
    super.onPause();
    mapView.onPause();

    mOrientationListener.stop();
  }

  /**
   * Any scheduled marker animations are stopped with the executor, so they do not keep posting to
   * a destroyed map.
   */
  @Override public void onDestroy() {
    super.onDestroy();

    if (mapView != null) {
      mapView.onDestroy();
    }

    if (mExecutor != null && !mExecutor.isShutdown()) {
      mExecutor.shutdownNow();
    }
  }

  @Override public void zoomTo(LatLng center, float zoom) {
    mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(center, zoom));
  }

  /**
   * Half the map view's width and height are passed as the two int arguments; for a 1080×1920 view
   * these are 540 and 960.
   */
  @Override public void zoomTo(LatLngBounds bounds) {
    int paddingHorizontal = (int) (mapView.getWidth() * 0.5);
    int paddingVertical = (int) (mapView.getHeight() * 0.5);
    mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, paddingHorizontal, paddingVertical));
  }

  @Override public void setStationCount(int count) {
    tvStationCount.setText(String.valueOf(count));
  }

  @Override public void showStationCountBadge() {
    station_count_flag.setVisibility(View.VISIBLE);
  }

  /**
   * A tap on the count clears the new-stations badge if shown and reloads the stations.
   */
  @Optional @OnClick(R.id.station_count_layout) void refreshStation() {
    final int badgeVisibility = station_count_flag.getVisibility();
    if (badgeVisibility != View.GONE) {
      station_count_flag.setVisibility(View.GONE);
    }

    loadData(false);
  }

  /**
   * A tap on the weather panel requests the current location. setMyLocation then asks for weather
   * at that spot.
   */
  @Optional @OnClick(R.id.rl_whether) void onClickWeather() {
    showMyLocation();
  }

  /**
   * An empty or null list only clears the clusters and zooms to the user's location. Otherwise it
   * builds cluster items, the camera bounds and the heat map weights in one pass, then either fits
   * the camera to all stations or locates a pending station.
   */
  private void redrawStationItems(List<Station> stations) {
    mClusterManager.clearItems();
    Station station;
    if (stations == null || stations.isEmpty()) {
      zoomToMyLocation();
    } else {
      LatLng position;
      LatLngBounds.Builder builder = new LatLngBounds.Builder();
      List<StationClusterItem> items = new ArrayList<StationClusterItem>();
      mStationLatLngs = new ArrayList<WeightedLatLng>();

      for (int i = 0; i < stations.size(); ++i) {
        station = stations.get(i);
        // A station with both raw coordinates at or below 1, for example (0, 0), counts as having
        // no position and is skipped from markers, bounds and heat map alike.
        if ((station.latitude <= 1) && (station.logitude <= 1)) {
          continue;
        }

        // The map's own coordinates are used when both are positive. Otherwise the WGS-84 values
        // are converted and written back onto the Station, so later redraws and popups skip the
        // conversion.
        if (station.latitude_bd > 0 && station.longitude_bd > 0) {
          position = new LatLng(station.latitude_bd, station.longitude_bd);
        } else {
          position = CoordTransform.wgs84tobd09(station.latitude, station.logitude);
          station.latitude_bd = position.latitude;
          station.longitude_bd = position.longitude;
        }

        final StationClusterItem item = new StationClusterItem(position, station);
        items.add(item);
        builder.include(position);

        // A capacity of 0 gets a weight of 1; any other capacity is scaled by 0.001, so 2000
        // becomes a weight of 2.0.
        final double intensity =
            station.transformer_capacity == 0.0 ? 1 : station.transformer_capacity * 0.001;
        WeightedLatLng latLng = new WeightedLatLng(position, intensity);
        mStationLatLngs.add(latLng);
      }

      mClusterManager.addItems(items);

      BaiduMap baiduMap = mapView.getMap();
      MapStatus cameraPosition = baiduMap.getMapStatus();

      // An explicit cluster() is called only when the camera has moved before and its zoom equals
      // the current zoom.
      if (mPreviousCameraPosition != null
          && mPreviousCameraPosition.zoom == cameraPosition.zoom) {
        mClusterManager.cluster();
      }

      // Without a pending station the camera fits all drawn stations. With one, the station is
      // located and a popup is prepared instead. If the camera has never moved, clustering is
      // started here.
      Station pendingLocate = getPendingLocate();
      if (pendingLocate == null) {
        zoomTo(builder.build());
      } else {
        onSearchStationResult(pendingLocate);
        if (mPreviousCameraPosition == null) {
          mClusterManager.cluster();
        }
      }
    }
  }

  /*点击聚合*/
  @Override public boolean onClusterClick(Cluster<StationClusterItem> cluster) {
    // Clicks on a multi-item cluster zoom in by stages rather than jumping straight to the
    // cluster's bounds. The first item is kept as a representative position, and every branch
    // returns false.
    if (cluster.getSize() == 0) {
      return false;
    }

    StationClusterItem item = null;
    LatLngBounds.Builder builder = new LatLngBounds.Builder();
    Collection<StationClusterItem> items = cluster.getItems();
    for (StationClusterItem i : items) {
      if (item == null) {
        item = i;
      }

      builder.include(i.getPosition());
    }

    if (item == null) {
      return false;
    }

    // A single-station cluster behaves like a marker click: zoom 17 and a station popup.
    if (cluster.getSize() == 1) {
      zoomTo(item.getPosition(), 17);
      // show info window
      presenter.prepareInfoWindow(item.getStation());
    } else {
      LatLngBounds bounds = builder.build();

      // Staged zoom while not in heat map mode: at zoom 4.5 or less it goes to 6.5, at 7.5 or less
      // to 9, at 10 or less to 12, and at 13 or less to 15 on the first item. For example, zoom 8
      // goes to 12 on the cluster's centre. Above 13, or in heat map mode, the camera fits the
      // cluster's bounds.
      if (!checkBoxStationHeatMap.isChecked()) {
        float currentZoomLevel = mapView.getMap().getMapStatus().zoom;
        if (currentZoomLevel <= 4.5f) {
          this.zoomTo(bounds.getCenter(), 6.5f);
          return false;
        }
        if (currentZoomLevel <= 7.5f) {
          this.zoomTo(bounds.getCenter(), 9.0f);
          return false;
        }
        if (currentZoomLevel <= 10f) {
          this.zoomTo(bounds.getCenter(), 12.0f);
          return false;
        }
        if (currentZoomLevel <= 13) {
          this.zoomTo(item.getPosition(), 15.0f);
          return false;
        }
      }
      zoomTo(bounds);
    }
    return false;
  }

  /**
   * A station marker click zooms to 17 and asks the presenter for the popup data, which arrives
   * later through showInfoWindow.
   */
  @Override public boolean onClusterItemClick(StationClusterItem item) {
    zoomTo(item.getPosition(), 17);
    presenter.prepareInfoWindow(item.getStation());
    return false;
  }

  /**
   * A tap on empty map closes whichever popup is open and hides the navigation button that goes
   * with station popups.
   */
  @Override public void onMapClick(LatLng latLng) {
    infoWindowType = NONE_INFO_WINDOW;
    rl_navigation.setVisibility(View.GONE);
    mapView.getMap().hideInfoWindow();
  }

  @Override public boolean onMapPoiClick(MapPoi mapPoi) {
    return false;
  }

  /**
   * Any touch on the map closes the parent's search view.
   */
  @Override public void onTouch(MotionEvent motionEvent) {
    ((MonitorControlFragment) getParentFragment()).closeSearchView();
  }

  @Override public void onMapStatusChangeStart(MapStatus mapStatus) {
    mClusterManager.onMapStatusChangeStart(mapStatus);
  }

  @Override public void onMapStatusChange(MapStatus mapStatus) {
    // Records the map's current status on every camera change. Redraw code later compares its zoom
    // and checks whether it is still null.
    mPreviousCameraPosition = mapView.getMap().getMapStatus();
    mClusterManager.onMapStatusChange(mapStatus);
  }

  @Override public void onMapStatusChangeFinish(MapStatus mapStatus) {
    mClusterManager.onMapStatusChangeFinish(mapStatus);
  }

  /**
   * Hides or shows the active renderer plus both marker collections of the cluster manager;
   * collections that are not there yet are skipped.
   */
  private void setMarkersVisible(boolean visible) {
    if (mCurrentRenderer != null) {
      mCurrentRenderer.setVisible(visible);
    }

    MarkerManager.Collection markerCollection = mClusterManager.getClusterMarkerCollection();
    if (markerCollection != null) {
      markerCollection.setVisible(visible);
    }

    markerCollection = mClusterManager.getMarkerCollection();
    if (markerCollection != null) {
      markerCollection.setVisible(visible);
    }
  }

  /*显示热图*/
  private void showStationHeatMap() {
    final BaiduMap baiduMap = mapView.getMap();
    baiduMap.setBaiduHeatMapEnabled(true);
    if (infoWindowType == STATION_INFO_WINDOW) {
      infoWindowType = NONE_INFO_WINDOW;
      baiduMap.hideInfoWindow();
    }
    setMarkersVisible(false);

    Observable.just(mStationLatLngs)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleSubscriber<List<WeightedLatLng>>(mLogger) {
          @Override public void onNext(List<WeightedLatLng> latLngs) {
            // The user may have left heat-map mode before this ran.
            if (!checkBoxStationHeatMap.isChecked()) {
              return;
            }
            if (mStationHeatMap != null) {
              mStationHeatMap.removeHeatMap();
              mStationHeatMap = null;
            }
            mStationHeatMap = new HeatMap.Builder().gradient(DEFAULT_GRADIENT)
                .radius(HEAT_MAP_RADIUS)
                .weightedData(latLngs)
                .build();
            baiduMap.addHeatMap(mStationHeatMap);
          }
        });
  }

  /*显示站点*/
  private void showStationMap() {
    // Undoes heat map mode: turns off the built-in layer, shows the markers again and removes the
    // custom heat map. The field is cleared at once while the removal itself runs on an io thread.
    // Clustering is rerun only if the camera has moved at least once.
    final BaiduMap baiduMap = mapView.getMap();
    baiduMap.setBaiduHeatMapEnabled(false);
    setMarkersVisible(true);

    if (mStationHeatMap != null) {
      Observable.just(mStationHeatMap)
          .subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io())
          .subscribe(new SimpleSubscriber<HeatMap>(mLogger) {
            @Override public void onNext(HeatMap stationHeatMap) {
              stationHeatMap.removeHeatMap();
            }
          });
      mStationHeatMap = null;
    }
    baiduMap.getMapStatus();
    if (mPreviousCameraPosition != null) {
      mClusterManager.cluster();
    }
  }

  /*区域密集聚合显示*/
  private void showDistrictStationMap() {

    // The district algorithm and renderer are created on first use. When the active renderer
    // changes, the old one is hidden and the algorithm's own items are cleared before it is
    // installed on the cluster manager with its renderer.
    if (mClusterDistrictAlgorithm == null) {
      mClusterDistrictAlgorithm = new StationDistrictAlgorithm();
      mStationDistrictRenderer =
          new StationDistrictRenderer(getContext(), mapView.getMap(), mClusterManager);
    }
    if (mCurrentRenderer != mStationDistrictRenderer) {
      if (mCurrentRenderer != null) {
        mCurrentRenderer.setVisible(false);
      }
      mCurrentRenderer = mStationDistrictRenderer;
      mCurrentRenderer.setVisible(true);
      mClusterDistrictAlgorithm.clearItems();
      mClusterManager.setAlgorithm(mClusterDistrictAlgorithm);
      mClusterManager.setRenderer(mStationDistrictRenderer);
    }
  }

  /*网格聚合显示*/
  private void showDensityStationMap() {
    // Same switch as the district version, but for grid density clustering with the default
    // station renderer.
    if (mClusterDensityAlgorithm == null) {
      mClusterDensityAlgorithm = new StationDensityAlgorithm();
      mStationDensityRenderer =
          new StationDefaultRenderer(getContext(), mapView.getMap(), mClusterManager);
    }
    if (mCurrentRenderer != mStationDensityRenderer) {
      if (mCurrentRenderer != null) {
        mCurrentRenderer.setVisible(false);
      }
      mCurrentRenderer = mStationDensityRenderer;
      mCurrentRenderer.setVisible(true);
      mClusterDensityAlgorithm.clearItems();
      mClusterManager.setAlgorithm(mClusterDensityAlgorithm);
      mClusterManager.setRenderer(mStationDensityRenderer);
    }
  }

  /**
   * Draws a station popup as a bitmap 40dp above the station's map coordinates, so those
   * coordinates must already be filled in. It also remembers the station for navigation, marks the
   * popup as a station popup and shows the navigation button.
   */
  @Override public void showInfoWindow(final Station station, int days,
      String energy_used_last_month) {
    infoWindowStation = station;
    LinearLayout rootLayout = (LinearLayout) LayoutInflater.from(getContext())
        .inflate(R.layout.marker_popup_view, contentView, false);

    TextView mark_station_id = (TextView) rootLayout.findViewById(R.id.mark_station_id);
    TextView mark_station_run_duration =
        (TextView) rootLayout.findViewById(R.id.mark_station_run_duration);
    TextView mark_station_energy_used_last_month =
        (TextView) rootLayout.findViewById(R.id.mark_station_energy_used_last_month);

    // A negative day count shows "N"; otherwise the days are grouped by thousands, so 12345
    // becomes "12,345".
    DecimalFormat df = new DecimalFormat("#,###");
    String run_duration_string;
    if (days >= 0) {
      run_duration_string =
          String.format(getString(R.string.station_run_duration), df.format(days));
    } else {
      run_duration_string = String.format(getString(R.string.station_run_duration), "N");
    }

    // Generating stations get the power resource string and other stations get the consumption
    // one. Both are filled with the presenter's text as it is.
    String energy_used_string = String.format(getString(
        station.isGeneratePower() ? R.string.station_energy_power_last_month
            : R.string.station_energy_used_last_month), energy_used_last_month);

    SpannableStringBuilder spanRunDuration = new SpannableStringBuilder(run_duration_string);
    ForegroundColorSpan redSpanRunDuration =
        new ForegroundColorSpan(Color.parseColor("#f80303"));
    // Colours from character 6 to the end of the text, so the formatted string must be at least
    // six characters long.
    spanRunDuration.setSpan(redSpanRunDuration, 6, run_duration_string.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    SpannableStringBuilder spanEnergy = new SpannableStringBuilder(energy_used_string);
    ForegroundColorSpan redSpanEnergy = new ForegroundColorSpan(Color.parseColor("#f80303"));
    // The coloured span starts at index 4 for generating stations and at 6 for the others,
    // matching the two different resource strings.
    spanEnergy.setSpan(redSpanEnergy, station.isGeneratePower() ? 4 : 6,
        energy_used_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    mark_station_id.setText(station.name);
    mark_station_run_duration.setText(spanRunDuration);
    mark_station_energy_used_last_month.setText(spanEnergy);

    int yOffset = (int) Utils.convertDpToPixel(40, getContext());

    LatLng ll = new LatLng(station.latitude_bd, station.longitude_bd);

    // A tap on the popup opens the station detail screen with the station's id, name and
    // workspace, then closes the popup.
    InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromBitmap(getViewBitmap(rootLayout)),
        ll, -yOffset, new InfoWindow.OnInfoWindowClickListener() {
      @Override
      public void onInfoWindowClick() {
        //to station detail
        Intent intent = new Intent(getContext(), StationActivityV2.class);
        intent.putExtra("substation_info_id", station.id);
        intent.putExtra("name", station.name);
        intent.putExtra("workspace", station.workspace);
        startActivityForResult(intent, 10007);

        infoWindowType = NONE_INFO_WINDOW;
        mapView.getMap().hideInfoWindow();
      }
    });
    infoWindowType = STATION_INFO_WINDOW;
    mapView.getMap().showInfoWindow(mInfoWindow);
    rl_navigation.setVisibility(View.VISIBLE);
  }

  /**
   * The popup is built only when the marker's bundle holds a Vehicle under "VEHICLE". It shows the
   * licence number, driver, phone and a coloured status, and a tap on it opens the vehicle's track
   * screen.
   */
  @Override public void showVehicleInfoWindow(Marker marker) {
    final Vehicle vehicle = (Vehicle) marker.getExtraInfo().getSerializable("VEHICLE");
    if (vehicle != null) {
      LinearLayout rootLayout = (LinearLayout) LayoutInflater.from(getContext())
          .inflate(R.layout.marker_popup_vehicle_view, contentView, false);

      TextView mark_vehicle_num = (TextView) rootLayout.findViewById(R.id.mark_vehicle_num);
      TextView mark_vehicle_driver = (TextView) rootLayout.findViewById(R.id.mark_vehicle_driver);
      TextView mark_vehicle_tel = (TextView) rootLayout.findViewById(R.id.mark_vehicle_tel);
      TextView mark_vehicle_status = (TextView) rootLayout.findViewById(R.id.mark_vehicle_status);
      mark_vehicle_num.setText(vehicle.licensenumber);
      mark_vehicle_driver.setText(vehicle.driver);
      mark_vehicle_tel.setText(vehicle.communication);
      // A tap on the phone number first asks for confirmation and places the call only on a true
      // answer.
      mark_vehicle_tel.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          Rx.confirmationDialog(getFragmentManager(),
              getString(R.string.confirm_to_call_driver, vehicle.driver)).subscribe(
              new SimpleSubscriber<Boolean>(mLogger) {
                @Override public void onNext(Boolean aBoolean) {
                  if (aBoolean) {
                    Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + vehicle.communication));
                    startActivity(intent);
                  }
                }
              });
        }
      });
      // Status 1 shows the stand-by text in green, 2 shows the repairing text in orange, and any
      // other value shows off line in gray.
      if (vehicle.status == 1) {
        mark_vehicle_status.setTextColor(getResources().getColor(R.color.status_green));
        mark_vehicle_status.setText(R.string.stand_by);
      } else if (vehicle.status == 2) {
        mark_vehicle_status.setTextColor(getResources().getColor(R.color.status_orange));
        mark_vehicle_status.setText(R.string.repairing);
      } else {
        mark_vehicle_status.setTextColor(getResources().getColor(R.color.status_gray));
        mark_vehicle_status.setText(R.string.off_line);
      }

      int yOffset = (int) Utils.convertDpToPixel(10, getContext());
      InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromBitmap(getViewBitmap(rootLayout)),
          marker.getPosition(), -yOffset, new InfoWindow.OnInfoWindowClickListener() {
        @Override public void onInfoWindowClick() {
          Intent intent = new Intent(getContext(), VehicleTrackActivity.class);
          intent.putExtra("vehicle", vehicle);
          startActivity(intent);
          infoWindowType = NONE_INFO_WINDOW;
          mapView.getMap().hideInfoWindow();
        }
      });
      infoWindowType = VEHICLE_INFO_WINDOW;
      mapView.getMap().showInfoWindow(mInfoWindow);
    }
  }

  /**
   * The popup view is never attached to a window, so it is measured with no size limit and laid
   * out at its measured size before its drawing cache can be rendered and turned into a bitmap.
   */
  private Bitmap getViewBitmap(View addViewContent) {
    addViewContent.setDrawingCacheEnabled(true);

    addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

    addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(), addViewContent.getMeasuredHeight());

    addViewContent.buildDrawingCache();
    Bitmap cacheBitmap = addViewContent.getDrawingCache();
    Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

    return bitmap;
  }


  /**
   * Ignored while no presenter exists. The presenter moves the camera and returns the matching
   * station, or null, and only a match gets a popup.
   */
  @Override public void onSearchStationResult(Station result) {
    if (presenter != null) {
      Station station = presenter.zoomToStation(result);
      if (station != null) {
        presenter.prepareInfoWindow(station);
      }
    }
  }

  /**
   * On Android 6 and later the location permission is checked first. A denial falls back to
   * requestPermission with a code that tells onRequestPermissionsResult to show the location.
   * Older versions go straight to the presenter.
   */
  @Override public void showMyLocation() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      RxPermissions.getInstance(getContext())
          .request(Manifest.permission.ACCESS_FINE_LOCATION)
          .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
            @Override public void onNext(Boolean aBoolean) {
              if (aBoolean) {
                presenter.showMyLocation(getContext());
              } else {
                requestPermission(REQUEST_PERMISSION_SHOW_MY_LOCATION);
              }
            }
          });
    } else {
      presenter.showMyLocation(getContext());
    }
  }

  /**
   * Same permission flow as showMyLocation, except that the resumed action after a grant is a
   * zoom.
   */
  private void zoomToMyLocation() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      RxPermissions.getInstance(getContext())
          .request(Manifest.permission.ACCESS_FINE_LOCATION)
          .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
            @Override public void onNext(Boolean aBoolean) {
              if (aBoolean) {
                presenter.zoomToMyLocation(getContext());
              } else {
                requestPermission(REQUEST_PERMISSION_ZOOM_TO_MY_LOCATION);
              }
            }
          });
    } else {
      presenter.zoomToMyLocation(getContext());
    }
  }

  /**
   * Keeps the latest compass direction in the new location data. The position is converted from
   * map coordinates to WGS-84 before weather is requested for it.
   */
  @Override public void setMyLocation(BDLocation location) {
    MyLocationData locationData = new MyLocationData.Builder().direction(mCurrentOrientation)
        .latitude(location.getLatitude())
        .longitude(location.getLongitude())
        .build();

    mapView.getMap().setMyLocationData(locationData);

    LatLng coordinate = CoordTransform.bd09towgs84(location.getLatitude(), location.getLongitude());
    presenter.getWHetherByLocation(coordinate);
  }

  /**
   * Places the location dot and centres the camera on it at zoom 14.
   */
  @Override public void zoomToMyLocation(BDLocation location) {
    setMyLocation(location);
    zoomTo(new LatLng(location.getLatitude(), location.getLongitude()), 14);
  }

  /**
   * If the system says a rationale should be shown, the request waits behind an indefinite
   * snackbar until the user taps its action; otherwise it is made straight away.
   */
  private void requestPermission(final int requestCode) {
    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
      Snackbar.make(rootLayout, "请为应用授予相应权限", Snackbar.LENGTH_INDEFINITE).setAction("ok", new View.OnClickListener() {
        @Override public void onClick(View view) {
          requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, requestCode);
        }
      }).show();
    } else {
      requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, requestCode);
    }
  }

  /**
   * An empty result array or a denied first entry stops here. A grant resumes whichever action the
   * request code names.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // an empty result means the request was cancelled
    if (grantResults.length == 0 || PackageManager.PERMISSION_DENIED == grantResults[0]) {
      return;
    }

    switch (requestCode) {
      case REQUEST_PERMISSION_ZOOM_TO_MY_LOCATION:
        presenter.zoomToMyLocation(getContext());
        break;
      case REQUEST_PERMISSION_SHOW_MY_LOCATION:
        presenter.showMyLocation(getContext());
        break;
    }
  }

  public static MapFragment newInstance() {
    return new MapFragment();
  }

  /**
   * Old vehicle markers are removed first, so an empty or null list leaves none on the map. Marker
   * options are built off the main thread, and each marker is added back on the main thread as it
   * arrives.
   */
  private void initRoadData(List<Vehicle> vehicles) {
    mVehicleManager.removeAllMarkers();
    if (vehicles == null || vehicles.isEmpty()) {
      return;
    }

    Observable.from(vehicles)
        .subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.computation())
        .map(new Func1<Vehicle, MarkerOptions>() {
          @Override public MarkerOptions call(Vehicle vehicle) {
            LatLng latLng = new LatLng(vehicle.latitude, vehicle.logitude);
            Bundle extraInfo = new Bundle();
            extraInfo.putSerializable("VEHICLE", vehicle);
            MarkerOptions markerOptions;
            // Status 2 vehicles get the yellow icon and all others the blue one. Each icon is
            // flat, centred, turned by a random 0 to 180 degrees and given the highest z-index so
            // it draws above station markers.
            if (vehicle.status == 2) {
              markerOptions = new MarkerOptions().flat(true)
                  .anchor(0.5f, 0.5f)
                  .extraInfo(extraInfo)
                  .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_vehicle_yellow))
                  .position(latLng)
                  .rotate((float) (Math.random() * 180))
                  .zIndex(Integer.MAX_VALUE);
            } else {
              markerOptions = new MarkerOptions().flat(true)
                  .anchor(0.5f, 0.5f)
                  .extraInfo(extraInfo)
                  .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_vehicle_blue))
                  .position(latLng)
                  .rotate((float) (Math.random() * 180))
                  .zIndex(Integer.MAX_VALUE);
            }
            return markerOptions;
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleSubscriber<MarkerOptions>(mLogger) {
          @Override public void onNext(MarkerOptions markerOptions) {
            mVehicleManager.addMarker(markerOptions);
          }
        });
  }

  /**
   * Builds a closed ring of points 0.02 degrees around the centre. Latitude uses minus cosine and
   * longitude uses sine, so angle 0 is due south of the centre. Steps are 5 degrees until the
   * angle passes pi, then 30 degrees. The angle-0 point is appended again to close the ring, and
   * the list is rotated to begin at a random index while keeping its cyclic order.
   */
  public static ArrayList<LatLng> getPolyline(double centerLat, double centerLng) {
    double increment = Math.toRadians(5);
    double radius = 0.02;
    ArrayList<LatLng> drawnPoints = new ArrayList<LatLng>();
    for (double anglePct = 0; anglePct < 2 * Math.PI; anglePct += increment) {
      float x = (float) (-1 * Math.cos(anglePct) * radius + centerLat);
      float y = (float) (Math.sin(anglePct) * radius + centerLng);
      drawnPoints.add(new LatLng(x, y));

      if (anglePct > Math.PI) {
        increment = Math.PI / 6;
      }
    }

    float x = (float) (-1 * Math.cos(0) * radius + centerLat);
    float y = (float) (Math.sin(0) * radius + centerLng);
    drawnPoints.add(new LatLng(x, y));
    int dot = drawnPoints.size();
    // The start index is a random value modulo the point count, so it always falls within the list
    // and the two sublists together hold every point once.
    int start = (int) ((Math.random() * 1000) % dot);

    ArrayList<LatLng> polyline = new ArrayList<LatLng>();
    polyline.addAll(drawnPoints.subList(start, dot));
    polyline.addAll(drawnPoints.subList(0, start));

    return polyline;
  }

  /**
   * Heading of the segment that starts at startIndex. The index must be followed by another point,
   * or it throws.
   */
  private double getAngle(List<LatLng> linePoints, int startIndex) {
    if (startIndex + 1 >= linePoints.size()) {
      throw new RuntimeException("index out of bonds");
    }
    LatLng startPoint = linePoints.get(startIndex);
    LatLng endPoint = linePoints.get(startIndex + 1);
    return getAngle(startPoint, endPoint);
  }

  /**
   * 根据点获取图标转的角度
   */
  private double getAngle(LatLng startPoint, LatLng endPoint) {
    double slope = getSlope(startPoint, endPoint);
    if (slope == Double.MAX_VALUE) {
      if (endPoint.latitude > startPoint.latitude) {
        return 0;
      } else {
        return 180;
      }
    }
    float deltAngle = 0;
    if ((endPoint.latitude - startPoint.latitude) * slope < 0) {
      deltAngle = 180;
    }
    double radio = Math.atan(slope);
    double angle = 180 * (radio / Math.PI) + deltAngle - 90;
    return angle;
  }

  /**
   * 根据点和斜率算出截距
   */
  private double getInterception(double slope, LatLng point) {

    double interception = point.latitude - slope * point.longitude;
    return interception;
  }

  /**
   * 计算斜率
   */
  private double getSlope(LatLng startPoint, LatLng endPoint) {
    if (endPoint.longitude == startPoint.longitude) {
      return Double.MAX_VALUE;
    }
    double slope =
        ((endPoint.latitude - startPoint.latitude) / (endPoint.longitude - startPoint.longitude));
    return slope;
  }

  /**
   * 根据斜率算出每次应该移动的纬度值
   */
  private double getXMoveDistance(double slope) {
    if (slope == Double.MAX_VALUE) {
      return DISTANCE;
    }
    return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
  }

  /**
   * 循环进行移动逻辑
   */
  public void moveLooper(Marker marker) {
    long timeDelay = (long) ((Math.random() * 1000) % (15 - 10) + 10) * TIME_INTERVAL;
    List<LatLng> polyline = marker.getExtraInfo().getParcelableArrayList("ROUTE");
    mExecutor.scheduleAtFixedRate(new VehicleRunnable(marker, polyline), 0, timeDelay,
        TimeUnit.MILLISECONDS);
  }

  /**
   * Per-marker animation state. currentPos is the segment being walked and wraps around, so the
   * route repeats. The route needs at least two points, since segment indices run from 0 to
   * pointNums − 2.
   */
  private class VehicleRunnable implements Runnable {
    int currentPos = 0;
    int pointNums = 0;
    Marker marker;
    List<LatLng> polyline;

    VehicleRunnable(Marker marker, List<LatLng> polyline) {
      this.marker = marker;
      this.polyline = polyline;
      pointNums = polyline.size();
      // Picks a random starting segment from 0 to pointNums − 2, so that currentPos + 1 is always
      // a valid index.
      this.currentPos = (int) ((Math.random() * 1000) % (pointNums - 1));
    }

    /**
     * Each tick moves the marker to the start of one segment, posts its heading to the main thread
     * and then posts positions stepping along the segment. All those posts are queued in one
     * burst, so the main thread applies them back to back. The contentView checks skip updates
     * once the fragment's view is gone.
     */
    @Override public void run() {
      final LatLng startPoint = polyline.get(currentPos);
      final LatLng endPoint = polyline.get(currentPos + 1);
      marker.setPosition(startPoint);
      mHandler.post(new Runnable() {
        @Override public void run() {
          if (contentView != null) {
            marker.setRotate((float) getAngle(startPoint, endPoint));
          }
        }
      });

      double slope = getSlope(startPoint, endPoint);

      // 是不是反向的标示
      boolean isReverse = (startPoint.latitude > endPoint.latitude);

      double intercept = getInterception(slope, startPoint);

      // The step is subtracted from j, so a negative value walks north and a positive one walks
      // south, toward the end point either way.
      double xMoveDistance = isReverse ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);

      // Stops once j passes the end latitude in the walking direction. A zero step, as on an
      // east-west segment, posts no steps at all. For example, going north from 30.0000 to 30.0002
      // in steps of 0.0001 posts 30.0000, 30.0001 and 30.0002, up to rounding.
      for (double j = startPoint.latitude; xMoveDistance != 0 && !((j > endPoint.latitude) ^ isReverse);
          j = j - xMoveDistance) {
        LatLng temp;
        // On sloped segments longitude is solved from the line equation; north-south segments keep
        // the start longitude.
        if (slope != Double.MAX_VALUE) {
          temp = new LatLng(j, (j - intercept) / slope);
        } else {
          temp = new LatLng(j, startPoint.longitude);
        }
        final LatLng finalTemp = temp;
        mHandler.post(new Runnable() {
          @Override public void run() {
            if (contentView != null) {
              marker.setPosition(finalTemp);
            }
          }
        });
      }
      // Moves to the next segment and wraps after the last; with 49 points the position cycles
      // through 0 to 47.
      currentPos = (currentPos + 1) % (pointNums - 1);
    }
  }
}
