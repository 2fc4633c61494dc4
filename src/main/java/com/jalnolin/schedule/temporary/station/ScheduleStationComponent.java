/*
 * Dagger subcomponent that supplies an injected ScheduleStationPresenter.
 */
package com.jalnolin.schedule.temporary.station;

import dagger.Subcomponent;

@Subcomponent
public interface ScheduleStationComponent {
    ScheduleStationPresenter presenter();
}
