/*
 * Loads statistics for the user's current company and pushes them to the attached LCE view,
 * reloading whenever the company changes. The company id observable feeds the repository query on
 * an IO thread, and results and errors are delivered on the main thread.
 */
package com.jalnolin.application.main.v2.monitorcontrol.statistic

import com.jalnolin.application.company.OnCompanyChangedListener
import com.jalnolin.common.dagger.qualifiers.UserId
import com.jalnolin.common.data.statistic.StatisticRepository
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CompanyStatisticNativePresenter
@Inject
constructor(val statisticRepository: StatisticRepository
            , val userCompanyManager: UserCompanyManager,@UserId val userId: Long) : MvpBasePresenter<MvpLceView<Any>>(), OnCompanyChangedListener {

    init {
        // Registers during construction, so each later company switch calls loadData on this
        // presenter.
        userCompanyManager.registerOnCompanyChangedListener(this)
    }

    override fun onCompanyChanged() {
        loadData(false)
    }

    fun loadData(pullToFresh: Boolean) {
        // Captures the view once; with no view attached nothing is requested, and the callbacks
        // below use this captured reference.
        val view = view
        view?.also {
            // The pullToFresh argument is unused; loading is always shown as a non-refresh load.
            view.showLoading(false)
            userCompanyManager.currentCompanyId()
                    .flatMap { variableId -> statisticRepository.statisticByCompany(variableId.toInt(), userId) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<Any>(javaClass) {
                        override fun onNext(crrent: Any) {
                            // A result arriving after the view detached is dropped.
                            if (!isViewAttached) return
                            view.setData(crrent)
                            view.showContent()
                        }

                        override fun onError(e: Throwable?) {
                            try {
                                //捕获上层空异常
                                super.onError(e)
                                view?.run {
                                    // Any exception thrown by the base handling or by showError is
                                    // swallowed by the surrounding catch.
                                    view.showError(e, false)
                                }
                            } catch (e: Exception) {

                            }
                        }
                    })
        }
    }
}
