package com.jalnolin.application.inspections.planbyday

import com.jalnolin.common.utils.SimpleSubscriber

/**
 * Takes the current company and loads that day's plans of the team the presenter holds in teamIds.
 */
class LoadDataByTeamSubscriber(private val presenter: InspectionPlanByDayPresenter, private val year: Int,
                               private val month: Int, private val day: Int, clazz: Class<*>) : SimpleSubscriber<Long>(clazz) {
    override fun onNext(company: Long) {
        presenter.mCompany = company
        presenter.loadDataByData(year, month, day, "")
    }
}
