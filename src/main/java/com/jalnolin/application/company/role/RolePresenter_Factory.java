/*
 * Dagger factory that builds a RolePresenter from three providers and then runs the members
 * injector on it. The constructor only stores the providers. get pulls a fresh repository, company
 * manager and app type on every call, so each call yields a new presenter.
 */
package com.jalnolin.application.company.role;

import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory for {@link RolePresenter}
 */
public final class RolePresenter_Factory implements Factory<RolePresenter> {
    private final MembersInjector<RolePresenter> rolePresenterMembersInjector;

    private final Provider<AuthRepository> authRepositoryProvider;

    private final Provider<UserCompanyManager> userCompanyManagerProvider;

    /**
     * Boxed Integer provider; get unboxes its value into the constructor's int parameter, so a
     * null value would throw there.
     */
    private final Provider<Integer> appTypeProvider;

    public RolePresenter_Factory(MembersInjector<RolePresenter> rolePresenterMembersInjector,
                                 Provider<AuthRepository> authRepositoryProvider,
                                 Provider<UserCompanyManager> userCompanyManagerProvider,
                                 Provider<Integer> appTypeProvider) {
        // These checks run only when assertions are enabled; otherwise a null provider surfaces
        // later, in get.
        assert rolePresenterMembersInjector != null;
        this.rolePresenterMembersInjector = rolePresenterMembersInjector;
        assert authRepositoryProvider != null;
        this.authRepositoryProvider = authRepositoryProvider;
        assert userCompanyManagerProvider != null;
        this.userCompanyManagerProvider = userCompanyManagerProvider;
        assert appTypeProvider != null;
        this.appTypeProvider = appTypeProvider;
    }

    @Override
    public RolePresenter get() {
        // Members injection runs after construction, so injected fields are not yet set inside the
        // constructor.
        return MembersInjectors.injectMembers(rolePresenterMembersInjector,
                new RolePresenter(authRepositoryProvider.get(), userCompanyManagerProvider.get(), appTypeProvider.get()));
    }

    /**
     * Static entry point that only forwards its four arguments to the constructor.
     */
    public static Factory<RolePresenter> create(MembersInjector<RolePresenter> rolePresenterMembersInjector,
                                                Provider<AuthRepository> authRepositoryProvider,
                                                Provider<UserCompanyManager> userCompanyManagerProvider,
                                                Provider<Integer> appTypeProvider) {
        return new RolePresenter_Factory(rolePresenterMembersInjector, authRepositoryProvider,
                userCompanyManagerProvider, appTypeProvider);
    }
}
