package com.jalnolin.application.company.authority;

import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory for {@link AuthorityPresenter}
 */
public final class AuthorityPresenter_Factory implements Factory<AuthorityPresenter> {
    private final MembersInjector<AuthorityPresenter> membersInjector;

    private final Provider<AuthRepository> authRepositoryProvider;

    private final Provider<UserCompanyManager> userCompanyManagerProvider;

    private final Provider<Integer> appTypeProvider;

    private final Provider<Long> userIdProvider;

    public AuthorityPresenter_Factory(MembersInjector<AuthorityPresenter> membersInjector,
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
    public AuthorityPresenter get() {
        return MembersInjectors.injectMembers(membersInjector,
                new AuthorityPresenter(authRepositoryProvider.get(), userCompanyManagerProvider.get(),
                        appTypeProvider.get(), userIdProvider.get()));
    }

    public static Factory<AuthorityPresenter> create(MembersInjector<AuthorityPresenter> membersInjector,
                                         Provider<AuthRepository> authRepositoryProvider,
                                         Provider<UserCompanyManager> userCompanyManagerProvider,
                                         Provider<Integer> appTypeProvider, Provider<Long> userIdProvider) {
        return new AuthorityPresenter_Factory(membersInjector, authRepositoryProvider, userCompanyManagerProvider,
                appTypeProvider, userIdProvider);
    }
}
