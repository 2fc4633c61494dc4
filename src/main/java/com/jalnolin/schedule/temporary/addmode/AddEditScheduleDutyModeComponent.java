/*
 * Subcomponent that builds the duty-mode presenter with the team id its module supplies.
 */
package com.jalnolin.schedule.temporary.addmode;

import dagger.Subcomponent;

@Subcomponent(modules = AddEditScheduleModeModule.class)
public interface AddEditScheduleDutyModeComponent {
    AddEditScheduleModePresenter presenter();
}
