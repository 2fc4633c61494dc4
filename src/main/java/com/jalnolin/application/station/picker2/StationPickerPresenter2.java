/*
 * Loads the picker's stations by first taking one current company id, then switching by pick mode
 * to the team, company, user-company, month-report customer or user station query. The chain runs
 * on the io scheduler, delivers on the main thread, and reports to the view only while one is
 * attached. A new load cancels the previous subscription, so only the latest request reaches the
 * view, and a final detach cancels it too.
 */
package com.jalnolin.application.station.picker2;

import android.app.Application;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.report.MonthReportRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads the stations StationPickActivity2 offers: those of the user, of a team, of the company, of the user in the
 * company, or the customers' stations of the month reports, as the pick mode says.
 */
public class StationPickerPresenter2 extends MvpBasePresenter<MvpLceView<List<Station>>> {

    private final StationsRepository mStationsRepository;
    private final UserCompanyManager mCompanyManager;
    private final SysManRepository mSysManRepository;
    private final long mUserId;
    private final MonthReportRepository mMonthReportRepository;
    private final int mAppId;
    private final DataDictRepository mDataDictRepository;
    private final Application mApplication;
    /**
     * The running load, kept so that a newer load or a final detach can cancel it.
     */
    private Subscription mSubscription;

    @Inject
    public StationPickerPresenter2(StationsRepository stationsRepository, UserCompanyManager companyManager,
                                   SysManRepository sysManRepository, @UserId long userId,
                                   MonthReportRepository monthReportRepository, @AppType int appId,
                                   DataDictRepository dataDictRepository, Application application) {
        mStationsRepository = stationsRepository;
        mCompanyManager = companyManager;
        mSysManRepository = sysManRepository;
        mUserId = userId;
        mMonthReportRepository = monthReportRepository;
        mAppId = appId;
        mDataDictRepository = dataDictRepository;
        mApplication = application;
    }

    public void loadStations(final int pickMode, final long teamId, final boolean includeSub, final String fields,
                             final int duty, final boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        // Cancels a load still in flight, such as a first load when a pull starts, so an older
        // result cannot overwrite a newer one.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = mCompanyManager.currentCompanyId()
                .first()
                .flatMap(new Func1<Long, Observable<List<Station>>>() {
                    @Override
                    public Observable<List<Station>> call(Long company) {
                        switch (pickMode) {
                            case StationPickActivity2.PICK_BY_TEAM:
                            case StationPickActivity2.PICK_RELATE_STATION_OF_TEAM:
                            case StationPickActivity2.PICK_SETTING_STATION_OF_TEAM:
                                // The three team modes share one query; a duty above 0 narrows it,
                                // while the -1 sent for a missing extra gives the plain team list.
                                return duty > 0
                                        ? mStationsRepository.getStationListOfTeamByDuty(company, teamId, fields, duty)
                                        : mStationsRepository.getStationListOfTeam(company, teamId, fields);
                            case StationPickActivity2.PICK_BY_COMPANY:
                                return mStationsRepository.getStationListOfCompany(company, includeSub, fields);
                            case StationPickActivity2.PICK_BY_USER_COMPANY:
                                // Here duty is passed on unchanged, -1 included.
                                return mStationsRepository.getStationListOfUserCompany(company, includeSub, duty, fields);
                            case StationPickActivity2.PICK_BY_CUSTOMER:
                                // The customer mode ignores team, fields, sub-companies and duty,
                                // and uses the user and app ids instead.
                                return mMonthReportRepository.monthReportCustomerList(company, mUserId, mAppId);
                            default:
                                // Any mode not matched above lists the user's stations, without
                                // the company id, team, fields or duty.
                                return mStationsRepository.getStationListOfUser();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Station>>(getClass()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, pullToRefresh);
                        }
                    }

                    @Override
                    public void onNext(List<Station> stations) {
                        if (isViewAttached()) {
                            getView().setData(stations);
                            getView().showContent();
                        }
                    }
                });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Only a final detach cancels. With retainInstance the load keeps running, and a result
        // that arrives while no view is attached is dropped.
        if (!retainInstance && mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
