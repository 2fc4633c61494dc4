package com.jalnolin.application.inspections.pathmaplist;

import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationComponent;
import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationModule;

import dagger.Subcomponent;

/**
 * One per PathMapListFragment; each route page takes its presenter from it.
 */
@Subcomponent(modules = PathMapListModule.class)
public interface PathMapListComponent {
    PathMapListPresenter presenter();

    PathStationComponent pathStationComponent(PathStationModule pathStationModule);
}
