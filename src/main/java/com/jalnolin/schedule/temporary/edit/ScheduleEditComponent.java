/*
 * Subcomponent exposing the edit presenter; it declares no modules of its own.
 */
package com.jalnolin.schedule.temporary.edit;

import dagger.Subcomponent;

@Subcomponent
public interface ScheduleEditComponent {
    ScheduleEditPresenter presenter();
}
