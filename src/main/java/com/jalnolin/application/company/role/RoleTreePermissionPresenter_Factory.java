/*
 * Dagger factory that builds a RoleTreePermissionPresenter from a repository provider and a
 * company manager provider, then runs the members injector on it; every get call makes a new
 * presenter.
 */
package com.jalnolin.application.company.role;

import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory for {@link RoleTreePermissionPresenter}
 */
public final class RoleTreePermissionPresenter_Factory implements Factory<RoleTreePermissionPresenter> {
    /**
     * Runs on each new presenter after construction, so injected fields are not visible to the
     * constructor.
     */
    private final MembersInjector<RoleTreePermissionPresenter> roleTreePermissionPresenterMembersInjector;

    private final Provider<AuthRepository> authRepositoryProvider;

    private final Provider<UserCompanyManager> userCompanyManagerProvider;

    public RoleTreePermissionPresenter_Factory(
            MembersInjector<RoleTreePermissionPresenter> roleTreePermissionPresenterMembersInjector,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<UserCompanyManager> userCompanyManagerProvider) {
        // Checked only when assertions are enabled; otherwise a null provider shows up later, when
        // get calls it.
        assert roleTreePermissionPresenterMembersInjector != null;
        this.roleTreePermissionPresenterMembersInjector = roleTreePermissionPresenterMembersInjector;
        assert authRepositoryProvider != null;
        this.authRepositoryProvider = authRepositoryProvider;
        assert userCompanyManagerProvider != null;
        this.userCompanyManagerProvider = userCompanyManagerProvider;
    }

    @Override
    public RoleTreePermissionPresenter get() {
        // Providers are read on each call, so every presenter gets whatever instances they supply
        // at that moment.
        return MembersInjectors.injectMembers(roleTreePermissionPresenterMembersInjector,
                new RoleTreePermissionPresenter(authRepositoryProvider.get(), userCompanyManagerProvider.get()));
    }

    /**
     * Static entry point that only forwards its three arguments to the constructor.
     */
    public static Factory<RoleTreePermissionPresenter> create(
            MembersInjector<RoleTreePermissionPresenter> roleTreePermissionPresenterMembersInjector,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<UserCompanyManager> userCompanyManagerProvider) {
        return new RoleTreePermissionPresenter_Factory(roleTreePermissionPresenterMembersInjector,
                authRepositoryProvider, userCompanyManagerProvider);
    }
}
