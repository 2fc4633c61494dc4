package com.jalnolin.application.inspections.statistic

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.jalnolin.common.model.InspectionStatisticVo

/**
 * The inspection profile page: the month's statistic, the stations still to inspect, the defects solved and
 * today's inspectors.
 */
interface InspectionStatisticViewKt : MvpLceView<InspectionStatisticVo> {

    fun setOnlineNumber(size: Int)

    fun setShouldWaitInspection(shouldCount: Int)

    fun setFinishDefectCount(t: Int)

    fun setToday(userNumber: Int, stationNumber: Int, onlineNUmber: Int)
}
