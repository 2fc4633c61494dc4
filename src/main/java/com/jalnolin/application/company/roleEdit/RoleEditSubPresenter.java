/*
 * Turns the edit form's input into repository calls for the role fixed at injection. updateRole
 * checks the name, then fills a RoleBean with that name, the given permission strings, and the
 * injected id and system flag. deleteRoles removes the role by the injected id. Both run their
 * request on the io scheduler and report back on the main thread through showToast, setting the
 * finish flag only on success.
 */
package com.jalnolin.application.company.roleEdit;

import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.model.RoleBean;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves the name and the operation and event permissions of one role, or deletes it.
 */
public class RoleEditSubPresenter extends MvpBasePresenter<RoleEditSubView> {
    private final Logger mLogger = Logger.getLogger(RoleEditSubPresenter.class);
    private final AuthRepository mAuthRepository;
    /**
     * Public for outside readers. updateRole itself takes only mRoleId and mIsSys from these
     * fields.
     */
    public final String mRoleName;
    public final String mRolePermission;
    public final String mRolePushevt;
    public final int mRoleId;
    public final int mIsSys;

    @Inject
    RoleEditSubPresenter(AuthRepository authRepository, @Named("role_name") String roleName,
                         @Named("role_permission") String rolePermission,
                         @Named("role_pushevt") String rolePushevt, @Named("role_id") int roleId,
                         @Named("is_sys") int isSys) {
        mAuthRepository = authRepository;
        mRoleName = roleName;
        mRolePermission = rolePermission;
        mRolePushevt = rolePushevt;
        mRoleId = roleId;
        mIsSys = isSys;
    }

    public void updateRole(String name, String permission, String pushevt) {
        // A null, empty or all-space name stops here without any request, and the toast's finish
        // flag is false.
        if (name == null || name.trim().isEmpty()) {
            getView().showToast("角色名为空", false);
            return;
        }
        RoleBean role = new RoleBean();
        role.id = mRoleId;
        // Trimmed, so "  admin " is saved as "admin".
        role.name = name.trim();
        // Both permission strings go into the bean as passed, null included.
        role.permission = permission;
        role.pushevt = pushevt;
        role.issys = mIsSys;
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the view may be touched.
        mAuthRepository.updateRole(role)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The view may have detached while the request ran; in that case the
                        // result is dropped.
                        if (isViewAttached()) {
                            // A null result counts as failure just like false. Only true shows the
                            // success text and passes finish as true.
                            boolean done = aBoolean != null && aBoolean;
                            getView().showToast(done ? "保存成功" : "保存失败", done);
                        }
                    }
                });
    }

    public void deleteRoles() {
        // Same flow as updateRole but with no input check, since the id was fixed when the
        // presenter was injected.
        mAuthRepository.deleteRole(mRoleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (isViewAttached()) {
                            boolean done = aBoolean != null && aBoolean;
                            getView().showToast(done ? "删除成功" : "删除失败", done);
                        }
                    }
                });
    }
}
