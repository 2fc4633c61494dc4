package com.jalnolin.application.company.companyMemberList;

import com.jalnolin.common.data.sysman.SysManRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory for {@link CompanyMemberManagerPresenter}
 */
public final class CompanyMemberManagerPresenter_Factory implements Factory<CompanyMemberManagerPresenter> {
    private final MembersInjector<CompanyMemberManagerPresenter> companyMemberManagerPresenterMembersInjector;

    private final Provider<SysManRepository> sysManRepositoryProvider;

    public CompanyMemberManagerPresenter_Factory(
            MembersInjector<CompanyMemberManagerPresenter> companyMemberManagerPresenterMembersInjector,
            Provider<SysManRepository> sysManRepositoryProvider) {
        assert companyMemberManagerPresenterMembersInjector != null;
        this.companyMemberManagerPresenterMembersInjector = companyMemberManagerPresenterMembersInjector;
        assert sysManRepositoryProvider != null;
        this.sysManRepositoryProvider = sysManRepositoryProvider;
    }

    @Override
    public CompanyMemberManagerPresenter get() {
        return MembersInjectors.injectMembers(
                companyMemberManagerPresenterMembersInjector,
                new CompanyMemberManagerPresenter(sysManRepositoryProvider.get()));
    }

    public static Factory<CompanyMemberManagerPresenter> create(
            MembersInjector<CompanyMemberManagerPresenter> companyMemberManagerPresenterMembersInjector,
            Provider<SysManRepository> sysManRepositoryProvider) {
        return new CompanyMemberManagerPresenter_Factory(
                companyMemberManagerPresenterMembersInjector, sysManRepositoryProvider);
    }
}
