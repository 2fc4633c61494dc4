/*
 * Dagger members injector for the activity, holding three providers. Each injectMembers call pulls
 * a value from each provider and fills the base class's user manager, mApiUri and the presenter
 * field, in that order.
 */
package com.jalnolin.application.station.addeditcustomer;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditCustomerActivity_MembersInjector
        implements MembersInjector<AddEditCustomerActivity> {
    private final Provider<UserManager> userManagerProvider;

    private final Provider<String> mApiUriProvider;

    private final Provider<AddEditCustomerPresenter> mAddEditCustomerPresenterProvider;

    public AddEditCustomerActivity_MembersInjector(
            Provider<UserManager> userManagerProvider,
            Provider<String> mApiUriProvider,
            Provider<AddEditCustomerPresenter> mAddEditCustomerPresenterProvider) {
        // These null checks are Java asserts, so they only fire when assertions are enabled at
        // runtime.
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert mApiUriProvider != null;
        this.mApiUriProvider = mApiUriProvider;
        assert mAddEditCustomerPresenterProvider != null;
        this.mAddEditCustomerPresenterProvider = mAddEditCustomerPresenterProvider;
    }

    public static MembersInjector<AddEditCustomerActivity> create(
            Provider<UserManager> userManagerProvider,
            Provider<String> mApiUriProvider,
            Provider<AddEditCustomerPresenter> mAddEditCustomerPresenterProvider) {
        return new AddEditCustomerActivity_MembersInjector(
                userManagerProvider, mApiUriProvider, mAddEditCustomerPresenterProvider);
    }

    @Override
    public void injectMembers(AddEditCustomerActivity instance) {
        // A null instance fails fast with a message, rather than with a bare NullPointerException
        // from the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
        // Each get is called at injection time, so every injectMembers call may receive a fresh
        // value.
        instance.mApiUri = mApiUriProvider.get();
        instance.mAddEditCustomerPresenter = mAddEditCustomerPresenterProvider.get();
    }

    /**
     * Sets only the presenter field, leaving the user manager and mApiUri untouched.
     */
    public static void injectMAddEditCustomerPresenter(
            AddEditCustomerActivity instance,
            Provider<AddEditCustomerPresenter> mAddEditCustomerPresenterProvider) {
        instance.mAddEditCustomerPresenter = mAddEditCustomerPresenterProvider.get();
    }
}
