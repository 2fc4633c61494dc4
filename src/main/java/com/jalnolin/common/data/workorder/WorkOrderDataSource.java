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
 * Contract for reading and changing work orders; every result is delivered through an Observable,
 * and most changes report only a Boolean.
 */
public interface WorkOrderDataSource{

    Observable<WorkOrderResponse> query(int page,long companyId,long stationId,int playType);

    /**
     * SparseArray keys each WorkOrderProc by an int, so look entries up with get(key), not by
     * their position.
     */
    Observable<SparseArray<WorkOrderProc>> procOptions();

    /**根据type查询（缺陷单还是工单）*/
    Observable<SparseArray<WorkOrderProc>> procOptions(int type);

    Observable<SparseArray<WorkOrderProc>> workProcess(int type);

    Observable<WorkOrderResponse> query(int page, long companyId, long stationId, int page_size, WorkOrderRequest.Filter filter);

    Observable<List<WorkOrder>> orderListByStatus(long companyId,long stationId,String orderStatus,int pageNum);

    /**
     * This overload filters by a String status and the next one by an int procId; passing an int
     * value selects the procId overload.
     */
    Observable<List<WorkOrder>> orderListToadyByStatus(long companyId,long stationId,String status,long dateBegin,long dateEnd,int pageNum);

    Observable<List<WorkOrder>> orderListToadyByStatus(long companyId,long stationId,int procId,long dateBegin,long dateEnd,int pageNum);

    /**
     * Unlike the other range queries, the dates here are Strings rather than long values.
     */
    Observable<List<WorkOrder>> orderListByCreateDate(long companyId,String startDt,String endDt,long tagId, int num, int pageSize,long typeId,long subTypeId,long stationId,long userId , String keyword,String sig,String sign3,String sign4);

    /*根据ids获取任务列表*/
    Observable<List<WorkOrder>> orderListByIds(String ids);

    /**
     * The wildcard result has to be cast by the caller, while the overload taking a Class token
     * returns a WorkOrderDetail typed by that class.
     */
    Observable<WorkOrderDetail<? extends Task>> queryInfoById(long id,int workType);

    /**根据任务类型获取不同taskList*/
    <T extends Task> Observable<WorkOrderDetail<T>> queryInfoById(long id, Class<T> taskClass);


    /**
     * Task content is left as Gson JsonObject instead of being bound to a Task subclass.
     */
    Observable<WorkOrderDetailObj<JsonObject>> queryInfoByIdObj(long id,int workType);

    Observable<Boolean> notStartCheckIn(WorkOrder workOrder,int workType);

    Observable<Boolean> startCheckIn(WorkOrder workOrder,int workType);

    Observable<Boolean> start(WorkOrder workOrder);

    Observable<Boolean> finishCheckIn(WorkOrder workOrder,List<? extends Task> list, int type);

    Observable<Boolean> finish(WorkOrder workOrder, List<? extends Task> list);

    Observable<Boolean> finishObjCheckIn(WorkOrder workOrder,List<WorkOrderRequest.CommonObjTask> list, int type);

    Observable<Boolean> finishObj(WorkOrder workOrder, List<WorkOrderRequest.CommonObjTask> list);

    Observable<Boolean> proc(WorkOrder workOrder);

    Observable<Boolean> procCheckIn(WorkOrder workOrder,int type,String photos);

    Observable<Boolean> procCheckIn(WorkOrder workOrder, List<? extends Task> list, int type, String photos);

    Observable<Boolean> proc(WorkOrder workOrder, List<? extends Task> list);

    Observable<Boolean> send(long taskId,String actionID);

    Observable<Boolean> reply(long id,String message);

    Observable<Boolean> add(WorkOrder workOrder, List<? extends Task> list);

    Observable<Boolean> delete(long id);

    Observable<Boolean> edit(WorkOrder workOrder);

    /**
     * The overload with a trailing userId narrows the same counts to one user.
     */
    Observable<WorkOrderRequest.StatisticsByStatus> orderNumberByStatus(long companyId,long stationId,long dateBegin,long dateEnd);

    /**查询我的任务统计*/
    Observable<WorkOrderRequest.StatisticsByStatus> orderNumberByStatus(long companyId,long stationId,long dateBegin,long dateEnd,long userId);

    Observable<List<WorkOrderRequest.StatisticsRankByTeam>> orderNumberRankByTeam(long companyId,String type);

    Observable<List<WorkOrderRequest.StatisticsRankByTeam>> orderNumberRankByTeamOverdue(long companyId,long dateBegin,long dateEnd);

    Observable<WorkOrderRequest.StatisticsByTask> orderNumberByOverDue(long companyId,long stationId,long dateBegin,long dateEnd);

    Observable<WorkOrderRequest.StatisticsByTask> orderNumberByStatusTask(long companyId,long stationId,long dateBegin,long dateEnd);

    Observable<WorkOrderRequest.StatisticsByTask> orderNumberFinishByRealDateTask(long companyId,long stationId,long dateBegin,long dateEnd);

    Observable<List<WorkOrderRequest.StatisticsRankByStatus>> orderNumberRankByStatus(long companyId, long stationId, int procId, long dateBegin, long dateEnd);

    Observable<List<WorkOrder>> orderOverdueListByTeam(long companyId, long stationId, long dateBegin, long dateEnd, int pageNum, int pageSize);

    Observable<List<WorkOrderRecord>> orderRecordById(long id);

    /**更新对象工序*/
    @NotNull
    Observable<Boolean> updWorkOrderProcess(@NotNull TaskRecord taskRecord);
}
