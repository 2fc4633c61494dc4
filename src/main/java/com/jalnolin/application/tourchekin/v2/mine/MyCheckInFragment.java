/*
 * Shows check-ins on a Baidu map and in a list, in one of two modes picked by the TRACK_YPE intent
 * extra: one user's track for a single day, or the current user's check-ins for a month.
 * onViewCreated binds views, reads the extras, sets up the map and list, and then starts the
 * presenter with the mode, user id and time window. The presenter answers through the view
 * methods: setData draws markers and fills the adapter, while setUserInfo, setCompanyName and
 * setLocation fill the header and the map's own-location layer. Tapping the date label opens a
 * picker that recomputes currStart and currEnd in epoch seconds and asks the presenter again.
 */
package com.jalnolin.application.tourchekin.v2.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.clusterutil.ui.IconGenerator;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.jalnolin.application.R;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInDistActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.TourCheckIn;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.widget.DateSpinnerDialog;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyCheckInFragment extends MvpLceFragment<CoordinatorLayout, List<TourCheckIn>, MyCheckInView, MyCheckInPresenter>
        implements MyCheckInView {

    /**
     * Intent extra keys; TRACK_YPE holds CHECK_IN_BY_USER or another value, and everything that is
     * not CHECK_IN_BY_USER is handled as the own-month mode.
     */
    public static final String TRACK_YPE = "TRACK_YPE";
    public static final String CHECK_IN_BY_USER = "CHECK_IN_BY_USER";
    public static final String CHECK_IN_BY_MINE = "CHECK_IN_BY_MINE";
    public static final String CHECK_IN_BY_USER_ID = "CHECK_IN_BY_USER_ID";
    public static final String QUERY_START_TIME = "QUERY_START_TIME";
    public static final String QUERY_END_TIME = "QUERY_END_TIME";
    public static final String CHECK_IN_INFO = "CHECK_IN_INFO";

    /**
     * Overwritten from the intent in onViewCreated and may become null there; every mode check is
     * written as CHECK_IN_BY_USER.equals(...), so null falls into the own-month branch.
     */
    public String TRACK_YPE_VALUE = CHECK_IN_BY_MINE;

    @Nullable
    @BindView(R.id.user_name)
    TextView user_name;
    @Nullable
    @BindView(R.id.user_avatar)
    AvatarImageView user_avatar;
    @Nullable
    @BindView(R.id.user_company)
    TextView user_company;
    @Nullable
    @BindView(R.id.check_in_num)
    TextView check_in_num;

    @Nullable
    @BindView(R.id.check_in_floating_date)
    TextView floatingDate;
    @Nullable
    @BindView(R.id.check_in_floating_other)
    TextView check_in_floating_other;
    @Nullable
    @BindView(R.id.check_in_recycle_view)
    RecyclerView check_in_recycle_view;
    CheckInListAdapter adapter;
    @Nullable
    @BindView(R.id.check_in_team_map_view)
    MapView mMapView;
    @Nullable
    @BindView(R.id.map_coverage)
    View map_coverage;
    /**
     * Replaced by a new generator for every numbered marker drawn in user mode.
     */
    IconGenerator mClusterIconGenerator;

    /**
     * Query window in epoch seconds. In own-month mode both stay 0 until a month is picked, and
     * the presenter receives those zeros on start; userId likewise stays 0 outside user mode.
     */
    private long currStart;
    private long currEnd;
    private long userId;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_in_mine, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any bound field is used below.
        ButterKnife.bind(this, view);
        Intent intent = getActivity().getIntent();
        TRACK_YPE_VALUE = intent.getStringExtra(TRACK_YPE);
        // Runs before the user-mode extras are read; in user mode the date label is set again
        // below once currStart is known.
        initData(TRACK_YPE_VALUE);
        if (!TextUtils.isEmpty(TRACK_YPE_VALUE)) {
            if (TRACK_YPE_VALUE.equals(CHECK_IN_BY_USER)) {
                ((MyCheckActivity) getActivity()).getSupportActionBar().setTitle("签到轨迹");
                check_in_floating_other.setVisibility(View.GONE);
                userId = intent.getLongExtra(CHECK_IN_BY_USER_ID, -1);
                // A missing user id returns early and skips the map setup, the list and the
                // presenter start altogether.
                if (userId == -1) {
                    return;
                }
                // Both extras are seconds, hence the scaling by 1000 for the date label.
                currStart = intent.getLongExtra(QUERY_START_TIME, -1);
                currEnd = intent.getLongExtra(QUERY_END_TIME, -1);
                floatingDate.setText(TimeUtils.timeFormat(currStart * 1000, "yyyy-MM-dd"));
            } else {
                ((MyCheckActivity) getActivity()).getSupportActionBar().setTitle("我的轨迹");
            }
        }
        setupMap();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        check_in_recycle_view.setLayoutManager(layoutManager);
        // Draws a divider of color #F1F1F1 and thickness 2 between rows.
        check_in_recycle_view.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                Color.parseColor("#F1F1F1"), 2));
        adapter = new CheckInListAdapter(getActivity());
        check_in_recycle_view.setAdapter(adapter);
        BaiduMap baiduMap = mMapView.getMap();
        // The presenter handles marker taps; own-month markers carry their check-in in a bundle
        // under CHECK_IN_INFO for it to read.
        baiduMap.setOnMarkerClickListener(presenter);
        presenter.start(TRACK_YPE_VALUE, userId, currStart, currEnd);
    }

    /**
     * In own-month mode the label shows the current month, from a calendar moved to day 1 at
     * 00:00:00; milliseconds are not reset, but the yyyy-MM format hides them.
     */
    public void initData(String type) {
        if (CHECK_IN_BY_USER.equals(type)) {
            floatingDate.setText(TimeUtils.timeFormat(currStart * 1000, "yyyy-MM-dd"));
        } else {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            long date = cal.getTimeInMillis();
            floatingDate.setText(TimeUtils.timeFormat(date, "yyyy-MM"));
        }
    }

    /**
     * Turns off every gesture and the zoom buttons, so the map only shows what setData and
     * setLocation place on it. The own-location layer is on, with no direction arrow and a null
     * icon.
     */
    private void setupMap() {
        BaiduMap map = mMapView.getMap();
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setAllGesturesEnabled(false);
        map.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);

        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null);
        map.setMyLocationConfigeration(config);
    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // Yields null for every error.
        return null;
    }

    @Override
    public void setData(List<TourCheckIn> tourCheckIns) {
        // The adapter sorts this same list in place, newest first, so the marker numbers and
        // polyline below follow that order: the newest check-in is number 1.
        adapter.setData(tourCheckIns);
        // Clears all overlays from the previous query before drawing the new set.
        mMapView.getMap().clear();
        if (tourCheckIns == null || tourCheckIns.size() == 0) {
            // With no check-ins, the presenter centres the map on the device's location instead of
            // fitting bounds.
            presenter.zoomToMyLocation(getContext());
        } else {
            SparseArray<BitmapDescriptor> mIcons = new SparseArray<BitmapDescriptor>();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            if (tourCheckIns == null || tourCheckIns.size() == 0) {
                return;
            }
            if (CHECK_IN_BY_USER.equals(TRACK_YPE_VALUE)) {
                check_in_num.setText(String.format("今日已签到%d次", tourCheckIns.size()));
                List<LatLng> polylines = new ArrayList<>();
                for (int i = 0; i < tourCheckIns.size(); i++) {
                    double latitude = tourCheckIns.get(i).lat;
                    double longtitude = tourCheckIns.get(i).lon;
                    // A check-in with a latitude or longitude of exactly 0 gets no marker and is
                    // left out of the line and bounds, but it still counts in the number shown
                    // above.
                    if (latitude != 0 && longtitude != 0) {
                        polylines.add(new LatLng(latitude, longtitude));
                        double lat = tourCheckIns.get(i).lat;
                        double lon = tourCheckIns.get(i).lon;
                        if (lat == 0 || lon == 0) {
                            break;
                        }
                        LatLng latLng = new LatLng(lat, lon);
                        builder.include(latLng);
                        mClusterIconGenerator = new IconGenerator(getContext());
                        // The cast applies before the multiply, so a zoom of 15.7 gives 15 * 5 =
                        // 75; markers drawn at the same zoom share one key and overwrite each
                        // other in mIcons.
                        int iconSize = (int) mMapView.getMap().getMapStatus().zoom * 5;
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_location_mark, null);
                        TextView num = (TextView) view.findViewById(R.id.num);
                        num.setText(String.valueOf(i + 1));
                        mClusterIconGenerator.setContentView(view);
                        // Renders the inflated numbered layout into a bitmap to use as this
                        // marker's icon.
                        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon());
                        mIcons.put(iconSize, descriptor);
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.icon(descriptor).anchor(0.5f, 0.5f).position(new LatLng(latitude, longtitude));
                        Marker marker = (Marker) mMapView.getMap().addOverlay(markerOptions);
                    }
                }
                // A polyline needs at least two points, so a single valid check-in shows only its
                // marker.
                if (polylines.size() >= 2) {
                    OverlayOptions polylineOptions = new PolylineOptions().points(polylines).width(1).color(Color.GRAY).visible(true);
                    mMapView.getMap().addOverlay(polylineOptions);
                }
            } else {
                // Own-month markers all share one drawable and carry their check-in as extra info
                // for the presenter's click handling.
                check_in_num.setText(String.format("本月已签到%d次", tourCheckIns.size()));
                for (int i = 0; i < tourCheckIns.size(); i++) {
                    TourCheckIn tourCheckIn = tourCheckIns.get(i);
                    double lat = tourCheckIn.lat;
                    double lon = tourCheckIn.lon;
                    if (lat == 0 || lon == 0) {
                        continue;
                    }
                    LatLng latLng = new LatLng(lat, lon);
                    builder.include(latLng);

                    OverlayOptions markerOptions = new MarkerOptions().flat(true)
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
                            .position(latLng);
                    Marker marker = (Marker) mMapView.getMap().addOverlay(markerOptions);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CHECK_IN_INFO", tourCheckIn);
                    marker.setExtraInfo(bundle);
                }
            }
            // Moves the camera to fit every point added to the builder in either branch.
            LatLngBounds bounds = builder.build();
            mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        }
    }

    /**
     * Left empty; loading starts from presenter.start in onViewCreated and from the date pickers.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @NonNull
    @Override
    public MyCheckInPresenter createPresenter() {
        // Takes the presenter from the host activity's component, so the host must be
        // MyCheckActivity.
        return ((MyCheckActivity) getActivity()).component.presenter();
    }

    public static MyCheckInFragment newInstance() {
        return new MyCheckInFragment();
    }

    @Override
    public void setUserInfo(SysUser sysUser) {
        String fileKey = sysUser.imgurl;
        String name = sysUser.name;
        // Uses the stored image key when there is one; otherwise the avatar shows text colored by
        // a seed made from the name, so the same name always gets the same color.
        if (!TextUtils.isEmpty(fileKey)) {
            presenter.qiniuService().loadImage(fileKey, user_avatar);
        } else {
            if (name.length() > 2) {
                // Names longer than two characters show only their last two, e.g. "abcd" gives
                // "cd".
                user_avatar.setTextAndColor(name.substring(name.length() - 2, name.length()), user_avatar.getColorBySeed(name));
            } else {
                user_avatar.setTextAndColor(name, user_avatar.getColorBySeed(name));
            }
        }
        user_name.setText(name);
    }

    @Override
    public void setCompanyName(String name) {
        user_company.setText(name);
    }

    @OnClick(R.id.check_in_floating_other)
    @Optional
    void setDist() {
        // Only own-month mode opens the distribution screen, passing the current window and the
        // presenter's user id.
        if (!CHECK_IN_BY_USER.equals(TRACK_YPE_VALUE)) {
            Intent intent = new Intent(getContext(), CheckInDistActivity.class);
            intent.putExtra("DISTRIBUTION", "DISTRIBUTION_USER");
            intent.putExtra("QUERY_START_TIME", currStart);
            intent.putExtra("QUERY_END_TIME", currEnd);
            intent.putExtra("DISTRIBUTION_USER_ID", presenter.mUserId);
            startActivity(intent);
        }
    }

    @OnClick(R.id.check_in_floating_date)
    @Optional
    void setFloatingDate() {
        // User mode picks a single day, starting at currStart. The day is turned into a one-day
        // window from 00:00:00 to 00:00:00 of the next day, in seconds; dividing by 1000 drops any
        // leftover milliseconds.
        if (CHECK_IN_BY_USER.equals(TRACK_YPE_VALUE)) {
            SublimeOptions options = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDateParams(currStart * 1000)
                    .setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                    .setDisplayOptions(1);
            SublimePickerFragment.show(getFragmentManager(), options, new SublimePickerFragment.Callback() {
                @Override
                public void onCancelled() {
                }

                @Override
                public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                    long select_time = selectedDate.getStartDate().getTimeInMillis();
                    floatingDate.setText(longTime2SimpleDate(select_time));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(select_time);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    currStart = calendar.getTimeInMillis() / 1000;
                    // Adding one day after clearing the time gives the next midnight, which is the
                    // end of the window.
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    currEnd = calendar.getTimeInMillis() / 1000;
                    presenter.getCheckInPoint(userId, currStart, currEnd);
                }
            });
        } else {
            DateSpinnerDialog dialog = new DateSpinnerDialog(getContext(), new DateSpinnerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(int year, int month, int day, int hour, int minute) {
                    // Builds the picked month's window: currStart is day 1 at 00:00:00. Setting
                    // the day to the month's actual maximum and then adding one day rolls to day 1
                    // of the next month; for a 30-day month, day 30 plus one becomes day 1 of the
                    // following month.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    cal.set(Calendar.MONTH, month);
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    currStart = cal.getTimeInMillis() / 1000;
                    floatingDate.setText(TimeUtils.timeFormat(cal.getTimeInMillis(), "yyyy-MM"));
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    currEnd = cal.getTimeInMillis() / 1000;
                    // Own-month queries use the presenter's user id, while the user-mode picker
                    // uses userId from the intent.
                    presenter.getCheckInPoint(presenter.mUserId, currStart, currEnd);
                }
            });
            dialog.setBeforeNow().pickMonth();
        }
    }

    /**
     * Expects milliseconds, not the seconds stored in currStart.
     */
    public String longTime2SimpleDate(long time) {
        return TimeUtils.timeFormat(time, "yyyy-MM-dd");
    }

    /**
     * The Baidu MapView must get the host's lifecycle calls to pause, resume and free its map
     * resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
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

    @Override
    public void setLocation(BDLocation location) {
        // The camera moves to the CoordTransform-converted point at zoom 15, while the
        // own-location dot gets the location's latitude and longitude as given, along with its
        // radius as accuracy.
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(CoordTransform.toLatLng(location), 15f));

        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        mMapView.getMap().setMyLocationData(locData);
    }

}
