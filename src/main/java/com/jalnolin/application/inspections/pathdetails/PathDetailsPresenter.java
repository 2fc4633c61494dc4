/*
 * Drives the route detail screen from one bean that it shares with the view through getBean.
 * trimCreateList turns the bean's route into label and value rows, and needs the route to be set
 * first. loaddata looks up the current company, runs two permission checks and stores the answers
 * as flags in the same bean. It then hands the bean to the view. Lookups run on the io scheduler
 * and results arrive on the main thread. The view is touched only while attached.
 */
package com.jalnolin.application.inspections.pathdetails;

import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.apache.log4j.Logger;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * The rows of a route and what the user may do with it.
 */
public class PathDetailsPresenter extends MvpBasePresenter<PathDetailsView> {
    private final Logger mLogger = Logger.getLogger(PathDetailsPresenter.class);
    /**
     * Shared by reference: getBean returns this same object, so the rows and flags written here
     * are what setData later passes on.
     */
    private final PathDetaisBean mBean;
    private final UserCompanyManager mUserCompanyManager;
    private final SysManRepository mSysManRepository;
    private final PermissionsController mPermissionsController;
    private final DataDictRepository mDataDictRepository;

    @Inject
    public PathDetailsPresenter(PathDetaisBean bean, UserCompanyManager userCompanyManager, SysManRepository sysManRepository,
                                PermissionsController permissionsController, DataDictRepository dataDictRepository) {
        mBean = bean;
        mUserCompanyManager = userCompanyManager;
        mSysManRepository = sysManRepository;
        mPermissionsController = permissionsController;
        mDataDictRepository = dataDictRepository;
    }

    public PathDetaisBean getBean() {
        return mBean;
    }

    /** Refills the rows from the bean's route: its name, area and number of stations. */
    public void trimCreateList() {
        // Clearing first stops repeated calls from piling up rows, so after any call the list
        // holds exactly three entries. route and routeInfoList must be non-null.
        mBean.routeInfoList.clear();
        mBean.routeInfoList.add(new TempBean("路线名称", mBean.route.name));
        mBean.routeInfoList.add(new TempBean("路线区域", mDataDictRepository.areaName(mBean.route.area)));
        // A null station list counts as zero stations; a route with 4 stations gives the text "4".
        mBean.routeInfoList.add(new TempBean("站点数量", String.valueOf(mBean.route.stations == null ? 0 : mBean.route.stations.size())));
    }

    public void loaddata(final boolean pullToRefresh) {
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean[]>>() {
                    @Override
                    public Observable<Boolean[]> call(Long company) {
                        // zip pairs the first answer of each check, so the array is always [edit,
                        // add]. If either check completes without a value, no array is produced
                        // and onNext never runs.
                        return Observable.zip(mPermissionsController.canEditInspectionStation(company),
                                mPermissionsController.canAddInspection(company), new Func2<Boolean, Boolean, Boolean[]>() {
                                    @Override
                                    public Boolean[] call(Boolean edit, Boolean add) {
                                        return new Boolean[]{edit, add};
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean[]>(mLogger) {
                    @Override
                    public void onNext(Boolean[] permissions) {
                        // Boolean.TRUE.equals maps null to false. For example, {true, null} leaves
                        // editInspection true and addInspection false.
                        mBean.editInspection = Boolean.TRUE.equals(permissions[0]);
                        mBean.addInspection = Boolean.TRUE.equals(permissions[1]);
                        // The request can finish after the view is detached. The flags are still
                        // stored, but nothing is shown.
                        if (isViewAttached()) {
                            getView().setData(mBean);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // pullToRefresh is used only on this error path; the success path ignores
                        // it.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, pullToRefresh);
                        }
                    }
                });
    }
}
