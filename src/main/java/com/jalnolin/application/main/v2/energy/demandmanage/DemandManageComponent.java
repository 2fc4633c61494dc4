/*
 * Unscoped child component; each presenter() call builds a new presenter.
 */
package com.jalnolin.application.main.v2.energy.demandmanage;

import dagger.Subcomponent;

@Subcomponent
public interface DemandManageComponent {

    DemandManagePresenter presenter();
}
