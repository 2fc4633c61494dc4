/*
 * Loads the current company's stations with their electrical test fields and sorts them into
 * reminder groups for the view. loadData chains the company id lookup into the station list
 * request on an IO thread. Back on the main thread it wraps each station in a
 * StationElectricalTest and groups them with ElectricalTestRemindGroup.group. The groups are
 * stored in the shared Container, which is then handed to the view.
 */
package com.jalnolin.application.electricaltest.testremind;

import android.app.Application;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.ElectricalTestRemindGroup;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StationElectricalTest;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads the company's stations with their test dates and sorts them into the reminder groups.
 */
public class TestRemindPresenter extends MvpBasePresenter<TestRemindView> {
    /**
     * The same instance is passed to setData, so the fragment's list reads the groups written
     * here.
     */
    private final Container mContainer;
    private final StationsRepository mStationsRepository;
    private final UserCompanyManager mUserCompanyManager;

    @Inject
    public TestRemindPresenter(Container container, StationsRepository stationsRepository,
                               DataDictRepository dataDictRepository, UserCompanyManager userCompanyManager,
                               Application application) {
        mContainer = container;
        mStationsRepository = stationsRepository;
        mUserCompanyManager = userCompanyManager;
    }

    public Container getContainer() {
        return mContainer;
    }

    /**
     * Each call starts its own request and moves the view from loading to either content or error.
     */
    public void loadData(final boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<List<Station>>>() {
                    @Override
                    public Observable<List<Station>> call(Long company) {
                        // The boolean and Station.ELECT_TEST_FIELDS go to the repository
                        // unchanged; the repository decides which stations and fields they select.
                        return mStationsRepository.getStationListOfCompany(company, true, Station.ELECT_TEST_FIELDS);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Station>>(getClass()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            // pullToRefresh is passed through unchanged, so a failed refresh keeps
                            // the old list while a failed first load shows the error state.
                            getView().showError(e, pullToRefresh);
                        }
                    }

                    @Override
                    public void onNext(List<Station> stations) {
                        List<StationElectricalTest> tests = new ArrayList<>();
                        // A null list is handled as no stations, so group receives an empty list
                        // rather than null.
                        if (stations != null) {
                            for (Station station : stations) {
                                tests.add(new StationElectricalTest(station));
                            }
                        }
                        // Each load replaces the whole group list rather than merging into it.
                        mContainer.groups = ElectricalTestRemindGroup.group(tests);
                        if (isViewAttached()) {
                            getView().setData(mContainer);
                            // showContent comes after setData, so the list is filled before it is
                            // shown.
                            getView().showContent();
                        }
                    }
                });
    }
}
