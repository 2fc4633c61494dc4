/*
 * Shows a list of DefectInfo records through an inner CommonAdapter. dataList is the only backing
 * list: the adapter holds the same instance, and the data setter refills it in place. Each row
 * shows an overdue flag, a level badge coloured by level with its name from DataDictRepository,
 * the find time, a description and two status labels. injectView must run before any row binds,
 * because rows read the injected repository.
 */
package com.jalnolin.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.jalnolin.application.R
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.data.datadictionary.DataDictRepository
import com.jalnolin.common.model.DefectInfo
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.widget.listView.CommonAdapter
import com.jalnolin.common.widget.listView.FullListView
import com.jalnolin.common.widget.listView.ViewHolder
import com.jakewharton.rxbinding.view.RxView
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DefectListView @JvmOverloads constructor(context: Context?, attr: AttributeSet? = null, themeRes: Int = 0) : FullListView(context, attr, themeRes) {

    @Inject
    lateinit var mDataDictRepository: DataDictRepository

    fun injectView(component: UserComponent) {
        component.inject(this)
    }

    /**
     * Kept as one instance for the adapter's lifetime; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private val dataList: MutableList<DefectInfo> = ArrayList()

    /**
     * The getter returns the live list, so callers who change it directly must notify the adapter
     * themselves.
     */
    var data: MutableList<DefectInfo>
        get() = dataList
        set(data) {
            dataList.clear()
            dataList.addAll(data)
            mAdapter?.notifyDataSetChanged()
        }

    var mAdapter: ListAdapter? = null

    /**
     * Initialisers run in declaration order, so dataList is already created when the adapter is
     * built here.
     */
    init {
        mAdapter = ListAdapter(context, R.layout.defect_list_item_detatils, data)
        adapter = mAdapter
    }

    inner class ListAdapter(context: Context?, layoutId: Int, datas: List<DefectInfo>) : CommonAdapter<DefectInfo>(context, layoutId, datas) {
        /**
         * Rebinds every field of a possibly recycled row, so each branch below sets both labels,
         * colours and backgrounds.
         */
        override fun convert(holder: ViewHolder, defect: DefectInfo, position: Int) {
            holder.setVisible(R.id.order_overdue, if (defect.isOverdue) View.VISIBLE else View.GONE)
            // Levels other than 0, 1 and 2 leave the badge background as it was, so a recycled row
            // keeps the previous row's colour.
            if (defect.level == 2L) {
                holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_light_26dp)
            } else if (defect.level == 1L) {
                holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_orange_26dp)
            } else if (defect.level == 0L) {
                holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_cyan_26dp)
            }
            holder.setText(R.id.defect_level, mDataDictRepository.displayValue("tb_defect_degree", defect.level))
            // find_date is multiplied by 1000 before formatting; for example, 60 is passed as
            // 60000.
            holder.setText(R.id.text2_time, TimeUtils.timeFormat(defect.find_date * 1000, "yyyy.MM.dd HH:mm:ss"))
            val textContent: String?
            textContent = if (defect.obj_type == 1L) defect.part_name + " " + defect.desc_name + " " + defect.more_info else defect.obj_name + " " + defect.part_name + " " + defect.desc_name + " " + defect.more_info
            // Builds "【station】text", wrapping station_name in full-width brackets ahead of the
            // description.
            holder.setText(R.id.text3, String.format(Locale.US, "【%s】%s", defect.station_name, textContent))
            holder.setText(R.id.text1, defect.obj_type_name)
            val gray = "#FFC9C8C8"
            // Status 1 and 3 both mark the review label done and differ in the first label; any
            // other status uses the third style for both.
            if (defect.status == 1) {
                holder.setText(R.id.relieve, "未消除")
                holder.setText(R.id.affirm, "已审核")
                holder.setTextColor(R.id.relieve, Color.parseColor("#FFF53465"))
                holder.setTextColor(R.id.affirm, Color.parseColor(gray))
                holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_red)
                holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_gray)
            } else if (defect.status == 3) {
                holder.setText(R.id.relieve, "已消除")
                holder.setText(R.id.affirm, "已审核")
                holder.setTextColor(R.id.relieve, Color.parseColor(gray))
                holder.setTextColor(R.id.affirm, Color.parseColor(gray))
                holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_gray)
                holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_gray)
            } else {
                holder.setText(R.id.relieve, "未消除")
                holder.setText(R.id.affirm, "未审核")
                holder.setTextColor(R.id.relieve, Color.parseColor("#FFF53465"))
                holder.setTextColor(R.id.affirm, Color.parseColor("#FFF5A623"))
                holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_red)
                holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_yellow)
            }
            // throttleFirst ignores further taps for 2 seconds after the first one is handled.
            RxView.clicks(holder.convertView).throttleFirst(2, TimeUnit.SECONDS).subscribe(ConvertClickAction(this, defect))
            // With a work order the document button is shown and wired; otherwise the detail view
            // is shown, and no listener is set on it here.
            if (defect.work_order > 0) {
                holder.setVisible(R.id.event_detail, View.GONE)
                holder.setVisible(R.id.event_document, View.VISIBLE)
                holder.setOnClickListener(R.id.event_document, ConvertDocumentClickListener(this, defect))
            } else {
                holder.setVisible(R.id.event_detail, View.VISIBLE)
                holder.setVisible(R.id.event_document, View.GONE)
            }
        }
    }
}
