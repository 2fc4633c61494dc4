package com.jalnolin.application.inspections.plancalendar

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.jalnolin.common.model.InspectCalender

/**
 * The calendar page: the days of the month keyed by day of month.
 */
interface InspectionCalenderViewKt : MvpLceView<Map<Int, InspectCalender>> {

    fun showError(localizedMessage: String?)

    fun showContent(show: Boolean)
}
