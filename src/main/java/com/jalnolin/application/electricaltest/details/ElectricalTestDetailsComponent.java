/*
 * Activity-scoped subcomponent that builds the details presenter with a Container from
 * ElectricalTestDetailsModule.
 */
package com.jalnolin.application.electricaltest.details;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = ElectricalTestDetailsModule.class)
public interface ElectricalTestDetailsComponent {

    ElectricalTestDetailsPresenter presenter();
}
