/*
 * Dagger-style factory that builds an ExpireNotificationPresenter from eight collaborators
 * supplied at construction. Each call to get() asks each of the six providers for a value, unboxes
 * the app type and user id, and passes them to the presenter's constructor. It then hands the new
 * presenter to the members injector so any injected fields or methods are filled in before the
 * instance is returned. The static create method is only a shorthand for the constructor, with the
 * same argument order.
 */
package com.jalnolin.application.device.expire;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExpireNotificationPresenter_Factory implements Factory<ExpireNotificationPresenter> {
    /**
     * Applied after construction, so anything it injects is not yet set while the presenter's
     * constructor runs.
     */
    private final MembersInjector<ExpireNotificationPresenter> expireNotificationPresenterMembersInjector;
    private final Provider<DevicesRepository> mDeviceRespositoryProvider;
    private final Provider<UserCompanyManager> mUserCompanyManagerProvider;
    private final Provider<DataDictRepository> mDictRepositoryProvider;
    private final Provider<ObjectModelRepository> mModelRepositoryProvider;
    private final Provider<StationsRepository> mStationsRepositoryProvider;
    /**
     * Boxed providers that get() unboxes with intValue() and longValue(), so a provider that
     * returns null makes get() throw a NullPointerException.
     */
    private final Provider<Integer> mAppTypeProvider;
    private final Provider<Long> mUserIdProvider;

    public ExpireNotificationPresenter_Factory(MembersInjector<ExpireNotificationPresenter> expireNotificationPresenterMembersInjector, Provider<DevicesRepository> mDeviceRespositoryProvider, Provider<UserCompanyManager> mUserCompanyManagerProvider, Provider<DataDictRepository> mDictRepositoryProvider, Provider<ObjectModelRepository> mModelRepositoryProvider, Provider<StationsRepository> mStationsRepositoryProvider, Provider<Integer> mAppTypeProvider, Provider<Long> mUserIdProvider) {  
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and only fails later, at get().
        assert expireNotificationPresenterMembersInjector != null;
        this.expireNotificationPresenterMembersInjector = expireNotificationPresenterMembersInjector;
        assert mDeviceRespositoryProvider != null;
        this.mDeviceRespositoryProvider = mDeviceRespositoryProvider;
        assert mUserCompanyManagerProvider != null;
        this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
        assert mDictRepositoryProvider != null;
        this.mDictRepositoryProvider = mDictRepositoryProvider;
        assert mModelRepositoryProvider != null;
        this.mModelRepositoryProvider = mModelRepositoryProvider;
        assert mStationsRepositoryProvider != null;
        this.mStationsRepositoryProvider = mStationsRepositoryProvider;
        assert mAppTypeProvider != null;
        this.mAppTypeProvider = mAppTypeProvider;
        assert mUserIdProvider != null;
        this.mUserIdProvider = mUserIdProvider;
    }

    @Override
    public ExpireNotificationPresenter get() {  
        // Every call fetches fresh values from each provider, in argument order, and creates a new
        // presenter, so nothing is cached here. injectMembers returns the same instance after
        // injecting into it.
        return MembersInjectors.injectMembers(expireNotificationPresenterMembersInjector, new ExpireNotificationPresenter(mDeviceRespositoryProvider.get(), mUserCompanyManagerProvider.get(), mDictRepositoryProvider.get(), mModelRepositoryProvider.get(), mStationsRepositoryProvider.get(), mAppTypeProvider.get().intValue(), mUserIdProvider.get().longValue()));
    }

    /**
     * Delegates straight to the constructor, so the same non-null expectations on each argument
     * apply.
     */
    public static Factory<ExpireNotificationPresenter> create(MembersInjector<ExpireNotificationPresenter> expireNotificationPresenterMembersInjector, Provider<DevicesRepository> mDeviceRespositoryProvider, Provider<UserCompanyManager> mUserCompanyManagerProvider, Provider<DataDictRepository> mDictRepositoryProvider, Provider<ObjectModelRepository> mModelRepositoryProvider, Provider<StationsRepository> mStationsRepositoryProvider, Provider<Integer> mAppTypeProvider, Provider<Long> mUserIdProvider) {  
        return new ExpireNotificationPresenter_Factory(expireNotificationPresenterMembersInjector, mDeviceRespositoryProvider, mUserCompanyManagerProvider, mDictRepositoryProvider, mModelRepositoryProvider, mStationsRepositoryProvider, mAppTypeProvider, mUserIdProvider);
    }
}
