package com.jalnolin.application.inspections.plancalendar;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One per InspectionCalenderActivity; its two calendar pages take their presenters from it.
 */
@PerActivity
@Subcomponent(modules = InspectionCalendarModule.class)
public interface InspectionCalenderComponent {
    void inject(InspectionCalenderActivity activity);

    void inject(InspectionCalenderFragmentKt fragment);

    InspectionCalenderPresenterKt inspectionCalenderPresenter();
}
