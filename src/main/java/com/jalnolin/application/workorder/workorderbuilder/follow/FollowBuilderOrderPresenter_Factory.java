/*
 * Builds FollowBuilderOrderPresenter objects on request. Each get() call pulls one value from each
 * of nine providers, passes them to the presenter constructor in a fixed order, and then runs the
 * members injector on the new object before returning it. The factory holds providers rather than
 * values, so every get() asks them again. Whether those calls return shared or fresh dependencies
 * depends on how each provider is scoped. The static create() method only wraps the constructor,
 * so both ways of building the factory behave the same.
 */
package com.jalnolin.application.workorder.workorderbuilder.follow;

import android.app.Application;

import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowBuilderOrderPresenter_Factory implements Factory<FollowBuilderOrderPresenter> {
    /**
     * Runs field and method injection on each presenter after it is constructed, so anything it
     * sets is not yet available inside the constructor.
     */
    private final MembersInjector<FollowBuilderOrderPresenter> followBuilderOrderPresenterMembersInjector;

    private final Provider<FollowBuilderContainer> mContainerProvider;

    private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

    private final Provider<QiniuService> qiniuServiceProvider;

    private final Provider<DataDictRepository> dataDictRepositoryProvider;

    private final Provider<UserCompanyManager> userCompanyManagerProvider;

    private final Provider<SysManRepository> sysManRepositoryProvider;

    private final Provider<CheckInUtils> checkInUtilsProvider;

    private final Provider<Application> contextProvider;

    private final Provider<SysUser> sysUserProvider;

    /**
     * Stores the providers without calling them; no dependency is resolved until get() runs.
     */
    public FollowBuilderOrderPresenter_Factory(
            MembersInjector<FollowBuilderOrderPresenter> followBuilderOrderPresenterMembersInjector,
            Provider<FollowBuilderContainer> mContainerProvider,
            Provider<WorkOrderRepository> workOrderRepositoryProvider,
            Provider<QiniuService> qiniuServiceProvider,
            Provider<DataDictRepository> dataDictRepositoryProvider,
            Provider<UserCompanyManager> userCompanyManagerProvider,
            Provider<SysManRepository> sysManRepositoryProvider,
            Provider<CheckInUtils> checkInUtilsProvider,
            Provider<Application> contextProvider,
            Provider<SysUser> sysUserProvider) {
        // These checks run only when JVM assertions are enabled. Otherwise a null argument is
        // stored as is and surfaces as a NullPointerException at the first get().
        assert followBuilderOrderPresenterMembersInjector != null;
        this.followBuilderOrderPresenterMembersInjector = followBuilderOrderPresenterMembersInjector;
        assert mContainerProvider != null;
        this.mContainerProvider = mContainerProvider;
        assert workOrderRepositoryProvider != null;
        this.workOrderRepositoryProvider = workOrderRepositoryProvider;
        assert qiniuServiceProvider != null;
        this.qiniuServiceProvider = qiniuServiceProvider;
        assert dataDictRepositoryProvider != null;
        this.dataDictRepositoryProvider = dataDictRepositoryProvider;
        assert userCompanyManagerProvider != null;
        this.userCompanyManagerProvider = userCompanyManagerProvider;
        assert sysManRepositoryProvider != null;
        this.sysManRepositoryProvider = sysManRepositoryProvider;
        assert checkInUtilsProvider != null;
        this.checkInUtilsProvider = checkInUtilsProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sysUserProvider != null;
        this.sysUserProvider = sysUserProvider;
    }

    @Override
    public FollowBuilderOrderPresenter get() {
        // Argument order must match the presenter constructor's parameter order: several providers
        // could be swapped without a compile error if their types ever lined up. Member injection
        // runs on the fully constructed object, and the injected instance is what gets returned.
        return MembersInjectors.injectMembers(
                followBuilderOrderPresenterMembersInjector, new FollowBuilderOrderPresenter(mContainerProvider.get(), workOrderRepositoryProvider.get(), qiniuServiceProvider.get(), dataDictRepositoryProvider.get(), userCompanyManagerProvider.get(), sysManRepositoryProvider.get(), checkInUtilsProvider.get(), contextProvider.get(), sysUserProvider.get()));
    }

    /**
     * Equivalent to calling the constructor; callers can use either without a difference in
     * behaviour.
     */
    public static Factory<FollowBuilderOrderPresenter> create(
            MembersInjector<FollowBuilderOrderPresenter> followBuilderOrderPresenterMembersInjector,
            Provider<FollowBuilderContainer> mContainerProvider,
            Provider<WorkOrderRepository> workOrderRepositoryProvider,
            Provider<QiniuService> qiniuServiceProvider,
            Provider<DataDictRepository> dataDictRepositoryProvider,
            Provider<UserCompanyManager> userCompanyManagerProvider,
            Provider<SysManRepository> sysManRepositoryProvider,
            Provider<CheckInUtils> checkInUtilsProvider,
            Provider<Application> contextProvider,
            Provider<SysUser> sysUserProvider) {
        return new FollowBuilderOrderPresenter_Factory(followBuilderOrderPresenterMembersInjector, mContainerProvider, workOrderRepositoryProvider, qiniuServiceProvider, dataDictRepositoryProvider, userCompanyManagerProvider, sysManRepositoryProvider, checkInUtilsProvider, contextProvider, sysUserProvider);
    }
}
