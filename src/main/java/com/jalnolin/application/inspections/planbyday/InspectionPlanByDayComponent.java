package com.jalnolin.application.inspections.planbyday;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One per InspectionPlanByDayActivity: the day's plan of a team.
 */
@PerActivity
@Subcomponent
public interface InspectionPlanByDayComponent {
    InspectionPlanByDayPresenter inspectionPlanByDayPresenter();
}
