/*
 * Dagger subcomponent through which the work-hours tab obtains its ScheduleTimePresenter.
 */
package com.jalnolin.schedule.temporary.time;

import dagger.Subcomponent;

@Subcomponent
public interface ScheduleTimeComponent {
    ScheduleTimePresenter presenter();
}
