/*
 * Supplies the operation permissions from the auth repository as a stream loaded on the io
 * scheduler.
 */
package com.jalnolin.application.company.roleEdit.operationAuthority;

import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.model.AuthPermissionEx;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The operation permissions a role can hold.
 */
public class RoleOperationAuthorityPresenter {
    private final AuthRepository mAuthRepository;

    @Inject
    RoleOperationAuthorityPresenter(AuthRepository authRepository, @Named("role_id") int roleId) {
        mAuthRepository = authRepository;
    }

    /**
     * Each call returns a new stream that loads off the subscriber's thread; the caller moves
     * results to the main thread.
     */
    public Observable<List<AuthPermissionEx>> items() {
        return mAuthRepository.permissionList().subscribeOn(Schedulers.io());
    }
}
