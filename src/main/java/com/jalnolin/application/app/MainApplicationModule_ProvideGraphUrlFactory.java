/*
 * Supplies the graph URL string by handing the current AppConfig to
 * MainApplicationModule.provideGraphUrl whenever get() is called.
 */
package com.jalnolin.application.app;

import com.jalnolin.common.app.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The graph server URL, made from AppConfig on every get().
 */
public final class MainApplicationModule_ProvideGraphUrlFactory implements Factory<String> {
    private final MainApplicationModule module;
    private final Provider<AppConfig> appConfigProvider;

    public MainApplicationModule_ProvideGraphUrlFactory(MainApplicationModule module, Provider<AppConfig> appConfigProvider) {
        assert module != null;
        this.module = module;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
    }

    @Override
    public String get() {
        // Because AppConfig is fetched on each call, no URL is held here; a null from the module
        // ends in a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideGraphUrl(appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create returns the same factory the constructor builds.
     */
    public static Factory<String> create(MainApplicationModule module, Provider<AppConfig> appConfigProvider) {
        return new MainApplicationModule_ProvideGraphUrlFactory(module, appConfigProvider);
    }
}
