/*
 * Draws a route's stations on a Baidu map. Each station's WGS-84 coordinates are converted to
 * BD-09 and marked with an icon and its name. The markers are joined in list order by a blue line
 * when there are two or more, and the camera animates to a box that holds them all. onCreateView
 * injects the fragment and builds the MapView in code. onViewCreated reads can_skip and
 * STATION_ROUTE from the arguments and defers the first draw to the map's load callback. The
 * MapView follows the fragment's resume, pause and destroy-view callbacks.
 */
package com.jalnolin.application.inspections.routemap;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.jalnolin.application.R;
import com.jalnolin.application.app.MainApplication;
import com.jalnolin.common.model.InspectionStationExtend;
import com.jalnolin.common.utils.CoordTransform;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

/**
 * The stations of a route (argument STATION_ROUTE) on the map, joined in the route's order. With can_skip a tap on
 * the map goes to the holding fragment when it is a SingleClickListener.
 */
public class InspectionMapFragment extends Fragment implements BaiduMap.OnMapClickListener {
    @Inject
    RxBus mRxBus;
    /**
     * This stays null until onCreateView runs, and refreshData checks it so the method can be
     * called before a view exists.
     */
    private MapView mMapView;
    /**
     * This stays false when the fragment has no arguments, so map taps are then never passed on.
     */
    private boolean mCanSkip;
    private List<InspectionStationExtend> mStations;

    /** A screen holding the map that answers a tap on it. */
    public interface SingleClickListener {
        void singleClick();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainApplication) getActivity().getApplication()).appComponent().inject(this);
        // The map is built in code rather than inflated from a layout, and it is the whole of the
        // fragment's view.
        mMapView = new MapView(getContext());
        return mMapView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        mCanSkip = arguments != null && arguments.getBoolean("can_skip", false);
        mMapView.getMap().setOnMapClickListener(this);
        if (arguments != null) {
            // With arguments present, this list replaces any list an earlier refreshData call
            // stored.
            mStations = arguments.getParcelableArrayList("STATION_ROUTE");
            mMapView.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    // The stations given last, as refreshData may come before the map has loaded.
                    refreshData(mStations);
                }
            });
        }
    }

    /** Shows these stations instead of those shown; null shows none. */
    public void refreshData(List<InspectionStationExtend> stations) {
        mStations = stations;
        if (mMapView == null) {
            return;
        }
        BaiduMap map = mMapView.getMap();
        // clear removes every overlay, so the old markers and line disappear even when the new
        // list is null or empty.
        map.clear();
        if (stations == null || stations.isEmpty()) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (InspectionStationExtend station : stations) {
            // Stations hold WGS-84 coordinates (latitude, then logitude), and they are converted
            // to BD-09 here so they line up with the map's coordinate system.
            LatLng point = CoordTransform.wgs84tobd09(station.latitude, station.logitude);
            points.add(point);
            builder.include(point);
            map.addOverlay(new MarkerOptions().position(point).title(station.name)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location)));
        }
        // A line needs at least two points, so a single station is drawn as a marker alone.
        if (points.size() > 1) {
            map.addOverlay(new PolylineOptions().points(points).width(6).color(Color.BLUE));
        }
        // The camera fits the bounds of all points within the view's pixel size. With one station
        // the bounds shrink to that single point.
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth(), mMapView.getHeight()));
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap goes to the parent only when can_skip is true and the parent fragment implements
        // SingleClickListener. Otherwise the tap is ignored.
        if (mCanSkip && getParentFragment() instanceof SingleClickListener) {
            ((SingleClickListener) getParentFragment()).singleClick();
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Taps on points of interest are not passed to the parent.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView is not a fragment, so its lifecycle calls are passed on by hand, matching
        // the fragment's own.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before the fragment releases its view.
        mMapView.onDestroy();
        super.onDestroyView();
    }
}
