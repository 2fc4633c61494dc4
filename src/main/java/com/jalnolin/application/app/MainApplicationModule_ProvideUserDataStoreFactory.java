/*
 * Supplies UserDataStore objects to Dagger by asking four providers for their values on each get()
 * and passing those values to MainApplicationModule.provideUserDataStore. The constructor only
 * stores the module and the providers, so no dependency is fetched until get() runs. A component
 * obtains the factory through the static create method. Since get() calls the provider method anew
 * each time, keeping one instance per app has to come from a wrapper around this factory.
 */
package com.jalnolin.application.app;

import android.accounts.AccountManager;
import android.content.SharedPreferences;

import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.user.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class MainApplicationModule_ProvideUserDataStoreFactory implements Factory<UserDataStore> {
    private final MainApplicationModule module;
    private final Provider<AppConfig> configProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<RxBus> rxBusProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public MainApplicationModule_ProvideUserDataStoreFactory(MainApplicationModule module,
                                                             Provider<AppConfig> configProvider,
                                                             Provider<AccountManager> accountManagerProvider,
                                                             Provider<RxBus> rxBusProvider,
                                                             Provider<SharedPreferences> preferencesProvider) {
        // These checks run only when the runtime has assertions enabled; otherwise a null argument
        // is stored as is and fails later, on the first get().
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public UserDataStore get() {
        // Dependencies are fetched in argument order: config, account manager, RxBus, then
        // preferences. If provideUserDataStore returns null, checkNotNull throws a
        // NullPointerException carrying the message below instead of handing null to the caller.
        return Preconditions.checkNotNull(
                module.provideUserDataStore(configProvider.get(), accountManagerProvider.get(), rxBusProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new, uncached factory on every call.
     */
    public static Factory<UserDataStore> create(MainApplicationModule module,
                                                Provider<AppConfig> configProvider,
                                                Provider<AccountManager> accountManagerProvider,
                                                Provider<RxBus> rxBusProvider,
                                                Provider<SharedPreferences> preferencesProvider) {
        return new MainApplicationModule_ProvideUserDataStoreFactory(module, configProvider,
                accountManagerProvider, rxBusProvider, preferencesProvider);
    }
}
