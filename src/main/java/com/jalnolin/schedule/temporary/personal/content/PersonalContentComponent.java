/*
 * Dagger subcomponent that supplies an injected PersonalContentPresenter.
 */
package com.jalnolin.schedule.temporary.personal.content;

import dagger.Subcomponent;

@Subcomponent
public interface PersonalContentComponent {
    PersonalContentPresenter presenter();
}
