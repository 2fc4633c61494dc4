/*
 * Supplies a new, empty PathDetaisBean whenever a PathDetailsPresenter is built.
 */
package com.jalnolin.application.inspections.pathdetails;

import dagger.Module;
import dagger.Provides;

@Module
public class PathDetailsModule {

    @Provides
    PathDetaisBean providesPathDetaisBean() {
        return new PathDetaisBean();
    }
}
