/*
 * Dagger subcomponent that supplies the add-trouble presenter from AddTroubleModule's bindings.
 */
package com.jalnolin.application.trouble.add;

import dagger.Subcomponent;

@Subcomponent(modules = {AddTroubleModule.class})
public interface AddTroubleComponent {

    AddTroublePresenter prensenter();
}
