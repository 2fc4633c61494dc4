/*
 * Supplies a new, empty Container every time Dagger asks for one.
 */
package com.jalnolin.application.electricaltest.details;

import dagger.Module;
import dagger.Provides;

@Module
public class ElectricalTestDetailsModule {

    @Provides
    Container providesContainer() {
        return new Container();
    }
}
