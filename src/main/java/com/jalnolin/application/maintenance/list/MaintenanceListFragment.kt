/*
 * Shows a list of maintenance plans in a RecyclerView, loading them through the presenter and
 * letting the Mosby LCE base class switch between loading, content and error states. The host
 * activity's intent may carry a device whose fields the presenter reads back through the view
 * getters, and with no device those getters return empty or zero defaults. Each resume triggers a
 * reload, which is filtered when the presenter holds dropdown filter data and unfiltered
 * otherwise. setData refills a list that the adapter shares, row taps open detail or work-order
 * screens, and dropdown picker results come back through onActivityResult.
 */
package com.jalnolin.application.maintenance.list

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalnolin.application.R
import com.jalnolin.application.maintenance.info.MaintenanceInfoActivity
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.model.ExpireDevice
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.user.IUserActivity
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration
import com.jalnolin.common.widget.dropdownlayout.Dropdown
import com.jalnolin.common.widget.dropdownlayout.DropdownContentLayout
import com.jalnolin.common.widget.dropdownlayout.DropdownLayout
import com.jalnolin.common.widget.recyclerview.CommonAdapter
import com.jalnolin.common.widget.recyclerview.ViewHolder
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import com.jakewharton.rxbinding.view.RxView

import java.util.concurrent.TimeUnit

class MaintenanceListFragment : MvpLceFragment<View, List<Maintenance.PlanList>, MaintenanceListInject.View, MaintenanceListPresenter>(), MaintenanceListInject.View {
    var mAdapter: RecyleAdapter? = null
    /**
     * The adapter is built around this list, and setData clears and refills this same instance so
     * the adapter sees the new rows.
     */
    val datas: MutableList<Maintenance.PlanList> = arrayListOf()
    /**
     * Null until onViewCreated reads the intent extra, and it stays null when the extra is absent;
     * each getter then falls back to its default.
     */
    var device: ExpireDevice.Device? = null
    /**
     * onActivityResult clears this to skip exactly one reload, and the end of onResume sets it
     * back to true.
     */
    var isNeedFresh = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.maintenancelist_fragment_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // This runs after initView but before onResume, so the getters already see the device when
        // the first loadData fires.
        device = activity?.intent?.getSerializableExtra("device") as ExpireDevice.Device?
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including returns from the detail and work-order screens opened
        // from a row, except once after a dropdown picker result.
        if (isNeedFresh) {
            loadData(true)
        }
        isNeedFresh = true
    }

    private fun initView() {
        // The error view is hidden before any load has run.
        errorView.visibility = View.GONE
        // This needs the fragment's view, so it may only run after onCreateView has returned, as
        // it does when called from onViewCreated.
        val mRecyleView = view!!.findViewById(R.id.layoutRecyleView) as RecyclerView
        mRecyleView.layoutManager = LinearLayoutManager(mRecyleView.context, LinearLayoutManager.VERTICAL, false)
        mRecyleView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(mRecyleView.context))
        mAdapter = RecyleAdapter()

        mRecyleView.adapter = mAdapter
    }

    override fun loadData(pullToRefresh: Boolean) {
        // A non-null dropdown filter held by the presenter keeps every reload filtered, and
        // pullToRefresh is only passed on the unfiltered path.
        val filter = presenter.dropMaintenanceData
        if (filter != null) {
            presenter.loadDataFilter(filter)
        } else {
            presenter.loadData(pullToRefresh)
        }
    }

    /**
     * These getters expose the device to the presenter; with no device, text values become empty
     * strings and numbers become 0.
     */
    override fun getStatus(): String {
        return device?.status ?: ""
    }

    override fun getDevId(): Int {
        return device?.obj_id ?: 0
    }

    override fun getDevType(): Int {
        return device?.obj_type ?: 0
    }

    /**
     * The object id is the device's station, not its obj_id.
     */
    override fun getObjId(): Int {
        return device?.station ?: 0
    }

    override fun getObjType(): Int {
        // This value is constant and does not depend on the device.
        return 1
    }

    override fun createPresenter(): MaintenanceListPresenter {
        // The host activity must implement IUserActivity, otherwise this cast throws.
        return (activity as IUserActivity).providerComponent().maintenanceList()
                .presenter()
    }

    override fun setData(data: List<Maintenance.PlanList>?) {
        // The list is cleared before the null check, so a null result empties the backing list but
        // skips notifyDataSetChanged.
        datas.clear()
        data?.let {
            val filter = presenter.dropMaintenanceData
            // When filter data is present, the dropdown layer is rebound on every non-null load,
            // and picking filters calls load, which asks the presenter for filtered data.
            if (filter != null) {
                (view!!.findViewById(R.id.layoutDropdownLayer) as DropdownLayout).setData(filter, object : DropdownContentLayout.DropLayoutAdapter {
                    override fun getFragmentManager(): FragmentManager {
                        return this@MaintenanceListFragment.childFragmentManager
                    }

                    override fun load(reqData: List<Dropdown.DropGroup>) {
                        presenter.loadDataFilter(reqData)
                    }

                    override fun skipForResult(intent: Intent, requestCodes: Int) {
                        // The activity is started from the fragment so its result comes back to
                        // this fragment's onActivityResult, which passes it to the dropdown layer.
                        startActivityForResult(intent, requestCodes)
                    }
                })
            }
            datas.addAll(it)
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun isLoadByDevice(): Boolean {
        return device?.isLoadByDevice ?: false
    }

    override fun getObjName(): String {
        return device?.station_name ?: ""
    }

    override fun getObjTypeHidden(): String {
        return "站点"
    }

    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        return e?.message ?: "unknow"
    }


    /**
     * Created once in initView, bound to datas and the fragment's context.
     */
    inner class RecyleAdapter : CommonAdapter<Maintenance.PlanList>(context,
            R.layout.maintenance_list_item, datas) {

        override fun convert(holder: ViewHolder, item: Maintenance.PlanList) {
            with(holder) {
                // 逾期标签
                setVisible(R.id.order_overdue, item.isOverdue())
                //维护级别
                if (item.level == 1) {
                    // Level 1 gets its own badge background, and every other level, including 0,
                    // shares the second one.
                    setBackgroundRes(R.id.layoutLevel,
                            R.drawable.circle_light_26dp)
                } else {
                    setBackgroundRes(R.id.layoutLevel,
                            R.drawable.circle_orange_26dp)
                }
                // The label comes from the presenter rather than the raw number; the next call
                // treats regDate as seconds, so 1500000000 becomes 1500000000000 ms before
                // formatting.
                setText(R.id.layoutLevel, presenter.displayValue(item.level))
                //时间
                setText(R.id.text2_time,
                        TimeUtils.timeFormat(item.regDate * 1000L,
                                "yyyy.MM.dd HH:mm:ss"))

                //内容（包含设备名称）
                setText(R.id.text3, "${item.content}${item.contentDevice}")
                setText(R.id.text1, item.objName)
                // This colour is shared by the audited label and by status 2.
                val purple = "#FFC9C8C8"
                //是否审核完毕
                setTextColor(R.id.affirm, if (item.isAudit()) Color.parseColor(purple) else Color.parseColor("#FFF5A623"))
                // The background and the text below follow the same isAudit check as the colour
                // above, so all three change together.
                setBackgroundRes(R.id.affirm,
                        if (item.isAudit())
                            R.drawable.bg_buttom_border_gray
                        else
                            R.drawable.bg_buttom_border_yellow)
                setText(R.id.affirm,
                        if (item.isAudit())
                            getString(R.string.audit_done)
                        else
                            getString(R.string.not_audit))

                // Status 0, status 2 and every other value each get their own colour and
                // background, while the label text comes from the presenter.
                setText(R.id.relieve, presenter.displayStatus(item.status)) //处理状态

                if (item.status == 0) {
                    setTextColor(R.id.relieve, Color.parseColor("#FFF53465"))
                    setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_red)
                } else if (item.status == 2) {
                    setTextColor(R.id.relieve, Color.parseColor(purple))
                    setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_gray)
                } else {
                    // Any status other than 0 or 2 lands here, and context!! requires the fragment
                    // to be attached.
                    setTextColor(R.id.relieve, ContextCompat.getColor(context!!, R.color.purple_progress))
                    setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_green)
                }
                //点击item
                RxView.clicks(itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                    // The click stream ignores further taps for 2 seconds after the first, so a
                    // quick double tap opens the detail screen once.
                    val i1 = Intent(context, MaintenanceInfoActivity::class.java)
                    i1.putExtra("id", item.id)
                    startActivity(i1)
                }
                // 处理事件
                if (item.workOrder > 0) {
                    // A positive workOrder shows the document button and wires it to the
                    // work-order screen, while zero or negative shows the detail view instead,
                    // with no listener set here.
                    setVisible(R.id.event_detail, false)
                    setVisible(R.id.event_document, true)
                    holder.setOnClickListener(R.id.event_document, View.OnClickListener {
                        val i = Intent(context, WorkOrderDetatilsActivity::class.java)
                        i.putExtra("id", item.workOrder.toLong())
                        i.putExtra("task_type", 8)
                        // The screen is started for a result, so a return carrying data reaches
                        // onActivityResult below and suppresses the next resume reload.
                        startActivityForResult(i, 10042)
                    })
                } else {
                    setVisible(R.id.event_detail, true)
                    setVisible(R.id.event_document, false)
                }
            }
        }
    }


    /**
     * Any result with non-null data, whatever its request code, skips the next reload and goes to
     * the dropdown layer; a result with null data lets onResume reload as usual.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            isNeedFresh = false
            (view!!.findViewById(R.id.layoutDropdownLayer) as DropdownLayout).onActivityResult(requestCode, resultCode, data)
        }
    }
}
