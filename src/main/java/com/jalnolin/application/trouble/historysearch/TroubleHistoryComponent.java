/*
 * Dagger subcomponent that supplies the history presenter using TroubleHistoryModule.
 */
package com.jalnolin.application.trouble.historysearch;

import dagger.Subcomponent;

@Subcomponent(modules = {TroubleHistoryModule.class})
public interface TroubleHistoryComponent {

    TroubleHistoryPresenter presenter();
}
