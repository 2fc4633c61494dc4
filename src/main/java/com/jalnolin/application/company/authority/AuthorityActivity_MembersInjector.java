/*
 * Fills an AuthorityActivity's injected members. The user manager goes in through the base
 * activity's injector, then mApiUri comes from the string provider. The providers are stored once
 * and queried on each injection.
 */
package com.jalnolin.application.company.authority;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorityActivity_MembersInjector implements MembersInjector<AuthorityActivity> {
    private final Provider<UserManager> userManagerProvider;

    private final Provider<String> mApiUriProvider;

    public AuthorityActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider goes
        // unnoticed until injectMembers uses it.
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert mApiUriProvider != null;
        this.mApiUriProvider = mApiUriProvider;
    }

    public static MembersInjector<AuthorityActivity> create(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
        return new AuthorityActivity_MembersInjector(userManagerProvider, mApiUriProvider);
    }

    @Override
    public void injectMembers(AuthorityActivity instance) {
        // A null instance is rejected with NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
        instance.mApiUri = mApiUriProvider.get();
    }
}
