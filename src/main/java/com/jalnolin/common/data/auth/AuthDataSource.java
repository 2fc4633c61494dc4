package com.jalnolin.common.data.auth;

import com.jalnolin.common.model.AuthPermissionEx;
import com.jalnolin.common.model.RoleBean;

import java.util.List;

import rx.Observable;

/**
 * Roles of a user; every call returns an Rx Observable.
 */
public interface AuthDataSource {
    Observable<List<RoleBean>> roleOfUser(int appType, long user, long company);

    Observable<List<RoleBean>> roleListOfCompany(int appType, long company);

    Observable<RoleBean> roleInfo(long role);

    /** roles: comma separated ids of the roles the user holds in the company afterwards. */
    Observable<Boolean> setRoleOfUser(long company, long user, String roles);

    Observable<Boolean> addRole(RoleBean role, long company, int appType);

    Observable<Boolean> updateRole(RoleBean role);

    Observable<Boolean> deleteRole(long role);

    /** The operation permissions (a tree through pid) that roles can hold. */
    Observable<List<AuthPermissionEx>> permissionList();

    /** The event types (a tree through pid) that can be pushed to a role. */
    Observable<List<AuthPermissionEx>> pushevtList();
}
