/*
 * Loads inspection plans for a company and team set on an IO thread and turns them into per-day
 * totals for the calendar view. The onNext callback passes the list through buildData, then calls
 * setData and showContent on the attached view. buildData groups every plan by its procDate, sums
 * station counts per date and keys the result by day of month. attachView and detachView set mView
 * and mRetainInstance, which decide whether loadData sends a request and whether results reach a
 * view.
 */
package com.jalnolin.application.inspections.plancalendar

import com.jalnolin.common.data.inspection.InspectionRepository
import com.jalnolin.common.model.InspectCalender
import com.jalnolin.common.model.InspectCalenderChild
import com.jalnolin.common.model.InspectionPlanVo
import com.jalnolin.common.model.PlanStationVoMore
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import java.util.Calendar
import javax.inject.Inject
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class InspectionCalenderPresenterKt @Inject constructor(val mInspectionRepository: InspectionRepository) : MvpPresenter<InspectionCalenderViewKt> {

    var mView: InspectionCalenderViewKt? = null
    var mRetainInstance: Boolean = false
    /**
     * Held so that detachView can cancel an unfinished request.
     */
    private var mSubscription: Subscription? = null

    fun loadData(company: Long, teams: String, date: Long, position: Int): Unit {
        // The request is made only when isUserVisible is false, that is when no view is attached
        // or the last detach was not retained.
        if (!isUserVisible)
            mSubscription = mInspectionRepository.getInspectionPlanVoList(company.toInt(), "", teams, date, "", 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<List<InspectionPlanVo>>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            // Results and errors go through mView?, so once a non-retained detach
                            // clears it they are dropped.
                            mView?.showError(e.localizedMessage)
                        }

                        override fun onNext(t: List<InspectionPlanVo>) {
                            mView?.setData(buildData(t, position))
                            mView?.showContent(true)
                        }
                    })
    }

    override fun attachView(view: InspectionCalenderViewKt?) {
        mView = view
    }

    /**
     * This records the flag that isUserVisible reads. When the presenter is not retained,
     * the running request is cancelled and mView is cleared.
     */
    override fun detachView(retainInstance: Boolean) {
        mRetainInstance = retainInstance
        if (!retainInstance) {
            mSubscription?.unsubscribe()
            mSubscription = null
            mView = null
        }
    }

    val isUserVisible: Boolean
        get() = this.mView != null && this.mRetainInstance

    /**
     * 根据时间分类
     */
    fun buildData(data: List<InspectionPlanVo>, position: Int): Map<Int, InspectCalender> {
        // The key is procDate converted to Int, and each value holds one child per plan on that
        // date, across all teams.
        val dataMap = HashMap<Int, MutableList<InspectCalenderChild>>()

        for (childData in data) {
            val team = childData.procTeam
            val teamName = childData.procTeamName
            val user = childData.procUser
            val username = childData.procUsername
            val plans = childData.plans

            plans?.apply {
                for (plan in plans) {
                    // Per plan, totalCount counts every station, and inspectedCount counts only the
                    // stations whose isUsefulEndDate is true.
                    var totalCount = 0
                    var inspectedCount = 0
                    val dayTime = plan.procDate
                    val date1 = plan.procDate
                    val pss = plan.stations
                    pss?.apply {
                        for (ps in pss) {
                            totalCount++
                            if (ps.isUsefulEndDate())
                                inspectedCount++
                        }
                    }

                    val inspectCalenderChild = InspectCalenderChild()
                    inspectCalenderChild.inspectStartDate = plan.procDate
                    val arrList = ArrayList<PlanStationVoMore>()
                    if (pss != null) arrList.addAll(pss)
                    inspectCalenderChild.stationList = arrList
                    if (user != null) inspectCalenderChild.procUser = user
                    if (username != null) inspectCalenderChild.procUserName = username
                    if (teamName != null) inspectCalenderChild.procTeamName = teamName
                    inspectCalenderChild.procTeam = team
                    inspectCalenderChild.totalStationCount = totalCount
                    inspectCalenderChild.inspectedStationCount = inspectedCount

                    // Plans with the same procDate from different teams fall into one list. For
                    // example, two teams with plans at the same time give one key with two
                    // children.
                    val key = dayTime.toInt()
                    val value = dataMap[key]
                    if (value != null) {
                        // The list is copied, extended and put back under the same key.
                        val value1 = value.toMutableList()
                        value1.add(inspectCalenderChild)
                        dataMap.put(key, value1)
                    } else {
                        dataMap.put(key, mutableListOf(inspectCalenderChild))
                    }
                }
            }
        }
        val returnMap = HashMap<Int, InspectCalender>()
        for ((key, value) in dataMap) {
            var totalStationCount: Int = 0
            var inspectedStationCount: Int = 0
            value.forEach {
                totalStationCount += it.totalStationCount
                inspectedStationCount += it.inspectedStationCount
            }
            val inspectCalender = InspectCalender()
            // The result is keyed by day of month (1 to 31), the same key the fragment uses to
            // look up a picked day.
            val dayIndex = getTimeDayOfMonth(key)
            inspectCalender.dayIndex = dayIndex
            inspectCalender.dayTime = key
            inspectCalender.totalStationCount = totalStationCount
            inspectCalender.inspectedStationCount = inspectedStationCount
            inspectCalender.plans = value
            // With position 1, a date whose plans have no inspected station is left out. For
            // example, totals of 4 total and 0 inspected drop the day, while 4 and 1 keep it.
            if (position == 1 && inspectedStationCount == 0) {
            } else returnMap[dayIndex] = inspectCalender
        }
        return returnMap
    }

    private fun getTimeDayOfMonth(time: Int): Int {
        val calendar = Calendar.getInstance()
        // time is in seconds, and the day is taken in the device's default time zone.
        calendar.setTimeInMillis(time * 1000L)
        return calendar.get(Calendar.DAY_OF_MONTH)
    }


}
