/*
 * Loads one month of inspection plans for a set of teams and hands the view a grouped list. The
 * company id is fetched first. If no team set is known yet, the user's teams are fetched and all
 * their ids are joined. Then the plans from the month's first second are queried and grouped
 * against the same calendar. mCompany, mTeams and teamIds are written during a load and kept for
 * the next one, so later loads and the team dialog reuse them.
 */
package com.jalnolin.application.inspections.planbymonth

import android.content.Context
import com.jalnolin.application.R
import com.jalnolin.common.dagger.qualifiers.User
import com.jalnolin.common.data.inspection.InspectionRepository
import com.jalnolin.common.data.sysman.SysManRepository
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.InspectionPlanVo
import com.jalnolin.common.model.PlanStationVoMore
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.model.Team
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import java.util.Calendar
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The month plans of the user's teams (or of the one team chosen), grouped a row a day.
 */
class InspectionByMonthPresenterKt @Inject
constructor(val mInspectionRepository: InspectionRepository, @param:User val mSysUser: SysUser,
            val mUserCompanyManager: UserCompanyManager, val mSysManRepository: SysManRepository)
    : MvpBasePresenter<InspectionByMonthViewKt>() {

    // Set by each load's company lookup and used by the plan query that follows it.
    var mCompany: Long = 0
    /** The user's teams; empty until the first load. */
    var mTeams: List<Team> = emptyList()
    /** The teams the month is shown for: all the user's teams, or the one chosen. */
    var teamIds: String = ""

    fun loadData(pullToRefresh: Boolean) {
        // Only this entry point shows the loading state; switching month or team through the other
        // entry points does not.
        view?.showLoading(pullToRefresh)
        val calendar = Calendar.getInstance()
        // Calendar months start at 0, so the +1 here and the -1 in loadDataByDate cancel out:
        // March is 2, is passed as 3, and is set back to 2.
        loadDataByDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
    }

    fun loadDataByTeam(teamId: Long, year: Int, month: Int) {
        // Ids below 1, such as the dialog's all-teams entry 0, select every known team.
        teamIds = if (teamId < 1) allTeamIds() else teamId.toString()
        loadDataByDate(year, month)
    }

    /**
     * @param month 1 to 12
     */
    fun loadDataByDate(year: Int, month: Int) {
        val calendar = Calendar.getInstance()
        // The start is the 1st of the month at 00:00:00. Milliseconds are not cleared, but
        // dividing by 1000 in the query drops them.
        calendar.set(year, month - 1, 1, 0, 0, 0)
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .flatMap { company ->
                    mCompany = company
                    // Teams are fetched only while teamIds is empty; once it is set, even to "-1",
                    // it is reused.
                    if (teamIds.isEmpty()) {
                        mSysManRepository.teamListOfUser(company, mSysUser.id).map { teams ->
                            mTeams = teams
                            teamIds = allTeamIds()
                            teamIds
                        }
                    } else {
                        Observable.just(teamIds)
                    }
                }
                .flatMap { teams ->
                    mInspectionRepository.getInspectionPlanVoList(mCompany.toInt(), "", teams,
                            calendar.timeInMillis / 1000, "", InspectionPlanVo.QueryType.MONTH.value)
                }
                .map { PlanStationVoMore.planGroup(calendar, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<PlanStationVoMore>>(javaClass) {
                    override fun onNext(data: List<PlanStationVoMore>) {
                        view?.setData(data)
                        view?.showContent()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.showError(e, false)
                    }
                })
    }

    /**
     * Lets the user choose one of the teams, or all of them (id 0).
     */
    fun dialogTeamList(context: Context): Observable<DialogItem> {
        // Until the first load, mTeams is empty and the dialog holds only the all-teams entry.
        val items = mutableListOf(DialogItem(0, context.getString(R.string.all_team)))
        mTeams.forEach { items.add(DialogItem(it.id, it.name)) }
        return Rx.listDialog(context, context.getString(R.string.team), items)
    }

    // Teams 4 and 7 give "4,7"; with no teams the string is "-1", so it is never empty.
    private fun allTeamIds(): String = if (mTeams.isEmpty()) "-1" else mTeams.joinToString(",") { it.id.toString() }
}
