/*
 * Shows a collapsible customer panel with name, phone and address fields and an embedded Baidu
 * map, and copies what it collects onto a maintenance or trouble record. The host calls initView
 * once, which sets up the map, orientation arrow and input listeners; ticking the checkbox or
 * tapping the address icon asks for fine location and animates the map to the device. Each time
 * the map stops moving, its centre is reverse-geocoded into customerAdress and the address field,
 * while the text watchers and the contact picker result fill customerInfo. Before saving, the host
 * calls checkEmpty for a validation hint and then add to write the fields onto the record. Window
 * and attach callbacks resume, pause and destroy the map.
 */
package com.jalnolin.common.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView

import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.codinguser.android.contactpicker.ContactsPickerActivity
import com.jalnolin.application.R
import com.jalnolin.application.maintenance.add.MaintenanceAddFragment
import com.jalnolin.application.maintenance.add.MaintenanceAddPresenter
import com.jalnolin.common.data.location.LocationRepository
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.model.Trouble
import com.jalnolin.common.utils.CoordTransform
import com.jalnolin.common.utils.MyOrientationListener
import com.jalnolin.common.utils.OnSubscribeReverseGeoCode
import com.jalnolin.common.utils.SimpleSubscriber
import com.tbruyelle.rxpermissions.RxPermissions

import kotlinx.android.synthetic.main.view_customer_info.view.*

import org.apache.log4j.Logger

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * Registers itself as the map's status listener in settingMyLocation; only the finish callback
 * does any work.
 */
class CustomInfoView : FrameLayout,BaiduMap.OnMapStatusChangeListener{

    /**
     * Last heading reported by the orientation listener; it starts at 0 and goes into every
     * location marker built afterwards.
     */
    private var mCurrentOrientation = 0f

    /**
     * Assigned only in settingMyLocation, so onResume and onPause need that call first whenever
     * mapView exists, or the lateinit access throws.
     */
    private lateinit var mOrientationListener: MyOrientationListener
    /**
     * Created only by onMapStatusChangeFinish; the address watcher merely edits an existing one.
     */
    var customerAdress : MaintenanceAddPresenter.CustomerAdress? = null
    val mLogger: Logger = Logger.getLogger(javaClass)
    /**
     * Created lazily by either text watcher, or replaced whole by the contact picker result.
     */
    var customerInfo : MaintenanceAddFragment.CustomerInfo? = null

    /**
     * Delegates straight to the superclass, so the inflation in the three-argument constructor
     * does not run here or in the one-argument constructor; settingMyLocation inflates the layout
     * in that case.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0)
    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_customer_info, this)
    }

    /**
     * Call once before the panel is used: the map is configured first, then the listeners that
     * read and write customerInfo and customerAdress are attached.
     */
    fun initView(fragment: Fragment, mLocationRepository: LocationRepository, scrollView: ScrollView) {
        settingMyLocation(scrollView)

        checkCustomerInfo.setOnCheckedChangeListener { compoundButton, b ->
            linearCustomerInfo.visibility = if (b) View.VISIBLE else View.GONE
            // Only checking schedules work: location is enabled and the zoom starts one second
            // after the panel becomes visible, while unchecking just hides it.
            if (b) linearCustomerInfo.postDelayed({
                mapView?.map?.isMyLocationEnabled = true
                zoomToMyBDLocation(fragment ,mLocationRepository)
            },1000)
        }

        imgContact.setOnClickListener {
            // 10030 must match the request code tested in onActivityResult.
            ContactsPickerActivity.toActivity(fragment, 10030)
        }
        tvPhoneExplain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Typing a name before any phone gives CustomerInfo("A", ""), which checkEmpty then
            // reports as a missing phone.
            override fun afterTextChanged(editable: Editable?) {
                if(editable != null){
                    if (customerInfo == null) {
                        customerInfo = MaintenanceAddFragment.CustomerInfo("","")
                    }
                    customerInfo?.name = editable.toString()
                }
            }
        })
        editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Mirrors the name watcher but writes the phone, creating CustomerInfo with an empty
            // name if needed.
            override fun afterTextChanged(editable: Editable?) {
                if(editable != null){
                    if (customerInfo == null) {
                        customerInfo = MaintenanceAddFragment.CustomerInfo("","")
                    }
                    customerInfo?.phone = editable.toString()
                }
            }
        })

        editCustomerAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Nothing is created here, so text typed before the map has settled once is not kept;
            // later edits replace the geocoded string but keep its coordinate.
            override fun afterTextChanged(editable: Editable?) {
                if(editable != null){
                    customerAdress?.address = editable.toString()
                }
            }
        })

        imgCustomerAddress.setOnClickListener {
            mapView?.map?.isMyLocationEnabled = true
            zoomToMyBDLocation(fragment ,mLocationRepository)
        }
    }

    /**
     * The scroll view is used only to stop it stealing the map's touch gestures.
     */
    fun settingMyLocation(view:ScrollView){
        if (mapView == null) {
            LayoutInflater.from(context).inflate(R.layout.view_customer_info, this)
        }
        mapView?.map?.setOnMapStatusChangeListener(this)

        // Keep the scroll view from intercepting map gestures until the finger is lifted
        mapView?.getChildAt(0)?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                view.requestDisallowInterceptTouchEvent(false)
            } else {
                view.requestDisallowInterceptTouchEvent(true)
            }
            // Returning false leaves the event unconsumed, so the map still pans and zooms.
            false
        }

        val mLocationMode = MyLocationConfiguration.LocationMode.NORMAL
        val config = MyLocationConfiguration(mLocationMode, true, null)
        mapView?.map?.setMyLocationConfigeration(config)
        mapView?.map?.isMyLocationEnabled = true
        mOrientationListener = MyOrientationListener(context)
        mOrientationListener.setmOnOrientationListener { x ->
            mCurrentOrientation = x
            // Before any fix has been set there is no location data and the heading is only
            // stored; otherwise the marker is rebuilt with the same accuracy and position and the
            // new direction, and equal headings are skipped.
            val oldData = mapView?.map?.getLocationData()
            if (oldData != null) {
                if (oldData.direction != mCurrentOrientation) {
                    val data = MyLocationData.Builder().direction(mCurrentOrientation).accuracy(oldData.accuracy)
                            .latitude(oldData.latitude).longitude(oldData.longitude).build()
                    mapView?.map?.setMyLocationData(data)
                }
            }
        }
    }



    /**
     * From Android M on, fine location is requested at runtime: granted leads to the repository
     * lookup, refused hands off to requestPermission with code 1; older versions go straight to
     * the lookup.
     */
    internal fun zoomToMyBDLocation(activity: Fragment,mLocationRepository: LocationRepository) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions.getInstance(context).request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(object: SimpleSubscriber<Boolean>(javaClass){
                        override fun onNext(aBoolean: Boolean?) {
                            if (aBoolean == true) {
                                zoomToMyBDLocation(mLocationRepository)
                            } else {
                                requestPermission(activity, 1)
                            }
                        }
                    })
        } else {
            zoomToMyBDLocation(mLocationRepository)
        }
    }

    fun zoomToMyBDLocation(mLocationRepository: LocationRepository) {
        // Marker and camera updates touch the map view, so results are delivered on the main
        // thread first.
        mLocationRepository.currentLocation.observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SimpleSubscriber<BDLocation>(javaClass){
                    override fun onNext(bdLocation: BDLocation) {
                        zoomToMyBDLocation(bdLocation)
                    }
                })
    }

    fun zoomToMyBDLocation(location: BDLocation) {
        setMyLocation(location)
        // Always animates to zoom 18, whatever the current zoom level.
        zoomTo(LatLng(location.latitude, location.longitude), 18f)
    }

    fun setMyLocation(location: BDLocation) {
        // Unlike the orientation update, no accuracy is set here, so the marker uses the builder's
        // default.
        val data = MyLocationData.Builder().direction(mCurrentOrientation)
                .latitude(location.latitude).longitude(location.longitude)
                .build()
        mapView?.map?.setMyLocationData(data)
    }

    fun zoomTo(center: LatLng?, zoomLevel: Float) {
        mapView?.map?.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(center, zoomLevel))
    }

    internal fun requestPermission(activity: Fragment, requestCode: Int) {
        // When the system says a rationale is due, an indefinite snackbar explains it and its
        // action re-requests; otherwise the request is made at once.
        if (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            Snackbar.make(mapView, "请为应用授予相应权限", Snackbar.LENGTH_INDEFINITE)
                    .setAction("ok") {
                        activity.requestPermissions(
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                requestCode)
                    }
                    .show()
        } else {
            activity.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    requestCode)
        }
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus?) {
    }

    override fun onMapStatusChange(mapStatus: MapStatus?) {
    }

    override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
        // Also fires at the end of the animation started by zoomTo, so centring on the device
        // fills in the address too.
        if (mapStatus != null) {
            // The stored coordinate is the BD09 map target turned into WGS84 by bd09towgs84, as
            // MaintenanceAddPresenter does. The geocoder receives the raw target, longitude first.
            val newLatLng = CoordTransform.bd09towgs84(mapStatus.target.latitude, mapStatus.target.longitude)
            // Failures are only logged, leaving customerAdress and the field unchanged.
            Observable.create(OnSubscribeReverseGeoCode(mapStatus.target.longitude, mapStatus.target.latitude))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ s ->
                        customerAdress = MaintenanceAddPresenter.CustomerAdress(s, newLatLng)
                        // setText fires the address watcher, which writes the same string into the
                        // new customerAdress.
                        setAddress(s)
                    }, { throwable -> mLogger.error(throwable) })
        }

    }
    fun setAddress(text: String){
        editCustomerAddress.setText(text)
    }

    /**
     * Any visibility other than VISIBLE pauses the map and the orientation sensor.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Tests the window visibility passed in.
        if(visibility == View.VISIBLE){
            onResume()
        }else{
            onPause()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onResume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching destroys the map rather than pausing it.
        onDestroy()
    }

    fun onResume() {
        if (mapView != null) {
            mapView?.onResume()
            mOrientationListener.start()
        }
    }

    fun onPause() {
        if (mapView != null) {
            mapView?.onPause()
            mOrientationListener.stop()
        }
    }

    @Synchronized
    fun onDestroy() {
        // Any exception from the map or an unset listener is swallowed, so teardown never throws;
        // @Synchronized keeps two calls on this view from overlapping.
        try {
            if (mapView != null) {
                mapView?.onDestroy()
                mOrientationListener.stop()
            }
        } catch (e: Exception) {

        }
    }
    /**
     * Only Maintenance.Add and Trouble receive fields; any other object is ignored.
     */
    fun add(add: Any){
       if (add is Maintenance.Add){
           val receiver = add
           if (linearCustomerInfo.visibility == View.VISIBLE) {
               // Fields are copied only when the panel is shown, the phone is not blank and a map
               // address exists; otherwise the record is left untouched. A name never typed is
               // written as an empty string.
               if (customerInfo != null && !customerInfo?.phone.isNullOrBlank() && customerAdress != null){
                   receiver.customerUsername = customerInfo?.name ?: ""
                   receiver.customerPhone = customerInfo?.phone ?: ""
                   if (customerAdress != null) {
                       receiver.customerAddress = customerAdress?.address ?: ""
                       receiver.customerLatitude = customerAdress!!.latLng.latitude
                       receiver.customerLogitude = customerAdress!!.latLng.longitude
                   }
               }
           }
       }else if (add is Trouble){
           val receiver = add
           if (linearCustomerInfo.visibility == View.VISIBLE) {
               if (customerInfo != null && !customerInfo?.phone.isNullOrBlank() && customerAdress != null){
                   receiver.customer_username = customerInfo?.name ?: ""
                   receiver.customer_phone = customerInfo?.phone ?: ""
                   if (customerAdress != null) {
                       receiver.customer_address = customerAdress?.address ?: ""
                       receiver.customer_latitude = customerAdress!!.latLng.latitude
                       receiver.customer_logitude = customerAdress!!.latLng.longitude
                   }
               }
           }
       }
    }

    /**
     * Returns null when the panel is hidden or everything is filled in, else one hint string for
     * the host to show.
     */
    fun checkEmpty():String?{
        var hint :String? = null
        if (linearCustomerInfo.visibility == View.VISIBLE) {
            if (customerInfo == null){
                hint = "客户手机号不能为空"
            }else{
                if (customerInfo?.name.isNullOrEmpty()){
                    hint = "客户昵称不能为空"
                }else if (customerInfo?.phone.isNullOrEmpty()){
                    hint = "客户手机号不能为空"
                }
            }

            // Checked last, so it can replace an earlier hint: an empty name, phone "123" and no
            // map address yield the address hint, not the name hint.
            if (customerInfo != null && !customerInfo?.phone.isNullOrBlank() && customerAdress == null){
                hint = "任务地址不能为空"
            }
        }
        return hint
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 10030 is the request code used when opening the contact picker
        if (resultCode == Activity.RESULT_OK && requestCode == 10030) {
            // A successful result must carry data, since it is dereferenced with !!.
            val name = data!!.getStringExtra("contact_name")
            val phone = data.getStringExtra("phone_number")
            customerInfo = MaintenanceAddFragment.CustomerInfo(name, phone)
            tvPhoneExplain.visibility = View.VISIBLE
            // setText fires the text watchers, which write the same name and phone back into the
            // new customerInfo.
            tvPhoneExplain.setText(name)
            editPhone.setText(phone)
        }
    }
}
