/*
 * Provides a DetatilsBean, built empty by its no-argument constructor, once per activity scope.
 */
package com.jalnolin.application.workorder.workorderdetails;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class WorkOrderDetatilsModule {

    @Provides
    @PerActivity
    DetatilsBean providesDetatilsBean() {
        return new DetatilsBean();
    }
}
