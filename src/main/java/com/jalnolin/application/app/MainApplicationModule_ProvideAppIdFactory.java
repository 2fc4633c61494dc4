/*
 * Supplies the Integer app id by calling MainApplicationModule.provideAppId whenever get() runs.
 */
package com.jalnolin.application.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The app type id, boxed.
 */
public final class MainApplicationModule_ProvideAppIdFactory implements Factory<Integer> {
    private final MainApplicationModule module;

    public MainApplicationModule_ProvideAppIdFactory(MainApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Integer get() {
        // A null result raises a NullPointerException with this message, so injected Integer
        // fields are never null.
        return Preconditions.checkNotNull(
                module.provideAppId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Integer> create(MainApplicationModule module) {
        return new MainApplicationModule_ProvideAppIdFactory(module);
    }
}
