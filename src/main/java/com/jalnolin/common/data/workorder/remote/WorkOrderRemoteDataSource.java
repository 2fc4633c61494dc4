/*
 * Sends work-order requests over HTTP. Each public method builds a request, calls one method of
 * the nested Retrofit interface, and maps the server's CommonResponse envelope to what the caller
 * wants. Write operations choose a request body class from the order's task_type and send it to
 * the add_work_order or update_work_order act. They turn the reply into a Boolean and log the
 * server's msg when success is false. Most read operations emit the envelope's data when success
 * is set and null otherwise, while the process-code lookups build a SparseArray keyed by id. The
 * only shared state is the logger and the service proxy, both set once in the constructor.
 */
package com.jalnolin.common.data.workorder.remote;

import android.util.SparseArray;

import com.jalnolin.common.data.workorder.WorkOrderDataSource;
import com.jalnolin.common.data.workorder.WorkOrderRequest;
import com.jalnolin.common.data.workorder.WorkOrderResponse;
import com.jalnolin.common.data.workorder.WorkOrderUtils;
import com.jalnolin.common.model.Defect;
import com.jalnolin.common.model.InspectionStationRecordEx;
import com.jalnolin.common.model.OperTicketInfo;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.Task;
import com.jalnolin.common.model.TaskRecord;
import com.jalnolin.common.model.Trouble;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.model.WorkOrderDetail;
import com.jalnolin.common.model.WorkOrderDetailObj;
import com.jalnolin.common.model.WorkOrderProc;
import com.jalnolin.common.model.WorkOrderRecord;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.service.CommonResponse;
import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds no per-request state. Every method builds a fresh request object and Observable from the
 * two final fields, and no method reads or writes anything else on the instance.
 */
public class WorkOrderRemoteDataSource implements WorkOrderDataSource{

    /**
     * Receives only the failure lines from the Boolean operations, each carrying the server's msg.
     * Read operations log nothing, and a null envelope in a Boolean operation is not logged
     * either.
     */
    private final Logger mLogger;
    /**
     * Every method goes through this proxy. Each endpoint it declares sits under a workorder path,
     * and endpoints are told apart by the act query value that the caller passes as the first
     * argument.
     */
    private final WorkOrderService mWorkOrderService;

    @Inject
    WorkOrderRemoteDataSource(
            Retrofit retrofit, Logger logger){
        mLogger = logger;
        // Retrofit.create returns a dynamic proxy over WorkOrderService. Each method's annotations
        // are parsed when that method is first invoked, unless the Retrofit instance was built to
        // validate eagerly.
        mWorkOrderService = retrofit.create(WorkOrderService.class);
    }

    /**
     * 添加工单
     *
     * @param task
     */
    @Override
    public Observable<Boolean> add(WorkOrder task, List<? extends Task> tasks) {
        // Exactly one branch below assigns this. The final else returns early, so the variable is
        // never read unassigned.
        Observable<CommonResponse> observable;
        // Each type gets its own request class and therefore its own add overload, chosen at
        // compile time from the static type of the constructor call. Every branch sends the same
        // add_work_order act. INSPECTION has no branch here, although edit() and proc() handle it.
        if(task.task_type == WorkOrder.TaskType.ELECTEST){
            observable = mWorkOrderService.add("add_work_order", new WorkOrderRequest.AddElecTest(task, tasks));
        }else if (task.task_type == WorkOrder.TaskType.DEFECT) {
            observable = mWorkOrderService.add("add_work_order", new WorkOrderRequest.AddDefect(task, tasks));
        }else if(task.task_type == WorkOrder.TaskType.REPAIR){
            observable = mWorkOrderService.add("add_work_order", new WorkOrderRequest.AddTrouble(task, tasks));
        }else if(task.task_type == WorkOrder.TaskType.EVENT){
            observable = mWorkOrderService.add("add_work_order", new WorkOrderRequest.AddEvent(task, tasks));
        }else if(task.task_type == WorkOrder.TaskType.FOLLOW){
            observable = mWorkOrderService.add("add_work_order", new WorkOrderRequest.AddFollow(task, tasks));
        }else if(task.task_type == WorkOrder.TaskType.OperTicket){
            observable = mWorkOrderService.add("add_work_order", new WorkOrderRequest.AddOperTicket(task, tasks));
        }else if (task.task_type == WorkOrder.TaskType.Maintenance) {
            observable = mWorkOrderService.add("add_work_order", new WorkOrderRequest.AddMaintenance(task, tasks));
        }else{
            // Unhandled task_type values, INSPECTION included, emit a single false without sending
            // anything. A subscriber cannot tell this false apart from a refusal by the server.
            return Observable.just(false);
        }
        // The map runs only on a decoded reply. A network or HTTP failure skips it and reaches the
        // subscriber as an error, so a false value means a reply arrived.
        return observable.map(new Func1<CommonResponse, Boolean>() {
            @Override
            public Boolean call(CommonResponse resp) {
                boolean success = false;
                // A null envelope counts as failure but is not logged, so the log shows only
                // failures that the server reported.
                if (resp == null) {
                    success = false;
                } else {
                    if (!resp.success) {
                        // The server's msg reaches only the log. The emitted value is just false,
                        // so callers that need the reason must read the log.
                        mLogger.error("add work order failed: " + resp.msg);
                    }
                    // Passes the server's flag through unchanged, so true requires success to be
                    // set in the envelope.
                    success = resp.success;
                }
                return success;
            }
        });
    }

    /**
     * 开始工单（预约站点）
     *
     * @param workOrder
     * @param checkIn
     */
    @Override
    public Observable<Boolean> notStartCheckIn(WorkOrder workOrder, int checkIn) {
        // checkIn goes into the request body, not into a query parameter. The log text matches start()
        // and startCheckIn(), so the log alone does not show which of the three failed.
        return mWorkOrderService.update("update_work_order", new WorkOrderRequest.NotStartCheckIn(workOrder, checkIn))
                .map(new Func1<CommonResponse, Boolean>() {
                    // Uses the same envelope-to-Boolean rule as add(): a null envelope becomes
                    // false, and a false success flag is logged, then emitted.
                    @Override
                    public Boolean call(CommonResponse resp) {
                        // Both branches overwrite this, so the initial false never reaches the
                        // caller.
                        boolean success = false;
                        if (resp == null) {
                            success = false;
                        } else {
                            if (!resp.success) {
                                mLogger.error("start work order failed: " + resp.msg);
                            }
                            success = resp.success;
                        }
                        return success;
                    }
                });
    }

    /**
     * 开始工单
     *
     * @param task
     */
    @Override
    public Observable<Boolean> start(WorkOrder task) {
        // The Start body carries only the work order and no check-in value. notStartCheckIn and
        // startCheckIn send the same act with their own body classes, so only the body contents
        // differ among the three requests.
        return mWorkOrderService.update("update_work_order", new WorkOrderRequest.Start(task))
                .map(new Func1<CommonResponse, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse resp) {
                        // Both branches overwrite this initial value, as in the other mappings.
                        boolean success = false;
                        if (resp == null) {
                            success = false;
                        } else {
                            if (!resp.success) {
                                mLogger.error("start work order failed: " + resp.msg);
                            }
                            success = resp.success;
                        }
                        return success;
                    }
                });
    }

    /**
     * 签到工单(按站点看)
     *
     * @param task
     */
    @Override
    public Observable<Boolean> startCheckIn(WorkOrder task, int checkIn) {
        // checkIn goes into the StartCheckIn body. The compiler picks the update overload that
        // takes StartCheckIn from the type of this constructor call.
        return mWorkOrderService.update("update_work_order", new WorkOrderRequest.StartCheckIn(task, checkIn))
                .map(new Func1<CommonResponse, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse resp) {
                        // A null envelope yields false without a log line. A server-reported
                        // failure is logged with start()'s text.
                        boolean success = false;
                        if (resp == null) {
                            success = false;
                        } else {
                            if (!resp.success) {
                                mLogger.error("start work order failed: " + resp.msg);
                            }
                            success = resp.success;
                        }
                        return success;
                    }
                });
    }

    /**
     * 编辑工单（or 转交）
     *
     * @param task
     */
    @Override
    public Observable<Boolean> edit(WorkOrder task) {
        // Unlike add(), this dispatch includes INSPECTION, so an inspection order can be edited
        // here but cannot be added through this class.
        Observable<CommonResponse> observable;
        // ELECTEST alone uses the plain Edit body. EVENT and DEFECT share EditTask on the next
        // branch, and each remaining type has its own Edit class.
        if (task.task_type == WorkOrder.TaskType.ELECTEST){
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.Edit(task));
        }
        else if (task.task_type == WorkOrder.TaskType.EVENT || task.task_type == WorkOrder.TaskType.DEFECT){
            // The same EditTask body serves both EVENT and DEFECT. The order's own task_type field
            // is what separates them.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.EditTask(task));
        } else if (task.task_type == WorkOrder.TaskType.REPAIR) {
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.EditTrouble(task));
        } else if (task.task_type == WorkOrder.TaskType.FOLLOW) {
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.EditFollow(task));
        } else if (task.task_type == WorkOrder.TaskType.INSPECTION) {
            // WorkOrderService declares no update overload taking EditInspection. This call
            // therefore binds to the most specific declared body type that EditInspection is
            // assignable to, and the converter is given that declared type.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.EditInspection(task));
        } else if (task.task_type == WorkOrder.TaskType.OperTicket) {
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.EditOperTicket(task));
        } else if (task.task_type == WorkOrder.TaskType.Maintenance) {
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.EditMaintenance(task));
        } else {
            // Unknown types emit false with no request and no log line, so the caller's edit is
            // dropped silently.
            return Observable.just(false);
        }
        // This map is attached only when one of the seven branches above built a request. The
        // early return bypasses it.
        return observable
                .map(new Func1<CommonResponse, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse resp) {
                        boolean success = false;
                        if (resp == null) {
                            success = false;
                        } else {
                            if (!resp.success) {
                                // edit, both proc overloads and both procCheckIn overloads log
                                // this same text, so the message alone does not say which
                                // operation failed.
                                mLogger.error("edit work order failed: " + resp.msg);
                            }
                            success = resp.success;
                        }
                        return success;
                    }
                });
    }

    /**
     * 处理工单
     *
     * @param task
     */
    @Override
    public Observable<Boolean> proc(WorkOrder task) {
        Observable<CommonResponse> observable;
        // Four types share the ProcEx body. FOLLOW and OperTicket both reach the plain Proc body
        // further down, and ELECTEST and INSPECTION get their own classes. No body here carries a
        // task list, unlike the two-argument proc.
        if (task.task_type == WorkOrder.TaskType.EVENT || task.task_type == WorkOrder.TaskType.DEFECT || task.task_type == WorkOrder.TaskType.Maintenance || task.task_type == WorkOrder.TaskType.REPAIR)
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcEx(task));
        else if (task.task_type == WorkOrder.TaskType.ELECTEST) {
            // ProcElec is also what the list-taking proc sends for ELECTEST, so both proc
            // overloads produce the same request for that type.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcElec(task));
        } else if (task.task_type == WorkOrder.TaskType.FOLLOW) {
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.Proc(task));
        } else if (task.task_type == WorkOrder.TaskType.INSPECTION) {
            // INSPECTION uses ProInspection here and ProcInspectionEx in the list-taking proc.
            // These are separate classes with separate update overloads.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProInspection(task));
        } else if (task.task_type == WorkOrder.TaskType.OperTicket) {
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.Proc(task));
        } else {
            // Types outside the eight handled above emit false without a request.
            return Observable.just(false);
        }
        // Logs with edit()'s text, so a processing failure appears in the log as an edit failure.
        return observable.map(new Func1<CommonResponse, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse resp) {
                        // A null envelope becomes false with no log line. Otherwise the server's
                        // flag is passed through.
                        boolean success = false;
                        if (resp == null) {
                            success = false;
                        } else {
                            if (!resp.success) {
                                mLogger.error("edit work order failed: " + resp.msg);
                            }
                            success = resp.success;
                        }
                        return success;
                    }
                });
    }

    /**
     * 处理工单（按站点）
     *
     * @param task
     * @param checkIn
     * @param remark
     */
    @Override
    public Observable<Boolean> procCheckIn(WorkOrder task, int checkIn, String remark) {
        Observable<CommonResponse> observable;
        // Same grouping as proc(WorkOrder): 1, 2, 3 and 8 share one body, and 4 and 7 share
        // another, each carrying checkIn and remark.
        if (task.task_type == WorkOrder.TaskType.EVENT || task.task_type == WorkOrder.TaskType.DEFECT || task.task_type == WorkOrder.TaskType.Maintenance || task.task_type == WorkOrder.TaskType.REPAIR)
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcExCheckIn(task, checkIn, remark));
        else if (task.task_type == WorkOrder.TaskType.ELECTEST) {
            // remark is passed through exactly as given. Nothing here checks it for null or length
            // before it goes into the body.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcElecCheckIn(task, checkIn, remark));
        } else if (task.task_type == WorkOrder.TaskType.FOLLOW) {
            // FOLLOW and OperTicket build the same ProcCheckIn body from the same three values.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcCheckIn(task, checkIn, remark));
        } else if (task.task_type == WorkOrder.TaskType.INSPECTION) {
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProInspectionCheckIn(task, checkIn, remark));
        } else if (task.task_type == WorkOrder.TaskType.OperTicket) {
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcCheckIn(task, checkIn, remark));
        } else {
            // Same early false as proc(WorkOrder) for unknown types, so checkIn and remark are
            // dropped without a request.
            return Observable.just(false);
        }
        // A failure here is logged with the same edit text as proc(), so the log does not show
        // whether a check-in value was sent.
        return observable.map(new Func1<CommonResponse, Boolean>() {
            @Override
            public Boolean call(CommonResponse resp) {
                // Overwritten in both branches below. Only resp decides the emitted value.
                boolean success = false;
                if (resp == null) {
                    success = false;
                } else {
                    if (!resp.success) {
                        mLogger.error("edit work order failed: " + resp.msg);
                    }
                    success = resp.success;
                }
                return success;
            }
        });
    }

    /**
     * 处理工单
     *
     * @param task
     * @param tasks
     */
    @Override
    public Observable<Boolean> proc(WorkOrder task, List<? extends Task> tasks) {
        Observable<CommonResponse> observable;
        // Maintenance and FOLLOW both build ProcObjTask. task_type is passed explicitly alongside
        // the order, so the constructor receives the type both inside task and as its own
        // argument.
        if (task.task_type == WorkOrder.TaskType.Maintenance) {
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcObjTask(task, task.task_type, tasks));
        }
        else if (task.task_type == WorkOrder.TaskType.DEFECT || task.task_type == WorkOrder.TaskType.REPAIR) {
            // DEFECT and REPAIR share ProcTask, and each passes its own task_type value next to
            // the list.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcTask(task, task.task_type, tasks));
        } else if (task.task_type == WorkOrder.TaskType.EVENT) {
            // EVENT has its own ProcEvent body, which takes the list but no separate type
            // argument.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcEvent(task,tasks));
        } else if (task.task_type == WorkOrder.TaskType.ELECTEST) {
            // ELECTEST ignores tasks and sends the same ProcElec body as proc(WorkOrder), so
            // either proc overload produces the same request for an ELECTEST order.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcElec(task));
        } else if (task.task_type == WorkOrder.TaskType.FOLLOW) {
            // FOLLOW sends its task list here, whereas proc(WorkOrder) sends FOLLOW with the
            // list-free Proc body. Which overload the caller picks therefore changes what the
            // server receives.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcObjTask(task, task.task_type, tasks));
        } else if (task.task_type == WorkOrder.TaskType.INSPECTION) {
            // INSPECTION sends its list in ProcInspectionEx, a different class from the
            // ProInspection used by proc(WorkOrder).
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcInspectionEx(task, tasks));
        } else if (task.task_type == WorkOrder.TaskType.OperTicket) {
            // OperTicket drops tasks and sends the plain Proc body, the same request
            // proc(WorkOrder) sends for this type.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.Proc(task));
        } else {
            // Types outside the handled set emit false, and the tasks list is not used at all.
            return Observable.just(false);
        }
        // Shares the edit failure text with the other processing calls.
        return observable
                .map(new Func1<CommonResponse, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse resp) {
                        // A null envelope gives false with no log. A reply with success unset is
                        // logged and gives false.
                        boolean success = false;
                        if (resp == null) {
                            success = false;
                        } else {
                            if (!resp.success) {
                                mLogger.error("edit work order failed: " + resp.msg);
                            }
                            success = resp.success;
                        }
                        return success;
                    }
                });
    }

    /**
     * 处理工单（按站点）
     *
     * @param task
     * @param tasks
     * @param checkIn
     * @param remark
     */
    @Override
    public Observable<Boolean> procCheckIn(WorkOrder task, List<? extends Task> tasks, int checkIn, String remark) {
        Observable<CommonResponse> observable;
        // Same dispatch as proc(WorkOrder, List) with checkIn and remark added to each body. For types
        // 5 and 7, tasks is again not sent.
        if (task.task_type == WorkOrder.TaskType.Maintenance) {
            // Maintenance and FOLLOW again share one class, now ProcObjTaskCheckIn, with checkIn
            // and remark appended to the arguments of ProcObjTask.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcObjTaskCheckIn(task, task.task_type, tasks, checkIn, remark));
        }
        else if (task.task_type == WorkOrder.TaskType.DEFECT || task.task_type == WorkOrder.TaskType.REPAIR) {
            // DEFECT and REPAIR share ProcTaskCheckIn and pass their own type explicitly, as in
            // proc(WorkOrder, List).
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcTaskCheckIn(task, task.task_type, tasks, checkIn, remark));
        } else if (task.task_type == WorkOrder.TaskType.EVENT) {
            // EVENT sends its list together with checkIn and remark in ProcEventCheckIn.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcEventCheckIn(task, tasks, checkIn, remark));
        } else if (task.task_type == WorkOrder.TaskType.ELECTEST) {
            // Builds the same ProcElecCheckIn request that the three-argument procCheckIn builds
            // for ELECTEST.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcElecCheckIn(task, checkIn, remark));
        } else if (task.task_type == WorkOrder.TaskType.FOLLOW) {
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcObjTaskCheckIn(task, task.task_type, tasks, checkIn, remark));
        } else if (task.task_type == WorkOrder.TaskType.INSPECTION) {
            // INSPECTION keeps its task list in ProcInspectionExCheckIn, paired with the check-in
            // value and remark.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcInspectionExCheckIn(task, tasks, checkIn, remark));
        } else if (task.task_type == WorkOrder.TaskType.OperTicket) {
            // Builds the same ProcCheckIn request that the three-argument procCheckIn builds for
            // OperTicket.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.ProcCheckIn(task, checkIn, remark));
        } else {
            // Unknown types emit false, and tasks, checkIn and remark go unused.
            return Observable.just(false);
        }
        // Uses the same mapping and edit failure text as the other processing methods.
        return observable
                .map(new Func1<CommonResponse, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse resp) {
                        boolean success = false;
                        if (resp == null) {
                            success = false;
                        } else {
                            if (!resp.success) {
                                mLogger.error("edit work order failed: " + resp.msg);
                            }
                            success = resp.success;
                        }
                        return success;
                    }
                });
    }

    /**
     * 完成工单
     *
     * @param task
     * @param tasks
     */
    @Override
    public Observable<Boolean> finish(WorkOrder task, List<? extends Task> tasks) {
        Observable<CommonResponse> observable;
        // finish groups types the same way as the list-taking proc, except that FOLLOW sends the
        // list-free Finish body, as OperTicket does.
        if(task.task_type == WorkOrder.TaskType.Maintenance){
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.FinishObjTask(task, task.task_type, tasks));
        }else if (task.task_type == WorkOrder.TaskType.DEFECT || task.task_type == WorkOrder.TaskType.REPAIR) {
            // DEFECT and REPAIR share FinishTask with their own type value and task list.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.FinishTask(task, task.task_type, tasks));
        } else if (task.task_type == WorkOrder.TaskType.EVENT) {
            // EVENT sends its list in FinishEvent without a separate type argument.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.FinishEvent(task,tasks));
        } else if (task.task_type == WorkOrder.TaskType.ELECTEST) {
            // ELECTEST ignores tasks here as well and sends only the order in FinishElec.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.FinishElec(task));
        } else if (task.task_type == WorkOrder.TaskType.FOLLOW) {
            // FOLLOW drops its task list when finishing, although proc(WorkOrder, List) sends that
            // list for FOLLOW.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.Finish(task));
        } else if (task.task_type == WorkOrder.TaskType.INSPECTION) {
            // INSPECTION is the one type that sends a list through a Finish body with no type
            // argument besides EVENT, here using FinishInspection.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.FinishInspection(task, tasks));
        } else if (task.task_type == WorkOrder.TaskType.OperTicket) {
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.Finish(task));
        } else {
            // Unknown types emit false without a request or log line.
            return Observable.just(false);
        }
        // finish, finishCheckIn, finishObj and finishObjCheckIn all log the same finish text, so
        // the log does not show which one failed.
        return observable.map(new Func1<CommonResponse, Boolean>() {
            @Override
            public Boolean call(CommonResponse resp) {
                // Both branches overwrite this. A null envelope ends as false without a log line.
                boolean success = false;
                if (resp == null) {
                    success = false;
                } else {
                    if (!resp.success) {
                        mLogger.error("finish work order failed: " + resp.msg);
                    }
                    success = resp.success;
                }
                return success;
            }
        });
    }

    /**
     * 完成工单（按站点）
     *
     * @param task
     * @param tasks
     * @param checkIn
     */
    @Override
    public Observable<Boolean> finishCheckIn(WorkOrder task, List<? extends Task> tasks, int checkIn) {
        Observable<CommonResponse> observable;
        if(task.task_type == WorkOrder.TaskType.Maintenance){
            // Maintenance sends its list and checkIn in FinishObjTaskCheckIn, the same class
            // finishObjCheckIn uses.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.FinishObjTaskCheckIn(task, task.task_type, tasks, checkIn));
        } else if (task.task_type == WorkOrder.TaskType.DEFECT || task.task_type == WorkOrder.TaskType.REPAIR) {
            // DEFECT and REPAIR share FinishTaskCheckIn, carrying their own type, the task list
            // and checkIn.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.FinishTaskCheckIn(task, task.task_type, tasks, checkIn));
        } else if (task.task_type == WorkOrder.TaskType.EVENT) {
            // EVENT sends its list and checkIn in FinishEventCheckIn.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.FinishEventCheckIn(task, tasks, checkIn));
        } else if (task.task_type == WorkOrder.TaskType.ELECTEST) {
            // ELECTEST sends only the order and checkIn, with no list, matching what finish() does
            // for this type.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.FinishElecCheckIn(task, checkIn));
        } else if (task.task_type == WorkOrder.TaskType.FOLLOW) {
            // FOLLOW sends FinishCheckIn with checkIn but no tasks, mirroring finish(), where
            // FOLLOW also drops the list.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.FinishCheckIn(task, checkIn));
        } else if (task.task_type == WorkOrder.TaskType.INSPECTION) {
            // INSPECTION keeps its list and adds checkIn in FinishInspectionCheckIn.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.FinishInspectionCheckIn(task, tasks, checkIn));
        } else if (task.task_type == WorkOrder.TaskType.OperTicket) {
            // Type 7 sends the plain Finish body, so checkIn is not sent for it, unlike every other
            // branch. The request is identical to the one finish() sends for type 7.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.Finish(task));
        } else {
            // Unknown types emit false, and none of the arguments is sent.
            return Observable.just(false);
        }

        // Uses the same mapping and finish failure text as finish().
        return observable.map(new Func1<CommonResponse, Boolean>() {
            @Override
            public Boolean call(CommonResponse resp) {
                boolean success = false;
                if (resp == null) {
                    success = false;
                } else {
                    if (!resp.success) {
                        mLogger.error("finish work order failed: " + resp.msg);
                    }
                    success = resp.success;
                }
                return success;
            }
        });
    }

    /**
     * 完成工单（单个签到上报数据）
     * @param workOrder
     * @param tasks
     */
    @Override
    public Observable<Boolean> finishObj(WorkOrder workOrder, List<WorkOrderRequest.CommonObjTask> tasks){
        // Holds either the mapped request or a constant false. Here the map is attached inside the
        // branch, not once at the end as in finish().
        Observable<Boolean> observable;
        // Only Maintenance is handled. tasks here is a list of CommonObjTask rather than the Task
        // subtypes the other finish methods take, and it is passed to the same FinishObjTask class
        // that finish() uses for Maintenance.
        if(workOrder.task_type == WorkOrder.TaskType.Maintenance) {
            // A null envelope gives false without logging. A reply with success unset logs the
            // server's msg and gives false.
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.FinishObjTask(workOrder, workOrder.task_type, tasks)).map(new Func1<CommonResponse, Boolean>() {
                @Override
                public Boolean call(CommonResponse response) {
                    boolean success = false;
                    if (response == null) {
                        success = false;
                    } else {
                        if (!response.success) {
                            mLogger.error("finish work order failed: " + response.msg);
                        }
                        success = response.success;
                    }
                    return success;
                }
            });
        } else {
            // Any other type gets false without a request or log line. Non-Maintenance orders have
            // to go through finish() or finishCheckIn() instead.
            observable = Observable.just(false);
        }
        return observable;
    }

    /**
     * 完成工单（单个签到上报数据）
     * @param workOrder
     * @param tasks
     * @param checkIn
     */
    @Override
    public Observable<Boolean> finishObjCheckIn(WorkOrder workOrder, List<WorkOrderRequest.CommonObjTask> tasks, int checkIn){
        // Each branch below assigns this, so the null initializer is always replaced and the
        // method cannot return null.
        Observable<Boolean> observable = null;
        // Like finishObj, this handles Maintenance alone. Every other type gets a constant false.
        if(workOrder.task_type == WorkOrder.TaskType.Maintenance) {
            // checkIn fills the same constructor slot as in finishCheckIn().
            observable = mWorkOrderService.update("update_work_order", new WorkOrderRequest.FinishObjTaskCheckIn(workOrder, workOrder.task_type, tasks, checkIn)).map(new Func1<CommonResponse, Boolean>() {
                @Override
                public Boolean call(CommonResponse response) {
                    boolean success = false;
                    if (response == null) {
                        success = false;
                    } else {
                        if (!response.success) {
                            mLogger.error("finish work order failed: " + response.msg);
                        }
                        success = response.success;
                    }
                    return success;
                }
            });
        }else {
            // Non-Maintenance orders emit false, and the tasks and checkIn are not sent.
            observable = Observable.just(false);
        }
        return observable;
    }

    /**
     * 删除工单
     *
     * @param id
     */
    @Override
    public Observable<Boolean> delete(long id) {
        // Sent as a GET, with the order id as the id query value. The Boolean comes from the
        // success flag, and the failure log names the service method rather than an action phrase.
        return mWorkOrderService.delete("delete_work_order", id)
                .map(new Func1<CommonResponse, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse resp) {
                        // A null envelope becomes false without logging, the same rule as the
                        // write operations.
                        boolean success = false;
                        if (resp == null) {
                            success = false;
                        } else {
                            if (!resp.success) {
                                mLogger.error("WorkOrderService.delete failed: " + resp.msg);
                            }
                            success = resp.success;
                        }
                        return success;
                    }
                });
    }

    /**
     * 向处理人发送工单
     *
     * @param workOrderId
     * @param proc_users
     */
    @Override
    public Observable<Boolean> send(long workOrderId, String proc_users) {
        // proc_users is sent unchanged as the single proc_user query value. Retrofit URL-encodes
        // query values, so characters such as commas or spaces do not break the query string.
        return mWorkOrderService.send("send_work_order", workOrderId, proc_users)
                .map(new Func1<CommonResponse, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse resp) {
                        // A null envelope gives false with no log line. Otherwise the success flag
                        // is emitted after any failure is logged.
                        boolean success = false;
                        if (resp == null) {
                            success = false;
                        } else {
                            if (!resp.success) {
                                mLogger.error("WorkOrderService.send failed: " + resp.msg);
                            }
                            success = resp.success;
                        }
                        return success;
                    }
                });
    }

    /**
     * 回复工单
     *
     * @param workOrderId
     * @param txt
     */
    @Override
    public Observable<Boolean> reply(long workOrderId, String txt) {
        // The reply text goes into the URL as the text query value of a GET rather than into a
        // body, so its whole content appears in the request line.
        return mWorkOrderService.reply("reply_work_order", workOrderId, txt)
                .map(new Func1<CommonResponse, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse resp) {
                        // Follows the same rule as send(): null gives false, and a false flag is
                        // logged with the server's msg.
                        boolean success = false;
                        if (resp == null) {
                            success = false;
                        } else {
                            if (!resp.success) {
                                mLogger.error("WorkOrderService.reply failed: " + resp.msg);
                            }
                            success = resp.success;
                        }
                        return success;
                    }
                });
    }

    /**
     * 查询工单
     *
     * @param index
     * @param user
     * @param company
     * @param tasktype
     */
    @Override
    public Observable<WorkOrderResponse> query(int index, long user, long company, int tasktype) {
        // index, user, company and tasktype are sent as query values of a GET. The result is the
        // envelope's data on success and null otherwise, and since RxJava 1 allows null items,
        // subscribers must check the value.
        return mWorkOrderService.query("work_order_list", index, user, company, tasktype)
                .map(new Func1<CommonResponse<WorkOrderResponse>, WorkOrderResponse>() {
                    @Override
                    public WorkOrderResponse call(CommonResponse<WorkOrderResponse> resp) {
                        return resp != null && resp.success ? resp.data : null;
                    }
                });
    }

    /**
     * 查询工单
     *
     * @param index
     * @param user
     * @param company
     */
    @Override
    public Observable<WorkOrderResponse> query(int index, long user, long company, int tasktype, WorkOrderRequest.Filter filter) {
        // In this filtered variant, paging and identity values stay in the query string while
        // filter is sent as the body of the only PUT endpoint.
        return mWorkOrderService.query("work_order_list", index, user, company, tasktype, filter)
                .map(new Func1<CommonResponse<WorkOrderResponse>, WorkOrderResponse>() {
                    @Override
                    public WorkOrderResponse call(CommonResponse<WorkOrderResponse> resp) {
                        // Follows the same rule as the unfiltered query: null for a missing
                        // envelope or success unset, otherwise data, which may itself be null.
                        return resp != null && resp.success ? resp.data : null;
                    }
                });
    }

    /**
     * 查询工单详情
     *
     * @param id
     * @param clazz
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends Task> Observable<WorkOrderDetail<T>> queryInfoById(long id, Class<T> clazz) {
        // Class.equals matches the exact class only. A subclass of Defect, Event, Trouble or
        // Station falls through to the null return.
        if (clazz.equals(Defect.class)) {
            return mWorkOrderService.queryDefectWorkOrderInfoById("work_order_info_by_id", id)
                    .map(new Func1<CommonResponse<WorkOrderDetail<Defect>>, WorkOrderDetail<T>>() {
                        @Override
                        public WorkOrderDetail<T> call(CommonResponse<WorkOrderDetail<Defect>> resp) {
                            // The outer cast is unchecked because of erasure, so nothing is
                            // checked at runtime. It lines up because this branch runs only when
                            // clazz is Defect.class, which makes T Defect.
                            return resp != null && resp.success ? (WorkOrderDetail<T>) WorkOrderUtils.cast(resp.data) : null;
                        }
                    });
        } else if (clazz.equals(Event.class)) {
            // Event maps to the event detail endpoint. The request is identical to the Defect
            // branch, and only the decoded type differs.
            return mWorkOrderService.queryEventWorkOrderInfoById("work_order_info_by_id", id)
                    .map(new Func1<CommonResponse<WorkOrderDetail<Event>>, WorkOrderDetail<T>>() {
                        @Override
                        public WorkOrderDetail<T> call(CommonResponse<WorkOrderDetail<Event>> resp) {
                            return resp != null && resp.success ? (WorkOrderDetail<T>) WorkOrderUtils.cast(resp.data) : null;
                        }
                    });
        } else if (clazz.equals(Trouble.class)) {
            // Trouble maps to the repair detail endpoint, so REPAIR orders decode their items as
            // Trouble.
            return mWorkOrderService.queryRepairWorkOrderInfoById("work_order_info_by_id", id)
                    .map(new Func1<CommonResponse<WorkOrderDetail<Trouble>>, WorkOrderDetail<T>>() {
                        @Override
                        public WorkOrderDetail<T> call(CommonResponse<WorkOrderDetail<Trouble>> resp) {
                            return resp != null && resp.success ? (WorkOrderDetail<T>) WorkOrderUtils.cast(resp.data) : null;
                        }
                    });
        } else if (clazz.equals(Station.class)) {
            // Station maps to the ElecTest endpoint. All of these endpoints send the same act and
            // id, so the choice here only fixes the type the detail is decoded into.
            return mWorkOrderService.queryElecTestWorkOrderInfoById("work_order_info_by_id", id)
                    .map(new Func1<CommonResponse<WorkOrderDetail<Station>>, WorkOrderDetail<T>>() {
                        @Override
                        public WorkOrderDetail<T> call(CommonResponse<WorkOrderDetail<Station>> resp) {
                            return resp != null && resp.success ? (WorkOrderDetail<T>) WorkOrderUtils.cast(resp.data) : null;
                        }
                    });
        } else if (clazz.equals(Station.class)) {
            return mWorkOrderService.queryFollowWorkOrderInfoById("work_order_info_by_id", id)
                    .map(new Func1<CommonResponse<WorkOrderDetail<Station>>, WorkOrderDetail<T>>() {
                        @Override
                        public WorkOrderDetail<T> call(CommonResponse<WorkOrderDetail<Station>> resp) {
                            return resp != null && resp.success ? (WorkOrderDetail<T>) WorkOrderUtils.cast(resp.data) : null;
                        }
                    });
        } else {
            // Returns null rather than an Observable. A caller that chains operators on the result
            // without checking it throws a NullPointerException, whereas the int-typed overload
            // emits a null item instead.
            return null;
        }
    }

    /**
     * 查询工单详情
     *
     * @param task_type
     * @param id        工单id
     */
    @Override
    public Observable<WorkOrderDetail<? extends Task>> queryInfoById(long id, int task_type) {
        // Every branch sends an identical request: act work_order_info_by_id with the id. The
        // service method picked only decides the element type of the decoded detail: Defect,
        // Event, Trouble, Station, InspectionStationRecordEx or OperTicketInfo.
        if (task_type == WorkOrder.TaskType.DEFECT) {// 缺陷工单
            return mWorkOrderService.queryDefectWorkOrderInfoById("work_order_info_by_id", id)
                    .map(new Func1<CommonResponse<WorkOrderDetail<Defect>>, WorkOrderDetail<? extends Task>>() {
                        @Override
                        public WorkOrderDetail<? extends Task> call(CommonResponse<WorkOrderDetail<Defect>> resp) {
                            // No cast is needed, because WorkOrderDetail<Defect> already fits the
                            // wildcard return type. This branch keeps the same success and null
                            // rule as the other read operations.
                            return resp != null && resp.success ? resp.data : null;
                        }
                    });
        } else if (task_type == WorkOrder.TaskType.EVENT) {// 事件工单
            return mWorkOrderService.queryEventWorkOrderInfoById("work_order_info_by_id", id)
                    .map(new Func1<CommonResponse<WorkOrderDetail<Event>>, WorkOrderDetail<? extends Task>>() {
                        @Override
                        public WorkOrderDetail<? extends Task> call(CommonResponse<WorkOrderDetail<Event>> resp) {
                            return resp != null && resp.success ? resp.data : null;
                        }
                    });
        } else if (task_type == WorkOrder.TaskType.REPAIR) {// 检修计划工单
            return mWorkOrderService.queryRepairWorkOrderInfoById("work_order_info_by_id", id)
                    .map(new Func1<CommonResponse<WorkOrderDetail<Trouble>>, WorkOrderDetail<? extends Task>>() {
                        @Override
                        public WorkOrderDetail<? extends Task> call(CommonResponse<WorkOrderDetail<Trouble>> resp) {
                            return resp != null && resp.success ? resp.data : null;
                        }
                    });
        } else if (task_type == WorkOrder.TaskType.ELECTEST) {// 电测任务
            // ELECTEST and FOLLOW both decode into WorkOrderDetail<Station>, through separate
            // service methods with identical annotations.
            return mWorkOrderService.queryElecTestWorkOrderInfoById("work_order_info_by_id", id)
                    .map(new Func1<CommonResponse<WorkOrderDetail<Station>>, WorkOrderDetail<? extends Task>>() {
                        @Override
                        public WorkOrderDetail<? extends Task> call(CommonResponse<WorkOrderDetail<Station>> resp) {
                            return resp != null && resp.success ? resp.data : null;
                        }
                    });
        } else if (task_type == WorkOrder.TaskType.INSPECTION) {// 巡检任务
            // INSPECTION is handled here but not by the Class-based overload, which has no case
            // for InspectionStationRecordEx.
            return mWorkOrderService.queryInspectionWorkOrderInfoById("work_order_info_by_id", id)
                    .map(new Func1<CommonResponse<WorkOrderDetail<InspectionStationRecordEx>>, WorkOrderDetail<? extends Task>>() {
                        @Override
                        public WorkOrderDetail<? extends Task> call(CommonResponse<WorkOrderDetail<InspectionStationRecordEx>> resp) {
                            return resp != null && resp.success ? resp.data : null;
                        }
                    });
        } else if (task_type == WorkOrder.TaskType.FOLLOW) {// 跟随任务
            return mWorkOrderService.queryFollowWorkOrderInfoById("work_order_info_by_id", id)
                    .map(new Func1<CommonResponse<WorkOrderDetail<Station>>, WorkOrderDetail<? extends Task>>() {
                        @Override
                        public WorkOrderDetail<? extends Task> call(CommonResponse<WorkOrderDetail<Station>> resp) {
                            return resp != null && resp.success ? resp.data : null;
                        }
                    });
        } else if(task_type == WorkOrder.TaskType.OperTicket){
            // OperTicket decodes into OperTicketInfo. The Class-based overload has no case for
            // this type either.
            return mWorkOrderService.queryOperTicketWorkOrderInfoById("work_order_info_by_id", id)
                    .map(new Func1<CommonResponse<WorkOrderDetail<OperTicketInfo>>, WorkOrderDetail<? extends Task>>() {
                        @Override
                        public WorkOrderDetail<? extends Task> call(CommonResponse<WorkOrderDetail<OperTicketInfo>> resp) {
                            return resp != null && resp.success ? resp.data : null;
                        }
                    });
        }else{
            // Maintenance and any unlisted type get a single null item without a request.
            // Subscribers therefore receive null both for unsupported types and for failed
            // lookups.
            return Observable.just(null);
        }
    }

    /**
     * 查询工单详情通用
     *
     * @param task_type
     * @param id        工单id
     */
    @Override
    public Observable<WorkOrderDetailObj<JsonObject>> queryInfoByIdObj(long id, int task_type) {
        // task_type is not used. The request is the same act and id as queryInfoById, with data
        // decoded as a generic JsonObject so that any type's fields can be read.
        return mWorkOrderService.queryWorkOrderInfoByIdObj("work_order_info_by_id", id)
                .map(new Func1<CommonResponse<WorkOrderDetailObj<JsonObject>>, WorkOrderDetailObj<JsonObject>>() {
                    @Override
                    public WorkOrderDetailObj<JsonObject> call(CommonResponse<WorkOrderDetailObj<JsonObject>> data) {
                        // success is not checked here: whatever data the envelope carries is
                        // emitted. A null envelope throws inside map, and RxJava delivers that as
                        // onError instead of a null item.
                        return data.data;
                    }
                });
    }
    /**
     * 处理选项
     */
    @Override
    public Observable<SparseArray<WorkOrderProc>> procOptions() {
        // Same lookup as procOptions(int), with group 0 and the fixed task_type -1 sent as given.
        return procCodeList(0, -1);
    }

    /**
     * 处理选项
     *
     * @param task_type
     */
    @Override
    public Observable<SparseArray<WorkOrderProc>> procOptions(int task_type) {
        // Sends group 0 with the caller's task_type. The result is the id-keyed map built by
        // procCodeList.
        return procCodeList(0, task_type);
    }

    /**
     * 工单流程
     */
    @Override
    public Observable<SparseArray<WorkOrderProc>> workProcess(int task_type) {
        // Differs from procOptions only in sending group 1 instead of 0 to the same endpoint.
        return procCodeList(1, task_type);
    }

    /**
     * 按分组查询处理码，以id为键
     */
    private Observable<SparseArray<WorkOrderProc>> procCodeList(int group, int task_type) {
        // group and task_type become query values of the work_order_proc act, and the returned
        // list is rekeyed by each entry's id.
        return mWorkOrderService.procCodeList("work_order_proc",group, task_type)
                .map(new Func1<CommonResponse<List<WorkOrderProc>>, SparseArray<WorkOrderProc>>() {
                    @Override
                    public SparseArray<WorkOrderProc> call(CommonResponse<List<WorkOrderProc>> resp) {
                        // A new map is built per response, so each subscriber gets its own
                        // instance and changes to it do not affect other calls.
                        SparseArray<WorkOrderProc> codeMaps = new SparseArray<>();
                        // A null envelope, success unset or null data all give an empty map rather
                        // than null, so an empty result cannot be told apart from a failed call.
                        if (resp != null && resp.success && resp.data != null) {
                            List<WorkOrderProc> codeList = resp.data;
                            // SparseArray.put replaces an existing key, so if two entries share an
                            // id the later one in the list wins. For ids 3, 5, 3 the map ends with
                            // two keys, and key 3 holds the third entry.
                            for (WorkOrderProc code : codeList)
                                codeMaps.put(code.id, code);
                        }
                        return codeMaps;
                    }
                });
    }

    /**
     * status is sent as a string query value. The mapped list is null when the envelope is missing
     * or success is unset.
     */
    @Override
    public Observable<List<WorkOrderRequest.StatisticsRankByTeam>> orderNumberRankByTeam(long company, String status) {
        return mWorkOrderService.work_order_number_rank_by_team("work_order_number_rank_by_team", company, status)
                .map(new Func1<CommonResponse<List<WorkOrderRequest.StatisticsRankByTeam>>, List<WorkOrderRequest.StatisticsRankByTeam>>() {
                    @Override
                    public List<WorkOrderRequest.StatisticsRankByTeam> call(CommonResponse<List<WorkOrderRequest.StatisticsRankByTeam>> resp) {
                        // Emits data on success, otherwise null. A successful reply with null data
                        // also gives null.
                        return resp != null && resp.success ? resp.data : null;
                    }
                });
    }

    /**
     * company, start and end go through as long query values in the same order as the service
     * signature. Nothing here converts or checks the range.
     */
    @Override
    public Observable<List<WorkOrderRequest.StatisticsRankByTeam>> orderNumberRankByTeamOverdue(long company, long start, long end) {
        return mWorkOrderService.work_order_number_rank_by_overdue("work_order_number_rank_by_overdue", company, start, end)
                .map(new Func1<CommonResponse<List<WorkOrderRequest.StatisticsRankByTeam>>, List<WorkOrderRequest.StatisticsRankByTeam>>() {
                    @Override
                    public List<WorkOrderRequest.StatisticsRankByTeam> call(CommonResponse<List<WorkOrderRequest.StatisticsRankByTeam>> resp) {
                        return resp != null && resp.success ? resp.data : null;
                    }
                });
    }

    /**
     * The service takes company, start, end, team, while this method takes company, team, start,
     * end. All four are longs, so the call must follow the service order, because a swap would
     * still compile and send the wrong values under each name.
     */
    @Override
    public Observable<WorkOrderRequest.StatisticsByStatus> orderNumberByStatus(long company, long team, long start, long end) {
        return mWorkOrderService.work_order_number_by_status("work_order_number_by_status", company, start, end, team)
                .map(new Func1<CommonResponse<WorkOrderRequest.StatisticsByStatus>, WorkOrderRequest.StatisticsByStatus>() {
                    @Override
                    public WorkOrderRequest.StatisticsByStatus call(CommonResponse<WorkOrderRequest.StatisticsByStatus> resp) {
                        return resp != null && resp.success ? resp.data : null;
                    }
                });
    }

    /**
     * Calls the six-parameter service overload, which adds a user query value. The same move of
     * team after start and end applies.
     */
    @Override
    public Observable<WorkOrderRequest.StatisticsByStatus> orderNumberByStatus(long user, long company, long team, long start, long end) {
        return mWorkOrderService.work_order_number_by_status("work_order_number_by_status", user, company, start, end, team)
                .map(new Func1<CommonResponse<WorkOrderRequest.StatisticsByStatus>, WorkOrderRequest.StatisticsByStatus>() {
                    @Override
                    public WorkOrderRequest.StatisticsByStatus call(CommonResponse<WorkOrderRequest.StatisticsByStatus> resp) {
                        return resp != null && resp.success ? resp.data : null;
                    }
                });
    }

    /**
     * Uses the same reordering as orderNumberByStatus: team goes last in the service call, after
     * start and end.
     */
    @Override
    public Observable<WorkOrderRequest.StatisticsByTask> orderNumberByStatusTask(long company, long team, long start, long end) {
        return mWorkOrderService.work_order_number_by_status_task("work_order_number_by_status_task", company, start, end, team)
                .map(new Func1<CommonResponse<WorkOrderRequest.StatisticsByTask>, WorkOrderRequest.StatisticsByTask>() {
                    @Override
                    public WorkOrderRequest.StatisticsByTask call(CommonResponse<WorkOrderRequest.StatisticsByTask> resp) {
                        return resp != null && resp.success ? resp.data : null;
                    }
                });
    }

    /**
     * Here the service takes company, team, start, end in the same order as this method, unlike
     * the neighbouring statistics calls.
     */
    @Override
    public Observable<WorkOrderRequest.StatisticsByTask> orderNumberFinishByRealDateTask(long company, long team, long start, long end) {
        return mWorkOrderService.work_order_number_finish_by_realdate_task("work_order_number_finish_by_realdate_task", company, team, start, end)
                .map(new Func1<CommonResponse<WorkOrderRequest.StatisticsByTask>, WorkOrderRequest.StatisticsByTask>() {
                    @Override
                    public WorkOrderRequest.StatisticsByTask call(CommonResponse<WorkOrderRequest.StatisticsByTask> resp) {
                        return resp != null && resp.success ? resp.data : null;
                    }
                });
    }

    /**
     * mode goes last in the service call, after team, and is sent as an int query value. start and
     * end again move ahead of team.
     */
    @Override
    public Observable<List<WorkOrderRequest.StatisticsRankByStatus>> orderNumberRankByStatus(long company, long team, int mode, long start, long end) {
        return mWorkOrderService.work_order_number_rank_by_status("work_order_number_rank_by_status", company, start, end, team, mode)
                .map(new Func1<CommonResponse<List<WorkOrderRequest.StatisticsRankByStatus>>, List<WorkOrderRequest.StatisticsRankByStatus>>() {
                    @Override
                    public List<WorkOrderRequest.StatisticsRankByStatus> call(CommonResponse<List<WorkOrderRequest.StatisticsRankByStatus>> resp) {
                        return resp != null && resp.success ? resp.data : null;
                    }
                });
    }

    /**
     * Overdue counts use the same company, start, end, team order as the status counts, and decode
     * into StatisticsByTask.
     */
    @Override
    public Observable<WorkOrderRequest.StatisticsByTask> orderNumberByOverDue(long company, long team, long start, long end) {
        return mWorkOrderService.work_order_number_by_overdue("work_order_number_by_overdue", company, start, end, team)
                .map(new Func1<CommonResponse<WorkOrderRequest.StatisticsByTask>, WorkOrderRequest.StatisticsByTask>() {
                    @Override
                    public WorkOrderRequest.StatisticsByTask call(CommonResponse<WorkOrderRequest.StatisticsByTask> resp) {
                        return resp != null && resp.success ? resp.data : null;
                    }
                });
    }

    /**
     * status stays a string and sort an int, and both are sent without checks. The list is null on
     * failure.
     */
    @Override
    public Observable<List<WorkOrder>> orderListByStatus(long company, long team, String status, int sort) {
        return mWorkOrderService.work_order_list_by_team_status("work_order_list_by_team_status", company, team, status, sort)
                .map(new Func1<CommonResponse<List<WorkOrder>>, List<WorkOrder>>() {
                    @Override
                    public List<WorkOrder> call(CommonResponse<List<WorkOrder>> resp) {
                        return resp != null && resp.success ? resp.data : null;
                    }
                });
    }

    /**
     * order and sort are passed in that order. Both are ints, so swapping them would compile
     * unnoticed.
     */
    @Override
    public Observable<List<WorkOrder>> orderOverdueListByTeam(long company, long team, long start, long end, int order, int sort) {
        return mWorkOrderService.work_order_overdue_list_by_team("work_order_overdue_list_by_team", company, team, start, end, order, sort)
                .map(new Func1<CommonResponse<List<WorkOrder>>, List<WorkOrder>>() {
                    @Override
                    public List<WorkOrder> call(CommonResponse<List<WorkOrder>> resp) {
                        return resp != null && resp.success ? resp.data : null;
                    }
                });
    }

    /**
     * Converts the int status to its decimal string, so 2 becomes the string 2, then calls the
     * same endpoint the String overload uses.
     */
    @Override
    public Observable<List<WorkOrder>> orderListToadyByStatus(long company, long team, int status, long start, long end, int sort) {
        return mWorkOrderService.work_order_list_of_today_by_status("work_order_list_of_today_by_status", company, team, "" + status, start, end, sort)
                .map(new Func1<CommonResponse<List<WorkOrder>>, List<WorkOrder>>() {
                    @Override
                    public List<WorkOrder> call(CommonResponse<List<WorkOrder>> resp) {
                        return resp != null && resp.success ? resp.data : null;
                    }
                });
    }

    /**
     * Sends status as given. Several values can go in one string here, which the int overload
     * cannot express.
     */
    @Override
    public Observable<List<WorkOrder>> orderListToadyByStatus(long company, long team, String status, long start, long end, int sort) {
        return mWorkOrderService.work_order_list_of_today_by_status("work_order_list_of_today_by_status", company, team, status, start, end, sort)
                .map(new Func1<CommonResponse<List<WorkOrder>>, List<WorkOrder>>() {
                    @Override
                    public List<WorkOrder> call(CommonResponse<List<WorkOrder>> resp) {
                        return resp != null && resp.success ? resp.data : null;
                    }
                });
    }

    /**
     * Fourteen arguments go through positionally to a service method with the same order. Several
     * neighbours share a type (String or long), so a swap among them would compile and send values
     * under the wrong query names.
     */
    @Override
    public Observable<List<WorkOrder>> orderListByCreateDate(long station, String proUser, String createType, long creater, int idx, int retsize, long company, long team, long start, long end, String status, String task_type, String overdue_status, String overdue_judge) {
        return mWorkOrderService.work_order_list_by_create_date("work_order_list_by_create_date", station, proUser, createType, creater, idx, retsize, company, team, start, end, status, task_type, overdue_status, overdue_judge)
                .map(new Func1<CommonResponse<List<WorkOrder>>, List<WorkOrder>>() {
                    @Override
                    public List<WorkOrder> call(CommonResponse<List<WorkOrder>> repose) {
                        // Unlike the other list queries, data is returned without checking
                        // success. A null envelope throws inside map and arrives as onError.
                        return repose.data;
                    }
                });
    }

    @Override
    public Observable<List<WorkOrderRecord>> orderRecordById(long workorder) {
        // The order id is sent as the id query value, and each WorkOrderRecord in the reply is
        // passed on unchanged.
        return mWorkOrderService.work_order_record_by_id("work_order_record_by_id", workorder)
                .map(new Func1<CommonResponse<List<WorkOrderRecord>>, List<WorkOrderRecord>>() {
                    @Override
                    public List<WorkOrderRecord> call(CommonResponse<List<WorkOrderRecord>> resp) {
                        // success is not checked. The caller receives data as sent, and a null
                        // envelope becomes an onError.
                        return resp.data;
                    }
                });
    }

    @Override
    public Observable<List<WorkOrder>> orderListByIds(String ids) {
        // ids is sent as one string query value, and its format is passed through untouched.
        return mWorkOrderService.work_order_list_by_ids("work_order_list_by_ids", ids)
                .map(new Func1<CommonResponse<List<WorkOrder>>, List<WorkOrder>>() {
                    @Override
                    public List<WorkOrder> call(CommonResponse<List<WorkOrder>> resp) {
                        // Like orderRecordById, this emits data without a success check, and a
                        // null envelope becomes an onError.
                        return resp.data;
                    }
                });
    }

    @NotNull
    @Override
    public Observable<Boolean> updWorkOrderProcess(@NotNull TaskRecord workOrderRecord) {
        // Posts the TaskRecord itself as the body under the upd_work_order_process act, with no
        // wrapper request class.
        return mWorkOrderService.upd_work_order_process("upd_work_order_process",workOrderRecord)
                .map(new Func1<CommonResponse<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse<Boolean> responseBoolean) {
                     // The result is the envelope's isSuccess(), not its Boolean data field. A
                     // null envelope throws inside map and reaches the subscriber as onError.
                     return responseBoolean.isSuccess();
                    }
                });
    }

    interface WorkOrderService {

        /**
         * The leading slash makes this path absolute, so it resolves from the host root instead of
         * being appended to the base URL's path as the relative workorder paths are. It is also
         * the only PUT here.
         */
        @PUT("/workorder")
        Observable<CommonResponse<WorkOrderResponse>> query(@Query("act") String act, @Query("index") int index,
                                                            @Query("user") long user, @Query("company") long company, @Query("taskType") int taskType,
                                                            @Body WorkOrderRequest.Filter filter);

        /**
         * In this unfiltered list query, the type goes out under the query name taskType, while
         * procCodeList uses task_type.
         */
        @GET("workorder")
        Observable<CommonResponse<WorkOrderResponse>> query(@Query("act") String act, @Query("index") int index,
                                                            @Query("user") long user, @Query("company") long company
                , @Query("taskType") int tasktype);

        /**
         * The overload is fixed at compile time by the static type of the request expression.
         * Changing a request variable's declared type changes both the method called and the
         * declared body type the converter sees.
         */
        @POST("workorder")
        Observable<CommonResponse> add(@Query("act") String act, @Body WorkOrderRequest.Add add);

        @POST("workorder")
        Observable<CommonResponse> add(@Query("act") String act, @Body WorkOrderRequest.AddTrouble addTrouble);

        @POST("workorder")
        Observable<CommonResponse> add(@Query("act") String act, @Body WorkOrderRequest.AddEvent addEvent);

        @POST("workorder")
        Observable<CommonResponse> add(@Query("act") String act, @Body WorkOrderRequest.AddDefect addDefect);

        @POST("workorder")
        Observable<CommonResponse> add(@Query("act") String act, @Body WorkOrderRequest.AddElecTest addElecTest);

        @POST("workorder")
        Observable<CommonResponse> add(@Query("act") String act, @Body WorkOrderRequest.AddFollow addFollow);

        @POST("workorder")
        Observable<CommonResponse> add(@Query("act") String act, @Body WorkOrderRequest.AddOperTicket addOperTicket);

        @POST("workorder")
        Observable<CommonResponse> add(@Query("act") String act, @Body WorkOrderRequest.AddMaintenance addMaintenance);

        /**
         * Every update overload takes the act from the caller, and every call in the data source
         * above passes update_work_order.
         */
        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.Edit edit);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.Start start);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.Proc proc);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.Finish finish);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.EditCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.EditFollow request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.NotStartCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.StartCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.ProcCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.ProInspection request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.FinishCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.FinishInspection request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.ProInspectionCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.FinishInspectionCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.EditOperTicket request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.EditOperTicketCheckIn request);

        /**
         * The only endpoint here whose envelope is typed with Boolean data. updWorkOrderProcess
         * reads its success flag rather than that data.
         */
        @POST("workorder")
        Observable<CommonResponse<Boolean>> upd_work_order_process(@Query("act") String act, @Body TaskRecord task);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.ProcEx request);

        @POST("workorder")

        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.EditTask request);
        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.EditTrouble request);
        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.ProcElec request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.EditMaintenance request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.ProcExCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.ProcElecCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.FinishEventCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.FinishTaskCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.ProcObjTaskCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.ProcEventCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.FinishObjTaskCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.ProcTaskCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.ProcInspectionExCheckIn request);

        /**
         * group and task_type are both int query values. procOptions sends -1 for task_type.
         */
        @GET("workorder")
        Observable<CommonResponse<List<WorkOrderProc>>> procCodeList(@Query("act") String act,
                                                                     @Query("group") int group, @Query("task_type") int task_type);

        /**
         * The Java parameter name differs from the query name, and proc_user is what goes into the
         * URL.
         */
        @GET("workorder")
        Observable<CommonResponse> send(@Query("act") String act,
                                        @Query("id") long workOrderId, @Query("proc_user") String proccUsers);

        @GET("workorder")
        Observable<CommonResponse> reply(@Query("act") String act,
                                         @Query("id") long workOrderId, @Query("text") String text);

        /**
         * Deletion is issued as a GET carrying only the act and the order id.
         */
        @GET("workorder")
        Observable<CommonResponse> delete(@Query("act") String act, @Query("id") long workOrderId);

        /**
         * Same act and id as the typed detail queries below. The declared data type, JsonObject
         * here, is the only difference.
         */
        @GET("workorder")
        Observable<CommonResponse<WorkOrderDetailObj<JsonObject>>> queryWorkOrderInfoByIdObj(@Query("act") String act, @Query("id") long workOrderId);

        /**
         * The seven typed detail methods from here on send identical requests. The generic return
         * type alone tells the converter how to decode data.
         */
        @GET("workorder")
        Observable<CommonResponse<WorkOrderDetail<Defect>>> queryDefectWorkOrderInfoById(@Query("act") String act, @Query("id") long workOrderId);

        @GET("workorder")
        Observable<CommonResponse<WorkOrderDetail<Event>>> queryEventWorkOrderInfoById(@Query("act") String act, @Query("id") long workOrderId);

        @GET("workorder")
        Observable<CommonResponse<WorkOrderDetail<Trouble>>> queryRepairWorkOrderInfoById(@Query("act") String act, @Query("id") long workOrderId);

        @GET("workorder")
        Observable<CommonResponse<WorkOrderDetail<Station>>> queryElecTestWorkOrderInfoById(@Query("act") String act, @Query("id") long workOrderId);

        /**
         * Declared identically to queryElecTestWorkOrderInfoById, including the Station element
         * type, apart from its method name.
         */
        @GET("workorder")
        Observable<CommonResponse<WorkOrderDetail<Station>>> queryFollowWorkOrderInfoById(@Query("act") String act, @Query("id") long workOrderId);

        @GET("workorder")
        Observable<CommonResponse<WorkOrderDetail<InspectionStationRecordEx>>> queryInspectionWorkOrderInfoById(@Query("act") String act, @Query("id") long workOrderId);

        @GET("workorder")
        Observable<CommonResponse<WorkOrderDetail<OperTicketInfo>>> queryOperTicketWorkOrderInfoById(@Query("act") String act, @Query("id") long workOrderId);

        @GET("workorder")
        Observable<CommonResponse<List<WorkOrderRequest.StatisticsRankByTeam>>> work_order_number_rank_by_team(@Query("act") String act,
                                                                                                               @Query("company") long company, @Query("status") String status);

        @GET("workorder")
        Observable<CommonResponse<List<WorkOrderRequest.StatisticsRankByTeam>>> work_order_number_rank_by_overdue(@Query("act") String act,
                                                                                                                  @Query("company") long company, @Query("start") long start, @Query("end") long end);

        /**
         * This overload and the next differ only by the leading user parameter. Both send team as
         * the last query value.
         */
        @GET("workorder")
        Observable<CommonResponse<WorkOrderRequest.StatisticsByStatus>> work_order_number_by_status(@Query("act") String act,
                                                                                                    @Query("company") long company, @Query("start") long start, @Query("end") long end, @Query("team") long team);

        @GET("workorder")
        Observable<CommonResponse<WorkOrderRequest.StatisticsByStatus>> work_order_number_by_status(@Query("act") String act,
                                                                                                    @Query("user") long user, @Query("company") long company, @Query("start") long start, @Query("end") long end, @Query("team") long team);

        @GET("workorder")
        Observable<CommonResponse<WorkOrderRequest.StatisticsByTask>> work_order_number_by_status_task(@Query("act") String act,
                                                                                                       @Query("company") long company, @Query("start") long start, @Query("end") long end, @Query("team") long team);

        /**
         * Query order here is company, team, start, end, matching
         * orderNumberFinishByRealDateTask's own parameter order.
         */
        @GET("workorder")
        Observable<CommonResponse<WorkOrderRequest.StatisticsByTask>> work_order_number_finish_by_realdate_task(@Query("act") String act,
                                                                                                                @Query("company") long company, @Query("team") long team, @Query("start") long start, @Query("end") long end);

        @GET("workorder")
        Observable<CommonResponse<List<WorkOrderRequest.StatisticsRankByStatus>>> work_order_number_rank_by_status(@Query("act") String act,
                                                                                                                   @Query("company") long company, @Query("start") long start, @Query("end") long end, @Query("team") long team, @Query("mode") int mode);

        @GET("workorder")
        Observable<CommonResponse<WorkOrderRequest.StatisticsByTask>> work_order_number_by_overdue(@Query("act") String act,
                                                                                                   @Query("company") long company, @Query("start") long start, @Query("end") long end, @Query("team") long team);

        @GET("workorder")
        Observable<CommonResponse<List<WorkOrder>>> work_order_list_by_team_status(@Query("act") String act,
                                                                                   @Query("company") long company, @Query("team") long team, @Query("status") String status, @Query("sort") int sort);

        @GET("workorder")
        Observable<CommonResponse<List<WorkOrder>>> work_order_overdue_list_by_team(@Query("act") String act,
                                                                                    @Query("company") long company, @Query("team") long team, @Query("start") long start, @Query("end") long end, @Query("order") int order, @Query("sort") int sort);

        /**
         * status is a String here. The int overload of orderListToadyByStatus converts before
         * calling.
         */
        @GET("workorder")
        Observable<CommonResponse<List<WorkOrder>>> work_order_list_of_today_by_status(@Query("act") String act,
                                                                                       @Query("company") long company, @Query("team") long team, @Query("status") String status, @Query("start") long start, @Query("end") long end, @Query("sort") int sort);

        /**
         * The query names differ from the Java names in places, creater_type for createType and
         * proc_user for proUser, and the URL carries the query names.
         */
        @GET("workorder")
        Observable<CommonResponse<List<WorkOrder>>> work_order_list_by_create_date(@Query("act") String act, @Query("station") long station,
                                                                                   @Query("proc_user") String proUser, @Query("creater_type") String createType,
                                                                                   @Query("creater") long creater, @Query("idx") int idx, @Query("retsize") int retsize,
                                                                                   @Query("company") long company, @Query("team") long team, @Query("start") long start,
                                                                                   @Query("end") long end, @Query("status") String status, @Query("task_type") String task_type,
                                                                                   @Query("overdue_status") String overdue_status, @Query("overdue_judge") String overdue_judge);

        @GET("workorder")
        Observable<CommonResponse<List<WorkOrderRecord>>> work_order_record_by_id(@Query("act") String act, @Query(
                "id") long workorder);

        @GET("workorder")
        Observable<CommonResponse<List<WorkOrder>>> work_order_list_by_ids(@Query("act") String act, @Query(
                "ids") String ids);

        /**
         * These Finish and Proc overloads, declared after the query methods, belong to the same
         * update family. Their position in the interface has no effect on which overload is
         * chosen.
         */
        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.FinishElec request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.FinishElecCheckIn request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.FinishEvent request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.FinishObjTask request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.FinishTask request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.ProcEvent request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.ProcInspectionEx request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.ProcObjTask request);

        @POST("workorder")
        Observable<CommonResponse> update(@Query("act") String act, @Body WorkOrderRequest.ProcTask request);
    }
}
