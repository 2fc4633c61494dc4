/*
 * Dagger subcomponent that supplies an injected EditContentPresenter.
 */
package com.jalnolin.schedule.temporary.edit.content;

import dagger.Subcomponent;

@Subcomponent
public interface EditContentComponent {
    EditContentPresenter presenter();
}
