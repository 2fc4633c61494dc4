/*
 * Creates a role in the current company with the given name and empty permission and push event
 * strings, then tells the view whether it worked.
 */
package com.jalnolin.application.company.role.createRole;

import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.model.RoleBean;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Adds a role, with no permissions yet, to the current company.
 */
public class RoleCreatePresenter extends MvpBasePresenter<RoleCreateView> {
    private final Logger mLogger = Logger.getLogger(RoleCreatePresenter.class);
    private final AuthRepository mAuthRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final int mAppType;

    @Inject
    RoleCreatePresenter(AuthRepository authRepository, UserCompanyManager userCompanyManager,
                        @AppType int appType, @UserId long userId) {
        mAuthRepository = authRepository;
        mUserCompanyManager = userCompanyManager;
        mAppType = appType;
    }

    public void createRole(String name) {
        final RoleBean role = new RoleBean();
        role.name = name;
        // Empty strings, not null, so the new role starts with no permissions or push events.
        role.permission = "";
        role.pushevt = "";
        // The company id is read first, then the add request runs against it on the io scheduler,
        // and the answer arrives on the main thread.
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mAuthRepository.addRole(role, company, mAppType);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    // Without an onError override, a failed request gets only the base
                    // subscriber's handling and no toast.
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (isViewAttached()) {
                            // Null counts as failure, and only success asks the view to finish.
                            boolean done = aBoolean != null && aBoolean;
                            getView().showToast(done ? "创建成功" : "创建失败", done);
                        }
                    }
                });
    }
}
