/*
 * Resolves the current company id and asks the permissions controller whether the user can manage
 * that company. The answer becomes the view's data. The lookup runs on the IO scheduler and the
 * answer is delivered on the main thread.
 */
package com.jalnolin.application.statisticsreport.monthreportdetails;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Tells the report page whether its share item is shown: only to those who manage the current company.
 */
public class MonthReportDetailsPresenter extends MvpBasePresenter<MonthReportDetailsView> {

    private final PermissionsController mPermissionsController;
    private final UserCompanyManager mUserCompanyManager;

    @Inject
    public MonthReportDetailsPresenter(PermissionsController permissionsController, UserCompanyManager userCompanyManager) {
        mPermissionsController = permissionsController;
        mUserCompanyManager = userCompanyManager;
    }

    /**
     * Each call starts a new subscription. Only onNext is overridden here, so a failure goes to
     * SimpleSubscriber's own onError and the view receives no error state from this presenter.
     */
    public void loaddata() {
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mPermissionsController.canManageCompany(company);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(Boolean canShare) {
                        if (isViewAttached()) {
                            // A null answer counts as false, so sharing stays off. The attachment
                            // check drops an answer that arrives after the view has gone.
                            getView().setData(canShare != null && canShare);
                        }
                    }
                });
    }
}
