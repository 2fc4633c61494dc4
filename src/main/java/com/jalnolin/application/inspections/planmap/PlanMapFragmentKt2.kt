/*
 * Shows inspection plan stations on a Baidu map inside a Mosby MVP fragment, with the presenter
 * doing the data work and calling back through the PlanMapView methods. onViewCreated binds the
 * views, configures the map, the orientation listener and the route search, and starts the
 * presenter only once the map has loaded. The presenter then pushes markers (setStationMark,
 * setUserData), a bounds builder (locatonBuilder), lines (setStraightLine, setWorkLine) and
 * location fixes back into the fragment. A driving route search answers asynchronously in
 * onGetDrivingRouteResult, and marker taps open info windows drawn from inflated layouts turned
 * into bitmaps. Lifecycle callbacks are forwarded to the MapView, and onDestroy releases the
 * orientation listener, the route search and the map.
 */
package com.jalnolin.application.inspections.planmap

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife

import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.jalnolin.application.R
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsActivity
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.maputil.DrivingRouteOverlay
import com.jalnolin.common.maputil.StraightLine
import com.jalnolin.common.model.InspectionUserOnline
import com.jalnolin.common.model.PlanStationVo
import com.jalnolin.common.utils.CoordTransform
import com.jalnolin.common.utils.MyOrientationListener
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.utils.Utils
import com.hannesdorfmann.mosby.mvp.MvpFragment
import com.tbruyelle.rxpermissions.RxPermissions

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The fragment is its own marker-click, map-click and route-result listener. createPresenter and
 * several handlers cast the host to PlanMapActivityKt, so the fragment must be hosted by that
 * activity.
 */
class PlanMapFragmentKt2 : MvpFragment<PlanMapView, PlanMapPresenterKt>(), PlanMapView, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener {

    @BindView(R.id.map_view)
    lateinit var mMapView: MapView

    @BindView(R.id.my_location)
    lateinit var btnMyLocation: View

    @BindView(R.id.toobar)
    lateinit var mToolBar: Toolbar

    @BindView(R.id.tv_title)
    lateinit var mTvTitle: TextView

    @BindView(2131297796)
    lateinit var mRootLayout: LinearLayout

    /**
     * These request codes go to ActivityCompat.requestPermissions so the permission result can
     * tell which action was blocked: 1 for zooming, 2 for showing the location.
     */
    private val REQUEST_PERMISSION_ZOOM_TO_MY_LOCATION = 1
    private val REQUEST_PERMISSION_SHOW_MY_LOCATION = 2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.inspection_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)

        mMapView.map.isMyLocationEnabled = true

        // Starting the presenter here means none of its callbacks (markers, bounds, lines) arrive
        // before the map has finished loading.
        mMapView.map.setOnMapLoadedCallback {

            presenter.start()

        }

        mMapView.map.setOnMarkerClickListener(this)
        mMapView.map.setOnMapClickListener(this)
        // FOLLOWING mode with direction enabled (true) and the default icon (null). The layer only
        // moves when setMyLocation supplies new MyLocationData.
        val p = MyLocationConfiguration.LocationMode.FOLLOWING
        val config = MyLocationConfiguration(p, true, null)
        mMapView.map.setMyLocationConfigeration(config)
        mOrientationListener = MyOrientationListener(mMapView.context)
        mOrientationListener?.start()
        // The heading is only stored here. It reaches the map the next time setMyLocation builds
        // location data, so turning the device alone does not rotate the arrow.
        mOrientationListener?.setmOnOrientationListener { x -> mCurrentOrientation = x.toFloat() }

        // One search instance serves the whole view; its results come back to
        // onGetDrivingRouteResult, and onDestroy destroys it.
        routePlanSearch = RoutePlanSearch.newInstance()
        routePlanSearch?.setOnGetRoutePlanResultListener(this)

        val uiSetting = mMapView.map.uiSettings
        uiSetting.setAllGesturesEnabled(true)
        uiSetting.isCompassEnabled = true

        // The permission is checked inside zoomToMyLocation before the presenter is asked for a
        // fix.
        btnMyLocation.setOnClickListener {
            val map = mMapView.map
            map.isMyLocationEnabled = true
            zoomToMyLocation()
        }

        // The click is consumed only when the host is PlanMapActivityKt, which is then finished.
        // Otherwise close stays false and the click is passed on.
        mToolBar.setOnMenuItemClickListener {
            var close = false
            if (activity is PlanMapActivityKt) {
                activity?.finish()
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener close
        }


        mToolBar.setNavigationOnClickListener {
            (context as PlanMapActivityKt).finish()


        }


    }

    override fun onGetTransitRouteResult(p0: TransitRouteResult?) {

    }

    /**
     * A null result is ignored. Only the AMBIGUOUS_ROURE_ADDR error shows a toast; any other
     * failure that carries no route lines returns silently at the next check. On success the first
     * route line is drawn without start and end markers, and the map zooms to fit it.
     */
    override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {
        if (result != null) {
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                Toast.makeText(context, "路径查询失败！", Toast.LENGTH_SHORT).show()
                return
            }
            if (result.getRouteLines() == null || result.getRouteLines().size == 0) {
                return
            }
            val routeOverlay = DrivingRouteOverlay(mMapView.getMap())
            routeOverlay.setDrawMarker(false)
            routeOverlay.setData(result.getRouteLines().get(0))
            routeOverlay.addToMap()
            routeOverlay.zoomToSpan()
        }
    }

    override fun onGetWalkingRouteResult(p0: WalkingRouteResult?) {

    }

    override fun onGetBikingRouteResult(p0: BikingRouteResult?) {

    }

    /**
     * Only the markers are added here; the camera is fitted separately when the presenter calls
     * locatonBuilder.
     */
    override fun setStationMark(builder: LatLngBounds.Builder?, listEnd: MutableList<MarkerOptions>) {
        buildMarkers(listEnd)
    }

    /**
     * The bounds are fitted into 90% of the map view, so a 1000×800 px view fits them into 900×720
     * px. mBuilder must not be null, because the !! throws otherwise.
     */
    override fun locatonBuilder(mBuilder: LatLngBounds.Builder?) {
        mMapView.map.animateMapStatus(
                MapStatusUpdateFactory.newLatLngBounds(mBuilder!!.build(), (mMapView.width * 0.9).toInt(), (mMapView.height * 0.9).toInt()))
    }


    /**
     * Tapping empty map closes any open info window.
     */
    override fun onMapClick(p0: LatLng?) {
        mMapView.getMap()?.hideInfoWindow()
    }

    /**
     * Returning false leaves POI taps to the map's default handling.
     */
    override fun onMapPoiClick(p0: MapPoi?): Boolean {
        return false
    }

    /**
     * Only visible markers carrying extraInfo are handled, and those taps are consumed. All other
     * taps return false, so the map's default behaviour applies.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (marker != null && marker.isVisible) {
            if (marker != null && marker.extraInfo != null) {
                showVehicleInfoWindow(marker)
                return true
            }
        }
        return false
    }

    private fun showVehicleInfoWindow(marker: Marker) {
        // When the USER_MAP extra is true, the tap is still consumed but no window opens; the
        // extra defaults to false, which means station mode.
        val isUserMap = (activity as PlanMapActivityKt).getIntent().getBooleanExtra(PlanMapActivityKt.USER_MAP, false)
        if (!isUserMap) {
            // The station is the PlanStationVo the presenter stored in the marker's extras under
            // MARK_INFO.
            var planStationVoMore = marker.extraInfo.getParcelable<PlanStationVo>(PlanMapPresenterKt.MARK_INFO)
            showStationInfoWindow(planStationVoMore)
        }

    }

    /**
     * A null station shows nothing. Otherwise the dialog layout is filled, turned into a bitmap
     * and anchored at the station's position.
     */
    private fun showStationInfoWindow(planStationVoMore: PlanStationVo?) {
        val inflater = LayoutInflater.from(activity as Context)
        val viewRoot = inflater.inflate(R.layout.inspection_map_dialog, mRootLayout, false)
        val tvStationName = viewRoot.findViewById(R.id.tv_station_name) as TextView
        val tvUser = viewRoot.findViewById(R.id.tv_user) as TextView
        val tvTime = viewRoot.findViewById(R.id.tv_time) as TextView
        val tvScore = viewRoot.findViewById(R.id.tv_score) as TextView
        if (null != planStationVoMore) {
            tvStationName.setText(planStationVoMore.name)
            tvUser.setText(planStationVoMore.procUserName)
            // The stored times are multiplied by 1000 before formatting, so they are treated as
            // seconds; for example, 3600 becomes 3 600 000 ms.
            val startDate = TimeUtils.timeFormat(planStationVoMore.inspectStartDate * 1000, "HH:mm")
            val endDate = TimeUtils.timeFormat(planStationVoMore.inspectEndDate * 1000, "HH:mm")
            // If there is no useful end date and start ≤ 0, the text reads "not started".
            // Otherwise it reads "start~end" with "-" for the missing side: a 09:15 start with no
            // useful end gives "09:15~-", and start 0 with a 10:30 end gives "-~10:30".
            tvTime.setText(
                    if (!planStationVoMore.isUsefulEndDate() && planStationVoMore.inspectStartDate <= 0)
                        viewRoot.context.getString(R.string.not_start_inspection)
                    else {
                        (if (planStationVoMore.inspectStartDate > 0) startDate else "-") + "~" + (if (planStationVoMore.isUsefulEndDate()) endDate else "-")
                    })
            // A null or empty detects string counts as a normal result; any other text shows the
            // defect string.
            val isEmpty = TextUtils.isEmpty(planStationVoMore.detects)
            tvScore.setText(if (isEmpty)
                viewRoot.context.getString(R.string.inspection_result_normal)
            else
                viewRoot.context.getString(R.string.inspection_result_defect))
            // 10 dp converted to pixels and passed as a negative y offset, which lifts the window
            // above the point.
            val marginOffest = Utils.convertDpToPixel(10f, viewRoot.context).toInt()
            val bd = BitmapDescriptorFactory
                    .fromBitmap(getViewBitmap(viewRoot))
            // The stored coordinates are WGS-84 and are converted to BD-09, the system the Baidu
            // map draws in. Latitude is passed first.
            val p = CoordTransform
                    .wgs84tobd09(planStationVoMore.latitude, planStationVoMore.logitude)

            val mInfoWindow = InfoWindow(bd, p, -marginOffest, object :
                    InfoWindow.OnInfoWindowClickListener {
                // Opens the read-only record details for this station's recordId, then closes the
                // window.
                override fun onInfoWindowClick() {
                    val intent = InspectionStationRecordDetailsActivity.getCantChangeIntent(viewRoot.context, planStationVoMore.recordId)
                    viewRoot.context.startActivity(intent)

                    mMapView?.map?.hideInfoWindow()
                }
            })


            mMapView?.map?.showInfoWindow(mInfoWindow)


        }
    }

    /**
     * Renders a view that was never attached: measuring with UNSPECIFIED lets it take its natural
     * size, and layout at the origin gives it bounds before the drawing cache is built and read.
     */
    private fun getViewBitmap(addViewContent: View): Bitmap {
        addViewContent.setDrawingCacheEnabled(true)
        addViewContent.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(), addViewContent.getMeasuredHeight())
        addViewContent.buildDrawingCache()
        addViewContent.buildDrawingCache()
        val cacheBitmap = addViewContent.getDrawingCache()
        val bitmap = Bitmap.createBitmap(cacheBitmap)
        return bitmap
    }

    private var mOrientationListener: MyOrientationListener? = null
    /**
     * The heading reported by MyOrientationListener; it stays zero until the first update.
     */
    internal var mCurrentOrientation: Float = 0.toFloat()


    /**
     * Only the user's name is filled in; tvTime keeps whatever the layout defines. Tapping the
     * window just closes it.
     */
    private fun showUserInfoWindow(userOnline: InspectionUserOnline?) {
        if (userOnline != null) {


            val inflater = LayoutInflater.from(context)
            val viewRoot = inflater.inflate(R.layout.inspection_map_user_dialog, mRootLayout, false)
            val tvUser = viewRoot.findViewById(R.id.tv_user) as TextView
            val tvTime = viewRoot.findViewById(R.id.tv_time) as TextView
            tvUser.setText(userOnline.name)

            val marginOffest = Utils.convertDpToPixel(10f, viewRoot.getContext()).toInt()
            val bd = BitmapDescriptorFactory
                    .fromBitmap(getViewBitmap(viewRoot))
            val p = CoordTransform
                    .wgs84tobd09(userOnline.latitude, userOnline.logitude)

            val mInfoWindow = InfoWindow(bd, p, -marginOffest, object :
                    InfoWindow.OnInfoWindowClickListener {
                override fun onInfoWindowClick() {
                    mMapView?.map?.hideInfoWindow()
                }
            })


            mMapView?.map?.showInfoWindow(mInfoWindow)

        }
    }

    /**
     * On Android M and later, permission is asked through RxPermissions. If granted, the presenter
     * fetches the location; if denied, requestPermission is called with code 2. On older versions,
     * permission is granted at install, so the presenter is called directly.
     */
    private fun showMyLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions.getInstance(context).request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                        override fun onNext(aBoolean: Boolean?) {
                            if (aBoolean == true) {
                                presenter.showMyLocation(context!!)
                            } else {
                                requestPermission(REQUEST_PERMISSION_SHOW_MY_LOCATION)
                            }
                        }
                    })
        } else {
            presenter.showMyLocation(context!!)
        }
    }

    /**
     * Same pattern as showMyLocation, but it asks the presenter to zoom and uses request code 1
     * when denied.
     */
    private fun zoomToMyLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions.getInstance(context).request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                        override fun onNext(aBoolean: Boolean?) {
                            if (aBoolean == true) {
                                presenter.zoomToMyLocation(context!!)
                            } else {
                                requestPermission(REQUEST_PERMISSION_ZOOM_TO_MY_LOCATION)
                            }
                        }
                    })
        } else {
            presenter.zoomToMyLocation(context!!)
        }
    }

    /**
     * setMyLocation first animates to zoom 15, and zoomTo then animates to 14. The later animation
     * sets the final level, so the map ends at 14.
     */
    override fun zoomToMyLocation(bdLocation: BDLocation) {
        setMyLocation(bdLocation)
        zoomTo(LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 14f)
    }

    fun zoomTo(center: LatLng, zoom: Float) {
        mMapView.map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(center, zoom))
    }

    /**
     * The data carries the last stored heading, so the location arrow points the way the device
     * faced at its latest orientation update.
     */
    override fun setMyLocation(bdLocation: BDLocation) {
        val map = mMapView?.getMap()
        if (map != null) {
            map?.animateMapStatus(MapStatusUpdateFactory
                    .newLatLngZoom(LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 15f))

        }
        val locData = MyLocationData.Builder().direction(mCurrentOrientation)
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build()
        mMapView.getMap().setMyLocationData(locData)
    }

    /**
     * Acts only when the host is PlanMapActivityKt. If the system wants a rationale, an indefinite
     * snackbar asks first and its "ok" action makes the request; otherwise the request is made
     * straight away.
     */
    private fun requestPermission(requestCode: Int) {
        val activity = activity
        if (activity is PlanMapActivityKt) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(context as PlanMapActivityKt,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                Snackbar.make(mMapView, "请为应用授予相应权限", Snackbar.LENGTH_INDEFINITE)
                        .setAction("ok") {

                            ActivityCompat.requestPermissions(context as PlanMapActivityKt, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
                        }.show()
            } else {
                ActivityCompat.requestPermissions(context as PlanMapActivityKt, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
            }
        }
    }


    /**
     * Created and wired in onViewCreated; it stays null before that, so the ?. calls do nothing.
     */
    var routePlanSearch: RoutePlanSearch? = null


    /**
     * The map view is shown and resumed together with the fragment; onPause hides and pauses it
     * again.
     */
    override fun onResume() {
        super.onResume()
        mMapView?.let {
            mMapView.visibility = View.VISIBLE
            mMapView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        mMapView?.let {
            mMapView.visibility = View.GONE
            mMapView.onPause()
        }
    }

    /**
     * Stops the sensor, releases the route search and then destroys the map view.
     */
    override fun onDestroy() {
        super.onDestroy()
        mOrientationListener?.stop()
        routePlanSearch?.destroy()
        mMapView?.onDestroy()
    }

    /**
     * The presenter comes from the host activity's planMapComponent. Any other host, or a null
     * component or presenter, throws.
     */
    override fun createPresenter(): PlanMapPresenterKt {
        if (context !is PlanMapActivityKt)  {
            throw Exception("create PlanMapPresenterKt error")
        }

        (context as PlanMapActivityKt).planMapComponent?.presenter()?.let { return it }
        throw Exception("create PlanMapPresenterKt error ")
    }


    /**
     * Inside PlanMapActivityKt, sets the details title and returns the STATION_LIST extra, which
     * may be null. Under any other host, it sets the online-users title and returns null.
     */
    override fun getIsOnlineUser(): ArrayList<PlanStationVo>? {

        var stationList: ArrayList<PlanStationVo>? = null

        if (context is PlanMapActivityKt) {
            mTvTitle?.text = context?.getString(R.string.inspections_details_title)
            stationList = (context as PlanMapActivityKt).intent.getParcelableArrayListExtra(PlanMapActivityKt.STATION_LIST)
        } else {
            mTvTitle?.text = context?.getString(R.string.inspection_user_online_current)


        }
        return stationList
    }


    /**
     * Handled the same way as setStationMark: only the markers are added, and the builder is not
     * used here.
     */
    override fun setUserData(builder: LatLngBounds.Builder?, list: MutableList<MarkerOptions>) {
        buildMarkers(list)

    }

    // Adds the markers one after another, switching back to the main thread for each one
    private fun buildMarkers(optionseList: MutableList<MarkerOptions>?) {
        // A null or empty list adds nothing.
        if (!optionseList.isNullOrEmpty()) {

            // The list is read later, on the main thread, by index, so the caller must not change
            // it until every overlay has been added.
            Observable.range(0, optionseList!!.size)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .concatMap { Observable.just(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<Int>(javaClass) {
                        override fun onNext(index: Int?) {
                            if (index != null) {
                                mMapView.map.addOverlay(optionseList[index])
                            }
                        }
                    })
        }
    }

    /**
     * Draws a straight polyline through every point, but only when the DRAW_LINE extra is true and
     * the list has points. removeFromMap runs on a fresh overlay before its data is set.
     */
    override fun setStraightLine(listEndLatLng: MutableList<LatLng>) {
        val isDrawStraight = activity?.getIntent()?.getBooleanExtra(PlanMapActivityKt.DRAW_LINE, false) ?: false
        if (isDrawStraight && !listEndLatLng.isEmpty()) {

            val overlay = StraightLine(mMapView.getMap())
            overlay.setDrawMarker(false)
            overlay.removeFromMap()
            overlay.setData(listEndLatLng)
            overlay.addToMap()
        }
    }


    /**
     * Needs at least two points and the DRAW_LINE extra. The first point becomes the start, the
     * last becomes the end and the rest become via points; for example, [A, B, C, D] routes from A
     * via B and C to D.
     */
    override fun setWorkLine(listNotEndLatLng: MutableList<LatLng>) {
        val isDrawStraight = activity?.getIntent()?.getBooleanExtra(PlanMapActivityKt.DRAW_LINE, false) ?: false
        if (isDrawStraight && !listNotEndLatLng.isEmpty() && listNotEndLatLng.size > 1) {

            // The removals change the caller's list, so after the call [A, B, C, D] is left as [B,
            // C].
            val onGoLatLng=listNotEndLatLng.removeAt(0)
            val onGo=PlanNode.withLocation(onGoLatLng)

            val endLatLng=listNotEndLatLng.removeAt((listNotEndLatLng.size-1))
            val end=PlanNode.withLocation(endLatLng)

            val  viaNodes=ArrayList<PlanNode>()
            listNotEndLatLng.forEach {
                val via = PlanNode.withLocation(it)
                viaNodes.add(via)
            }


            // The route comes back asynchronously through onGetDrivingRouteResult, which draws it.
            routePlanSearch?.drivingSearch(DrivingRoutePlanOption().from(onGo)
                    .passBy(viaNodes)
                    .to(end))


        }
    }
}
