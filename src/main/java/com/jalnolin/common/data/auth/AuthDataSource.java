package com.jalnolin.common.data.auth;

import com.jalnolin.common.model.RoleBean;

import java.util.List;

import rx.Observable;

/**
 * Roles of a user; every call returns an Rx Observable.
 */
public interface AuthDataSource {
    Observable<List<RoleBean>> roleOfUser(int appType, long user, long company);
}
