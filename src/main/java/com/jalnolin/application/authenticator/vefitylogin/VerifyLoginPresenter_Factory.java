/*
 * Creates VerifyLoginPresenter instances for Dagger. Each get() asks the SMS, repository and
 * user-store providers for one value apiece and passes all three to the presenter's constructor.
 * It then hands the new object to a members injector to fill its injected fields. The providers
 * and injector are held for the factory's lifetime and used by every call, and create() is a
 * static shortcut to the constructor.
 */
package com.jalnolin.application.authenticator.vefitylogin;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyLoginPresenter_Factory
        implements Factory<VerifyLoginPresenter> {
    private final MembersInjector<VerifyLoginPresenter> verifyLoginPresenterMembersInjector;
    private final Provider<SmsService> mSmsServiceProvider;
    private final Provider<MainRepository> mMainRepositoryProvider;
    private final Provider<UserDataStore> mUserDataStoreProvider;

    public VerifyLoginPresenter_Factory(
            MembersInjector<VerifyLoginPresenter> verifyLoginPresenterMembersInjector, Provider<SmsService> mSmsServiceProvider, Provider<MainRepository> mMainRepositoryProvider, Provider<UserDataStore> mUserDataStoreProvider

    ) {
        // These asserts run only when the JVM has assertions enabled; without them a null argument
        // is stored and the failure surfaces on the first get().
        assert verifyLoginPresenterMembersInjector != null;
        this.verifyLoginPresenterMembersInjector = verifyLoginPresenterMembersInjector;
        assert mSmsServiceProvider != null;
        this.mSmsServiceProvider = mSmsServiceProvider;
        assert mMainRepositoryProvider != null;
        this.mMainRepositoryProvider = mMainRepositoryProvider;
        assert mUserDataStoreProvider != null;
        this.mUserDataStoreProvider = mUserDataStoreProvider;
    }

    @Override
    public VerifyLoginPresenter get() {
        // Constructor injection happens first and field injection second, so injected fields are
        // set only on an object whose constructor has already run.
        return MembersInjectors.injectMembers(
                verifyLoginPresenterMembersInjector,
                new VerifyLoginPresenter(mSmsServiceProvider.get(), mMainRepositoryProvider.get(), mUserDataStoreProvider.get()));
    }

    /**
     * Static entry point for the component code; it simply forwards to the constructor with the
     * same four arguments.
     */
    public static Factory<VerifyLoginPresenter> create(
            MembersInjector<VerifyLoginPresenter> verifyLoginPresenterMembersInjector, Provider<SmsService> mSmsServiceProvider, Provider<MainRepository> mMainRepositoryProvider, Provider<UserDataStore> mUserDataStoreProvider) {
        return new VerifyLoginPresenter_Factory(verifyLoginPresenterMembersInjector, mSmsServiceProvider, mMainRepositoryProvider, mUserDataStoreProvider);
    }
}
