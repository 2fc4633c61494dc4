/*
 * Loads one month of inspection record totals for the current user and turns them into per-station
 * groups for InspectionRecordView. loadDataByDate turns a year and 1-based month into start and
 * end times in seconds. It then fetches the current company id and queries the repository with
 * either the view's station id or that company id. The work runs on the IO scheduler and results
 * arrive on the main thread. Each callback checks isNotAttach first, so a detached view is never
 * updated.
 */
package com.jalnolin.application.statisticsreport.inspectionrecord

import com.jalnolin.common.dagger.qualifiers.UserId
import com.jalnolin.common.data.inspection.InspectionRepository
import com.jalnolin.common.model.StatisticInspectionRecordGroup
import com.jalnolin.common.user.UserCompanyManager
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import com.shjl.android.client.common.DateUtil

import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import org.apache.log4j.Logger

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class InspectionRecordPresenter @Inject
constructor(@param:UserId
            val mUserId: Long, val mInspectionRepository: InspectionRepository, val mUserCompanyManager: UserCompanyManager) : MvpBasePresenter<InspectionRecordView>() {

    val mLogger = Logger.getLogger(javaClass)
    // Always queries the current calendar month, and does nothing when no view is attached.
    fun loadData(pullToRefresh: Boolean) {
        if (isNotAttach) return
        val calendar = Calendar.getInstance()
        val year=calendar.get(Calendar.YEAR)
        val month=calendar.get(Calendar.MONTH)+1
        loadDataByDate(year,month)
    }
    fun loadDataByDate(mYear: Int, mMonth: Int){
        var startDate = 0L
        var endDate = 0L
        val calendar= Calendar.getInstance()
        // Start is day 1 at 00:00:00 local time. For example, mMonth=2 uses month index 1.
        // Dividing by 1000 turns milliseconds into seconds.
        calendar.set(mYear,mMonth-1,1,0,0,0)
        startDate=calendar.timeInMillis/1000
        // End is the last day at 23:59:59, using the day count from DateUtil.getMonthDays, so the
        // range covers the whole month.
        calendar.set(mYear,mMonth-1, DateUtil.getMonthDays(mYear,mMonth),23,59,59)
        endDate=calendar.timeInMillis/1000
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { companyId ->
                    val customer = view?.cusmtoerId ?: companyId
                    mInspectionRepository.inspectionStationRecordTotalList(String.format(Locale.US, "%d,%d", 1, 2), if (customer > 0) customer else companyId,
                            -1, mUserId, -1, -1, -1, -1, startDate, endDate)
                }
                .map { StatisticInspectionRecordGroup.byStation(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<List<StatisticInspectionRecordGroup>> {

                    // Checked again because the view may detach while the query is running.
                    if (isNotAttach) return@Action1
                    if (it == null) {
                        view?.showError(Exception("查询错误"), false)
                        return@Action1
                    }

                    view?.setData(it)
                    view?.showContent()
                },
                        Action1<Throwable> {
                            // Failures are logged and shown on the view if it is still attached.
                            mLogger.debug(it)
                            if (isNotAttach) return@Action1
                            view?.showError(it, false)
                        })
    }
    // True when there is no view or the view is not attached.
    val isNotAttach: Boolean
        get() = view == null || !isViewAttached

    private companion object {

    }
}
