/*
 * Presenter for the processing screen that turns user actions into repository calls returning
 * Observables. It applies no schedulers, so the subscriber picks the threads.
 */
package com.jalnolin.application.workorder.process

import com.jalnolin.common.data.tourcheckin.TourCheckInRepository
import com.jalnolin.common.data.workorder.WorkOrderRepository
import com.jalnolin.common.model.TaskRecord
import com.jalnolin.common.model.TourChecKInAdd
import com.jalnolin.common.model.WorkOrder
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

import javax.inject.Inject

import rx.Observable

class WorkOrderProcessPresenter @Inject constructor(
        val mTourCheckInRepository: TourCheckInRepository,
        val mWorkOrderRepository: WorkOrderRepository) :
        MvpBasePresenter<MvpLceView<Any>>() {

    /**
     * Runs two steps in order: the check-in is saved first, and the id it emits is passed to
     * procCheckIn. If saving fails, the processing call is never made.
     */
    fun addTourCheck(
            add: TourChecKInAdd,
            workOrder: WorkOrder,
            process: String
    ): Observable<Boolean> {
        return mTourCheckInRepository.addTourInBackId(add)
                .flatMap { checkinId ->
                    mWorkOrderRepository.procCheckIn(workOrder, checkinId, process)
                }
    }

    /**
     * Hands the record straight to the repository without changing it.
     */
    fun updWorkOrderProcess(workOrderRecord: TaskRecord<Int>): Observable<Boolean> {
        return mWorkOrderRepository.updWorkOrderProcess(workOrderRecord)
    }
}
