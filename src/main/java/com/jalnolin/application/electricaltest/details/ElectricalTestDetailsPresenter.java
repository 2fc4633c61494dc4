/*
 * Drives the electrical test details screen through one shared Container. loadData shows loading
 * and calls getDetailsData. That takes the current company id, fetches three permission flags and
 * the station's test info together, and stores flags, info and history in the Container. It then
 * rebuilds the info rows with tissueBaseInfo before handing the Container to the view. upLoadData
 * sends a new period for the same station and leaves subscribing to the caller. The Container's
 * mStationElectricalTest must be set before a load or a save.
 */
package com.jalnolin.application.electricaltest.details;

import android.app.Application;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.jalnolin.application.R;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.ElecTestInfo;
import com.jalnolin.common.model.StationElectricalTest;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

/**
 * Loads a station's electrical test (its open work order and history) with the user's rights on it, builds the
 * info rows, and saves a new test period.
 */
public class ElectricalTestDetailsPresenter extends MvpBasePresenter<ElectricalTestDetailsView> {
    /**
     * Shared with any holder of getContainer(). Every load overwrites its flags, info, history and
     * rows in place, so readers see the latest load.
     */
    private final Container mContainer;
    private final StationsRepository mStationsRepository;
    private final Application mApplication;
    private final PermissionsController mPermissionsController;
    private final UserCompanyManager mUserCompanyManager;
    private final UserDataStore mUserDataStore;

    @Inject
    public ElectricalTestDetailsPresenter(Container container, StationsRepository stationsRepository,
                                          Application application, PermissionsController permissionsController,
                                          UserCompanyManager userCompanyManager, UserDataStore userDataStore) {
        mContainer = container;
        mStationsRepository = stationsRepository;
        mApplication = application;
        mPermissionsController = permissionsController;
        mUserCompanyManager = userCompanyManager;
        mUserDataStore = userDataStore;
    }

    public Container getContainer() {
        return mContainer;
    }

    /**
     * getDetailsData runs even without an attached view, and its results still land in the
     * Container.
     */
    public void loadData(boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        getDetailsData();
    }

    public void getDetailsData() {
        // Read once up front. If mStationElectricalTest is null, test.id fails inside the flatMap
        // function and the error reaches onError.
        final StationElectricalTest test = mContainer.mStationElectricalTest;
        // Set synchronously, before the asynchronous load starts.
        mContainer.sysUser = mUserDataStore.getUser();
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<ElecTestInfo>>() {
                    @Override
                    public Observable<ElecTestInfo> call(Long company) {
                        // zip waits for one item from each of the four sources and combines them
                        // into a single ElecTestInfo; an error from any source sends the whole
                        // load to onError.
                        return Observable.zip(mPermissionsController.canEditElecTestPeriod(company),
                                mPermissionsController.canCreateWorkOrder(company),
                                mPermissionsController.canEditWorkOrder(company),
                                mStationsRepository.getElecTest(test.id),
                                new Func4<Boolean, Boolean, Boolean, ElecTestInfo, ElecTestInfo>() {
                                    @Override
                                    public ElecTestInfo call(Boolean period, Boolean create, Boolean edit, ElecTestInfo info) {
                                        // A null flag counts as false; for example, period == null
                                        // gives canEditTestPeriod false. These writes happen where
                                        // the zip fires, before onNext runs on the main thread.
                                        mContainer.canEditTestPeriod = period != null && period;
                                        mContainer.canCreateWorkOrder = create != null && create;
                                        mContainer.canEditWorkOrder = edit != null && edit;
                                        // A null info becomes an empty ElecTestInfo, so onNext
                                        // never gets null from this zip.
                                        return info != null ? info : new ElecTestInfo();
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ElecTestInfo>(getClass()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }

                    @Override
                    public void onNext(ElecTestInfo info) {
                        // hisList is final, so it is cleared and refilled rather than replaced; a
                        // null records list leaves it empty.
                        mContainer.elecTestInfo = info;
                        mContainer.hisList.clear();
                        if (info.records != null) {
                            mContainer.hisList.addAll(info.records);
                        }
                        // The rows are rebuilt before setData, so the view gets the rows for this
                        // load.
                        tissueBaseInfo();
                        if (isViewAttached()) {
                            getView().setData(mContainer);
                            getView().showContent();
                        }
                    }
                });
    }

    /** The info rows: last test, next test with its remaining days, the period (row 2) and the contact (row 3). */
    public void tissueBaseInfo() {
        // computeItemDate runs before any of the test's fields are read for the rows.
        StationElectricalTest test = mContainer.mStationElectricalTest;
        test.computeItemDate();
        // Cleared first so that repeated loads do not append duplicate rows; the add order below
        // fixes the row indices 0 to 3.
        mContainer.strinfo.clear();
        // lastelecttest_date is in seconds; for example, 90 becomes 90000 ms before formatting.
        // Zero or a negative value shows StationElectricalTest.UNKNOWN instead.
        String last = test.lastelecttest_date > 0
                ? new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(new Date(test.lastelecttest_date * 1000L))
                : StationElectricalTest.UNKNOWN;
        mContainer.strinfo.add(new Container.InfoItem(mApplication.getString(R.string.electest_last_date), last, null));
        // The due text and the remaining-days text are joined with two spaces.
        mContainer.strinfo.add(new Container.InfoItem(mApplication.getString(R.string.electest_next_date),
                test.test_due_text + "  " + test.getRemainingText(mApplication), null));
        // The period number is the argument to the electest_period_months format string.
        mContainer.strinfo.add(new Container.InfoItem(mApplication.getString(R.string.electest_cycle),
                mApplication.getString(R.string.electest_period_months, test.electtest_period), null));
        // A null contact name shows as an empty string, while run_tel goes into remark and can
        // stay null.
        mContainer.strinfo.add(new Container.InfoItem(mApplication.getString(R.string.electest_contact),
                test.run_contact != null ? test.run_contact : "", test.run_tel));
    }

    /** Saves a new test period (months) for the station, keeping its last test date. */
    public Observable<Boolean> upLoadData(int period) {
        // The request is set to subscribe on io, and the caller picks the thread for results. The
        // Container is not changed here, so the period row keeps its old value until the next
        // load.
        StationElectricalTest test = mContainer.mStationElectricalTest;
        return mStationsRepository.updElecTest(test.id, (int) test.lastelecttest_date, period)
                .subscribeOn(Schedulers.io());
    }
}
