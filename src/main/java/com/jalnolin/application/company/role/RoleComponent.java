/*
 * Dagger subcomponent injecting the role activity and fragment and handing out RolePresenter.
 */
package com.jalnolin.application.company.role;

import dagger.Subcomponent;

@Subcomponent(modules = {RoleModule.class})
public interface RoleComponent {

    void inject(RoleActivity ac);

    void inject(RoleFragment fragment);

    RolePresenter providesRolePresenter();
}
