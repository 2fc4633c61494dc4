/*
 * Declares the calls a presenter makes on the day-plan inspection screen, on top of Mosby's
 * MvpLceView loading, content and error calls, whose content type is InspectionPlanVo.
 */
package com.jalnolin.application.inspections.planbyday

import com.baidu.location.BDLocation
import com.jalnolin.common.model.InspectionPlanVo
import com.jalnolin.common.model.ScheduleCheck
import com.jalnolin.common.model.SysUser
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

interface InspectionPlanByDayView : MvpLceView<InspectionPlanVo> {

    val look: Boolean

    /**
     * 按钮与状态
     *
     * @param state
     */
    fun showChecInState(state: Int)

    fun setWorkOrderNumber(mDefectNumber: Int, mOtherNumber: Int)

    fun setUserView(user: SysUser)

    /**
     * 显示单次启停按钮
     *
     * @param scheduleCheck
     */
    fun showScheduleCheckView(scheduleCheck: ScheduleCheck?)

    fun setEnableScheduleCheck(check: ScheduleCheck)

    /**
     * The location parameter is nullable, so an implementation must cope with there being no
     * position fix.
     */
    fun setCheckDistance(scheduleCheck: ScheduleCheck, bdLocation: BDLocation?)

    fun setVisibleTeamView(isVisible: Boolean)

    /**
     * 显示开始结束时间的列表
     *
     * @param data
     */
    fun showScheduleListView(data: List<ScheduleCheck>)

    fun setDistance(bdLocation: BDLocation?)

    fun toastCanleSchedule()
}
