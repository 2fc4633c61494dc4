/*
 * Backs the plan details screen. loaddata starts two independent requests: an edit-permission
 * check for the current company, and the plan lookup. They may finish in either order. Both write
 * into the shared bean, and only the plan request calls setData and showContent. setDetails
 * rebuilds every bean list in place, so the adapters holding those lists see the new rows.
 * getDeleteInspection reads the plan id from the bean, so call it only after a plan has loaded.
 */
package com.jalnolin.application.inspections.plandetails;

import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.model.InspectionPlanDetails;
import com.jalnolin.common.model.InspectionPlanRecord;
import com.jalnolin.common.model.UserPhoneDialog;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.apache.log4j.Logger;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads a plan into the bean's lists, tells whether the user may edit it, and deletes it.
 */
public class InspectionPlanDetailsPresenter extends MvpBasePresenter<InspectionPlanDetailsView> {
    private final Logger mLogger = Logger.getLogger(InspectionPlanDetailsPresenter.class);
    /**
     * The same instance is handed to the view in setData. It is also returned by getBean, so the
     * view and the presenter share its lists.
     */
    private final InspectionPlanDetailsBean mBean;
    private final DataDictRepository mDataDictRepository;
    private final InspectionRepository mInspectionRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final PermissionsController mPermissionsController;

    @Inject
    public InspectionPlanDetailsPresenter(InspectionPlanDetailsBean bean, DataDictRepository dataDictRepository,
                                          InspectionRepository inspectionRepository, UserCompanyManager userCompanyManager,
                                          PermissionsController permissionsController) {
        mBean = bean;
        mDataDictRepository = dataDictRepository;
        mInspectionRepository = inspectionRepository;
        mUserCompanyManager = userCompanyManager;
        mPermissionsController = permissionsController;
    }

    public InspectionPlanDetailsBean getBean() {
        return mBean;
    }

    /**
     * @param errorDelete opened for a plan known to be gone: a missing plan then shows nothing more
     */
    public void loaddata(final boolean errorDelete, int planId, boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        // Company id, then canEditInspection. The work runs on the io scheduler and the result is
        // delivered on the main thread.
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mPermissionsController.canEditInspection(company);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean canEdit) {
                        // A null answer counts as no edit rights.
                        mBean.editInspection = Boolean.TRUE.equals(canEdit);
                        if (isViewAttached()) {
                            getView().setPermission(mBean.editInspection);
                        }
                    }
                });
        // Runs in parallel with the permission check. Neither waits for the other.
        mInspectionRepository.getInspectionPlanDetails(planId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<InspectionPlanDetails>(mLogger) {
                    @Override
                    public void onNext(InspectionPlanDetails details) {
                        // A result that arrives after the view detached is dropped, and the bean
                        // stays as it was.
                        if (!isViewAttached()) {
                            return;
                        }
                        // A plan whose proc_date is null or empty counts as missing. With
                        // errorDelete true, a missing plan gets no further view call at all, so
                        // the screen keeps whatever state it showed.
                        if (details == null || details.proc_date == null || details.proc_date.isEmpty()) {
                            if (!errorDelete) {
                                getView().showErrorView();
                            }
                            return;
                        }
                        // The bean is filled before setData, so the view sees the refreshed lists.
                        setDetails(details);
                        getView().setData(mBean);
                        getView().showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            // Always reported with pullToRefresh false, whichever value loaddata
                            // received.
                            getView().showError(e, false);
                        }
                    }
                });
    }

    /**
     * Every list is cleared before it is refilled, so reloading never duplicates rows. With no
     * route_info the route list stays empty. The executor list always gets exactly three rows,
     * even if their values are null.
     */
    private void setDetails(InspectionPlanDetails details) {
        mBean.planDetails = details;
        mBean.routeList.clear();
        if (details.route_info != null) {
            mBean.routeList.add(new TempBean("路线名称", details.route_info.name));
            mBean.routeList.add(new TempBean("路线区域", mDataDictRepository.areaName(details.route_info.area)));
        }
        mBean.planExeList.clear();
        mBean.planExeList.add(new TempBean("执行班组", details.proc_teamname));
        mBean.planExeList.add(new TempBean("执行人员", details.proc_username));
        mBean.planExeList.add(new TempBean("创建人", details.create_username));
        mBean.userPhoneDialogList.clear();
        mBean.recordList.clear();
        if (details.records != null) {
            mBean.recordList.addAll(details.records);
            for (InspectionPlanRecord record : details.records) {
                // Only phones longer than two characters get a dial entry. Each entry's index is
                // the list size at the time it is added. For example, records with phones "123",
                // null, "12" and "4567" give entries 0 and 1, for the first and last records.
                if (record.phone != null && record.phone.length() > 2) {
                    mBean.userPhoneDialogList.add(new UserPhoneDialog(mBean.userPhoneDialogList.size(), record.update_username, record.phone));
                }
            }
        }
    }

    /**
     * mBean.planDetails is set only by setDetails, so a plan must have loaded first.
     */
    public Observable<Boolean> getDeleteInspection() {
        return mInspectionRepository.deletePlan(mBean.planDetails.id);
    }
}
