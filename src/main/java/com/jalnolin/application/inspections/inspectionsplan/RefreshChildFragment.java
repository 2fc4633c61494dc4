package com.jalnolin.application.inspections.inspectionsplan;

/**
 * A page of a manager screen that reloads its data when the manager asks (after a plan, record or
 * check-in changed).
 */
public interface RefreshChildFragment {
    void refrshFragment();
}
