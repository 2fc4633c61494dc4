/*
 * Post-processes lists of work order records for display. getRecords clears repeated work order
 * numbers in place. getWorkProcessOrCheckIn copies out the records that match a fixed filter into
 * a new list.
 */
package com.jalnolin.common.model;

import android.util.SparseBooleanArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkOrderRecord extends TaskRecord<Integer> implements Serializable {

    /**
     * 同一工单的记录只保留第一条的工单号，其余记录的工单号置为0
     *
     * @return 处理后的记录；传入为空时返回空列表
     */
    public static List<WorkOrderRecord> getRecords(List<WorkOrderRecord> oldRecords) {
        List<WorkOrderRecord> newRecords;
        if (oldRecords == null || oldRecords.isEmpty()) {
            newRecords = new ArrayList<>();
            return newRecords;
        }
        // Returns the caller's own list after changing it in place, not a copy. For example, work
        // orders [5, 5, 7, 5] become [5, 0, 7, 0].
        newRecords = oldRecords;
        SparseBooleanArray existedWorkOrder = new SparseBooleanArray();
        int size = newRecords.size();
        WorkOrderRecord workOrderRecord;
        for (int i = 0; i < size; i++) {
            workOrderRecord = newRecords.get(i);
            if (existedWorkOrder.get(workOrderRecord.work_order)) { // 此工单已出现过
                workOrderRecord.work_order = 0;
            } else {
                existedWorkOrder.put(workOrderRecord.work_order, true);
            }
        }
        return newRecords;
    }

    public static List<WorkOrderRecord> getWorkProcessOrCheckIn(List<WorkOrderRecord> source) {
        List<WorkOrderRecord> ret = new ArrayList<>();
        if (source != null && source.size() > 0) {
            for (WorkOrderRecord workOrderRecord : source) {
                // Keeps a record only when all three tests pass. A null source gives an empty
                // list.
                if ((workOrderRecord.check_point > 0)
                        && workOrderRecord.update_code == WorkOrder.UpdateCode.WORK_PROCESS
                        && workOrderRecord.check_in != null) {
                    ret.add(workOrderRecord);
                }
            }
        }
        return ret;
    }
}
