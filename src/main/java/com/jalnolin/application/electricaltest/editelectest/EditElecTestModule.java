/*
 * Provides a new, empty Container for each injection, since the binding has no scope.
 */
package com.jalnolin.application.electricaltest.editelectest;

import dagger.Module;
import dagger.Provides;

@Module
public class EditElecTestModule {

    @Provides
    Container providesContainer() {
        return new Container();
    }
}
