/*
 * Binds station record groups to a swipe-capable expandable list, where each group row shows a
 * station name with an arrow and each child row shows one record's time range and content. setData
 * replaces the backing list, and getGroup, getChild and the count methods index into that list for
 * the view-building methods. Both view builders keep a holder in the view's tag and return a
 * ContentViewWrapper that reports whether convertView was reused. Taps on a child row or its work
 * order icon start detail activities for a result on mContext, and swiping is switched off for
 * every row.
 */
package com.jalnolin.application.statisticsreport.inspectionrecord

import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsActivity
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.model.InspectionStationRecordItem
import com.jalnolin.common.model.StatisticInspectionRecordGroup
import com.swipemenuexpandablelist.BaseSwipeMenuExpandableListAdapter
import com.swipemenuexpandablelist.ContentViewWrapper

class SwipeExpandleAdapter(val mContext: Activity) : BaseSwipeMenuExpandableListAdapter() {

    val data = mutableListOf<StatisticInspectionRecordGroup>()

    /**
     * Replaces the whole list rather than appending, and duplicates in value are kept. When
     * exactly one group remains, group 0 is expanded after the notify so that the single station
     * opens with its records visible.
     */
    fun setData(value: List<StatisticInspectionRecordGroup>) {
        data.clear()
        data.addAll(value)
        notifyDataSetChanged()
        // 默认展开
        if(groupCount == 1)
            onGroupExpanded(0)
    }

    /**
     * A new view gets a ChildHolder in its tag and reUse false. A passed convertView must carry a
     * ChildHolder from an earlier call, or the cast below fails.
     */
    override fun getChildViewAndReUsable(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): ContentViewWrapper {
        var reUse = true
        val view: View
        val holder: ChildHolder
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.statistic_inspection_record_child_item, null)
            val item = ChildHolder()
            item.tvDate = view.findViewById(R.id.tv_date) as TextView?
            item.tvContent = view.findViewById(R.id.tv_inspection_content) as TextView?
            item.ivWorkOrder = view.findViewById(R.id.iv_workorder) as ImageView?
            item.linearRoot = view.findViewById(R.id.linear_root) as LinearLayout?
            view.tag = item
            holder = item
            reUse = false
        } else {
            view = convertView
            holder = convertView.tag as ChildHolder
        }

        //日期
        val item = getChild(groupPosition, childPosition)
        // Dates are stored in seconds and are scaled by 1000 for the formatter. A value of zero or
        // less shows "~", so start_date 0 with a set end_date prints "~" for the start only.
        val startTime = if (item.start_date > 0) TimeUtils.timeFormat(item.start_date * 1000, "yyyy-MM-dd HH:mm:ss") else "~"
        val endTime = if (item.end_date > 0) TimeUtils.timeFormat(item.end_date * 1000, "yyyy-MM-dd HH:mm:ss") else "~"
        holder.tvDate?.setText(mContext.getString(R.string.time_gap, startTime, endTime))

        //内容
        var content = ""
        // Content joins up to three optional parts in a fixed order: the trimmed work content
        // framed by the escaped opening character and "]", then the team name, then the user name.
        // Empty or null parts are skipped along with their trailing spaces.
        if (!TextUtils.isEmpty(item.work_content)) {
            content += "\uff3b" + item.work_content.trim() + "]  "
        }
        if (!TextUtils.isEmpty(item.proc_teamname)) {
            content += item.proc_teamname + "  "
        }
        if (!TextUtils.isEmpty(item.proc_username)) {
            content += item.proc_username
        }
        holder.tvContent?.setText(content)

        //工单
        holder.ivWorkOrder?.setVisibility(if (item.work_order > 0) View.VISIBLE else View.GONE)
        // Visibility is reset on every bind, so a recycled row without a work order hides the
        // icon. The listener is attached only when an order id is positive.
        if (item.work_order > 0) {
            holder.ivWorkOrder?.setOnClickListener({
                if (item.work_order >= 1) {
                    // Opens the work order with its id and task_type 6. The result returns to
                    // mContext under REQUEST_CODE_WORKORDER_DETAILS.
                    val intent = Intent(mContext, WorkOrderDetatilsActivity::class.java)
                    intent.putExtra("id", item.work_order)
                    intent.putExtra("task_type", 6)
                    mContext.startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_DETAILS)
                }
            })
        }

        //点击进入详情
        holder.linearRoot?.setOnClickListener({ mContext.startActivityForResult(InspectionStationRecordDetailsActivity.getIntent(mContext, item), RequestCodes.REQUEST_CODE_INSPECTION_STATION_RECORD) })

        // reUse is false only when this call inflated the view.
        return ContentViewWrapper(view, reUse)
    }

    /**
     * Follows the same holder pattern as child rows. The arrow drawable is chosen on each bind
     * from isExpanded, so a recycled row always shows its current state.
     */
    override fun getGroupViewAndReUsable(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): ContentViewWrapper {
        var reUse = true
        val view: View
        val holder: GroupHolder
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.statistic_inspection_record_item_group, null)
            val item = GroupHolder()
            item.mTvStation = view.findViewById(R.id.tv_station) as TextView?
            item.mIcArrow = view.findViewById(R.id.ic_arrow) as ImageView?

            view.tag = item
            holder = item
            reUse = false
        } else {
            view = convertView
            holder = convertView.tag as GroupHolder
        }

        if (isExpanded) {
            holder.mIcArrow?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_device_down1))
        } else {
            holder.mIcArrow?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_device_right))
        }

        val item = getGroup(groupPosition)
        holder.mTvStation?.setText(item.station_name)
        // Setting a listener makes the arrow clickable, so taps on the arrow itself run this empty
        // handler.
        holder.mIcArrow?.setOnClickListener({ })

        return ContentViewWrapper(view, reUse)
    }

    override fun getGroup(groupPosition: Int): StatisticInspectionRecordGroup {
        return data[groupPosition]
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return data[groupPosition].stations.size
    }

    override fun getChild(groupPosition: Int, childPosition: Int): InspectionStationRecordItem {
        return data[groupPosition].stations[childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return data[groupPosition].station
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Derived as station plus ten per child position, so station 5 and child 2 give 25.
        return data[groupPosition].station + childPosition * 10
    }

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Both swipe checks return false, so no row in this list offers a swipe menu.
     */
    override fun isGroupSwipable(groupPosition: Int): Boolean {
        return false
    }

    override fun isChildSwipable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }


    /**
     * The fields are nullable because the lookups cast to nullable types. The bind code uses safe
     * calls, so a view missing from the layout is skipped.
     */
    inner class ChildHolder {
        var tvDate: TextView? = null
        var tvContent: TextView? = null
        var ivWorkOrder: ImageView? = null
        var linearRoot: LinearLayout? = null
    }

    inner class GroupHolder {
        var mTvStation: TextView? = null
        var mIcArrow: ImageView? = null
    }
}
