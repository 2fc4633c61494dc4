/*
 * Loads one operation ticket together with the current company's edit and work-order permissions,
 * and turns the ticket into label/value rows held in strinfo before handing it to the view. The
 * ticket kept in data is shared state. The user setters, canStart, getProcUsers and the start,
 * finish and open actions all act on it. They therefore only have an effect after a load has
 * completed. Each action first copies the view's remark into data, sends data through the
 * repository on an IO thread, and delivers the response to the view on the main thread.
 */
package com.jalnolin.application.operticket.info

import android.app.Application

import com.jalnolin.application.defect.defectcheck.TempBean
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.data.operticket.OperTicketRepository
import com.jalnolin.common.model.OperTicketInfo
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.permission.PermissionsController
import com.jalnolin.common.service.CommonResponse
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.user.UserDataStore
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers

class OperTicketInfoPresenter @Inject constructor(
        val operTicketRepository: OperTicketRepository, val application: Application,
        val mUserDataStore: UserDataStore, val permissionsController: PermissionsController,
        val userCompanyManager: UserCompanyManager
) : MvpBasePresenter<OperTicketInfoView>() {
    /**
     * Last ticket passed to nodeData. It is null until the first load delivers one, and the
     * actions and setters change or send this object.
     */
    var data: OperTicketInfo? = null
    /**
     * Rebuilt by nodeData on every load and cleared first, so a refresh replaces the rows instead
     * of appending a second set.
     */
    val strinfo: MutableList<TempBean> = ArrayList()
    /**
     * Starts true and is overwritten with the edit permission once loadCanEditPermission's checks
     * emit.
     */
    var canEdit = true
    var canCreateWorkOrder = true

    /**
     * Does nothing while no view is attached. zip waits for both the permission check and the
     * ticket query, then combines them once. If either one errors, onNext never runs and nodeData
     * is skipped.
     */
    fun loadData(pullToRefresh: Boolean, id: Int) {
        if (view != null && isViewAttached) {
            view?.showLoading(pullToRefresh)
            Observable.zip(loadCanEditPermission(), operTicketRepository.queryTicketInfo(id),
                    Func2<Boolean, OperTicketInfo, OperTicketInfo> { isEditPermission, operTicketInfo ->
                        canEdit = canEdit && (isEditPermission ?: false)
                        operTicketInfo
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<OperTicketInfo?>(OperTicketInfoPresenter::class.java) {
                        override fun onNext(t: OperTicketInfo?) {
                            // The response arrives asynchronously, so the view may have detached
                            // since the request started.
                            if (view != null && isViewAttached && t != null) {
                                nodeData(t)
                            }
                        }
                    })
        }
    }

    /**
     * Resolves the current company id, then checks both permissions for it in parallel. Its
     * results are written to canEdit and canCreateWorkOrder as side effects, with null treated as
     * false. The emitted value is always true and carries no permission information.
     */
    fun loadCanEditPermission(): Observable<Boolean> {
        return userCompanyManager.currentCompanyId().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { companyId ->
                    Observable.zip(permissionsController.editOperTicket(companyId),
                            permissionsController.canCreateWorkOrder(companyId),
                            Func2<Boolean, Boolean, Boolean> { canEdit, canCreateWorkOrder ->
                                this.canEdit = canEdit ?: false
                                this.canCreateWorkOrder = canCreateWorkOrder ?: false
                                true
                            })
                }
    }


    /**
     * Rows follow a fixed order: common fields, then rows chosen by status, then the remark.
     * Timestamps are in seconds and are multiplied by 1000 for formatting. A date that is zero or
     * less gets no row, except the planned date, which is always shown. Statuses other than 0 to 3
     * add no status rows.
     */
    fun nodeData(operTicketInfo: OperTicketInfo) {
        data = operTicketInfo
        strinfo.clear()
        strinfo.add(TempBean("操作票编号", operTicketInfo.code))
        strinfo.add(TempBean("操作票类型", operTicketInfo.type_hidden))
        strinfo.add(TempBean("操作票任务", operTicketInfo.content))
        // Using 1000L makes the product a Long, so 1500000000 s becomes 1500000000000 ms without
        // Int overflow.
        strinfo.add(TempBean("计划执行  ", TimeUtils.timeFormat(operTicketInfo.proc_date * 1000L, "yyyy.MM.dd HH:mm:ss")))
        strinfo.add(TempBean("发令人    ", operTicketInfo.command_user))
        strinfo.add(TempBean("受令人    ", operTicketInfo.receive_user))
        if (operTicketInfo.command_date > 0)
            strinfo.add(TempBean("发令时间", TimeUtils.timeFormat(operTicketInfo.command_date * 1000L, "yyyy.MM.dd HH:mm:ss")))
        strinfo.add(TempBean("创建人    ", operTicketInfo.create_user_name))
        if (operTicketInfo.create_date > 0)
            strinfo.add(TempBean("创建时间", TimeUtils.timeFormat(operTicketInfo.create_date * 1000L, "yyyy.MM.dd HH:mm:ss")))
        strinfo.add(TempBean("值班负责人", operTicketInfo.duty_user_name))
        when (operTicketInfo.status) {
            // Status 0 adds no rows. It presets the current user as both operator and supervisor,
            // so openTicket sends these values unless setTvOperUser or setTvSuperviewUser replace
            // them first.
            0 -> {
                val user = this.user
                operTicketInfo.operate_user_name = user.name
                operTicketInfo.operate_user = user.id.toInt()
                operTicketInfo.supervise_user_name = user.name
                // The supervisor is stored as a string id, the same comma-separated form that
                // getProcUsers and canStart split.
                operTicketInfo.supervise_user = user.id.toString()
            }
            // Status 1 adds the ticket opener, open time, operator, supervisor and start time.
            1 -> {
                strinfo.add(TempBean("开票人    ", operTicketInfo.open_ticket_user_name))
                if (operTicketInfo.open_ticket_date > 0)
                    strinfo.add(TempBean("开票时间", TimeUtils.timeFormat(operTicketInfo.open_ticket_date * 1000L, "yyyy.MM.dd HH:mm:ss")))
                strinfo.add(TempBean("操作人    ", operTicketInfo.operate_user_name))
                strinfo.add(TempBean("监护人    ", operTicketInfo.supervise_user_name))
                if (operTicketInfo.start_date > 0)
                    strinfo.add(TempBean("开始时间  ", TimeUtils.timeFormat(operTicketInfo.start_date * 1000L, "yyyy.MM.dd HH:mm:ss")))
            }
            // Statuses 2 and 3 add the same rows as status 1 plus an end time.
            2 -> {
                strinfo.add(TempBean("开票人    ", operTicketInfo.open_ticket_user_name))
                if (operTicketInfo.open_ticket_date > 0)
                    strinfo.add(TempBean("开票时间  ", TimeUtils.timeFormat(operTicketInfo.open_ticket_date * 1000L, "yyyy.MM.dd HH:mm:ss")))
                strinfo.add(TempBean("操作人    ", operTicketInfo.operate_user_name))
                strinfo.add(TempBean("监护人    ", operTicketInfo.supervise_user_name))
                if (operTicketInfo.start_date > 0)
                    strinfo.add(TempBean("开始时间  ", TimeUtils.timeFormat(operTicketInfo.start_date * 1000L, "yyyy.MM.dd HH:mm:ss")))
                if (operTicketInfo.end_date > 0)
                    strinfo.add(TempBean("结束时间  ", TimeUtils.timeFormat(operTicketInfo.end_date * 1000L, "yyyy.MM.dd HH:mm:ss")))
            }
            3 -> {
                strinfo.add(TempBean("开票人", operTicketInfo.open_ticket_user_name))
                if (operTicketInfo.open_ticket_date > 0)
                    strinfo.add(TempBean("开票时间", TimeUtils.timeFormat(operTicketInfo.open_ticket_date * 1000L, "yyyy.MM.dd HH:mm:ss")))
                strinfo.add(TempBean("操作人    ", operTicketInfo.operate_user_name))
                strinfo.add(TempBean("监护人    ", operTicketInfo.supervise_user_name))
                if (operTicketInfo.start_date > 0)
                    strinfo.add(TempBean("开始时间", TimeUtils.timeFormat(operTicketInfo.start_date * 1000L, "yyyy.MM.dd HH:mm:ss")))
                if (operTicketInfo.end_date > 0)
                    strinfo.add(TempBean("结束时间", TimeUtils.timeFormat(operTicketInfo.end_date * 1000L, "yyyy.MM.dd HH:mm:ss")))
            }
        }
        strinfo.add(TempBean("备注       ", operTicketInfo.remark))
        // setData passes the ticket, and showContent ends the loading state started in loadData.
        if (view != null && isViewAttached) {
            view?.setData(operTicketInfo)
            view?.showContent()
        }
    }

    fun start() {
        // The remark becomes empty when no view is attached or the view returns null. If data is
        // null the assignment is skipped and startTicket receives null.
        this.data?.remark = if (view == null) "" else view!!.getRemark()?:""
        operTicketRepository.startTicket(this.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<CommonResponse<Any>?>(OperTicketInfoPresenter::class.java) {
                    override fun onNext(t: CommonResponse<Any>?) {
                        if (view != null && isViewAttached) {
                            view!!.setStartResp(t)
                        }
                    }
                })
    }

    /**
     * Splits the supervisor ids on commas: "3,7" gives [3, 7]. The result is an empty list when no
     * ticket is loaded or supervise_user is null. Each part must parse as an integer, otherwise
     * Integer.valueOf throws NumberFormatException.
     */
    fun getProcUsers(): ArrayList<Int> {
        val operTicket = data
        val list = ArrayList<Int>()
        if (operTicket != null && operTicket.supervise_user != null) {
            val usersId = operTicket.supervise_user.split(",".toRegex())
            for (str in usersId) {
                list.add(Integer.valueOf(str))
            }
            return list
        }
        return list
    }

    /**
     * Same sequence as start: the remark is copied in first, and the response goes to
     * setFinishResp.
     */
    fun finish() {
        this.data?.remark = if (view == null) "" else view!!.getRemark()?:""
        operTicketRepository.finishTicket(this.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<CommonResponse<Any>?>(OperTicketInfoPresenter::class.java) {
                    override fun onNext(t: CommonResponse<Any>?) {
                        if (view != null && isViewAttached) {
                            view!!.setFinishResp(t)
                        }
                    }
                })
    }


    /**
     * Stores the id string exactly as given, such as "3,7", which getProcUsers and canStart later
     * split on commas. It does nothing before a ticket is loaded.
     */
    fun setTvSuperviewUser(superviewUserName: String, sbIds: String) {
        if (data != null) {
            data!!.supervise_user = sbIds
        }
        if (data != null) {
            data!!.supervise_user_name = superviewUserName
        }
    }

    /**
     * Does nothing while data is null.
     */
    fun setTvOperUser(operUserName: String, operUser: Int) {
        if (data != null) {
            data!!.operate_user = operUser
        }
        if (data != null) {
            data!!.operate_user_name = operUserName
        }
    }


    /**
     * Read from the user store on every access, not cached.
     */
    val user: SysUser
        get() = mUserDataStore.user


    /**
     * Same sequence as start, sending data to openTicketTicket and the response to
     * setOpenTicketResp.
     */
    fun openTicket() {
        this.data?.remark = if (view == null) "" else view!!.getRemark()?:""
        operTicketRepository.openTicketTicket(this.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<CommonResponse<Any>?>(OperTicketInfoPresenter::class.java) {
                    override fun onNext(t: CommonResponse<Any>?) {
                        if (view != null && isViewAttached) {
                            view!!.setOpenTicketResp(t)
                        }
                    }
                })
    }

    /**
     * Returns true when the current user is the operator or one of the supervisors. For example,
     * supervise_user "3,7" with user id 7 gives true. Matching compares whole strings, so "3, 7"
     * with a space would not match 7. Without a loaded ticket the result is false.
     */
    fun canStart(): Boolean {
        val user = this.user
        val operTicket = this.data ?: return false
        // supervise_user holds comma-separated user ids
        if (operTicket.operate_user == user.id.toInt() || operTicket.supervise_user?.split(",")?.contains(user.id.toString()) == true) {
            return true
        }
        return false
    }
}
