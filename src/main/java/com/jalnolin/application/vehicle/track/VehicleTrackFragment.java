/*
 * Shows one vehicle's recorded positions for a chosen day on a map. Once the map loads, setData
 * asks the history repository for that day's points, drops entries whose latitude and longitude
 * are both zero, and passes the rest to createMark and createTrackLine. createMark builds rotated
 * vehicle markers on a background thread and buildMarkers adds them one at a time with a delay,
 * while createTrackLine draws the route as a polyline. The vehicle comes from the host activity's
 * intent extra "vehicle", and the day is held in the calendar field, which the options-menu date
 * picker changes before calling setData again. Tapping a marker opens an info window with the
 * point's time and the vehicle's licence number.
 */
package com.jalnolin.application.vehicle.track;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.clusterutil.ui.IconGenerator;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.jalnolin.application.R;
import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamFragment;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.hisdata.HisDataRequest;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.model.HisDataItem;
import com.jalnolin.common.model.TourTrack;
import com.jalnolin.common.model.Vehicle;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.ZoomControlView;
import com.google.common.util.concurrent.AtomicDouble;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements the map listener interfaces itself so setupMap can register this fragment for status
 * changes, clicks, touches and marker taps; only the map-click and marker-click callbacks do
 * anything.
 */
public class VehicleTrackFragment extends Fragment implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMapClickListener, BaiduMap.OnMapTouchListener, BaiduMap.OnMarkerClickListener {

    /**
     * Tolerance in degrees for deciding that the track's first and last points coincide in
     * createTrackLine; it is also the shift applied to the replacement end point there.
     */
    public static final double DOUBLE_OFFSET = 0.0001;

    private final Logger mLogger = Logger.getLogger(VehicleTrackFragment.class);
    private LocationRepository mLocationRepository;
    private MapView mMapView;
    private ImageButton imgMatch;
    /**
     * Set only in the map's loaded callback; until then setData clears the map but requests no
     * data.
     */
    private boolean isMapLoad = false;
    private RelativeLayout mRootLayout;
    private LinearLayout rootLayout;
    private ZoomControlView mZoom;
    private HisDataRepository hisdataResponse;
    /**
     * Read from the activity intent on each setData call; createMark and showInfoWindow read it
     * afterwards, so it has to be set by the time markers are built or tapped.
     */
    private Vehicle vehicle = null;
    SublimeOptions options;
    SublimePicker datePicker;
    /**
     * The selected day, starting at the current moment; the menu title, the picker's preselection
     * and the request's day are all taken from it.
     */
    Calendar calendar = Calendar.getInstance();
    private IconGenerator mClusterIconGenerator;
    /**
     * Markers added so far by buildMarkers, in display order; getBounds fits the camera to them
     * and setData empties the list.
     */
    List<Marker> valueMarkers = new ArrayList<>();
    private static final double TOP_OFFSET = -0.001;
    private static final double TOP_OFFSET_BOUNDS = 0.0015;
    /**
     * Records which kind of info window is open: set to VEHICLE_INFO_WINDOW when one is shown and
     * back to NONE_INFO_WINDOW when the map or the window is tapped.
     */
    private int infoWindowType = 0;
    private static final int STATION_INFO_WINDOW = 1;
    private static final int VEHICLE_INFO_WINDOW = 2;
    private static final int NONE_INFO_WINDOW = 0;
    public static final String MAP_DATA = "map_data";
    public static final String TRACK_INFO = "track_info";

    /**
     * Rebuilt on each createMark run from every marker position that gets drawn, then used to
     * animate the camera once the marker list reaches the main thread.
     */
    private LatLngBounds.Builder markBuilder;
    /**
     * Handle of the staggered marker animation, kept so setData and onDestroy can stop it before
     * the map is cleared or destroyed.
     */
    private Subscription mMarkerSubscription;

    private boolean isSingleClick;
    private TextView tv_username;
    private TextView tv_checkin_text;
    private TextView tv_address;
    private long time;
    private ForegroundColorSpan blueSpan;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inspection_map, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        mMapView = (MapView) view.findViewById(R.id.inspection_map);
        mZoom = (ZoomControlView) view.findViewById(R.id.zoom_view);
        mRootLayout = (RelativeLayout) view.findViewById(R.id.root_layout);
        imgMatch = (ImageButton) view.findViewById(R.id.img_match);
        imgMatch.setVisibility(View.VISIBLE);

        // setupMap runs before touchView, and touchView then hands mMapView to the custom zoom
        // control and hides one of the map view's children.
        setupMap();
        touchView();
    }

    /**
     * Must be called before the map finishes loading, because onMapLoaded calls location(), which
     * uses the location repository, and then setData, which uses the history repository.
     */
    public void setHisdataResponse(HisDataRepository hisdataResponse, LocationRepository locationRepository) {
        this.hisdataResponse = hisdataResponse;
        this.mLocationRepository = locationRepository;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.vehicle_track, menu);
        MenuItem item = menu.findItem(R.id.time_select);
        // Calendar months are zero-based, hence the +1; invalidateOptionsMenu after a new pick
        // rebuilds the menu and with it this title.
        item.setTitle(String.format("%d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.time_select:
                // The options and the callback are created once and then reused; only the date
                // parameters are refreshed on each tap.
                if (options == null) {
                    options = new SublimeOptions()
                            .setIs24HourView(false)
                            .setCanPickDateRange(false)
                            .setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                            .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
                }
                // Preselects the currently chosen day in the picker.
                options.setDateParams(calendar, calendar);
                if (datePicker == null) {
                    datePicker = new SublimePicker();
                }
                SublimePickerFragment.show(getFragmentManager(), options, datePicker);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    class SublimePicker implements SublimePickerFragment.Callback {

        @Override
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption
                recurrenceOption, String recurrenceRule) {
            Calendar startDate = selectedDate.getStartDate();
            selectedDate.getEndDate();
            // A day later than now is clamped to the present moment, so the request never asks for
            // a future day.
            if (startDate.getTimeInMillis() > (Calendar.getInstance().getTimeInMillis())) {
                calendar = Calendar.getInstance();
            } else {
                calendar = startDate;
            }
            // The activity may be gone by the time the dialog returns; in that case neither the
            // menu nor the data is refreshed.
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
                setData();
            }
        }
    }

    private void touchView() {
        mMapView.showZoomControls(false);
        // The custom zoom control drives the map once the built-in controls are switched off.
        mZoom.setMapView(mMapView);
        //移除缩放控件中的+-
        View child = mMapView.getChildAt(1);
        // The child at index 1 is hidden only when it is an ImageView or a ZoomControls; any other
        // view at that index is left as it is.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        imgMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment parentFragment = getParentFragment();
                // The match toggle works only inside TourStatisticTeamFragment; anywhere else a
                // tap leaves the button's selected state unchanged.
                if (parentFragment instanceof TourStatisticTeamFragment) {
                    imgMatch.setSelected(!imgMatch.isSelected());
                    ((TourStatisticTeamFragment) parentFragment).toggleMatch();
                }
            }
        });
    }

    /**
     * 设置地图
     */
    private void setupMap() {
        BaiduMap baiduMap = mMapView.getMap();
        // location() centres the map on the device while the data loads; isMapLoad has to be true
        // before setData runs, or setData would skip the request.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                location();
                isMapLoad = true;
                setData();
            }
        });
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setCompassEnabled(false);
        baiduMap.setMyLocationEnabled(true);
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setOverlookingGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        BaiduMap map = mMapView.getMap();
        // Registers this fragment for all four listener interfaces it implements.
        map.setOnMapStatusChangeListener(this);
        map.setOnMarkerClickListener(this);
        map.setOnMapClickListener(this);
        map.setOnMapTouchListener(this);

    }


    private void setData() {
        try {
            BaiduMap map = mMapView.getMap();
            // Clearing the map, the marker list and the running marker animation first keeps
            // points from a previously chosen day from being added on top of the new day's track.
            map.clear();
            valueMarkers.clear();
            if (mMarkerSubscription != null) {
                mMarkerSubscription.unsubscribe();
            }

            if (isMapLoad) {
                HisDataRequest.ValOfPoints body = new HisDataRequest.ValOfPoints();
                // Encodes the day as year*10000 + month*100 + day, so month 3 and day 7 add 307;
                // start and end get the same value, which requests a single day.
                int start = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                        + calendar.get(Calendar.DATE);
                body.end = start;
                body.start = start;
                body.flag = -1;
                // Returning here still leaves the map cleared.
                if (getActivity() == null) return;
                Intent intent = getActivity().getIntent();
                if (intent != null) {
                    // The vehicle is re-read on every call; without the extra, no request is made.
                    vehicle = (Vehicle) intent.getSerializableExtra("vehicle");
                    if (vehicle != null) {
                        getActivity().setTitle(vehicle.licensenumber);
                        body.rdptype = vehicle.rdptype;
                        // The vehicle's rdpid is the only id in the request.
                        body.ids.add(vehicle.rdpid);
                        hisdataResponse.valOfPoints(body)
                                .subscribeOn(Schedulers.io())
                                .map(new Func1<List<HisDataItem>, List<HisDataItem>>() {
                                    @Override
                                    public List<HisDataItem> call(List<HisDataItem> hisDataItemList) {
                                        List<HisDataItem> emptyList = new ArrayList<HisDataItem>();
                                        if (hisDataItemList != null) {
                                            for (HisDataItem hisdata : hisDataItemList) {
                                                // An item is dropped here only when both coordinates
                                                // are exactly zero; a point with just one zero
                                                // coordinate passes and is filtered later by the
                                                // drawing methods.
                                                if (hisdata.getLatitude() != 0.0 || hisdata.getLogitude() != 0.0) {
                                                    emptyList.add(hisdata);
                                                }
                                            }
                                        }
                                        return emptyList;
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleSubscriber<List<HisDataItem>>(mLogger) {
                                    @Override
                                    public void onNext(List<HisDataItem> hisDataItemList) {
                                        // 没有轨迹时地图定位
                                        if (hisDataItemList.size() == 0) {
                                            location();
                                            Toast.makeText(getContext(), "没有轨迹", Toast.LENGTH_LONG).show();
                                        }
                                        // An empty list still reaches both drawing methods;
                                        // markers and line are each built on a background thread
                                        // and add their own overlays on the main thread.
                                        createMark(hisDataItemList);
                                        createTrackLine(hisDataItemList);
                                    }
                                });
                    }
                }

            }

        } catch (Exception e) {
            // Any exception thrown while setting up the request, such as one from a repository
            // that was never set, is only logged.
            mLogger.debug(e);
        }
    }

    private void createTrackLine(List<HisDataItem> hisDataItemList) {
        // Coordinate conversion runs on the io scheduler, and the polyline is added on the main
        // thread.
        Observable.just(hisDataItemList)
                .observeOn(Schedulers.io())
                .concatMap(new Func1<List<HisDataItem>, Observable<List<LatLng>>>() {
                    @Override
                    public Observable<List<LatLng>> call(List<HisDataItem> item) {
                        List<LatLng> node = new ArrayList<>();
                        try {
                            for (int i = 0; i < item.size(); i++) {
                                // Works on a clone so the items shared with createMark keep their
                                // original coordinates.
                                HisDataItem mapCoordinate = item.get(i).clone();
                                double latitude = mapCoordinate.getLatitude();
                                double longitude = mapCoordinate.getLogitude();
                                LatLng latLng = CoordTransform.wgs84tobd09(latitude, longitude);
                                latitude = mapCoordinate.setLatitude(latLng.latitude);
                                longitude = mapCoordinate.setLogitude(latLng.longitude);
                                // After conversion, a point with either coordinate at zero, or
                                // with both coordinates negative, is left out of the line.
                                if (latitude == 0.0 || longitude == 0.0)
                                    continue;
                                if (latitude < 0 && longitude < 0) //抽风数据
                                    continue;
                                LatLng showLatlng = new LatLng(latitude, longitude);
                                node.add(showLatlng);
                            }
                            // When the line has at least two points and its ends lie within
                            // DOUBLE_OFFSET of each other on both axes, the last point is replaced
                            // by the first one shifted by DOUBLE_OFFSET. For example, start (30.0,
                            // 120.0) and end (30.00005, 120.00008) give a new end of (30.0001,
                            // 120.0001).
                            if (node.size() > 1) {
                                LatLng start = node.get(0);
                                LatLng last = node.get(node.size() - 1);
                                if (Math.abs(start.latitude - last.latitude) <= DOUBLE_OFFSET
                                        && Math.abs(start.longitude - last.longitude) <= DOUBLE_OFFSET) {
                                    LatLng replaceLatlng = new LatLng(start.latitude + DOUBLE_OFFSET,
                                            start.longitude + DOUBLE_OFFSET);
                                    node.remove(node.size() - 1);
                                    node.add(replaceLatlng);
                                }
                            }
                        } catch (CloneNotSupportedException e) {
                            // A failed clone ends the loop, but the points gathered so far are
                            // still drawn.
                            mLogger.debug(e);
                        }
                        return Observable.just(node);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<LatLng>>(mLogger) {

                    @Override
                    public void onNext(List<LatLng> latLngs) {
                        // A 5-pixel-wide line through the converted points, with no colour set
                        // here.
                        PolylineOptions polylineOptions = new PolylineOptions()
                                .width(5)
                                .points(latLngs);
                        mMapView.getMap().addOverlay(polylineOptions);
                    }
                });
    }

    @NonNull
    private SparseArray<List<TourTrack>> getListSparseArray(ArrayList<TourTrack> mData) {
        int X = 0;
        SparseArray<List<TourTrack>> dataMap = new SparseArray<>();
        for (int i = 0; i < mData.size(); i++) {
            TourTrack item = mData.get(i);
            if (item.type == 1) {
                X++;
                List<TourTrack> mapCoordinateList = new ArrayList<>();
                mapCoordinateList.add(item);
                dataMap.put(X, mapCoordinateList);
            } else if (item.type == 2) {
                List<TourTrack> mapCoordinateList = dataMap.get(X, null);
                if (mapCoordinateList == null) {
                    List<TourTrack> newItem = new ArrayList<TourTrack>();
                    newItem.add(item);
                    dataMap.put(X, newItem);
                } else {
                    mapCoordinateList.add(item);
                    X++;
                }
            } else {
                List<TourTrack> mapCoordinateList = dataMap.get(X, null);
                if (mapCoordinateList == null) {
                    List<TourTrack> newItem = new ArrayList<TourTrack>();
                    newItem.add(item);
                    dataMap.put(X, newItem);
                } else {
                    mapCoordinateList.add(item);
                }
            }

        }
        return dataMap;
    }


    /**
     * Returns the marker rotation in degrees. Same longitude gives 0 when moving north and 180
     * otherwise, which includes two identical points. Otherwise it is atan(dLat/dLon) in degrees
     * minus 90, plus 180 when dLon is negative.
     * Examples: north is 0, northeast is -45, southwest is 135.
     */
    private double getAngle(LatLng start, LatLng end) {
        double slope = getSlope(start, end);
        double angle = 0;
        if (slope == Double.MAX_VALUE) {
            if (end.latitude > start.latitude) {
                angle = 0;
            } else {
                angle = 180;
            }
        } else {
            float delta = 0;
            // Westward moves, including those with no latitude change, get the 180 correction.
            if (end.longitude < start.longitude) {
                delta = 180;
            }
            // Two cases the examples above do not cover: a move due east gives slope 0 and an
            // angle of -90, and a move due west gives slope -0.0 plus the 180 correction, so the
            // angle is 90.
            angle = 180 * (Math.atan(slope) / Math.PI) + delta - 90;
        }
        return angle;
    }

    /**
     * Returns Double.MAX_VALUE as a marker value for equal longitudes; getAngle checks for it
     * instead of dividing by zero.
     */
    private double getSlope(LatLng start, LatLng end) {
        if (end.longitude == start.longitude) {
            return Double.MAX_VALUE;
        } else {
            return (end.latitude - start.latitude) / (end.longitude - start.longitude);
        }

    }

    private double getAngle(List<LatLng> latLngES, int startIndex) {
        if (startIndex + 1 >= latLngES.size()) {
            throw new RuntimeException("index out of bonds");
        }
        LatLng startPoint = latLngES.get(startIndex);
        LatLng endPoint = latLngES.get(startIndex + 1);
        return getAngle(startPoint, endPoint);
    }

    private void createMark(final List<HisDataItem> hisDataItemList) {
        // The AtomicDouble is a mutable holder that the anonymous function can update; it starts
        // at 0, so a single-point list gets rotation 0.
        final AtomicDouble lastAngle = new AtomicDouble();
        Observable.just(hisDataItemList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<List<HisDataItem>, Observable<List<MarkerOptions>>>() {
                    @Override
                    public Observable<List<MarkerOptions>> call(List<HisDataItem> hisDataItemList) {
                        // Assigned on the io thread and read later on the main thread in onNext.
                        markBuilder = new LatLngBounds.Builder();
                        HisDataItem nextMapCoordinate = null;
                        List<MarkerOptions> optionseList = new ArrayList<>();
                        try {
                            int size = hisDataItemList.size();
                            for (int i = 0; i < size; i++) {
                                // Cloned so the converted coordinates stored into this copy leave
                                // the shared list items unchanged.
                                HisDataItem mapCoordinate = hisDataItemList.get(i).clone();

                                double latitude = mapCoordinate.getLatitude();
                                double longitude = mapCoordinate.getLogitude();
                                //偏移纠正
                                LatLng latLng = CoordTransform.wgs84tobd09(latitude, longitude);
                                latitude = mapCoordinate.setLatitude(latLng.latitude);
                                longitude = mapCoordinate.setLogitude(latLng.longitude);
                                // Points converted to a zero coordinate get no marker and are left
                                // out of the bounds.
                                if (latitude == 0 || longitude == 0)
                                    continue;
                                LatLng currentLatLng = latLng;
                                markBuilder.include(latLng);
                                Bundle bundle = new Bundle();
                                // The bundle carries the converted clone, so the info window later
                                // opens at the marker's drawn position.
                                bundle.putParcelable("VEHICLE", mapCoordinate);
                                // The heading points toward the next raw item after conversion,
                                // even if that item is skipped later. The last point has no
                                // successor and keeps the angle left by the previous iteration.
                                if (i < size - 1) {
                                    nextMapCoordinate = hisDataItemList.get(i + 1).clone();
                                    LatLng nextLatlng = CoordTransform.wgs84tobd09(nextMapCoordinate.getLatitude(), nextMapCoordinate.getLogitude());
                                    lastAngle.set(getAngle(currentLatLng, nextLatlng));
                                }

                                // Status 2 selects the yellow icon and every other status uses the
                                // blue one; both icons lie flat, are centred on the point, rotate
                                // with the heading and sit above other overlays.
                                if (vehicle.status == 2) {
                                    optionseList.add(new MarkerOptions().flat(true).anchor(0.5f, 0.5f)
                                            .extraInfo(bundle)
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_vehicle_yellow))
                                            .position(currentLatLng)
                                            .rotate((float) lastAngle.get())
                                            .zIndex(Integer.MAX_VALUE));
                                } else {
                                    optionseList.add(new MarkerOptions().flat(true).anchor(0.5f, 0.5f)
                                            .extraInfo(bundle)
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_vehicle_blue))
                                            .position(currentLatLng)
                                            .rotate((float) lastAngle.get())
                                            .zIndex(Integer.MAX_VALUE));
                                }
                            }
                        } catch (CloneNotSupportedException e) {
                            mLogger.debug(e);
                        }
                        return Observable.just(optionseList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<MarkerOptions>>(mLogger) {

                    @Override
                    public void onNext(List<MarkerOptions> optionseList) {
                        // Markers appear gradually while the camera animates straight away to the
                        // bounds collected in createMark.
                        buildMarkers(optionseList);
                        if (markBuilder != null) {
                            mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(markBuilder.build()));
                        }
                    }
                });
    }

    private void buildMarkers(final List<MarkerOptions> optionseList) {
        // An empty list starts no animation, which also keeps the division below from dividing by
        // zero.
        if (optionseList == null || optionseList.isEmpty()) {
            return;
        }
        // Spreads all markers over about three seconds: 150 markers give 20 ms each, and more than
        // 3000 markers give 0 ms through integer division.
        final long delay = 3000 / optionseList.size();
        // concatMap waits for each index's timer before starting the next one, so markers are
        // added one by one in list order instead of all together after a single delay.
        mMarkerSubscription = Observable.range(0, optionseList.size())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .concatMap(new Func1<Integer, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(final Integer integer) {
                        return Observable
                                .timer(delay, TimeUnit.MILLISECONDS)
                                .concatMap(new Func1<Long, Observable<? extends Integer>>() {
                                    @Override
                                    public Observable<? extends Integer> call(Long aLong) {
                                        return Observable.just(integer);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>(mLogger) {
                    @Override
                    public void onNext(Integer integer) {
                        // Keeps the returned Marker so getBounds can fit the camera to every
                        // marker drawn.
                        valueMarkers.add((Marker) mMapView.getMap().addOverlay(optionseList.get(integer)));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // After the last marker, the camera is fitted again to the markers
                        // actually added; any failure during this step is ignored.
                        try {
                            zoomTo(getBounds());
                        } catch (Exception ignore) {
                        }
                    }
                });
    }

    public void zoomTo(LatLngBounds bounds) {
        // Half of the map view's width and half of its height are passed as the size arguments to
        // newLatLngBounds.
        int width = (int) (mMapView.getWidth() * 0.5);
        int height = (int) (mMapView.getHeight() * 0.5);
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, width, height));
    }

    public LatLngBounds getBounds() {
        // Built from valueMarkers only, so the bounds cover just the markers already on the map.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : valueMarkers) {
            builder.include(marker.getPosition());
        }
        return builder.build();
    }

    private void addToMap(List<MarkerOptions> optionseList, int color, String text, LatLng latLng, Bundle mBundle) {
        mClusterIconGenerator = new IconGenerator(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_location_mark_with_name, null);
        TextView num = (TextView) view.findViewById(R.id.num);
        TextView name = (TextView) view.findViewById(R.id.name);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        name.setVisibility(View.GONE);
        icon.setVisibility(View.VISIBLE);
        num.getPaint().setFakeBoldText(true);
        num.setText(text);
        num.setTextColor(color);
        mClusterIconGenerator.setContentView(view);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon()))
                .flat(true).extraInfo(mBundle)
                .anchor(0.5f, 0.5f)
                .position(latLng)
                .zIndex(10);
        optionseList.add(markerOptions);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.setVisibility(View.VISIBLE);
            // Forwards the lifecycle call to the MapView and shows it again; onPause hides it in
            // the same way.
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.setVisibility(View.GONE);
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The marker animation is stopped before the map is destroyed, so no overlay is added to a
        // destroyed map.
        if (mMarkerSubscription != null) {
            mMarkerSubscription.unsubscribe();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map closes any open info window.
        infoWindowType = NONE_INFO_WINDOW;
        mMapView.getMap().hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns false, leaving the tap unconsumed, for hidden markers and for markers with no
        // extra info; every marker built in createMark carries a bundle and opens the info window.
        if (!marker.isVisible()) {
            return false;
        }
        if (marker.getExtraInfo() != null) { // trajectory mark
            showVehicleInfoWindow(marker);
            return true;
        }
        return false;
    }


    private void showVehicleInfoWindow(Marker marker) {
        // The parcelable stored under "VEHICLE" is the converted clone saved in createMark.
        HisDataItem mMapCoordinate = marker.getExtraInfo().getParcelable("VEHICLE");
        showInfoWindow(mMapCoordinate);
    }

    /**
     * Centres the map on the device's current location at zoom level 15; a null location leaves
     * the camera where it is.
     */
    private void location() {
        mLocationRepository
                .getCurrentLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BDLocation>(mLogger) {
                    @Override
                    public void onNext(BDLocation bdLocation) {
                        if (bdLocation != null) {
                            mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(
                                            bdLocation.getLatitude(), bdLocation.getLongitude()),
                                    15.0f));
                        }
                    }
                });
    }

    private void showInfoWindow(final HisDataItem mMapCoordinate) {
        if (mMapCoordinate == null) return;
        rootLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.vehicle_track_dialog, mRootLayout, false);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
        TextView tvName = (TextView) rootLayout.findViewById(R.id.tv_time);
        // hms is read as an hhmmss integer: 143502 gives 143502/10000 = 14 and 143502/100 % 100 =
        // 35, which is shown as 14:35, with the seconds dropped.
        tvName.setText(String.format(Locale.CANADA, "%d:%02d", mMapCoordinate.hms / 10000, mMapCoordinate.hms / 100 % 100));
        TextView tvStation = (TextView) rootLayout.findViewById(R.id.tv_name);
        tvStation.setText(vehicle.licensenumber);
        // A 10 dp offset converted to pixels and passed negated as the window's vertical offset.
        int offset = (int) Utils.convertDpToPixel(10f, getContext());
        // The inflated layout is rendered to a bitmap because the info window is built from a
        // BitmapDescriptor.
        InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromBitmap(getViewBitmap(rootLayout)),
                new LatLng(mMapCoordinate.getLatitude(), mMapCoordinate.getLogitude()), -offset, new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                infoWindowType = NONE_INFO_WINDOW;
                mMapView.getMap().hideInfoWindow();
            }
        });
        // The window type is recorded before the window is shown; a tap on the map or on the
        // window resets it.
        infoWindowType = VEHICLE_INFO_WINDOW;
        mMapView.getMap().showInfoWindow(mInfoWindow);
    }

    private Bitmap getViewBitmap(View addViewContent) {
        // The view is never attached to a window, so it is measured with unspecified specs and
        // laid out at its own measured size before its drawing cache is built.
        addViewContent.setDrawingCacheEnabled(true);

        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        addViewContent.layout(0, 0,
                addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());

        addViewContent.buildDrawingCache();
        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();

        // Returns a separate bitmap created from the drawing cache contents.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        return bitmap;
    }

}
