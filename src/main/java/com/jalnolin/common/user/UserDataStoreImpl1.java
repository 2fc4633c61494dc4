/*
 * Stands in for a user store and holds no state: every method ignores its arguments, the setters
 * and createUser, clearUser and setLastCompany do nothing, and the queries return fixed values.
 * getUser and availableCompanies give null, updateUser gives false and getLastCompany gives 0.
 * Callers therefore see no user and no companies.
 */
package com.jalnolin.common.user;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.UserCompanyRel;
import com.jalnolin.common.model.UserContext;

import java.util.List;

import rx.Observable;

public class UserDataStoreImpl1 implements UserDataStore {
    @Override
    public void setUserContext(UserContext user) {

    }

    @Override
    public void setUserContext(UserContext userContext, MainRepository mMainRepository) {

    }


    @Override
    public void setUserContext(List<UserCompanyRel> companies) {

    }

    @Override
    public Observable<List<Long>> availableCompanies() {
        // Returns null, not an Observable, so a caller must check for null before chaining or
        // subscribing.
        return null;
    }

    @Override
    public void createUser(SysUser user) {

    }

    @Override
    public void clearUser() {

    }

    @Override
    public SysUser getUser() {
        return null;
    }

    @Override
    public boolean updateUser(SysUser member) {
        return false;
    }

    @Override
    public long getLastCompany() {
        return 0;
    }

    @Override
    public void setLastCompany(long companyId) {

    }
}
