/*
 * Loads the data a maintenance work-order screen needs and sends the result to an Android LCE
 * view. Each load fetches the work-order process options on the IO scheduler, keeps them in
 * mProcOption and then calls setData and showContent on the main thread. The work-order overload
 * of loadData also stores the work order and its maintenance plan info. addWorkOrder(false, ...)
 * and delete take the order id from mWorkOrder, so that overload must finish first; otherwise they
 * use id 0.
 */
package com.jalnolin.application.workorder.add.maintenance

import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.util.SparseArray
import com.jalnolin.application.tourchekin.v2.CheckInUtils
import com.jalnolin.application.workorder.add.WorkOrderAddHelper
import com.jalnolin.common.data.datadictionary.DataDictRepository
import com.jalnolin.common.data.defect.DefectRepository
import com.jalnolin.common.data.maintenance.MaintenanceRespository
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.model.WorkOrder
import com.jalnolin.common.model.WorkOrderProc
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers

class WorkOrderAddMaintenancePresenter @Inject constructor(
        val workOrderAddHelper : WorkOrderAddHelper,
        val maintenanceRespository : MaintenanceRespository,
        val userCompanyManager : UserCompanyManager,
        val dictRepository : DataDictRepository,
        val defectResponse: DefectRepository,
        val mCheckInUtils: CheckInUtils)
     : MvpBasePresenter<MvpLceView<Any>>(){

    /**
     * Keyed process options from the helper, replaced by every loadData overload; null until one
     * of those loads emits.
     */
    var mProcOption: SparseArray<WorkOrderProc>? = null

    /**
     * Set only by loadData(workOrder, taskId); update and delete read its id.
     */
    var mWorkOrder : WorkOrder? = null

    /**
     * Filled by the zip in the edit load.
     */
    var mMaintenanceInfo : Maintenance.PlanInfo? = null

    /**
     * Unlike the other overloads this never calls showLoading, and the view receives the passed
     * planInfo rather than loaded data.
     */
    fun loadData(planInfo: Maintenance.PlanInfo) {
        // With no view attached the method returns without starting any load.
        val view = view ?: return
        // The map stores the options and emits Unit, so onNext only signals that the load
        // finished.
        workOrderAddHelper.loadWorkOderProc().map{
            mProcOption = it
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe (object : SimpleSubscriber<Unit>(view.javaClass){
                    override fun onNext(t: Unit?) {
                        view.setData(planInfo)
                        view.showContent()
                    }
                })
    }

    fun loadData(workOrder: WorkOrder, taskId : Int){
        val view = view ?: return
        mWorkOrder = workOrder
        view.showLoading(true)
        // zip emits only after both the process options and the plan info for taskId have emitted.
        Observable.zip(workOrderAddHelper.loadWorkOderProc(), maintenanceRespository.info(taskId),
                Func2<SparseArray<WorkOrderProc>, Maintenance.PlanInfo, Unit>{ procOption: SparseArray<WorkOrderProc>?, maintenanceInfo: Maintenance.PlanInfo? ->
                    mProcOption = procOption
                    mMaintenanceInfo = maintenanceInfo
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Unit>(view.javaClass){
                    override fun onNext(t: Unit?) {
                        view.setData(workOrder)
                        view.showContent()
                    }
                })
    }

    fun intoCheckIn(activity: FragmentActivity): Observable<Intent?> {
        return mCheckInUtils.intoCheckInSms(activity)
    }

    fun loadData(pullToRefresh: Boolean){
        val view = view ?: return
        view.showLoading(true)
        workOrderAddHelper.loadWorkOderProc().map{
            mProcOption = it
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe (object : SimpleSubscriber<Unit>(view.javaClass){
                    override fun onNext(t: Unit?) {
                        // The cast lets the sparse array pass as the view's Any data.
                        view.setData(mProcOption as Any?)
                        view.showContent()
                    }
                })
    }

    /**
     * Only builds the request for plan.id; the caller must subscribe.
     */
    fun loadDefect(plan: Maintenance.Plan): Observable<Maintenance.PlanInfo> {
        return maintenanceRespository.info(plan.id)
    }


    fun addWorkOrder(isAdd : Boolean,workOrder : WorkOrder, tasks : List<Maintenance.Plan>) : Observable<Boolean>{
        // The current company id is written into the caller's workOrder before it is added or
        // updated.
        return userCompanyManager.currentCompanyId().flatMap{
            if(isAdd){
                workOrder.company = it
                workOrderAddHelper.addMaintenanceWorkOrder(workOrder, tasks)
            }else {
                // Falls back to id 0 when no order was loaded for editing.
                workOrder.id = mWorkOrder?.id?:0
                workOrder.company = it
                workOrderAddHelper.updateMaintenanceWorkOrder(workOrder)
            }

        }


    }

    fun delete() : Observable<Boolean>{
        // Same 0 fallback when mWorkOrder is null.
        return workOrderAddHelper.delete(this.mWorkOrder?.id?:0)
    }



}
