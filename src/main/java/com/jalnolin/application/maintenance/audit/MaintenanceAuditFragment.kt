/*
 * Shows a maintenance plan for audit: the plan arrives as a serialized Maintenance.PlanInfo in the
 * hosting activity's "info" extra and is handed to the presenter, while setData fills the station
 * name, device remarks, task records, photos and audit view from a loaded plan. initView must run
 * once the view exists, because it binds the process list and the info list adapter to
 * presenter.records and presenter.infoList. setData then refreshes those views with
 * notifyDataSetChanged instead of rebinding them. The edit menu item opens MaintenanceAddActivity
 * with presenter.mInfo, and activity results are forwarded to the AuditView.
 */
package com.jalnolin.application.maintenance.audit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.maintenance.requireView
import com.jalnolin.application.maintenance.add.MaintenanceAddActivity
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity
import com.jalnolin.common.model.ListItem
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.model.TaskRecord
import com.jalnolin.common.user.IUserActivity
import com.jalnolin.common.widget.AuditView
import com.jalnolin.common.widget.PhotoGridView
import com.jalnolin.common.widget.ProcessListView
import com.jalnolin.common.widget.listView.CommonAdapter
import com.jalnolin.common.widget.listView.FullListView
import com.jalnolin.common.widget.listView.ViewHolder
import com.jalnolin.common.widget.recordlist.DefectRecordView
import com.jalnolin.common.widget.recordlist.NormalRecordView
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import java.io.Serializable

class MaintenanceAuditFragment : MvpLceFragment<RelativeLayout, Maintenance.PlanInfo, MaintenanceAuditInject.View, MaintenanceAuditPresenter>(), MaintenanceAuditInject.View {

    /**
     * Set in createPresenter and used again in initView to inject the photo grid and the audit
     * view.
     */
    var maintenanceInfoComponent: MaintenanceAuditInject.Component? = null
    var infoListAdapter: CommonAdapter<ListItem>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_maintenance_list_info, container, false)
    }

    fun initView() {
        maintenanceInfoComponent?.let {
            // Injection happens only when the component was created; the photo grid is initialised
            // either way.
            val photoGridView = requireView().findViewById<PhotoGridView>(R.id.layouthotos)
            it.inject(photoGridView)
            it.injectAuditView(requireView().findViewById<AuditView>(R.id.layout_audit))
        }
        requireView().findViewById<PhotoGridView>(R.id.layouthotos).initView(this, 4, false)
        // The first lambda builds each device label, e.g. stationName "A" and objName "Pump" give
        // "【A】Pump"; the second shows the remark, or an empty string when it is null.
        requireView().findViewById<NormalRecordView>(R.id.layoutNormalRecordView).initAdapter({ device: Maintenance.Device ->
            "【" + device.stationName + "】" + device.objName
        }, { device: Maintenance.Device -> device.remark ?: "" })
        requireView().findViewById<DefectRecordView>(R.id.layoutDefectRecordView).initView { item: Intent ->
            startActivity(item)
        }

        // The list reads presenter.records directly, so later changes appear after
        // notifyDataSetChanged in setData.
        ProcessListView.Builder<MaintenanceAuditFragment>(this)
                .setShowArrowOrder(true)
                .setData(presenter.records)
                .setOnClickWorkOrderListener(object : ProcessListView.OnClickWorkOrderListener<TaskRecord<Int>> {
                    override fun onClickWorkOrder(item: TaskRecord<Int>) {
                        val intent = activity!!.intent
                        // What a click does depends on the COME_FROM extra: in dispose mode
                        // nothing happens; from the work order builder, clicking the same work
                        // order finishes this activity; otherwise the work order details open for
                        // a result. A missing WORK_ORDER extra defaults to -1 and so matches no
                        // work order unless its id is -1.
                        if (intent != null && Helper.COME_FROM_WORKORDER_DISPOSE == intent.getStringExtra(Helper.COME_FROM)) {
                            // opened while disposing a work order: clicking does nothing
                        } else if (intent != null && Helper.COME_FROM_WORKORDERBUILDER == intent.getStringExtra(Helper.COME_FROM)
                                && item.work_order.toLong() == intent.getLongExtra(Helper.WORK_ORDER, -1)) {
                            activity!!.finish()
                        } else {
                            // This local shadows the activity intent read above.
                            val intent = Intent(activity, WorkOrderDetatilsActivity::class.java)
                            intent.putExtra("id", item.work_order.toLong())
                            intent.putExtra("task_type", 1)
                            startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_DETAILS)
                        }
                    }
                }).build(requireView().findViewById<ProcessListView>(R.id.layoutRecordList))

        // Each row shows the item's title as the property name and its text as the value.
        infoListAdapter = object : CommonAdapter<ListItem>(activity, R.layout.defect_up_list_items, presenter.infoList) {

            override fun convert(viewHolder: ViewHolder, item: ListItem, position: Int) {
                viewHolder.setText(R.id.text, item.text)
                viewHolder.setText(R.id.tv_property_name, item.title)
            }
        }
        requireView().findViewById<FullListView>(R.id.lv_info).setAdapter(infoListAdapter)

        showAuditView()
    }

    fun showAuditView() {
        requireView().findViewById<TextView>(R.id.layout_audit_btn).visibility = View.GONE
        requireView().findViewById<AuditView>(R.id.layout_audit).visibility = View.VISIBLE
    }


    /**
     * Called at the end of every setData, so the audit view is reinitialised with the qiniu
     * service and then given the current mInfo and mProcOption.
     */
    fun setAuditData() {
        requireView().findViewById<AuditView>(R.id.layout_audit).initView { t -> t.initEdit(this, presenter.qiniuService) }
        requireView().findViewById<AuditView>(R.id.layout_audit).setData(this, presenter.mInfo, presenter.mProcOption)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(false)
        super.onViewCreated(view, savedInstanceState)
        // initView runs after super.onViewCreated, where the Mosby base sets up the presenter that
        // initView reads.
        initView()
        // Without an "info" extra nothing is loaded and the views stay empty.
        if (activity?.intent?.getSerializableExtra("info") != null) {
            loadData(false)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The pull-to-refresh flag is ignored and false is always passed on; an "info" extra of
     * another type fails at the cast.
     */
    override fun loadData(pullToRefresh: Boolean) {
        activity?.intent?.let {
            it.getSerializableExtra("info")?.let {
                presenter.loadData(false, it as Maintenance.PlanInfo)
            }
        }
    }

    /**
     * The hosting activity must implement IUserActivity; the component is kept for injection in
     * initView.
     */
    override fun createPresenter(): MaintenanceAuditPresenter {
        maintenanceInfoComponent = (activity as IUserActivity).providerComponent().maintenanceAuditComponent()
        return maintenanceInfoComponent!!.presenter()
    }

    /**
     * A null plan leaves the views unchanged, but the audit data is still set.
     */
    override fun setData(data: Maintenance.PlanInfo?) {
        data?.let {
            requireView().findViewById<TextView>(R.id.station_name).text = it.objName
            it.devices?.let { requireView().findViewById<NormalRecordView>(R.id.layoutNormalRecordView).setData(it) }
            // An empty task list hides the defect view, while a null one leaves its visibility as
            // it was.
            it.tasks?.let { records ->
                if (records.isEmpty()) {
                    requireView().findViewById<DefectRecordView>(R.id.layoutDefectRecordView).visibility = View.GONE
                } else {
                    requireView().findViewById<DefectRecordView>(R.id.layoutDefectRecordView).visibility = View.VISIBLE
                    requireView().findViewById<DefectRecordView>(R.id.layoutDefectRecordView).loadData(presenter.dictDataSource, records)
                }
            }
            // Photos come as one comma-separated string, e.g. "a.jpg,b.jpg" gives two entries.
            it.photos?.let { requireView().findViewById<PhotoGridView>(R.id.layouthotos).setPhotos(it.split(",")) }

            requireView().findViewById<ProcessListView>(R.id.layoutRecordList).notifyDataSetChanged()
            infoListAdapter?.notifyDataSetChanged()
        }

        setAuditData()
    }

    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        return e?.message ?: "unknow"
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.apply {
            inflate(R.menu.fragment_maintenance_info, menu)
            menu?.apply { findItem(R.id.action_edit).isVisible = true }
        }
    }

    override fun setCanAddWorkOrder(canAddWorkOrder: Boolean) {
        requireView().findViewById<AuditView>(R.id.layout_audit).canAddWorkOrder(canAddWorkOrder)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == R.id.action_edit) {
            val intent = Intent(context, MaintenanceAddActivity::class.java)
            // The edit screen receives the presenter's current plan, not the original intent
            // extra.
            intent.putExtra("info", presenter.mInfo as Serializable)
            startActivity(intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, including the work order details request, is passed to the AuditView with
        // the current plan.
        requireView().findViewById<AuditView>(R.id.layout_audit).onActivityResult(presenter.mInfo, this, requestCode, resultCode, data)
    }

    /**
     * Intent extra keys; COME_FROM and WORK_ORDER, together with the two COME_FROM_ values, decide
     * the work order click behaviour above.
     */
    object Helper {
        val NEED_EDIT = "need_edit"
        val CHANGE_SOVE_CODE = "change_sove_code"
        val COME_FROM = "come_from"
        val WORK_ORDER = "work_order"
        val COME_FROM_WORKORDERBUILDER = "come_from_workorderbuilder"
        val COME_FROM_WORKORDER_DISPOSE = "come_from_workorder_dispose"
    }

}
