/*
 * Drives the electrical test record screen through the shared Container. loaddata first fills in
 * the station from a JSON copy in private preferences when none is set. It then looks up the
 * current company, asks whether records may be added there and fetches that station's records.
 * Both the permission answer and the records are written into the Container before it goes to the
 * view through setData, so the view reads both from one object. saveStation writes the station's
 * id and name back under the same key, which the next loaddata reads when the Container starts
 * without a station.
 */
package com.jalnolin.application.electricaltest.testrecord;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.ElecTest;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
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
 * Loads the electrical test records of the container's station and whether the user may add one. The last
 * station chosen is kept in the preferences, so the screen opens on it next time.
 */
public class TestRecordPresenter extends MvpBasePresenter<TestRecordView> {
    /**
     * Name of the private preferences file and the key in it that holds the last station as JSON;
     * saveStation writes this pair and loaddata reads it.
     */
    private static final String PREFERENCES = "electrical_test";
    private static final String KEY_STATION = "record_station";

    /**
     * Shared screen state: station, canAddRecord and elecTests are read and written here, and this
     * same object is handed to the view in setData.
     */
    private final Container mContainer;
    private final StationsRepository mStationsRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final Application mApplication;
    /**
     * Only handed out through getQiniu; the loading path here does not call it.
     */
    private final QiniuService mQiniuService;
    private final PermissionsController mPermissionsController;

    /**
     * Dagger builds the presenter through this constructor, which only stores its dependencies, so
     * nothing loads until loaddata is called.
     */
    @Inject
    public TestRecordPresenter(Container container, StationsRepository stationsRepository,
                               UserCompanyManager userCompanyManager, Application application,
                               QiniuService qiniuService, PermissionsController permissionsController) {
        mContainer = container;
        mStationsRepository = stationsRepository;
        mUserCompanyManager = userCompanyManager;
        mApplication = application;
        mQiniuService = qiniuService;
        mPermissionsController = permissionsController;
    }

    public Container getContainer() {
        return mContainer;
    }

    public QiniuService getQiniu() {
        return mQiniuService;
    }

    /**
     * Each call starts its own subscription. A result that arrives after the view detaches still
     * updates the Container but is not shown.
     */
    public void loaddata(final boolean pullToRefresh) {
        // A station already in the Container, such as one just picked, wins over the saved one;
        // preferences are read only when none is set.
        if (mContainer.station == null) {
            String saved = preferences().getString(KEY_STATION, null);
            if (saved != null) {
                // saveStation stores only id and name, so a station restored from its JSON carries
                // just those two fields.
                mContainer.station = new Gson().fromJson(saved, Station.class);
            }
        }
        // With no station chosen and none saved, the view gets an error with a fixed message and
        // no request is made.
        if (mContainer.station == null) {
            if (isViewAttached()) {
                getView().showError(new Exception("请选择站点"), pullToRefresh);
            }
            return;
        }
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        // Captured before the chain starts, so the records are fetched for the station set at call
        // time even if the Container's station changes while the request runs.
        final long station = mContainer.station.id;
        // The steps run in order on an IO thread: company id, then the add permission for that
        // company, then the station's records. A failure at any step skips the later ones and ends
        // in onError on the main thread.
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mPermissionsController.canAddElecTestRecord(company);
                    }
                })
                .flatMap(new Func1<Boolean, Observable<List<ElecTest>>>() {
                    @Override
                    public Observable<List<ElecTest>> call(Boolean canAdd) {
                        // A null permission answer counts as not allowed. The flag is set before
                        // the records are requested, so it is already in place when setData runs.
                        mContainer.canAddRecord = canAdd != null && canAdd;
                        return mStationsRepository.getElecTestRecord(station);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<ElecTest>>(getClass()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            // The error counts as a pull-to-refresh error only when the user
                            // pulled and records are already listed; otherwise the view shows its
                            // full error state.
                            getView().showError(e, pullToRefresh && !mContainer.elecTests.isEmpty());
                        }
                    }

                    @Override
                    public void onNext(List<ElecTest> elecTests) {
                        // A null result is stored as an empty list, so code that reads elecTests
                        // after a load, such as the isEmpty check in onError, gets a list.
                        mContainer.elecTests = elecTests != null ? elecTests : new ArrayList<ElecTest>();
                        if (isViewAttached()) {
                            getView().setData(mContainer);
                        }
                    }
                });
    }

    /** Reloads after the station was picked or a record changed. */
    public void loadDataByPick() {
        // Passing false means the view shows its full loading state and, on failure, its full
        // error state.
        loaddata(false);
    }

    /**
     * Does nothing when no station is set, so any station saved earlier stays in place.
     */
    public void saveStation() {
        if (mContainer.station != null) {
            Station station = new Station();
            station.id = mContainer.station.id;
            station.name = mContainer.station.name;
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a loaddata right after this already reads the new station.
            preferences().edit().putString(KEY_STATION, new Gson().toJson(station)).apply();
        }
    }

    /**
     * Fetched on each use from the Application context, so it does not depend on any Activity's
     * lifetime.
     */
    private SharedPreferences preferences() {
        return mApplication.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
