/*
 * Gives the dependency graph a new AddPathBean each time one is requested.
 */
package com.jalnolin.application.inspections.addpath;

import dagger.Module;
import dagger.Provides;

@Module
public class AddPathModule {

    @Provides
    AddPathBean providesAddPathBean() {
        return new AddPathBean();
    }
}
