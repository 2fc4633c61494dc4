/*
 * Per-fragment Dagger subcomponent whose single method supplies the login presenter.
 */
package com.jalnolin.application.authenticator.login;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent
public interface LoginComponent {
    LoginPresenter loginPresenter();
}
