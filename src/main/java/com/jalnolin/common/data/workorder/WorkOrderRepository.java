/*
 * Every operation on work orders is forwarded to the data source injected under the Remote
 * qualifier, covering creating, starting, processing, finishing, deleting, sending and replying to
 * orders, as well as queries, option lists and statistics. Arguments pass through unchanged, and
 * the callee's Observable is returned as is. No method here adds caching, merging, retries or
 * threading. Any behaviour on subscription, error or empty result comes from the remote
 * implementation. The local source is injected alongside it.
 */
package com.jalnolin.common.data.workorder;

import android.util.SparseArray;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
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

import org.jetbrains.annotations.NotNull;

import rx.Observable;

/**
 * Implements the same WorkOrderDataSource interface it wraps, so callers can hold it wherever a
 * data source is expected. The delegation target is still fixed by the qualifiers in the
 * constructor.
 */
public class WorkOrderRepository implements WorkOrderDataSource {

    /**
     * Bound from the Local-qualified provider; final, so it is set exactly once in the
     * constructor.
     */
    private final WorkOrderDataSource mLocalDataSource;
    /**
     * Receives every call in this class. It is final and never checked for null, so a null binding
     * would only fail when a method is first invoked.
     */
    private final WorkOrderDataSource mRemoteDataSource;

    /**
     * The constructor is package-private with Inject, so the DI graph (or code in this package)
     * builds it. Swapping the two qualified parameters would still compile but would send every
     * call to the local source.
     */
    @Inject
    WorkOrderRepository(@Local WorkOrderDataSource localDataSource,
                        @Remote WorkOrderDataSource remoteDataSource) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * The task list reference is handed over without copying or validation. Changes the caller
     * makes to it before the remote uses it are therefore visible there.
     */
    @Override
    public Observable<Boolean> add(WorkOrder workOrder, List<? extends Task> tasks) {
        return mRemoteDataSource.add(workOrder, tasks);
    }

    @Override
    public Observable<Boolean> notStartCheckIn(WorkOrder workOrder, int checkIn) {
        return mRemoteDataSource.notStartCheckIn(workOrder, checkIn);
    }

    @Override
    public Observable<Boolean> start(WorkOrder workOrder) {
        return mRemoteDataSource.start(workOrder);
    }

    @Override
    public Observable<Boolean> startCheckIn(WorkOrder workOrder, int checkIn) {
        return mRemoteDataSource.startCheckIn(workOrder, checkIn);
    }

    @Override
    public Observable<Boolean> edit(WorkOrder workOrder) {
        return mRemoteDataSource.edit(workOrder);
    }

    @Override
    public Observable<Boolean> proc(WorkOrder workOrder) {
        return mRemoteDataSource.proc(workOrder);
    }

    @Override
    public Observable<Boolean> procCheckIn(WorkOrder workOrder, int checkIn, String processMemo) {
        return mRemoteDataSource.procCheckIn(workOrder, checkIn, processMemo);
    }

    /**
     * This overload differs from proc(WorkOrder) only by the unfinished-task list. Java picks
     * between them by argument count at compile time.
     */
    @Override
    public Observable<Boolean> proc(WorkOrder workOrder, List<? extends Task> tasksUnfinished) {
        return mRemoteDataSource.proc(workOrder, tasksUnfinished);
    }

    @Override
    public Observable<Boolean> procCheckIn(WorkOrder workOrder, List<? extends Task> tasksUnfinished, int checkIn, String processMemo) {
        return mRemoteDataSource.procCheckIn(workOrder, tasksUnfinished, checkIn, processMemo);
    }

    @Override
    public Observable<Boolean> finish(WorkOrder workOrder, List<? extends Task> tasksUnfinished) {
        return mRemoteDataSource.finish(workOrder, tasksUnfinished);
    }

    @Override
    public Observable<Boolean> finishCheckIn(WorkOrder workOrder, List<? extends Task> tasksUnfinished, int checkIn) {
        return mRemoteDataSource.finishCheckIn(workOrder, tasksUnfinished, checkIn);
    }

    /**
     * Takes WorkOrderRequest.CommonObjTask items rather than Task subclasses, so it pairs with the
     * Obj-flavoured query below, not with finish.
     */
    @Override
    public Observable<Boolean> finishObj(WorkOrder workOrder, List<WorkOrderRequest.CommonObjTask> tasksUnfinished) {
        return mRemoteDataSource.finishObj(workOrder, tasksUnfinished);
    }

    /**
     * The check-in variants add a check-in id on top of their plain counterparts. That id is
     * forwarded without any range check.
     */
    @Override
    public Observable<Boolean> finishObjCheckIn(WorkOrder workOrder, List<WorkOrderRequest.CommonObjTask> tasksUnfinished, int checkIn) {
        return mRemoteDataSource.finishObjCheckIn(workOrder, tasksUnfinished, checkIn);
    }

    @Override
    public Observable<Boolean> delete(long workOrderId) {
        return mRemoteDataSource.delete(workOrderId);
    }

    /**
     * The recipients arrive as one String. Any joining or formatting of several user ids must
     * happen in the caller, since the value is passed untouched.
     */
    @Override
    public Observable<Boolean> send(long work_id, String user_ids) {
        return mRemoteDataSource.send(work_id, user_ids);
    }

    @Override
    public Observable<Boolean> reply(long work_id, String memo) {
        return mRemoteDataSource.reply(work_id, memo);
    }

    /**
     * The index is forwarded as given, so paging arithmetic, such as what index the next page
     * starts from, belongs to the caller.
     */
    @Override
    public Observable<WorkOrderResponse> query(int index, long user, long company, int taskType) {
        return mRemoteDataSource.query(index, user, company, taskType);
    }

    @Override
    public Observable<WorkOrderResponse> query(int index, long user, long company, int taskType, WorkOrderRequest.Filter filter) {
        return mRemoteDataSource.query(index, user, company, taskType, filter);
    }

    /**
     * The Class token lets the callee produce the concrete Task subtype. For example, passing
     * SomeTask.class types the result as WorkOrderDetail<SomeTask> without any cast here.
     */
    @Override
    public <T extends Task> Observable<WorkOrderDetail<T>> queryInfoById(long work_id, Class<T> infoClazz) {
        return mRemoteDataSource.queryInfoById(work_id, infoClazz);
    }

    /**
     * Unlike the Class-token overload, the detail's task type is only known as a wildcard, so
     * callers needing a concrete type must cast.
     */
    @Override
    public Observable<WorkOrderDetail<? extends Task>> queryInfoById(long work_id, int taskType) {
        return mRemoteDataSource.queryInfoById(work_id, taskType);
    }

    /**
     * Keeps the detail payload as a raw Gson JsonObject, leaving field extraction to the caller.
     */
    @Override
    public Observable<WorkOrderDetailObj<JsonObject>> queryInfoByIdObj(long work_id, int taskType) {
        return mRemoteDataSource.queryInfoByIdObj(work_id, taskType);
    }

    /**
     * SparseArray is keyed by int, so options are looked up by their integer id rather than by
     * position.
     */
    @Override
    public Observable<SparseArray<WorkOrderProc>> procOptions() {
        return mRemoteDataSource.procOptions();
    }

    /**
     * 同上，但根据任务类型不同，反馈选择显示不同
     */
    @Override
    public Observable<SparseArray<WorkOrderProc>> procOptions(int taskType) {
        return mRemoteDataSource.procOptions(taskType);
    }

    /**
     * @return 工单环节
     */
    @Override
    public Observable<SparseArray<WorkOrderProc>> workProcess(int taskType) {
        return mRemoteDataSource.workProcess(taskType);
    }

    @Override
    public Observable<List<WorkOrderRequest.StatisticsRankByTeam>> orderNumberRankByTeam(long companyId, String status) {
        return mRemoteDataSource.orderNumberRankByTeam(companyId,status);
    }

    /**
     * start and end are forwarded without checking that start precedes end. An inverted range
     * reaches the remote unchanged.
     */
    @Override
    public Observable<List<WorkOrderRequest.StatisticsRankByTeam>> orderNumberRankByTeamOverdue(long companyId, long start, long end) {
        return mRemoteDataSource.orderNumberRankByTeamOverdue(companyId,start,end);
    }

    @Override
    public Observable<WorkOrderRequest.StatisticsByStatus> orderNumberByStatus(long company, long team, long start, long end) {
        return mRemoteDataSource.orderNumberByStatus(company, team, start, end);
    }

    /**
     * This overload adds a leading user id before the same four longs. Because all five are long,
     * passing them in the wrong order compiles silently and queries the wrong scope.
     */
    @Override
    public Observable<WorkOrderRequest.StatisticsByStatus> orderNumberByStatus(long user, long company, long team, long start, long end) {
        return mRemoteDataSource.orderNumberByStatus(user,company,team, start, end);
    }

    @Override
    public Observable<WorkOrderRequest.StatisticsByTask> orderNumberByStatusTask(long company, long team, long start, long end) {
        return mRemoteDataSource.orderNumberByStatusTask(company, team, start, end);
    }

    /**
     * 同上，时间按实际完成时间
     */
    @Override
    public Observable<WorkOrderRequest.StatisticsByTask> orderNumberFinishByRealDateTask(long company, long team, long start, long end) {
        return mRemoteDataSource.orderNumberFinishByRealDateTask(company, team, start, end);
    }

    @Override
    public Observable<List<WorkOrderRequest.StatisticsRankByStatus>> orderNumberRankByStatus(long company, long team, int mode, long start, long end) {
        return mRemoteDataSource.orderNumberRankByStatus(company, team, mode, start, end);
    }

    @Override
    public Observable<WorkOrderRequest.StatisticsByTask> orderNumberByOverDue(long company, long team, long start, long end) {
        return mRemoteDataSource.orderNumberByOverDue(company, team, start, end);
    }

    @Override
    public Observable<List<WorkOrder>> orderListByStatus(long company, long team, String status, int sort) {
        return mRemoteDataSource.orderListByStatus( company,team, status, sort);
    }

    @Override
    public Observable<List<WorkOrder>> orderOverdueListByTeam(long company, long team,long start, long end,int  order, int sort) {
        return mRemoteDataSource.orderOverdueListByTeam( company,team,start,end,order, sort);
    }

    /**
     * This overload and the next differ only in whether status is an int or a String. The compiler
     * chooses by the static type of the argument.
     */
    @Override
    public Observable<List<WorkOrder>> orderListToadyByStatus(long company, long team, int status, long start, long end, int sort) {
        return mRemoteDataSource.orderListToadyByStatus( company,team,status, start,end, sort);
    }

    @Override
    public Observable<List<WorkOrder>> orderListToadyByStatus(long company, long team, String status, long start, long end, int sort) {
        return mRemoteDataSource.orderListToadyByStatus( company,team,status,start, end, sort);
    }

    /**
     * All fourteen parameters are forwarded in declaration order. Several share a type (long or
     * String), so a swapped pair would compile silently, and edits here must keep the order
     * identical to the interface.
     */
    @Override
    public Observable<List<WorkOrder>> orderListByCreateDate(long station, String proUser, String createType, long creater,
                                                             int idx, int retsize, long companyId, long teamId, long start,
                                                             long end, String status, String taskType, String overdueStatus, String overdueJudge) {
        return mRemoteDataSource.orderListByCreateDate(station, proUser, createType, creater,
                idx, retsize, companyId, teamId, start, end, status, taskType, overdueStatus, overdueJudge);
    }

    @Override
    public Observable<List<WorkOrderRecord>> orderRecordById(long workOrderId) {
        return mRemoteDataSource.orderRecordById(workOrderId);
    }

    @Override
    public Observable<List<WorkOrder>> orderListByIds(String searchIds) {
        return mRemoteDataSource.orderListByIds(searchIds);
    }

    /**
     * The NotNull annotations state the contract for the argument and the result. This method
     * performs no null check of its own, and it returns whatever the remote gives.
     */
    @NotNull
    @Override
    public Observable<Boolean> updWorkOrderProcess(@NotNull TaskRecord workOrderRecord) {
        return mRemoteDataSource.updWorkOrderProcess(workOrderRecord);
    }

}
