/*
 * Gathers the maintenance screens' lookups into Rx Observables: data dictionary code lists,
 * work-order process options and per-company permission flags. Each permission method first takes
 * the current company id and then uses flatMap to pass it to the matching PermissionsController
 * check. So one Boolean is emitted for each company id emitted. toMap turns a code list into a
 * lookup keyed by codeValue.
 */
package com.jalnolin.application.maintenance

import android.util.SparseArray

import com.jalnolin.common.data.datadictionary.DataDictItem
import com.jalnolin.common.data.datadictionary.DataDictRepository
import com.jalnolin.common.data.workorder.WorkOrderRepository
import com.jalnolin.common.model.WorkOrderProc
import com.jalnolin.common.permission.PermissionsController
import com.jalnolin.common.user.UserCompanyManager

import javax.inject.Inject

import rx.Observable

class MaintenanceHelper @Inject constructor(
        val mDictRepository: DataDictRepository,
        val mWorkOrderRepository: WorkOrderRepository,
        val mUserCompanyManager: UserCompanyManager,
        val mPermissionsController: PermissionsController
) {

    /**
     * The three dictionary loaders differ only in the field code they request from the
     * biz_maintenance_plan table.
     */
    fun loadMaintenanceLevel(): Observable<List<DataDictItem>> = mDictRepository.codeList("biz_maintenance_plan", "level")

    fun loadMaintenanceSubType(): Observable<List<DataDictItem>> = mDictRepository.codeList("biz_maintenance_plan", "subtype")

    fun loadMaintenanceStatus(): Observable<List<DataDictItem>> = mDictRepository.codeList("biz_maintenance_plan", "status")

    // 8 is the maintenance task type
    fun loadWorkOderProc(): Observable<SparseArray<WorkOrderProc>> = mWorkOrderRepository.procOptions(8)

    /**
     * This runs the same edit check as loadPermissionCanEdit.
     */
    fun loadPermission(): Observable<Boolean> {
        return mUserCompanyManager.currentCompanyId().flatMap {
            mPermissionsController.canEditMaintenance(it)
        }
    }

    fun loadPermissionCanAdd(): Observable<Boolean> {
        return mUserCompanyManager.currentCompanyId().flatMap {
            mPermissionsController.canAddMaintenance(it)
        }
    }

    fun loadPermissionCanEdit(): Observable<Boolean> {
        return mUserCompanyManager.currentCompanyId().flatMap {
            mPermissionsController.canEditMaintenance(it)
        }
    }

    fun loadPermissionCanAudit(): Observable<Boolean> {
        return mUserCompanyManager.currentCompanyId().flatMap {
            mPermissionsController.canAuditMaintenance(it)
        }
    }

    fun loadPermissionCanAddWorkOrder(): Observable<Boolean> {
        return mUserCompanyManager.currentCompanyId().flatMap {
            mPermissionsController.canCreateWorkOrder(it)
        }
    }


    object Util {
       /**
        * associateBy keeps the last item for a repeated key: codeValues 1, 2, 1 give two entries,
        * with key 1 mapped to the third item. Putting this on Util lets callers use it without a
        * helper instance.
        */
       fun toMap(list: List<DataDictItem>): Map<Int, DataDictItem> = list.associateBy { it.codeValue }
    }

    fun toMap(list: List<DataDictItem>): Map<Int, DataDictItem> = list.associateBy { it.codeValue }
}
