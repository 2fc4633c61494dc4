/*
 * Dagger module giving each activity-scoped graph its own new, empty SmartNodeBean, shared by
 * everything that graph injects.
 */
package com.jalnolin.application.station.smartnode;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SmartNodeModule {

    @PerActivity
    @Provides
    SmartNodeBean providesSmartNodeBean() {
        return new SmartNodeBean();
    }
}
