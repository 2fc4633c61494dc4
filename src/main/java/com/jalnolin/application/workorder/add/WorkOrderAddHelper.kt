/*
 * A thin layer over WorkOrderRepository for the work-order form. Each method passes its arguments
 * straight to one repository call and returns that Observable unchanged, so threading,
 * subscription and errors are left to the repository and the caller.
 */
package com.jalnolin.application.workorder.add

import android.util.SparseArray

import com.jalnolin.common.data.workorder.WorkOrderRepository
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.model.WorkOrder
import com.jalnolin.common.model.WorkOrderProc

import javax.inject.Inject

import rx.Observable

class WorkOrderAddHelper @Inject constructor(val mWorkOrderRepository: WorkOrderRepository) {


    fun loadWorkOderProc(): Observable<SparseArray<WorkOrderProc>> {
        // Always queries with the fixed argument 8.
        return mWorkOrderRepository.procOptions(8)
    }

    fun addMaintenanceWorkOrder(workOrder: WorkOrder, tasks: List<Maintenance.Plan>):Observable<Boolean>{
        return mWorkOrderRepository.add(workOrder, tasks)
    }

    fun delete(workOrderId: Long): Observable<Boolean> {
        return mWorkOrderRepository.delete(workOrderId)
    }
    fun updateMaintenanceWorkOrder(apply: WorkOrder):Observable<Boolean>{
        return mWorkOrderRepository.edit(apply)
    }

}
