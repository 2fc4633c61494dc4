/*
 * Has the same task lists and lookups as WorkOrderDetail, but T has no bound, so the elements can
 * be any type Gson can parse. getFirstTask prefers the first unfinished task and falls back to the
 * first finished one. It returns null when neither list has an element.
 */
package com.jalnolin.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkOrderDetailObj<T> extends WorkOrderInfo {

    @SerializedName(WorkOrderInfo.JSON.TASKS)
    public List<T> tasks;
    @SerializedName(WorkOrderInfo.JSON.TASKS_UNFINISHED)
    public List<T> tasks_unfinished;
    @SerializedName(WorkOrderInfo.JSON.TASKS_FINISHED)
    public List<T> tasks_finished;

    /**
     * 获取第一个未结束任务
     *
     * @return 任务
     */
    public T getFirstUnFinishedTask() {
        return (tasks_unfinished != null && !tasks_unfinished.isEmpty()) ? tasks_unfinished.get(0) : null;
    }

    /**
     * 获取第一个已结束任务
     *
     * @return 任务
     */
    public T getFirstFinishedTask() {
        return (tasks_finished != null && !tasks_finished.isEmpty()) ? tasks_finished.get(0) : null;
    }

    /**
     * 获取第一个任务：未结束的优先，如果都结束了，那么返回已结束的
     *
     * @return 任务
     */
    public T getFirstTask() {
        // If tasks_unfinished is null or empty, the result comes from tasks_finished.
        T t = getFirstUnFinishedTask();
        if (t == null)
            t = getFirstFinishedTask();

        return t;
    }

    public static class JSON extends WorkOrder.JSON {
        public static final String PROC_USER_INFO = "proc_user_info";
        public static final String REAL_PROC_USER_INFO = "real_proc_user_info";
        public static final String RECORDS = "records";
        public static final String TASKS = "tasks";
        public static final String TASKS_UNFINISHED = "tasks_unfinished";
        public static final String TASKS_FINISHED = "tasks_finished";
    }
}
