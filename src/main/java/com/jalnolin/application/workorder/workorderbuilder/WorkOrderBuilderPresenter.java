/*
 * Shared base presenter for the work-order creation screens, keeping all form state in one
 * container of type M. Loading goes through procOptions, which zips the processing options from
 * the work-order repository with the current company's team list. Both write into the container as
 * side effects on IO threads, and the view gets the container only if at least one team exists.
 * initWithNoDataWorkOrder fills defaults and must run after that load, because it reads the first
 * processing option. insertSave stamps the company and either edits the order or delegates
 * creation to the subclass's addData, while delete removes the order by id.
 */
package com.jalnolin.application.workorder.workorderbuilder;

import android.app.Application;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;

import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.data.datadictionary.DataDictDataSource;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.data.workorder.WorkOrderUtils;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.model.WorkOrderProc;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public abstract class WorkOrderBuilderPresenter<V extends WorkOrderBuilderView, M extends WorkOrderBuilderContainer> extends MvpBasePresenter<V> implements MvpPresenter<V> {
    public final SysUser mSysUser;
    public final Application mContext;
    public Logger mLogger = Logger.getLogger(getClass());
    public final WorkOrderRepository mWorkOrderRepository;
    public final QiniuService mQiniuService;
    private final CheckInUtils mCheckInUtils;

    public final DataDictRepository mDataDictRepository;
    /**
     * Holds the work order being built plus the option and team lists. Every loader below writes
     * into it, and setSuccessData hands it to the view, so it is the presenter's single piece of
     * shared state.
     */
    public final M mContainer;
    public final UserCompanyManager mUserCompanyManager;
    public final SysManRepository mSysManRepository;


    public WorkOrderBuilderPresenter(M bean, WorkOrderRepository workOrderRepository, QiniuService qiniuService, DataDictRepository mDataDictRepository, UserCompanyManager userCompanyManager, final SysManRepository sysManRepository, Application context, CheckInUtils checkInUtils, @User SysUser user) {

        mContainer = bean;
        mWorkOrderRepository = workOrderRepository;
        this.mDataDictRepository = mDataDictRepository;
        mQiniuService = qiniuService;
        this.mUserCompanyManager = userCompanyManager;
        this.mSysManRepository = sysManRepository;
        mContext = context;
        mSysUser = user;
        mCheckInUtils = checkInUtils;
    }

    public M getContainer() {
        return mContainer;
    }

    /**
     * Implemented per work-order type to create the order held in the container. insertSave calls
     * it for new orders after the company and create date are set, passing checkId through
     * unchanged.
     */
    public abstract Observable<Boolean> addData(int checkId);

    @Nullable
    @Override
    public V getView() {
        return super.getView();
    }

    /**
     * Loads the processing options for a task type and rebuilds the container's option list from
     * them. The emitted empty string only signals completion, so the result can be zipped in
     * procOptions.
     */
    public Observable<Object> getProOptionsData(int taskType) {
        return mWorkOrderRepository.procOptions(taskType)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<SparseArray<WorkOrderProc>, Observable<?>>() {
                    @Override
                    public Observable<?> call(SparseArray<WorkOrderProc> progressMap) {
                        // A fresh list is assigned on each call, so repeated loads replace the
                        // options rather than append to them. The raw map is kept as well for
                        // lookups by key.
                        mContainer.disposeIdeaList = new LinkedList<>();
                        mContainer.disposeIdeaSparry = progressMap;
                        // SparseArray iterates in ascending key order. With keys 5 and 2, the list
                        // holds the option for 2 first, and that first entry becomes the default
                        // in initWithNoDataWorkOrder.
                        for (int i = 0; i < progressMap.size(); i++) {
                            int key = progressMap.keyAt(i);
                            mContainer.disposeIdeaList.add(new DefectCommBean(key, progressMap.get(key).name, progressMap.get(key).plan));
                        }
                        return Observable.just("");
                    }
                });
    }

    /**
     * Resolves the current company id, then fetches that company's teams. The teams are mirrored
     * into the container's team list as id/name pairs, and the original list is passed on
     * unchanged.
     */
    public Observable<List<Team>> getCompanyTeam() {
        return mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<Team>>>() {
                    @Override
                    public Observable<List<Team>> call(Long company) {
                        return mSysManRepository.teamListOfCompany(company)
                                .map(new Func1<List<Team>, List<Team>>() {
                                    @Override
                                    public List<Team> call(List<Team> teams) {
                                        // Cleared first so reloads do not duplicate entries. A
                                        // null list leaves it empty, and procOptions treats that
                                        // case as having no team.
                                        mContainer.teamListBean.clear();
                                        if (teams != null) {
                                            for (int i = 0; i < teams.size(); i++) {
                                                // The long team id is narrowed to int to fit the
                                                // pair object.
                                                mContainer.teamListBean.add(new DefectCommBean((int) teams.get(i).id, teams.get(i).name));
                                            }
                                        }
                                        return teams;
                                    }
                                });
                    }
                });
    }

    public void setSuccessData() {
        // Both checks guard against the view having been detached while the asynchronous load was
        // running.
        if (getView() != null && isViewAttached()) {

            getView().setData(mContainer);
            getView().showContent();
        }
    }

    /**
     * For callers that hold only the team list, this applies the same rule as procOptions: a null
     * or empty list shows an error instead of content.
     */
    public void setTeamSuccessView(List<Team> teams) {
        if (getView() != null && isViewAttached()) {
            if (teams != null && !teams.isEmpty())
                setSuccessData();
            else
                getView().showError(new Exception("没有所属团队，无法创建工单！"), false);
        }
    }

    public SysUser getSysUser() {
        return mSysUser;
    }

    public void setErrorView(Throwable throwable) {
        if (getView() != null && isViewAttached())
            getView().showError(throwable, false);
    }

    /**
     * Fills defaults for a blank order: a code derived from the task type, the creator from the
     * injected user, and a processing window starting now. All dates are Unix seconds cast to int.
     */
    public void initWithNoDataWorkOrder(int task_type) {
        mContainer.workOrder.task_type = task_type;
        mContainer.workOrder.code = WorkOrderUtils.workOrderCode(task_type);
        mContainer.workOrder.create_user = (int) mSysUser.id;
        mContainer.workOrder.create_username = mSysUser.name;
        mContainer.workOrder.more_option = "";
        if (task_type == WorkOrder.TaskType.REPAIR) {
            // Requires getProOptionsData to have filled disposeIdeaList with at least one option;
            // an empty list throws here. The first option becomes the default.
            mContainer.workOrder.proc_option = (int) mContainer.disposeIdeaList.get(0).id;
            Calendar calen1 = Calendar.getInstance();
            // Create date and processing start share one timestamp. The end is three hours later,
            // 1000 x 60 x 60 x 3 = 10,800,000 ms, or 10,800 seconds after the start.
            mContainer.workOrder.create_date = mContainer.workOrder.proc_start_date = (int) (calen1.getTimeInMillis() / 1000);
            calen1.setTimeInMillis(Calendar.getInstance().getTimeInMillis() + 1000 * 60 * 60 * 3);
            mContainer.workOrder.proc_end_date = (int) (calen1.getTimeInMillis() / 1000);
        } else {
            // Non-repair types get a 24-hour window instead. 86,400,000 ms still fits in an int
            // before the division, giving an end 86,400 seconds after the start.
            mContainer.workOrder.proc_option = (int) mContainer.disposeIdeaList.get(0).id;
            Calendar calen = Calendar.getInstance();
            mContainer.workOrder.create_date = mContainer.workOrder.proc_start_date = (int) (calen.getTimeInMillis() / 1000);
            calen.setTimeInMillis(Calendar.getInstance().getTimeInMillis() + 1000 * 60 * 60 * 24);
            mContainer.workOrder.proc_end_date = (int) (calen.getTimeInMillis() / 1000);
        }
        mContainer.workOrder.proc_username = "";
    }

    /**
     * Entry point for loading a screen. It waits for both the options and the teams, and emits
     * true only when the team list has at least one entry.
     */
    public void procOptions(int taskType) {
        Observable.zip(getProOptionsData(taskType), getCompanyTeam(), new Func2<Object, List<Team>, Boolean>() {
            @Override
            public Boolean call(Object o, List<Team> items2) {
                return items2 != null && items2.size() > 0;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(Boolean success) {
                        // A false result means the zip saw no team, which is shown as an error
                        // rather than content.
                        if (success) {
                            setSuccessData();
                        } else
                            setErrorView(new Exception("沒有团队"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setErrorView(e);
                    }
                });
    }

    /**
     * Parses proc_user, a comma-separated list of user ids, into integers, so "4,12" gives [4,
     * 12]. Each part must be a bare integer, since Integer.parseInt throws NumberFormatException
     * on "4, 12". A null or empty field gives an empty list.
     */
    public ArrayList<Integer> getProcUsers() {
        ArrayList<Integer> idList;
        if (mContainer.workOrder.proc_user != null && !mContainer.workOrder.proc_user.isEmpty()) {
            String[] procUserIds = mContainer.workOrder.proc_user.split(",");
            idList = new ArrayList<>();
            for (int i = 0; i < procUserIds.length; i++) {
                idList.add(Integer.parseInt(procUserIds[i]));
            }
        } else {
            idList = new ArrayList<>();
        }
        return idList;
    }

    /**
     * Package-private; passes the CheckInUtils Intent stream through unchanged.
     */
    Observable<Intent> intoCheckIn(FragmentActivity fragmentActivity) {
        return mCheckInUtils.intoCheckInSms(fragmentActivity);
    }

    /**
     * Resolves the company on IO, runs the edit or insert, and delivers the Boolean result on the
     * main thread.
     */
    public Observable<Boolean> insertSave(final boolean isUpdate, int mTaskType, final int checkId) {
        return mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long companyId) {
                        Observable<Boolean> result;
                        // The company is stamped before both paths, so an edit also overwrites it
                        // with the current company.
                        mContainer.workOrder.company = companyId;
                        if (isUpdate)
                            result = mWorkOrderRepository.edit(mContainer.workOrder);
                        else {
                            // A create date below 1 counts as unset, for example when
                            // initWithNoDataWorkOrder was not called, and is filled with the
                            // current time in seconds.
                            if (mContainer.workOrder.create_date < 1)
                                mContainer.workOrder.create_date = Calendar.getInstance().getTimeInMillis() / 1000;
                            result = addData(checkId);
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes the work order whose id is held in the container. The container itself is left
     * unchanged.
     */
    public Observable<Boolean> delete() {
        //删除
        return mWorkOrderRepository.delete(mContainer.workOrder.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public DataDictDataSource getDataDictRepository() {
        return mDataDictRepository;
    }

    public QiniuService qiniuService() {
        return mQiniuService;
    }

}
