/*
 * Supplies OrderDisposePresenter instances for dependency injection. It holds one Provider for
 * each constructor argument plus a MembersInjector. Each get() takes a fresh value from every
 * provider, builds a new presenter and passes it through the members injector, so no presenter is
 * cached here. create is a static shortcut for the constructor.
 */
package com.jalnolin.application.workorder.orderdispose;

import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDisposePresenter_Factory implements Factory<OrderDisposePresenter> {
    private final MembersInjector<OrderDisposePresenter> orderDisposePresenterMembersInjector;
    private final Provider<WorkOrderRepository> mWorkOrderRepositoryProvider;
    private final Provider<DataDictRepository> mDataDictRepositoryProvider;
    private final Provider<SysManRepository> sysManRepositoryProvider;
    private final Provider<QiniuService> qiniuServiceProvider;
    private final Provider<CheckInUtils> checkInUtilsProvider;
    /**
     * The Long from this provider is unboxed into the constructor's long userId, so a null value
     * throws NullPointerException inside get().
     */
    private final Provider<Long> mUserIdProvider;
    private final Provider<UserCompanyManager> userCompanyManagerProvider;

    public OrderDisposePresenter_Factory(
            MembersInjector<OrderDisposePresenter> orderDisposePresenterMembersInjector,
            Provider<WorkOrderRepository> mWorkOrderRepositoryProvider,
            Provider<DataDictRepository> mDataDictRepositoryProvider,
            Provider<SysManRepository> sysManRepositoryProvider,
            Provider<QiniuService> qiniuServiceProvider,
            Provider<CheckInUtils> checkInUtilsProvider,
            Provider<Long> mUserIdProvider,
            Provider<UserCompanyManager> userCompanyManagerProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, when get() calls it.
        assert orderDisposePresenterMembersInjector != null;
        this.orderDisposePresenterMembersInjector = orderDisposePresenterMembersInjector;
        assert mWorkOrderRepositoryProvider != null;
        this.mWorkOrderRepositoryProvider = mWorkOrderRepositoryProvider;
        assert mDataDictRepositoryProvider != null;
        this.mDataDictRepositoryProvider = mDataDictRepositoryProvider;
        assert sysManRepositoryProvider != null;
        this.sysManRepositoryProvider = sysManRepositoryProvider;
        assert qiniuServiceProvider != null;
        this.qiniuServiceProvider = qiniuServiceProvider;
        assert checkInUtilsProvider != null;
        this.checkInUtilsProvider = checkInUtilsProvider;
        assert mUserIdProvider != null;
        this.mUserIdProvider = mUserIdProvider;
        assert userCompanyManagerProvider != null;
        this.userCompanyManagerProvider = userCompanyManagerProvider;
    }

    @Override
    public OrderDisposePresenter get() {
        // Providers are queried in constructor order on every call; the presenter is built first
        // and only then given to the members injector, so injected members are not yet set while
        // its constructor runs.
        return MembersInjectors.injectMembers(orderDisposePresenterMembersInjector, new OrderDisposePresenter(
                mWorkOrderRepositoryProvider.get(), mDataDictRepositoryProvider.get(), sysManRepositoryProvider.get(), qiniuServiceProvider.get(), checkInUtilsProvider.get(), mUserIdProvider.get(), userCompanyManagerProvider.get()));
    }

    /**
     * Takes the same arguments in the same order as the constructor and forwards them unchanged.
     */
    public static Factory<OrderDisposePresenter> create(
            MembersInjector<OrderDisposePresenter> orderDisposePresenterMembersInjector,
            Provider<WorkOrderRepository> mWorkOrderRepositoryProvider,
            Provider<DataDictRepository> mDataDictRepositoryProvider,
            Provider<SysManRepository> sysManRepositoryProvider,
            Provider<QiniuService> qiniuServiceProvider,
            Provider<CheckInUtils> checkInUtilsProvider,
            Provider<Long> mUserIdProvider,
            Provider<UserCompanyManager> userCompanyManagerProvider) {
        return new OrderDisposePresenter_Factory(
                orderDisposePresenterMembersInjector, mWorkOrderRepositoryProvider, mDataDictRepositoryProvider, sysManRepositoryProvider, qiniuServiceProvider, checkInUtilsProvider, mUserIdProvider, userCompanyManagerProvider);
    }
}
