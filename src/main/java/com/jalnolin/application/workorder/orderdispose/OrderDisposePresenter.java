/*
 * Drives the work-order handling screen: it fetches the current user's name, then sends start,
 * finish and edit requests for a WorkOrder through WorkOrderRepository and reports each result to
 * the attached OrderDisposeView. Requests run off the main thread, results arrive on the main
 * thread, and every callback checks again that the view is attached before touching it. start()
 * should run first, because the name it fetches is copied into the order by the start and finish
 * paths. getProgressData fills the process list and sparse array that the getters return later.
 */
package com.jalnolin.application.workorder.orderdispose;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.jalnolin.application.R;
import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.data.workorder.WorkOrderRequest;
import com.jalnolin.common.model.Defect;
import com.jalnolin.common.model.Repair;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Task;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.model.WorkOrderProc;
import com.jalnolin.common.model.WorkOrderRecord;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrderDisposePresenter extends MvpBasePresenter<OrderDisposeView> {
    private final Logger mLogger = Logger.getLogger(getClass());
    List<Task> listDefect = new ArrayList<>();
    private final WorkOrderRepository mWorkOrderRepository;
    private final DataDictRepository mDataDictRepository;
    private final SysManRepository mSysManRepository;
    private QiniuService mQiniuService;

    private String mUserName;
    /**
     * Option list built by getProgressData; it stays null until that observable has run.
     */
    private LinkedList<DefectCommBean> disposeIdeaList;
    /**
     * Processing options keyed by id, kept alongside disposeIdeaList; an empty array replaces a
     * null repository answer.
     */
    private SparseArray<WorkOrderProc> disposeIdeaSparry;
    /**
     * Signed-in user id, cast to int when stamped on an order; a value outside the int range wraps
     * around.
     */
    private long mUserId;
    private final UserCompanyManager mUserCompanyManager;
    private final CheckInUtils mCheckInUtils;

    @Inject
    public OrderDisposePresenter(WorkOrderRepository workOrderRepository,
                                 DataDictRepository dataDictRepository,
                                 SysManRepository sysManRepository,
                                 QiniuService qiniuService,
                                 CheckInUtils checkInUtils,
                                 @UserId long userId,
                                 UserCompanyManager userCompanyManager) {
        super();
        this.mWorkOrderRepository = workOrderRepository;
        this.mDataDictRepository = dataDictRepository;
        this.mSysManRepository = sysManRepository;
        this.mQiniuService = qiniuService;
        this.mUserId = userId;
        this.mUserCompanyManager = userCompanyManager;
        this.mCheckInUtils = checkInUtils;
    }

    /**
     * Must run before orderStart, orderEnd or the STARTING and FINISHING check-in cases, since
     * those copy mUserName, which stays null until the name lookup answers.
     */
    void start() {
        UserName();
    }

    void orderStart(WorkOrder workOrder) {
        if (getView() != null && isViewAttached()) {
            // The order is stamped here, before showDialog is asked, so it already carries status
            // 1 and the current user even when the dialog returns false and no request goes out.
            workOrder.start_user = (int) mUserId;
            workOrder.start_username = mUserName;
            workOrder.status = 1;
            // When showDialog returns false nothing is sent and no callback runs.
            if (getView().showDialog(false)) {
                mWorkOrderRepository.start(workOrder)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (getView() != null && isViewAttached()) {
                                    getView().setOrderStart(aBoolean);
                                    getView().showContent();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (getView() != null && isViewAttached()) {
                                    getView().showContent();
                                    getView().showSnackbar(R.string.order_start_fail);
                                }
                            }
                        });
            }
        }

    }

    void orderEnd(WorkOrder workOrder, List<Task> selectTask, List<? extends Task> listComn) {
        if (getView() != null && isViewAttached()) {
            // Unlike orderStart, the finish stamp (status 3 and end user) is applied only after
            // the dialog agrees, so a false result leaves the order unchanged.
            if (getView().showDialog(false)) {
                workOrder.end_user = (int) mUserId;
                workOrder.end_username = mUserName;
                workOrder.status = 3;
                mWorkOrderRepository.finish(workOrder, listComn)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (getView() != null && isViewAttached()) {
                                    getView().setOrderFinish(aBoolean);
                                    getView().showContent();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (getView() != null && isViewAttached()) {
                                    getView().showSnackbar(R.string.order_enf_fail);
                                    getView().showContent();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Saves edits to an order and picks the repository call by status and task type; the
     * listDefect parameter shadows the field of the same name, so the parameter is what gets sent.
     */
    void editOrderInfo(WorkOrder workOrder,
                       List<Task> selectTask, List<Task> listDefect) {
        if (getView() != null && isViewAttached()) {
            if (getView().showDialog(false)) {
                Observable<Boolean> rx = null;
                // Status 3 is the value orderEnd and the FINISHING check-in set; in this branch
                // only inspection orders send their task list.
                if (workOrder.status == 3) {
                    //已完成的工单
                    if (workOrder.task_type == WorkOrder.TaskType.INSPECTION)
                        rx = mWorkOrderRepository.proc(workOrder, listDefect);
                    else
                        rx = mWorkOrderRepository.proc(workOrder);

                } else {
                    // For Maintenance and FOLLOW orders the request list starts from the view's
                    // not-selected entries, then gets one entry per Defect (type fixed at 1) or
                    // Repair (its own task_type); tasks of any other class are skipped. Example:
                    // two not-selected entries plus one Defect and one Repair give four entries.
                    if (workOrder.task_type == WorkOrder.TaskType.Maintenance || workOrder.task_type == WorkOrder.TaskType.FOLLOW) {
                        ArrayList<WorkOrderRequest.CommonObjTask> commonObjTasks = getView().getListNotSelect();
                        for (Task task : listDefect) {
                            if (task instanceof Defect) {
                                commonObjTasks.add(new WorkOrderRequest.CommonObjTask(((Defect) task).id, 1));
                            } else if (task instanceof Repair) {
                                commonObjTasks.add(new WorkOrderRequest.CommonObjTask(((Repair) task).id, ((Repair) task).task_type));
                            }
                        }
                        rx = mWorkOrderRepository.proc(workOrder, commonObjTasks);
                    } else {
                        rx = mWorkOrderRepository.proc(workOrder, listDefect);
                    }
                }

                rx.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (getView() != null && isViewAttached()) {
                                    getView().setOrderEdit(aBoolean);
                                    getView().showContent();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (getView() != null && isViewAttached()) {
                                    getView().showSnackbar(R.string.dialog_save_fail);
                                    getView().showContent();
                                }
                            }
                        });
            }
        }
    }

    /**
     * This only ever makes the image view visible, never hides it, and loadImage is still called
     * when the key is empty.
     */
    public void loadImageInto(Context context, String key, ImageView imageView) {
        if (!TextUtils.isEmpty(key)) {
            imageView.setVisibility(View.VISIBLE);
        }
        mQiniuService.loadImage(key, imageView);
    }

    public QiniuService qiniuService() {
        return mQiniuService;
    }

    /**
     * Uploads the cropped image and hands the returned key to the view; a null file, despite the
     * annotation, shows a snackbar instead. Nothing happens if no view is attached at call time,
     * and the key is dropped if the view detaches before the upload completes.
     */
    public void handleCropResult(@NonNull final File file) throws IOException {
        if (getView() != null && isViewAttached()) {
            if (file != null) {
                mQiniuService.upload(file, getView().getFragmanger(), new QiniuService.CompleteHandler() {
                    @Override
                    public void onComplete(File file, String key) {
                        if (getView() != null && isViewAttached()) {
                            getView().addImageKey(key);
                        }
                    }
                });
            } else {
                getView().showSnackbar(R.string.toast_cannot_retrieve_cropped_image);
            }
        }

    }

    long getUserId() {
        return mUserId;
    }

    /**
     * Fetches the employee record for mUserId; the name is stored only if the view is still
     * attached when it arrives, and with no onError override a failed lookup leaves mUserName null
     * and is handled by SimpleSubscriber.
     */
    private void UserName() {
        mSysManRepository.employInfo(mUserId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SysUser>(mLogger) {
                    @Override
                    public void onNext(SysUser sysUser) {
                        if (getView() != null && OrderDisposePresenter.this.isViewAttached()) {
                            mUserName = sysUser.name;
                            getView().setAcceptUser(sysUser);
                        }
                    }
                });

    }

    public DataDictRepository getDataResponse() {
        return mDataDictRepository;
    }

    public LinkedList<DefectCommBean> getDisposeProcessDialog() {
        return this.disposeIdeaList;
    }

    /**
     * getView() is dereferenced at once, so this must be called while a view is attached or it
     * throws NullPointerException. Work and emission both stay on io threads, so subscribers must
     * switch to the main thread before updating the UI.
     */
    public Observable<Object> getProgressData() {

        return mWorkOrderRepository.workProcess(getView().getTaskType())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<SparseArray<WorkOrderProc>, Observable<?>>() {
                    @Override
                    public Observable<?> call(SparseArray<WorkOrderProc> dataResponse) {

                        // A new list is made on each run, so a list fetched earlier through
                        // getDisposeProcessDialog keeps its old contents.
                        disposeIdeaList = new LinkedList<>();
                        disposeIdeaSparry = dataResponse;
                        if (dataResponse != null) {
                            // SparseArray keeps its keys in ascending order, so the list follows
                            // key order: keys 5 "B" and 2 "A" yield (2, A) then (5, B).
                            for (int i = 0; i < dataResponse.size(); i++) {
                                int key = dataResponse.keyAt(i);
                                disposeIdeaList.add(new DefectCommBean(key, dataResponse.get(key).name));
                            }
                        } else {
                            disposeIdeaSparry = new SparseArray<>();
                        }
                        // The empty string only signals that both fields are filled; its value
                        // carries nothing.
                        return Observable.just("");
                    }
                });

    }

    public SparseArray<WorkOrderProc> getSparry() {
        return this.disposeIdeaSparry;
    }

    /**
     * The delete request goes out only when the caller subscribes; its result arrives on the main
     * thread.
     */
    public Observable<Boolean> delete(long id) {
        return mWorkOrderRepository.delete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Long> getUserCompany() {
        return mUserCompanyManager.currentCompanyId();
    }

    public Observable<List<SysUser>> getUserOfCompany(Long userComanyId) {
        return mSysManRepository.user_list_of_company(userComanyId);
    }

    public DataDictRepository getDataDict() {
        return this.mDataDictRepository;
    }

    public Observable<Intent> intoCheckIn(FragmentActivity activity) {
        return mCheckInUtils.intoCheckInSms(activity);
    }

    /**
     * Builds, but does not subscribe to, the check-in request that matches the screen's previous
     * status, and sets no schedulers, so the caller picks the threads. A null status makes the
     * switch throw NullPointerException.
     */
    public Observable<Boolean> updateWorkOrderCheckIn(OrderDisposeFragment.PreStatus status,
                                                      WorkOrder workOrder,
                                                      int checKInId,
                                                      List<Task> selectTasks) {
        Observable<Boolean> observable;
        switch (status) {
            case NOT_START:
                observable = mWorkOrderRepository.notStartCheckIn(workOrder, checKInId);
                break;
            case STARTING:
                // Same stamp as orderStart, status 1 and the current user, applied when the
                // observable is built rather than when it runs.
                workOrder.start_user = (int) mUserId;
                workOrder.start_username = mUserName;
                workOrder.status = 1;
                observable = mWorkOrderRepository.startCheckIn(workOrder, checKInId);
                break;
            case STARTED:
                observable = mWorkOrderRepository.procCheckIn(workOrder, checKInId, "");
                break;
            case FINISHING:
                // Same stamp as orderEnd; here the selected tasks go with the order.
                workOrder.end_user = (int) mUserId;
                workOrder.end_username = mUserName;
                workOrder.status = 3;
                observable = mWorkOrderRepository.finishCheckIn(workOrder, selectTasks, checKInId);
                break;
            case FINISHED:
                // Mirrors editOrderInfo's branch for finished orders: only inspection orders send
                // the task list.
                if (workOrder.task_type == WorkOrder.TaskType.INSPECTION) {
                    observable = mWorkOrderRepository
                            .procCheckIn(workOrder, selectTasks, checKInId, "");
                } else {
                    observable = mWorkOrderRepository.procCheckIn(workOrder, checKInId, "");
                }
                break;
            default:
                // Any other status yields false without contacting the repository.
                observable = Observable.just(false);
                break;

        }

        return observable;
    }

    public Observable<List<WorkOrderRecord>> loadWorkOrderRecord(long workOrderId) {
        return mWorkOrderRepository.orderRecordById(workOrderId);
    }
}
