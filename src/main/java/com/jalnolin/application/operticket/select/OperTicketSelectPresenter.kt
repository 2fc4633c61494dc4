/*
 * Loads operation tickets for the current company into an attached select view and keeps the list
 * of tickets the user has ticked. Each load gets the company id from the user company manager,
 * queries the ticket repository with it on an IO thread, and delivers the result on the Android
 * main thread. The ticked list and the set of ids already listed last across loads, so the
 * id-aware filter reload keeps earlier ticks instead of rebuilding them. A result that arrives
 * after the view has detached is dropped.
 */
package com.jalnolin.application.operticket.select

import com.jalnolin.application.operticket.list.OperTicketPresenter
import com.jalnolin.common.dagger.qualifiers.UserId
import com.jalnolin.common.data.operticket.OperTicketRepository
import com.jalnolin.common.model.OperTicketInfo
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.ArrayList
import javax.inject.Inject

class OperTicketSelectPresenter @Inject
constructor(val mTicketRepository: OperTicketRepository, val mUserCompanyManager: UserCompanyManager, @param:UserId val mUseId: Long) : MvpBasePresenter<OperTicketSelectView>() {
    // Tickets currently ticked, filled from the ids the caller passes, in the order the repository
    // returns the tickets.
    val checkedList: ArrayList<OperTicketInfo> = arrayListOf()
    // Ids already seen by the id-aware loadDataByFilter. An id is auto-ticked only on its first
    // appearance, because add returns false once the id is present, so a ticket removed from
    // checkedList is not ticked again on a later reload.
    private val listedIds: HashSet<Int> = hashSetOf()
    fun loadData(pullToRefresh: Boolean, arrayList: ArrayList<Int>) {
        if (view != null && isViewAttached) {
            view?.showLoading(pullToRefresh)

            val fileter = OperTicketRepository.OperTicketFileter()

            // A null company id becomes 0. This query builds its own filter inline, with
            // hasWorkOrder set and work_order 0, and passes -1 where loadDataByFilter passes a
            // station id.
            mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap { id -> mTicketRepository.queryTicket(-1, id?.toInt()?: 0, -1, false, OperTicketRepository.OperTicketFileter().apply { hasWorkOrder = true; work_order = 0 }) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<List<OperTicketInfo>>(OperTicketPresenter::class.java) {
                override fun onNext(datas: List<OperTicketInfo>?) {
                    if (view != null && isViewAttached) {
                        view?.apply {
                            datas?.forEach {
                                // Tickets whose id is in arrayList are ticked; with ids [3, 7] and
                                // results 3, 5 and 7, tickets 3 and 7 are appended.
                                if (arrayList.contains(it.id)) {
                                    checkedList.add(it)
                                }
                            }
                            setData(datas)
                            showContent()
                        }

                    }
                }
            })
        }
    }

    // Runs the same query with the caller's station and filter, but only replaces the shown data
    // and leaves checkedList as it is.
    fun loadDataByFilter(stationId: Long, operTicketFileter: OperTicketRepository.OperTicketFileter) {
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap { id -> mTicketRepository.queryTicket(-1, id?.toInt()?: 0, stationId, false, operTicketFileter) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<List<OperTicketInfo>>(OperTicketPresenter::class.java) {
            override fun onNext(datas: List<OperTicketInfo>?) {
                if (view != null && isViewAttached) {
                    view?.apply {
                        setData(datas)
                        showContent()
                    }
                }
            }
        })
    }
    fun loadDataByFilter(arrayList: ArrayList<Int>,stationId: Long, operTicketFileter: OperTicketRepository.OperTicketFileter) {
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap { id -> mTicketRepository.queryTicket(-1, id?.toInt()?: 0, stationId, false, operTicketFileter) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<List<OperTicketInfo>>(OperTicketPresenter::class.java) {
            override fun onNext(datas: List<OperTicketInfo>?) {
                if (view != null && isViewAttached) {
                    view?.apply {
                        // An id of the intent is ticked when it is first listed; a ticket ticked
                        // before stays ticked, as the listed ticket of its id.
                        datas?.forEach {
                            // Matching by id rather than by object lets the freshly loaded ticket
                            // overwrite the stale one in the same slot, so the ticked list keeps
                            // its order but holds the current data.
                            val checked = checkedList.indexOfFirst { c -> c.id == it.id }
                            if (checked >= 0) {
                                checkedList[checked] = it
                            } else if (listedIds.add(it.id) && arrayList.contains(it.id)) {
                                checkedList.add(it)
                            }
                        }
                        setData(datas)
                        showContent()
                    }
                }
            }
        })
    }
}
