/*
 * Drives a work order detail screen: loadData fetches the order, its code dictionaries, the
 * processing-option and work-process maps and the send and reply permissions on the IO scheduler,
 * then on the main thread checks that the order belongs to the current company before setData
 * turns the raw tasks into display items. All results land in the injected DetatilsBean, which the
 * view receives through setData and can also read through getBean; the two record lists and the
 * isDelete flag are rewritten on each load. Call order matters: the dictionaries and proc maps
 * must be in the bean before setData and the record-item builders read them, and the zip in
 * loadData ensures that. Other entry points upload a cropped photo and report its key, build an
 * event-type dictionary and send a refusal reply for the loaded order.
 */
package com.jalnolin.application.workorder.workorderdetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.data.workorder.WorkOrderUtils;
import com.jalnolin.common.model.Defect;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.EventDisplay;
import com.jalnolin.common.model.InspectionStationRecordEx;
import com.jalnolin.common.model.Maintenance;
import com.jalnolin.common.model.ProcUser;
import com.jalnolin.common.model.Repair;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StationElectricalTest;
import com.jalnolin.common.model.Task;
import com.jalnolin.common.model.Trouble;
import com.jalnolin.common.model.TroubleDisplay;
import com.jalnolin.common.model.UserPhoneDialog;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.model.WorkOrderDetail;
import com.jalnolin.common.model.WorkOrderDetailObj;
import com.jalnolin.common.model.WorkOrderInfo;
import com.jalnolin.common.model.WorkOrderProc;
import com.jalnolin.common.model.WorkOrderRecord;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.Func5;
import rx.schedulers.Schedulers;

/**
 * 工单详情
 */
public class WorkOrderDetatilsPresenter extends MvpBasePresenter<WorkOrderDetatilsView> implements
        MvpPresenter<WorkOrderDetatilsView> {
    /**
     * Passed to every SimpleSubscriber created here for their logging, and used directly for the
     * crop path and for errors caught around setData.
     */
    private static final Logger mLogger = Logger.getLogger(WorkOrderDetatilsPresenter.class);

    /**
     * Supplies the current company id, which is compared with the order's company before display
     * and passed to each permission check.
     */
    private final UserCompanyManager mUserCompanyManager;
    /**
     * Only read in the constructor, to put the signed-in user into bean.sysUser.
     */
    private final UserDataStore muserDataStore;
    /**
     * State holder shared with the view: every loader writes into it, and the view receives this
     * same instance through setData. Dictionaries stored in it survive reloads because loadData
     * rebuilds them only while they are null.
     */
    private final DetatilsBean bean;
    private final WorkOrderRepository mWorkOrderRepository;
    private final DataDictRepository mDataDictRepository;
    /**
     * Used both to show stored photo keys and to upload cropped images; also exposed through
     * qiniuService().
     */
    private final QiniuService mQiniuService;
    /**
     * Only read by dictEventType.
     */
    private final EventsRepository mEventsRepository;
    /**
     * Asked for send, reply and edit rights, each keyed by the current company id.
     */
    private final PermissionsController mPermissionsController;
    /**
     * Set when a load returned a null order; setErrorView reads it to choose the lost-order
     * message over the generic failure. It is written in the zip callback on an IO thread and read
     * later on the main thread.
     */
    private boolean isDelete = false;

    /**
     * 流转记录
     */
    public List<WorkOrderRecord> recordlist = new ArrayList<>();

    /**
     * 受理过程和登记信息流转记录集合
     */
    public List<WorkOrderRecord> recordProcesslist = new ArrayList<>();

    @Inject
    public WorkOrderDetatilsPresenter(UserDataStore userDataStore, DetatilsBean bean, WorkOrderRepository
            workOrderRepository,
                                      DataDictRepository dataDictRepository, QiniuService qiniuService, EventsRepository
                                              mEventsRepository,
                                      PermissionsController permissionsController,
                                      UserCompanyManager userCompanyManager) {
        this.mUserCompanyManager = userCompanyManager;
        this.muserDataStore = userDataStore;
        this.bean = bean;
        // The signed-in user is copied into the bean once, at construction, not again on each
        // load.
        this.bean.sysUser = this.muserDataStore.getUser();
        this.mWorkOrderRepository = workOrderRepository;
        this.mDataDictRepository = dataDictRepository;
        this.mQiniuService = qiniuService;
        this.mEventsRepository = mEventsRepository;
        this.mPermissionsController = permissionsController;
    }

    /**
     * Loads and shows one work order, returning at once if no view is attached. The dictionary
     * sources are chosen by tasktype, but they become empty lists once either dictionary is
     * already in the bean, so a refresh reuses the stored ones. tasktype 8, 1 or 4 fetch through
     * queryInfoByIdObj and all others through queryInfoById. The five sources are zipped,
     * permissions are awaited, the company is checked, and only then does setData render.
     */
    public void loadData(int tasktype, long pk, boolean pullToRefresh) {
        if (getView() == null || !isViewAttached()) {
            return;
        }
        getView().showLoading(pullToRefresh);
        Observable<List<DataDictItem>> partDic;
        Observable<List<DataDictItem>> descDic;

        // Dictionaries are queried only while both maps are null; otherwise empty lists are passed
        // and the callback leaves the bean maps untouched. Example: tasktype 3 queries only the
        // info codes of biz_trouble and passes an empty part list; tasktype 2 and any unlisted
        // value query nothing.
        if (null == bean.part && null == bean.desc) {
            switch (tasktype) {
                case 1:
                case 8: {
                    partDic = mDataDictRepository.codeList("biz_defect", "part");
                    descDic = mDataDictRepository.codeList("biz_defect", "info");
                    break;
                }
                case 3: {
                    partDic = Observable.just(new ArrayList<DataDictItem>());
                    descDic = mDataDictRepository.codeList("biz_trouble", "info");
                    break;
                }
                case 2: {
                    partDic = Observable.just(new ArrayList<DataDictItem>());
                    descDic = Observable.just(new ArrayList<DataDictItem>());
                    break;
                }
                default:
                    partDic = Observable.just(new ArrayList<DataDictItem>());
                    descDic = Observable.just(new ArrayList<DataDictItem>());
                    break;
            }

        } else {
            partDic = Observable.just(new ArrayList<DataDictItem>());
            descDic = Observable.just(new ArrayList<DataDictItem>());
        }

        // Which repository call serves a tasktype decides the concrete object that setData later
        // casts according to the order's own task_type.
        Observable<?> info_sources;
        if (tasktype == 8 || tasktype == 1 || tasktype == 4) {
            info_sources = mWorkOrderRepository.queryInfoByIdObj(pk, tasktype);
        } else {
            info_sources = mWorkOrderRepository.queryInfoById(pk, tasktype);
        }

        // zip calls the function only after each of the five sources has emitted once.
        // getProgressData and getWorkProgress fill disposeIdeaSparry, disposeIdeaList and
        // workdisposeIdeaSparry as side effects and emit only a placeholder, so those maps are in
        // place before this callback runs and before setData reads them.
        Observable.zip(partDic, descDic, info_sources, getProgressData(), getWorkProgress(), new
                Func5<List<DataDictItem>, List<DataDictItem>, Object, Object, Object, Object>() {

            @Override
            public Object call(List<DataDictItem> part, List<DataDictItem> desc, Object list, Object
                    progressData, Object workProgress) {
                // Both record lists are cleared before refilling, so repeated loads replace
                // records rather than append them.
                recordlist.clear();
                recordProcesslist.clear();
                WorkOrderInfo recordinfo = null;
                if (list instanceof WorkOrderInfo) {
                    recordinfo = (WorkOrderInfo) list;
                }
                // A null order marks the work order as gone, and setErrorView later shows the
                // lost-order message for it.
                if (null == list) {
                    isDelete = true;
                } else {
                    isDelete = false;
                    if (recordinfo.records != null) {
                        recordlist.addAll(recordinfo.records);
                        // recordProcesslist holds whatever WorkOrderRecord.getWorkProcessOrCheckIn
                        // returns for the same records.
                        List<WorkOrderRecord> integers = WorkOrderRecord.getWorkProcessOrCheckIn(recordinfo.records);
                        recordProcesslist.addAll(integers);
                    }
                }
                // bean.details is the object that setData, getOrderDispose, getOrderDetailsExist
                // and refuseWorkOrder read later.
                bean.details = (WorkOrder) WorkOrderUtils.cast(recordinfo);

                // Dictionary items are indexed by codeValue; a later item with a duplicate
                // codeValue replaces the earlier one because SparseArray.put overwrites. DEFECT
                // and Maintenance orders need both the part and the info map for
                // getDefectRecordItem, and REPAIR orders only the info map for
                // getTroubleRecordItem.
                switch (recordinfo.task_type) {
                    case WorkOrder.TaskType.DEFECT:
                    case WorkOrder.TaskType.Maintenance: {
                        if (null == bean.part && null == bean.desc) {
                            bean.part = new SparseArray<>();
                            bean.desc = new SparseArray<>();
                            if (part != null) {
                                for (final DataDictItem item : part) {
                                    bean.part.put(item.codeValue, item);
                                }
                            }

                            if (desc != null) {
                                for (final DataDictItem item : desc) {
                                    bean.desc.put(item.codeValue, item);
                                }
                            }
                        }
                        break;
                    }
                    case WorkOrder.TaskType.REPAIR: {
                        if (null == bean.desc) {
                            bean.desc = new SparseArray<>();

                            if (desc != null) {
                                for (final DataDictItem item : desc) {
                                    bean.desc.put(item.codeValue, item);
                                }
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Executor lists and photo keys are filled here, on the IO thread, before the
                // permission step and before the view is touched.
                getProcUserPhone(recordinfo);
                getImageKeys(recordinfo);
                return list;
            }

        }).flatMap(new Func1<Object, Observable<?>>() {
            @Override
            public Observable<?> call(final Object workOrderDetail) {
                // getPermission is subscribed only after the zip has emitted. It stores
                // canRedeploy and canRefuse in the bean, and its own value is dropped, so the
                // detail object flows on unchanged.
                return getPermission().map(new Func1<Object, Object>
                        () {
                    @Override
                    public Object call(Object permission) {
                        return workOrderDetail;
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                                                    SimpleSubscriber<Object>
                                                                                                            (mLogger) {

                                                                                                        // Runs on the main thread. The detail is rendered
                                                                                                        // only when its company equals the current company
                                                                                                        // id; otherwise the view shows the no-permission
                                                                                                        // message.
                                                                                                        @Override
                                                                                                        public void
                                                                                                        onNext(final
                                                                                                               Object detail) {

                                                                                                            if
                                                                                                                    (getView
                                                                                                                            () ==
                                                                                                                            null
                                                                                                                            || !isViewAttached
                                                                                                                            ()) {
                                                                                                                return;
                                                                                                            }
                                                                                                            // The company id is fetched again here, in a
                                                                                                            // separate request started only after the detail has
                                                                                                            // arrived.
                                                                                                            mUserCompanyManager.currentCompanyId()
                                                                                                                    .subscribeOn
                                                                                                                            (Schedulers
                                                                                                                                    .io())
                                                                                                                    .observeOn
                                                                                                                            (AndroidSchedulers
                                                                                                                                    .mainThread())
                                                                                                                    .subscribe
                                                                                                                            (new
                                                                                                                                     SimpleSubscriber<Long>
                                                                                                                                             (mLogger) {

                                                                                                                                         @Override
                                                                                                                                         public void
                                                                                                                                         onNext(Long
                                                                                                                                                        company) {
                                                                                                                                             // Example: an order with company 7 is rendered while
                                                                                                                                             // the current company is 7, and refused while it is
                                                                                                                                             // 9.
                                                                                                                                             if
                                                                                                                                                     (((WorkOrderInfo)
                                                                                                                                                             detail).company
                                                                                                                                                             ==
                                                                                                                                                             company.longValue()) {
                                                                                                                                                 try
                                                                                                                                                         {
                                                                                                                                                     // Exceptions thrown while building the display lists
                                                                                                                                                     // never reach onError, so they are logged and shown
                                                                                                                                                     // through setErrorView here.
                                                                                                                                                     setData(detail);
                                                                                                                                                 }
                                                                                                                                                 catch
                                                                                                                                                         (Exception
                                                                                                                                                                 e) {
                                                                                                                                                     mLogger.error(e);
                                                                                                                                                     setErrorView();
                                                                                                                                                 }
                                                                                                                                             }
                                                                                                                                             else if (getView() != null && isViewAttached())
                                                                                                                                                 getView
                                                                                                                                                         ().showErrorView(R
                                                                                                                                                         .string
                                                                                                                                                         .no_permissioin_look);
                                                                                                                                         }
                                                                                                                                     });
                                                                                                        }

                                                                                                        // Errors from any zipped source, from the permission
                                                                                                        // step or from the zip callback end here;
                                                                                                        // setErrorView then picks the message from isDelete.
                                                                                                        @Override
                                                                                                        public void onError
                                                                                                                (Throwable e) {
                                                                                                            super.onError(e);
                                                                                                            setErrorView();
                                                                                                        }


                                                                                                    });


    }

    /**
     * Turns the raw task lists of bean.details into display items in the bean, asks for the edit
     * permission, and only then hands the bean to the view. A single Gson instance parses every
     * JsonObject task through its string form. Any exception thrown here propagates to the catch
     * in loadData.
     */
    private void setData(Object detail) throws Exception {


        // Both row builders look codes up in workdisposeIdeaSparry and disposeIdeaSparry, which
        // must be loaded before this call.
        getOrderDispose(bean.details);
        getOrderDetailsExist(bean.details);
        // All five task lists are emptied, so the switch below starts from empty lists and a
        // refresh keeps no items from the previous render.
        bean.listNotFinish.clear();
        bean.listFinish.clear();
        bean.listTasks.clear();
        bean.listNotFinishObj.clear();
        bean.listFinishObj.clear();
        final Gson gson = new Gson();

        // The branch is chosen by the order's own task_type. It decides both the concrete detail
        // class the object is cast to and which bean lists receive items.
        switch (((WorkOrderInfo) detail).task_type) {
            case WorkOrder.TaskType.DEFECT:
                WorkOrderDetailObj<JsonObject> detailobj = (WorkOrderDetailObj<JsonObject>) detail;
                // DEFECT tasks arrive as JsonObjects, are parsed into Defect and formatted by
                // getDefectRecordItem, so bean.part and bean.desc must already be filled.
                if (detailobj.tasks_unfinished != null && detailobj.tasks_unfinished.size() > 0) {
                    for (JsonObject task : detailobj.tasks_unfinished) {
                        bean.listNotFinish.add(getDefectRecordItem(gson.fromJson(task.toString(), Defect.class)));
                    }
                }
                if (detailobj.tasks_finished != null && detailobj.tasks_finished.size() > 0) {
                    for (JsonObject task : detailobj.tasks_finished) {
                        bean.listFinish.add(getDefectRecordItem(gson.fromJson(task.toString(), Defect.class)));
                    }
                }
                break;
            case WorkOrder.TaskType.EVENT:
                // EVENT tasks take their type label from the dictionary the view supplies; an
                // event_type missing from it is shown as "?".
                final SparseArray<String> mDict = getView().getDict();

                WorkOrderDetail<Task> followDetail = (WorkOrderDetail<Task>) detail;
                if (followDetail.tasks_unfinished != null && followDetail.tasks_unfinished.size() > 0) {
                    for (Task task : followDetail.tasks_unfinished) {
                        EventDisplay eventDisplay = new EventDisplay((Event) task);
                        eventDisplay.event_type_display = mDict.get(eventDisplay.event_type, "?");
                        bean.listNotFinish.add(eventDisplay);
                    }
                }
                if (followDetail.tasks_finished != null && followDetail.tasks_finished.size() > 0) {
                    for (Task task : followDetail.tasks_finished) {
                        EventDisplay eventDisplay = new EventDisplay((Event) task);
                        eventDisplay.event_type_display = mDict.get(eventDisplay.event_type, "?");
                        bean.listFinish.add(eventDisplay);
                    }
                }
                break;
            case WorkOrder.TaskType.REPAIR:
                // REPAIR tasks are cast to Trouble and formatted by getTroubleRecordItem, which
                // needs bean.desc.
                WorkOrderDetail<Task> troubleDetail = (WorkOrderDetail<Task>) detail;
                if (troubleDetail.tasks_unfinished != null && troubleDetail.tasks_unfinished.size() > 0) {
                    for (Task task : troubleDetail.tasks_unfinished) {
                        bean.listNotFinish.add(getTroubleRecordItem((Trouble) task));
                    }
                }
                if (troubleDetail.tasks_finished != null && troubleDetail.tasks_finished.size() > 0) {
                    for (Task task : troubleDetail.tasks_finished) {
                        bean.listFinish.add(getTroubleRecordItem((Trouble) task));
                    }
                }
                break;
            // FOLLOW orders fill three lists: tasks become Station entries in listTasks, and
            // unfinished and finished tasks become Repair entries.
            case WorkOrder.TaskType.FOLLOW: {
                WorkOrderDetailObj<JsonObject> repaireDetailObj = (WorkOrderDetailObj<JsonObject>) detail;
                if (repaireDetailObj.tasks != null && repaireDetailObj.tasks.size() > 0) {
                    for (JsonObject task : repaireDetailObj.tasks) {
                        bean.listTasks.add(gson.fromJson(task.toString(), Station.class));
                    }
                }
                if (repaireDetailObj.tasks_unfinished != null && repaireDetailObj.tasks_unfinished.size() > 0) {
                    for (JsonObject task : repaireDetailObj.tasks_unfinished) {
                        bean.listNotFinish.add(gson.fromJson(task.toString(), Repair.class));
                    }
                }
                if (repaireDetailObj.tasks_finished != null && repaireDetailObj.tasks_finished.size() > 0) {
                    for (JsonObject task : repaireDetailObj.tasks_finished) {
                        bean.listFinish.add(gson.fromJson(task.toString(), Repair.class));
                    }
                }
                break;
            }
            case WorkOrder.TaskType.ELECTEST:
                // Only the first task is used. It is cast to Station and wrapped without
                // computeItemDate, unlike getElectriTest. With no tasks, bean.stationElectTest
                // keeps its earlier value.
                WorkOrderDetail<? extends Task> electTest = (WorkOrderDetail<? extends Task>) detail;
                if (electTest.tasks != null && electTest.tasks.size() > 0) {
                    bean.stationElectTest = new StationElectricalTest((Station) electTest.tasks.get(0));
                }
                break;
            case WorkOrder.TaskType.OperTicket:
                // OperTicket tasks are added to listFinish as they are, without conversion.
                WorkOrderDetail<InspectionStationRecordEx> detailPrefixTest = (WorkOrderDetail<InspectionStationRecordEx>)
                        detail;
                if (detailPrefixTest.tasks != null && detailPrefixTest.tasks.size() > 0)
                    bean.listFinish.addAll(detailPrefixTest.tasks);
                break;
            case WorkOrder.TaskType.Maintenance:

                bean.listNotFinishObj.clear();
                bean.listFinishObj.clear();
                // Maintenance orders mix task kinds in one list, and each JsonObject's own
                // task_type field picks the parser. DEFECT entries go to listNotFinish or
                // listFinish as DefectBean, and Maintenance entries become PlanList items in the
                // Obj lists; any other inner type is skipped.
                WorkOrderDetailObj<JsonObject> detailobjObj = (WorkOrderDetailObj<JsonObject>) detail;
                if (detailobjObj.tasks_unfinished != null && detailobjObj.tasks_unfinished.size() > 0) {
                    for (JsonObject task : detailobjObj.tasks_unfinished) {
                        // A task without a task_type field makes get return null, and the
                        // resulting exception reaches the catch around setData in loadData.
                        int task_type = task.get("task_type").getAsInt();
                        switch (task_type) {
                            case WorkOrder.TaskType.DEFECT:
                                bean.listNotFinish.add(getDefectRecordItem(gson.fromJson(task.toString(), Defect.class)));
                                break;
                            case WorkOrder.TaskType.Maintenance:
                                // setDevicesContent is called on each plan before it is stored,
                                // for finished and unfinished plans alike.
                                Maintenance.PlanList planList = gson.fromJson(task.toString(), Maintenance.PlanList.class);
                                planList.setDevicesContent();
                                bean.listNotFinishObj.add(planList);
                                break;

                        }

                    }
                }
                if (detailobjObj.tasks_finished != null && detailobjObj.tasks_finished.size() > 0) {
                    for (JsonObject task : detailobjObj.tasks_finished) {
                        int task_type = task.get("task_type").getAsInt();
                        switch (task_type) {
                            case WorkOrder.TaskType.DEFECT:
                                bean.listFinish.add(getDefectRecordItem(gson.fromJson(task.toString(), Defect.class)));
                                break;
                            case WorkOrder.TaskType.Maintenance:
                                Maintenance.PlanList planList = gson.fromJson(task.toString(), Maintenance.PlanList.class);
                                planList.setDevicesContent();
                                bean.listFinishObj.add(planList);
                                break;

                        }

                    }
                }
                break;
            default:
                break;
        }
        // The view may have detached during the conversion; nothing is shown in that case.
        if (getView() == null || !isViewAttached()) {
            return;
        }
        // A null detail is reported through showError instead of being rendered.
        if (detail == null) {
            getView().showError(new Exception("数据获取失败"), false);
        } else {
            // Edit permission is fetched on every render, off the main thread; only the result
            // callback touches the view.
            mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(
                    new Func1<Long, Observable<Boolean>>() {

                        @Override
                        public Observable<Boolean> call(Long company) {
                            return mPermissionsController.canEditWorkOrder(company);
                        }

                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                @Override
                public void onNext(Boolean aBoolean) {
                    // A null answer counts as no edit right.
                    bean.canEditWorkOrder = aBoolean == null ? false : aBoolean.booleanValue();
                    // The view may have detached while the permission check ran.
                    if (getView() == null || !isViewAttached()) {
                        return;
                    }
                    getView().setData(bean);
                }
            });
        }
    }

    /**
     * 获取最终变成得执行者得信息
     */
    private void getProcUserPhone(WorkOrderInfo detail) {
        // Rebuilds the planned and actual executor phone lists from the order. Each list is
        // cleared first, and a null source list leaves it empty. Example: two proc_user_info
        // entries give two UserPhoneDialog items carrying the same id, name and phone.
        bean.procUserInfo.clear();
        if (detail.proc_user_info != null) {
            for (ProcUser pro : detail.proc_user_info) {
                bean.procUserInfo.add(new UserPhoneDialog(pro.id, pro.name, pro.phone));
            }
        }
        bean.realProcUserInfo.clear();
        if (detail.real_proc_user_info != null) {
            for (ProcUser pro : detail.real_proc_user_info) {
                bean.realProcUserInfo.add(new UserPhoneDialog(pro.id, pro.name, pro.phone));
            }
        }
    }

    /**
     * Shows workorder_lose when the last load found no order (isDelete), otherwise a generic
     * failure error. Does nothing if the view is gone.
     */
    private void setErrorView() {
        if (getView() == null || !isViewAttached()) {
            return;
        }
        if (isDelete) {
            getView().showErrorView(R.string.workorder_lose);
        } else {
            getView().showError(new Exception("数据获取失败"), false);
        }
    }

    // 获取功能权限
    public Observable<Object> getPermission() {
        // Resolves the company id, then zips the send and reply permission checks. Both results
        // are written to bean.canRedeploy and bean.canRefuse as a side effect, and the emitted
        // value only signals completion, so the flags are set only once a caller subscribes.
        return mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<?>>() {

                    @Override
                    public Observable<?> call(Long company) {
                        Observable<Boolean> canRedeploy = mPermissionsController.canSendWorkOrder(company);
                        Observable<Boolean> canRefuse = mPermissionsController.canReplyWorkOrder(company);

                        return Observable.zip(canRedeploy, canRefuse, new Func2<Boolean, Boolean, Object>() {
                            @Override
                            public Object call(Boolean canRedeploy, Boolean canRefuse) {
                                bean.canRedeploy = canRedeploy;
                                bean.canRefuse = canRefuse;
                                return "";
                            }
                        });
                    }
                });
    }

    /**
     * 巡检工单
     */
    @Deprecated
    public void loadInspectionStation(final int task_type, final long work_order_id) {
        // Older loader for inspection orders. It zips permissions, proc options and the order
        // query, fills the station record list, plan id and info rows, then fetches the edit
        // permission before setData and showContent. Unlike loadData it reads no code dictionaries
        // and makes no company check.
        if (getView() == null || !isViewAttached()) {
            return;
        }
        getView().showLoading(false);
        Observable.zip(getPermission(), getProgressData(), mWorkOrderRepository.queryInfoById(work_order_id,
                task_type), new Func3<Object,
                Object, WorkOrderDetail<? extends Task>, Object>() {

            @Override
            public Object call(Object permission, Object progressData, WorkOrderDetail<? extends Task> list) {
                // A missing order sets isDelete and makes the callback emit null.
                if (list == null) {
                    isDelete = true;
                    return null;
                } else {
                    // Only recordlist is refreshed on this path; recordProcesslist is not touched.
                    recordlist.clear();
                    isDelete = false;
                    if (list.records != null) {
                        recordlist.addAll(list.records);
                    }

                    WorkOrderDetail<InspectionStationRecordEx> listEx = (WorkOrderDetail<InspectionStationRecordEx>)
                            WorkOrderUtils.cast(list);
                    bean.stationRecordList.clear();
                    bean.stationRecordList.addAll(listEx.tasks);
                    // The plan of the first station record, cast to int, becomes the inspection
                    // plan id; with no records the previous id stays.
                    if (bean.stationRecordList.size() > 0) {
                        bean.inspectionPlanId = (int) bean.stationRecordList.get(0).plan;
                    }
                    bean.details = listEx;
                    getInspectionDisposeList(list);
                    getInspectionDetailsList(list);
                    getProcUserPhone(list);

                    return "";
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                                                    SimpleSubscriber<Object>
                                                                                                            (mLogger) {

                                                                                                        @Override
                                                                                                        public void
                                                                                                        onNext(final
                                                                                                               Object
                                                                                                                       list) {
                                                                                                            if
                                                                                                                    (list
                                                                                                                            ==
                                                                                                                            null)
                                                                                                                setErrorView();


                                                                                                            // Edit permission is resolved through the same
                                                                                                            // company-id step as in setData, and the bean is
                                                                                                            // shown only while the view is still attached.
                                                                                                            mUserCompanyManager.currentCompanyId()
                                                                                                                    .subscribeOn
                                                                                                                            (Schedulers
                                                                                                                                    .io())
                                                                                                                    .observeOn
                                                                                                                            (Schedulers
                                                                                                                                    .io())
                                                                                                                    .flatMap
                                                                                                                            (new
                                                                                                                                     Func1<Long,
                                                                                                                                             Observable<Boolean>>()
                                                                                                                                     {

                                                                                                                                         @Override
                                                                                                                                         public Observable<Boolean> call(Long
                                                                                                                                                                                 company) {
                                                                                                                                             return mPermissionsController
                                                                                                                                                     .canEditWorkOrder
                                                                                                                                                             (company);
                                                                                                                                         }

                                                                                                                                     })
                                                                                                                    .observeOn
                                                                                                                            (AndroidSchedulers
                                                                                                                                    .mainThread())
                                                                                                                    .subscribe
                                                                                                                            (new
                                                                                                                                     SimpleSubscriber<Boolean>
                                                                                                                                             (mLogger) {
                                                                                                                                         @Override
                                                                                                                                         public void
                                                                                                                                         onNext(Boolean
                                                                                                                                                        aBoolean) {
                                                                                                                                             bean.canEditWorkOrder
                                                                                                                                                     =
                                                                                                                                                     aBoolean
                                                                                                                                                             ==
                                                                                                                                                             null
                                                                                                                                                             ?
                                                                                                                                                             false
                                                                                                                                                             :
                                                                                                                                                             aBoolean
                                                                                                                                                                     .booleanValue();
                                                                                                                                             if (getView() == null || !isViewAttached()) {
                                                                                                                                                 return;
                                                                                                                                             }
                                                                                                                                             getView
                                                                                                                                                     ().setData
                                                                                                                                                     (bean);
                                                                                                                                             getView
                                                                                                                                                     ().showContent();
                                                                                                                                         }
                                                                                                                                     });

                                                                                                        }

                                                                                                        // Any failure in the zipped sources ends here and
                                                                                                        // shows the error chosen by isDelete.
                                                                                                        @Override
                                                                                                        public void
                                                                                                        onError(Throwable
                                                                                                                        e) {
                                                                                                            super
                                                                                                                    .onError
                                                                                                                            (e);
                                                                                                            setErrorView();
                                                                                                        }
                                                                                                    });
    }

    // 工单获取巡检记录的处理信息
    private void getInspectionDisposeList(WorkOrderDetail<? extends Task> data) {
        // Inspection orders reuse the generic processing rows built by getOrderDispose.
        getOrderDispose(data);
    }

    // 工单获取巡检记录的描述信息
    private void getInspectionDetailsList(WorkOrderDetail<? extends Task> data) {
        // Rebuilds the info rows for an inspection order in a fixed order. Timestamps are in
        // seconds and are multiplied by 1000 for TimeUtils; for example 60 becomes 60000 ms. An
        // unknown proc_option still gets a row with an empty value, and a null team name is shown
        // as empty text.
        bean.strinfo.clear();

        bean.strinfo.add(new TempBean("工单类型", mDataDictRepository.displayValue("biz_work_order_task", data
                .task_type)));
        bean.strinfo.add(new TempBean("工单编号", data.code));
        bean.strinfo.add(new TempBean("创建人", data.create_username));
        bean.strinfo.add(new TempBean("创建时间", TimeUtils.timeFormat(data.create_date * 1000L, "yyyy" +
                ".MM.dd HH:mm:ss")));

        WorkOrderProc procTemp = bean.disposeIdeaSparry.get(data.proc_option);
        if (procTemp != null) {
            bean.strinfo.add(new TempBean("处理意见", procTemp.name));
        } else {
            bean.strinfo.add(new TempBean("处理意见", ""));
        }
        bean.strinfo.add(new TempBean("巡检任务", data.task_content));
        bean.strinfo.add(new TempBean("补充信息", data.more_option));
        bean.strinfo.add(new TempBean("计划起始", String.format(Locale.US, "%s", TimeUtils.timeFormat(data
                .proc_start_date * 1000L, "yyyy.MM.dd HH:mm:ss"))));
        bean.strinfo.add(new TempBean("计划终止", String.format(Locale.US, "%s", TimeUtils.timeFormat(data
                .proc_end_date * 1000L, "yyyy.MM.dd HH:mm:ss"))));
        bean.strinfo.add(new TempBean("执行团队", data.proc_teamname == null ? "" : data.proc_teamname));
        bean.strinfo.add(new TempBean("计划执行", data.proc_username));
    }

    /**
     * Wraps a station in a StationElectricalTest and calls computeItemDate on it before returning
     * it.
     */
    private StationElectricalTest getElectriTest(Station task_type) {
        StationElectricalTest electricalTest = new StationElectricalTest(task_type);
        electricalTest.computeItemDate();
        return electricalTest;
    }

    /**
     * 处理意见
     */
    Observable<Object> getProgressData() {

        // Fetches the processing options for the view's task type and stores them twice: as
        // disposeIdeaSparry for lookups by code, and as a fresh disposeIdeaList in ascending key
        // order. Example: keys 5 and 2 give list entries for 2, then 5. A null map is replaced by
        // an empty one, so later lookups in the info builders find nothing instead of failing.
        // getView() is called while the observable is built, so a view must be attached.
        return mWorkOrderRepository.procOptions(getView().getTaskType()).subscribeOn(Schedulers.io()).observeOn
                (Schedulers.io())
                .flatMap(new Func1<SparseArray<WorkOrderProc>, Observable<?>>() {

                    @Override
                    public Observable<?> call(SparseArray<WorkOrderProc> progressMap) {

                        bean.disposeIdeaList = new LinkedList<>();
                        bean.disposeIdeaSparry = progressMap;
                        if (progressMap != null) {

                            for (int i = 0; i < progressMap.size(); i++) {
                                int key = progressMap.keyAt(i);
                                bean.disposeIdeaList.add(new DefectCommBean(key, progressMap.get(key).name));
                            }
                        } else {
                            bean.disposeIdeaSparry = new SparseArray<>();
                        }

                        return Observable.just("");
                    }
                });

    }

    /**
     * 工作过程
     */
    public Observable<Object> getWorkProgress() {

        // Loads the work-process options for the view's task type into bean.workdisposeIdeaSparry,
        // which getOrderDispose reads for its process row. The map is stored as received, and the
        // emitted value only signals completion. getView() is called while the observable is
        // built, so a view must be attached.
        return mWorkOrderRepository.workProcess(getView().getTaskType()).subscribeOn(Schedulers.io()).observeOn
                (Schedulers.io())
                .flatMap(new Func1<SparseArray<WorkOrderProc>, Observable<?>>() {

                    @Override
                    public Observable<?> call(SparseArray<WorkOrderProc> progressMap) {
                        bean.workdisposeIdeaSparry = progressMap;
                        return Observable.just("");
                    }
                });
    }

    /**
     * Formats a defect for the task lists. The level label comes from the tb_defect_degree
     * dictionary and the find date from seconds times 1000. The content joins the part and info
     * labels from the bean's dictionaries with more_info, and the station name is put in front in
     * 【】. Example: station S, object O, part P, info D and extra M give "【S】O P D M". The part
     * code is cast to int to serve as the SparseArray key.
     */
    @NonNull
    private DefectBean getDefectRecordItem(Defect defect) {
        DefectBean item = new DefectBean(defect);
        item.levelDisplay = mDataDictRepository.displayValue("tb_defect_degree", item.level);
        item.findDateDisplay = TimeUtils.timeFormat(item.find_date * 1000L, "yyyy.MM.dd HH:mm:ss");
        // A part or info code missing from its dictionary is shown as "未知" instead of failing.
        final DataDictItem partItem = getBean().part.get((int) item.part);
        final DataDictItem descItem = getBean().desc.get(item.info);
        String part = partItem == null ? "未知" : partItem.dispValue;
        String desc = descItem == null ? "未知" : descItem.dispValue;
        if (item.obj_type == 1) {
            // For obj_type 1 the object name is left out.
            item.contentText = part + " " + desc + " " + item.more_info;
        } else {
            item.contentText = item.obj_name + " " + part + " " + desc + " " + item.more_info;
        }
        item.contentText = String.format(Locale.US, "【%s】%s", item.station_name, item.contentText);
        return item;
    }

    /**
     * Works like getDefectRecordItem but without a part label. With obj_type 1, station S, info D
     * and extra M the text is "【S】D M"; for other object types the object name comes first. An
     * info code missing from bean.desc reads "未知".
     */
    @NonNull
    private TroubleDisplay getTroubleRecordItem(Trouble trouble) {
        TroubleDisplay item = new TroubleDisplay(trouble);
        item.findDateDisplay = TimeUtils.timeFormat(item.find_date * 1000L, "yyyy.MM.dd HH:mm:ss");
        final DataDictItem dicsc = getBean().desc.get(item.info);
        String desc = dicsc == null ? "未知" : dicsc.dispValue;
        if (item.obj_type == 1) {
            item.contentText = desc + " " + item.more_info;
        } else {
            item.contentText = item.obj_name + " " + desc + " " + item.more_info;
        }
        item.contentText = String.format(Locale.US, "【%s】%s", item.station_name, item.contentText);
        return item;
    }

    /**
     * Rebuilds the processing rows shown once work has started. The list is cleared first, so an
     * order with status below 1 ends with no rows. Otherwise rows are added only for data present:
     * the conclusion when non-empty, the work-process name unless the order is FOLLOW or ELECTEST,
     * the start, end, acceptance and report times only when above 0, and the actual executor row
     * in each case.
     */
    void getOrderDispose(WorkOrder details) {
        bean.disposeInfo.clear();
        if (details.status < 1) {
            return;
        }

        if (!TextUtils.isEmpty(details.work_content)) {
            bean.disposeInfo.add(new TempBean("结论和备注", Utils.ToDBC(details.work_content)));
        }

        switch (details.task_type) {
            case WorkOrder.TaskType.FOLLOW:
            case WorkOrder.TaskType.ELECTEST:
                break;
            default:
                // Looked up by work_process in the map from getWorkProgress; an unknown code adds
                // no row.
                WorkOrderProc procProgress = bean.workdisposeIdeaSparry.get(details.work_process);
                if (procProgress != null) {
                    bean.disposeInfo.add(new TempBean("处理过程", procProgress.name));
                }
                break;
        }

        if (details.real_start_date > 0) {
            bean.disposeInfo.add(new TempBean("开始时间", TimeUtils.timeFormat(details.real_start_date * 1000L,
                    "yyyy.MM.dd HH:mm:ss")));
        }

        if (details.real_end_date > 0) {
            bean.disposeInfo.add(new TempBean("结束时间", TimeUtils.timeFormat(details.real_end_date * 1000L,
                    "yyyy.MM.dd HH:mm:ss")));
        }

        bean.disposeInfo.add(new TempBean("实际执行", details.real_proc_username));

        // The acceptance block is entered when either a date or text exists, and inside it each of
        // the three rows is added only for its own non-empty value. Example: accept_date 0 with
        // non-empty accept_content adds only the content row.
        if (details.accept_date > 0 || !TextUtils.isEmpty(details.accept_content)) {
            if (!TextUtils.isEmpty(details.accept_content)) {
                bean.disposeInfo.add(new TempBean("验收情况", details.accept_content));
            }

            if (details.accept_date > 0) {
                bean.disposeInfo.add(new TempBean("验收时间", TimeUtils.timeFormat(details.accept_date * 1000L,
                        "yyyy.MM.dd HH:mm:ss")));
            }

            if (!TextUtils.isEmpty(details.accept_username))
                bean.disposeInfo.add(new TempBean("验收人", details.accept_username));
        }
        /** 处理中根据条件加载ui **/
        if (details.proc_report_date > 0) {
            bean.disposeInfo.add(new TempBean("报告预传", TimeUtils.timeFormat(details.proc_report_date * 1000L,
                    "yyyy.MM.dd HH:mm:ss")));
        }

    }

    /**
     * Splits the comma-separated photo keys into bean.imageKeys. The status check comes before the
     * clear, so an order with status below 1 leaves the earlier keys in place. Example: "a,b"
     * gives two keys, "a,,b" gives three with an empty middle one, and trailing empty segments are
     * dropped by String.split.
     */
    public void getImageKeys(WorkOrder detail) {
        if (detail.status < 1) {
            return;
        }

        bean.imageKeys.clear();
        String photos = detail.photos;
        if (photos != null && !TextUtils.isEmpty(photos)) {
            String[] images = photos.split(",");
            for (int i = 0; i < images.length; i++)
                bean.imageKeys.add(images[i]);
        }
    }

    //显示给操作人员的信息
    private void getOrderDetailsExist(WorkOrder data) {
        // Rebuilds the info rows for a loaded order. Type, code, creator and creation time come
        // first, then a block that depends on the type: FOLLOW shows its follow type from
        // disposeIdeaSparry (empty if unknown) and its task text, ELECTEST shows its task text,
        // and other types show the processing option only when its code is found. Supplementary
        // info and planned start and end follow.
        bean.strinfo.clear();
        bean.strinfo.add(new TempBean("工单类型", mDataDictRepository.displayValue("biz_work_order_task", data
                .task_type)));
        bean.strinfo.add(new TempBean("工单编号", data.code));
        bean.strinfo.add(new TempBean("创建人", data.create_username));
        bean.strinfo.add(new TempBean("创建时间", TimeUtils.timeFormat(data.create_date * 1000L, "yyyy.MM.dd HH:mm:ss")));
        switch (data.task_type) {
            case WorkOrder.TaskType.FOLLOW:
                WorkOrderProc procFollow = bean.disposeIdeaSparry.get(data.proc_option);
                if (procFollow != null) {
                    bean.strinfo.add(new TempBean("随工类型", procFollow.name));
                } else {
                    bean.strinfo.add(new TempBean("随工类型", ""));
                }
                bean.strinfo.add(new TempBean("随工任务", Utils.ToDBC(data.task_content)));
                break;
            case WorkOrder.TaskType.ELECTEST:
                bean.strinfo.add(new TempBean("电试任务", data.task_content));
                break;
            default:
                WorkOrderProc procTemp = bean.disposeIdeaSparry.get(data.proc_option);
                if (procTemp != null) {
                    bean.strinfo.add(new TempBean("处理意见", procTemp.name));
                }
                break;
        }
        bean.strinfo.add(new TempBean("补充信息", Utils.ToDBC(data.more_option)));
        bean.strinfo.add(new TempBean("计划起始", String.format(Locale.US, "%s", TimeUtils.timeFormat(data
                .proc_start_date * 1000L, "yyyy.MM.dd HH:mm:ss"))));
        bean.strinfo.add(new TempBean("计划终止", String.format(Locale.US, "%s", TimeUtils.timeFormat(data
                .proc_end_date * 1000L, "yyyy.MM.dd HH:mm:ss"))));
        // A REPAIR order gets the four rescue rows here and then, since it is not Maintenance, the
        // general team and executor rows as well; a Maintenance order shows only its vehicle.
        if (data.task_type == WorkOrder.TaskType.REPAIR) {
            bean.strinfo.add(new TempBean("抢修团队", data.proc_teamname == null ? "" : data.proc_teamname));
            bean.strinfo.add(new TempBean("抢修人员", data.proc_username));
            bean.strinfo.add(new TempBean("抢修车辆", data.vehicle_name == null ? "" : data.vehicle_name));
            bean.strinfo.add(new TempBean("抢修物资", ""));
        }
        if (data.task_type == WorkOrder.TaskType.Maintenance) {
            bean.strinfo.add(new TempBean("任务车辆", data.vehicle_name == null ? "" : data.vehicle_name));
        } else {
            bean.strinfo.add(new TempBean("执行团队", data.proc_teamname == null ? "" : data.proc_teamname));
            bean.strinfo.add(new TempBean("计划执行", data.proc_username));
        }
    }

    /**
     * getDefectRecordItem and getTroubleRecordItem read the dictionaries through this same getter,
     * so they see the state the view sees.
     */
    public DetatilsBean getBean() {
        return bean;
    }

    /**
     * Returns the same repository instance as getDataDict.
     */
    public DataDictRepository getDataResponse() {
        return mDataDictRepository;
    }

    public DataDictRepository getDataDict() {
        return mDataDictRepository;
    }

    public QiniuService qiniuService() {
        return mQiniuService;
    }

    /**
     * Makes the image view visible only for a non-empty key and never hides it; the key is passed
     * to loadImage either way, and context is not read.
     */
    public void loadImageInto(Context context, String imageKey, ImageView imageView) {
        if (!TextUtils.isEmpty(imageKey)) {
            imageView.setVisibility(View.VISIBLE);
        }
        mQiniuService.loadImage(imageKey, imageView);
    }

    /**
     * Handles a uCrop result. It copies the cropped file into the public Downloads directory under
     * a name that starts with the current time in milliseconds, then uploads the cropped file
     * itself and passes the returned key to the view. Example: time 123 and last path segment
     * x.jpg give the copy 123_x.jpg. A copy failure throws IOException before the upload starts,
     * and a missing output URI shows a toast instead.
     */
    public void handleCropResult(FragmentActivity activity, FragmentManager supportFragmentManager,
                                 @NonNull Intent result) throws IOException {
        if (getView() == null || !isViewAttached()) {
            return;
        }

        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            mLogger.debug(resultUri.toString());
            String dirpath = Environment.getExternalStoragePublicDirectory
                    (Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

            String filename = String.format(Locale.US, "%d_%s", Calendar.getInstance().getTimeInMillis(), resultUri
                    .getLastPathSegment());

            File backup = new File(dirpath, filename);

            File src = new File(resultUri.getPath());
            // try-with-resources closes both streams even if the transfer throws; the whole file
            // is requested in one transferTo call from position 0.
            try (FileInputStream inStream = new FileInputStream(src);
                 FileOutputStream outStream = new FileOutputStream(backup)) {
                FileChannel inChannel = inStream.getChannel();
                FileChannel outChannel = outStream.getChannel();
                inChannel.transferTo(0, inChannel.size(), outChannel);
            }

            // The upload callback may run after the view has detached, so it checks again before
            // adding the key.
            mQiniuService.upload(src, supportFragmentManager, new QiniuService.CompleteHandler() {
                @Override
                public void onComplete(File src, String key) {
                    if (getView() == null || !isViewAttached()) {
                        return;
                    }
                    getView().addImageKey(key);
                }
            });

        } else {
            Toast.makeText(activity, R.string.toast_cannot_retrieve_cropped_image,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the event groups into a SparseArray from event_type to its description, and the
     * mapping runs on the main thread. A null or empty list gives an empty map; for duplicate
     * event_type values the last group wins, since SparseArray.put replaces.
     */
    public Observable<SparseArray<String>> dictEventType() {

        return mEventsRepository.getEventGroups(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).map(
                new Func1<List<EmEventGroup>, SparseArray<String>>() {
                    @Override
                    public SparseArray<String> call(List<EmEventGroup> emEventGroups) {
                        SparseArray<String> map = new SparseArray<>();
                        if (emEventGroups == null || emEventGroups.isEmpty())
                            return map;

                        for (EmEventGroup group : emEventGroups) {
                            map.put(group.event_type, group.event_type_desc);
                        }

                        return map;
                    }
                }
        );
    }

    /**
     * Sends a reply with the given reason for the order in bean.details, so a load must have
     * filled that first. The result is delivered on the main thread, and nothing is sent until the
     * caller subscribes.
     */
    public Observable<Boolean> refuseWorkOrder(String reason) {
        return mWorkOrderRepository.reply(bean.details.id, reason).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread());
    }

}
