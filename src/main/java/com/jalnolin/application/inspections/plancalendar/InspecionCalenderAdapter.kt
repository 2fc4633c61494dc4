/*
 * Binds each calendar entry to a list row: team name, start time, a station progress bar with a
 * colored count, and one label per inspector. Rows come from the shared list, which callers
 * replace through its setter. Each bind sets two click handlers. The location icon opens the map
 * with the entry's stations. The whole row opens that team's plan for the day.
 */
package com.jalnolin.application.inspections.plancalendar

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayActivity
import com.jalnolin.application.inspections.planmap.PlanMapActivityKt
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.model.InspectCalenderChild

import org.apache.log4j.Logger

class InspecionCalenderAdapter(val mContext: Context) : RecyclerView.Adapter<InspecionCalenderAdapter.VH>() {

    var mLogger: Logger =Logger.getLogger(this::class.java)
    /**
     * The setter copies the given items into the existing list instead of swapping the reference,
     * then redraws every row.
     */
    var mList: MutableList<InspectCalenderChild> = ArrayList()
        set(value) {
            mList.clear()
            mList.addAll(value)
            notifyDataSetChanged()
        }


    /**
     * The parent is passed with attachToRoot false, so the row gets the parent's layout params,
     * but RecyclerView still attaches the view itself.
     */
    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_inspection_calender, parent, false)

        return VH(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item: InspectCalenderChild = mList[position]
        holder.mTeamName.text = item.procTeamName
         mLogger.debug("时间："+item.inspectStartDate)
        // The start date is stored in seconds and scaled to milliseconds here, so 1 becomes 1000
        // ms.
        val time:String = TimeUtils.formatDateToHms(item.inspectStartDate*1000)
        holder.mStartTime.text = "("+time+")"
        // The max must be set before the progress, because the progress is clamped to the current
        // max; a recycled row may still hold a smaller max. From N onward the change is animated.
        holder.mProgressbar.max = item.totalStationCount
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            holder.mProgressbar.setProgress(item.inspectedStationCount,true)
        }else{
            holder.mProgressbar.setProgress(item.inspectedStationCount)
        }
        // For 3 of 10 stations this gives the label with 3 in blue and " / 10" in the default
        // color. The HTML is parsed in compact mode on N and later, and with the older
        // single-argument call below that.
        var procStatus:String = "巡检站点(<font color='#3A91E6'>"+item.inspectedStationCount+"</font> / "+item.totalStationCount+")"
        //站点数量
        val source: Spanned = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            Html.fromHtml(procStatus,Html.FROM_HTML_MODE_COMPACT)
        }else{
            Html.fromHtml(procStatus)
        }
        holder.mProcStatus.text =source
        val users = item.procUserName.split(",")
        // Rows are recycled, so the previous item's inspector labels must be removed first or they
        // would pile up. Splitting "a,b" gives two labels; an empty name string still gives one
        // empty label.
        holder.mProcUserLayout.removeAllViews()
        for (it in users){
            var tv = TextView(mContext)
            val linearParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // The end margin and the icon padding below are raw pixel values.
            linearParams.setMarginEnd(20)
            tv.layoutParams = linearParams
            linearParams.height = FrameLayout.LayoutParams.MATCH_PARENT
            linearParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
            tv.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.drawable.img_inspecter), null, null, null)
            tv.compoundDrawablePadding = 10
            tv.text = it
            holder.mProcUserLayout.addView(tv)
        }
        holder.mLocation.setOnClickListener {
            mContext?.let {
                // A missing station list is sent as an empty list.
                mContext.startActivity(PlanMapActivityKt.getSkipIntent(mContext,item.stationList?: arrayListOf(),true))
            }
        }
        holder.itemView.setOnClickListener {
            mLogger.debug("时间："+item.inspectStartDate)
            mContext?.let {
                // The row passes the team name, team and start date in seconds to the day view.
                mContext.startActivity(InspectionPlanByDayActivity.getPlanByDayIntent(mContext,item.procTeamName,item.procTeam,item.inspectStartDate))
            }
        }
    }

    /**
     * Looks up the row's views once per holder so later binds reuse them.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTeamName: TextView = itemView.findViewById(R.id.adapter_team_name)
        var mStartTime: TextView = itemView.findViewById(R.id.adapter_start_time)
        var mLocation: ImageView = itemView.findViewById(R.id.location)
        var mProgressbar : ProgressBar = itemView.findViewById(R.id.progressbar)
        var mProcStatus : TextView = itemView.findViewById(R.id.proc_status)
        var mProcUserLayout : LinearLayout = itemView.findViewById(R.id.proc_user_layout)
    }

}
