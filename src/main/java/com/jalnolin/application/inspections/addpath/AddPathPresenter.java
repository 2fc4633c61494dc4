/*
 * Presenter for adding or editing an inspection route, working on one shared AddPathBean whose
 * route object is filled by the screen and sent to the inspection repository. loaddata stamps the
 * route with the current user and company before handing the bean to the view. loadDataEdit
 * rebuilds the bean's station list from an existing route's stations. addPath, editPath and
 * deleteRoute return Observables from the repository for the caller to subscribe to, and two
 * getters pass on the dictionary and station repositories.
 */
package com.jalnolin.application.inspections.addpath;

import com.jalnolin.common.data.datadictionary.DataDictDataSource;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.InspectionStationExtend;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddPathPresenter extends MvpBasePresenter<AddPathView> implements MvpPresenter<AddPathView> {

    private final Logger mLogger = Logger.getLogger(AddPathPresenter.class);
    private final UserDataStore userDataStore;
    private final InspectionRepository inspectionRepository;
    private final UserCompanyManager userCompanyManager;
    private final StationsRepository stationsRepository;
    private final DataDictRepository dataDictRepository;
    /**
     * Holds the route and station list that the view and this presenter read and change in turn.
     */
    private final AddPathBean mBean;

    @Inject
    public AddPathPresenter(AddPathBean bean,
                            UserDataStore userDataStore,
                            InspectionRepository inspectionRepository,
                            UserCompanyManager userCompanyManager,
                            StationsRepository stationsRepository,
                            DataDictRepository dataDictRepository) {
        mBean = bean;
        this.userDataStore = userDataStore;
        this.inspectionRepository = inspectionRepository;
        this.userCompanyManager = userCompanyManager;
        this.stationsRepository = stationsRepository;
        this.dataDictRepository = dataDictRepository;
    }

    public AddPathBean getBean() {
        return mBean;
    }

    public void loaddata(boolean pullToRefresh) {
        // Nothing is loaded when no view is attached, so the company lookup is skipped rather than
        // delivering to nothing.
        if (getView() == null || !isViewAttached()) return;
        userCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Long>(mLogger) {
                    @Override
                    public void onNext(Long company) {
                        // The view is checked again because it can detach between subscribing and
                        // the company id arriving.
                        if (getView() == null || !isViewAttached()) return;
                        SysUser user = userDataStore.getUser();
                        // The user id is narrowed to int by the cast, so only its low 32 bits are
                        // kept.
                        mBean.route.create_user = (int) user.id;
                        mBean.route.create_username = user.name;
                        // Converts the Long to int through its decimal text; a value outside int
                        // range such as 3000000000 throws NumberFormatException here instead of
                        // wrapping.
                        mBean.route.company = Integer.parseInt(company + "");
                        getView().setData(mBean);
                        getView().showContent();
                    }
                });
    }

    public Observable<Integer> addPath() {
        // Only subscription is moved to io here; results are not switched back to the main thread
        // in this method.
        return inspectionRepository.addInspectionRoute(mBean.route)
                .subscribeOn(Schedulers.io());
    }

    public void loadDataEdit(boolean b) {
        if (getView() == null || !isViewAttached()) return;
        getView().showLoading(false);
        // The list is cleared first so that repeated calls rebuild it rather than append duplicate
        // stations.
        mBean.stationArrayList.clear();
        for (InspectionStationExtend item : mBean.route.stations) {
            // Each route station is copied into a Station with only id, name and coordinates set,
            // taking the id from the route entry's station field.
            Station station = new Station();
            station.id = item.station;
            station.name = item.name;
            station.latitude = item.latitude;
            station.logitude = item.logitude;
            mBean.stationArrayList.add(station);
        }
        getView().setEditData(mBean);
        getView().showContent();
    }

    public Observable<Boolean> deleteRoute() {
        // No schedulers are applied here or in editPath, so threading is left to the repository
        // and the subscriber.
        return inspectionRepository.deleteRoute(mBean.route.id);
    }

    public Observable<Boolean> editPath() {
        return inspectionRepository.editRoute(mBean.route);
    }

    public DataDictDataSource getDataDictResponse() {
        return dataDictRepository;
    }

    public StationsRepository getStationRepository() {
        return stationsRepository;
    }
}
