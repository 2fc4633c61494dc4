package com.jalnolin.application.inspections.dateplan;

/**
 * A screen holding a DatePlanFragment: the month calendar takes its presenter from this screen's component.
 */
public interface DatePlan<T> {
    T getComponent();
}
