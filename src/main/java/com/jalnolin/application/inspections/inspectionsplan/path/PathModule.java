/*
 * Supplies a new, empty PathBean whenever a PathPresenter is built.
 */
package com.jalnolin.application.inspections.inspectionsplan.path;

import dagger.Module;
import dagger.Provides;

@Module
public class PathModule {

    @Provides
    PathBean provideBean() {
        return new PathBean();
    }
}
