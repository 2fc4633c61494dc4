/*
 * Dagger subcomponent that supplies the details presenter using TroubleDetailsModule.
 */
package com.jalnolin.application.trouble.details;

import dagger.Subcomponent;

@Subcomponent(modules = {TroubleDetailsModule.class})
public interface TroubleDetailsComponent {

    TroubleDetailsPresenter presenter();
}
