/*
 * Child scope of the event-authority page: it injects the fragment and its adapter and hands out
 * the page's presenter.
 */
package com.jalnolin.application.company.roleEdit.eventAuthority;

import dagger.Subcomponent;

@Subcomponent
public interface RoleEventAuthorityComponent {

    void inject(RoleEventAuthorityFragment fragment);

    void inject(PushevtAdapter adapter);

    RoleEventAuthorityPresenter providesRoleEventAuthorityPresenter();
}
