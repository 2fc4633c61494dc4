/*
 * Tells the inspection manager screen whether the current user may inspect in the current company,
 * and separately fetches that user's local inspection records for that company. Both chains first
 * read the company id and run their lookups on the io scheduler. Only the permission result is
 * switched to the main thread and sent to the view. The view reference is set in attachView and
 * cleared in detachView, and callbacks reach the view only while isUserVisible holds.
 */
package com.jalnolin.application.inspections.manager

import com.jalnolin.common.dagger.qualifiers.User
import com.jalnolin.common.data.inspection.InspectionRepository
import com.jalnolin.common.data.main.MainRepository
import com.jalnolin.common.model.LocalInspectionRecord
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.permission.PermissionsController
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpPresenter

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class InspectionManagerPresenterKt @Inject constructor(
        @param:User val mSysUser: SysUser,
        val mMainRepository: MainRepository,
        val mPermissionsController: PermissionsController,
        val mInspectionRepository: InspectionRepository,
        val mUserCompanyManager: UserCompanyManager
) : MvpPresenter<InspectionManagerViewKt> {
    var mView: InspectionManagerViewKt? = null
    var mRetainInstance = false

    override fun attachView(view: InspectionManagerViewKt?) {
        mView = view
    }

    /**
     * A retained detach keeps the view reference but sets the flag, which also makes isUserVisible
     * false.
     */
    override fun detachView(retainInstance: Boolean) {
        this.mRetainInstance = retainInstance
        if (!retainInstance) mView = null
    }

    /**
     * Checked before loading and again in each callback: a view is attached and not kept for a
     * later one. Detaching changes the retain flag and drops the view reference when not retained.
     */
    fun isUserVisible() = mView != null && !mRetainInstance

    /**
     * Does nothing when no view is visible at call time; the check repeats in the callbacks
     * because the view may detach while the lookup runs.
     */
    fun loadData() {
        if (isUserVisible()) {
            mUserCompanyManager
                    .currentCompanyId()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap {
                        mPermissionsController.canInspection(it)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                        override fun onNext(t: Boolean?) {
                            if (isUserVisible())
                                // A null result and a false result both show the reduced tab set.
                                mView?.showContent(t == true)
                        }

                        override fun onError(e: Throwable?) {
                            // The base handling runs first, whether or not a view is still
                            // visible.
                            super.onError(e)
                            if (isUserVisible())
                                mView?.showError(e?.localizedMessage)
                        }
                    })
        }
    }

    fun getLocalInspectionRecords() {
        mUserCompanyManager
                .currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    // The current user's id and the company id select the records; a null company
                    // id throws here.
                    mInspectionRepository.getLocalInspectionStationRecords(mSysUser.id, it!!, -1)
                }
                .subscribe(object : SimpleSubscriber<List<LocalInspectionRecord>>(javaClass) {
                    override fun onNext(t: List<LocalInspectionRecord>?) {

                    }
                })
    }
}
