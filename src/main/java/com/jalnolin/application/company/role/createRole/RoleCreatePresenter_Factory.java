/*
 * Builds RoleCreatePresenter instances for dependency injection. The constructor stores a members
 * injector and four providers. Each get() pulls one value from every provider and passes them to
 * the presenter's constructor in a fixed order: repository, company manager, app type, user id. It
 * then runs the members injector on the new presenter and returns it. create() only forwards its
 * arguments to the constructor.
 */
package com.jalnolin.application.company.role.createRole;

import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory for {@link RoleCreatePresenter}
 */
public final class RoleCreatePresenter_Factory implements Factory<RoleCreatePresenter> {
    private final MembersInjector<RoleCreatePresenter> membersInjector;

    private final Provider<AuthRepository> authRepositoryProvider;

    private final Provider<UserCompanyManager> userCompanyManagerProvider;

    private final Provider<Integer> appTypeProvider;

    private final Provider<Long> userIdProvider;

    /**
     * Each argument is stored as given. The asserts reject null only when the JVM runs with
     * assertions enabled; otherwise a null provider shows up later as a NullPointerException
     * inside get().
     */
    public RoleCreatePresenter_Factory(MembersInjector<RoleCreatePresenter> membersInjector,
                          Provider<AuthRepository> authRepositoryProvider,
                          Provider<UserCompanyManager> userCompanyManagerProvider,
                          Provider<Integer> appTypeProvider, Provider<Long> userIdProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert authRepositoryProvider != null;
        this.authRepositoryProvider = authRepositoryProvider;
        assert userCompanyManagerProvider != null;
        this.userCompanyManagerProvider = userCompanyManagerProvider;
        assert appTypeProvider != null;
        this.appTypeProvider = appTypeProvider;
        assert userIdProvider != null;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public RoleCreatePresenter get() {
        // Nothing is cached. Every call makes a fresh presenter and reads each provider again, so
        // the app type and user id are whatever those providers yield at that moment.
        return MembersInjectors.injectMembers(membersInjector,
                new RoleCreatePresenter(authRepositoryProvider.get(), userCompanyManagerProvider.get(),
                        appTypeProvider.get(), userIdProvider.get()));
    }

    public static Factory<RoleCreatePresenter> create(MembersInjector<RoleCreatePresenter> membersInjector,
                                         Provider<AuthRepository> authRepositoryProvider,
                                         Provider<UserCompanyManager> userCompanyManagerProvider,
                                         Provider<Integer> appTypeProvider, Provider<Long> userIdProvider) {
        return new RoleCreatePresenter_Factory(membersInjector, authRepositoryProvider, userCompanyManagerProvider,
                appTypeProvider, userIdProvider);
    }
}
