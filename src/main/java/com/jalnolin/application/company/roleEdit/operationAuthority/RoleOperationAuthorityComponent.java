/*
 * Child scope of the operation-authority page: it injects the fragment and its adapter and hands
 * out the page's presenter.
 */
package com.jalnolin.application.company.roleEdit.operationAuthority;

import dagger.Subcomponent;

@Subcomponent
public interface RoleOperationAuthorityComponent {

    void inject(RoleOperationAuthorityFragment fragment);

    void inject(AuthorityAdapter fragment);

    RoleOperationAuthorityPresenter providesRoleOperationAuthorityPresenter();
}
