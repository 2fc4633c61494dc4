/*
 * Loads maintenance plans for the attached view and builds the dropdown filter groups shown with
 * them. loadData gets the current company id, then zips the plan query with the level, subtype and
 * status dictionaries. The combining function stores the plans, three code-to-entry maps and the
 * dropdown groups in fields, and the subscriber passes the stored plans to the view on the main
 * thread. loadDataFilter then re-queries only the plans from the user's edited groups, merged with
 * the view's fixed parameters. displayValue and displayStatus read the cached maps, so they return
 * "unknow" until a loadData has succeeded.
 */
package com.jalnolin.application.maintenance.list

import com.jalnolin.application.maintenance.MaintenanceHelper
import com.jalnolin.common.dagger.qualifiers.AppType
import com.jalnolin.common.dagger.qualifiers.UserId
import com.jalnolin.common.data.datadictionary.DataDictItem
import com.jalnolin.common.data.datadictionary.DataDictRepository
import com.jalnolin.common.data.maintenance.MaintenanceRespository
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.dropdownlayout.Dropdown
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import java.util.Calendar
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func4
import rx.schedulers.Schedulers

class MaintenanceListPresenter @Inject
constructor(
        val mMaintenanceRespository: MaintenanceRespository,
        val mUserCompanyManager: UserCompanyManager,
        val mDictRepository: DataDictRepository,
        val mMaintenanceHelper: MaintenanceHelper,
        @AppType val mAppType: Int,
        @UserId val mUserId: Long
) : MvpBasePresenter<MaintenanceListInject.View>() {

    // Latest plan list. loadData's zip function and loadDataFilter both set it, and loadData's
    // onNext reads it.
    var mPlans: List<Maintenance.PlanList>? = null
    // Maps from dictionary code value to entry, built by MaintenanceHelper.toMap inside loadData.
    // They stay null until the first load completes.
    var levelsMap: Map<Int, DataDictItem>? = null
    var subTypesMap: Map<Int, DataDictItem>? = null
    var statusMap: Map<Int, DataDictItem>? = null
    // Current filter groups. loadData builds them from scratch, and loadDataFilter replaces them
    // with the groups the user edited.
    var dropMaintenanceData: List<Dropdown.DropGroup>? = null
    // Only the loadData subscription is kept, so detachView cancels only that request.
    private var mLoadSubscription: Subscription? = null

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        // Cancelling stops the running load from calling setData or showError on a view that is no
        // longer attached.
        mLoadSubscription?.unsubscribe()
    }


    // Does nothing when no view is attached. pullToRefresh is passed to both showLoading and
    // showError.
    fun loadData(pullToRefresh: Boolean) {
        view?.let { view ->
            val tempView = view
            view.showLoading(pullToRefresh)
            mLoadSubscription = mUserCompanyManager.currentCompanyId().flatMap {
                // The query window runs from the five-years-back start date to now in epoch
                // seconds, for example 1700000000123 ms becomes 1700000000. Loading by device
                // sends object id 0.
                Observable.zip(mMaintenanceRespository.list(mAppType, it.toInt(),
                        mUserId.toInt(),
                        Dropdown.DropDataFactory.getLastFiveYearStartDate(),
                        (Calendar.getInstance().timeInMillis / 1000).toInt(),
                        if (view.isLoadByDevice()) 0 else view.getObjId(),
                        view.getObjType(),
                        view.getStatus(),
                        view.getDevId(),
                        view.getDevType()
                ),
                        mMaintenanceHelper.loadMaintenanceLevel(),
                        mMaintenanceHelper.loadMaintenanceSubType(),
                        mMaintenanceHelper.loadMaintenanceStatus(),
                        object : Func4<List<Maintenance.PlanList>, List<DataDictItem>, List<DataDictItem>, List<DataDictItem>, String> {
                            // Runs once all four sources have emitted. Its string result is
                            // discarded, and only the fields it sets matter.
                            override fun call(plans: List<Maintenance.PlanList>,
                                              levels: List<DataDictItem>,
                                              subTypes: List<DataDictItem>,
                                              status: List<DataDictItem>): String {
                                mPlans = plans
                                levelsMap = mMaintenanceHelper.toMap(levels)
                                subTypesMap = mMaintenanceHelper.toMap(subTypes)
                                statusMap = mMaintenanceHelper.toMap(status)
                                val statusStr = view.getStatus()
                                val statusList = mutableListOf<Dropdown.DropDataDictItem>()
                                // Each dictionary status becomes a dropdown item with a selected
                                // flag. For example, a view status of "1,3" splits into "1" and
                                // "3", so code 3 is selected and code 13 is not.
                                status.forEach {
                                    var ok = false
                                    // Each codeValue is matched as a whole code within view.status. An
                                    // empty view.status marks every status item as selected.
                                    if (statusStr.split(Regex("[^0-9]+")).contains(it.codeValue.toString()) || statusStr.isEmpty()) {
                                        ok = true
                                    }
                                    statusList.add(Dropdown.DropDataDictItem(ok, it))
                                }
                                // A station counts only when both the object id and the object
                                // type are positive.
                                val hasStation = view.getObjId() > 0 && view.getObjType() > 0
                                // With a station and object loading, the fixed object is preset.
                                // With a station and device loading, the station item is disabled.
                                // Otherwise a plain station picker is used.
                                val sItem = if (hasStation && !view.isLoadByDevice()) {
                                    Dropdown.DropDataFactory.createObjItem(view.getObjTypeHidden(), view.getObjName(), view.getObjId())
                                } else if (hasStation && view.isLoadByDevice()) {
                                    Dropdown.DropDataFactory.createStationItemEnable(false)
                                } else {
                                    Dropdown.DropDataFactory.createStationItem()
                                }
                                // Audit-state options are hard-coded with codes 0 and 1 rather
                                // than loaded from a dictionary.
                                val optionData = mutableListOf<DataDictItem>()
                                val state0 = DataDictItem()
                                state0.codeValue = 0
                                state0.dispValue = "未审核"
                                optionData.add(state0)
                                val state1 = DataDictItem()
                                state1.codeValue = 1
                                state1.dispValue = "已审核"
                                optionData.add(state1)
                                dropMaintenanceData = Dropdown.DropDataFactory.createMaintenanceData(sItem, statusList, optionData)
                                return ""
                            }
                        }).map { "" }
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<Any>(view.javaClass as Class<Any>) {
                        // mPlans was already set on the io thread by the zip function. If it is
                        // null, the view stays in its loading state.
                        override fun onNext(t: Any?) {
                            mPlans?.let {
                                tempView.setData(it)
                                tempView.showContent()
                            }
                        }

                        // The base subscriber handles the error first, then the view shows it with
                        // the same pullToRefresh flag.
                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            tempView.showError(e, pullToRefresh)
                        }
                    })
        }
    }


    // Looks up a level code in levelsMap. A null map or a missing code both give "unknow", for
    // example level 7 before any load.
    fun displayValue(level: Int): String {
        val levelsMap = levelsMap?.let { it }
        levelsMap?.run {
            return this[level]?.dispValue ?: "unknow"
        }
        return "unknow"
    }

    // Works the same way against statusMap.
    fun displayStatus(status: Int): String {
        val status1 = statusMap?.let { it }
        status1?.run {
            return this[status]?.dispValue ?: "unknow"
        }
        return "unknow"
    }

    fun loadDataFilter(data: List<Dropdown.DropGroup>) {
        // The edited groups are stored before the request, so they are kept even if the query
        // fails.
        dropMaintenanceData = data
        // This local shadows the field and holds the request values parsed from the groups.
        val dropMaintenanceData = Dropdown.DropDataFactory.getMaintenanceRequest(data)
        view?.let { view ->
            view.showLoading(false)
            mUserCompanyManager.currentCompanyId().flatMap {
                mMaintenanceRespository.list(mAppType,
                        it.toInt(),
                        mUserId.toInt(),
                        dropMaintenanceData.regStartDate,
                        dropMaintenanceData.regEndDate,
                        if (view.getObjId() > 0 && !view.isLoadByDevice()) view.getObjId() else dropMaintenanceData.objId,
                        if (view.getObjType() > 0) view.getObjType() else dropMaintenanceData.objType,
                        if (dropMaintenanceData.status.isNullOrEmpty()) view.getStatus() else dropMaintenanceData.status,
                        dropMaintenanceData.auditStatus,
                        view.getDevId(),
                        view.getDevType()
                )
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<List<Maintenance.PlanList>>(view.javaClass) {
                        override fun onNext(t: List<Maintenance.PlanList>?) {
                            // The result replaces the stored plans even when it is null. A null
                            // list leaves the view showing loading.
                            mPlans = t
                            mPlans?.run {
                                view.setData(this)
                                view.showContent()
                            }
                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            // Any exception thrown by showError is swallowed.
                            try {
                                view.showError(e, false)
                            } catch (e: Exception) {

                            }
                        }
                    })
        }
    }
}
