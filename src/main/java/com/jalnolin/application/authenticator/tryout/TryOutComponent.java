/*
 * Per-fragment Dagger subcomponent whose single method supplies the try-out presenter.
 */
package com.jalnolin.application.authenticator.tryout;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent
public interface TryOutComponent {
    TryOutPresenter tryOutPresenter();
}
