/*
 * A month page of the station tab. It takes its presenter from the activity's component and loads
 * from the activity's shared station data at its own page position.
 */
package com.jalnolin.schedule.temporary.station.content;

import com.jalnolin.schedule.temporary.ScheduleContentFragment;

public class StationContentFragment extends ScheduleContentFragment<StationContentPresenter> {

    public static StationContentFragment instance(int position) {
        return withPosition(new StationContentFragment(), position);
    }

    @Override
    public StationContentPresenter createPresenter() {
        return getScheduleActivity().getScheduleReComponent().stationContentComponent().presenter();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.load(getScheduleActivity().getStaionMode(), getPosition());
    }
}
