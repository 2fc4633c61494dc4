package com.jalnolin.application.statisticsreport.monthreports

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.jalnolin.common.model.MonthReportGroup

/**
 * The month reports of the company (or of the station chosen), grouped.
 */
interface MonthReportsView : MvpLceView<List<MonthReportGroup>> {

    /** The station or company the reports are asked for; below 1 means the current company. */
    fun getCompany(): Long
}
