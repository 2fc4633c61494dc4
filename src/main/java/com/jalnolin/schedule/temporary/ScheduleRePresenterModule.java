/*
 * Holds the view passed in at construction and hands that same instance to the graph wherever the
 * roster view is asked for.
 */
package com.jalnolin.schedule.temporary;

import dagger.Module;
import dagger.Provides;

@Module
public class ScheduleRePresenterModule {
    private final ScheduleReContract.View mView;

    public ScheduleRePresenterModule(ScheduleReContract.View view) {
        mView = view;
    }

    @Provides
    ScheduleReContract.View providesView() {
        return mView;
    }
}
