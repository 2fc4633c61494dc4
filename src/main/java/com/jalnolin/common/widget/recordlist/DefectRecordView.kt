/*
 * Displays a list of defect records inside a custom view, with an edit mode that adds an "add"
 * button and a per-row remove action. Records arrive either through loadData, which turns Defect
 * objects into DefectBean rows using dictionary lookups, or through onActivityResult after the
 * defect selection screen returns. Both paths go through the data setter, which refills the shared
 * list and notifies the adapter. The no-argument-style initView(skipDefectInfo) must run to create
 * and attach the adapter; until then, data changes only fill the list.
 */
package com.jalnolin.common.widget.recordlist

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.BaseAdapter
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.application.maintenance.MaintenanceHelper
import com.jalnolin.application.workorder.defectselect.DefectSelectActivity
import com.jalnolin.application.defect.defectdetails.DefectDetatilsActivity
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.data.datadictionary.DataDictItem
import com.jalnolin.common.data.datadictionary.DataDictRepository
import com.jalnolin.common.model.Defect
import com.jalnolin.common.model.DefectBean
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.BaseCustomView
import com.jalnolin.common.widget.listView.CommonAdapter
import com.jalnolin.common.widget.listView.FullListView
import com.jalnolin.common.widget.listView.ViewHolder
import com.jakewharton.rxbinding.view.RxView

import java.util.Locale
import java.util.concurrent.TimeUnit

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 缺陷record listView View
 */
class DefectRecordView : BaseCustomView {

    /**
     * Read from the recordEdit styleable attribute in initView; it controls the add button, the
     * row remove control and whether an empty list hides the view.
     */
    var isEdit = false
    //data
    val list: MutableList<DefectBean> = ArrayList()
    //方便外面修改数据
    var data: List<DefectBean>
        get() = list
        set(value) {
            // An empty list hides the whole view only outside edit mode, so in edit mode the empty
            // view and add button stay reachable; e.g. empty data with isEdit=false gives GONE.
            visibility = if (value.isEmpty() && !isEdit) View.GONE else View.VISIBLE
            list.clear()
            list.addAll(value)
            // Safe-call because the adapter is only built by initView(skipDefectInfo); before that
            // the list is filled silently.
            listDefectsAdapter?.notifyDataSetChanged()
        }
    //adapter
    var listDefectsAdapter: BaseAdapter? = null

    constructor(context: Context?, attr: AttributeSet?) : super(context, attr) {
    }

    /**
     * Runs from the base class with the view's attributes; inflates the layout into this view and
     * wires the empty view so FullListView shows it when the adapter has no rows.
     */
    override fun initView(context: Context?, attr: AttributeSet?, themeRes: Int) {
        if (context != null) {
            LayoutInflater.from(context).inflate(R.layout.layout_defect_record, this, true)

            val ta = context.obtainStyledAttributes(attr, R.styleable.SimpleRecord, themeRes, 0)
            isEdit = ta.getBoolean(R.styleable.SimpleRecord_recordEdit, false)
            ta.recycle()

            val addRecord: TextView = findViewById(R.id.addDefectRecord) as TextView
            addRecord.visibility = if (isEdit) View.VISIBLE else View.GONE

            val listDefectRecordDevices: FullListView = findViewById(R.id.listDefectRecordDevices) as FullListView
            listDefectRecordDevices.setEmptyView(findViewById(R.id.tvDefectRecordEmpty) as TextView)
        }
    }

    //listener
    fun addNewListener(fragment: Fragment) {
        (findViewById(R.id.addDefectRecord) as TextView).setOnClickListener {
            skipToDefectActivity(fragment)
        }
        (findViewById(R.id.tvDefectRecordEmpty) as TextView).setOnClickListener {
            skipToDefectActivity(fragment)
        }
    }

    fun skipToDefectActivity(fragment: Fragment) {
        //跳转到选择缺陷activity
        val intent = Intent(context, DefectSelectActivity::class.java)
        // With an empty list no station or id extras are sent; otherwise station info comes from
        // the first record only, and all current ids are passed.
        if (list.size != 0) {
            //把电站，defect_id传递过去
            intent.putExtra("station", list.get(0).station)
            intent.putExtra("station_name", list.get(0).station_name)
            intent.putExtra("no_workorder", true)
            val ids = ArrayList<Int>()
            for (i in list) {
                ids.add(i.id.toInt())
            }

            intent.putIntegerArrayListExtra("defect_id", ids)
        }
        // The same request code is checked in onActivityResult, so both values must change
        // together.
        fragment.startActivityForResult(intent, 10040)
    }

    /**
     * Builds the adapter over the view's own list and attaches it; skipDefectInfo receives the
     * prepared detail Intent so the caller decides how to start it.
     */
    fun initView(skipDefectInfo: (Intent) -> Unit) {
        listDefectsAdapter = object : CommonAdapter<DefectBean>(context, R.layout.workorder_builder_item, list) {
            override fun convert(holder: ViewHolder, defect: DefectBean, position: Int) {

                holder.setVisible(R.id.event_detail, if (isEdit) View.VISIBLE else View.GONE)

                // Levels 2, 1 and 0 pick a circle background; any other level keeps whatever
                // background the recycled row already had.
                if (defect.level == 2L) {
                    holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_light_26dp)
                } else if (defect.level == 1L) {
                    holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_orange_26dp)
                } else if (defect.level == 0L) {
                    holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_cyan_26dp)
                }
                holder.setText(R.id.defect_level, defect.levelDisplay)

                holder.setText(R.id.text2_time, TimeUtils.timeFormat(defect.find_date * 1000, "yyyy.MM.dd HH:mm:ss"))
                var contentText: String
                //部位、状态、更多信息；obj_type 为 1 时不带对象名称
                if (defect.obj_type == 1L) {
                    // For station "A", part "P", info "I", more "M", obj_type 1 gives "【A】P I M"
                    // after the format below; other types insert obj_name first.
                    contentText = defect.partDisplay + " " + defect.infoDisplay + " " + defect.more_info
                } else {
                    contentText = defect.obj_name + " " + defect.partDisplay + " " + defect.infoDisplay + " " + defect.more_info
                }

                contentText = String.format(Locale.US, "【%s】%s", defect.station_name, contentText)
                holder.setText(R.id.text3, contentText)

                // throttleFirst drops further taps on the row within two seconds of the first.
                RxView.clicks(holder.convertView).throttleFirst(2, TimeUnit.SECONDS).subscribe { _ ->
                    //跳转详情
                    val intent = Intent(this@DefectRecordView.context, DefectDetatilsActivity::class.java)
                    intent.putExtra("defect_id", defect.id)
                    skipDefectInfo(intent)
                }
                holder.setOnClickListener(R.id.event_detail) {

                    //remove
                    this@DefectRecordView.list.remove(defect)
                    notifyDataSetChanged()

                }

            }
        }
        val listDefectRecordDevices: FullListView = findViewById(R.id.listDefectRecordDevices) as FullListView
        listDefectRecordDevices.adapter = listDefectsAdapter
    }

    /**
     * Fetches the three biz_defect code lists in parallel on the IO scheduler, converts every
     * Defect, and delivers the result on the main thread because the data setter touches views.
     */
    fun loadData(dictRepository: DataDictRepository, defects: List<Defect>) {
        //列表
        //get all codes


        //use zip, get the all three codes
        Observable.zip(dictRepository.codeList("biz_defect", "part"),
                dictRepository.codeList("biz_defect", "info"),
                dictRepository.codeList("biz_defect", "level"),
                { parts, infos, levels ->
                    //use maps instead of searching the lists many times
                    val mapPart = MaintenanceHelper.Util.toMap(parts)
                    // Converting each code list to a map keyed by Int code turns every lookup per
                    // defect into a single map access.
                    val mapInfo = MaintenanceHelper.Util.toMap(infos)
                    val mapLevel = MaintenanceHelper.Util.toMap(levels)

                    // zip waits for one emission from each of the three sources before mapping all
                    // defects with the same maps.
                    defects.map { defect -> getDefectRecordItem(defect, mapPart, mapInfo, mapLevel) }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<DefectBean>>(javaClass) {
                    override fun onNext(data: List<DefectBean>?) {
                        // A null emission leaves the current data untouched.
                        if (data != null) {
                            this@DefectRecordView.data = data
                        }
                    }
                })



    }

    /**
     * Copies the Defect into a DefectBean and fills the display fields; a code missing from its
     * map becomes "unknow" instead of failing.
     */
    private fun getDefectRecordItem(task: Defect, mapPart: Map<Int, DataDictItem>, mapInfo: Map<Int, DataDictItem>, mapLevel: Map<Int, DataDictItem>): DefectBean {
        val item = DefectBean(task)
        item.levelDisplay = mapLevel.get(item.level.toInt())?.dispValue ?: "unknow"
        item.findDateDisplay = TimeUtils.timeFormat(item.find_date * 1000, "yyyy.MM.dd HH:mm:ss")
        //部位、状态、更多信息；obj_type 为 1 时不带对象名称
        if (item.obj_type == 1L) {
            item.contentText = (mapPart.get(item.part.toInt())?.dispValue ?: "unknow") + " " + (mapInfo.get(item.info)?.dispValue ?: "unknow") + " " + item.more_info
        } else {
            item.contentText = item.obj_name + " " + (mapPart.get(item.part.toInt())?.dispValue ?: "unknow") + " " + (mapInfo.get(item.info)?.dispValue ?: "unknow") + " " + item.more_info
        }

        // Prefixes the station name in 【】 brackets, matching the text built in the adapter.
        item.contentText = String.format(Locale.US, "【%s】%s", item.station_name, item.contentText)

        return item
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10040) {
            // The selection result is read from the "data" extra; a missing extra or null Intent
            // yields null and leaves the list unchanged.
            val dataSets = data?.getSerializableExtra("data") as ArrayList<DefectBean>?
            if (dataSets != null) {
                // Sorting by find_date descending puts the most recently found defects first.
                dataSets.sortByDescending { it.find_date }
                this@DefectRecordView.data = dataSets
            }
        }
    }
}
