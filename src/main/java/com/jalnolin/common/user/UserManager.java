/*
 * Owns the per-user dependency component and builds it from the stored user when a session is
 * first needed. startUserSession(UserContext) only passes the context to the data store; the
 * component is built later by isUserSessionStartedOrStartSessionIfPossible. closeUserSession
 * starts the logout process, clears the stored user and drops the component.
 */
package com.jalnolin.common.user;

import android.app.Application;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.UserContext;

import org.apache.log4j.Logger;

public class UserManager {
    private final Logger mLogger = Logger.getLogger(getClass());
    private final UserComponent.Builder mUserComponentBuilder;
    private final UserDataStore mUserDataStore;
    private final MainRepository mMainRepository;
    private final Application mApplication;
    private UserComponent mUserComponent;
    private boolean mAuthenticated = false;

    public UserManager(UserComponent.Builder userComponentBuilder, UserDataStore userDataStore, MainRepository mainRepository, Application application) {
        this.mUserComponentBuilder = userComponentBuilder;
        this.mUserDataStore = userDataStore;
        mMainRepository = mainRepository;
        this.mApplication = application;
    }

    public boolean authenticated() {
        return mAuthenticated;
    }


    /**
     * Builds the component from whatever user the store returns; returns false, leaving the
     * component null, when there is none.
     */
    private boolean startUserSession() {
        boolean userSessionCreated = false;
        SysUser sysUser = mUserDataStore.getUser();
        if (sysUser != null) {
            mUserComponent = mUserComponentBuilder
                    .userModule(new UserModule(sysUser))
                    .build();
            userSessionCreated = true;
        }
        return userSessionCreated;
    }

    /**
     * Logout runs before clearUser, while the component still belongs to the current user.
     */
    public synchronized void closeUserSession() {
        if (mUserComponent != null) {
            mUserComponent.logoutManager().startLogoutProcess();
        }
        if (mUserDataStore != null) {
            mUserDataStore.clearUser();
        }
        mUserComponent = null;
    }

    public void startUserSession(UserContext userContext) {
        // Builds no component; a later isUserSessionStartedOrStartSessionIfPossible call does
        // that.
        mUserDataStore.setUserContext(userContext, mMainRepository);

    }

    /**
     * @return true if a user session already exists or one could be started from the stored user
     */
    public boolean isUserSessionStartedOrStartSessionIfPossible() {
        // The || stops early, so an existing component is reused and never rebuilt.
        return mUserComponent != null || startUserSession();
    }

    public UserComponent getUserComponent() {
        return mUserComponent;
    }
}
