/*
 * Binds UserManager to MainApplicationModule.provideUserManager, which takes a
 * UserComponent.Builder, a UserDataStore and a MainRepository. The builder type is the one
 * MainApplicationComponent exposes through userComponentBuilder().
 */
package com.jalnolin.application.app;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new UserManager on every get(); the component caches it.
 */
public final class MainApplicationModule_ProvideUserManagerFactory implements Factory<UserManager> {
    private final MainApplicationModule module;
    /**
     * Provider of the user-session component builder; get() asks it for a builder on every call.
     */
    private final Provider<UserComponent.Builder> builderProvider;
    private final Provider<UserDataStore> userDataStoreProvider;
    private final Provider<MainRepository> mainRepositoryProvider;

    public MainApplicationModule_ProvideUserManagerFactory(MainApplicationModule module, Provider<UserComponent.Builder> builderProvider, Provider<UserDataStore> userDataStoreProvider, Provider<MainRepository> mainRepositoryProvider) {
        assert module != null;
        this.module = module;
        assert builderProvider != null;
        this.builderProvider = builderProvider;
        assert userDataStoreProvider != null;
        this.userDataStoreProvider = userDataStoreProvider;
        assert mainRepositoryProvider != null;
        this.mainRepositoryProvider = mainRepositoryProvider;
    }

    @Override
    public UserManager get() {
        // Arguments are fetched in the order builder, data store, repository, each from its own
        // provider on every call, and no UserManager is kept between calls; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideUserManager(builderProvider.get(), userDataStoreProvider.get(), mainRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create takes the same four arguments as the constructor, and they must be non-null.
     */
    public static Factory<UserManager> create(MainApplicationModule module, Provider<UserComponent.Builder> builderProvider, Provider<UserDataStore> userDataStoreProvider, Provider<MainRepository> mainRepositoryProvider) {
        return new MainApplicationModule_ProvideUserManagerFactory(module, builderProvider, userDataStoreProvider, mainRepositoryProvider);
    }
}
