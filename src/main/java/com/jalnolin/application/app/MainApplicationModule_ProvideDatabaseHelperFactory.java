/*
 * Supplies AppDatabaseHelper by passing a Context to MainApplicationModule.provideDatabaseHelper.
 */
package com.jalnolin.application.app;

import android.content.Context;

import com.jalnolin.common.db.AppDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new AppDatabaseHelper on every get(); the component caches it.
 */
public final class MainApplicationModule_ProvideDatabaseHelperFactory implements Factory<AppDatabaseHelper> {
    private final MainApplicationModule module;
    /**
     * Gives the Context the helper is built with; it is asked once per get().
     */
    private final Provider<Context> contextProvider;

    public MainApplicationModule_ProvideDatabaseHelperFactory(MainApplicationModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppDatabaseHelper get() {
        // Inside get() the Context is fetched from its provider first and then handed to the
        // module; a null helper throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideDatabaseHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppDatabaseHelper> create(MainApplicationModule module, Provider<Context> contextProvider) {
        return new MainApplicationModule_ProvideDatabaseHelperFactory(module, contextProvider);
    }
}
