/*
 * Backs one route page. It rebuilds the page's info rows from a route, and it asks, for the
 * current company, whether the user may add an inspection plan and edit stations, then shows the
 * matching buttons. trimCreateList works synchronously on the route it is given. start fetches the
 * company and both permissions off the main thread and reports the result on the main thread.
 */
package com.jalnolin.application.inspections.pathmaplist.pathstation;

import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.model.InspectionRoute;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * A route page: the route's rows, and whether the user may make a plan of it or edit it.
 */
public class PathStationPresenter extends MvpBasePresenter<PathStationView> {
    private final Logger mLogger = Logger.getLogger(PathStationPresenter.class);
    private final DataDictRepository mDataDictRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final PermissionsController mPermissionsController;
    /** Refilled in place, since the page's list holds it. */
    public final List<TempBean> routeInfoList = new ArrayList<>();

    @Inject
    public PathStationPresenter(DataDictRepository dataDictRepository, UserCompanyManager userCompanyManager,
                                PermissionsController permissionsController) {
        mDataDictRepository = dataDictRepository;
        mUserCompanyManager = userCompanyManager;
        mPermissionsController = permissionsController;
    }

    /**
     * Lets the page reach the data dictionary repository injected here.
     */
    public DataDictRepository getDataDictRepository() {
        return mDataDictRepository;
    }

    /**
     * Replaces the rows with a single row whose value is the route's station count. Five stations
     * give "5", and a null station list gives "0". The route itself must not be null, since its
     * stations field is read directly.
     */
    public void trimCreateList(InspectionRoute route) {
        routeInfoList.clear();
        routeInfoList.add(new TempBean("站点数量", String.valueOf(route.stations == null ? 0 : route.stations.size())));
    }

    public void start() {
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean[]>>() {
                    @Override
                    public Observable<Boolean[]> call(Long company) {
                        // Both permission checks run for the same company and are paired. Index 0
                        // is the add right and index 1 is the edit right, matching the argument
                        // order of showCreater.
                        return Observable.zip(mPermissionsController.canAddInspection(company),
                                mPermissionsController.canEditInspectionStation(company), new Func2<Boolean, Boolean, Boolean[]>() {
                                    @Override
                                    public Boolean[] call(Boolean add, Boolean edit) {
                                        return new Boolean[]{add, edit};
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean[]>(mLogger) {
                    @Override
                    public void onNext(Boolean[] permissions) {
                        // Results that arrive after the view detaches are dropped. A null
                        // permission counts as false.
                        if (isViewAttached()) {
                            getView().showCreater(Boolean.TRUE.equals(permissions[0]), Boolean.TRUE.equals(permissions[1]));
                        }
                    }
                });
    }
}
