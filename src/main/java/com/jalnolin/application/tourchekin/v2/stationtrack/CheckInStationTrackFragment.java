/*
 * Shows one month of check-ins for a chosen station, both on a static Baidu map and in a list
 * grouped by day. The host CheckInStationTrackActivity supplies the presenter and the adapter's
 * injection, so the fragment works only inside that activity. The month range lives in currStart
 * and currEnd as epoch seconds, set first by initDate and later by the date dialog, and the
 * station id comes from the picker result or setStation. The presenter answers through setData,
 * setStation or setLocation, and setData feeds both the adapter and the map markers.
 */
package com.jalnolin.application.tourchekin.v2.stationtrack;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.TourCheckIn;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.widget.DateSpinnerDialog;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.Calendar;
import java.util.List;

public class CheckInStationTrackFragment extends MvpLceFragment<CoordinatorLayout, List<TourCheckIn>, CheckInStationTrackView, CheckInStationTrackPresenter> implements CheckInStationTrackView {

    @Nullable
    @BindView(R.id.check_in_team_map_view)
    MapView mMapView;

    @Nullable
    @BindView(R.id.check_in_recycle_view)
    RecyclerView mRecyclerView;

    @Nullable
    @BindView(R.id.check_in_floating_date)
    TextView floatDate;

    @Nullable
    @BindView(R.id.check_in_floating_station)
    TextView floatStation;

    @Nullable
    @BindView(R.id.check_in_floating_other)
    TextView floatOther;


    CheckInTrackAdapter adapter;
    /**
     * Start of the shown month, in seconds since the epoch, at local midnight on day 1.
     */
    private long currStart;
    /**
     * Exclusive end of the range: midnight at the start of the following month, also in seconds.
     */
    private long currEnd;
    /**
     * Zero until a station is chosen, and passed to the presenter only by the month and station
     * reloads.
     */
    long currStationId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_in_track_station, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since setupMap and initDate use mMapView and floatDate.
        ButterKnife.bind(CheckInStationTrackFragment.this, view);

        setupMap();
        initDate();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(), LinearLayoutManager.VERTICAL, Color.parseColor("#F1F1F1"), 2));
        // The adapter's QiniuService is injected from the activity's component before any rows are
        // bound.
        adapter = new CheckInTrackAdapter(getActivity());
        ((CheckInStationTrackActivity) getActivity()).component.inject(adapter);
        mRecyclerView.setAdapter(adapter);

        // Runs last, so the month range from initDate and the adapter both exist when results
        // arrive in setData.
        loadData(false);
    }

    private void setupMap() {
        BaiduMap map = mMapView.getMap();
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        // With every gesture turned off, the map is a static view that only the code moves.
        uiSettings.setAllGesturesEnabled(false);

        map.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);
        // 配置定位图层显示方式
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null);
        map.setMyLocationConfigeration(config);
    }

    @Override
    public void setLocation(BDLocation location) {
        // The fix is converted by CoordTransform.toLatLng before centring at zoom 15. The location
        // layer below takes the raw latitude and longitude, with the fix radius as accuracy.
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(CoordTransform.toLatLng(location), 15.0f));
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
        // 设置定位数据
        mMapView.getMap().setMyLocationData(locData);
    }

    public void initDate(){
        // On a day in March, for example, this gives March 1 at 00:00:00 local time. Milliseconds
        // are left as they were but are dropped by the division by 1000.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        long date= cal.getTimeInMillis();
        currStart = cal.getTimeInMillis()/1000;

        // Jumping to the month's last day and adding one lands on the first of the next month, so
        // March 31 plus one day is April 1, which the next lines move to midnight.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.add(Calendar.DAY_OF_MONTH,1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        currEnd = cal.getTimeInMillis()/1000;

        // The label shows the start instant, formatted as year and month.
        floatDate.setText(TimeUtils.timeFormat(date,"yyyy-MM"));
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @NonNull
    @Override
    public CheckInStationTrackPresenter createPresenter() {
        // Requires the host activity to be a CheckInStationTrackActivity; the cast fails
        // otherwise.
        return ((CheckInStationTrackActivity) getActivity()).component.presenter();
    }

    @Override
    public void setData(List<TourCheckIn> data) {
        floatOther.setText(String.format("本月已签到%d次",data.size()));
        adapter.setData(data);
        // Old markers are removed before drawing, so each result replaces the previous set.
        mMapView.getMap().clear();
        // With no check-ins, the presenter centres the map on the device instead.
        if (data == null || data.size() == 0) {
            presenter.zoomToMyLocation(getContext());
            return;
        }

        // The bounds grow to cover each check-in point, so the final animation fits every marker.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < data.size(); i++) {

            TourCheckIn tourCheckIn = data.get(i);
            double lat = tourCheckIn.lat;
            double lon = tourCheckIn.lon;
            LatLng latLng = new LatLng(lat, lon);
            builder.include(latLng);
            // Flat markers anchored at their centre, so the icon's middle sits on the coordinate.
            OverlayOptions option = new MarkerOptions().flat(true).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location)).position(latLng);
            Marker marker = (Marker) mMapView.getMap().addOverlay(option);
        }
        LatLngBounds bounds = builder.build();
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Initial and refresh loads go through presenter.initDate with only the month range, not
        // the station id.
        presenter.initDate(getContext(),currStart,currEnd);
    }

    public static CheckInStationTrackFragment newInstance() {
        return new CheckInStationTrackFragment();
    }

    @Override
    public void setStation(Station station) {
        // Updates the label and id without reloading; reloads happen after a picker result or a
        // new month.
        currStationId = station.id;
        floatStation.setText(station.name);
    }

    @OnClick(R.id.check_in_floating_date)
    @Optional
    void setDate(){
        DateSpinnerDialog dialog = new DateSpinnerDialog(getContext(), new DateSpinnerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth, int hour, int minute) {
                // The picked day and time are not used; only the year and month define the range.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.DAY_OF_MONTH, 1);
                // monthOfYear goes straight into Calendar.MONTH, which counts January as 0.
                cal.set(Calendar.MONTH, monthOfYear);
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                currStart = cal.getTimeInMillis()/1000;

                floatDate.setText(TimeUtils.timeFormat(cal.getTimeInMillis(),"yyyy-MM"));

                // Same next-month step as initDate, so the range for a picked month runs from its
                // first day up to the first of the next month.
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                cal.add(Calendar.DAY_OF_MONTH,1);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                currEnd = cal.getTimeInMillis()/1000;
                // Month changes reload with the current station id.
                presenter.loadData(currStart, currEnd,currStationId);
            }
        });
        dialog.setBeforeNow().pickMonth();
    }



    @OnClick(R.id.check_in_floating_station)
    @Optional
    void setStation(){
        Intent intent = new Intent(getContext(), StationPickActivity2.class);
        // The picked station comes back in onActivityResult under this request code.
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (Activity.RESULT_OK == resultCode && RequestCodes.REQUEST_CODE_PICKER_STATION == requestCode) {
            Station station = data.getParcelableExtra("SELECTED_STATION");
            // A missing station keeps the previous choice and shows a short toast.
            if (station == null) {
                Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                return;
            }
            currStationId = station.id;
            floatStation.setText(station.name);
            presenter.loadData(currStart,currEnd,currStationId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView's lifecycle is forwarded so it follows the fragment's destroy, pause and
        // resume.
        mMapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }


}
