/*
 * Activity-scoped Dagger subcomponent that builds the smart node presenter using SmartNodeModule's
 * bindings.
 */
package com.jalnolin.application.station.smartnode;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = SmartNodeModule.class)
public interface SmartNodeStateComponent {
    SmartNodePresenter presenter();
}
