/*
 * Dependency scope for editing one role, fed by RoleEditSubModule. It injects the activity and its
 * fragment, hands out the editing presenters, and opens the event and operation authority child
 * scopes. Those child scopes can use the same named role values.
 */
package com.jalnolin.application.company.roleEdit;

import com.jalnolin.application.company.evt.RoleTreeEventEditPresenter;
import com.jalnolin.application.company.role.RoleTreePermissionPresenter;
import com.jalnolin.application.company.roleEdit.eventAuthority.RoleEventAuthorityComponent;
import com.jalnolin.application.company.roleEdit.operationAuthority.RoleOperationAuthorityComponent;

import dagger.Subcomponent;

@Subcomponent(modules = {RoleEditSubModule.class})
public interface RoleEditSubComponent {

    void inject(RoleEditActivity activity);

    void inject(RoleEditSubFragment fragment);

    RoleEditSubPresenter providesAuthorityPresenter();

    RoleTreePermissionPresenter roleTreePermissionPresenter();

    RoleTreeEventEditPresenter roleTreeEventEditPresenter();

    // The authority fragments each call one of these two methods in onViewCreated to get their own
    // child scope.
    RoleEventAuthorityComponent roleEventAuthorityComponent();

    RoleOperationAuthorityComponent roleOperationAuthorityComponent();
}
