/*
 * Declares the asynchronous contract for work orders: paged and filtered queries, list queries by
 * status, date range or ids, detail lookups, lifecycle and editing actions, and counts and
 * rankings for statistics. Every method returns an RxJava Observable, so results and failures
 * arrive through subscription. Each lifecycle and editing action emits a Boolean. Several actions
 * come in pairs, where the check-in variant adds an int checkIn and sometimes a process String.
 * Filter and statistics shapes come from nested types of WorkOrderRequest.
 */
package com.jalnolin.common.data.workorder;

import android.util.SparseArray;

import com.jalnolin.common.model.Task;
import com.jalnolin.common.model.TaskRecord;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.model.WorkOrderDetail;
import com.jalnolin.common.model.WorkOrderDetailObj;
import com.jalnolin.common.model.WorkOrderProc;
import com.jalnolin.common.model.WorkOrderRecord;
import com.google.gson.JsonObject;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

/**
 * Callers see only Observables, so where the data comes from and on which thread it arrives is
 * left to the implementation.
 */
public interface WorkOrderDataSource{

    /**
     * The overload with a trailing WorkOrderRequest.Filter narrows the same query; both emit one
     * WorkOrderResponse.
     */
    Observable<WorkOrderResponse> query(int index,long user,long company,int taskType);

    /**
     * Emits WorkOrderProc entries in a SparseArray keyed by int; the overload below restricts them
     * by type.
     */
    Observable<SparseArray<WorkOrderProc>> procOptions();

    /**根据type查询（缺陷单还是工单）*/
    Observable<SparseArray<WorkOrderProc>> procOptions(int type);

    /**
     * Emits the same SparseArray shape as procOptions(int).
     */
    Observable<SparseArray<WorkOrderProc>> workProcess(int type);

    Observable<WorkOrderResponse> query(int index, long user, long company, int taskType, WorkOrderRequest.Filter filter);

    /**
     * Status is passed as a String here; sort is an int.
     */
    Observable<List<WorkOrder>> orderListByStatus(long company,long team,String status,int sort);

    /**
     * This overload filters by a String status and the next one by an int status; passing an int
     * value selects the int overload.
     */
    Observable<List<WorkOrder>> orderListToadyByStatus(long company,long team,String status,long start,long end,int sort);

    Observable<List<WorkOrder>> orderListToadyByStatus(long company,long team,int status,long start,long end,int sort);

    /**
     * Unlike the other range queries, most filters here (proUser, createType, status, task_type,
     * overdue_status, overdue_judge) are Strings rather than long values.
     */
    Observable<List<WorkOrder>> orderListByCreateDate(long station,String proUser,String createType,long creater, int idx, int retsize,long company,long team,long start,long end , String status,String task_type,String overdue_status,String overdue_judge);

    /*根据ids获取任务列表*/
    Observable<List<WorkOrder>> orderListByIds(String ids);

    /**
     * Emits a detail whose task type is unknown at compile time; the Class overload below binds it
     * instead.
     */
    Observable<WorkOrderDetail<? extends Task>> queryInfoById(long id,int workType);

    /**根据任务类型获取不同taskList*/
    <T extends Task> Observable<WorkOrderDetail<T>> queryInfoById(long id, Class<T> taskClass);


    /**
     * Returns the detail's payload as a JsonObject, for callers that read fields without a Task
     * subclass.
     */
    Observable<WorkOrderDetailObj<JsonObject>> queryInfoByIdObj(long id,int workType);

    /**
     * notStartCheckIn and startCheckIn both take a WorkOrder and an int checkIn and emit a
     * Boolean.
     */
    Observable<Boolean> notStartCheckIn(WorkOrder workOrder,int checkIn);

    Observable<Boolean> startCheckIn(WorkOrder workOrder,int checkIn);

    Observable<Boolean> start(WorkOrder workOrder);

    /**
     * Check-in variant of finish, taking the same task list plus checkIn.
     */
    Observable<Boolean> finishCheckIn(WorkOrder workOrder,List<? extends Task> list, int checkIn);

    Observable<Boolean> finish(WorkOrder workOrder, List<? extends Task> list);

    /**
     * These two take CommonObjTask entries instead of Task subclasses.
     */
    Observable<Boolean> finishObjCheckIn(WorkOrder workOrder,List<WorkOrderRequest.CommonObjTask> list, int checkIn);

    Observable<Boolean> finishObj(WorkOrder workOrder, List<WorkOrderRequest.CommonObjTask> list);

    Observable<Boolean> proc(WorkOrder workOrder);

    /**
     * process is a String passed alongside checkIn; the next overload adds a task list.
     */
    Observable<Boolean> procCheckIn(WorkOrder workOrder,int checkIn,String process);

    Observable<Boolean> procCheckIn(WorkOrder workOrder, List<? extends Task> list, int checkIn, String process);

    Observable<Boolean> proc(WorkOrder workOrder, List<? extends Task> list);

    /**
     * Targets a work order by id and takes its users as one String.
     */
    Observable<Boolean> send(long workOrderId,String procUsers);

    Observable<Boolean> reply(long id,String message);

    Observable<Boolean> add(WorkOrder workOrder, List<? extends Task> list);

    Observable<Boolean> delete(long id);

    Observable<Boolean> edit(WorkOrder workOrder);

    /**
     * The overload with a leading user narrows the same counts to one user.
     */
    Observable<WorkOrderRequest.StatisticsByStatus> orderNumberByStatus(long company,long team,long start,long end);

    /**查询我的任务统计*/
    Observable<WorkOrderRequest.StatisticsByStatus> orderNumberByStatus(long user,long company,long team,long start,long end);

    /**
     * status is a String; the overdue variant below takes a date range instead.
     */
    Observable<List<WorkOrderRequest.StatisticsRankByTeam>> orderNumberRankByTeam(long companyId,String status);

    Observable<List<WorkOrderRequest.StatisticsRankByTeam>> orderNumberRankByTeamOverdue(long companyId,long dateBegin,long dateEnd);

    Observable<WorkOrderRequest.StatisticsByTask> orderNumberByOverDue(long company,long team,long start,long end);

    Observable<WorkOrderRequest.StatisticsByTask> orderNumberByStatusTask(long company,long team,long start,long end);

    Observable<WorkOrderRequest.StatisticsByTask> orderNumberFinishByRealDateTask(long company,long team,long start,long end);

    /**
     * mode is an int passed with the company, team and date range.
     */
    Observable<List<WorkOrderRequest.StatisticsRankByStatus>> orderNumberRankByStatus(long company, long team, int mode, long start, long end);

    Observable<List<WorkOrder>> orderOverdueListByTeam(long company, long team, long start, long end, int order, int sort);

    /**
     * Emits the records kept for one work order id.
     */
    Observable<List<WorkOrderRecord>> orderRecordById(long id);

    /**更新对象工序*/
    @NotNull
    Observable<Boolean> updWorkOrderProcess(@NotNull TaskRecord taskRecord);
}
