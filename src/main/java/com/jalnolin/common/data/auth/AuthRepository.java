package com.jalnolin.common.data.auth;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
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

    @Inject
    public AuthRepository(@Remote AuthDataSource remoteDataSource, @Local AuthDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    @Override
    public Observable<List<RoleBean>> roleOfUser(int appType, long user, long company) {
        return mRemoteDataSource.roleOfUser(appType, user, company);
    }
}
