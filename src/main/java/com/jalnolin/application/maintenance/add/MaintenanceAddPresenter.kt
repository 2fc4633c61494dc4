/*
 * Backs the add-maintenance screen with its option lists, its create, update and delete calls, and
 * the address under the map's centre. loadData waits for four lookups together, converts them into
 * the DialogItem lists held in this presenter's fields, then hands the view the injected user and
 * shows the form. add sets the current company id on the request before sending it, while update
 * and delete pass straight to the repository. As the map's status-change listener, the presenter
 * reverse-geocodes every settled map centre into customerAdress and the view's address field.
 * zoomToMyLocation sets the first flag, which makes the next resolved address also trigger
 * zoomMyView, once.
 */
package com.jalnolin.application.maintenance.add

import android.content.Context
import android.util.SparseArray

import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.model.LatLng
import com.jalnolin.application.maintenance.MaintenanceHelper
import com.jalnolin.common.dagger.qualifiers.User
import com.jalnolin.common.data.datadictionary.DataDictItem
import com.jalnolin.common.data.datadictionary.DataDictRepository
import com.jalnolin.common.data.location.LocationRepository
import com.jalnolin.common.data.maintenance.MaintenanceRespository
import com.jalnolin.common.data.objectmodel.ObjectModelRepository
import com.jalnolin.common.data.station.StationsRepository
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.model.Station
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.model.WorkOrderProc
import com.jalnolin.common.service.CommonResponse
import com.jalnolin.common.thirdparty.qiniu.QiniuService
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.CoordTransform
import com.jalnolin.common.utils.OnSubscribeReverseGeoCode
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter

import javax.inject.Inject

import org.apache.log4j.Logger

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func4
import rx.schedulers.Schedulers

class MaintenanceAddPresenter @Inject
constructor(val mDictRepository: DataDictRepository, val mUserCompanyManager: UserCompanyManager,
                     val mQiniuService: QiniuService, val mMaintenanceRespository: MaintenanceRespository,
                     val mObjectModelRepository: ObjectModelRepository, val maintenanceHelper: MaintenanceHelper,
                     val mLocationRepository: LocationRepository, val mStationRespository: StationsRepository,
                     @User val sysUser: SysUser) : MvpBasePresenter<MaintenanceAddView>(), BaiduMap.OnMapStatusChangeListener {
    val mLogger: Logger = Logger.getLogger(javaClass)
    // Rebuilt by loadData with one DialogItem (id, name) per WorkOrderProc, in ascending
    // SparseArray key order.
    val procOptionList = mutableListOf<DialogItem>()
    val objTypesList = mutableListOf<DialogItem>()
    // Stay null until the first loadData combination has run.
    var levels: List<DialogItem>? = null
    var subTypes: List<DialogItem>? = null
    var mProcOption: SparseArray<WorkOrderProc>? = null

    fun loadData() {
        view?.showLoading(false)
        // zip fires the combiner only after all four sources have emitted, so the view is never
        // shown with part of the lists filled.
        Observable.zip(mObjectModelRepository.getSysModeList(4), mDictRepository.codeList("biz_maintenance_plan",
                "level"), mDictRepository.codeList("biz_maintenance_plan", "subtype"), maintenanceHelper.loadWorkOderProc(),
                Func4<List<DialogItem>, List<DataDictItem>, List<DataDictItem>, SparseArray<WorkOrderProc>, Boolean>{ objTypes: List<DialogItem>?
                    , levels: List<DataDictItem>?
                    , subtypes: List<DataDictItem>?
                    , procOptions: SparseArray<WorkOrderProc>?
                    ->
                    objTypesList.clear()
                    // A null list here, or for levels or subtypes, throws inside the combiner, so
                    // onNext never runs and the form stays in its loading state.
                    objTypesList.addAll(objTypes!!)
                    this@MaintenanceAddPresenter.levels = levels!!.map {
                        DialogItem(it.codeValue, it.dispValue)
                    }
                    this@MaintenanceAddPresenter.subTypes = subtypes!!.map { DialogItem(it.codeValue, it.dispValue) }
                    mProcOption = procOptions
                    // A null procOptions leaves procOptionList as the previous load left it, while
                    // mProcOption becomes null.
                    if (procOptions != null) {
                        procOptionList.clear()
                        for (i in 0 until procOptions.size()) {
                            val item = procOptions[procOptions.keyAt(i)]
                            procOptionList.add(DialogItem(item.id, item.name))
                        }
                    }
                    // The value carries no data; it only signals that every field above has been
                    // filled.
                    true
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                    // Delivered on the main thread; only the user reaches the view here, and the
                    // loaded lists stay in this presenter's fields.
                    override fun onNext(t: Boolean?) {
                        view?.let {
                            it.setData(sysUser)
                            it.showContent()
                        }
                    }
                })
    }

    // Produces comma-separated objId values with no spaces, e.g. devices 3, 7, 9 give "3,7,9"; a
    // null or empty list gives "".
    fun getDeviceIds(mDevices: List<Maintenance.Device>?): String {
        val builder = StringBuilder()
        mDevices?.forEach {
            if (builder.isNotEmpty())
                builder.append(",")
            builder.append(it.objId)
        }
        return builder.toString()
    }

    // Nothing is sent until the caller subscribes. The company id is converted with toInt and
    // written into the caller's object, which is then passed on to the repository.
    fun add(newAddMaintenance: Maintenance.Add): Observable<CommonResponse<Boolean>> {
        return mUserCompanyManager.currentCompanyId().map {
            newAddMaintenance.company = it.toInt()
            newAddMaintenance
        }.flatMap { mMaintenanceRespository.add(it) }
    }

    fun qiniuService(): QiniuService {
        return mQiniuService
    }

    fun delete(id: Int): Observable<CommonResponse<Any>> =
            mMaintenanceRespository.delete(id)

    fun update(updateBody: Maintenance.Update): Observable<CommonResponse<Boolean>> = mMaintenanceRespository.update(updateBody)

    override fun onMapStatusChangeStart(mapStatus: MapStatus?) {
        mLogger.debug("onMapStatusChangeStart")
    }

    override fun onMapStatusChange(mapStatus: MapStatus?) {
        mLogger.debug("onMapStatusChange")
    }

    data class CustomerAdress(var address: String, var latLng: LatLng)

    // Latest settled map address paired with the position from CoordTransform.bd09towgs84; null
    // until the map first settles.
    var customerAdress: CustomerAdress? = null
    // Read and cleared on the main thread by the geocode result handler.
    var first = true
    override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
        mLogger.debug("onMapStatusChangeFinish")
        if (mapStatus != null) {
            // Calculated at once, but only stored once the address for this same target comes
            // back.
            val latLng = CoordTransform.bd09towgs84(mapStatus.target.latitude, mapStatus.target
                    .longitude)
            // The geocoder is given the map's unconverted target, longitude first. Every settled
            // move starts its own lookup, and each result overwrites customerAdress.
            Observable.create(OnSubscribeReverseGeoCode(mapStatus.target.longitude, mapStatus
                    .target.latitude)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    Action1 { address ->
                        customerAdress = CustomerAdress(address, latLng)
                        view?.setAddress(address)
                        // Only the first address after zoomToMyLocation(true, …) zooms the view;
                        // later ones only update the text.
                        if (first) {
                            view?.zoomMyView()
                            first = false
                        }

                    }, Action1 { throwable -> mLogger.error(throwable) })
        }
    }

    // Passing first = false lets the camera move to the location without the later zoomMyView
    // step.
    fun zoomToMyLocation(first: Boolean, context: Context?) {
        this.first = first
        mLocationRepository.currentLocation
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<BDLocation>(mLogger) {
                    override fun onNext(bdLocation: BDLocation) {
                        view?.zoomToMyLocation(bdLocation)
                    }
                })
    }

    // The returned Observable is cold and has no scheduler, so the caller chooses its threads.
    fun getStationInfo(id: Long): Observable<Station> =
            mStationRespository.stationInfo(id)
}
