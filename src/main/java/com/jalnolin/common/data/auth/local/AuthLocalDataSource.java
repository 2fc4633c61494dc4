/*
 * Device-side implementation of the role interface: each of its nine methods returns null instead
 * of an Observable, and the constructor keeps neither of its arguments. AuthRepository forwards
 * all of its calls to the remote source, so none of these methods is reached through it.
 */
package com.jalnolin.common.data.auth.local;

import android.content.Context;

import com.jalnolin.common.data.auth.AuthDataSource;
import com.jalnolin.common.model.AuthPermissionEx;
import com.jalnolin.common.model.RoleBean;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;

public class AuthLocalDataSource implements AuthDataSource {

    /**
     * Dagger supplies both arguments from the graph, so a Context and a Logger must stay bound
     * there even though the body ignores them.
     */
    @Inject
    public AuthLocalDataSource(Context context, Logger logger) {
    }

    @Override
    public Observable<List<RoleBean>> roleOfUser(int appType, long user, long company) {
        return null;
    }

    @Override
    public Observable<List<RoleBean>> roleListOfCompany(int appType, long company) {
        return null;
    }

    @Override
    public Observable<RoleBean> roleInfo(long role) {
        return null;
    }

    @Override
    public Observable<Boolean> setRoleOfUser(long company, long user, String roles) {
        return null;
    }

    @Override
    public Observable<Boolean> addRole(RoleBean role, long company, int appType) {
        return null;
    }

    @Override
    public Observable<Boolean> updateRole(RoleBean role) {
        return null;
    }

    @Override
    public Observable<Boolean> deleteRole(long role) {
        return null;
    }

    @Override
    public Observable<List<AuthPermissionEx>> permissionList() {
        return null;
    }

    @Override
    public Observable<List<AuthPermissionEx>> pushevtList() {
        return null;
    }
}
