/*
 * Supplies LocationRepository by delegating every get() to
 * MainApplicationModule.provideLocationRepository; MainApplication builds that module with a
 * LocationRepository made from the application.
 */
package com.jalnolin.application.app;

import com.jalnolin.common.data.location.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the LocationRepository given to the module.
 */
public final class MainApplicationModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
    private final MainApplicationModule module;

    public MainApplicationModule_ProvideLocationRepositoryFactory(MainApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LocationRepository get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideLocationRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocationRepository> create(MainApplicationModule module) {
        return new MainApplicationModule_ProvideLocationRepositoryFactory(module);
    }
}
