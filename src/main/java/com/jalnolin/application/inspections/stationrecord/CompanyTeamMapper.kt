/*
 * Passes a team list through unchanged while refilling the presenter's teamListBean with one
 * DefectCommBean per team, built from its id as Int and its name; a null list leaves it empty.
 */
package com.jalnolin.application.inspections.stationrecord

import com.jalnolin.application.defect.DefectCommBean
import com.jalnolin.common.model.Team

import rx.functions.Func1

internal class CompanyTeamMapper(private val presenter: InspectionRecordDetailsPresenterKt) : Func1<List<Team>?, List<Team>?> {

    override fun call(teams: List<Team>?): List<Team>? {
        presenter.teamListBean.clear()
        teams?.apply {
            for (i in 0 until size) {
                presenter.teamListBean.add(DefectCommBean(teams[i].id.toInt(), teams[i].name))
            }
        }
        return teams
    }
}
