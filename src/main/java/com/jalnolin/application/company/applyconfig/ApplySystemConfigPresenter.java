/*
 * Each company-bound request first takes the current company id from UserCompanyManager, then
 * calls SysManRepository with that id and the given user on an IO thread. start pushes the loaded
 * schemes into the view. getScheme and updateScheme return observables that do nothing until the
 * caller subscribes.
 */
package com.jalnolin.application.company.applyconfig;

import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.AppScheme;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Reads and sets the scheme (system configuration) of each app for one user of the current
 * company; the schemes to choose from come per app type.
 */
public class ApplySystemConfigPresenter extends MvpBasePresenter<ApplySystemConfigView> {
    private final Logger mLogger = Logger.getLogger(ApplySystemConfigPresenter.class);
    private final SysManRepository mSysManRepository;
    private final MainRepository mMainRepository;
    private final UserCompanyManager mUserCompanyManager;

    @Inject
    ApplySystemConfigPresenter(SysManRepository sysManRepository, MainRepository mainRepository,
                               UserCompanyManager userCompanyManager, @UserId long userId, @AppType int appType) {
        mSysManRepository = sysManRepository;
        mMainRepository = mainRepository;
        mUserCompanyManager = userCompanyManager;
    }

    /**
     * Each company id that currentCompanyId emits starts a new read and, while the view is
     * attached, a new setData call.
     */
    public void start(final long user) {
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<List<AppScheme>>>() {
                    @Override
                    public Observable<List<AppScheme>> call(Long company) {
                        return mSysManRepository.userSchemes(company, user);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<AppScheme>>(mLogger) {
                    @Override
                    public void onNext(List<AppScheme> appSchemes) {
                        if (isViewAttached()) {
                            getView().setData(appSchemes);
                        }
                    }
                });
    }

    /**
     * Unlike the other methods, this one does not switch back to the main thread, so a subscriber
     * that touches views must add observeOn itself; no company id is involved.
     */
    public Observable<List<AppScheme>> getScheme(int apptype) {
        return mMainRepository.appSchemes(apptype).subscribeOn(Schedulers.io());
    }

    /**
     * The caller subscribes and gets the server's answer on the main thread; schemes is sent as
     * given for the current company and user.
     */
    public Observable<Boolean> updateScheme(final List<AppScheme> schemes, final long user) {
        return mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mSysManRepository.setUserSchemes(company, user, schemes);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
