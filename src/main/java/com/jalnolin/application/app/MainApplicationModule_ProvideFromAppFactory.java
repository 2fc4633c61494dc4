/*
 * Supplies a String binding by calling MainApplicationModule.provideFromApp with a Context.
 */
package com.jalnolin.application.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The from-app string, formatted from the context's resources on every get().
 */
public final class MainApplicationModule_ProvideFromAppFactory implements Factory<String> {
    private final MainApplicationModule module;
    private final Provider<Context> contextProvider;

    /**
     * Both arguments are checked only by assert, which has effect only when assertions are
     * enabled.
     */
    public MainApplicationModule_ProvideFromAppFactory(MainApplicationModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        // The module receives the Context from contextProvider; a null return is stopped here by a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideFromApp(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(MainApplicationModule module, Provider<Context> contextProvider) {
        return new MainApplicationModule_ProvideFromAppFactory(module, contextProvider);
    }
}
