/*
 * Activity-scoped Dagger subcomponent exposing the presenter for the node check error screen.
 */
package com.jalnolin.application.station.v2.assets.mcu.check;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent
public interface NodeCheckErrorComponent {
    NodeCheckErrorPresenter presenter();
}
