/*
 * Fills the map view. start() checks whether the view supplies a station list, then marks those
 * stations or loads the inspectors online. marker() turns WGS-84 coordinates into BD-09 and adds
 * each point to a LatLngBounds.Builder. It attaches the station or user as a Parcelable under
 * MARK_INFO. The filled builder and the markers go to the view together, and the map is fitted
 * only when there is a point. Location requests run on the io scheduler and results are delivered
 * on the main thread.
 */
package com.jalnolin.application.inspections.planmap

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.jalnolin.application.R
import com.jalnolin.common.data.inspection.InspectionRepository
import com.jalnolin.common.data.location.LocationRepository
import com.jalnolin.common.model.InspectionUserOnline
import com.jalnolin.common.model.PlanStationVo
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.CoordTransform
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Marks the plan's stations on the map, the inspected ones joined in the order they were inspected and the others
 * routed in the plan's order; without stations, marks the company's inspectors online. Each marker carries its
 * station or inspector under MARK_INFO.
 */
class PlanMapPresenterKt @Inject
constructor(val mUserCompanyManager: UserCompanyManager, val mLocationRepository: LocationRepository,
            val mApplication: Application, val mInspectionRepository: InspectionRepository)
    : MvpBasePresenter<PlanMapView>() {

    fun start() {
        // A detached view also yields null here, which leads to the online-users request instead
        // of the station map.
        val stations = view?.isOnlineUser
        if (stations != null) {
            showStations(stations)
        } else {
            loadOnlineUsers()
        }
    }

    private fun showStations(stations: List<PlanStationVo>) {
        val builder = LatLngBounds.Builder()
        val markers = mutableListOf<MarkerOptions>()
        // A station with a usable end date gets the done icon. Every other station gets the
        // current-location icon.
        stations.forEach { markers.add(marker(builder, it.latitude, it.logitude, if (it.isUsefulEndDate()) R.drawable.ic_done_inspe else R.drawable.ic_current_location, it)) }
        view?.apply {
            setStationMark(builder, markers)
            // The map is fitted only when at least one point went into the builder.
            if (markers.isNotEmpty()) locatonBuilder(builder)
            // Inspected stations are sorted by inspectEndDate, earliest first. For example,
            // stations ending at 10:00 and 09:00 are drawn 09:00 then 10:00.
            setStraightLine(stations.filter { it.isUsefulEndDate() }.sortedBy { it.inspectEndDate }
                    .map { CoordTransform.wgs84tobd09(it.latitude, it.logitude) }.toMutableList())
            // The remaining stations keep their order from the list, converted the same way as the
            // markers so the lines meet them.
            setWorkLine(stations.filter { !it.isUsefulEndDate() }
                    .map { CoordTransform.wgs84tobd09(it.latitude, it.logitude) }.toMutableList())
        }
    }

    private fun loadOnlineUsers() {
        // Company id, then the online users of that company. Both requests run on io, and the
        // result arrives on the main thread.
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .flatMap { mInspectionRepository.getInspectionUserOnline(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<InspectionUserOnline>>(javaClass) {
                    override fun onNext(users: List<InspectionUserOnline>?) {
                        val builder = LatLngBounds.Builder()
                        val markers = mutableListOf<MarkerOptions>()
                        // Users at exactly 0.0 latitude or longitude are skipped. A null list
                        // gives no markers, but setUserData is still called with an empty list.
                        users?.filter { it.latitude != 0.0 && it.logitude != 0.0 }?.forEach {
                            markers.add(marker(builder, it.latitude, it.logitude, R.drawable.ic_inspe_user, it))
                        }
                        view?.apply {
                            setUserData(builder, markers)
                            if (markers.isNotEmpty()) locatonBuilder(builder)
                        }
                    }
                })
    }

    private fun marker(builder: LatLngBounds.Builder, latitude: Double, longitude: Double, icon: Int, info: Parcelable): MarkerOptions {
        // The position is converted once and used for both the bounds and the marker.
        val position = CoordTransform.wgs84tobd09(latitude, longitude)
        builder.include(position)
        val extra = Bundle()
        extra.putParcelable(MARK_INFO, info)
        return MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(icon)).extraInfo(extra)
    }

    fun showMyLocation(context: Context) {
        currentLocation { view?.setMyLocation(it) }
    }

    fun zoomToMyLocation(context: Context) {
        currentLocation { view?.zoomToMyLocation(it) }
    }

    private fun currentLocation(show: (BDLocation) -> Unit) {
        mLocationRepository.getCurrentLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<BDLocation>(javaClass) {
                    override fun onNext(location: BDLocation?) {
                        // A null location is ignored, so the view gets no update.
                        if (location != null) show(location)
                    }
                })
    }

    companion object {
        const val MARK_INFO = "mark_info"
    }
}
