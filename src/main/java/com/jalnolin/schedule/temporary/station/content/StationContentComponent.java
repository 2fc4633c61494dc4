/*
 * Dagger subcomponent that hands each station month page its StationContentPresenter.
 */
package com.jalnolin.schedule.temporary.station.content;

import dagger.Subcomponent;

@Subcomponent
public interface StationContentComponent {
    StationContentPresenter presenter();
}
