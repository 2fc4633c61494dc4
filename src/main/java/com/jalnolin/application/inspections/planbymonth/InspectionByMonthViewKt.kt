package com.jalnolin.application.inspections.planbymonth

import com.jalnolin.common.model.PlanStationVoMore
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

/**
 * The month's inspection plans, one row a day with the teams and stations of that day.
 */
interface InspectionByMonthViewKt : MvpLceView<List<PlanStationVoMore>>
