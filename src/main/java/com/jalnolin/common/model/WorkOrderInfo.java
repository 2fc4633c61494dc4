/*
 * Adds Gson-mapped lists of processing users and records to WorkOrder. These fields have no
 * @Expose, so a Gson built like WorkOrder.fromJSON skips them. Parceling uses the inherited
 * WorkOrder methods, which write only WorkOrder's own fields.
 */
package com.jalnolin.common.model;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkOrderInfo extends WorkOrder implements Parcelable {
    @SerializedName(JSON.PROC_USER_INFO)
    public List<ProcUser> proc_user_info;

    @SerializedName(JSON.REAL_PROC_USER_INFO)
    public List<ProcUser> real_proc_user_info;

    @SerializedName(JSON.RECORDS)
    public List<WorkOrderRecord> records;

    public static class JSON extends WorkOrder.JSON {
        public static final String PROC_USER_INFO = "proc_user_info";
        public static final String REAL_PROC_USER_INFO = "real_proc_user_info";
        public static final String RECORDS = "records";
        public static final String TASKS = "tasks";
        public static final String TASKS_UNFINISHED = "tasks_unfinished";
        public static final String TASKS_FINISHED = "tasks_finished";
    }
}
