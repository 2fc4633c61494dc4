/*
 * Supplies ActivityManager to the graph; each get() calls
 * MainApplicationModule.provideActivityManager again.
 */
package com.jalnolin.application.app;

import android.app.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for the ActivityManager system service on every get().
 */
public final class MainApplicationModule_ProvideActivityManagerFactory implements Factory<ActivityManager> {
    private final MainApplicationModule module;

    public MainApplicationModule_ProvideActivityManagerFactory(MainApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ActivityManager get() {
        // A null from the module fails here with a NullPointerException and this message instead
        // of reaching an injected field.
        return Preconditions.checkNotNull(
                module.provideActivityManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create builds the same factory as the constructor; either way the module must be non-null.
     */
    public static Factory<ActivityManager> create(MainApplicationModule module) {
        return new MainApplicationModule_ProvideActivityManagerFactory(module);
    }
}
