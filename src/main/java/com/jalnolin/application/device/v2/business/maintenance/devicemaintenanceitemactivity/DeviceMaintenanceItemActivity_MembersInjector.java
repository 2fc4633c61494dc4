/*
 * A Dagger members injector for the item activity that holds one Provider for each injected value.
 * injectMembers first lets the base-class injector set the user manager, then sets mApiUri and
 * mQiniuService by calling get on each provider at that moment. The static create factory builds
 * the injector, and injectMQiniuService sets only the storage-service field on an instance that
 * already exists.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity;

import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceMaintenanceItemActivity_MembersInjector
        implements MembersInjector<DeviceMaintenanceItemActivity> {
    private final Provider<UserManager> userManagerProvider;

    private final Provider<String> mApiUriProvider;

    private final Provider<QiniuService> mQiniuServiceProvider;

    public DeviceMaintenanceItemActivity_MembersInjector(
            Provider<UserManager> userManagerProvider,
            Provider<String> mApiUriProvider,
            Provider<QiniuService> mQiniuServiceProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored without complaint and fails later, when injectMembers calls get on it.
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert mApiUriProvider != null;
        this.mApiUriProvider = mApiUriProvider;
        assert mQiniuServiceProvider != null;
        this.mQiniuServiceProvider = mQiniuServiceProvider;
    }

    public static MembersInjector<DeviceMaintenanceItemActivity> create(
            Provider<UserManager> userManagerProvider,
            Provider<String> mApiUriProvider,
            Provider<QiniuService> mQiniuServiceProvider) {
        return new DeviceMaintenanceItemActivity_MembersInjector(
                userManagerProvider, mApiUriProvider, mQiniuServiceProvider);
    }

    @Override
    public void injectMembers(DeviceMaintenanceItemActivity instance) {
        // A null instance is rejected up front with an explicit message, before any provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseUserActivity_MembersInjector.injectUserManager(
                instance, userManagerProvider);
        // Each get runs during injection, so the activity keeps the values returned at that time
        // rather than the providers themselves.
        instance.mApiUri = mApiUriProvider.get();
        instance.mQiniuService = mQiniuServiceProvider.get();
    }

    public static void injectMQiniuService(
            DeviceMaintenanceItemActivity instance, Provider<QiniuService> mQiniuServiceProvider) {
        instance.mQiniuService = mQiniuServiceProvider.get();
    }
}
