/*
 * Supplies a new, empty Container each time one is requested.
 */
package com.jalnolin.application.electricaltest.testremind;

import dagger.Module;
import dagger.Provides;

@Module
public class TestRemindModule {

    @Provides
    Container providesContainer() {
        return new Container();
    }
}
