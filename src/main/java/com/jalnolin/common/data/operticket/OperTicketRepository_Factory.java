/*
 * Builds OperTicketRepository for the Dagger injector. It holds one Provider per constructor
 * argument. On each get it asks every Provider for a value and passes them to the repository
 * constructor in order, so get makes a new repository on every call.
 */
package com.jalnolin.common.data.operticket;

import android.app.Application;

import com.jalnolin.common.db.UserDatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OperTicketRepository_Factory implements Factory<OperTicketRepository> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<UserDatabaseHelper> userDatabaseHelperProvider;
    private final Provider<Application> applicationProvider;

    public OperTicketRepository_Factory(Provider<Retrofit> retrofitProvider, Provider<UserDatabaseHelper> userDatabaseHelperProvider, Provider<Application> applicationProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // fails later, at get.
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert userDatabaseHelperProvider != null;
        this.userDatabaseHelperProvider = userDatabaseHelperProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public OperTicketRepository get() {
        return new OperTicketRepository(retrofitProvider.get(), userDatabaseHelperProvider.get(), applicationProvider.get());
    }

    /**
     * The static create only wraps the constructor, returning the factory as a Factory.
     */
    public static Factory<OperTicketRepository> create(
            Provider<Retrofit> retrofitProvider,
            Provider<UserDatabaseHelper> userDatabaseHelperProvider,
            Provider<Application> applicationProvider) {
        return new OperTicketRepository_Factory(retrofitProvider, userDatabaseHelperProvider, applicationProvider);
    }
}
