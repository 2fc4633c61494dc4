/*
 * Gives a new empty DefectSelectBean on every request, since nothing here is scoped.
 */
package com.jalnolin.application.workorder.defectselect;

import dagger.Module;
import dagger.Provides;

@Module
public class DefectSelectModule {

    @Provides
    DefectSelectBean providesDefectSelectBean() {
        return new DefectSelectBean();
    }
}
