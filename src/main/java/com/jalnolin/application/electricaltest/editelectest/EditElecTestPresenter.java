/*
 * Carries out the form's server work on one Container shared with the fragment. loadPermissions
 * resolves the current company, runs both permission checks and writes the answers into the
 * Container. save and delete send the Container's record to the stations repository. Each
 * Observable does its work on the io scheduler and delivers on the main thread, and nothing runs
 * until the fragment subscribes.
 */
package com.jalnolin.application.electricaltest.editelectest;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.ElecTest;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Adds, updates and deletes an electrical test record of a station, and reads the user's rights on records.
 */
public class EditElecTestPresenter extends MvpBasePresenter<MvpView> {
    /**
     * Injected here and handed out by getContainer. The fragment fills it, and the methods below
     * read it.
     */
    private final Container mContainer;
    private final QiniuService mQiniuService;
    private final StationsRepository mStationsRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final PermissionsController mPermissionsController;

    @Inject
    public EditElecTestPresenter(Container container, QiniuService qiniuService, StationsRepository stationsRepository,
                                 UserCompanyManager userCompanyManager, PermissionsController permissionsController,
                                 WorkOrderRepository workOrderRepository) {
        mContainer = container;
        mQiniuService = qiniuService;
        mStationsRepository = stationsRepository;
        mUserCompanyManager = userCompanyManager;
        mPermissionsController = permissionsController;
    }

    public Container getContainer() {
        return mContainer;
    }

    public QiniuService getQiniu() {
        return mQiniuService;
    }

    /** Whether the user may update and delete records, into the container. */
    public Observable<Container> loadPermissions() {
        // For each company id emitted, zip waits for one answer from each permission check and
        // pairs them. A null answer counts as no right.
        return mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Container>>() {
                    @Override
                    public Observable<Container> call(Long company) {
                        return Observable.zip(mPermissionsController.canUpdElecTestRecord(company),
                                mPermissionsController.canDelElecTestRecord(company),
                                new Func2<Boolean, Boolean, Container>() {
                                    @Override
                                    public Container call(Boolean upd, Boolean del) {
                                        mContainer.canUpd = upd != null && upd;
                                        mContainer.canDel = del != null && del;
                                        // Returns the same Container, so the fragment's reference
                                        // already holds the new flags.
                                        return mContainer;
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Adds the container's record, or updates it when it already has an id. */
    public Observable<Boolean> save() {
        ElecTest record = mContainer.elecTest;
        // Without a station, record.station is left as it came in the intent.
        if (mContainer.station != null) {
            record.station = mContainer.station.id;
        }
        // An id above 0 means the record exists and is updated; an id of 0 or less means it is
        // added.
        return (record.id > 0 ? mStationsRepository.updElecTestRecord(record)
                : mStationsRepository.addElecTestRecord(record))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> delete() {
        // The record id is narrowed to int for the repository call.
        return mStationsRepository.delElecTestRecord((int) mContainer.elecTest.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
