package com.jalnolin.application.inspections.dateplan;

import dagger.Subcomponent;

/**
 * One per DatePlanFragment, made by the component of the screen holding it.
 */
@Subcomponent(modules = DatePlanModule.class)
public interface DatePlanComponent {
    DatePlanPresenter presenter();
}
