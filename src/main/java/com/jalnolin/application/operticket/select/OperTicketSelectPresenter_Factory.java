/*
 * Builds OperTicketSelectPresenter instances for Dagger. Each get() pulls a repository, a
 * user-company manager and a Long from its providers and passes them to the presenter constructor.
 * It then runs the members injector on the new object, so field and method injection happen after
 * construction. The providers are fixed when the factory is created and nothing is cached, so
 * every get() yields a fresh presenter and asks each provider again.
 */
package com.jalnolin.application.operticket.select;

import com.jalnolin.common.data.operticket.OperTicketRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OperTicketSelectPresenter_Factory implements Factory<OperTicketSelectPresenter> {
    private final MembersInjector<OperTicketSelectPresenter>
            operTicketSelectPresenterMembersInjector;
    private final Provider<OperTicketRepository> mTicketRepositoryProvider;
    private final Provider<UserCompanyManager> mUserCompanyManagerProvider;
    private final Provider<Long> mUseIdProvider;

    public OperTicketSelectPresenter_Factory(
            MembersInjector<OperTicketSelectPresenter> operTicketSelectPresenterMembersInjector,
            Provider<OperTicketRepository> mTicketRepositoryProvider,
            Provider<UserCompanyManager> mUserCompanyManagerProvider,
            Provider<Long> mUseIdProvider) {
        assert operTicketSelectPresenterMembersInjector != null;
        this.operTicketSelectPresenterMembersInjector = operTicketSelectPresenterMembersInjector;
        assert mTicketRepositoryProvider != null;
        this.mTicketRepositoryProvider = mTicketRepositoryProvider;
        assert mUserCompanyManagerProvider != null;
        this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
        assert mUseIdProvider != null;
        this.mUseIdProvider = mUseIdProvider;
    }

    @Override
    public OperTicketSelectPresenter get() {
        // Construction comes first and member injection second, so injected fields are not yet set
        // while the presenter constructor runs.
        return MembersInjectors.injectMembers(
                operTicketSelectPresenterMembersInjector,
                new OperTicketSelectPresenter(
                        mTicketRepositoryProvider.get(),
                        mUserCompanyManagerProvider.get(),
                        mUseIdProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor; it returns the factory typed as Factory,
     * so callers depend only on get().
     */
    public static Factory<OperTicketSelectPresenter> create(
            MembersInjector<OperTicketSelectPresenter> operTicketSelectPresenterMembersInjector,
            Provider<OperTicketRepository> mTicketRepositoryProvider,
            Provider<UserCompanyManager> mUserCompanyManagerProvider,
            Provider<Long> mUseIdProvider) {
        return new OperTicketSelectPresenter_Factory(
                operTicketSelectPresenterMembersInjector,
                mTicketRepositoryProvider,
                mUserCompanyManagerProvider,
                mUseIdProvider);
    }
}
