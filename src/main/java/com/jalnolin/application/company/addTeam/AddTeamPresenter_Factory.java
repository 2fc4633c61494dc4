/*
 * Dagger factory that builds a new AddTeamPresenter on every get from the SysManRepository its
 * provider returns at that time, then applies the members injector to it. The presenter's
 * constructor is package-private, so this factory must stay in the same package.
 */
package com.jalnolin.application.company.addTeam;

import com.jalnolin.common.data.sysman.SysManRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory for {@link AddTeamPresenter}
 */
public final class AddTeamPresenter_Factory implements Factory<AddTeamPresenter> {
    private final MembersInjector<AddTeamPresenter> addTeamPresenterMembersInjector;

    private final Provider<SysManRepository> sysManRepositoryProvider;

    public AddTeamPresenter_Factory(
            MembersInjector<AddTeamPresenter> addTeamPresenterMembersInjector,
            Provider<SysManRepository> sysManRepositoryProvider) {
        // The asserts run only when assertions are enabled; otherwise a null argument shows up as
        // a failure inside get.
        assert addTeamPresenterMembersInjector != null;
        this.addTeamPresenterMembersInjector = addTeamPresenterMembersInjector;
        assert sysManRepositoryProvider != null;
        this.sysManRepositoryProvider = sysManRepositoryProvider;
    }

    @Override
    public AddTeamPresenter get() {
        // injectMembers runs after construction, so injected members are not yet set while the
        // constructor runs.
        return MembersInjectors.injectMembers(
                addTeamPresenterMembersInjector, new AddTeamPresenter(sysManRepositoryProvider.get()));
    }

    public static Factory<AddTeamPresenter> create(
            MembersInjector<AddTeamPresenter> addTeamPresenterMembersInjector,
            Provider<SysManRepository> sysManRepositoryProvider) {
        return new AddTeamPresenter_Factory(addTeamPresenterMembersInjector, sysManRepositoryProvider);
    }
}
