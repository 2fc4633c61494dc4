/*
 * Gives each MainComponent one MainContainer, shared with its child components.
 */
package com.jalnolin.application.main.v2;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {

    @Provides
    @PerActivity
    MainContainer providesMainContainer() {
        return new MainContainer();
    }
}
