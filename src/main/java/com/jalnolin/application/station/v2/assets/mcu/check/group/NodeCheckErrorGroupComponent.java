/*
 * Activity-scoped Dagger subcomponent whose only job is to hand the injected presenter to the
 * grouped error screen.
 */
package com.jalnolin.application.station.v2.assets.mcu.check.group;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent
public interface NodeCheckErrorGroupComponent {
    NodeCheckErrorGroupPresenter presenter();
}
