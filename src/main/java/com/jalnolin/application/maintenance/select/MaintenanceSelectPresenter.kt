/*
 * Loads the current company's maintenance plans together with three data-dictionary lists (levels,
 * sub-types, statuses) and hands the plans to an LCE view, keeping the dictionaries as lookup maps
 * for display text. loadData turns the company id into a zip of four observables. The zip callback
 * stores the plans and maps as side effects and emits an empty string, which the subscriber uses
 * only as a signal to push mPlans to the view. displayValue and displayStatus read the maps, so
 * they return "unknow" until a load has finished.
 */
package com.jalnolin.application.maintenance.select

import com.jalnolin.application.maintenance.MaintenanceHelper
import com.jalnolin.common.dagger.qualifiers.AppType
import com.jalnolin.common.dagger.qualifiers.UserId
import com.jalnolin.common.data.datadictionary.DataDictItem
import com.jalnolin.common.data.datadictionary.DataDictRepository
import com.jalnolin.common.data.maintenance.MaintenanceRespository
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.functions.Func4
import rx.schedulers.Schedulers
import java.util.Calendar
import javax.inject.Inject

class MaintenanceSelectPresenter @Inject constructor(
        val mMaintenanceRespository: MaintenanceRespository,
        val mUserCompanyManager: UserCompanyManager,
        val mDictRepository: DataDictRepository,
        val mMaintenanceHelper: MaintenanceHelper,
        @AppType val mAppType: Int,
        @UserId val mUserId: Long) : MvpBasePresenter<MvpLceView<List<Maintenance.PlanList>>>() {

    /**
     * Filled by loadData from the level list, keyed by whatever toMap derives; null until the
     * first successful load.
     */
    var levelsMap: Map<Int, DataDictItem>? = null
    var subTypesMap: Map<Int, DataDictItem>? = null
    var statusMap: Map<Int, DataDictItem>? = null
    var mPlans: List<Maintenance.PlanList>? = null
    /**
     * The running load, kept so it can be cancelled on a new load or on detach.
     */
    private var mSubscription: Subscription? = null

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        mSubscription?.unsubscribe()
        mSubscription = null
    }

    fun loadData() {
        val view = getView() ?: return
        view.showLoading(true)
        // Cancels any earlier load so two results cannot overwrite the shared fields out of order.
        mSubscription?.unsubscribe()
        mSubscription = mUserCompanyManager.currentCompanyId()
                .flatMap(Func1<Long, Observable<String>> { id ->
                    val companyId = id.toInt()
                    val userId = mUserId.toInt()
                    // End time is the current time in whole seconds truncated to Int, e.g. 12,345
                    // ms becomes 12.
                    val endTime = (Calendar.getInstance().timeInMillis / 1000).toInt()
                    Observable.zip(
                            mMaintenanceRespository
                                    .list(mAppType, companyId, userId, 0, endTime, 0, 0, 1),
                            mMaintenanceHelper.loadMaintenanceLevel(),
                            mMaintenanceHelper.loadMaintenanceSubType(),
                            mMaintenanceHelper.loadMaintenanceStatus(),
                            Func4<List<Maintenance.PlanList>, List<DataDictItem>, List<DataDictItem>, List<DataDictItem>, String>
                            { plans, levels, subTypes, ms ->
                                mPlans = plans
                                // These fields are set on an io thread before onNext reads them on
                                // the main thread.
                                levelsMap = mMaintenanceHelper.toMap(levels)
                                subTypesMap = mMaintenanceHelper.toMap(subTypes)
                                statusMap = mMaintenanceHelper.toMap(ms)
                                ""
                            })
                            .map { "" }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Any>(view.javaClass) {

                    override fun onNext(`object`: Any?) {
                        // Falls back to an empty list if no plans were stored.
                        view.setData(mPlans ?: ArrayList())
                        view.showContent()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        view.showError(e, false)
                    }
                })
    }

    fun displayValue(level: Int): String {
        // A missing map, key or dispValue each give "unknow"; otherwise the entry's dispValue is
        // returned.
        return if (levelsMap?.get(level)?.dispValue == null) "unknow" else levelsMap!![level]!!.dispValue
    }


    fun displayStatus(status: Int): String {
        return if (statusMap?.get(status)?.dispValue == null) "unknow" else statusMap!![status]!!.dispValue
    }
}
