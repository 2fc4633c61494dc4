/*
 * Feeds a swipe-menu expandable list with month-report groups, each group holding MonthReport
 * children. The data setter replaces the backing list and refreshes the list. The framework then
 * asks for counts, ids and row views by position, and every one of these is read from that single
 * list. Row views are recycled through a holder kept in the view's tag, and the returned
 * ContentViewWrapper says whether a view was reused. Tapping a child row opens
 * MonthReportDetailsActivity with that report's URL, station name and ym.
 */
package com.jalnolin.application.statisticsreport.monthreports

import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalnolin.application.R
import com.jalnolin.application.statisticsreport.monthreportdetails.MonthReportDetailsActivity
import com.jalnolin.common.model.MonthReport
import com.jalnolin.common.model.MonthReportGroup
import com.swipemenuexpandablelist.BaseSwipeMenuExpandableListAdapter
import com.swipemenuexpandablelist.ContentViewWrapper
import java.util.Locale

class ReportExpandleAdapter(
    val mContext: Activity,
    val mResApi: String
    ) : BaseSwipeMenuExpandableListAdapter() {

    /**
     * This is the only store. The data getter returns it directly, and every position-based
     * override indexes into it, so an out-of-range position throws IndexOutOfBoundsException.
     */
    private val dataList: MutableList<MonthReportGroup> = ArrayList()

    var data: List<MonthReportGroup>
        get() = dataList
        set(list) {
            // The setter copies the incoming list instead of keeping it, so later changes to the
            // caller's list are not seen until data is set again.
            dataList.clear()
            dataList.addAll(list)

            notifyDataSetChanged()

            // onGroupExpanded(0) is called only when the new list has exactly one group. An empty
            // or multi-group list gets no further handling.
            if (groupCount == 1) {
                onGroupExpanded(0)
            }
        }

    override fun getChild(groupPosition: Int, childPosition: Int): MonthReport {
        return dataList[groupPosition].child[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Adds ten per child position to the group id. For example, group id 3 and child 2 give 3
        // + 20 = 23.
        return (dataList[groupPosition].id + childPosition * 10).toLong()
    }

    override fun getChildViewAndReUsable(groupPosition: Int, childPosition: Int,
                                         isLastChild: Boolean, convertView: View?, parent: ViewGroup?): ContentViewWrapper {
        var convertView: View? = convertView
        val viewHolder: ChildHolder
        // Stays true only when a recycled view was passed in. It becomes false when a view is
        // inflated and is handed back in the wrapper.
        var isReUse = true

        if (convertView == null) {
            isReUse = false
            convertView = View.inflate(mContext, R.layout.item_recyle_month_report, null)
            viewHolder = ChildHolder()
            viewHolder.tvStation = convertView!!.findViewById(R.id.tv_name) as TextView?
            viewHolder.tvTime = convertView.findViewById(R.id.tv_time) as TextView?
            viewHolder.image = convertView.findViewById(R.id.image) as ImageView?
            viewHolder.linearRoot = convertView.findViewById(R.id.linear_root) as LinearLayout?

            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ChildHolder
        }

        val childData = getChild(groupPosition, childPosition)

        // ym holds the year times 100 plus the month. So ym / 100 gives the year and ym % 100
        // gives the month, zero-padded to two digits.
        viewHolder.tvTime?.text = String.format(
            Locale.US, "%d年%02d月", childData.ym / 100, childData.ym % 100)

        viewHolder.tvStation?.text = childData.station_name

        // The listener is set again on every bind so that it captures this row's childData.
        // Otherwise a recycled view would open the report of the row it showed before.
        viewHolder.linearRoot?.setOnClickListener {
            val intent = Intent(mContext, MonthReportDetailsActivity::class.java)
            intent.putExtra("url", childData.getUrl(mResApi))
            intent.putExtra("station_name", childData.station_name)
            intent.putExtra("ym", childData.ym)
            mContext.startActivity(intent)
        }

        return ContentViewWrapper(convertView, isReUse)
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return dataList[groupPosition].child.size
    }

    override fun getGroup(groupPosition: Int): MonthReportGroup {
        return dataList[groupPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return dataList[groupPosition].id.toLong()
    }

    override fun getGroupViewAndReUsable(groupPosition: Int, isExpanded: Boolean,
                                         convertView: View?, parent: ViewGroup?): ContentViewWrapper {

        var convertView: View? = convertView
        val viewHolder: GroupHolder
        var isReUse = true

        if (convertView == null) {
            isReUse = false
            convertView = View.inflate(
                mContext, R.layout.statistic_inspection_record_item_group, null)
            viewHolder = GroupHolder()
            viewHolder.mTvStation = convertView!!.findViewById(R.id.tv_name) as TextView?
            viewHolder.mIcArrow = convertView.findViewById(R.id.ic_arrow) as ImageView?

            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as GroupHolder
        }

        // Both branches set a drawable because a recycled group view may still show the arrow for
        // the other state.
        if (isExpanded) {
            viewHolder.mIcArrow?.setImageDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.ic_device_down1))
        }

        else {viewHolder.mIcArrow?.setImageDrawable(
            ContextCompat.getDrawable(mContext, R.drawable.ic_device_right))
        }

        val groupData = getGroup(groupPosition)
        viewHolder.mTvStation?.text = groupData.name
        viewHolder.mIcArrow?.setOnClickListener { }

        return ContentViewWrapper(convertView, isReUse)
    }

    override fun getGroupCount(): Int {
        return dataList.size
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Swipe menus are off for child rows and, below, for group rows too.
     */
    override fun isChildSwipable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    override fun isGroupSwipable(groupPosition: Int): Boolean {
        return false
    }

    inner class GroupHolder {
        var mTvStation: TextView? = null
        var mIcArrow: ImageView? = null
    }

    /**
     * Each field is nullable because each findViewById result is cast to a nullable type. The bind
     * code uses ?., so a view with a missing id is simply not filled.
     */
    inner class ChildHolder {
        var tvStation: TextView? = null
        var tvTime: TextView? = null
        var image: ImageView? = null
        var linearRoot: LinearLayout? = null
    }
}
