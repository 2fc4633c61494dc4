/*
 * Supplies the picker's Container; each providesContainer call makes a new, empty one.
 */
package com.jalnolin.application.workorder.troubleselect;

import dagger.Module;
import dagger.Provides;

@Module
public class TroubleSelectModule {

    @Provides
    Container providesContainer() {
        return new Container();
    }
}
