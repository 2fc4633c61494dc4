/*
 * Shows inspection stations or online users as markers on a Baidu map inside a Mosby MVP layout,
 * and draws the routes between stations. The presenter pushes marker options, bounds and point
 * lists into the view through PlanMapView methods such as setStationMark, setUserData,
 * setStraightLine and setWorkLine. Marker taps read a parcelable from the marker's extra bundle
 * and render a layout into a bitmap shown as an InfoWindow. The map view, the orientation sensor
 * and the route search are created in init and released in onDetachedFromWindow. Location actions
 * first get ACCESS_FINE_LOCATION through RxPermissions and then go through the presenter.
 */
package com.jalnolin.application.inspections.planmap

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.support.design.widget.Snackbar
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife

import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.UiSettings
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRouteLine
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
import com.jalnolin.common.model.PlanStationVoMore
import com.jalnolin.common.utils.CoordTransform
import com.jalnolin.common.utils.MyOrientationListener
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.utils.Utils
import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout
import com.tbruyelle.rxpermissions.RxPermissions

import java.util.ArrayList

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PlanMapFragmentKt @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : MvpLinearLayout<PlanMapView, PlanMapPresenterKt>(context, attrs, defStyleAttr), PlanMapView, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener, BaiduMap.OnMapTouchListener, OnGetRoutePlanResultListener {

    /**
     * Transit results are ignored; the shown code issues only driving searches, from setWorkLine.
     */
    override  fun onGetTransitRouteResult(transitRouteResult: TransitRouteResult?) {

    }

    /**
     * Receives the result of the driving search started in setWorkLine.
     */
    override  fun onGetDrivingRouteResult(drivingRouteResult: DrivingRouteResult?) {
        // An ambiguous start, end or pass-by address shows a failure toast and draws nothing.
        if (drivingRouteResult != null && drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            Toast.makeText(context, "路径查询失败！", Toast.LENGTH_SHORT).show()
        } else {
            // A null result or one with no route lines exits quietly with no message.
            if (drivingRouteResult == null || drivingRouteResult.routeLines == null || drivingRouteResult.routeLines.size == 0) {
                return
            }
            val map = mMapView.map
            val overlay = DrivingRouteOverlay(map)
            // Only the first route line is drawn, without the overlay's own markers, and the map
            // then zooms to fit it.
            overlay.setDrawMarker(false)
            overlay.setData(drivingRouteResult.routeLines[0] as DrivingRouteLine)
            overlay.addToMap()
            overlay.zoomToSpan()
        }
    }

    override  fun onGetWalkingRouteResult(walkingRouteResult: WalkingRouteResult?) {

    }

    override fun onGetBikingRouteResult(bikingRouteResult: BikingRouteResult?) {

    }

    /**
     * Fits the camera to the stations' bounds, if any were given, and then adds the station
     * markers.
     */
    override fun setStationMark(builder: LatLngBounds.Builder?,listEnd:List<MarkerOptions>){
        builder?.let {
            val map = mMapView.map
            val bounds = it.build()
            // Padding is 30% of the map view's size, e.g. a 1080×1920 view gives 324 px and 576
            // px.
            map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, (mMapView.width * 0.3).toInt(), (mMapView.height * 0.3).toInt()))
        }
        buildMarkers(listEnd)
    }

    override fun onTouch(event: MotionEvent?) {

    }

    /**
     * Tapping empty map closes any open info window.
     */
    override fun onMapClick(latLng: LatLng?) {
        mMapView.map?.hideInfoWindow()
    }

    override fun onMapPoiClick(mapPoi: MapPoi?): Boolean {
        return false
    }

    /**
     * Returns true, which consumes the tap, only for a visible marker that carries an extra-info
     * bundle; other markers keep the map's default handling.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (marker != null && marker.isVisible) {
            if (marker.extraInfo != null) {
                showVehicleInfoWindow(marker)
                return true
            }
        }
        return false
    }

    @BindView(R.id.my_location)
    lateinit var btnMyLocation: View

    // 初始化加速传感器
    private var mOrientationListener: MyOrientationListener? = null

    /**
     * Latest compass heading from the sensor callback; setMyLocation reuses it so the location
     * arrow keeps its direction.
     */
    private var mCurrentOrientation: Float = 0.toFloat()
    /**
     * Request codes 1 and 2 tell the permission result which action (zoom or show) was asked for.
     */
    private val REQUEST_PERMISSION_ZOOM_TO_MY_LOCATION = 1
    private val REQUEST_PERMISSION_SHOW_MY_LOCATION = 2
    @BindView(R.id.map_view)
    lateinit var mMapView: MapView

    var routePlanSearch: RoutePlanSearch? = null

    /**
     * ButterKnife.bind must run before btnMyLocation and mToolBar are used below, or the lateinit
     * fields would still be unset.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        orientation = LinearLayout.HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.inspection_map, this, true)
        ButterKnife.bind(this)
        // A MapView is built in code, appended after the inflated layout and then stored in
        // mMapView.
        val mapView = MapView(context)
        mapView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(mapView)
        val baiduMap = mapView.map
        baiduMap.isMyLocationEnabled = true
        baiduMap.setOnMapLoadedCallback { }
        val uiSettings: UiSettings = baiduMap.uiSettings
        uiSettings.isAllGesturesEnabled = true
        uiSettings.isCompassEnabled = true
        baiduMap.setOnMapStatusChangeListener(this)
        baiduMap.setOnMarkerClickListener(this)
        baiduMap.setOnMapClickListener(this)
        baiduMap.setOnMapTouchListener(this)

        // 定位图层显示方式
        val mLocationMode = MyLocationConfiguration.LocationMode.FOLLOWING
        val config = MyLocationConfiguration(mLocationMode, true, null)
        baiduMap.setMyLocationConfigeration(config)
        // SDK初始化完成后，注册传感器监听
        mOrientationListener = MyOrientationListener(mapView.context)
        mOrientationListener?.start()
        mOrientationListener?.setmOnOrientationListener(object : MyOrientationListener.OnOrientationListener {
            // Rebuilds the location data with the new heading and the old accuracy, latitude and
            // longitude; nothing happens until location data exists or when the heading is
            // unchanged.
            override fun onOrientationChanged(x: Float) {
                mCurrentOrientation = x
                val map = mMapView.map
                val oldData: MyLocationData?
                val data: MyLocationData
                oldData = map.locationData
                if (oldData != null && oldData.direction != mCurrentOrientation) {
                    data = MyLocationData.Builder().direction(mCurrentOrientation)
                            .accuracy(oldData.accuracy)
                            .latitude(oldData.latitude)
                            .longitude(oldData.longitude).build()
                    mMapView.map.setMyLocationData(data)
                }
            }
        })
        mMapView = mapView
        routePlanSearch = RoutePlanSearch.newInstance()
        routePlanSearch?.apply {
            setOnGetRoutePlanResultListener(this@PlanMapFragmentKt)
        }
        // The button re-enables the location layer before zooming, since the layer must be on for
        // the location point to show.
        btnMyLocation.setOnClickListener {
            mMapView.map.isMyLocationEnabled = true
            zoomToMyLocation()
        }
        mToolBar.setOnMenuItemClickListener { false }
    }

    /**
     * On API 23 and later the fine location permission is asked at runtime; if granted the
     * presenter fetches the location, otherwise requestPermission asks again with code 2. Older
     * versions call the presenter directly.
     */
    private fun showMyLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions.getInstance(context)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                        override fun onNext(aBoolean: Boolean?) {
                            if (aBoolean == true) {
                                presenter.showMyLocation(context)
                            } else {
                                requestPermission(REQUEST_PERMISSION_SHOW_MY_LOCATION)
                            }
                        }
                    })
        } else {
            presenter.showMyLocation(context)
        }
    }

    /**
     * Same flow as showMyLocation, but it ends in presenter.zoomToMyLocation and uses request code
     * 1.
     */
    private fun zoomToMyLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions.getInstance(context)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                        override fun onNext(aBoolean: Boolean?) {
                            if (aBoolean == true) {
                                presenter.zoomToMyLocation(context)
                            } else {
                                requestPermission(REQUEST_PERMISSION_ZOOM_TO_MY_LOCATION)
                            }
                        }
                    })
        } else {
            presenter.zoomToMyLocation(context)
        }
    }

    /**
     * setMyLocation starts an animation to zoom 15, then zoomTo starts one to zoom 14 at the same
     * point; the second call is issued last.
     */
    override fun zoomToMyLocation(bdLocation: BDLocation) {
        setMyLocation(bdLocation)
        zoomTo(LatLng(bdLocation.latitude, bdLocation.longitude), 14f)
    }

    fun zoomTo(center: LatLng, zoom: Float) {
        mMapView.map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(center, zoom))
    }

    override fun setMyLocation(bdLocation: BDLocation) {
        val map = mMapView.map
        if (map != null) {
            map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(LatLng(bdLocation.latitude, bdLocation.longitude), 15f))
        }
        // The heading comes from the sensor field, not from the BDLocation.
        val data = MyLocationData.Builder().direction(mCurrentOrientation)
                .latitude(bdLocation.latitude).longitude(bdLocation.longitude).build()
        mMapView.map.setMyLocationData(data)
    }

    /**
     * Does nothing unless hosted by PlanMapActivityKt. If a rationale should be shown, an
     * indefinite Snackbar asks first and the system request runs only on "ok"; otherwise the
     * request goes out at once.
     */
    private fun requestPermission(requestCode: Int) {
        if (context is PlanMapActivityKt) {
            val permission = Manifest.permission.ACCESS_FINE_LOCATION
            if (ActivityCompat.shouldShowRequestPermissionRationale(context as PlanMapActivityKt as Activity, permission)) {
                Snackbar.make(this, "请为应用授予相应权限", Snackbar.LENGTH_INDEFINITE).setAction("ok") {
                    ActivityCompat.requestPermissions(context as PlanMapActivityKt as Activity, arrayOf(permission), requestCode)
                }.show()
            } else {
                ActivityCompat.requestPermissions(context as PlanMapActivityKt as Activity, arrayOf(permission), requestCode)
            }
        }
    }

    /**
     * Resumes the map and asks for the location each time the window becomes visible, and pauses
     * the map otherwise, so the permission flow can run again on each return.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            mMapView.onResume()
            showMyLocation()
        } else {
            mMapView.onPause()
        }
    }

    /**
     * Stops the sensor, destroys the route search and the map; none of them is created again if
     * the view is attached later.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mOrientationListener?.stop()
        routePlanSearch?.destroy()
        mMapView.onDestroy()
    }

    /**
     * The host must be PlanMapActivityKt with a non-null planMapComponent; otherwise this throws.
     * It also wires the toolbar back arrow to finish the activity.
     */
    override fun createPresenter(): PlanMapPresenterKt {
        if (context is PlanMapActivityKt) {
            mToolBar.setNavigationOnClickListener {
                (context as PlanMapActivityKt).finish()
            }
            return (context as PlanMapActivityKt).planMapComponent?.presenter() ?: throw Exception("create PlanMapPresenterKt error ")
        } else {
            throw Exception("create PlanMapPresenterKt error")
        }
    }

    @BindView(R.id.toobar)
    lateinit var mToolBar: Toolbar
    @BindView(R.id.tv_title)
    lateinit var mTvTitle: TextView


    /**
     * Sets the title by host type; only a PlanMapActivityKt host returns the station list from its
     * intent extra, and any other host gets null.
     */
    override fun getIsOnlineUser(): java.util.ArrayList<PlanStationVo>? {
        if (context is PlanMapActivityKt) {
            mTvTitle.text = context.getString(R.string.inspections_details_title)
            return (context as PlanMapActivityKt).intent.getParcelableArrayListExtra<PlanStationVo>(PlanMapActivityKt.STATION_LIST)
        } else {
            mTvTitle.text = context.getString(R.string.inspection_user_online_current)
        }

        return null
    }

    /**
     * Same camera fitting and marker adding as setStationMark, used for the online-user markers.
     */
    override fun setUserData(builder: LatLngBounds.Builder?,list: MutableList<MarkerOptions>) {
        builder?.let {
            val map = mMapView.map
            val bounds = it.build()
            map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, (mMapView.width * 0.3).toInt(), (mMapView.height * 0.3).toInt()))
        }
        buildMarkers(list)
    }

    /**
     * Emits the indices 0 to size-1, and concatMap keeps them in order; each index is delivered on
     * the main thread, where its overlay is added. A null or empty list adds nothing.
     */
    private fun buildMarkers(optionseList: List<MarkerOptions>?) {
        if (optionseList != null && !optionseList.isEmpty()) {
            Observable.range(0, optionseList.size).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .concatMap { index -> Observable.just(index) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<Int>(javaClass) {
                        override fun onNext(index: Int?) {
                            index?.let {
                                mMapView.map.addOverlay(optionseList[it])
                            }
                        }
                    })
        }
    }

    override fun locatonBuilder(mBuilder: LatLngBounds.Builder?) {
        TODO("not implemented")
    }

    /**
     * An empty list draws nothing. removeFromMap runs on the fresh StraightLine before its data is
     * set.
     */
    override fun setStraightLine( listEndLatLng: MutableList<LatLng>) {
        if (listEndLatLng.isNotEmpty()) {
            val straightLine = StraightLine(mMapView.map)
            straightLine.setDrawMarker(false)
            straightLine.removeFromMap()
            straightLine.setData(listEndLatLng)
            straightLine.addToMap()
        }
    }

    /**
     * Needs at least two points. It removes the first and last points from the caller's list, so
     * the list is changed: with points A, B, C and D the search runs from A to D passing by B and
     * C, and the list keeps only B and C.
     */
    override fun setWorkLine(listNotEndLatLng: MutableList<LatLng>) {
        if(listNotEndLatLng.isNotEmpty() && listNotEndLatLng.size>1){
            val firstLatLng = listNotEndLatLng.removeAt(0)
            val first = PlanNode.withLocation(firstLatLng)
            val lastLatLng = listNotEndLatLng.removeAt(listNotEndLatLng.size-1)
            val last = PlanNode.withLocation(lastLatLng)
            val middleList: ArrayList<PlanNode> = arrayListOf()
            listNotEndLatLng.forEach {
                val node = PlanNode.withLocation(it)
                middleList.add(node)
            }
            // The result comes back asynchronously in onGetDrivingRouteResult.
            routePlanSearch?.drivingSearch(DrivingRoutePlanOption().from(first).passBy(middleList).to(last))
        }
    }

    /**
     * The host intent's USER_MAP flag decides whether the MARK_INFO entry is read as an online
     * user or as a station.
     */
    private fun showVehicleInfoWindow(marker: Marker) {
        val isUserMap = (context as PlanMapActivityKt).intent.getBooleanExtra(PlanMapActivityKt.USER_MAP,false)
        if(isUserMap){
            val userOnline = marker.extraInfo.getParcelable<InspectionUserOnline>(PlanMapPresenterKt.MARK_INFO)
            showUserInfoWindow(userOnline)
        }else{
            val baseStationVo = marker.extraInfo.getParcelable<PlanStationVoMore>(PlanMapPresenterKt.MARK_INFO)
            showStationInfoWindow(baseStationVo)
        }
    }

    /**
     * A null station shows no window.
     */
    private fun showStationInfoWindow(planStationVoMore: PlanStationVoMore?) {
        val viewRoot = LayoutInflater.from(context).inflate(R.layout.inspection_map_dialog, this, false)
        val tvStationName: TextView = viewRoot.findViewById(R.id.tv_station_name)
        val tvUser: TextView = viewRoot.findViewById(R.id.tv_user)
        val tvTime: TextView = viewRoot.findViewById(R.id.tv_time)
        val tvScore: TextView = viewRoot.findViewById(R.id.tv_score)

        planStationVoMore?.let {
            tvStationName.text = planStationVoMore.name
            tvUser.text = planStationVoMore.procUserName
            // Start time is shown as HH:mm after scaling by 1000, or "-" when it is not positive;
            // the end time uses isUsefulEndDate the same way.
            val timeStart = if(planStationVoMore.inspectStartDate > 0){
                TimeUtils.timeFormat(planStationVoMore.inspectStartDate*1000, "HH:mm")
            }else{
                "-"
            }
            val timeEnd = if(planStationVoMore.isUsefulEndDate()){
                TimeUtils.timeFormat(planStationVoMore.inspectEndDate*1000, "HH:mm")
            }else{
                "-"
            }

            // If neither time is usable the "not started" text is shown; otherwise it is
            // "start~end", e.g. "09:30~-" when only the start is set.
            tvTime.text = if(!planStationVoMore.isUsefulEndDate() && planStationVoMore.inspectStartDate <= 0){
                viewRoot.context.getString(R.string.not_start_inspection)
            }else {
                timeStart + "~" + timeEnd
            }

            val desc = planStationVoMore.detects
            // A null or empty detects list counts as normal, and any entry marks a defect.
            tvScore.text = if(desc == null || desc.isEmpty()){
                viewRoot.context.getString(R.string.inspection_result_normal)
            }else{
                viewRoot.context.getString(R.string.inspection_result_defect)
            }

            // The window is raised 10 dp above the point, hence the negative offset below.
            val offset = Utils.convertDpToPixel(10f, viewRoot.context).toInt()

            val descriptor: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getViewBitmap(viewRoot))
            // Stored coordinates go through CoordTransform.wgs84tobd09 before placing the window.
            val latLngInfo = CoordTransform.wgs84tobd09(planStationVoMore.latitude, planStationVoMore.logitude)

            val listener = object :InfoWindow.OnInfoWindowClickListener{
                // Opens the read-only record details for this station's recordId, then closes the
                // window.
                override fun onInfoWindowClick() {
                    val intent = InspectionStationRecordDetailsActivity
                            .getCantChangeIntent(viewRoot.context, planStationVoMore.recordId)
                    viewRoot.context.startActivity(intent)
                    mMapView.map?.hideInfoWindow()
                }
            }
            val mInfoWindow = InfoWindow(descriptor, latLngInfo, -offset, listener)
            mMapView.map?.showInfoWindow(mInfoWindow)
        }
    }

    /**
     * The view is never attached, so it is measured with UNSPECIFIED specs and laid out at its own
     * size before the drawing cache is read.
     */
    private fun getViewBitmap(addViewContent: View): Bitmap {
        addViewContent.isDrawingCacheEnabled = true
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        addViewContent.layout(0, 0, addViewContent.measuredWidth, addViewContent.measuredHeight)
        addViewContent.buildDrawingCache()

        addViewContent.buildDrawingCache()
        val cacheBitmap = addViewContent.drawingCache
        // createBitmap copies the cached bitmap, so the returned image does not depend on the
        // view's drawing cache.
        val bitmap = Bitmap.createBitmap(cacheBitmap)

        return bitmap
    }

    /**
     * Shows only the user's name, at the user's converted position; tapping the window just closes
     * it.
     */
    private fun showUserInfoWindow(userOnline: InspectionUserOnline?) {
        userOnline?.let {
            val viewRoot = LayoutInflater.from(context).inflate(R.layout.inspection_map_user_dialog, this, false)
            val tvUser: TextView = viewRoot.findViewById(R.id.tv_user)
            val tvTime: TextView = viewRoot.findViewById(R.id.tv_time)

            tvUser.text = userOnline.name
            val offset = Utils.convertDpToPixel(10f, viewRoot.context).toInt()

            val descriptor: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getViewBitmap(viewRoot))
            val latLngInfo = CoordTransform.wgs84tobd09(userOnline.latitude, userOnline.logitude)

            val listener = object :InfoWindow.OnInfoWindowClickListener{
                override fun onInfoWindowClick() {
                    mMapView.map?.hideInfoWindow()
                }
            }
            val mInfoWindow = InfoWindow(descriptor, latLngInfo, -offset, listener)

            mMapView.map?.showInfoWindow(mInfoWindow)
        }
    }

    /**
     * Map status changes are not acted on.
     */
    override fun onMapStatusChangeStart(mapStatus: MapStatus?) {

    }

    override fun onMapStatusChange(mapStatus: MapStatus?) {

    }

    override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {

    }
}
