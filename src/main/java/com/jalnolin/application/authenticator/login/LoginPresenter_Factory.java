/*
 * Factory for LoginPresenter. It holds a members injector and four providers (the main repository,
 * the user data store, the account manager and the location repository), kept in the order of the
 * presenter constructor's arguments.
 */
package com.jalnolin.application.authenticator.login;

import android.accounts.AccountManager;

import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.user.UserDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a LoginPresenter from four providers and then runs member injection on it. Each get()
 * returns a new presenter.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private final Provider<MainRepository> mainRepositoryProvider;
    private final Provider<UserDataStore> userDataStoreProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;

    public LoginPresenter_Factory(
            MembersInjector<LoginPresenter> loginPresenterMembersInjector,
            Provider<MainRepository> mainRepositoryProvider,
            Provider<UserDataStore> userDataStoreProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<LocationRepository> locationRepositoryProvider) {
        // Each assert states a non-null precondition; with assertions disabled, a null provider
        // instead fails with NullPointerException at its first get().
        assert loginPresenterMembersInjector != null;
        this.loginPresenterMembersInjector = loginPresenterMembersInjector;
        assert mainRepositoryProvider != null;
        this.mainRepositoryProvider = mainRepositoryProvider;
        assert userDataStoreProvider != null;
        this.userDataStoreProvider = userDataStoreProvider;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert locationRepositoryProvider != null;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    @Override
    public LoginPresenter get() {
        // All four providers are asked on every call, in constructor order, so any reordering of
        // the constructor's arguments needs the same reordering here.
        // MembersInjectors.injectMembers fills the new instance and returns that same instance.
        return MembersInjectors.injectMembers(
                loginPresenterMembersInjector,
                new LoginPresenter(mainRepositoryProvider.get(), userDataStoreProvider.get(),
                        accountManagerProvider.get(), locationRepositoryProvider.get()));
    }

    /**
     * Static shortcut for the constructor; it adds no checks and keeps the same argument order.
     */
    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> loginPresenterMembersInjector,
            Provider<MainRepository> mainRepositoryProvider,
            Provider<UserDataStore> userDataStoreProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<LocationRepository> locationRepositoryProvider) {
        return new LoginPresenter_Factory(loginPresenterMembersInjector, mainRepositoryProvider,
                userDataStoreProvider, accountManagerProvider, locationRepositoryProvider);
    }
}
