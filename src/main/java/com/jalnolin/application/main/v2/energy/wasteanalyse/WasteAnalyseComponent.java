/*
 * Dagger subcomponent without modules; it only builds the waste analysis presenter.
 */
package com.jalnolin.application.main.v2.energy.wasteanalyse;

import dagger.Subcomponent;

@Subcomponent
public interface WasteAnalyseComponent {

    WasteAnalysePresenter presenter();
}
