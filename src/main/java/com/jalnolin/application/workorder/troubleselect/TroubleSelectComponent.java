/*
 * Subcomponent handing out trouble-picker presenters, with TroubleSelectModule supplying the
 * Container.
 */
package com.jalnolin.application.workorder.troubleselect;

import dagger.Subcomponent;

@Subcomponent(modules = TroubleSelectModule.class)
public interface TroubleSelectComponent {

    TroubleSelectPresenter presenter();
}
