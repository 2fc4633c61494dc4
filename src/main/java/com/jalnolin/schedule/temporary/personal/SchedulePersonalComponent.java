/*
 * Dagger subcomponent that supplies the personal tab's injected presenter.
 */
package com.jalnolin.schedule.temporary.personal;

import dagger.Subcomponent;

@Subcomponent
public interface SchedulePersonalComponent {
    SchedulePersonalPresenter presenter();
}
