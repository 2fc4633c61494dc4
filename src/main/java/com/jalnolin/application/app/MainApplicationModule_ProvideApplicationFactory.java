/*
 * Supplies Application to the graph by delegating each get() to
 * MainApplicationModule.provideApplication.
 */
package com.jalnolin.application.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the Application given to the module; builds nothing.
 */
public final class MainApplicationModule_ProvideApplicationFactory implements Factory<Application> {
    private final MainApplicationModule module;

    public MainApplicationModule_ProvideApplicationFactory(MainApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Application get() {
        // checkNotNull stops a null from the module with a NullPointerException, so no injected
        // Application field is left null.
        return Preconditions.checkNotNull(
                module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create is a static shortcut for the constructor.
     */
    public static Factory<Application> create(MainApplicationModule module) {
        return new MainApplicationModule_ProvideApplicationFactory(module);
    }
}
