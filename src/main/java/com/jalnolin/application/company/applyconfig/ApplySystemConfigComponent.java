/*
 * Dagger subcomponent whose presenter() builds a new ApplySystemConfigPresenter on each call.
 */
package com.jalnolin.application.company.applyconfig;

import dagger.Subcomponent;

@Subcomponent(modules = {ApplySystemConfigModule.class})
public interface ApplySystemConfigComponent {

    ApplySystemConfigPresenter presenter();
}
