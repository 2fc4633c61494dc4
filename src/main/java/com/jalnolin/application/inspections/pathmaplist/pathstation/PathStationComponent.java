/*
 * Dagger subcomponent that yields the route page's PathStationPresenter, using PathStationModule.
 */
package com.jalnolin.application.inspections.pathmaplist.pathstation;

import dagger.Subcomponent;

/**
 * One per route page (PathStationFragment).
 */
@Subcomponent(modules = PathStationModule.class)
public interface PathStationComponent {
    PathStationPresenter presenter();
}
