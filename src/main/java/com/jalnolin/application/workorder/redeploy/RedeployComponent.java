/*
 * Exposes the redeploy presenter from a subcomponent with an empty module.
 */
package com.jalnolin.application.workorder.redeploy;

import dagger.Subcomponent;

@Subcomponent(modules = RedeployModule.class)
public interface RedeployComponent {

    RedeployPresenter presenter();
}
