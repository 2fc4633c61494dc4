/*
 * Shows a station's check-in statistics for one calendar month. The screen has a map centred on
 * the station with two markers, a seven-column grid of per-day data, and a highlighted total
 * count. The month range is stored in the presenter's Container as start and end in epoch seconds.
 * getDate fills it, the arrow buttons shift it by one month, and the station picker replaces
 * Container.station; each of these then asks the presenter for data. Results arrive through
 * setData, which updates the station title, the grid adapter and count, and the map. The presenter
 * comes from the parent TourStatisticManagerFragment's component, and the map view follows the
 * fragment's pause, resume and destroy calls.
 */
package com.jalnolin.application.tourchekin.v2.statistic.station;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.baidu.mapapi.clusterutil.ui.IconGenerator;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.application.tourchekin.v2.NofityChildFragment;
import com.jalnolin.application.tourchekin.v2.map.TourMapFragment;
import com.jalnolin.application.tourchekin.v2.statistic.TourStatisticManagerFragment;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.MapHelper;
import com.jalnolin.common.widget.ZoomControlView;
import com.jalnolin.common.widget.decorator.DividerGridItemDecorations;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.shjl.android.client.common.DateUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Calendar;

import org.apache.log4j.Logger;

/**
 * Tour checking in statistic
 */

public class TourStatisticStationFragment extends MvpLceFragment<LinearLayout, Container, TourStatisticStationView, TourStatisticStationPresenter> implements TourStatisticStationView, NofityChildFragment {

    @Nullable
    @BindView(R.id.tv_switchover)
    TextView tvSwitchover;
    @Nullable
    @BindView(R.id.tv_trackin_count)
    TextView tvTrackinCount;
    @Nullable
    @BindView(R.id.recyclerview)
    RecyclerView recyleview;
    @Nullable
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @Nullable
    @BindView(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Nullable
    @BindView(R.id.tv_date)
    TextView tv_date;
    @Nullable
    @BindView(R.id.zoom_view)
    ZoomControlView mZoomView;
    @Nullable
    @BindView(R.id.tv_station_area)
    TextView tvStationArea;
    @Nullable
    @BindView(R.id.sliding_view)
    SlidingUpPanelLayout mSlidingView;

    @Nullable
    @BindView(R.id.fragment_map_path_station)
    TextureMapView mMapView;

    /**
     * Taken from the presenter in onViewCreated. getDate writes start and end into it and
     * onActivityResult writes station, before presenter.getCheckInData is called.
     */
    private Container mContainer;

    /**
     * Colour span that setTotalCount applies to the count text.
     */
    private ForegroundColorSpan blueSpan;


    private TourMapFragment mapFragment;

    private final Logger mLogger = Logger.getLogger(TourStatisticStationFragment.class);

    public static Fragment newInstance() {
        return new TourStatisticStationFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tour_statistic_station, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Hides the map's own zoom buttons; mZoomView, wired to the map below, replaces them.
        mMapView.showZoomControls(false);
        // Must come before getDate, which writes the month range into mContainer.
        mContainer = getPresenter().getContainer();

        Calendar calendar = Calendar.getInstance();
        // Starts on the month that contains the current time.
        getDate(calendar);
        initMapView();
        mZoomView.setMapView(mMapView);

        // Seven grid columns, matched by the divider decoration's column count of 7.
        recyleview.setLayoutManager(new GridLayoutManager(getContext(), 7, GridLayoutManager.VERTICAL, false));
        recyleview.setHasFixedSize(true);
        recyleview.addItemDecoration(new DividerGridItemDecorations(getContext(), 7));

        mAdapter = new TourStatisticStationAdapter(getActivity());
        recyleview.setAdapter(mAdapter);
        loadData(false);

        blueSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary));

    }

    private void initMapView() {
        View child;

        // hide the map's built-in logo / zoom child view
        child = mMapView.getChildAt(1);
        // The type check means the view at index 1 is hidden only when it is an ImageView or
        // ZoomControls, and any other child is left as it is.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        MapHelper.unifyMapAppearance(mMapView);

        BaiduMap baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);

        // NORMAL mode, no direction arrow, and a null custom marker, so the SDK's default location
        // icon is used.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null);
        baiduMap.setMyLocationConfigeration(configuration);
    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public TourStatisticStationPresenter createPresenter() {
        // The cast requires the parent to be TourStatisticManagerFragment, whose component is set
        // in its onViewCreated before its pages are attached.
        TourStatisticManagerFragment statisticManagerFragment = (TourStatisticManagerFragment) getParentFragment();
        return statisticManagerFragment.getComponent().tourStatisticStationComponent().presenter();
    }

    private TourStatisticStationAdapter mAdapter;


    @OnClick(R.id.tv_date)
    @Optional
    void clickDate(View view) {

    }


    @Override
    public void setData(Container data) {
        tvSwitchover.setText(data.station.name);
        nofityCheckInData(data);
        addMapStation(data);
    }

    /**
     * Subtracted from the station's latitude when centring the map. The centre then lies 0.004
     * degrees south of the station, which places the station above the middle of the view.
     */
    private static final double TOP_OFFSET = 0.004;

    private void addMapStation(Container data) {
        BaiduMap baiduMap = mMapView.getMap();
        // Clearing first keeps markers from earlier stations or months from piling up.
        baiduMap.clear();
        LatLng point = new LatLng(data.station.latitude_bd, data.station.longitude_bd);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_station_loc);
        // The anchor places the point at the horizontal middle and about 95% down the icon, so the
        // pin's tip sits on the station.
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmapDescriptor).anchor(0.5f, 0.951f);
        mMapView.getMap().addOverlay(option);

        // Second marker: the station address in bold red text, drawn into a bitmap by
        // IconGenerator and centred on the same point as the pin.
        View stationView = LayoutInflater.from(getContext()).inflate(R.layout.baidu_mark_view, null);

        TextView tv = (TextView) stationView.findViewById(R.id.tv);

        TextPaint paint = tv.getPaint();
        paint.setFakeBoldText(true);
        tv.setText(data.station.addr);
        tv.setTextColor(Color.RED);

        IconGenerator mClusterIconGenerator = new IconGenerator(getContext());
        mClusterIconGenerator.setContentView(stationView);

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon()))
                .anchor(0.5f, 0.5f)
                .position(new LatLng(data.station.latitude_bd, data.station.longitude_bd));
        mMapView.getMap().addOverlay(markerOptions);

        // Zoom level 17, centred on the offset point.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(data.station.latitude_bd - TOP_OFFSET, data.station.longitude_bd), 17));

    }

    @Override
    public void nofityCheckInData(Container data) {
        // Hands the grid adapter its position markers and lists from Container, then shows the
        // total count.
        mAdapter.setData(data.lastPosition, data.nextPostion, data.dateNumberList, data.headArray, data.checkDateList);
        setTotalCount(data.count);
    }

    @Override
    public void onRefreshData() {
        // Asks the presenter for fresh data without the pull-to-refresh flag.
        presenter.freshData(false);
    }

    void clickMapView(View view) {
        switch (mSlidingView.getPanelState()) {
            case ANCHORED:
                mSlidingView.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            case COLLAPSED:
                mSlidingView.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                break;
            case EXPANDED:
                mSlidingView.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                break;
        }
    }


    @OnClick(R.id.tv_switchover)
    @Optional
    void onSwitchStation(View view) {
        // The chosen station comes back through onActivityResult.
        StationPickActivity2.skipToPickStationByCompany(this, false , StationPickActivity2.PICK_BY_COMPANY);
    }

    @OnClick(R.id.iv_arrow_right)
    @Optional
    void clickArrowRight(View view) {
        Calendar calendar = Calendar.getInstance();
        // end is in seconds, so it is multiplied by 1000 to compare with the current time in
        // milliseconds. While viewing the current month, its last second is still ahead of now, so
        // the toast is shown and nothing is loaded.
        if ((mContainer.end * 1000L) >= calendar.getTimeInMillis()) {
            Toast.makeText(getContext(), R.string.message_is_new, Toast.LENGTH_SHORT).show();
            return;
        } else {
            // 86,400 seconds past the last second of the month lands on the next month's first
            // day, and getDate then widens the range to that whole month.
            long tomorrow = mContainer.end + 24 * 60 * 60L;
            calendar.setTimeInMillis(tomorrow * 1000L);
            getDate(calendar);
        }
        presenter.getCheckInData();
    }

    @OnClick(R.id.iv_arrow_left)
    @Optional
    void clickArrowLeft(View view) {
        Calendar calendar = Calendar.getInstance();
        // One day before the first second of the month lands on the previous month's last day, and
        // getDate then widens the range to that month. There is no lower limit.
        long yesterday = mContainer.start - 24 * 60 * 60L;
        calendar.setTimeInMillis(yesterday * 1000L);
        getDate(calendar);
        presenter.getCheckInData();
    }


    public void setTotalCount(int count) {
        // The span offsets depend on the formatted resource text. Colour covers index 3 up to
        // length - 2, and size starts one character later. For a 10-character result, the colour
        // covers characters 3 to 7 and the 18dp size covers 4 to 7. Text shorter than 5 characters
        // makes setSpan throw.
        String content = getString(R.string.has_checkin_times_station, count);
        SpannableStringBuilder ss = new SpannableStringBuilder(content);
        ss.setSpan(blueSpan, 3, content.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18, true);
        ss.setSpan(absoluteSizeSpan, 4, content.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTrackinCount.setText(ss);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Passes the context along with the refresh flag to the presenter's load.
        presenter.loaddata(getContext(), pullToRefresh);
    }

    public void getDate(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // set does not clear milliseconds, but the division by 1000 drops them, so start is the
        // first whole second of day 1.
        calendar.set(year, month, 1, 0, 0, 0);
        mContainer.start = calendar.getTimeInMillis() / 1000L;

        // Calendar months are zero-based, so month + 1 is passed. For a 30-day month, end becomes
        // the last second of day 30.
        int days = DateUtil.getDaysByYearMonth(year, month + 1);
        calendar.set(year, month, days, 23, 59, 59);
        mContainer.end = calendar.getTimeInMillis() / 1000L;

        // Reads year and month back from the calendar after it has been set, adding 1 to show the
        // month one-based.
        tv_date.setText(getString(R.string.year_and_month, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK for the station picker request are ignored.
        if (Activity.RESULT_OK == resultCode && requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
            Station station = data.getParcelableExtra("SELECTED_STATION");
            // A missing station shows a toast and keeps the current station and data.
            if (station == null) {
                Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                return;
            }
            mContainer.station = station;
            tvSwitchover.setText(station.name);
            presenter.getCheckInData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map is hidden before it is paused, and onResume reverses this: resume first, then
        // show.
        mMapView.setVisibility(View.GONE);
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against the map view never having been bound.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // The presenter's saveCustomer runs on destroy with the current context.
        presenter.saveCustomer(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        mMapView.setVisibility(View.VISIBLE);
    }
}
