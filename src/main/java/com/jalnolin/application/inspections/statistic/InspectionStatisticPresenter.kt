/*
 * Presenter that loads a month of inspection statistics, the count of defects with status 3,
 * today's plan totals and the online-user count, and pushes them to an InspectionStatisticViewKt.
 * Each request resolves the current company id on the io scheduler and delivers results on the
 * Android main thread. loadData or loadDataByData starts loadStatisticData, which caches mCompany
 * and teamIds and hands the result to setSuccessData. loadToday runs after that and needs teamIds
 * to be filled. loadDataByData and skipToCalendar reuse the cached company and team ids.
 */
package com.jalnolin.application.inspections.statistic

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.jalnolin.application.inspections.plancalendar.InspectionCalenderActivity
import com.jalnolin.application.inspections.stationrecord.InspectionRecordDetailsPresenterKt
import com.jalnolin.common.data.defect.DefectRepository
import com.jalnolin.common.data.inspection.InspectionRepository
import com.jalnolin.common.data.sysman.SysManRepository
import com.jalnolin.common.model.InspectionPlanVo
import com.jalnolin.common.model.InspectionStationExVo
import com.jalnolin.common.model.InspectionStatisticEx
import com.jalnolin.common.model.InspectionStatisticVo
import com.jalnolin.common.model.InspectionUserOnline
import com.jalnolin.common.model.PlanStationVoMore
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.DateUtils
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter

import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Receives its repositories by injection; the view is attached and detached through
 * MvpBasePresenter, so every view call goes through the nullable view.
 */
class InspectionStatisticPresenterKt @Inject constructor(val mUserCompanyManager: UserCompanyManager,
                                                         val mSysManRepository: SysManRepository,
                                                         val mDefectRepository: DefectRepository,
                                                         val mInspectionRepository:
                                                         InspectionRepository) :
        MvpBasePresenter<InspectionStatisticViewKt>() {

    /**
     * Comma-joined team ids of the company, or "-1" when it has none; empty means no team lookup
     * has finished yet. It is written inside an io-thread map and read from main-thread code such
     * as loadDataByData.
     */
    @Volatile
    var teamIds: String = ""
    /**
     * Company id stored by the last loadStatisticData; stays 0 until the first company lookup
     * emits.
     */
    var mCompany: Long = 0
    /**
     * Rebuilt from empty on each getDefectInfo run, e.g. "10,12" for two matching defects.
     */
    var defectIds = ""
    /**
     * Stations of the most recent statistic result; becomes null when that result is null.
     */
    var stations: ArrayList<InspectionStationExVo>? = null
    /**
     * Overwritten for each plan visited in loadToday, so it ends up holding the stations of the
     * last plan seen.
     */
    var mTodayList: List<PlanStationVoMore>? = null

    private fun loadStatisticData(calendar: Calendar) {
        // Chain: company id, then its team list, then a statistic request covering the whole month
        // of the given calendar.
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap { company ->
                    mCompany = company
                    mSysManRepository.teamListOfCompany(company)
                }
                .map { list ->
                    var ids = ""
                    // Builds a list with a leading comma, e.g. teams 4 and 7 give ",4,7", trimmed
                    // below to "4,7".
                    list.toMutableList().forEach {
                        ids = ids + "," + it.id
                    }
                    // strip the leading comma, or query with "-1" when the company has no teams
                    if (ids.isNotEmpty()) {
                        ids = ids.substring(1)
                    } else {
                        ids = "-1"
                    }
                    // Cached so that loadToday, loadDataByData and skipToCalendar can query
                    // without looking up the teams again.
                    teamIds = ids
                    val monthStart = DateUtils.getMonthStart(calendar)
                    // The repository takes seconds, so the millisecond timestamps are divided by
                    // 1000.
                    val startDate = monthStart.timeInMillis / 1000
                    val monthend = DateUtils.getMonthEnd(calendar)
                    val endDate = monthend.timeInMillis / 1000

                    // The map returns the request Observable itself, and the following flatMap
                    // subscribes to it and emits its result.
                    mInspectionRepository.getInspectionStatistic(mCompany,
                            ids,
                            "-1",
                            InspectionStatisticVo.StatisticType.MONTH.value, startDate, endDate)
                }
                .flatMap { ishObservable -> ishObservable }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<InspectionStatisticEx>(this@InspectionStatisticPresenterKt.javaClass) {
                    override fun onNext(t: InspectionStatisticEx?) {
                        setSuccessData(t)
                        // loadToday is only reached after a successful statistic load, so teamIds
                        // is already set; on error, today's figures are not requested from here.
                        loadToday()
                    }
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        InspectionRecordDetailsPresenterKt.showError(this@InspectionStatisticPresenterKt, e?.localizedMessage)
                    }
                })
    }

    /**
     * Counts online users whose location is not null and shows that number.
     */
    private fun loadOnlineUser() {
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap {
                    mInspectionRepository.getInspectionUserOnline(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<InspectionUserOnline>>(this@InspectionStatisticPresenterKt.javaClass) {
                    override fun onNext(t: List<InspectionUserOnline>?) {
                        // Results that arrive when isNotUseVisible reports true for this presenter
                        // are dropped.
                        if (InspectionRecordDetailsPresenterKt.isNotUseVisible(this@InspectionStatisticPresenterKt)) return
                        if (t != null) {
                            view?.setOnlineNumber(t.filter { user -> user.isNotNullLocation }.size)
                        }
                    }
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        InspectionRecordDetailsPresenterKt.showError(this@InspectionStatisticPresenterKt, e?.localizedMessage)
                    }
                })
    }


    /**
     * Loads the statistics for the current month, showing the loading state first.
     */
    fun loadData(pullToRefresh: Boolean) {
        if (InspectionRecordDetailsPresenterKt.isNotUseVisible(this)) {
            return
        }
        view?.showLoading(pullToRefresh)

        val instance = Calendar.getInstance()
        loadStatisticData(instance)
    }

    /**
     * With a null or empty result, the view gets an empty InspectionStatisticVo and zero counts.
     * Otherwise it gets the first statistic, and a defect lookup starts for that statistic's ids.
     */
    fun setSuccessData(t: InspectionStatisticEx?) {
        if (InspectionRecordDetailsPresenterKt.isNotUseVisible(this)) {
            return
        }
        stations = t?.stations
        view?.apply {
            if (t == null || t.statistics.isEmpty()) {
                setData(InspectionStatisticVo())
                setShouldWaitInspection(0)
                setFinishDefectCount(0)
            }
            if (t?.statistics?.isNotEmpty() == true) {
                setData(t.statistics[0])
                getDefectInfo(t.statistics[0].detectIds)
            }

            // The waiting count is the sum of inspect_number over all stations, e.g. 2 and 5 give
            // 7. The finished-defect count is reset to 0 here. The asynchronous getDefectInfo
            // result is delivered later on the main thread and replaces that 0.
            if (t?.stations?.isNotEmpty() == true) {
                var count = 0
                t.stations?.forEach {
                    count += it.inspect_number
                }
                setShouldWaitInspection(count)
                setFinishDefectCount(0)
            }

            showContent()
        }
    }

    /**
     * Does nothing for a null or empty list. Otherwise it fetches the defects by the joined ids,
     * e.g. ["a","b"] becomes "a,b", and counts those with status 3.
     */
    private fun getDefectInfo(detectIdList: List<String>?) {
        if (detectIdList == null || detectIdList.isEmpty()) {
            return
        }
        mDefectRepository.defectListByIds(TextUtils.join(",", detectIdList))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { defects ->
                    var countDefect = 0
                    defectIds = ""
                    // Example: defects 10, 11 and 12 with statuses 3, 1 and 3 give a count of 2
                    // and defectIds "10,12".
                    defects?.forEach {
                        if (it.status == 3) {
                            if (defectIds.isNotEmpty()) {
                                defectIds += ","
                            }
                            defectIds += it.id
                            countDefect++
                        }
                    }
                    return@map countDefect

                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Int>(detectIdList.javaClass) {
                    override fun onNext(t: Int) {
                        view?.setFinishDefectCount(t)
                    }
                })
    }

    /**
     * Sends two independent requests: today's plans and the online users. Their results reach the
     * view in whichever order they complete.
     */
    fun loadToday(){
        val calendar = Calendar.getInstance()
        // The current moment in seconds is used as the day being queried.
        val startDate = calendar.timeInMillis / 1000
        // teamIds is read when this request is built, so it holds whatever the last completed team
        // lookup stored.
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap { companyId ->
                    mInspectionRepository.getInspectionPlanVoList(
                            companyId.toInt()
                            , "",
                            teamIds
                            , startDate
                            , ""
                            , InspectionPlanVo.QueryType.DAY.value
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<InspectionPlanVo>>(this@InspectionStatisticPresenterKt.javaClass) {
                    override fun onNext(t: List<InspectionPlanVo>?) {
                        if (InspectionRecordDetailsPresenterKt.isNotUseVisible(this@InspectionStatisticPresenterKt)) return
                        // The set removes duplicate user names across plans, e.g. procUser "a,b"
                        // and "b,c" count as 3 users. The map is keyed by station id, so a station
                        // shared by several plans is counted once.
                        val proUserNumber = hashSetOf<String>()
                        val stationMap = hashMapOf<Int,Int>()
                        t?.forEach { planVoItem ->
                            planVoItem.procUser?.split(",")?.mapTo(proUserNumber) {
                                it
                            }
                            planVoItem.plans?.forEach { pVoitem ->
                                mTodayList = pVoitem.stations
                                pVoitem.stations?.forEach { station ->
                                    stationMap.put(station.id,station.id)
                                }
                            }
                        }
                        // Passes the distinct users, the distinct stations and twice the user
                        // count as the third value.
                        view?.setToday(proUserNumber.size,stationMap.size,proUserNumber.size*2)
                    }
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        InspectionRecordDetailsPresenterKt.showError(this@InspectionStatisticPresenterKt, e?.localizedMessage)
                    }
                })

        // Counts only the users whose isOnline is true and shows that number.
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap {
                    mInspectionRepository.getInspectionUserOnline(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<InspectionUserOnline>>(this@InspectionStatisticPresenterKt.javaClass) {
                    override fun onNext(t: List<InspectionUserOnline>?) {
                        val mList = arrayListOf<InspectionUserOnline>()
                        t?.forEach {
                            if (it.isOnline){
                                mList.add(it)
                            }
                        }
                        view?.setOnlineNumber(mList.size)
                    }

                })
    }

    /**
     * mMonth is 1-based and is converted to Calendar's 0-based month, e.g. 3 becomes index 2
     * (March); the day of month stays today's. When teamIds is empty the full company and team
     * chain runs; otherwise the cached mCompany and teamIds are used.
     */
    fun loadDataByData(mYear: Int, mMonth: Int) {
        val mCalendar: Calendar = Calendar.getInstance()
        if (!InspectionRecordDetailsPresenterKt.isNotUseVisible(this)) {
            mCalendar.set(Calendar.YEAR, mYear)
            mCalendar.set(Calendar.MONTH, mMonth - 1)
            if (teamIds.isEmpty()) {
                loadStatisticData(mCalendar)
            } else {
                val monthStart = DateUtils.getMonthStart(mCalendar)
                val startDate = monthStart.timeInMillis / 1000

                val monthend = DateUtils.getMonthEnd(mCalendar)
                val endDate = monthend.timeInMillis / 1000
                mInspectionRepository.getInspectionStatistic(mCompany, teamIds, "-1",
                        InspectionStatisticVo.StatisticType.MONTH.value,
                        startDate,
                        endDate)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SimpleSubscriber<InspectionStatisticEx>(mCalendar.javaClass) {

                            override fun onNext(t: InspectionStatisticEx?) {
                                setSuccessData(t)
                            }

                            override fun onError(e: Throwable?) {
                                super.onError(e)
                                InspectionRecordDetailsPresenterKt.showError(this@InspectionStatisticPresenterKt, e?.localizedMessage)
                            }
                        })
            }
        }
        // Runs whether or not the visibility check passed. When teamIds was empty, it also runs
        // alongside the loadToday call that loadStatisticData makes after it succeeds.
        loadToday()
    }


    /**
     * Builds the calendar screen intent from the cached mCompany and teamIds, so it carries 0 and
     * an empty string until a statistic load has resolved them.
     */
    fun skipToCalendar(timeInMills: Long,context: Context,position:Int):Intent{
        return InspectionCalenderActivity.getSkipIntent(timeInMills,context,mCompany, teamIds,position)
    }
}
