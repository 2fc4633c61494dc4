/*
 * Implements WorkOrderDataSource without storing or reading anything. Every operation returns null
 * instead of an Observable. A caller that chains or subscribes on any result must check for null
 * first.
 */
package com.jalnolin.common.data.workorder.local;

import android.util.SparseArray;

import com.jalnolin.common.data.workorder.WorkOrderDataSource;
import com.jalnolin.common.data.workorder.WorkOrderRequest;
import com.jalnolin.common.data.workorder.WorkOrderResponse;
import com.jalnolin.common.model.Task;
import com.jalnolin.common.model.TaskRecord;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.model.WorkOrderDetail;
import com.jalnolin.common.model.WorkOrderDetailObj;
import com.jalnolin.common.model.WorkOrderProc;
import com.jalnolin.common.model.WorkOrderRecord;
import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.jetbrains.annotations.NotNull;

import rx.Observable;

/**
 * Each override below has the same body, returning null. Arguments are never read, so calls have
 * no side effects and need no particular order.
 */
public class WorkOrderLocalDataSource implements WorkOrderDataSource {

    /**
     * The injection framework calls this package-private constructor and supplies the Logger. The
     * Logger is not kept in a field.
     */
    @Inject
    WorkOrderLocalDataSource(Logger logger) {
    }

    @Override
    public Observable<Boolean> add(WorkOrder workOrder, List<? extends Task> tasks) {
        return null;
    }

    @Override
    public Observable<Boolean> notStartCheckIn(WorkOrder workOrder, int checkIn) {
        return null;
    }

    @Override
    public Observable<Boolean> start(WorkOrder workOrder) {
        return null;
    }

    @Override
    public Observable<Boolean> startCheckIn(WorkOrder workOrder, int checkIn) {
        return null;
    }

    @Override
    public Observable<Boolean> edit(WorkOrder workOrder) {
        return null;
    }

    @Override
    public Observable<Boolean> proc(WorkOrder workOrder) {
        return null;
    }

    @Override
    public Observable<Boolean> procCheckIn(WorkOrder workOrder, int checkIn, String process) {
        return null;
    }

    @Override
    public Observable<Boolean> proc(WorkOrder workOrder, List<? extends Task> tasksUnfinished) {
        return null;
    }

    @Override
    public Observable<Boolean> procCheckIn(WorkOrder workOrder, List<? extends Task> tasksUnfinished, int checkIn, String process) {
        return null;
    }

    @Override
    public Observable<Boolean> finish(WorkOrder workOrder, List<? extends Task> tasksUnfinished) {
        return null;
    }

    @Override
    public Observable<Boolean> finishCheckIn(WorkOrder workOrder, List<? extends Task> tasksUnfinished, int checkIn) {
        return null;
    }

    @Override
    public Observable<Boolean> finishObj(WorkOrder workOrder, List<WorkOrderRequest.CommonObjTask> tasksUnfinished) {
        return null;
    }

    @Override
    public Observable<Boolean> finishObjCheckIn(WorkOrder workOrder, List<WorkOrderRequest.CommonObjTask> tasksUnfinished, int checkIn) {
        return null;
    }

    @Override
    public Observable<Boolean> delete(long id) {
        return null;
    }

    @Override
    public Observable<Boolean> send(long workOrderId, String procUsers) {
        return null;
    }

    @Override
    public Observable<Boolean> reply(long workOrderId, String content) {
        return null;
    }

    /**
     * Both query overloads return null for any index, user, company or task type, filter included.
     */
    @Override
    public Observable<WorkOrderResponse> query(int index, long user, long company, int taskType) {
        return null;
    }

    @Override
    public Observable<WorkOrderResponse> query(int index, long user, long company, int taskType, WorkOrderRequest.Filter filter) {
        return null;
    }

    /**
     * The class token is never used, so no detail object of type T is built.
     */
    @Override
    public <T extends Task> Observable<WorkOrderDetail<T>> queryInfoById(long id, Class<T> clazz) {
        return null;
    }

    @Override
    public Observable<WorkOrderDetail<? extends Task>> queryInfoById(long id, int taskType) {
        return null;
    }

    @Override
    public Observable<WorkOrderDetailObj<JsonObject>> queryInfoByIdObj(long id, int taskType) {
        return null;
    }

    /**
     * Lookup of process options and workflow steps also returns null here, not an empty
     * SparseArray.
     */
    @Override
    public Observable<SparseArray<WorkOrderProc>> procOptions() {
        return null;
    }

    @Override
    public Observable<SparseArray<WorkOrderProc>> procOptions(int taskType) {
        return null;
    }

    @Override
    public Observable<SparseArray<WorkOrderProc>> workProcess(int taskType) {
        return null;
    }

    /**
     * The statistics and ranking methods return null regardless of the company, team or time range
     * passed.
     */
    @Override
    public Observable<List<WorkOrderRequest.StatisticsRankByTeam>> orderNumberRankByTeam(long company, String status) {
        return null;
    }

    @Override
    public Observable<List<WorkOrderRequest.StatisticsRankByTeam>> orderNumberRankByTeamOverdue(long company, long start, long end) {
        return null;
    }

    @Override
    public Observable<WorkOrderRequest.StatisticsByStatus> orderNumberByStatus(long company, long team, long start, long end) {
        return null;
    }

    @Override
    public Observable<WorkOrderRequest.StatisticsByStatus> orderNumberByStatus(long user, long company, long team, long start, long end) {
        return null;
    }

    @Override
    public Observable<WorkOrderRequest.StatisticsByTask> orderNumberByStatusTask(long company, long team, long start, long end) {
        return null;
    }

    @Override
    public Observable<WorkOrderRequest.StatisticsByTask> orderNumberFinishByRealDateTask(long company, long team, long start, long end) {
        return null;
    }

    @Override
    public Observable<List<WorkOrderRequest.StatisticsRankByStatus>> orderNumberRankByStatus(long company, long team, int mode, long start, long end) {
        return null;
    }

    @Override
    public Observable<WorkOrderRequest.StatisticsByTask> orderNumberByOverDue(long company, long team, long start, long end) {
        return null;
    }

    /**
     * The list methods also return null, not an empty list, so a caller cannot iterate the result
     * directly.
     */
    @Override
    public Observable<List<WorkOrder>> orderListByStatus(long company, long team, String status, int sort) {
        return null;
    }

    @Override
    public Observable<List<WorkOrder>> orderOverdueListByTeam(long company, long team, long start, long end, int order, int sort) {
        return null;
    }

    @Override
    public Observable<List<WorkOrder>> orderListToadyByStatus(long company, long team, int status, long start, long end, int sort) {
        return null;
    }

    @Override
    public Observable<List<WorkOrder>> orderListToadyByStatus(long company, long team, String status, long start, long end, int sort) {
        return null;
    }

    @Override
    public Observable<List<WorkOrder>> orderListByCreateDate(long station, String proUser, String createType, long creater, int idx, int retsize, long company, long team, long start, long end, String status, String task_type, String overdue_status, String overdue_judge) {
        return null;
    }

    @Override
    public Observable<List<WorkOrderRecord>> orderRecordById(long workId) {
        return null;
    }

    @Override
    public Observable<List<WorkOrder>> orderListByIds(String ids) {
        return null;
    }

    @Override
    public @NotNull Observable<Boolean> updWorkOrderProcess(@NotNull TaskRecord workOrderRecord) {
        return null;
    }
}
