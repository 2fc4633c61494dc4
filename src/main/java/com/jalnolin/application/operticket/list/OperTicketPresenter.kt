/*
 * Loads the operation ticket list for the attached OperTicketView. Both methods read the "mine"
 * flag from the view's argument bundle. If it is true, they send the user id as the user argument;
 * otherwise they send -1. Each method first gets the current company id, then runs the repository
 * query on the io scheduler. The result is delivered on the main thread to setData followed by
 * showContent. loadData always uses station -1L and a default filter. loadDataByFilter passes
 * through the station and filter it is given.
 */
package com.jalnolin.application.operticket.list

import com.jalnolin.common.dagger.qualifiers.UserId
import com.jalnolin.common.data.operticket.OperTicketRepository
import com.jalnolin.common.model.OperTicketInfo
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OperTicketPresenter @Inject
constructor(val mTicketRepository: OperTicketRepository,
            val mUserCompanyManager: UserCompanyManager,
            @UserId val userId: Long) : MvpBasePresenter<OperTicketView>() {

    fun loadData(pullToRefresh: Boolean) {
        // Without an attached view this call does nothing. loadDataByFilter has no such guard.
        if (view != null && isViewAttached) {
            var isMine : Boolean = false
            view?.getArgument()?.let {
                isMine = it.getBoolean("mine", false)
            }

            // For example, mine=true with userId 42 sends 42, while a false or missing flag sends
            // -1. toInt() truncates ids that fall outside the Int range.
            val relUser =  if(isMine) userId else -1L
            mUserCompanyManager.currentCompanyId()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap { aBoolean -> mTicketRepository.queryTicket(relUser.toInt(), aBoolean!!.toInt(), -1L, false, OperTicketRepository.OperTicketFileter()) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<List<OperTicketInfo>>(OperTicketPresenter::class.java) {
                        override fun onNext(datas: List<OperTicketInfo>?) {
                            // This is checked again on the main thread because the view may have
                            // detached while the query was running.
                            if (view != null && isViewAttached) {
                                view?.let {
                                    it.setData(datas)
                                    it.showContent()
                                }
                            }
                        }
                    })
        }
    }
    //根据状态和站点过滤
    fun loadDataByFilter(stationId: Long, operTicketFileter: OperTicketRepository.OperTicketFileter) {
        // If no view is attached, isMine stays false and the query is still sent, with -1 as the
        // user argument.
        var isMine : Boolean = false
        view?.getArgument()?.let {
            isMine = it.getBoolean("mine", false)
        }
        val relUser =  if(isMine) userId else -1L
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { aBoolean -> mTicketRepository.queryTicket(relUser.toInt(), aBoolean.toInt(), stationId, false, operTicketFileter) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<OperTicketInfo>>(OperTicketPresenter::class.java) {
                    override fun onNext(datas: List<OperTicketInfo>?) {
                        if (view != null && isViewAttached) {
                            view?.let {
                                it.setData(datas)
                                it.showContent()
                            }
                        }
                    }
                })
    }


}
