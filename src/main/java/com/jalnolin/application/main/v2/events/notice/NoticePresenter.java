/*
 * Loads every stored Notify row from the user database, sorted by time, and hands the list to the
 * attached NoticeView.
 */
package com.jalnolin.application.main.v2.events.notice;

import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.msg.Notify;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.j256.ormlite.dao.Dao;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The notices received on the device, newest first.
 */
public class NoticePresenter extends MvpBasePresenter<NoticeView> {

    private final UserDatabaseHelper mUserDatabaseHelper;

    @Inject
    public NoticePresenter(UserDatabaseHelper userDatabaseHelper) {
        mUserDatabaseHelper = userDatabaseHelper;
    }

    /**
     * Runs the query on the io scheduler and delivers the result on the main thread; each call
     * starts a separate query whose subscription is not kept.
     */
    public void loadNotices() {
        Observable.fromCallable(new Callable<List<Notify>>() {
            @Override
            public List<Notify> call() throws Exception {
                Dao<Notify, Long> dao = mUserDatabaseHelper.getDao(Notify.class);
                // Passing false to orderBy sorts descending, so the largest time comes first; no
                // limit is applied, so all rows are returned.
                return dao.queryBuilder().orderBy("time", false).query();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Notify>>(getClass()) {
                    @Override
                    public void onNext(List<Notify> notifies) {
                        // The view may have detached while the query ran, in which case the result
                        // is dropped.
                        if (isViewAttached()) {
                            getView().setData(notifies);
                        }
                    }
                });
    }
}
