/*
 * Flattens a month of inspection plans into one list of day-header rows for display. Each header
 * carries its team rows and the station and work-order rows for each team. planGroup first buckets
 * every dated plan entry by day of month, then by team id, in nested maps, and wraps each work
 * order in a row of its own. It then walks every day of the calendar's month and emits one header
 * per day. The header colour alternates between gray and black, and today's header is yellow. Days
 * that have entries also get their team rows and the team-to-rows map. Station rows are the same
 * objects the input lists hold, so changes to them show through both.
 */
package com.jalnolin.common.model

import android.os.Parcelable
import com.jalnolin.common.utils.DateUtils
import java.util.Calendar

class PlanStationVoMore : PlanStationVo(), Parcelable {

  var mDistance: Float = 0.toFloat()
  var isAllTeam: Boolean = false
  var workOrderVo: PlanWorkOrderVo ?= null
  /**
   * Team id copied from the owning plan. It stays -1 on rows planGroup never assigns.
   */
  var procTeam: Int = -1
  /**
   * Raw plan procDate copied onto station, work-order and team rows. Day headers leave it at 0.
   */
  var procTime: Long = 0
  var procTeamName: String ?= null
  /**
   * On day headers and team rows, this is the day of month (1 to the month's length), not a
   * timestamp.
   */
  var procDate:Int = 0
  var isTeamExpand: Boolean = true
  var isStationExpand: Boolean = true
  var showMore:Boolean = false
  /**
   * Kind of row: team rows get TEAM, wrapped work orders get WORK_ORDER, and day headers and
   * station rows keep the default STATION.
   */
  var groupType: Int = GroupType.STATION.value
  var colorType: Int = ColorType.BLACK.value
  var stationListOfTeam:MutableList<PlanStationVoMore> = mutableListOf()
  var teamList: MutableList<PlanStationVoMore> = mutableListOf()
  /**
   * On a day header, maps team id to that team's station and work-order rows for the day. It is
   * the same map built during grouping.
   */
  var teamStationMap:MutableMap<Int, MutableList<PlanStationVoMore>> = mutableMapOf()
  var workOrderList:MutableList<PlanStationVoMore> = mutableListOf()

  enum class GroupType private constructor(var value: Int) {
    TEAM(1),
    STATION(2),
    WORK_ORDER(3)
  }

  enum class ColorType private constructor(var value: Int) {
    BLACK(1),
    GRAY(2),
    YELLOW(3)
  }

  companion object {

    /**
     * Returns the stored value or the given fallback without inserting it. Callers put the result
     * back, so a fresh fallback becomes the stored entry.
     */
    fun <K, V> Map<K, V>.getWsDefaultValue(key: K, value: V): V = this[key] ?: value

    fun planGroup(calendar: Calendar, planList: List<InspectionPlanVo>): List<PlanStationVoMore> {
      val planStationMap = mutableMapOf<Int, MutableMap<Int, MutableList<PlanStationVoMore>>>()
      val mYear = calendar.get(Calendar.YEAR)
      // Calendar months are zero-based, so 1 is added to match the 1-based month used by
      // getMonthDays and the today check.
      val mMonth = calendar.get(Calendar.MONTH) + 1
      // Cloned so that reusing dayCalendar for every entry leaves the caller's calendar unchanged.
      val dayCalendar = calendar.clone() as Calendar
      planList.forEach { plan ->
        //巡检组id
        val mProTeam = plan.procTeam
        //巡检组名称
        val mProcTeamName = plan.procTeamName
        plan.plans?.forEach {
          // Entries without a positive procDate are skipped entirely.
          if (it.procDate > 0) {
            //巡检时间
            val mProDate = it.procDate
            //日期
            dayCalendar.timeInMillis = it.procDate * 1000
            // procDate is multiplied by 1000 for timeInMillis, so it is in seconds. Only the day
            // of month becomes the key, e.g. a date on the 5th lands in bucket 5.
            val mDay = dayCalendar.get(Calendar.DATE)
            val mDayMap = mutableMapOf<Int, MutableList<PlanStationVoMore>>()
            val dayMap:MutableMap<Int, MutableList<PlanStationVoMore>> = planStationMap.getWsDefaultValue(mDay, mDayMap)
            planStationMap[mDay] = dayMap
            //计划
            if (it?.stations != null && it.stations?.size!! > 0) {
              val stationList = mutableListOf<PlanStationVoMore>()
              // Stations and work orders of the same team and day share one list. Within a plan
              // entry, stations are appended before work orders.
              val stationListOfTeam:MutableList<PlanStationVoMore> = dayMap.getWsDefaultValue(mProTeam, stationList)
              dayMap[mProTeam] = stationListOfTeam
              it.stations?.forEach {
                it.procTeamName = mProcTeamName
                it.procTeam = mProTeam
                it.procTime = mProDate
                stationListOfTeam.add(it)
                it.setMaxEndDate()
              }
            }
            //工单
            if (it?.workOrders != null && it.workOrders?.size!! > 0) {
              val workOrderList = mutableListOf<PlanStationVoMore>()
              val stationListOfTeam = dayMap.getWsDefaultValue(mProTeam, workOrderList)
              dayMap[mProTeam] = stationListOfTeam
              it.workOrders?.forEach {
                // Work orders are not rows themselves, so each gets a new row that holds it in
                // workOrderVo.
                val workOrder = PlanStationVoMore()
                workOrder.groupType = GroupType.WORK_ORDER.value
                workOrder.procTeamName = mProcTeamName
                workOrder.procTeam = mProTeam
                workOrder.procTime = mProDate
                workOrder.workOrderVo = it
                stationListOfTeam.add(workOrder)
                workOrder.setMaxEndDate()
              }
            }
          }
        }
      }
      val days = DateUtils.getMonthDays(mYear, mMonth)
      val dataList = mutableListOf<PlanStationVoMore>()
      var isGray = false
      var now= Calendar.getInstance()
      val nowDay = now.get(Calendar.DATE)
      val nowYear = now.get(Calendar.YEAR)
      val nowMonth = now.get(Calendar.MONTH)+1
      // Every day from 1 to the month's length gets a header, so days without entries still
      // appear.
      for (i in 1..days) {
        val mDayMap = mutableMapOf<Int, MutableList<PlanStationVoMore>>()
        val mapOfDay = planStationMap.getWsDefaultValue(i, mDayMap)
        planStationMap[i] = mapOfDay
        if (mapOfDay.isEmpty()) {
          val daySplit = PlanStationVoMore()
          val calendar = Calendar.getInstance()
          // Today's header is yellow and does not flip isGray, so alternation continues across it.
          // With today on the 2nd: day 1 GRAY, day 2 YELLOW, day 3 BLACK.
          if (i== nowDay&&mYear==nowYear&&nowMonth==mMonth) {
            daySplit.colorType = ColorType.YELLOW.value
          } else {
            daySplit.colorType = if (isGray) ColorType.BLACK.value else ColorType.GRAY.value
            isGray = !isGray
          }
          daySplit.procDate = i
          dataList.add(daySplit)
        } else {
          val daySplit = PlanStationVoMore()
          if (i== nowDay&&mYear==nowYear&&nowMonth==mMonth) {
            daySplit.colorType = ColorType.YELLOW.value
          } else {
            daySplit.colorType = if (isGray) ColorType.BLACK.value else ColorType.GRAY.value
            isGray = !isGray
          }
          dataList.add(daySplit)
          daySplit.procDate = i
          // Team rows are keyed by team id. Each is built from the first row of that team's list,
          // which is never empty because lists are only stored when something is added.
          val teamIdMap = mutableMapOf<Int, PlanStationVoMore>()
          for ((key, value) in mapOfDay) {
            val item = value.get(0)
            val team = PlanStationVoMore()
            team.procTeam = item.procTeam
            team.procTeamName = item.procTeamName
            team.procDate = i
            team.procTime = item.procTime
            team.groupType = GroupType.TEAM.value
            teamIdMap.put(team.procTeam, team)
          }
          for ((key, value) in teamIdMap) {
            daySplit.teamList.add(value)
          }
          // The day's map is shared rather than copied, so the header sees the very lists built
          // during grouping.
          daySplit.teamStationMap = mapOfDay
        }

        if (i==days){
          return dataList
        }
      }
      return dataList
    }
  }
}
