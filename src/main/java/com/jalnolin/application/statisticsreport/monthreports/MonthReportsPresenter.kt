/*
 * load cancels any earlier request and reads the user's current company id. It lets the view's
 * company override that id, fetches the month report list and groups it by station. The result is
 * handed to the view on the main thread. getResApi exposes the injected resource URL so the view
 * can build its adapter, and detachView ends the pending request unless the instance is retained.
 */
package com.jalnolin.application.statisticsreport.monthreports

import com.jalnolin.common.dagger.qualifiers.ServerUrl
import com.jalnolin.common.data.report.MonthReportRepository
import com.jalnolin.common.model.MonthReportGroup
import com.jalnolin.common.user.UserCompanyManager
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby.mvp.MvpPresenter

import javax.inject.Inject

import org.apache.log4j.Logger

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Loads month report groups for a company on the io scheduler and delivers them, or the error, to
 * the attached view.
 */
class MonthReportsPresenter @Inject
constructor(private val mMonthReportRepository: MonthReportRepository,
            @param:ServerUrl("res") val mResApi: String,
            private val mUserCompanyManager: UserCompanyManager) : MvpBasePresenter<MonthReportsView>(), MvpPresenter<MonthReportsView> {
    val mLogger: Logger = Logger.getLogger(this@MonthReportsPresenter.javaClass)

    private var mSubscription: Subscription? = null

    fun getResApi(): String {
        return mResApi
    }

    fun load(fresh: Boolean) {
        // The early return happens only when a view reference exists but is detached. With no view
        // at all, the request still runs.
        if (view != null && !isViewAttached) return

        // Cancelling first means only the newest request can reach the view, for example after a
        // quick station change.
        mSubscription?.unsubscribe()
        mSubscription = mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { defaultCompanyId ->
                    // a company chosen in the view overrides the user's current company
                    val company = view?.getCompany() ?: defaultCompanyId
                    // A company below 1, such as the fragment's -1 or 0 defaults, is replaced by
                    // the user's current company.
                    mMonthReportRepository.monthReportListOfCompany(
                            if (company < 1) defaultCompanyId else company,
                            -1, -1)
                }
                .map { MonthReportGroup.byStation(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    view?.run {
                        // Attachment is checked again on the main thread because the view may
                        // detach while the request runs.
                        if (isViewAttached) {
                            setData(data)
                            showContent()
                        }
                    }
                }) { throwable ->
                    mLogger.debug(throwable.localizedMessage)
                    // Errors are logged at debug level and shown as a non-pull-to-refresh error.
                    view?.run { if (isViewAttached) showError(throwable, false) }
                }
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        // A retained presenter keeps its subscription so the result can still reach a view that
        // attaches again.
        if (!retainInstance) mSubscription?.unsubscribe()
    }

    companion object
}
