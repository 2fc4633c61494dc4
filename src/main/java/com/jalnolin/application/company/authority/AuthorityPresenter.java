/*
 * Each method starts from AuthRepository calls on an IO thread and reports back on the main thread
 * only while the view is attached. Reading combines the full permission list with one role's
 * comma-separated permission ids into two lists, all and held, which share the same Auth objects.
 * Saving rewrites the role fetched from the server. Deleting works through role ids one at a time
 * and folds the results into a single success flag.
 */
package com.jalnolin.application.company.authority;

import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.model.Auth;
import com.jalnolin.common.model.AuthPermissionEx;
import com.jalnolin.common.model.RoleBean;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * The permissions of one role: reads them with every permission there is, saves the role's name
 * and permissions, deletes roles.
 */
public class AuthorityPresenter extends MvpBasePresenter<AuthorityView> {
    private final Logger mLogger = Logger.getLogger(AuthorityPresenter.class);
    private final AuthRepository mAuthRepository;

    @Inject
    AuthorityPresenter(AuthRepository authRepository, UserCompanyManager userCompanyManager,
                       @AppType int appType, @UserId long userId) {
        mAuthRepository = authRepository;
    }

    /**
     * zip pairs the first item of each source, so nothing reaches the view unless both sources
     * emit.
     */
    public void getAllAndHasPermission(long role) {
        Observable.zip(mAuthRepository.permissionList(), mAuthRepository.roleInfo(role),
                new Func2<List<AuthPermissionEx>, RoleBean, List<List<Auth>>>() {
                    @Override
                    public List<List<Auth>> call(List<AuthPermissionEx> permissions, RoleBean role) {
                        // A null role or permission string counts as holding nothing, and ids
                        // match as exact strings: held "3,7" with permissions 3, 5 and 7 gives all
                        // [3, 5, 7] and has [3, 7].
                        List<String> held = Arrays.asList(role == null || role.permission == null ? new String[0] : role.permission.split(","));
                        List<Auth> all = new ArrayList<>();
                        List<Auth> has = new ArrayList<>();
                        for (AuthPermissionEx permission : permissions == null ? new ArrayList<AuthPermissionEx>() : permissions) {
                            Auth auth = new Auth();
                            auth.id = permission.id;
                            auth.name = permission.name;
                            all.add(auth);
                            if (held.contains(String.valueOf(permission.id))) {
                                has.add(auth);
                            }
                        }
                        // Index 0 holds every permission and index 1 the held ones; onNext relies
                        // on this order.
                        return Arrays.asList(all, has);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<List<Auth>>>(mLogger) {
                    @Override
                    public void onNext(List<List<Auth>> lists) {
                        if (isViewAttached()) {
                            getView().setData(lists.get(0), lists.get(1));
                            getView().showContent();
                        }
                    }
                });
    }

    /**
     * Fetches the role first so the update keeps its other fields; only name and permission are
     * replaced. permission should use the same comma-separated id form that getAllAndHasPermission
     * parses.
     */
    public void updateRole(long role, final String name, final String permission) {
        mAuthRepository.roleInfo(role)
                .flatMap(new Func1<RoleBean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(RoleBean bean) {
                        // A missing role short-circuits to false without sending any update
                        // request.
                        if (bean == null) {
                            return Observable.just(false);
                        }
                        bean.name = name;
                        bean.permission = permission;
                        return mAuthRepository.updateRole(bean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (isViewAttached()) {
                            // A null result counts as a failure, and the flag goes to the view
                            // along with the message.
                            boolean done = aBoolean != null && aBoolean;
                            getView().showToast(done ? "保存成功" : "保存失败", done);
                        }
                    }
                });
    }

    /**
     * concatMap sends the deletions one after another, in list order.
     */
    public void deleteRoles(List<Integer> roles) {
        Observable.from(roles)
                .concatMap(new Func1<Integer, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Integer role) {
                        return mAuthRepository.deleteRole(role);
                    }
                })
                .all(new Func1<Boolean, Boolean>() {
                    // all emits false at the first failed or null result and unsubscribes, so
                    // later roles in the list are not deleted; an empty list emits true.
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        return aBoolean != null && aBoolean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean done) {
                        if (isViewAttached()) {
                            getView().showToast(done ? "删除成功" : "删除失败", done);
                        }
                    }
                });
    }
}
