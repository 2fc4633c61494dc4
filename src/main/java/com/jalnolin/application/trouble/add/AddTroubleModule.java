/*
 * Provides the add-trouble Container without a scope, so each injection request gets a new one.
 */
package com.jalnolin.application.trouble.add;

import dagger.Module;
import dagger.Provides;

@Module
public class AddTroubleModule {

    @Provides
    Container provideContainer() {
        return new Container();
    }
}
