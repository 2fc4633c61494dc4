/*
 * Loads four dictionary lookups together, turns a maintenance plan into labelled display rows and
 * pushes the plan to the view. loadData zips the lookups on an IO thread, stores them in the map
 * fields and builds infoList from them. Back on the main thread it copies the plan's records,
 * shows the content and then starts loadPermission. The maps must be filled before infoList(info)
 * runs, and the zip combiner keeps that order. Only one load runs at a time, because a new load or
 * detachView cancels the previous subscription.
 */
package com.jalnolin.application.maintenance.audit

import android.util.SparseArray

import com.jalnolin.application.maintenance.MaintenanceHelper
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.dagger.qualifiers.User
import com.jalnolin.common.data.datadictionary.DataDictItem
import com.jalnolin.common.data.datadictionary.DataDictRepository
import com.jalnolin.common.data.maintenance.MaintenanceRespository
import com.jalnolin.common.data.sysman.SysManRepository
import com.jalnolin.common.model.ListItem
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.model.TaskRecord
import com.jalnolin.common.model.WorkOrderProc
import com.jalnolin.common.thirdparty.qiniu.QiniuService
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter

import javax.inject.Inject

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func4
import rx.schedulers.Schedulers

class MaintenanceAuditPresenter @Inject constructor(
        val maintenanceRespository: MaintenanceRespository, val maintenanceHelper: MaintenanceHelper,
        val dictDataSource: DataDictRepository,
        val qiniuService: QiniuService,
        @param:User
        val sysUser: SysUser,
        val sysManRepository: SysManRepository,val userCompanyManager: UserCompanyManager
)
    : MvpBasePresenter<MaintenanceAuditInject.View>() {

    /**
     * Plan from the latest loadData call; loadPermission updates the view only while this is
     * non-null.
     */
    var mInfo: Maintenance.PlanInfo? = null
    /**
     * Dictionary items keyed by code and refilled by each load; while a map is null or lacks a
     * code, the row shows unknow.
     */
    var mLevelMap: Map<Int, DataDictItem>? = null
    var mSubtypeMap: Map<Int, DataDictItem>? = null
    var mStatusMap: Map<Int, DataDictItem>? = null
    /**
     * Processing options indexed by procOption and read by infoList.
     */
    var mProcOption: SparseArray<WorkOrderProc>? = null
    private var loadSubscription: Subscription? = null
    /**
     * Display rows, rebuilt from scratch by each infoList call.
     */
    val infoList: MutableList<ListItem> = arrayListOf()
    /**
     * New copies of the current plan's records, replaced on each successful load.
     */
    val records: MutableList<TaskRecord<Int>> = ArrayList<TaskRecord<Int>>()
    val unknow = "unknow"

    fun loadData(pullToRefresh: Boolean, info: Maintenance.PlanInfo) {
        // With no view attached nothing happens, and mInfo is left unchanged.
        view?.apply {
            mInfo = info
            showLoading(pullToRefresh)

            // Cancels any earlier load so that its callback cannot overwrite this load's state.
            loadSubscription?.unsubscribe()
            // zip waits for one item from each of the four sources; if any source fails, onNext is
            // never called.
            loadSubscription = Observable.zip(maintenanceHelper.loadMaintenanceLevel(), maintenanceHelper.loadMaintenanceSubType(), maintenanceHelper.loadMaintenanceStatus(), maintenanceHelper.loadWorkOderProc(),
                    Func4<List<DataDictItem>, List<DataDictItem>, List<DataDictItem>, SparseArray<WorkOrderProc>, String>{
                        levels, subtypes, status, procOptions ->

                    mLevelMap = maintenanceHelper.toMap(levels);mSubtypeMap = maintenanceHelper.toMap(subtypes);mStatusMap = maintenanceHelper.toMap(status); mProcOption = procOptions
                // Runs in the combiner on the IO thread after the maps are set, so the rows use
                // this load's dictionaries; the empty string only signals completion.
                infoList(info)
                        ""
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<Any>(javaClass) {
                override fun onNext(o: Any?) {
                    // Copies each record field by field into a new TaskRecord; a plan with null
                    // records leaves the list empty.
                    records.clear()
                    records.addAll(mInfo?.records?.map {
                        val taskRecord = TaskRecord<Int>().apply {
                            this.task_id = it.task_id
                            this.work_order = it.work_order
                            this.update_code = it.update_code
                            this.update_user = it.update_user
                            update_date = it.update_date
                            update_username = it.update_username
                            update_code_hidden = it.update_code_hidden
                        }
                  taskRecord } ?: arrayListOf())

                    setData(mInfo)
                    showContent()
                    // Permission is fetched only after setData, so setCanAddWorkOrder always
                    // follows the data.
                    loadPermission()
                }
            })
        }
    }

    override fun detachView(retainInstance: Boolean) {
        // Cancels the pending load before detaching, so its callback does not touch the view
        // afterwards.
        loadSubscription?.unsubscribe()
        loadSubscription = null
        super.detachView(retainInstance)
    }

    /**
     * Rows come in a fixed order. Optional rows are left out when their date is zero or less or
     * their name is empty. Dates are in seconds and are multiplied by 1000 to give milliseconds,
     * so a regDate of 1 gives 1000 ms.
     */
    fun infoList(info:Maintenance.PlanInfo){
        infoList.clear()
        infoList.apply {
            add(ListItem("任务等级", mLevelMap?.get(info.level)?.dispValue?:unknow))
            add(ListItem("任务类型", mSubtypeMap?.get(info.subtype)?.dispValue?:unknow))
            add(ListItem("任务状态", mStatusMap?.get(info.status)?.dispValue?:unknow))
            add(ListItem("任务任务", info.content ?: unknow))
            // The registration time is always added, even when regDate is zero.
            add(ListItem("登记时间", TimeUtils.timeFormat(info.regDate*1000L, "yyyy.MM.dd HH:mm:ss")))
            add(ListItem("登 记 人 ", info.regUsername ?: unknow))
            if (info.auditDate > 0) {
                add(ListItem("审核时间", TimeUtils.timeFormat(info.auditDate*1000L, "yyyy.MM.dd HH:mm:ss")))
            }

            info.auditUsername?.let {
                if(it.isNullOrEmpty().not()){
                    add(ListItem("审核人", it))
                }
            }

            // A procOption with no entry in mProcOption, or with a null name, adds no row.
            if (info.procOption >= 0) {
                mProcOption?.apply {
                    get(info.procOption)?.apply {
                        name?.let {
                            add(ListItem("处理意见", it))
                        }
                    }
                }

            }

            if (info.procStartDate > 0) {
                add(ListItem("计划开始", TimeUtils.timeFormat(info.procStartDate*1000L,"yyyy.MM.dd HH:mm:ss")))
            }

            if (info.procEndDate > 0) {
                add(ListItem("计划结束", TimeUtils.timeFormat(info.procEndDate*1000L,"yyyy.MM.dd HH:mm:ss")))
            }

            // The team and user rows are skipped when the name is null or empty.
            info.procTeamname.let {
                if(!it.isNullOrEmpty()){
                    add(ListItem("执行团队", it))
                }
            }

            info.procUsername.let {
                if(!it.isNullOrEmpty()){
                    add(ListItem("执行人", it))
                }
            }

            if (info.procDate > 0) {
                add(ListItem("执行时间", TimeUtils.timeFormat(info.procDate*1000L,"yyyy.MM.dd HH:mm:ss")))
            }

        }
    }
    fun loadPermission() {
        maintenanceHelper.loadPermissionCanAddWorkOrder().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
            override fun onNext(canAddWorkOrder: Boolean?) {
                view?.run {
                    if (mInfo != null) {
                        // A null result counts as false, so only true enables adding work orders.
                        setCanAddWorkOrder(canAddWorkOrder == true)
                    }
                }
            }
        })
    }
}
