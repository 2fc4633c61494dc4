package com.jalnolin.application.inspections.inspectionsplan.path;

/**
 * What PathPresenter keeps for the routes of the inspection hub.
 */
public class PathBean {
}
