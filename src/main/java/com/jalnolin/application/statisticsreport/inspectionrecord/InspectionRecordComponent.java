/*
 * Dagger subcomponent, scoped per fragment, that hands out the inspection record presenter.
 */
package com.jalnolin.application.statisticsreport.inspectionrecord;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent
public interface InspectionRecordComponent {
    InspectionRecordPresenter presenter();
}
