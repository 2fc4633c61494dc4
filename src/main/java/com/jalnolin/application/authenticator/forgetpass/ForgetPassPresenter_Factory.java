/*
 * Factory for ForgetPassPresenter. It keeps a members injector plus providers for the
 * system-management repository, the SMS service and the account manager, in the same order as the
 * presenter constructor.
 */
package com.jalnolin.application.authenticator.forgetpass;

import android.accounts.AccountManager;

import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.thirdparty.sms.SmsService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a ForgetPassPresenter from three providers and then runs member injection on it. Each
 * get() returns a new presenter.
 */
public final class ForgetPassPresenter_Factory implements Factory<ForgetPassPresenter> {
    private final MembersInjector<ForgetPassPresenter> forgetPassPresenterMembersInjector;
    private final Provider<SysManRepository> sysManRepositoryProvider;
    private final Provider<SmsService> smsServiceProvider;
    private final Provider<AccountManager> accountManagerProvider;

    public ForgetPassPresenter_Factory(
            MembersInjector<ForgetPassPresenter> forgetPassPresenterMembersInjector,
            Provider<SysManRepository> sysManRepositoryProvider,
            Provider<SmsService> smsServiceProvider,
            Provider<AccountManager> accountManagerProvider) {
        // The asserts document that every collaborator must be non-null, but they run only with
        // assertions enabled; otherwise a null provider throws NullPointerException during get().
        assert forgetPassPresenterMembersInjector != null;
        this.forgetPassPresenterMembersInjector = forgetPassPresenterMembersInjector;
        assert sysManRepositoryProvider != null;
        this.sysManRepositoryProvider = sysManRepositoryProvider;
        assert smsServiceProvider != null;
        this.smsServiceProvider = smsServiceProvider;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public ForgetPassPresenter get() {
        // The providers are queried in constructor argument order, and
        // MembersInjectors.injectMembers returns the very instance it received.
        return MembersInjectors.injectMembers(
                forgetPassPresenterMembersInjector,
                new ForgetPassPresenter(sysManRepositoryProvider.get(), smsServiceProvider.get(),
                        accountManagerProvider.get()));
    }

    /**
     * Static shortcut for the constructor, with the same argument order and no extra checks.
     */
    public static Factory<ForgetPassPresenter> create(
            MembersInjector<ForgetPassPresenter> forgetPassPresenterMembersInjector,
            Provider<SysManRepository> sysManRepositoryProvider,
            Provider<SmsService> smsServiceProvider,
            Provider<AccountManager> accountManagerProvider) {
        return new ForgetPassPresenter_Factory(forgetPassPresenterMembersInjector,
                sysManRepositoryProvider, smsServiceProvider, accountManagerProvider);
    }
}
