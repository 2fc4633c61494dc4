/*
 * Per-fragment Dagger subcomponent with one method that supplies the reset-password presenter.
 */
package com.jalnolin.application.authenticator.forgetpass;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent
public interface ForgetPassComponent {
    ForgetPassPresenter forgetPassPresenter();
}
