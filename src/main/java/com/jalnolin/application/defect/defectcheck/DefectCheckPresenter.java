/*
 * Shares the injected DefectBean and DefectCheckBean with the fragment, which reads and edits them
 * directly. loadData fills the bean's rows and records at once, then combines three repository
 * calls, refills the options, teams and permission flag, and calls showInfo on the main thread.
 * save and delete each make one repository call on the io scheduler and report a boolean, with
 * null and errors counted as false. Results that arrive after the view has detached are dropped.
 */
package com.jalnolin.application.defect.defectcheck;

import android.util.SparseArray;

import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.model.WorkOrderProc;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

/**
 * Checks (audits) a registered defect: the checker picks a disposal option, the team and person
 * who execute it, the planned dates and the level; saving sends the defect with status 1
 * (checked, not solved). A checked defect can go on to a work order.
 */
public class DefectCheckPresenter extends MvpBasePresenter<DefectCheckView> {
    private static final Logger mLogger = Logger.getLogger(DefectCheckPresenter.class);
    /** Update type of a check, beside the edit (1) of the add screen. */
    static final int UPDATE_CHECK = 2;
    static final int STATUS_CHECKED = 1;
    private final DefectBean mDefect;
    private final DefectCheckBean mBean;
    private final QiniuService mQiniuService;
    private final UserDataStore mUserDataStore;
    private final DefectRepository mDefectRepository;
    private final PermissionsController mPermissionsController;
    private final UserCompanyManager mUserCompanyManager;
    private final SysManRepository mSysManRepository;
    private final WorkOrderRepository mWorkOrderRepository;

    @Inject
    public DefectCheckPresenter(DefectBean defect, DefectCheckBean bean, DataDictRepository dataDictRepository,
                                QiniuService qiniuService, UserDataStore userDataStore, DefectRepository defectRepository,
                                PermissionsController permissionsController, UserCompanyManager userCompanyManager,
                                SysManRepository sysManRepository, WorkOrderRepository workOrderRepository) {
        mDefect = defect;
        mBean = bean;
        mQiniuService = qiniuService;
        mUserDataStore = userDataStore;
        mDefectRepository = defectRepository;
        mPermissionsController = permissionsController;
        mUserCompanyManager = userCompanyManager;
        mSysManRepository = sysManRepository;
        mWorkOrderRepository = workOrderRepository;
    }

    public DefectBean getDefect() {
        return mDefect;
    }

    public DefectCheckBean getBean() {
        return mBean;
    }

    public SysUser getUser() {
        return mUserDataStore.getUser();
    }

    public QiniuService qiniuService() {
        return mQiniuService;
    }

    /**
     * The rows and records of the defect, the disposal options of defect work orders (task type 1),
     * the company's teams and whether the user may create work orders.
     */
    void loadData() {
        // Cleared first so a repeated load does not duplicate rows; the six labels appear in this
        // fixed order.
        mBean.strinfo.clear();
        mBean.strinfo.add(new TempBean("设备类型", mDefect.objTypeDisplay));
        mBean.strinfo.add(new TempBean("设备名称", mDefect.obj_name));
        mBean.strinfo.add(new TempBean("缺陷部位", mDefect.partDisplay));
        mBean.strinfo.add(new TempBean("缺陷描述", mDefect.infoDisplay));
        mBean.strinfo.add(new TempBean("补充说明", mDefect.more_info));
        // find_date is in seconds, so it is multiplied by 1000L for the millisecond formatter,
        // which shows it down to the second.
        mBean.strinfo.add(new TempBean("发现时间", TimeUtils.timeFormat(mDefect.find_date * 1000L, "yyyy.MM.dd HH:mm:ss")));
        mBean.records.clear();
        // Null records leave the list empty.
        if (mDefect.records != null) {
            mBean.records.addAll(mDefect.records);
        }
        // zip waits for one item from each source. If any source errors, the combiner never runs,
        // the subscriber gets the error and showInfo is not called, so the lists keep their
        // earlier content (empty on a first load).
        Observable.zip(mWorkOrderRepository.procOptions(1),
                mSysManRepository.teamListOfCompany(mDefect.company),
                mPermissionsController.canCreateWorkOrder(mDefect.company),
                new Func3<SparseArray<WorkOrderProc>, List<Team>, Boolean, Boolean>() {
                    @Override
                    public Boolean call(SparseArray<WorkOrderProc> procs, List<Team> teams, Boolean canCreate) {
                        mBean.procOptions.clear();
                        // A null SparseArray gives no options; valueAt walks the entries in
                        // ascending key order. Each option's plan is what the fragment uses to set
                        // the end date.
                        for (int i = 0; procs != null && i < procs.size(); i++) {
                            WorkOrderProc proc = procs.valueAt(i);
                            mBean.procOptions.add(new DefectCommBean(proc.id, proc.name, proc.plan));
                        }
                        mBean.teams.clear();
                        // A null team list is treated as empty.
                        for (Team team : teams == null ? new java.util.ArrayList<Team>() : teams) {
                            mBean.teams.add(new DialogItem(team.id, team.name));
                        }
                        // A null permission counts as not allowed.
                        mBean.canCreateWorkOrder = canCreate != null && canCreate;
                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The result may arrive after the fragment is gone, so the view is checked
                        // before use.
                        if (isViewAttached()) {
                            getView().showInfo();
                        }
                    }
                });
    }

    /** Sends the check: the defect becomes checked (status 1) with its disposal and plan. */
    void save() {
        // The status is set on the shared object before sending, so it stays 1 in memory even when
        // the update fails.
        mDefect.status = STATUS_CHECKED;
        mDefectRepository.updateDefect(mDefect, UPDATE_CHECK)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean success) {
                        if (isViewAttached()) {
                            // A null result counts as failure.
                            getView().saved(success != null && success);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base handling of the error, then reports failure so the
                        // fragment shows its toast.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().saved(false);
                        }
                    }
                });
    }

    void delete() {
        // Deletes by the defect's id; the result is handled the same way as save's, with null and
        // errors reported as false.
        mDefectRepository.deleteDefect(mDefect.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean success) {
                        if (isViewAttached()) {
                            getView().deleted(success != null && success);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().deleted(false);
                        }
                    }
                });
    }
}
