/*
 * Builds UserPickerPresenter instances for Dagger. get() takes one SysManRepository, one
 * DataSetRepository and one UserCompanyManager from the providers and passes them to the
 * presenter's constructor. It then hands the new presenter to the members injector so its
 * injectable fields and methods are filled before it is returned. The factory holds providers
 * rather than values, so every get() asks each provider again; whether that yields a new or a
 * shared object depends on how those providers are scoped.
 */
package com.jalnolin.application.defect.SysUserPicker;

import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory for {@link UserPickerPresenter}
 */
public final class UserPickerPresenter_Factory implements Factory<UserPickerPresenter> {
    /**
     * Fills the presenter's injectable fields after construction; the three providers below supply
     * only the constructor arguments.
     */
    private final MembersInjector<UserPickerPresenter> userPickerPresenterMembersInjector;

    private final Provider<SysManRepository> mSysManRepositoryProvider;

    private final Provider<DataSetRepository> dataSetRepositoryProvider;

    private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

    public UserPickerPresenter_Factory(
            MembersInjector<UserPickerPresenter> userPickerPresenterMembersInjector,
            Provider<SysManRepository> mSysManRepositoryProvider,
            Provider<DataSetRepository> dataSetRepositoryProvider,
            Provider<UserCompanyManager> mUserCompanyManagerProvider) {
        // These asserts run only when the JVM enables assertions; otherwise a null provider is
        // stored and fails with a NullPointerException on the first get().
        assert userPickerPresenterMembersInjector != null;
        this.userPickerPresenterMembersInjector = userPickerPresenterMembersInjector;
        assert mSysManRepositoryProvider != null;
        this.mSysManRepositoryProvider = mSysManRepositoryProvider;
        assert dataSetRepositoryProvider != null;
        this.dataSetRepositoryProvider = dataSetRepositoryProvider;
        assert mUserCompanyManagerProvider != null;
        this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    }

    @Override
    public UserPickerPresenter get() {
        // Arguments are obtained left to right (SysMan, DataSet, UserCompanyManager) before
        // construction. Member injection happens only after the constructor returns, so injected
        // fields are still unset inside the constructor.
        return MembersInjectors.injectMembers(
                userPickerPresenterMembersInjector,
                new UserPickerPresenter(
                        mSysManRepositoryProvider.get(),
                        dataSetRepositoryProvider.get(),
                        mUserCompanyManagerProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor; the same four arguments and null rules
     * apply.
     */
    public static Factory<UserPickerPresenter> create(
            MembersInjector<UserPickerPresenter> userPickerPresenterMembersInjector,
            Provider<SysManRepository> mSysManRepositoryProvider,
            Provider<DataSetRepository> dataSetRepositoryProvider,
            Provider<UserCompanyManager> mUserCompanyManagerProvider) {
        return new UserPickerPresenter_Factory(
                userPickerPresenterMembersInjector,
                mSysManRepositoryProvider,
                dataSetRepositoryProvider,
                mUserCompanyManagerProvider);
    }
}
