/*
 * Provides a new, empty Container each time, since the binding has no scope.
 */
package com.jalnolin.application.electricaltest.testrecord;

import dagger.Module;
import dagger.Provides;

@Module
public class TestRecordModule {

    @Provides
    Container providesContainer() {
        return new Container();
    }
}
