/*
 * Dagger subcomponent that hands out the statistic presenter with its Container.
 */
package com.jalnolin.application.trouble.statistic;

import dagger.Subcomponent;

@Subcomponent(modules = {TroubleStatisticModule.class})
public interface TroubleStatisticComponent {

    TroubleStatisticPresenter presenter();
}
