/*
 * Supplies AccountManager to the graph by delegating every get() to
 * MainApplicationModule.provideAccountManager.
 */
package com.jalnolin.application.app;

import android.accounts.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for the AccountManager of the application on every get().
 */
public final class MainApplicationModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
    private final MainApplicationModule module;

    public MainApplicationModule_ProvideAccountManagerFactory(MainApplicationModule module) {
        // The assert checks the module only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public AccountManager get() {
        // checkNotNull turns a null from the module into a NullPointerException with this message,
        // so consumers never receive null.
        return Preconditions.checkNotNull(
                module.provideAccountManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountManager> create(MainApplicationModule module) {
        return new MainApplicationModule_ProvideAccountManagerFactory(module);
    }
}
