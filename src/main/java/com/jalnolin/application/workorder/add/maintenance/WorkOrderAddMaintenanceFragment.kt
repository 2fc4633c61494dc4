/*
 * Backs the screen that creates or edits a maintenance work order. onViewCreated picks one of
 * three IView strategies: EditView when mEdit is set, AddView when the activity intent carries a
 * "data" extra, and AddNotData otherwise. loadData and setData pass each call to that strategy,
 * which fills the header, proc and record views. Submitting either saves at once or first runs a
 * check-in: checkIn launches the screen returned by the presenter, and onActivityResult calls save
 * with the returned checkInId. save builds a WorkOrder from the header, proc and maintenance
 * record views and passes it to presenter.addWorkOrder.
 */
package com.jalnolin.application.workorder.add.maintenance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.maintenance.MaintenanceManagerActivity
import com.jalnolin.application.workorder.add.WorkOrderAddFragment
import com.jalnolin.application.workorder.add.WorkOrderAddHeadView
import com.jalnolin.application.workorder.add.WorkOrderAddInject
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.model.WorkOrder
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.LoadingDialogView
import com.jalnolin.common.widget.ProcView
import com.jalnolin.common.widget.recordlist.DefectRecordView
import com.jalnolin.common.widget.recordlist.MaintenanceRecordView
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

import java.util.Locale

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The fragment is its own MvpLceView with Any as the data type, so the same setData can receive a
 * Maintenance.PlanInfo or a WorkOrder, depending on the active strategy.
 */
class WorkOrderAddMaintenanceFragment : WorkOrderAddFragment<View,Any, MvpLceView<Any>, WorkOrderAddMaintenancePresenter>() ,MvpLceView<Any>{
    /**
     * The presenter comes from the injected component, not from a constructor.
     */
    override fun createMyPresenter(wororderAddComponent: WorkOrderAddInject.WororderAddComponent): WorkOrderAddMaintenancePresenter {
        return wororderAddComponent.workOrderAddMaintenancePresenter()
    }

    override fun getRootLayoutRes(): Int {
        return R.layout.fragment_workorder_add_maintenance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The strategy must be chosen after initView has injected the header and proc views and
        // before loadData runs, because loadData and setData do nothing while mIView is null.
        mIView = if (mEdit) {
            EditView()
        } else {
            // A missing activity leaves intent null, which selects AddNotData.
            val intent = (activity?.takeIf { it != null })?.intent
             if (intent?.getSerializableExtra("data") != null) {
                 AddView()
             } else {
                 AddNotData()
             }
        }
        mIView?.initView()
        loadData(false)
    }
    /**
     * Injects the header and proc views through mComponent, which is skipped when the component is
     * null. It also wires the cancel text to finish the activity and gives both record views an
     * intent launcher and this fragment as their add listener. The defect list starts hidden and
     * read-only; AddView and EditView show it only for a plan that has tasks.
     */
    fun initView() {
        mComponent?.apply { 
            injectWorkorderHeader(view.findViewById(R.id.layout_header))
            injectWorkorderProc(view.findViewById(R.id.layout_proc))
        }
        view.findViewById<TextView>(R.id.layout_cancle).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.layout_cancle).setOnClickListener { _ -> activity?.takeIf { null != it }?.finish() }
        view.findViewById<ProcView>(R.id.layout_proc).initView(this)
        view.findViewById<MaintenanceRecordView>(R.id.layout_normalRecord).initView { intent: Intent -> startActivity(intent) }
        view.findViewById<MaintenanceRecordView>(R.id.layout_normalRecord).addNewListener(this)
        view.findViewById<DefectRecordView>(R.id.layout_defectRecord).visibility = View.GONE
        view.findViewById<DefectRecordView>(R.id.layout_defectRecord).initView { intent: Intent -> startActivity(intent) }
        view.findViewById<DefectRecordView>(R.id.layout_defectRecord).addNewListener(this)
        view.findViewById<DefectRecordView>(R.id.layout_defectRecord).isEdit = false
    }

    /**
     * Stays null until onViewCreated assigns it.
     */
    var mIView : WorkOrderAddFragment.IView? = null
    override fun loadData(pullToRefresh: Boolean) {
        mIView?.loadData()
    }

    override fun setData(data: Any?) {
        // A null item is dropped before it reaches the strategy.
        data ?: return
        mIView?.setData(data)
    }

    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        // Falls back to a fixed text when the throwable or its message is null.
        return e?.message ?: "unknow"
    }

    /**
     * isAdd is passed through to presenter.addWorkOrder: true from the add strategies and false
     * from the edit save button. A checkInId of 0 means no check-in, and only a positive value is
     * written to check_in.
     */
    internal fun save(isAdd: Boolean, checkInId: Int = 0) {
        val workOrderAddHeadViewData : WorkOrderAddHeadView.WorkOrderAddHeadViewData = view.findViewById<WorkOrderAddHeadView>(R.id.layout_header).mData
        val procData : ProcView.ProcData = view.findViewById<ProcView>(R.id.layout_proc).mData
        // The text is read from the EditText at save time and overwrites moreOption in procData,
        // so the current field content is what gets saved.
        procData.moreOption = view.findViewById<ProcView>(R.id.layout_proc).findViewById<EditText>(R.id.layout_moreOption).text.toString()
        // The dialog is shown before any work starts, and each outcome below dismisses it with a
        // message.
        val mLoadView = LoadingDialogView.Builder(context).builderLoadingView(R.string.saving, true, true)
        val planNormal : List<Maintenance.Plan> = view.findViewById<MaintenanceRecordView>(R.id.layout_normalRecord).getData()
        val workOrder = WorkOrder()
        workOrder.code = workOrderAddHeadViewData.workorderCode
        workOrder.create_date = workOrderAddHeadViewData.createDate.toLong()
        // With no createUser, create_user and create_username stay unset.
        workOrderAddHeadViewData.createUser?.run {
            workOrder.create_user = id.toInt()
            workOrder.create_username = name
        }
        workOrder.proc_team = procData.procTeam
        workOrder.proc_teamname = procData.procTeamname
        workOrder.proc_user =  procData.procUser
        workOrder.proc_username = procData.procUsername
        workOrder.proc_start_date = procData.procStartDate.toLong()
        workOrder.proc_end_date = procData.procEndDate.toLong()

        workOrder.task_type = workOrderAddHeadViewData.taskType
        // Only the first plan feeds task_content, in the form "【objName】 content contentDevice".
        // For example, objName "Pump A", content "Check seals" and contentDevice "P-1" give "【Pump
        // A】 Check seals P-1". A null part is printed as "null" by %s.
        if (view.findViewById<MaintenanceRecordView>(R.id.layout_normalRecord).getData().size > 0){
            val plan = view.findViewById<MaintenanceRecordView>(R.id.layout_normalRecord).getData()[0]
            workOrder.task_content = String.format(Locale.CHINESE,"【%s】 %s %s",plan.objName,plan.content,plan.contentDevice)
            // Customer fields are copied only when both phone and username are non-blank;
            // otherwise they keep their defaults.
            if (!plan.customerPhone.isNullOrBlank() && !plan.customerUsername.isNullOrBlank()) {
                workOrder.customer_username = plan.customerUsername
                workOrder.customer_phone = plan.customerPhone
            }
        }
        workOrder.doc_name = procData.docName
        workOrder.doc_url = procData.docUrl
        workOrder.more_option = procData.moreOption
        workOrder.proc_option = procData.procOption
        workOrder.vehicle = procData.vehicle
        workOrder.vehicle_name = procData.vehicleName
        if (checkInId > 0) {
            workOrder.check_in = checkInId
        }
        planNormal.run {
            if (size > 0) {
                val plan = planNormal[0]
                if (!plan.customerPhone.isNullOrBlank() && !plan.customerUsername.isNullOrBlank()) {
                    workOrder.customer_username = plan.customerUsername
                    workOrder.customer_phone = plan.customerPhone
                }
            }
        }
        // The request runs on the io scheduler and its result is handled on the main thread. The
        // safe calls skip subscribing when addWorkOrder returns null.
        presenter.addWorkOrder(isAdd,workOrder,planNormal)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                    override fun onNext(t: Boolean?) {
                        // Only true counts as success: the dialog shows save_success and the
                        // maintenance manager screen opens. False or null shows save_fail.
                        if (t == true) { 
                            mLoadView?.dismissMsg(R.string.save_success)
                            val intent = Intent(context, MaintenanceManagerActivity::class.java)
                            startActivity(intent)
                        } else {
                            mLoadView.dismissMsg(R.string.save_fail)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // The dialog is touched only while the fragment is attached. An exception
                        // without a message gives an empty text.
                        if (isAdded) {
                            mLoadView.dismissMsg(e?.message ?: "")
                        }
                    }
                })
    }

    /**
     * Requires an attached activity, since activity!! throws otherwise.
     */
    internal fun checkIn() {
        val mLoadView = LoadingDialogView.Builder(context).builderLoadingView(R.string.waiting_for_positioning,true,true)
        // The submit button is disabled while positioning runs. It is re-enabled on error, when no
        // check-in screen is started, or when the check-in screen returns.
        view.findViewById<TextView>(R.id.layout_submit).isEnabled = false
        val observable = presenter.intoCheckIn(activity!!)
        // defaultIfEmpty(null) makes an empty result still reach onNext with null, so the dialog
        // closes and the submit button comes back.
        observable?.defaultIfEmpty(null)?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : SimpleSubscriber<Intent?>(javaClass) {
            override fun onNext(intent1: Intent?) {
                mLoadView.dismiss()
                intent1?.also { 
                    // Both extras are set before launching, and the check-in screen's result comes
                    // back in onActivityResult.
                    intent1.putExtra("check_in_current_save", false)
                    intent1.putExtra("notify", true)
                    // 10002: check-in request, answered in onActivityResult
                    startActivityForResult(intent1, RequestCodes.CHECK_IN)
                } ?: run {
                    // No check-in screen was returned, so submit is re-enabled and nothing is
                    // saved.
                    view.findViewById<TextView>(R.id.layout_submit).isEnabled = true
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Positioning failed: the dialog shows location_failed and closes after a delay of
                // 3, and submit is usable again.
                mLoadView.dismissMsgByTime(3, R.string.location_failed)
                view.findViewById<TextView>(R.id.layout_submit).isEnabled = true
            }
        })
    }


    /**
     * Any 10002 result re-enables the submit button. Otherwise only RESULT_OK results are
     * handled. After the request-specific branch, every OK result,
     * including 10040 and 10002, is also passed to ProcView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCodes.CHECK_IN) {
            view.findViewById<TextView>(R.id.layout_submit).isEnabled = true
        }
        if (Activity.RESULT_OK == resultCode) {
            // 10040: a maintenance plan was picked
            if (requestCode == 10040) {
                // The record view handles the pick first, then the full plan info is loaded for
                // the picked item.
                view.findViewById<MaintenanceRecordView>(R.id.layout_normalRecord).onActivityResult(requestCode,resultCode,data)
                val planItem = data?.getSerializableExtra("data")
                if (planItem != null) {
                    // The extra is cast to Maintenance.Plan, which throws ClassCastException for
                    // any other type. loadDefect runs on io and returns a PlanInfo.
                    presenter.loadDefect(planItem as Maintenance.Plan).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : SimpleSubscriber<Maintenance.PlanInfo>(planItem.javaClass) {
                                override fun onNext(planInfo: Maintenance.PlanInfo) {
                                    // Replaces the plan list with the loaded plan info. The defect
                                    // list is filled only when tasks is non-null, and its
                                    // visibility is not changed here.
                                    view.findViewById<MaintenanceRecordView>(R.id.layout_normalRecord).setData(Maintenance.Helper.planInfoToPlanList(planInfo))
                                    planInfo.tasks?.run { 
                                        view.findViewById<DefectRecordView>(R.id.layout_defectRecord).loadData(presenter.dictRepository,this)
                                    }
                                }
                            })
                }
            } else if (requestCode == RequestCodes.CHECK_IN) {
               // data!! throws if an OK check-in result has no intent. A missing "checkInId"
               // yields 0, which save treats as no check-in.
               val checKInId = data!!.getIntExtra("checkInId", 0)
               save(true,checKInId)
            }
            // ProcView sees every OK result last, after the request-specific branch.
            view.findViewById<ProcView>(R.id.layout_proc).onActivityResult(this,requestCode, resultCode, data)
        }
    }

    /**
     * Add mode when the activity intent carries a PlanInfo under "data".
     */
    inner class AddView : WorkOrderAddFragment.IView{
        override fun loadData() {
            (activity?.takeIf { null != it })?.intent?.also {
                it.getSerializableExtra("data")?.run { 
                    // The extra is cast to Maintenance.PlanInfo, so any other type throws
                    // ClassCastException.
                    presenter.loadData(this as Maintenance.PlanInfo)
                }
            }
        }

        /**
         * Shows the check-in checkbox. Submit runs checkIn when it is checked and save(true)
         * otherwise.
         */
        override fun initView() {
            view.findViewById<CheckBox>(R.id.layout_checkin).visibility = View.VISIBLE
            view.findViewById<MaintenanceRecordView>(R.id.layout_normalRecord).isEdit = true
            view.findViewById<TextView>(R.id.layout_submit).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.layout_submit).setOnClickListener { 
                val checkBox = view.findViewById<CheckBox>(R.id.layout_checkin)
                if (checkBox.isChecked) {
                    checkIn()
                } else {
                    save(true)
                }
            }
        }

        override fun setData(item: Any) {
            if (item is Maintenance.PlanInfo) {
                // The header always gets taskType 8, as in the other two strategies.
                view.findViewById<WorkOrderAddHeadView>(R.id.layout_header).setData(this@WorkOrderAddMaintenanceFragment, WorkOrderAddHeadView.WorkOrderAddHeadViewData().apply { taskType = 8 })
                view.findViewById<ProcView>(R.id.layout_proc).setData(this@WorkOrderAddMaintenanceFragment,presenter.mProcOption,ProcView.ProcData().convertBy(item))
                view.findViewById<MaintenanceRecordView>(R.id.layout_normalRecord).setData(Maintenance.Helper.planInfoToPlanList(item))
                // The defect list is visible only when the plan info has a non-empty tasks list.
                view.findViewById<DefectRecordView>(R.id.layout_defectRecord).visibility =if (null == item.tasks || item.tasks!!.isEmpty()) View.GONE else View.VISIBLE
                item.tasks?.run { 
                    view.findViewById<DefectRecordView>(R.id.layout_defectRecord).loadData(presenter.dictRepository,this)
                }
            }
        }

    }
    /**
     * Add mode with nothing passed in: a blank form whose plans are picked through the record
     * view.
     */
    inner class AddNotData : WorkOrderAddFragment.IView{
        override fun loadData() {
           presenter.loadData(false)
        }

        /**
         * Leaves the check-in checkbox at its layout visibility, yet submit still reads its
         * checked state.
         */
        override fun initView() {
            view.findViewById<MaintenanceRecordView>(R.id.layout_normalRecord).isEdit = true
            view.findViewById<TextView>(R.id.layout_submit).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.layout_submit).setOnClickListener {
                val checkBox = view.findViewById<CheckBox>(R.id.layout_checkin)
                if (checkBox.isChecked) {
                    checkIn()
                } else {
                    save(true)
                }
            }
        }

        /**
         * Ignores the item and resets every section: empty proc data, an empty plan list and a
         * hidden defect list.
         */
        override fun setData(item: Any) {
            view.findViewById<WorkOrderAddHeadView>(R.id.layout_header).setData(this@WorkOrderAddMaintenanceFragment,WorkOrderAddHeadView.WorkOrderAddHeadViewData().apply { taskType = 8 })
            view.findViewById<ProcView>(R.id.layout_proc).setData(this@WorkOrderAddMaintenanceFragment,presenter.mProcOption,ProcView.ProcData())
            view.findViewById<MaintenanceRecordView>(R.id.layout_normalRecord).setData(ArrayList<Maintenance.Plan>())
            view.findViewById<DefectRecordView>(R.id.layout_defectRecord).visibility = View.GONE
        }

    }
    /**
     * Edit mode for an existing WorkOrder passed as the "work_order" parcelable, with "taskId"
     * defaulting to 0.
     */
    inner class EditView : WorkOrderAddFragment.IView{
        override fun loadData() {
            // Nothing is loaded when there is no activity or no "work_order" extra.
            val intent =    activity?.takeIf { null != it }?.intent ?: return
            intent.getParcelableExtra<WorkOrder>("work_order")?.run {
                presenter.loadData(this,intent.getIntExtra("taskId",0))
            }
        }

        override fun setData(item: Any) {
            // Items other than WorkOrder are ignored. The plan and defect lists are filled only
            // once presenter.mMaintenanceInfo is set; otherwise they keep their current state.
            if (item is WorkOrder) {
                view.findViewById<WorkOrderAddHeadView>(R.id.layout_header).setData(this@WorkOrderAddMaintenanceFragment, WorkOrderAddHeadView.WorkOrderAddHeadViewData().apply { taskType = 8 })
                view.findViewById<ProcView>(R.id.layout_proc).setData(this@WorkOrderAddMaintenanceFragment,presenter.mProcOption,ProcView.ProcData().convertBy(item))
                presenter.mMaintenanceInfo?.also { 
                    view.findViewById<MaintenanceRecordView>(R.id.layout_normalRecord).setData(Maintenance.Helper.planInfoToPlanList(it))
                    view.findViewById<DefectRecordView>(R.id.layout_defectRecord).visibility =if (null == it.tasks || it.tasks!!.isEmpty()) View.GONE else View.VISIBLE
                    it.tasks?.run { 
                        view.findViewById<DefectRecordView>(R.id.layout_defectRecord).loadData(presenter.dictRepository,this)
                    }
                }

            }
        }

        /**
         * Edit mode hides check-in and submit, makes the plan list read-only, and shows save and
         * delete. Save calls save(false), so no check-in id is ever attached.
         */
        override fun initView() {
            view.findViewById<CheckBox>(R.id.layout_checkin).visibility = View.GONE
            view.findViewById<MaintenanceRecordView>(R.id.layout_normalRecord).isEdit = false
            view.findViewById<TextView>(R.id.layout_delete).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.layout_submit).visibility = View.GONE
            view.findViewById<TextView>(R.id.layout_save).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.layout_save).setOnClickListener { 
                save(false)
            }
            view.findViewById<TextView>(R.id.layout_delete).setOnClickListener {
                // Nothing is deleted unless the confirmation emits true.
                Rx.confirmationDialog(childFragmentManager, "确认删除", getString(R.string.cancel), getString(R.string.ok))
                        .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                            override fun onNext(t: Boolean?) {
                                if (t == true) {
                                    // Delete runs on io, and the result comes back on the main
                                    // thread.
                                    presenter.delete().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<Boolean>(javaClass){
                                        override fun onNext(t: Boolean?) {
                                            // On success the activity finishes. Otherwise a
                                            // single-button dialog reports the result and the
                                            // screen stays open.
                                            if (t == true) {
                                                activity?.finish()
                                            } else {
                                                Rx.confirmationSingleDialog(childFragmentManager, if (t == true) getString(R.string.delete_success) else getString(R.string.delete_failed), getString(R.string.ok))
                                                        .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                                                            override fun onNext(t2: Boolean?) {
                                                                if (t == true && t2 == true) {
                                                                    activity?.finish()
                                                                }
                                                            }
                                                        })
                                            }
                                        }

                                    })
                                }
                            }
                        })
            }
        }

    }


}
