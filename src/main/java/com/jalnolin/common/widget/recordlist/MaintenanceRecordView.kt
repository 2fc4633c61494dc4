/*
 * Shows a list of maintenance plans inside a custom view, either read-only or with checkboxes for
 * choosing plans. The layout is inflated and attributes are read when the view is built. A caller
 * then installs an adapter over the shared `list` with one of the two adapter-setup methods. Data
 * setters refill that same list and notify whichever adapter is installed. Checked plans are kept
 * in `listSelect`, and `listNotSelectData` turns the unchecked ones into work-order entries.
 * Tapping the add button or the empty placeholder opens the plan selection screen through the
 * hosting fragment.
 */
package com.jalnolin.common.widget.recordlist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.app.Fragment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.BaseAdapter
import android.widget.TextView
import com.jalnolin.application.R
import com.jalnolin.application.maintenance.MaintenanceHelper
import com.jalnolin.application.maintenance.info.MaintenanceInfoActivity
import com.jalnolin.application.maintenance.select.MaintenanceSelectListActivity
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.data.datadictionary.DataDictItem
import com.jalnolin.common.data.datadictionary.DataDictRepository
import com.jalnolin.common.data.workorder.WorkOrderRequest
import com.jalnolin.common.model.Defect
import com.jalnolin.common.model.DefectBean
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.model.Task
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.BaseCustomView
import com.jalnolin.common.widget.listView.CommonAdapter
import com.jalnolin.common.widget.listView.FullListView
import com.jalnolin.common.widget.listView.ViewHolder
import com.jakewharton.rxbinding.view.RxView
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.functions.Action1
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 维护记录列表
 */
class MaintenanceRecordView(context: Context?, attr: AttributeSet?) : BaseCustomView(context, attr) {
    /**
     * Read from the recordEdit attribute in initView; when false the add button is hidden.
     */
    var isEdit: Boolean = false

    /**
     * Backing list handed by reference to whichever adapter is installed, so setters clear and
     * refill it instead of replacing it.
     */
    val list = mutableListOf<Maintenance.Plan>()
    /**
     * Checked plans; membership uses contains, so it depends on how Maintenance.Plan defines
     * equality.
     */
    val listSelect = mutableListOf<Maintenance.Plan>()

    /**
     * Stays null until an adapter-setup method runs, so notify calls made before that do nothing.
     */
    var listDefectsAdapter: BaseAdapter? = null

    /**
     * Must be injected before loadData runs, or reading this lateinit property throws.
     */
    @Inject
    lateinit var mMaintenanceHelper: MaintenanceHelper

    /**
     * Read only while a row is bound, so after changing it call notifyDataSetChanged to refresh
     * the checkbox enabled state.
     */
    var checkedEnable: Boolean = false

    /**
     * Returns the live mutable list, not a copy.
     */
    fun getData(): List<Maintenance.Plan> {
        return list
    }

    fun setData(value: List<Maintenance.Plan>) {
        this.list.clear()
        this.list.addAll(value)
        listDefectsAdapter?.notifyDataSetChanged()
    }

    /**
     * Each Task is cast to Maintenance.Plan, so any other Task subtype throws ClassCastException.
     */
    fun setData(value: ArrayList<Task>) {
        this.list.clear()
        this.list.addAll(value.map {
            it as Maintenance.Plan
        })
        listDefectsAdapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the selection with the same cast; entries need not be in `list`.
     */
    fun setListSelectData(value: List<Task>) {
        listSelect.clear()
        listSelect.addAll(value.map { it as Maintenance.Plan })
        listDefectsAdapter?.notifyDataSetChanged()
    }

    fun notifyDataSetChanged() {
        listDefectsAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds a new list on every read. Example: with plans of ids 3 and 5 and only 5 selected, it
     * returns one entry with id 3L and task_type 8.
     */
    val listNotSelectData: ArrayList<WorkOrderRequest.CommonObjTask>
        get() {
            val listNotSelect = ArrayList<WorkOrderRequest.CommonObjTask>()
            for (item in list) {
                if (!listSelect.contains(item)) {
                    val objTask = WorkOrderRequest.CommonObjTask()
                    objTask.id = item.id.toLong()
                    objTask.task_type = 8
                    listNotSelect.add(objTask)
                }
            }
            return listNotSelect
        }


    /**
     * With a null context nothing is inflated, and later findViewById calls get no views.
     */
    override fun initView(context: Context?, attr: AttributeSet?, themeRes: Int) {
        if (context != null) {
            LayoutInflater.from(context).inflate(R.layout.layout_defect_record, this, true)
            val t = context.obtainStyledAttributes(attr, R.styleable.SimpleRecord, themeRes, 0)
            isEdit = t.getBoolean(R.styleable.SimpleRecord_recordEdit, false)
            val title = t.getString(R.styleable.SimpleRecord_recordTitle)
            // The typed array is recycled right after the two values are read, before any view
            // work.
            t.recycle()
            // Without a title attribute the layout's own title text is kept.
            if (!title.isNullOrEmpty()) {
                val tv = findViewById<TextView>(R.id.layoutDefectRecordTitle)
                tv.text = title
            }

            // In edit mode the add button is shown and its text is replaced by the choose string.
            val v = findViewById<TextView>(R.id.addDefectRecord)
            v.visibility = if (isEdit) View.VISIBLE else View.GONE

            val v2 = findViewById<TextView>(R.id.addDefectRecord)
            v2.text = context.getString(R.string.choose)


            val listView = findViewById<FullListView>(R.id.listDefectRecordDevices)
            // The placeholder shows only while the adapter reports no rows.
            listView.setEmptyView(findViewById(R.id.tvDefectRecordEmpty))
        }
    }

    /**
     * Both the add button and the empty placeholder start selection from the fragment, so the
     * result is delivered to that fragment.
     */
    fun addNewListener(fragment: Fragment) {
        findViewById<TextView>(R.id.addDefectRecord).setOnClickListener { skipToMaintenanceActivity(fragment) }
        findViewById<TextView>(R.id.tvDefectRecordEmpty).setOnClickListener { skipToMaintenanceActivity(fragment) }
    }

    fun skipToMaintenanceActivity(fragment: Fragment) {
        val intent = Intent(context, MaintenanceSelectListActivity::class.java)
        // Current plan ids go under "ids" only when the list is non-empty, so the extra is absent
        // for an empty list.
        if (list.size != 0) {
            val ids = ArrayList<Int>()
            for (item in list) {
                ids.add(item.id)
            }
            intent.putIntegerArrayListExtra("ids", ids)

        }
        // Request code 10040 is the one onActivityResult checks.
        fragment.startActivityForResult(intent, 10040)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10040 && data != null && data.getSerializableExtra("data") != null) {

        }
    }

    /**
     * Wraps an Rx Action1 in a Kotlin lambda so both call styles share one adapter.
     */
    fun initView(skipInfo: Action1<Intent>) {
        val function: (Intent) -> Unit = { skipInfo.call(it) }
        initView(function)
    }

    fun initView(skipInfo: (intent: Intent) -> Unit) {
        // Read-only rows use maintenance_list_item.
        listDefectsAdapter = object : CommonAdapter<Maintenance.Plan>(context, R.layout.maintenance_list_item, list) {
            override fun convert(viewHolder: ViewHolder, item: Maintenance.Plan, position: Int) {
                //已逾期
                viewHolder.setVisible(R.id.order_overdue, if (item.isOverdue()) View.VISIBLE else View.GONE)

                //重要性 - 一般 重要
                if (item.level == 1) {
                    // Level 0 gives an orange circle with 一般, level 1 a light circle with 重要, and
                    // any other level an orange circle with 重要.
                    viewHolder.setBackgroundRes(R.id.layoutLevel, R.drawable.circle_light_26dp)
                } else {
                    viewHolder.setBackgroundRes(R.id.layoutLevel, R.drawable.circle_orange_26dp)
                }
                viewHolder.setText(R.id.layoutLevel, if (item.level == 0) "一般" else "重要")

                //时间
                viewHolder.setText(R.id.text2_time, TimeUtils.timeFormat(item.regDate * 1000L, "yyyy.MM.dd HH:mm:ss"))

                //内容
                viewHolder.setText(R.id.text3, item.content + item.contentDevice)

                //标题
                viewHolder.setText(R.id.text1, item.objName)

                //未审核 - 已审核
                val grayColor = "#FFC9C8C8"
                // Audited rows get gray text, a gray border and audit_done; the rest get yellow
                // text, a yellow border and not_audit.
                viewHolder.setTextColor(R.id.affirm, if (item.isAudit()) Color.parseColor(grayColor) else Color.parseColor("#FFF5A623"))
                viewHolder.setBackgroundRes(R.id.affirm, if (item.isAudit()) R.drawable.bg_buttom_border_gray else R.drawable.bg_buttom_border_yellow)
                viewHolder.setText(R.id.affirm, if (item.isAudit()) this@MaintenanceRecordView.context.getString(R.string.audit_done) else
                    this@MaintenanceRecordView.context.getString(R.string.not_audit))

                viewHolder.setVisible(R.id.relieve, View.GONE)

                // throttleFirst drops any tap that comes within 2 seconds of an accepted one. Each
                // accepted tap builds a detail intent carrying the plan id and hands it to
                // skipInfo, so the caller decides how to start it.
                RxView.clicks(viewHolder.convertView).throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(Action1<Void> { _ ->
                            val intent = Intent(this@MaintenanceRecordView.context, MaintenanceInfoActivity::class.java)
                            intent.putExtra("id", item.id)
                            skipInfo(intent)
                        })
                //只有单查看，跳轉到詳情
                viewHolder.setVisible(R.id.event_detail, View.VISIBLE)
                // The detail marker is shown and the document marker hidden.
                viewHolder.setVisible(R.id.event_document, View.GONE)
            }
        }
        val listView = findViewById<FullListView>(R.id.listDefectRecordDevices)
        listView.adapter = listDefectsAdapter
    }

    fun initCheckView(skipInfo: Action1<Intent>) {
        val function: (Intent) -> Unit = { skipInfo.call(it) }
        initCheckView(function)
    }

    fun initCheckView(skipInfo: (intent: Intent) -> Unit) {
        // Selectable rows use maintenance_select_list_item and share their display logic with the
        // read-only adapter.
        listDefectsAdapter = object : CommonAdapter<Maintenance.Plan>(context, R.layout.maintenance_select_list_item, list) {
            override fun convert(viewHolder: ViewHolder, item: Maintenance.Plan, position: Int) {
                //已逾期
                viewHolder.setVisible(R.id.order_overdue,if(item.isOverdue()) View.VISIBLE else View.GONE)

                //重要性 - 一般 重要
                if (item.level == 1) {
                    viewHolder.setBackgroundRes(R.id.layoutLevel, R.drawable.circle_light_26dp)
                } else {
                    viewHolder.setBackgroundRes(R.id.layoutLevel, R.drawable.circle_orange_26dp)
                }
                viewHolder.setText(R.id.layoutLevel, if (item.level == 0) "一般" else "重要")

                //时间
                viewHolder.setText(R.id.text2_time,TimeUtils.timeFormat(item.regDate * 1000L, "yyyy.MM.dd HH:mm:ss"))

                //内容
                viewHolder.setText(R.id.text3,item.content + item.contentDevice)

                //标题
                viewHolder.setText(R.id.text1,item.objName)

                //未审核 - 已审核
                val grayColor = "#FFC9C8C8"
                viewHolder.setTextColor(R.id.affirm,if(item.isAudit()) Color.parseColor(grayColor) else Color.parseColor("#FFF5A623") )
                viewHolder.setBackgroundRes(R.id.affirm,if(item.isAudit()) R.drawable.bg_buttom_border_gray else R.drawable.bg_buttom_border_yellow)
                viewHolder.setText(R.id.affirm,if (item.isAudit()) this@MaintenanceRecordView.context.getString(R.string.audit_done) else
                    this@MaintenanceRecordView.context.getString(R.string.not_audit) )

                viewHolder.setVisible(R.id.relieve,View.GONE)

                RxView.clicks(viewHolder.convertView).throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(Action1<Void> { _ ->
                            val intent = Intent(this@MaintenanceRecordView.context, MaintenanceInfoActivity::class.java)
                            intent.putExtra("id", item.id)
                            skipInfo(intent)
                        })

                //勾选
                viewHolder.setChecked(R.id.check_box,listSelect.contains(item))
                // The detail area acts as the toggle for the row's checkbox.
                viewHolder.setVisible(R.id.event_detail_layout,View.VISIBLE)
                viewHolder.setOnClickListener(R.id.event_detail_layout,{
                    // When checkedEnable is false, taps change nothing. Otherwise the plan is
                    // added to or removed from listSelect, and only this row's checkbox is
                    // updated, without a full refresh.
                    if (checkedEnable) {//可以点击
                        if (listSelect.contains(item)) {//已包含那么就移除
                            listSelect.remove(item)
                        } else {//反之加入
                            listSelect.add(item)
                        }
                        viewHolder.setChecked(R.id.check_box,listSelect.contains(item))
                    }
                })
                // The checkbox is disabled whenever selection is off, so it matches the guard
                // above.
                viewHolder.setEnable(R.id.check_box,checkedEnable)
            }
        }
        val listView = findViewById<FullListView>(R.id.listDefectRecordDevices)
        listView.adapter = listDefectsAdapter
    }

    /**
     * Levels are fetched on the io scheduler and delivered on the main thread, where they go to
     * the helper's toMap.
     */
    fun loadData(dictRepository: DataDictRepository, defects: List<Defect>) {

        mMaintenanceHelper.loadMaintenanceLevel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<DataDictItem>>(javaClass) {
                    override fun onNext(dataDictItems: List<DataDictItem>?) {
                        // A null result is ignored and leaves the helper unchanged.
                        if (dataDictItems != null) {
                            mMaintenanceHelper.toMap(dataDictItems)
                        }
                    }
                })
    }

    /**
     * Builds a display bean for a defect; any dictionary lookup with no match shows "unknow".
     */
    private fun getDefectRecordItem(defect: Defect, partMap: Map<Int, DataDictItem>, infoMap: Map<Int, DataDictItem>,
                                    levelMap: Map<Int, DataDictItem>): DefectBean {
        val bean = DefectBean(defect)
        bean.levelDisplay = levelMap[bean.level.toInt()]?.dispValue ?: "unknow"
        // find_date is in seconds and is scaled to milliseconds before formatting.
        bean.findDateDisplay = TimeUtils.timeFormat(bean.find_date * 1000, "yyyy.MM.dd HH:mm:ss")

        // For obj_type 1 the object name is left out. Example: part "A", info "B" and more_info
        // "C" give "A B C"; other types give "name A B C".
        if (bean.obj_type == 1L) {
            bean.contentText = StringBuilder()
                    .append(partMap[bean.part.toInt()]?.dispValue ?: "unknow")
                    .append(" ")
                    .append(infoMap[bean.info]?.dispValue ?: "unknow")
                    .append(" ")
                    .append(bean.more_info).toString()
        } else {
            bean.contentText = StringBuilder()
                    .append(bean.obj_name)
                    .append(" ")
                    .append(partMap[bean.part.toInt()]?.dispValue ?: "unknow")
                    .append(" ")
                    .append(infoMap[bean.info]?.dispValue ?: "unknow")
                    .append(" ")
                    .append(bean.more_info).toString()

        }

        // The station name is added in front, so "A B C" at station S becomes "【S】A B C";
        // Locale.US keeps formatting independent of the device locale.
        bean.contentText = String.format(Locale.US, "【%s】%s", bean.station_name, bean.contentText)

        return bean
    }
}
