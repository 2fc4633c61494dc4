/*
 * Shows online inspection users as rotated name markers on a Baidu map and lets the user call one
 * of them from a marker's info window. Construction triggers loadUserInfo, which fetches the
 * current company's online users on an IO thread, spreads nearby users apart with groupRota,
 * builds marker options and passes them to buildMarkers. buildMarkers adds one marker on the main
 * thread every 200 ms. The added markers are kept in markOptions and their positions are gathered
 * in mBuilder, which showMakrer uses to toggle visibility and zoom to all users. onMarkerClick
 * opens an info window from the user stored in each marker's extra bundle.
 */
package com.jalnolin.application.inspections.planmap

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.baidu.mapapi.clusterutil.ui.IconGenerator
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.utils.DistanceUtil
import com.jalnolin.application.R
import com.jalnolin.common.data.inspection.InspectionRepository
import com.jalnolin.common.model.InspectionUserOnline
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.CoordTransform
import com.jalnolin.common.utils.MapUtils
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.utils.Utils

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OnlineUserManager(val mApplication: Context,
                        val mUserCompanyManager: UserCompanyManager,
                        val mInspectionRepository: InspectionRepository,
                        val mMapView: MapView,
                        val mFm: FragmentManager) : BaiduMap.OnMarkerClickListener {
    /**
     * Bounds of every placed user position. It is filled on an IO thread inside loadUserInfo's map
     * step and read on the main thread in showMakrer, so both accesses lock on this manager. It is
     * null until the first position is included.
     */
    var mBuilder: LatLngBounds.Builder? = null
    @Volatile
    var rotate = 0F
    val addRotate = 45F
    /**
     * Visibility applied to every marker. buildMarkers reads it as each marker is added, so a
     * toggle made while markers are still arriving also applies to the later ones.
     */
    var showVisible = false;
    /**
     * 30 dp converted to pixels; at a density of 3 this is 90 px.
     */
    var mWidth: Int
    var mMWidth: Int
    /**
     * Holds the Marker overlays actually added to the map, not options. It is only changed on the
     * main thread, by buildMarkers and loadUserInfo.
     */
    var markOptions: MutableList<Marker> = ArrayList<Marker>();


    init {
        mWidth = Utils.convertDpToPixel(30f, mApplication).toInt()
        mMWidth = Utils.convertDpToPixel(25f, mApplication).toInt()
        loadUserInfo()
    }

    /**
     * Returning true consumes the click. This happens only for visible markers that carry an extra
     * bundle, which every marker built by loadUserInfo has; other clicks return false and go to
     * the map's default handling.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker.isVisible) {
            val extra = marker.extraInfo;
            if (extra != null) {
                showOnlineUserInfoWindow(marker)
                return true;
            }
        }
        return false;
    }

    /**
     * Shows or hides all current markers. When showing, it also animates the map to cover every
     * loaded user, but only once at least one position has been added to mBuilder. Any open info
     * window is closed in both cases.
     */
    fun showMakrer(show: Boolean) {
        showVisible = show;
        for (item in markOptions) {
            item.isVisible = show;
        }
        if (show == true) {
            val bounds = synchronized(this) { mBuilder?.build() }
            if (bounds != null) zoomTo(bounds)
        }
        mMapView.map.hideInfoWindow()
    }

    fun zoomTo(bounds: LatLngBounds) {
        // The bounds are fitted using half the view's size in pixels; for a 1080×1920 view this
        // passes 540×960.
        val widthPixel = (mMapView.width * 0.5).toInt()
        val heightPixel = (mMapView.height * 0.5).toInt()
        mMapView.map.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, widthPixel, heightPixel))
    }


    private fun showOnlineUserInfoWindow(marker: Marker) {
        // Reads the user under the same MARK_INFO key that loadUserInfo uses when it fills the
        // marker's bundle.
        val mInfo = marker.extraInfo.getParcelable<InspectionUserOnline>(PlanMapPresenterKt.MARK_INFO)
        if (mInfo != null) {
            val inflater = LayoutInflater.from(mApplication).inflate(R.layout.marker_online_user, null) as LinearLayout;
            val mark_tel = inflater.findViewById<TextView>(R.id.mark_online_user_tel)
            val markOnlineUser = inflater.findViewById<TextView>(R.id.mark_online_user)
            if (mInfo != null) {
                mark_tel.text = mInfo.phone.toString()
                markOnlineUser.text = mInfo.name
            }
            val window = MapUtils.setMarkInfoWindow(inflater, mApplication, LatLng(mInfo.latitude, mInfo.logitude), object : InfoWindow.OnInfoWindowClickListener {
                override fun onInfoWindowClick() {

                    // Clicking the window asks for confirmation first. Only a true answer starts
                    // an ACTION_CALL to the user's phone number.
                    Rx.confirmationDialog(mFm, mApplication.getString(R.string.confirm_to_call_driver, mInfo.name))
                            .subscribe(object : SimpleSubscriber<Boolean>(this@OnlineUserManager.javaClass) {
                                override fun onNext(aBoolean: Boolean?) {
                                    if (aBoolean!!) {
                                        //直接拨打该用户电话
                                        val intent = Intent(Intent.ACTION_CALL,
                                                Uri.parse("tel:" + mInfo.phone))
                                        mApplication.startActivity(intent)
                                    }
                                }
                            })
                    // Runs right after the dialog subscription, so the window closes without
                    // waiting for the user's answer.
                    mMapView.map.hideInfoWindow()
                }

            })
            mMapView.map.showInfoWindow(window)
        }

    }

    /**
     * Removes the markers already on the map and resets the bounds before fetching, so a reload
     * replaces the previous set instead of adding to it.
     */
    fun loadUserInfo() {
        for (item in markOptions) {
            item.remove()
        }
        markOptions.clear()
        mBuilder = null
        if (markOptions.isEmpty()) {
            mUserCompanyManager.currentCompanyId()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap({ mInspectionRepository.getInspectionUserOnline(it) })
                    .map({
                        val markOptionList = ArrayList<MarkerOptions>();
                        val bmp = BitmapFactory.decodeResource(mApplication.resources, R.drawable.ic_inspe_user)
                        for (item in groupRota(it) ?: emptyList<InspectionUserOnline>()) {
                            if (item != null) {
                                val latLng = CoordTransform.wgs84tobd09(item.latitude, item.logitude)
                                // Users whose latitude or longitude is exactly zero get no marker
                                // and are left out of the bounds.
                                if (item.latitude == 0.0 || item.logitude == 0.0) continue;
                                var mClusterIconGenerator = IconGenerator(mApplication);
                                val view = View.inflate(mApplication, R.layout.inspection_user_dialog_map, null) as View
                                val tvName = view.findViewById<TextView>(R.id.tv_name);
                                tvName.text = item.name
                                // The marker icon is rendered from a small layout that shows the
                                // user's name.
                                mClusterIconGenerator.setContentView(view)
                                Bitmap.createScaledBitmap(bmp, mWidth, mWidth, false)
                                val mBundle = Bundle();
                                // Locks on the manager rather than the lambda, matching the lock
                                // showMakrer uses to read the bounds.
                                synchronized(this@OnlineUserManager) {
                                    if (mBuilder == null) {
                                        mBuilder = LatLngBounds.Builder();
                                    }
                                    mBuilder?.include(latLng)
                                }
                                // Stores the user so that a click on the marker can rebuild its
                                // info window.
                                mBundle.putParcelable(PlanMapPresenterKt.MARK_INFO, item);
                                val optionsInspection = MarkerOptions()
                                        .flat(true)//扁平化marker，效果就像是图贴在地图上一样
                                        .extraInfo(mBundle)
                                        .position(latLng)
                                        .anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon()))
                                        .rotate(item.rota)
                                        .zIndex(10)
                                rotate += addRotate
                                markOptionList.add(optionsInspection);
                            }
                        }
                        // Markers are added in the reverse of the fetched order, so the last user
                        // in the list appears on the map first.
                        markOptionList.reverse()
                        markOptionList
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<List<MarkerOptions>>(javaClass) {
                        override fun onNext(it: List<MarkerOptions>?) {
                            buildMarkers(it ?: ArrayList<MarkerOptions>())
                        }
                    })
        } else {
            showMakrer(showVisible)
        }
    }

    // Adds the markers to the map one by one, 200 ms apart
    private fun buildMarkers(optionseList: List<MarkerOptions>) {
        // Each index waits on its own 200 ms timer, and concatMap starts the next timer only after
        // the previous one has emitted. For example, 5 markers appear at about 200, 400, 600, 800
        // and 1000 ms.
        if (!optionseList.isEmpty()) {
            Observable.range(0, optionseList.size)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .concatMap { t -> Observable.timer(200, TimeUnit.MILLISECONDS).concatMap { Observable.just(t) } }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<Int>(javaClass) {
                        override fun onNext(t: Int?) {
                            if (t != null) {
                                // Adding markers needs the main thread, which the observeOn above
                                // provides. The index selects the matching option from the list
                                // captured when buildMarkers was called.
                                val mark: Marker = mMapView.map?.addOverlay(optionseList[t]) as Marker;
                                mark.isVisible = showVisible
                                markOptions.add(mark)
                            }
                        }
                    })
        }
    }


    // Rotates users lying within 1000 m of an earlier user so their markers don't overlap
    private fun groupRota(it: List<InspectionUserOnline>): List<InspectionUserOnline>? {
        if (it != null) {
            // The new list holds the same user objects, so the rota values set here also change
            // the users the caller passed in.
            val mList = it.toMutableList();
            if (mList != null) {
                val mSize = mList.size;
                for ((index, item) in mList.withIndex()) {
                    // The offset restarts at zero for each reference user. A later pass can
                    // overwrite a rota set by an earlier one.
                    var mRote = 0F;
                    if (index >= mSize - 1) {
                        continue;
                    }
                    for (i in (index + 1) until mSize) {
                        // A user acts as a reference only if its latitude or longitude is
                        // positive.
                        if (item.latitude > 0 || item.logitude > 0) {
                            val distance = DistanceUtil.getDistance(CoordTransform.wgs84tobd09(item.latitude, item.logitude)
                                    , CoordTransform.wgs84tobd09(mList[i].latitude, mList[i].logitude));
                            // Example: if A is within 1000 m of both B and C, and B is 1000 m or
                            // more from C, then B gets 30 and C gets 60.
                            if (distance < 1000) {//判断距离,偏移量
                                mRote += 30;
                                mList[i].rota = mRote;
                            }
                        }
                    }
                }
            }
            return mList;
        }
        return null;
    }

}
