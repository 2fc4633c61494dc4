/*
 * Dagger subcomponent for the permissions screen that injects its activity and fragment and builds
 * AuthorityPresenter.
 */
package com.jalnolin.application.company.authority;

import dagger.Subcomponent;

@Subcomponent(modules = {AuthorityModule.class})
public interface AuthorityComponent {

    void inject(AuthorityActivity ac);

    void inject(AuthorityFragment fragment);

    AuthorityPresenter providesAuthorityPresenter();
}
