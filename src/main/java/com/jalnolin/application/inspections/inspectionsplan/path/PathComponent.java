/*
 * Unscoped child of the hub component; each presenter() call builds a new PathPresenter.
 */
package com.jalnolin.application.inspections.inspectionsplan.path;

import dagger.Subcomponent;

@Subcomponent(modules = PathModule.class)
public interface PathComponent {
    PathPresenter presenter();
}
