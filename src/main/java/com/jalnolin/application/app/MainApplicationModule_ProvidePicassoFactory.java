/*
 * Binds Picasso to MainApplicationModule.providePicasso, which receives the Context from
 * contextProvider each time get() runs.
 */
package com.jalnolin.application.app;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for the Picasso of the context on every get().
 */
public final class MainApplicationModule_ProvidePicassoFactory implements Factory<Picasso> {
    private final MainApplicationModule module;
    private final Provider<Context> contextProvider;

    public MainApplicationModule_ProvidePicassoFactory(MainApplicationModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Picasso get() {
        // The factory keeps no Picasso of its own, so any reuse depends on the module's method; a
        // null return becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePicasso(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create is equivalent to calling the constructor.
     */
    public static Factory<Picasso> create(MainApplicationModule module, Provider<Context> contextProvider) {
        return new MainApplicationModule_ProvidePicassoFactory(module, contextProvider);
    }
}
