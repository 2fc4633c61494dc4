/*
 * Builds RoleEditSubPresenter instances for injection. It keeps one members injector and six
 * providers. Each get() reads every provider once, in the order of the presenter constructor's
 * parameters: repository, name, permission, event list, id, system flag. It builds the presenter,
 * passes it through the members injector, and returns it. create() only forwards its arguments to
 * the constructor.
 */
package com.jalnolin.application.company.roleEdit;

import com.jalnolin.common.data.auth.AuthRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory for {@link RoleEditSubPresenter}
 */
public final class RoleEditSubPresenter_Factory implements Factory<RoleEditSubPresenter> {
    private final MembersInjector<RoleEditSubPresenter> roleEditSubPresenterMembersInjector;
    private final Provider<AuthRepository> authRepositoryProvider;
    /**
     * These three are all String providers. Swapping two of them would still compile but would
     * hand the presenter the wrong values.
     */
    private final Provider<String> roleNameProvider;
    private final Provider<String> rolePermissionProvider;
    private final Provider<String> rolePushevtProvider;
    /**
     * These yield Integer objects that are unboxed into the presenter's int parameters, so a null
     * from either provider throws NullPointerException inside get().
     */
    private final Provider<Integer> roleIdProvider;
    private final Provider<Integer> isSysProvider;

    /**
     * The asserts check for null only when assertions are enabled. Otherwise a null provider is
     * stored and fails when get() first reads it.
     */
    public RoleEditSubPresenter_Factory(MembersInjector<RoleEditSubPresenter> roleEditSubPresenterMembersInjector,
                                        Provider<AuthRepository> authRepositoryProvider,
                                        Provider<String> roleNameProvider, Provider<String> rolePermissionProvider,
                                        Provider<String> rolePushevtProvider, Provider<Integer> roleIdProvider,
                                        Provider<Integer> isSysProvider) {
        assert roleEditSubPresenterMembersInjector != null;
        this.roleEditSubPresenterMembersInjector = roleEditSubPresenterMembersInjector;
        assert authRepositoryProvider != null;
        this.authRepositoryProvider = authRepositoryProvider;
        assert roleNameProvider != null;
        this.roleNameProvider = roleNameProvider;
        assert rolePermissionProvider != null;
        this.rolePermissionProvider = rolePermissionProvider;
        assert rolePushevtProvider != null;
        this.rolePushevtProvider = rolePushevtProvider;
        assert roleIdProvider != null;
        this.roleIdProvider = roleIdProvider;
        assert isSysProvider != null;
        this.isSysProvider = isSysProvider;
    }

    @Override
    public RoleEditSubPresenter get() {
        // No instance is cached: each call builds a separate presenter from freshly read values.
        return MembersInjectors.injectMembers(roleEditSubPresenterMembersInjector,
                new RoleEditSubPresenter(authRepositoryProvider.get(), roleNameProvider.get(),
                        rolePermissionProvider.get(), rolePushevtProvider.get(), roleIdProvider.get(),
                        isSysProvider.get()));
    }

    /**
     * Argument order must match the constructor's, since several neighbouring parameters share a
     * type.
     */
    public static Factory<RoleEditSubPresenter> create(MembersInjector<RoleEditSubPresenter> roleEditSubPresenterMembersInjector,
                                                       Provider<AuthRepository> authRepositoryProvider,
                                                       Provider<String> roleNameProvider, Provider<String> rolePermissionProvider,
                                                       Provider<String> rolePushevtProvider, Provider<Integer> roleIdProvider,
                                                       Provider<Integer> isSysProvider) {
        return new RoleEditSubPresenter_Factory(roleEditSubPresenterMembersInjector, authRepositoryProvider,
                roleNameProvider, rolePermissionProvider, rolePushevtProvider, roleIdProvider, isSysProvider);
    }
}
