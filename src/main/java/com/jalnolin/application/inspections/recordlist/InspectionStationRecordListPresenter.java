/*
 * Loads a station's inspection records and the add permission for the current company, and pushes
 * them to the view. loadData shows loading and then starts two subscriptions: a zip of the
 * permission check with the record query, and a second, standalone record query. Both refill the
 * shared data list that the fragment's adapter reads directly. Each then shows content, or an
 * error when the list is empty. Every view call checks attachment first, because the results
 * arrive asynchronously.
 */
package com.jalnolin.application.inspections.recordlist;

import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.model.InspectionStationRecordItem;
import com.jalnolin.common.model.LocalInspectionRecord;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Presenter for the inspection station record list view
 */

public class InspectionStationRecordListPresenter extends MvpBasePresenter<InspectionStationRecordListView>
        implements MvpPresenter<InspectionStationRecordListView> {
    private final UserCompanyManager mUserCompanyManager;
    private final InspectionRepository mInspectionRepository;
    private final DataDictRepository mDataDictRepository;
    private final PermissionsController mPermissionsController;
    private final long mUserId;
    /**
     * The same instance is handed to the adapter through getRecordList() and is only cleared and
     * refilled, never replaced. Replacing it would leave the adapter showing a stale list.
     */
    List<InspectionStationRecordItem> data = new ArrayList<>();

    @Inject
    public InspectionStationRecordListPresenter(UserCompanyManager userCompanyManager,
                                                InspectionRepository inspectionRepository,
                                                DataDictRepository dataDictRepository,
                                                @UserId long userId,
                                                PermissionsController permissionsController) {
        mUserCompanyManager = userCompanyManager;
        mInspectionRepository = inspectionRepository;
        mDataDictRepository = dataDictRepository;
        mPermissionsController = permissionsController;
        mUserId = userId;
    }

    /**
     * The company id is resolved first and then passed to the repository. The creating-user
     * position receives mUserId, and the last two arguments are -1.
     */
    public Observable<List<InspectionStationRecordItem>> getRecordList(final String status, final long station
            , final long create_user, final long proc_user, final long team, final long create_date_start, final long create_date_end) {
        return mUserCompanyManager.currentCompanyId().flatMap(new Func1<Long, Observable<List<InspectionStationRecordItem>>>() {
            @Override
            public Observable<List<InspectionStationRecordItem>> call(Long company) {
                return mInspectionRepository.inspectionStationRecordTotalList(status, company, station, mUserId, proc_user, team, create_date_start, create_date_end, -1, -1);
            }
        });
    }

    /**
     * The permission is checked for whichever company is current when subscribed.
     */
    public Observable<Boolean> canAddInspectionStationRecord() {
        return mUserCompanyManager.currentCompanyId().flatMap(new Func1<Long, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Long company) {
                return mPermissionsController.canAddInspectionStation(company);
            }
        });
    }

    /**
     * Nothing happens, not even the loading indicator, when no view is attached.
     */
    public void loadData(long station_id, boolean pullToRefresh) {
        if (getView() == null || !isViewAttached()) {
            return;
        }
        getView().showLoading(pullToRefresh);
        // Locale.US keeps the status string as ASCII "1,2" on any device locale, and -1 fills the
        // unused filters. zip waits for one permission value and one record list. Its combiner
        // refills data before onNext runs, and only the permission flag passes on.
        Observable.zip(canAddInspectionStationRecord().observeOn(AndroidSchedulers.mainThread()), getRecordList(String.format(Locale.US, "%d,%d", 1, 2), station_id, -1, -1, -1, -1, -1).observeOn(AndroidSchedulers.mainThread()), new Func2<Boolean, List<InspectionStationRecordItem>, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean, List<InspectionStationRecordItem> inspectionStationRecordItems) {
                data.clear();
                if (inspectionStationRecordItems != null) {
                    data.addAll(inspectionStationRecordItems);
                }
                return aBoolean;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(getClass()) {
            @Override
            public void onNext(Boolean aBoolean) {
                if (getView() == null || !isViewAttached()) {
                    return;
                }
                // A null permission is treated as false.
                getView().setCanAdd(aBoolean == null ? false : aBoolean);
                // An empty result is reported as an error, so the LCE error view shows its message
                // instead of an empty list.
                if (data.isEmpty()) {
                    getView().showError(new Exception("无数据"), false);
                } else {
                    getView().setData(data);
                    getView().showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null || !isViewAttached()) {
                    return;
                }
                getView().showError(e, false);
            }
        });
        // This query refills the same data list as the zipped one. Whichever completes later
        // decides the list contents shown.
        getRecordList(String.format(Locale.US, "%d,%d", 1, 2), station_id, -1, -1, -1, -1, -1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<InspectionStationRecordItem>>(getClass()) {
            @Override
            public void onNext(List<InspectionStationRecordItem> inspectionStationRecordItems) {
                // The list is refilled even when the view has detached; only the view calls are
                // skipped.
                data.clear();
                if (inspectionStationRecordItems != null) {
                    data.addAll(inspectionStationRecordItems);
                }
                if (getView() == null || !isViewAttached()) {
                    return;
                }
                if (data.isEmpty()) {
                    getView().showError(new Exception("无数据"), false);
                } else {
                    getView().setData(data);
                    getView().showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null || !isViewAttached()) {
                    return;
                }
                getView().showError(e, false);
            }
        });
    }

    public DataDictRepository getDictDataResponse() {
        return mDataDictRepository;
    }

    /**
     * Returns the live list, which later loads clear and refill.
     */
    public List<InspectionStationRecordItem> getRecordList() {
        return data;
    }

    /**
     * Queries the local records for this user and the current company on the io scheduler, with -1
     * as the third argument.
     */
    public void getLocalInspectionRecords() {
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<LocalInspectionRecord>>>() {
                    @Override
                    public Observable<List<LocalInspectionRecord>> call(Long company) {
                        return mInspectionRepository.getLocalInspectionStationRecords(mUserId, company, -1);
                    }
                })
                .subscribe(new SimpleSubscriber<List<LocalInspectionRecord>>(getClass()) {
                    @Override
                    public void onNext(List<LocalInspectionRecord> localInspectionRecords) {
                    }
                });
    }
}
