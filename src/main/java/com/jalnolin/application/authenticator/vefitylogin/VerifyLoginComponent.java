/*
 * Dagger subcomponent, scoped per fragment, that supplies the VerifyLoginPresenter which
 * VerifyLoginFragment returns from createPresenter.
 */
package com.jalnolin.application.authenticator.vefitylogin;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent
public interface VerifyLoginComponent {
	VerifyLoginPresenter presenter();
}
