package com.jalnolin.application.inspections.inspectionsplan.plan;

/**
 * What PlanPresenter keeps for the plans of the inspection hub.
 */
public class PlanBean {
}
