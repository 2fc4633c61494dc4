/*
 * A schedule content page that takes its presenter from the activity's Dagger component and, on
 * each load, has that presenter show the activity's current time mode.
 */
package com.jalnolin.schedule.temporary.time.content;

import com.jalnolin.schedule.temporary.ScheduleContentFragment;

public class TimeContentFragment extends ScheduleContentFragment<TimeContentPresenter> {

    public static TimeContentFragment instance(int position) {
        return withPosition(new TimeContentFragment(), position);
    }

    @Override
    public TimeContentPresenter createPresenter() {
        return getScheduleActivity().getScheduleReComponent().timeContentComponent().presenter();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.load(getScheduleActivity().getTimeMode());
    }
}
