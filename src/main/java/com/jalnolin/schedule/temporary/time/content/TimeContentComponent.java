/*
 * Dagger subcomponent whose one method supplies a TimeContentPresenter through its injectable
 * constructor.
 */
package com.jalnolin.schedule.temporary.time.content;

import dagger.Subcomponent;

@Subcomponent
public interface TimeContentComponent {
    TimeContentPresenter presenter();
}
