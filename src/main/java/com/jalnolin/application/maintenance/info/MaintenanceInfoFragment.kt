/*
 * Shows one maintenance plan in a Mosby LCE fragment: station name, device records, defect tasks,
 * photos, process records, an info list, attached documents, and audit, edit and delete actions.
 * On resume, loadData reads the plan id from the host activity's intent and asks the presenter to
 * load it. The presenter answers through setData, setCanEdit and setCanAudit, which fill the views
 * and decide which actions appear. The process list and info list are bound to the presenter's own
 * records and infoList, so setData only signals a change and the presenter must fill those same
 * lists in place.
 */
package com.jalnolin.application.maintenance.info

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.maintenance.add.MaintenanceAddActivity
import com.jalnolin.application.maintenance.audit.MaintenanceAuditActivity
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity
import com.jalnolin.common.model.DefectBean
import com.jalnolin.common.model.ListItem
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.model.TaskRecord
import com.jalnolin.common.service.CommonResponse
import com.jalnolin.common.user.IUserActivity
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.ProcessListView
import com.jalnolin.common.widget.listView.CommonAdapter
import com.jalnolin.common.widget.listView.ViewHolder
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import kotlinx.android.synthetic.main.fragment_maintenance_list_info.*
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MaintenanceInfoFragment : MvpLceFragment<RelativeLayout, Maintenance.PlanInfo, MaintenanceInfoInject.View, MaintenanceInfoPresenter>(), MaintenanceInfoInject.View {
    /**
     * Set by setCanEdit. Read in onCreateOptionsMenu together with the status fields of
     * presenter.mInfo.
     */
    var mCanEdit = false
    /**
     * Stored by createPresenter. initView uses it to inject the photo and audit subviews; if it is
     * null, that injection is skipped.
     */
    var maintenanceInfoComponent: MaintenanceInfoInject.Component? = null
    /**
     * Built in initView over presenter.infoList. setData calls notifyDataSetChanged on it.
     */
    var infoListAdapter: CommonAdapter<ListItem>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_maintenance_list_info, container, false)
    }

    /**
     * Invalidating the menu makes onCreateOptionsMenu run again, so the edit and delete items
     * follow the new flag.
     */
    override fun setCanEdit(canEdit: Boolean) {
        mCanEdit = canEdit
        activity?.invalidateOptionsMenu()
    }

    /**
     * The audit button is made visible here but hidden again by showAuditView at the end; only
     * setCanAudit shows it later, once mInfo is known.
     */
    fun initView() {
        layout_audit_btn.visibility = View.VISIBLE
        layout_audit.visibility = View.GONE
        maintenanceInfoComponent?.let {
            it.inject(layouthotos)
            it.injectAuditView(layout_audit)
        }

        layouthotos.initView(this, 4, false)

        // Each device label is built as 【stationName】objName, and its second text is the remark,
        // or an empty string when the remark is null.
        layoutNormalRecordView.initAdapter({ item: Maintenance.Device -> "【${item.stationName}】${item.objName}" ?: "unknow" }, { item: Maintenance.Device -> item.remark ?: "" })
        // The defect view builds its own intents and launches them through this fragment.
        layoutDefectRecordView.initView({
            intent -> startActivity(intent)
        })
        // The list reads presenter.records directly; later changes appear only when setData calls
        // notifyDataSetChanged.
        ProcessListView.Builder<MaintenanceInfoFragment>(this)
                .setShowArrowOrder(true)
                .setData(presenter.records)
                .setOnClickWorkOrderListener(object : ProcessListView.OnClickWorkOrderListener<TaskRecord<Int>>{

                    override fun onClickWorkOrder(item: TaskRecord<Int>) {
                        val intent = activity!!.getIntent()
                        // The host intent's come_from extra picks the case. From the dispose page,
                        // a click does nothing. From the builder, a click finishes the host only
                        // when the item's work order equals the WORK_ORDER extra: for example, 42
                        // and 42 return to the builder instead of opening a second details screen.
                        // Otherwise, work order details open.
                        if (intent != null && Helper.COME_FROM_WORKORDER_DISPOSE.equals(intent.getStringExtra(Helper.COME_FROM))) {
                            //来自工单处理页面
                        } else if (intent != null && Helper.COME_FROM_WORKORDERBUILDER.equals(intent.getStringExtra(Helper.COME_FROM))
                                && item.work_order.toLong() == intent.getLongExtra(Helper.WORK_ORDER, -1)) {
                            //来自WorkOrderBuilder
                            activity!!.finish()
                        } else {
                            // This local intent shadows the host intent checked above.
                            val intent = Intent(activity, WorkOrderDetatilsActivity::class.java)
                            intent.putExtra("id", item.work_order.toLong())
                            intent.putExtra("task_type", 8)
                            startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_DETAILS)
                        }
                    }
                })
                .build(layoutRecordList)

        // The adapter holds the presenter's infoList reference, so the presenter must replace that
        // list's contents, not the list itself, or the adapter keeps showing the old data.
        infoListAdapter = object : CommonAdapter<ListItem>(activity, R.layout.list_item_maintenance_info, presenter.infoList) {
            override fun convert(viewHolder: ViewHolder, item: ListItem, position: Int) {
                viewHolder.setText(R.id.text, item.text)
                viewHolder.setText(R.id.tv_property_name, item.title)
            }
        }
        lv_info.adapter = infoListAdapter
        // Passes whatever mInfo holds at click time; before a load finishes, that is null.
        layout_audit_btn.setOnClickListener {
            val intent = Intent(context, MaintenanceAuditActivity::class.java)
            intent.putExtra("info", presenter.mInfo)
            this.startActivity(intent)
        }
        showAuditView(View.GONE)
    }

    /**
     * Takes a View visibility constant such as View.GONE or View.VISIBLE.
     */
    fun showAuditView(visible: Int) {
        layout_audit_btn.visibility = visible
    }

    /**
     * super.onViewCreated lets Mosby create the presenter through createPresenter. initView must
     * follow it, because initView reads presenter and maintenanceInfoComponent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Reloading on every resume shows changes made in the edit or audit screens when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        loadData(false)
    }

    override fun loadData(pullToRefresh: Boolean) {
        val intent = activity?.getIntent()
        if (intent != null) {
            // A missing extra gives 0, which passes the check; only a negative id, such as -1,
            // shows the error and skips the request.
            val id = intent.getIntExtra("id", 0)
            if (id < 0) {
                showError(Exception("id invalid"), false)
                return
            }
            presenter.loadData(pullToRefresh, id)
        } else {
            // A null intent, for example when the fragment is detached, is reported the same way.
            showError(Exception("id invalid"), false)
        }
    }


    override fun createPresenter(): MaintenanceInfoPresenter {
        // The host activity must implement IUserActivity, or this cast throws.
        val userActivity = activity as IUserActivity
        val component = userActivity.providerComponent().maintenanceInfoComponent()
        maintenanceInfoComponent = component
        return component.presenter()
    }


    /**
     * A null plan leaves every view as it was.
     */
    override fun setData(data: Maintenance.PlanInfo?) {

        if (data != null) {
            station_name.text = data.objName
            // A null device list becomes an empty one, so the section is hidden.
            val deviceList: MutableList<Maintenance.Device> = if(data.devices != null) data.devices!!.toMutableList() else mutableListOf()
            layoutNormalRecordView.setData(deviceList)
            if (deviceList.isEmpty()) {
                layoutNormalRecordView.visibility = View.GONE
            } else {
                layoutNormalRecordView.visibility = View.VISIBLE
            }

            val tasks: List<DefectBean>? = data.tasks
            // A null task list leaves the defect view's visibility unchanged, while an empty list
            // hides it.
            if (tasks != null) {
                if (tasks.isEmpty()) {
                    layoutDefectRecordView.visibility = View.GONE
                } else {
                    layoutDefectRecordView.visibility = View.VISIBLE
                    layoutDefectRecordView.loadData(presenter.dictDataSource, tasks)
                }
            }

            data.photos?.let {
                // photos is a comma-separated string; "a.jpg,b.jpg" gives two photos.
                layouthotos.setPhotos(it.split(","))
            }

            layoutRecordList.notifyDataSetChanged()

            infoListAdapter?.notifyDataSetChanged()

            // The document adapter is set up again on each setData and loads with the plan's
            // docUrl and docName.
            if (data.docUrl.isNullOrEmpty()) {
                layout_doc_list.visibility = View.GONE
            } else {
                layout_doc_list.visibility = View.VISIBLE
                layout_doc_list.initAdapter(this, presenter.qiniuService).setEdit(false)
                layout_doc_list.loadDoc(presenter.qiniuService, data.docUrl, data.docName)
            }
            // mInfo is now known, so the menu can evaluate the edit and delete rules.
            activity?.invalidateOptionsMenu()
        }

    }


    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        // A null throwable, or one with no message, shows "unknow".
        if (e == null || e!!.message == null) {
            return "unknow"
        } else {
            return e.message!!
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        if (inflater != null) {
            inflater.inflate(R.menu.fragment_maintenance_info, menu)
            menu?.let {
                // Edit shows only when editing is allowed and auditStatus is 0. Delete shows only
                // when editing is allowed and status is 2. Without mInfo, edit is hidden and
                // delete keeps the visibility set by the menu resource.
                presenter.mInfo?.let { info ->
                    it.findItem(R.id.action_edit).isVisible = mCanEdit && info.auditStatus == 0
                    it.findItem(R.id.action_delete).isVisible = mCanEdit && info.status == 2
                } ?: run {
                    it.findItem(R.id.action_edit).isVisible = false
                }

            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Opens the add screen with the current plan, so it edits that plan rather than creating a
        // new one.
        if (item?.itemId == R.id.action_edit) {
            val intent = Intent(context, MaintenanceAddActivity::class.java)
            intent.putExtra("info", presenter.mInfo)
            this.startActivity(intent)
            return true
        }
        if (item?.itemId == R.id.action_delete) {
            // Deletion starts only if the dialog emits true.
            Rx.confirmationDialog(fragmentManager, getString(R.string.make_sure_delete), getString(R.string.cancel), getString(R.string.ok))
                    .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                        override fun onNext(t: Boolean?) {
                            if (t == true) {
                                delete()
                            }
                        }
                    })
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Intent extra keys. Of these, only COME_FROM, WORK_ORDER and the two COME_FROM values are
     * read here.
     */
    object Helper {

        val NEED_EDIT = "need_edit"
        val CHANGE_SOVE_CODE = "change_sove_code"

        val COME_FROM = "come_from"
        val WORK_ORDER = "work_order"//工单id
        val COME_FROM_WORKORDERBUILDER = "come_from_workorderbuilder"

        /**
         * 工单处理页面
         */
        val COME_FROM_WORKORDER_DISPOSE = "come_from_workorder_dispose"
    }

    override fun setCanAudit(canAudit: Boolean) {
        // Visibility comes only from mInfo. A plan with a work order id above 0 hides the audit
        // button. The label reads defect_check while auditStatus is 0, and action_edit otherwise.
        val info = presenter.mInfo
        info?.let {
            showAuditView(if (info.workOrder > 0) View.GONE else View.VISIBLE)
            layout_audit_btn.text = if (info.auditStatus == 0) getString(R.string.defect_check) else getString(R.string.action_edit)
        }

    }

    fun delete() {
        // The request runs on the io scheduler and its result arrives on the main thread. A
        // success response shows a one-button dialog, and confirming it finishes the host
        // activity. A failed response shows nothing here.
        presenter.delete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<CommonResponse<Any>>(javaClass) {
                    override fun onNext(t: CommonResponse<Any>?) {
                        if (t != null && t.isSuccess) {
                            Rx.confirmationSingleDialog(childFragmentManager, getString(R.string.delete_success), getString(R.string.ok))
                                    .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                                        override fun onNext(t: Boolean?) {
                                            if (t == true) {
                                                activity?.finish()
                                            }
                                        }

                                        override fun onError(e: Throwable?) {
                                            super.onError(e)
                                            // Errors from the success dialog appear as the
                                            // fragment's LCE error view.
                                            showError(e, false)
                                        }
                                    })

                        }
                    }
                })
    }
}
