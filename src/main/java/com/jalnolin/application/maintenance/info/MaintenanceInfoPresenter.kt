/*
 * Loads one maintenance plan by id and shows it through an MVP view. loadData zips the plan with
 * four lookup loads on an IO thread and caches the results in the presenter's fields. It then
 * fills infoList with label/value rows and, back on the main thread, copies the plan's records
 * into records. Only after the view has received the plan does it request the edit and audit
 * permissions. delete and the edit check both read the cached plan, so they depend on a finished
 * load; getDefaultTeam returns an unsubscribed team lookup for the caller.
 */
package com.jalnolin.application.maintenance.info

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
import com.jalnolin.common.model.Team
import com.jalnolin.common.model.WorkOrderProc
import com.jalnolin.common.service.CommonResponse
import com.jalnolin.common.thirdparty.qiniu.QiniuService
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter

import javax.inject.Inject

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func5
import rx.schedulers.Schedulers

class MaintenanceInfoPresenter @Inject constructor(
        val maintenanceRespository: MaintenanceRespository,
        val maintenanceHelper: MaintenanceHelper,
        val dictDataSource: DataDictRepository,
        val qiniuService: QiniuService,
        @User val sysUser: SysUser,
        val sysManRepository: SysManRepository,
        val userCompanyManager: UserCompanyManager

): MvpBasePresenter<MaintenanceInfoInject.View>() {

    /**
     * Stays null until the first zip in loadData completes; delete falls back to id 0 while it is
     * null.
     */
    var mInfo: Maintenance.PlanInfo? = null
    /**
     * These three maps turn the plan's numeric level, subtype and status codes into dictionary
     * items; infoList looks the codes up in them.
     */
    var mLevelMap: Map<Int, DataDictItem>? = null
    var mSubtypeMap: Map<Int, DataDictItem>? = null
    var mStatusMap: Map<Int, DataDictItem>? = null
    var mProcOption: SparseArray<WorkOrderProc>? = null
    val infoList: MutableList<ListItem> = mutableListOf()
    val records: MutableList<TaskRecord<Int>> = mutableListOf()
    /**
     * Shown in place of any dictionary label or text field that cannot be resolved.
     */
    val unknow = "unknow"
    private var loadSubscription: Subscription? = null

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        // A retained instance keeps its load running so the data can be delivered after reattach.
        if (!retainInstance) loadSubscription?.unsubscribe()
    }

    fun loadData(pullToRefresh: Boolean, id: Int) {
        view?.run {
            showLoading(pullToRefresh)
            // zip fires once, after all five sources emit; if any one of them fails, onError runs
            // instead and the load is reported as a deleted plan.
            loadSubscription = Observable.zip(
                    maintenanceRespository.info(id),
                    maintenanceHelper.loadMaintenanceLevel(),
                    maintenanceHelper.loadMaintenanceSubType(),
                    maintenanceHelper.loadMaintenanceStatus(),
                    maintenanceHelper.loadWorkOderProc(),
                    Func5 { info: Maintenance.PlanInfo, levels: List<DataDictItem>,
                            subtypes: List<DataDictItem>,
                            status: List<DataDictItem>,
                            procOptions: SparseArray<WorkOrderProc> ->
                        mInfo = info
                        // These fields are set on the IO thread before infoList(info) reads them,
                        // so the assignments must stay above that call.
                        mLevelMap = maintenanceHelper.toMap(levels)
                        mSubtypeMap = maintenanceHelper.toMap(subtypes)
                        mStatusMap = maintenanceHelper.toMap(status)
                        mProcOption = procOptions
                        infoList(info)
                        ""
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<Any>(javaClass) {
                        override fun onNext(t: Any?) {
                            records.clear()
                            // Each record is copied into a new TaskRecord<Int>; if the plan has no
                            // record list, records ends up empty rather than keeping stale
                            // entries.
                            records.addAll(mInfo?.records?.map {
                                TaskRecord<Int>().apply {
                                    task_id = it.task_id
                                    work_order = it.work_order
                                    update_code = it.update_code
                                    update_user = it.update_user
                                    update_date = it.update_date
                                    update_username = it.update_username
                                    update_code_hidden = it.update_code_hidden
                                    phone = it.phone
                                    remark = it.remark
                                }
                            } ?: mutableListOf())
                            // setData and showContent run before loadPermission, so the permission
                            // results always find mInfo already set.
                            this@run.setData(mInfo)
                            this@run.showContent()
                            loadPermission()
                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            // Every failure, network errors included, is shown with the same fixed
                            // message, and the error view is not pull-to-refresh.
                            this@run.showError(Exception("任务计划已被删除"), false)
                        }
                    })
        }
    }

    fun loadPermission() {
        //是否能够编辑
        maintenanceHelper.loadPermissionCanEdit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                    override fun onNext(t: Boolean?) {
                       // This reduces to: editable when the permission is true or the plan was
                       // registered by the current user. For example, with permission false,
                       // regUser 7 and user id 7, the result is true; with regUser 8 it is false.
                       view?.run { mInfo?.let { setCanEdit(!(!(t == true) && (it.regUser != sysUser.id.toInt()))) } }
                    }
                })
        //是否能够审核
        maintenanceHelper.loadPermissionCanAudit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                    override fun onNext(t: Boolean?) {
                        view?.run {
                            // No audit permission is set until a plan has loaded.
                            mInfo?.let { setCanAudit(t == true) }
                        }
                    }
                })
    }

    /**
     * Builds the rows in a fixed order. The first six rows are always present, falling back to
     * unknow; each later row appears only when its value exists.
     */
    fun infoList(info: Maintenance.PlanInfo) {
        infoList.clear()
        val levelLabel = mLevelMap?.get(info.level)?.dispValue ?: unknow
        infoList.add(ListItem("任务等级", levelLabel))
        val subtypeLabel = mSubtypeMap?.get(info.subtype)?.dispValue ?: unknow
        infoList.add(ListItem("任务类型", subtypeLabel))
        val statusLabel = mStatusMap?.get(info.status)?.dispValue ?: unknow
        infoList.add(ListItem("任务状态", statusLabel))
        val contentLabel = info.content ?: unknow
        infoList.add(ListItem("任务任务", contentLabel))
        // regDate is in seconds and is multiplied by 1000L for milliseconds. A value of 1 becomes
        // 1000 ms, and the Long multiply avoids Int overflow.
        val regDateLabel = TimeUtils.timeFormat(info.regDate * 1000L, "yyyy.MM.dd HH:mm:ss")
        infoList.add(ListItem("登记时间", regDateLabel))
        val regUser = info.regUsername ?: unknow
        infoList.add(ListItem("登 记 人 ", regUser))
        // Zero or a negative value is treated as "not audited", so no time row is added.
        if (info.auditDate > 0){
            val auditDateLabel = TimeUtils.timeFormat(info.auditDate * 1000L, "yyyy.MM.dd HH:mm:ss")
            infoList.add(ListItem("审核时间", auditDateLabel))
        }
        if (!info.auditUsername.isNullOrEmpty())
            info.auditUsername?.let { infoList.add(ListItem("审核人", it)) }
        if (info.procOption >= 0)
            // A code with no matching entry in the SparseArray yields null, so the row is skipped
            // instead of showing unknow.
            mProcOption?.get(info.procOption)?.name?.let{ infoList.add(ListItem("处理意见", it)) }
        if (info.procStartDate > 0) {
            val procStartDateLabel = TimeUtils.timeFormat(info.procStartDate * 1000L, "yyyy.MM.dd HH:mm:ss")
            infoList.add(ListItem("计划开始", procStartDateLabel))
        }
        if (info.procEndDate > 0) {
            val procEndDateLabel = TimeUtils.timeFormat(info.procEndDate * 1000L, "yyyy.MM.dd HH:mm:ss")
            infoList.add(ListItem("计划结束", procEndDateLabel))
        }
        if (!info.procTeamname.isNullOrEmpty()){
            info.procTeamname?.let { infoList.add(ListItem("执行团队", it)) }
        }
        if (!info.procUsername.isNullOrEmpty()){
            info.procUsername?.let { infoList.add(ListItem("执行人", it)) }
        }
        if (info.procDate > 0){
            val procDateLabel = TimeUtils.timeFormat(info.procDate * 1000L, "yyyy.MM.dd HH:mm:ss")
            infoList.add(ListItem("执行时间", procDateLabel))
        }
        // These customer fields use isNullOrBlank, so whitespace-only values are also skipped; the
        // empty-string fallback only satisfies the nullable type.
        if (!info.customerUsername.isNullOrBlank())
            infoList.add(ListItem("通知客户", info.customerUsername ?: ""))
        if (!info.customerPhone.isNullOrBlank())
            infoList.add(ListItem("客户手机", info.customerPhone ?: ""))

        if (!info.customerAddress.isNullOrBlank())
            infoList.add(ListItem("创建地址", info.customerAddress ?: ""))
    }

    /**
     * Nothing runs until the caller subscribes. The user's own teams are preferred, and the
     * company's teams are used when that list is null or empty.
     */
    fun getDefaultTeam(): Observable<List<Team>> {
        var company = 0L
        return userCompanyManager.currentCompanyId()
                .flatMap {
                    // The company id is captured here because the second flatMap receives only the
                    // team list.
                    company = it
                    sysManRepository.teamListOfUser(it, sysUser.id)
                }.flatMap {
                    if (it.isNullOrEmpty()) {
                        sysManRepository.teamListOfCompany(company)
                    } else {
                        Observable.just(it)
                    }
                }
    }

    fun delete(): Observable<CommonResponse<Any>> {
        // If no plan has loaded, this requests deletion of id 0.
        return maintenanceRespository.delete(mInfo?.id ?: 0)
    }


}
