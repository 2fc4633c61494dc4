/*
 * Dagger subcomponent injecting the create-role activity and fragment and supplying
 * RoleCreatePresenter.
 */
package com.jalnolin.application.company.role.createRole;

import dagger.Subcomponent;

@Subcomponent(modules = {RoleCreateModule.class})
public interface RoleCreateComponent {

    void inject(RoleCreateActivity ac);

    void inject(RoleCreateFragment fragment);

    RoleCreatePresenter providesRoleCreatePresenter();
}
