/*
 * Serves TryOutPresenter to dependency injection through get(), which asks each of the four
 * providers for one value, passes them to the presenter's constructor in the order account
 * manager, SMS service, user data store, main repository, then passes the object through the
 * stored members injector. The constructor and the static create take the same five arguments and
 * only store them. No presenter or dependency is kept between calls. Whether two presenters share
 * an account manager or repository depends on the providers passed in.
 */
package com.jalnolin.application.authenticator.tryout;

import android.accounts.AccountManager;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a TryOutPresenter from four providers and then runs member injection on it. Each get()
 * returns a new presenter.
 */
public final class TryOutPresenter_Factory implements Factory<TryOutPresenter> {
    /**
     * Applied after the constructor returns, so any field or method injection on the presenter
     * sees an object that already holds its four constructor dependencies.
     */
    private final MembersInjector<TryOutPresenter> tryOutPresenterMembersInjector;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<SmsService> smsServiceProvider;
    private final Provider<UserDataStore> userDataStoreProvider;
    private final Provider<MainRepository> mainRepositoryProvider;

    /**
     * Each assert runs only when assertions are enabled. Without them a null provider is stored as
     * is, and get() throws a NullPointerException when it calls that provider.
     */
    public TryOutPresenter_Factory(
            MembersInjector<TryOutPresenter> tryOutPresenterMembersInjector,
            Provider<AccountManager> accountManagerProvider,
            Provider<SmsService> smsServiceProvider,
            Provider<UserDataStore> userDataStoreProvider,
            Provider<MainRepository> mainRepositoryProvider) {
        assert tryOutPresenterMembersInjector != null;
        this.tryOutPresenterMembersInjector = tryOutPresenterMembersInjector;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert smsServiceProvider != null;
        this.smsServiceProvider = smsServiceProvider;
        assert userDataStoreProvider != null;
        this.userDataStoreProvider = userDataStoreProvider;
        assert mainRepositoryProvider != null;
        this.mainRepositoryProvider = mainRepositoryProvider;
    }

    @Override
    public TryOutPresenter get() {
        // The providers are queried again on every call. The presenter is constructed first, and
        // the value returned by injectMembers is what the caller receives.
        return MembersInjectors.injectMembers(
                tryOutPresenterMembersInjector,
                new TryOutPresenter(accountManagerProvider.get(), smsServiceProvider.get(),
                        userDataStoreProvider.get(), mainRepositoryProvider.get()));
    }

    /**
     * Gives the same result as calling the constructor directly but exposes only the Factory
     * interface.
     */
    public static Factory<TryOutPresenter> create(
            MembersInjector<TryOutPresenter> tryOutPresenterMembersInjector,
            Provider<AccountManager> accountManagerProvider,
            Provider<SmsService> smsServiceProvider,
            Provider<UserDataStore> userDataStoreProvider,
            Provider<MainRepository> mainRepositoryProvider) {
        return new TryOutPresenter_Factory(tryOutPresenterMembersInjector, accountManagerProvider,
                smsServiceProvider, userDataStoreProvider, mainRepositoryProvider);
    }
}
