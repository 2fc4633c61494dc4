/*
 * Loads devices close to maintenance expiry and hands them to a load/content/error view. loadData
 * combines four repository streams into lookup tables and dropdown data. It then fetches the
 * current company's device list and sorts it by remaining days. loadDataFilter filters that cached
 * list in memory without fetching again. getObjName, getMaintenancePerid and the cache in
 * loadStation read the lookup tables, so they only find entries after loadData has filled them.
 */
package com.jalnolin.application.device.expire

import com.jalnolin.common.dagger.qualifiers.AppType
import com.jalnolin.common.dagger.qualifiers.UserId
import com.jalnolin.common.data.datadictionary.DataDictItem
import com.jalnolin.common.data.datadictionary.DataDictRepository
import com.jalnolin.common.data.device.DevicesRepository
import com.jalnolin.common.data.objectmodel.ObjectModelRepository
import com.jalnolin.common.data.station.StationsRepository
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.ExpireDevice
import com.jalnolin.common.model.Station
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.widget.dropdownlayout.Dropdown
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func4
import rx.schedulers.Schedulers

class ExpireNotificationPresenter
@Inject constructor(val mDeviceRespository: DevicesRepository,
                    val mUserCompanyManager: UserCompanyManager,
                    val mDictRepository: DataDictRepository,
                    val mModelRepository: ObjectModelRepository,
                    val mStationsRepository: StationsRepository,
                    @AppType val mAppType: Int,
                    @UserId val mUserId: Long)
    : MvpBasePresenter<ExpireNotificationInject.ExpireNotificationView>() {
    // Holds the last full sorted result of loadData. It stays null until the first successful
    // load.
    var mData: List<ExpireDevice>? = null
    var dropdownData: List<Dropdown.DropGroup>? = null
    var maintenancePeriodDictList: MutableList<DataDictItem> = mutableListOf()
    var bizObjModels: MutableList<DialogItem> = mutableListOf()
    var bizObjsMap: MutableMap<Int, DialogItem> = ConcurrentHashMap()
    // The stations from the zip. This map is only added to and never cleared, so a later load
    // overwrites entries by id.
    var stationIdMap: MutableMap<Long, Station> = ConcurrentHashMap()
    // Maps each codeValue to its maintenance-period dictionary item. Like stationIdMap, it is
    // never cleared.
    val periodMap: MutableMap<Int, DataDictItem> = ConcurrentHashMap()

    /**
     * 加载数据
     *
     * @param pullToFresh
     */
    fun loadData(pullToFresh: Boolean) {
        if (isViewAttached) {
            view?.apply {
                showLoading(pullToFresh)
                // The zip waits for one item from each source. Its combiner fills the tables as a
                // side effect and passes on only the company id. Because of subscribeOn(io), all
                // of this runs off the main thread.
                Observable.zip(mDictRepository.codeList("sys_model_product", "maintenance_period"),
                        mModelRepository.getSysModeList(4),
                        mUserCompanyManager.currentCompanyId(), mStationsRepository.stationListOfUser,
                        Func4<List<DataDictItem>, List<DialogItem>, Long, List<Station>, Long> { dictItems, bizObjs, company, stations ->
                            dictItems.forEach { periodMap.put(it.codeValue, it) }
                            stations.forEach { stationIdMap[it.id] = it }
                            bizObjModels.clear()
                            bizObjModels.addAll(bizObjs)
                            bizObjs.forEach { bizObjsMap[it.id.toInt()] = it }
                            maintenancePeriodDictList.clear()
                            maintenancePeriodDictList.addAll(dictItems)
                            dropdownData = Dropdown.DropDataFactory.createDeviceExpireData(bizObjs.map { DataDictItem(it) },
                                    Dropdown.DropDataFactory.createDeviceExpireStatusList())
                            // The flatMap also reads bizObjModels, which this step has just
                            // replaced. joinToString uses ", " as its separator and the spaces are
                            // then removed, so ids 3 and 7 become "3,7".
                            company
                        })
                        .flatMap { companyId -> mDeviceRespository.expireDeviceNotification(companyId, mUserId, mAppType, bizObjModels.map { it -> it.id }.joinToString().replace(" ", ""), "", 1) }
                        .map { devices ->
                            devices.forEach { it.handleRemainDays(getMaintenancePerid(it.maintenance_period ?: 0)) }
                            // Each device first computes its remaining days from its period item;
                            // a null period counts as code 0, and an unknown code gives null. The
                            // list is then sorted in ascending order, so the devices that expire
                            // soonest come first.
                            devices.sortedWith(Comparator { o1, o2 -> compareValues(o1.remainDays, o2.remainDays) })
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SimpleSubscriber<List<ExpireDevice>>(this@ExpireNotificationPresenter.javaClass) {
                            override fun onNext(t: List<ExpireDevice>?) {
                                // Checks again that the view is attached, since the view can
                                // detach while the request runs.
                                if (isViewAttached && t != null) {
                                    mData = t
                                    this@apply.setData(t)
                                    this@apply.showContent()
                                }
                            }

                            override fun onError(e: Throwable?) {
                                super.onError(e)
                                if (isViewAttached) {
                                    this@apply.showError(e, pullToFresh)
                                }
                            }

                        })
            }
        }
    }


    // A station not found in the cache is fetched on io, and the result is not stored in the
    // cache.
    fun loadStation(station: Long): Observable<Station> {
        val mStation = stationIdMap[station]
        if (mStation != null) {
            return Observable.just(mStation).observeOn(AndroidSchedulers.mainThread())
        } else {
            return mStationsRepository.stationInfo(station).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }


    // Returns "unkown" both for a null type and for an id that is not in bizObjsMap.
    fun getObjName(objtype: Int?): String {
        return objtype?.let { bizObjsMap.get(it)?.name ?: "unkown" } ?: "unkown"
    }

    fun getMaintenancePerid(period: Int): DataDictItem? {
        return periodMap[period]
    }

    // Turns the chosen groups into a request whose filter is applied to mData. Nothing happens
    // before the first load delivers data. The local dropdownData shadows the field.
    fun loadDataFilter(data: List<Dropdown.DropGroup>) {
        dropdownData = data
        val dropdownData = Dropdown.DropDataFactory.getDeviceExpireRequest(data)
        mData?.let {
            val mFilterData = it.filter({ dropdownData.filter(it) })
            // Unlike onNext, this does not check isViewAttached.
            view?.let {
                it.setData(mFilterData)
                it.showContent()
            }
        }
    }

}
