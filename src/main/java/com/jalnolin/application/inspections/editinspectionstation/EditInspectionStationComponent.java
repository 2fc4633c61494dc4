/*
 * Subcomponent under the PerActivity scope whose presenter() builds EditInspectionStationPresenter
 * through its @Inject constructor.
 */
package com.jalnolin.application.inspections.editinspectionstation;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = EditInspectionStationModule.class)
public interface EditInspectionStationComponent {
    EditInspectionStationPresenter presenter();
}
