/*
 * Sends edited values to the history repository on an IO thread and reports the outcome to the
 * attached view on the main thread. save picks the repository call by data type and passes the
 * user id injected at construction together with the caller's ids and items. The repository's
 * Boolean answer becomes saved or saveFailed.
 */
package com.jalnolin.application.chart.editdata;

import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.model.HisDataItem;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves edited historical values: analog values (data type 500) as they are, accumulated values
 * (502) by the flag of their density (2 hour, 100 day, 101 month, 3 marked).
 */
public class EditChartPresenter extends MvpBasePresenter<EditChartView> {

    private final Logger mLogger = Logger.getLogger(getClass());

    private final HisDataRepository mHisDataRepository;
    private final long mUserId;

    @Inject
    public EditChartPresenter(HisDataRepository hisDataRepository, @UserId long userId) {
        mHisDataRepository = hisDataRepository;
        mUserId = userId;
    }

    public void save(short dasType, int flag, long rdpId, int workspace, List<HisDataItem> items) {
        // Only 500 is tested. Every other type goes to updateAccVal with the flag, and for 500 the
        // flag is not passed at all.
        Observable<Boolean> update = dasType == 500
                ? mHisDataRepository.updateAnaVal(mUserId, rdpId, workspace, items)
                : mHisDataRepository.updateAccVal(flag, mUserId, rdpId, workspace, items);
        update.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // If the view has been detached by the time the answer arrives, nothing is
                        // shown.
                        if (isViewAttached()) {
                            getView().saveFailed();
                        }
                    }

                    @Override
                    public void onNext(Boolean ok) {
                        if (isViewAttached()) {
                            // A null or false answer counts as a failure.
                            if (Boolean.TRUE.equals(ok)) {
                                getView().saved();
                            } else {
                                getView().saveFailed();
                            }
                        }
                    }
                });
    }
}
