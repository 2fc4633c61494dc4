/*
 * Creates OwnerTeamPresenter instances. Each get constructs a new presenter from the repository
 * and manager providers, then runs the members injector on it before returning it. Constructor
 * injection comes first and member injection second, so injected members are not yet set while the
 * constructor runs.
 */
package com.jalnolin.application.company.ownerTeam;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory for {@link OwnerTeamPresenter}
 */
public final class OwnerTeamPresenter_Factory implements Factory<OwnerTeamPresenter> {
    /**
     * Applied to every new instance; MembersInjectors.injectMembers runs it on the object and
     * returns that same object.
     */
    private final MembersInjector<OwnerTeamPresenter> ownerTeamPresenterMembersInjector;

    private final Provider<SysManRepository> sysManRepositoryProvider;

    private final Provider<DataDictRepository> dataDictRepositoryProvider;

    private final Provider<UserCompanyManager> userCompanyManagerProvider;

    public OwnerTeamPresenter_Factory(
            MembersInjector<OwnerTeamPresenter> ownerTeamPresenterMembersInjector,
            Provider<SysManRepository> sysManRepositoryProvider,
            Provider<DataDictRepository> dataDictRepositoryProvider,
            Provider<UserCompanyManager> userCompanyManagerProvider) {
        // Asserts run only with assertions enabled; otherwise a null provider shows up at get.
        assert ownerTeamPresenterMembersInjector != null;
        this.ownerTeamPresenterMembersInjector = ownerTeamPresenterMembersInjector;
        assert sysManRepositoryProvider != null;
        this.sysManRepositoryProvider = sysManRepositoryProvider;
        assert dataDictRepositoryProvider != null;
        this.dataDictRepositoryProvider = dataDictRepositoryProvider;
        assert userCompanyManagerProvider != null;
        this.userCompanyManagerProvider = userCompanyManagerProvider;
    }

    @Override
    public OwnerTeamPresenter get() {
        return MembersInjectors.injectMembers(
                ownerTeamPresenterMembersInjector,
                new OwnerTeamPresenter(
                        sysManRepositoryProvider.get(),
                        dataDictRepositoryProvider.get(),
                        userCompanyManagerProvider.get()));
    }

    /**
     * A static route to the constructor that returns the factory typed as its interface.
     */
    public static Factory<OwnerTeamPresenter> create(
            MembersInjector<OwnerTeamPresenter> ownerTeamPresenterMembersInjector,
            Provider<SysManRepository> sysManRepositoryProvider,
            Provider<DataDictRepository> dataDictRepositoryProvider,
            Provider<UserCompanyManager> userCompanyManagerProvider) {
        return new OwnerTeamPresenter_Factory(
                ownerTeamPresenterMembersInjector,
                sysManRepositoryProvider,
                dataDictRepositoryProvider,
                userCompanyManagerProvider);
    }
}
