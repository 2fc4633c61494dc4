/*
 * Loads roles for the current company and saves a user's roles there. Each call first takes the
 * current company id, then switches to the matching repository request, runs the work on the io
 * scheduler and delivers results on the main thread. Results reach the view only while it is
 * attached, so a detached view misses them. Loads end in showContent or showError, and saves end
 * in a toast.
 */
package com.jalnolin.application.company.role;

import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.model.RoleBean;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * The roles of the current company, and the roles one user holds there.
 */
public class RolePresenter extends MvpBasePresenter<RoleView> {
    private final Logger mLogger = Logger.getLogger(RolePresenter.class);
    private final AuthRepository mAuthRepository;
    private final UserCompanyManager mUserCompanyManager;
    /**
     * Injected app type passed along with the company id to roleListOfCompany and roleOfUser.
     */
    private final int mAppType;

    @Inject
    RolePresenter(AuthRepository authRepository, UserCompanyManager userCompanyManager, @AppType int appType) {
        mAuthRepository = authRepository;
        mUserCompanyManager = userCompanyManager;
        mAppType = appType;
    }

    /**
     * Fills the view with the company's roles. An error is passed to the base subscriber first and
     * then shown with pullToRefresh set to false.
     */
    void getRoleOfCompany() {
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<List<RoleBean>>>() {
                    @Override
                    public Observable<List<RoleBean>> call(Long company) {
                        return mAuthRepository.roleListOfCompany(mAppType, company);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<RoleBean>>(mLogger) {
                    @Override
                    public void onNext(List<RoleBean> roles) {
                        if (isViewAttached()) {
                            getView().setData(roles);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }
                });
    }

    /**
     * Loads the company's roles and the roles the given user holds, and hands both lists to the
     * view in one call.
     */
    void getRoleOfCompanyAndUser(final long user) {
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Object[]>>() {
                    @Override
                    public Observable<Object[]> call(Long company) {
                        // zip emits only after both requests have emitted, pairing their first
                        // items; if either request fails, the whole load goes to onError.
                        return Observable.zip(mAuthRepository.roleListOfCompany(mAppType, company),
                                mAuthRepository.roleOfUser(mAppType, user, company),
                                new Func2<List<RoleBean>, List<RoleBean>, Object[]>() {
                                    @Override
                                    public Object[] call(List<RoleBean> roles, List<RoleBean> userRoles) {
                                        // Packs the two lists as [company roles, user roles];
                                        // onNext relies on this order when casting them back.
                                        return new Object[]{roles, userRoles};
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object[]>(mLogger) {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object[] lists) {
                        if (isViewAttached()) {
                            getView().setData((List<RoleBean>) lists[0], (List<RoleBean>) lists[1]);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }
                });
    }

    /**
     * Sends roles as given for the user in the current company and echoes the same string back to
     * the view with the success toast.
     */
    void updateRoleOfUser(final long user, final String roles) {
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mAuthRepository.setRoleOfUser(company, user, roles);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    // Without an onError override here, a failed request gets only the base
                    // subscriber's handling and no toast.
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null or false result is reported as a failed save.
                        if (aBoolean != null && aBoolean) {
                            getView().showToast("保存成功", roles);
                        } else {
                            getView().showToast("保存失败");
                        }
                    }
                });
    }
}
