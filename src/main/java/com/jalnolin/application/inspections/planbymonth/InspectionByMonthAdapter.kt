/*
 * Lays out a month of inspection plans as a vertical list of day rows, each row holding a nested
 * list of teams, stations and work orders for that day. The outer adapter binds a day label and
 * colours it by the day's colorType, then gives the row a fresh ItemAdapter and hands it the day's
 * PlanStationVoMore. Setting that parent data runs getCount, which flattens the day's teamList and
 * teamStationMap into stationListOfTeam and pushes a copy into the nested adapter. Expand and
 * collapse taps, on the day label or inside the nested list, flip flags on the shared
 * PlanStationVoMore objects and rerun getCount, so the flags stored on the model decide what the
 * list shows.
 */
package com.jalnolin.application.inspections.planbymonth

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.application.defect.defectlist.DefectListActivity
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayActivity
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsActivity
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity
import com.jalnolin.common.model.PlanStationVoMore
import com.jalnolin.common.utils.Utils

import java.util.ArrayList
import java.util.Calendar

/**
 * Outer adapter with one row per day. mAllTeam picks between two ways of building the nested list,
 * and several inner classes read it, so set it before data is bound.
 */
class InspectionByMonthAdapter(val mContext: Context) : RecyclerView.Adapter<InspectionByMonthAdapter.VH>() {

    /**
     * The setter clears and refills the same backing list instead of swapping references, then
     * redraws every row. Passing this same list back in would clear it before the copy and leave
     * it empty.
     */
    var mData: MutableList<PlanStationVoMore> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    var mCalendar = Calendar.getInstance()
    var defaultHeight = Utils.convertDpToPixel(38f, mContext).toInt()
    var itemHeight: Int = 0 // 测项高度
    /**
     * When true, the nested lists follow each team's own isStationExpand flag and add a toggle row
     * when showMore is set. When false, they follow the day's isStationExpand flag.
     */
    var mAllTeam: Boolean = false
    var mRecycledViewPool:RecyclerView.RecycledViewPool ?= null

    /**
     * The day row is inflated against the parent with attachToRoot false, so its layout params
     * from the XML are kept.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(mContext).inflate(R.layout.item_inspection_plan_by_month_kt, parent, false))
    }

    override fun getItemCount(): Int {
        return this.mData.size
    }

    /**
     * Binds one day: the date label, a new nested adapter filled from this day's data, the colour
     * pair and a tap handler on the label.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val station = this.mData[position]
        holder.mTvDay.text = mContext.getString(R.string.date_day, station.procDate)

        // A new ItemAdapter is created on every bind. Its isExpandle therefore starts at true each
        // time, and its item count starts from zero until getCount sets it.
        val itemAdapter = holder.initAdapter()
        // Assigning a non-null value runs getCount at once, so the nested list is built here
        // before any click.
        itemAdapter.mParentData = station

        // The label and the nested list get contrasting backgrounds for each of the three
        // colorType cases. BLACK and GRAY swap the same white and gray pair.
        when (station.colorType) {
            PlanStationVoMore.ColorType.BLACK.value -> { // 过该日期，但是还未到真正的日期 (把正在进行的当成过去的处理)
                holder.mTvDay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                holder.mItemRecyle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_inspect_bg))

            }
            PlanStationVoMore.ColorType.GRAY.value -> { // 过去的
                holder.mTvDay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_inspect_bg))
                holder.mItemRecyle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            }
            else -> { // 今天或者之后的
                holder.mTvDay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow_inspect_bg_light))
                holder.mItemRecyle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow_inspect_bg))
            }
        }

        holder.mTvDay.setOnClickListener {
            // expand is the inverse of the current isExpandle. A tap copies that
            // value onto both parent flags and then rebuilds the nested list.
            var expand = itemAdapter.isExpandle
            expand = !expand
            itemAdapter.isExpandle = expand
            itemAdapter.mParentData?.isStationExpand = expand
            itemAdapter.mParentData?.isTeamExpand = expand
            // In mAllTeam mode the rebuilt list depends on each team's own isStationExpand rather
            // than on the parent flags set just above. In the other mode both flag values lead to
            // the same list.
            getCount(itemAdapter)
        }
    }

    /**
     * Rebuilds the flat nested list for one day. Each team from teamList is added, followed by the
     * stations mapped to its procTeam in teamStationMap. Example in mAllTeam mode: teams T1 and
     * T2, with T1 expanded and owning stations A and B, and T2 collapsed, give [T1, A, B, T2] and
     * an item count of 4. The result goes into parentData.stationListOfTeam and then, as a copy,
     * into the adapter's mItemRecyleData, which redraws the list.
     */
    private fun getCount(itemAdapter: ItemAdapter) {
        val parentData = itemAdapter.mParentData
        // With no parent data there is nothing to flatten, so the adapter keeps its current list
        // and count.
        if (parentData == null) {
            return
        }
        // stationListOfTeam is reused across rebuilds, so it is cleared first. Otherwise each tap
        // would append a second copy of every team and station.
        parentData.stationListOfTeam.clear()
        val newStationList = arrayListOf<PlanStationVoMore>()
        val newStationExpand = parentData.isStationExpand
        // showMore starts from the stored value and is reset to false by every loop pass. An empty
        // teamList is the only case in which the stored value carries through.
        var newShowMore = parentData.showMore
        val newTeamExpand = parentData.isTeamExpand

        val teamStationMap = parentData.teamStationMap

        for (item in parentData.teamList) {
            val station = item
            if (mAllTeam) {
                // Both branches of this check add the team and, when the team is expanded, its
                // stations. In this mode only the team's own isStationExpand changes the output.
                if (newTeamExpand) {
                    newStationList.add(station)
                    if (station.isStationExpand) {
                        val list = teamStationMap[station.procTeam]
                        if (list != null) {
                            if (list.size > 1)
                                // sortBy reorders the list held in teamStationMap in place, so
                                // that map's order changes for every later reader too. Lists of
                                // one or no entries are left untouched.
                                list.sortBy { it.groupType }
                            newStationList.addAll(list)
                        }
                    }
                    newShowMore = false
                } else {
                    newStationList.add(station)
                    if (station.isStationExpand) {
                        val list = teamStationMap[station.procTeam]
                        if (list != null) {
                            if (list.size > 1)
                                list.sortBy { it.groupType }
                            newStationList.addAll(list)
                        }
                    }
                    newShowMore = false
                }
            } else {
                // In this mode both branches append the team followed by all of its mapped
                // stations. mItemCount is refreshed on each pass, so it ends equal to the full
                // list size. An empty teamList leaves the count unchanged.
                newStationList.add(station)
                if (newStationExpand) {
                    val list = teamStationMap[station.procTeam]
                    if (list != null) {
                        if (list.size > 1)
                            list.sortBy { it.groupType }
                        newStationList.addAll(list)
                    }
                    newShowMore = false
                    itemAdapter.mItemCount = newStationList.size
                } else {
                    val list = teamStationMap[station.procTeam]
                    if (list != null) {
                        if (list.size > 1)
                            list.sortBy { it.groupType }
                        newStationList.addAll(list)
                    }
                    newShowMore = false
                    itemAdapter.mItemCount = newStationList.size
                }
            }
        }

        parentData.showMore = newShowMore

        // In mAllTeam mode one extra slot is reserved for the toggle row when showMore is true.
        // Example: 4 entries with showMore true give a count of 5, and position 4 becomes the
        // toggle row.
        if (this.mAllTeam)
        // 所有班组的时候，展开的是班组，共用一个itemCount
            itemAdapter.mItemCount = if (newShowMore) newStationList.size + 1 else newStationList.size

        parentData.stationListOfTeam.addAll(newStationList)
        // The setter copies the list into a new ArrayList and calls notifyDataSetChanged. Later
        // changes to stationListOfTeam, such as the clear at the start of the next rebuild, do not
        // reach the displayed list until it is assigned again.
        itemAdapter.mItemRecyleData = parentData.stationListOfTeam
    }

    @SuppressLint("SetTextI18n")
    inner class ItemAdapter(val mRecyleView: RecyclerView) : RecyclerView.Adapter<ItemVH>() {
        /**
         * Set only by getCount and expandle. getItemCount returns it as is, so it must stay at or
         * below mItemRecyleData.size plus one.
         */
        var mItemCount: Int = 0
        /**
         * Null assignments are ignored, and the previous parent is kept. Any non-null value
         * immediately rebuilds the list through the outer getCount.
         */
        var mParentData: PlanStationVoMore? = null
            set(value) {
                if (value != null) {
                    field = value
                    getCount(this)
                }
            }
        /**
         * The setter stores a fresh copy rather than the caller's list, so the caller can clear
         * and reuse its own list without changing what is on screen.
         */
        var mItemRecyleData: MutableList<PlanStationVoMore> = ArrayList()
            set(value) {
                field = ArrayList()
                field.addAll(value)
                notifyDataSetChanged()
            }

        var mTeamList: MutableList<PlanStationVoMore> = mutableListOf()
        var mTeamMap: MutableMap<Long, List<PlanStationVoMore>> = mutableMapOf()


        var itemHeight: Int = 0 // 测项高度
        var topHeight: Int = 0
        var bottomHeight: Int = 0
        var marginHeight: Int = 0
        /**
         * Tracks the day's expanded state for this adapter instance. The day-label tap, the
         * station-mode toggle row and expandle all flip it.
         */
        var isExpandle: Boolean = true// 余下的点是否展开  true:展开   false:折叠


        /**
         * Pixel sizes are computed once per adapter: 22 dp for team and toggle rows, 17 dp for
         * station and work-order rows, plus 1 dp and 2 dp extras, each truncated to Int.
         */
        init {
            itemHeight = Utils.convertDpToPixel(22f, mContext).toInt() // 测项高度
            topHeight = Utils.convertDpToPixel(17f, mContext).toInt()
            bottomHeight = Utils.convertDpToPixel(1f, mContext).toInt()
            marginHeight = Utils.convertDpToPixel(2f, mContext).toInt()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
            // Inflated with a null root, so the XML layout_ attributes of the item's root view are
            // not applied as layout params.
            return ItemVH(LayoutInflater.from(mContext).inflate(R.layout.item_recyle_item_inspection_kt, null))
        }

        override fun getItemCount(): Int {
            return mItemCount
        }

        /**
         * Recycled holders may still carry a warning icon, a hidden dot or an arrow background
         * from an earlier row, so those are reset before each bind. The four branches then pick
         * between the toggle row and a content row.
         */
        override fun onBindViewHolder(holder: ItemVH, position: Int) {
            holder.ivWarn.visibility = View.GONE
            holder.viewSpace.visibility = View.VISIBLE
            holder.mTvItem.setBackgroundColor(Color.TRANSPARENT)
            val vH = holder
            val parentData = mParentData
            if (parentData == null)
                return
            val colorType = parentData.colorType
            // The two outer branches differ in which parent flag they read: isTeamExpand in
            // mAllTeam mode and isStationExpand otherwise. Within each, the expanded and collapsed
            // cases differ only in the arrow direction.
            if (mAllTeam) {
                if (parentData.isTeamExpand) {
                    // The last slot is a toggle row only while showMore is true. It gets an empty
                    // label, the taller itemHeight, a gray background, a hidden dot and an up
                    // arrow.
                    if (parentData.showMore && position == mItemCount - 1) { // 收起和展开
                        holder.mTvItem.text = ""
                        holder.mLinearBg.layoutParams = holder.mLinearBg.layoutParams.apply { height = itemHeight }
                        holder.mLinearBg.setBackgroundResource(R.drawable.ic_inspection_recyle_bg_gray)
                        holder.viewSpace.visibility = View.GONE
                        holder.mTvItem.setBackgroundResource(R.drawable.ic_up_blue_24dp)
                        holder.mLinearBg.setOnClickListener {
                            // Inverts the team flag, treating null as false, and rebuilds. The
                            // next bind then shows the arrow for the other direction.
                            mParentData?.isTeamExpand = mParentData?.isTeamExpand != true
                            getCount(this)
                        }
                    } else { // 班组
                        holder.mLinearBg.layoutParams = holder.mLinearBg.layoutParams.apply { height = topHeight }
                        setContentViewTeam(parentData, vH, position, colorType)
                    }
                } else {
                    if (parentData.showMore && position == mItemCount - 1) { // 收起和展开
                        holder.mTvItem.text = ""
                        holder.mLinearBg.layoutParams = holder.mLinearBg.layoutParams.apply { height = itemHeight }
                        holder.mLinearBg.setBackgroundResource(R.drawable.ic_inspection_recyle_bg_gray)
                        holder.viewSpace.visibility = View.GONE
                        holder.mTvItem.setBackgroundResource(R.drawable.ic_down_blue_24dp)
                        holder.mLinearBg.setOnClickListener {
                            mParentData?.isTeamExpand = mParentData?.isTeamExpand != true
                            getCount(this)
                        }
                    } else { // 班组
                        holder.mLinearBg.layoutParams = holder.mLinearBg.layoutParams.apply { height = topHeight }
                        setContentViewTeam(parentData, vH, position, colorType)
                    }
                }
            } else {
                // Same row layout as above, keyed on the day's isStationExpand flag.
                if (parentData.isStationExpand) {
                    if (parentData.showMore && position == mItemCount - 1) { // 收起和展开
                        holder.mTvItem.text = ""
                        holder.mLinearBg.layoutParams = holder.mLinearBg.layoutParams.apply { height = itemHeight }
                        holder.mLinearBg.setBackgroundResource(R.drawable.ic_inspection_recyle_bg_gray)
                        holder.viewSpace.visibility = View.GONE
                        holder.mTvItem.setBackgroundResource(R.drawable.ic_up_blue_24dp)
                        holder.mLinearBg.setOnClickListener {
                            mParentData?.isStationExpand = mParentData?.isStationExpand != true
                            // Both the model flag and this adapter's isExpandle are inverted
                            // together, so a later tap on the day label starts from the matching
                            // state.
                            this@ItemAdapter.isExpandle = !this@ItemAdapter.isExpandle
                            getCount(this)
                        }
                    } else { // 关联的站点
                        holder.mLinearBg.layoutParams = holder.mLinearBg.layoutParams.apply { height = topHeight }
                        setContentViewTeam(parentData, vH, position, colorType)
                    }
                } else {
                    if (parentData.showMore && position == mItemCount - 1) { // 收起和展开
                        holder.mTvItem.text = ""
                        holder.mLinearBg.layoutParams = holder.mLinearBg.layoutParams.apply { height = itemHeight }
                        holder.mLinearBg.setBackgroundResource(R.drawable.ic_inspection_recyle_bg_gray)
                        holder.viewSpace.visibility = View.GONE
                        holder.mTvItem.setBackgroundResource(R.drawable.ic_down_blue_24dp)
                        holder.mLinearBg.setOnClickListener {
                            mParentData?.isStationExpand = mParentData?.isStationExpand != true
                            this@ItemAdapter.isExpandle = !this@ItemAdapter.isExpandle
                            getCount(this)
                        }
                    } else { // 关联的站点
                        // This branch sets no row height before the call. setContentViewTeam sets
                        // the height for each of its three group types.
                        setContentViewTeam(parentData, vH, position, colorType)
                    }
                }
            }

        }

        /**
         * Fills a content row from the flattened entry at the same position. The entry's groupType
         * selects a team, station or work-order layout. An entry with any other groupType gets
         * only the reset state from onBindViewHolder, and a work order without workOrderVo is
         * handled the same way.
         */
        private fun setContentViewTeam(planStationVoMore: PlanStationVoMore, itemVH: ItemVH, position: Int, colorType: Int) {

            // An empty list can still meet a count of 1 when only the toggle slot exists. This
            // check skips indexing in that case.
            if (mItemRecyleData.isNotEmpty()) {
                val station = mItemRecyleData[position]
                if (station.groupType == PlanStationVoMore.GroupType.TEAM.value) { // 班组
                    // A team row shows the team name, or a fixed placeholder string when
                    // procTeamName is null, at the taller itemHeight.
                    itemVH.mTvItem.text = station.procTeamName ?: "team\u4e3anull"
                    itemVH.mLinearBg.layoutParams = itemVH.mLinearBg.layoutParams.apply { height = itemHeight }
                    itemVH.mLinearBg.setBackgroundResource(when (colorType) {
                        PlanStationVoMore.ColorType.BLACK.value -> R.drawable.ic_inspection_plan_recyle_bg_team_gray // 过该日期，但是还未到真正的日期 (把正在进行的当成过去的处理)
                        PlanStationVoMore.ColorType.GRAY.value -> R.drawable.ic_inspection_plan_recyle_bg_team // 过去的
                        else -> R.drawable.ic_inspection_plan_recyle_bg_team_yellow // 今天或者之后的
                    })
                    itemVH.viewSpace.setBackgroundResource(when (colorType) {
                        PlanStationVoMore.ColorType.BLACK.value -> R.drawable.ic_inspection_small_circle_team_gray // 过该日期，但是还未到真正的日期 (把正在进行的当成过去的处理)
                        PlanStationVoMore.ColorType.GRAY.value -> R.drawable.ic_inspection_small_circle_team_white // 过去的
                        else -> R.drawable.ic_inspection_small_circle_team_yellow // 今天或者之后的
                    })
                    itemVH.viewSpace.visibility = View.VISIBLE

                    // The arrow shows this team's own isStationExpand. getCount reads the same
                    // flag in mAllTeam mode to decide whether to add the team's stations.
                    itemVH.ivWarn.setBackgroundResource(if (station.isStationExpand) R.drawable.ic_up_blue_24dp else R.drawable.ic_down_blue_24dp)
                    itemVH.ivWarn.visibility = View.VISIBLE
                    // The lambda has no receiver, so this refers to the ItemAdapter. The tap flips
                    // the team's flag on the shared model object and rebuilds the day's list.
                    itemVH.ivWarn.setOnClickListener {
                        station.isStationExpand = !station.isStationExpand
                        getCount(this)
                    }

                    // A tap elsewhere on the team row opens that team's day plan, using the team
                    // name, the team id and procTime.
                    itemVH.mLinearBg.setOnClickListener {
                        mContext.startActivity(InspectionPlanByDayActivity.getPlanByDayIntent(mContext, station.procTeamName, station.procTeam, station.procTime))
                    }

                } else if (station.groupType == PlanStationVoMore.GroupType.STATION.value) { // 站点

                    itemVH.mTvItem.text = station.name

                    // The station background has three tiers, checked in order: isUsefulEndDate
                    // first, then missInspect, then the blue default. Each tier has its own
                    // three-way colorType mapping for the dot.
                    if (station.isUsefulEndDate()) { // 遍历计划过去的日子 (时间比当前日期小)
                        itemVH.mLinearBg.setBackgroundResource(when (colorType) {
                            PlanStationVoMore.ColorType.BLACK.value -> R.drawable.ic_inspection_plan_recyle_bg_gray // 过该日期，但是还未到真正的日期 (把正在进行的当成过去的处理)
                            PlanStationVoMore.ColorType.GRAY.value -> R.drawable.ic_inspection_plan_recyle_bg // 过去的
                            else -> R.drawable.ic_inspection_plan_recyle_bg_yellow // 今天或者之后的
                        })
                        itemVH.viewSpace.setBackgroundResource(when (colorType) {
                            PlanStationVoMore.ColorType.BLACK.value -> R.drawable.ic_inspection_small_circle_gray // 过该日期，但是还未到真正的日期 (把正在进行的当成过去的处理)
                            PlanStationVoMore.ColorType.GRAY.value -> R.drawable.ic_inspection_small_circle_white // 过去的
                            else -> R.drawable.ic_inspection_small_circle_yellow // 今天或者之后的
                        })
                    } else if (station.missInspect) { // 遍历计划过去的日子 (时间比当前日期小), 并且没有计划记录的
                        itemVH.mLinearBg.setBackgroundResource(
                                if (colorType == PlanStationVoMore.ColorType.BLACK.value) R.drawable.ic_inspection_plan_recyle_bg_black
                                else if (colorType == PlanStationVoMore.ColorType.GRAY.value) R.drawable.ic_inspection_plan_recyle_bg_black
                                else R.drawable.ic_inspection_plan_recyle_bg_black)
                        itemVH.viewSpace.setBackgroundResource(when (colorType) {
                            PlanStationVoMore.ColorType.BLACK.value -> R.drawable.ic_inspection_small_circle_gray_black // 过该日期，但是还未到真正的日期 (把正在进行的当成过去的处理)
                            PlanStationVoMore.ColorType.GRAY.value -> R.drawable.ic_inspection_small_circle_white_black // 过去的
                            else -> R.drawable.ic_inspection_small_circle_yellow_black // 今天或者之后的
                        })
                    } else {
                        itemVH.mLinearBg.setBackgroundResource(when (colorType) {
                            PlanStationVoMore.ColorType.BLACK.value -> R.drawable.ic_inspection_plan_recyle_bg_blue_gray // 过该日期，但是还未到真正的日期 (把正在进行的当成过去的处理)
                            PlanStationVoMore.ColorType.GRAY.value -> R.drawable.ic_inspection_plan_recyle_bg_blue // 过去的
                            else -> R.drawable.ic_inspection_plan_recyle_bg_blue_yellow // 今天或者之后的
                        })
                        itemVH.viewSpace.setBackgroundResource(when (colorType) {
                            PlanStationVoMore.ColorType.BLACK.value -> R.drawable.ic_inspection_small_circle_gray_blue // 过该日期，但是还未到真正的日期 (把正在进行的当成过去的处理)
                            PlanStationVoMore.ColorType.GRAY.value -> R.drawable.ic_inspection_small_circle_white_blue // 过去的
                            else -> R.drawable.ic_inspection_small_circle_yellow_blue // 今天或者之后的
                        })
                    }
                    itemVH.viewSpace.visibility = View.VISIBLE
                    itemVH.mLinearBg.layoutParams = itemVH.mLinearBg.layoutParams.apply { height = topHeight }

                    // The warning icon appears only when detects is non-null and non-empty.
                    // Otherwise it stays hidden from the reset at the top of onBindViewHolder.
                    val detects = station.detects
                    if (null != detects && detects.isNotEmpty()) {
                        itemVH.ivWarn.setBackgroundResource(R.drawable.ic_warning_red)
                        itemVH.ivWarn.visibility = View.VISIBLE
                        itemVH.ivWarn.setOnClickListener {
                            val intent = Intent(mContext, DefectListActivity::class.java)
                            intent.putExtra("title", mContext.getString(R.string.defect_home_defect_list))
                            intent.putExtra("stationName", station.name)
                            // DefectListActivity receives three extras keyed "title",
                            // "stationName" and "defect_ids". The keys must match what that screen
                            // reads.
                            intent.putExtra("defect_ids", station.detects)
                            mContext.startActivity(intent)
                        }
                    }

                    // A tap on the station row opens its record details by recordId through
                    // getCantChangeIntent.
                    itemVH.mLinearBg.setOnClickListener {
                        val planIntent = InspectionStationRecordDetailsActivity.getCantChangeIntent(mContext, station.recordId)
                        mContext.startActivity(planIntent)
                    }

                } else if (station.groupType == PlanStationVoMore.GroupType.WORK_ORDER.value) {
                    // 获取单号 code
                    station.workOrderVo?.let {
                        // The label is the work-order code. The background tier depends on status:
                        // above 2 uses the plain set, exactly 0 together with missInspect uses the
                        // black set, and everything else uses the blue set. Work orders use
                        // rect-shaped dots where stations use circles.
                        itemVH.mTvItem.text = it.code
                        if (it.status > 2) {
                            itemVH.mLinearBg.setBackgroundResource(if (colorType == PlanStationVoMore.ColorType.BLACK.value) R.drawable.ic_inspection_plan_recyle_bg_gray
                            else if (colorType == PlanStationVoMore.ColorType.GRAY.value) R.drawable.ic_inspection_plan_recyle_bg
                            else R.drawable.ic_inspection_plan_recyle_bg_yellow)
                            itemVH.viewSpace.setBackgroundResource(when (colorType) {
                                PlanStationVoMore.ColorType.BLACK.value -> R.drawable.ic_inspection_small_rect_gray // 过该日期，但是还未到真正的日期 (把正在进行的当成过去的处理)
                                PlanStationVoMore.ColorType.GRAY.value -> R.drawable.ic_inspection_small_rect_white // 过去的
                                else -> R.drawable.ic_inspection_small_rect_yellow // 今天或者之后的
                            })
                        } else if (station.missInspect && it.status == 0) {
                            itemVH.mLinearBg.setBackgroundResource(when (colorType) {
                                PlanStationVoMore.ColorType.BLACK.value -> R.drawable.ic_inspection_plan_recyle_bg_black // 过该日期，但是还未到真正的日期 (把正在进行的当成过去的处理)
                                PlanStationVoMore.ColorType.GRAY.value -> R.drawable.ic_inspection_plan_recyle_bg_black // 过去的
                                else -> R.drawable.ic_inspection_plan_recyle_bg_black // 今天或者之后的
                            })
                            itemVH.viewSpace.setBackgroundResource(when (colorType) {
                                PlanStationVoMore.ColorType.BLACK.value -> R.drawable.ic_inspection_small_rect_gray_black // 过该日期，但是还未到真正的日期 (把正在进行的当成过去的处理)
                                PlanStationVoMore.ColorType.GRAY.value -> R.drawable.ic_inspection_small_rect_white_black // 过去的
                                else -> R.drawable.ic_inspection_small_rect_yellow_black // 今天或者之后的
                            })
                        } else {
                            itemVH.mLinearBg.setBackgroundResource(when (colorType) {
                                PlanStationVoMore.ColorType.BLACK.value -> R.drawable.ic_inspection_plan_recyle_bg_blue_gray // 过该日期，但是还未到真正的日期 (把正在进行的当成过去的处理)
                                PlanStationVoMore.ColorType.GRAY.value -> R.drawable.ic_inspection_plan_recyle_bg_blue // 过去的
                                else -> R.drawable.ic_inspection_plan_recyle_bg_blue_yellow // 今天或者之后的
                            })
                            itemVH.viewSpace.setBackgroundResource(when (colorType) {
                                PlanStationVoMore.ColorType.BLACK.value -> R.drawable.ic_inspection_small_rect_gray_blue // 过该日期，但是还未到真正的日期 (把正在进行的当成过去的处理)
                                PlanStationVoMore.ColorType.GRAY.value -> R.drawable.ic_inspection_small_rect_white_blue // 过去的
                                else -> R.drawable.ic_inspection_small_rect_yellow_blue // 今天或者之后的
                            })
                        }
                        itemVH.viewSpace.visibility = View.VISIBLE
                        itemVH.mLinearBg.layoutParams = itemVH.mLinearBg.layoutParams.apply { height = topHeight }

                        // The click parameter is named _, so it inside the lambda is still the
                        // workOrderVo. Its id and taskType open the work-order details.
                        itemVH.mLinearBg.setOnClickListener { _ ->
                            WorkOrderDetatilsActivity.startActivity(mContext, it.id, it.taskType)
                        }
                    }
                }

            }
        }

        /**
         * Expands or collapses every team of the day at once, and only in mAllTeam mode. It flips
         * isExpandle and writes the new value into the parent, every team and every station. It
         * then rebuilds the flat list and count directly, without calling getCount.
         */
        fun expandle() {
            if (this@InspectionByMonthAdapter.mAllTeam) {
                this.isExpandle = !this.isExpandle
                val parentData = mParentData
                if (parentData == null) {
                    return
                }
                parentData.stationListOfTeam.clear()
                val newStationList = arrayListOf<PlanStationVoMore>()
                // The parent, team and station flags are all overwritten. Any per-team expansion
                // chosen earlier with the arrow icons is lost.
                parentData.isStationExpand = this.isExpandle
                parentData.isTeamExpand = this.isExpandle
                var newShowMore = parentData.showMore

                val teamStationMap = parentData.teamStationMap

                for (item in parentData.teamList) {
                    val station = item
                    station.isStationExpand = this.isExpandle
                    station.isTeamExpand = this.isExpandle
                    if (this@InspectionByMonthAdapter.mAllTeam) {
                        // When expanded, each team is followed by its sorted stations. When
                        // collapsed, the inner isExpandle check fails, so only the teams remain.
                        // Example: two teams with three stations in total give 5 rows expanded and
                        // 2 collapsed.
                        if (this.isExpandle) {
                            newStationList.add(station)
                            if (this.isExpandle) {
                                val list = teamStationMap[station.procTeam]
                                if (list != null) {
                                    if (list.size > 1)
                                        list.sortBy { it.groupType }
                                    list.forEach {
                                        it.isStationExpand = this.isExpandle
                                        it.isTeamExpand = this.isExpandle
                                        newStationList.add(it)
                                    }
                                }
                            }
                            newShowMore = false
                        } else {
                            newStationList.add(station)
                            if (this.isExpandle) {
                                val list = teamStationMap[station.procTeam]
                                if (list != null) {
                                    if (list.size > 1)
                                        list.sortBy { it.groupType }
                                    list.forEach {
                                        it.isStationExpand = this.isExpandle
                                        it.isTeamExpand = this.isExpandle
                                        newStationList.add(it)
                                    }
                                }
                            }
                            newShowMore = false
                        }
                    } else {
                        newStationList.add(station)
                        if (this.isExpandle) {
                            val list = teamStationMap[station.procTeam]
                            if (list != null) {
                                if (list.size > 1)
                                    list.sortBy { it.groupType }
                                list.forEach {
                                    it.isStationExpand = this.isExpandle
                                    it.isTeamExpand = this.isExpandle
                                    newStationList.add(it)
                                }
                            }
                            newShowMore = false
                            this.mItemCount = newStationList.size
                        } else {
                            val list = teamStationMap[station.procTeam]
                            if (list != null) {
                                if (list.size > 1)
                                    list.sortBy { it.groupType }
                                list.forEach {
                                    it.isStationExpand = this.isExpandle
                                    it.isTeamExpand = this.isExpandle
                                    newStationList.add(it)
                                }
                            }
                            newShowMore = false
                            this.mItemCount = newStationList.size
                        }
                    }
                }

                parentData.showMore = newShowMore

                if (this@InspectionByMonthAdapter.mAllTeam)
                // 所有班组的时候，展开的是班组，共用一个itemCount
                    this.mItemCount = newStationList.size

                parentData.stationListOfTeam.addAll(newStationList)
                // Assigning through the setter copies the list and redraws, as in getCount.
                mItemRecyleData = parentData.stationListOfTeam
            }
        }
    }

    /**
     * Holds one day row. The nested RecyclerView gets its own vertical layout manager and adapter.
     */
    inner class VH(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mLinearRoot = mView.findViewById<LinearLayout>(R.id.linear_root)
        val mItemRecyle = mView.findViewById<RecyclerView>(R.id.item_recylew)
        val mTvDay = mView.findViewById<TextView>(R.id.tv_day)

        var mItemAdapter: ItemAdapter? = null

        /**
         * An adapter is attached at creation so the nested list has one before the first bind.
         * onBindViewHolder replaces it through initAdapter, and mItemAdapter is not updated to
         * match.
         */
        init {
            mItemRecyle.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false).apply {
                // With recycleChildrenOnDetach false, the nested list keeps its child views when
                // the day row is detached, rather than recycling them.
                this.recycleChildrenOnDetach = false
            }
            mItemAdapter = ItemAdapter(mItemRecyle)
            mItemRecyle.adapter = this.mItemAdapter
        }

        /**
         * Installs a new layout manager and a new ItemAdapter on every call, so no expand state or
         * count carries over from the day this holder showed before. The caller must set
         * mParentData on the returned adapter to fill it.
         */
        fun initAdapter(): ItemAdapter {
            // 绑定view
            mItemRecyle.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false).apply {
                this.recycleChildrenOnDetach = false
            }
            val mItemAdapter = ItemAdapter(mItemRecyle)
            mItemRecyle.adapter = mItemAdapter
            return mItemAdapter
        }
    }

    /**
     * Views of one nested entry. mLinearBg takes the row height, background and click handler,
     * viewSpace is the coloured dot, and ivWarn serves as either the expand arrow or the defect
     * warning.
     */
    inner class ItemVH(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mTvItem = mView.findViewById<TextView>(R.id.tv_item)
        val mRlRoot = mView.findViewById<RelativeLayout>(R.id.rl_root)
        val mLinearBg = mView.findViewById<LinearLayout>(R.id.linear_bg)
        val ivWarn = mView.findViewById<ImageView>(R.id.iv_warn)
        val viewSpace = mView.findViewById<ImageView>(R.id.view_space)
    }

}
