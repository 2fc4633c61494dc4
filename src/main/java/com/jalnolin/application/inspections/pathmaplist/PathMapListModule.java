/*
 * Gives each request for a Container a new, empty one.
 */
package com.jalnolin.application.inspections.pathmaplist;

import dagger.Module;
import dagger.Provides;

@Module
public class PathMapListModule {

    @Provides
    Container providesContainer() {
        return new Container();
    }
}
