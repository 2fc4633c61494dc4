/*
 * Serves every role and permission call by handing it unchanged to the source injected under
 * @Remote and returning that source's Observable as is. Errors, threading and the null results the
 * remote source gives for failed responses all reach callers exactly as that source produces them.
 */
package com.jalnolin.common.data.auth;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.AuthPermissionEx;
import com.jalnolin.common.model.RoleBean;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Held once per app scope. Roles come from the server; nothing is kept on the device.
 */
@PerApp
public class AuthRepository implements AuthDataSource {

    private final AuthDataSource mRemoteDataSource;
    private final AuthDataSource mLocalDataSource;

    /**
     * Dagger picks the two sources by their qualifiers, not by position; remote comes first here,
     * the order AuthRepository_Factory passes them in.
     */
    @Inject
    public AuthRepository(@Remote AuthDataSource remoteDataSource, @Local AuthDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    @Override
    public Observable<List<RoleBean>> roleOfUser(int appType, long user, long company) {
        return mRemoteDataSource.roleOfUser(appType, user, company);
    }

    @Override
    public Observable<List<RoleBean>> roleListOfCompany(int appType, long company) {
        return mRemoteDataSource.roleListOfCompany(appType, company);
    }

    @Override
    public Observable<RoleBean> roleInfo(long role) {
        return mRemoteDataSource.roleInfo(role);
    }

    /**
     * The roles string goes through as given; per the interface it names every role the user holds
     * in that company afterwards, so "3,7" leaves the user with roles 3 and 7 there.
     */
    @Override
    public Observable<Boolean> setRoleOfUser(long company, long user, String roles) {
        return mRemoteDataSource.setRoleOfUser(company, user, roles);
    }

    @Override
    public Observable<Boolean> addRole(RoleBean role, long company, int appType) {
        return mRemoteDataSource.addRole(role, company, appType);
    }

    @Override
    public Observable<Boolean> updateRole(RoleBean role) {
        return mRemoteDataSource.updateRole(role);
    }

    @Override
    public Observable<Boolean> deleteRole(long role) {
        return mRemoteDataSource.deleteRole(role);
    }

    @Override
    public Observable<List<AuthPermissionEx>> permissionList() {
        return mRemoteDataSource.permissionList();
    }

    @Override
    public Observable<List<AuthPermissionEx>> pushevtList() {
        return mRemoteDataSource.pushevtList();
    }
}
