package com.jalnolin.schedule.temporary.time.content;

import com.jalnolin.schedule.temporary.ScheduleContentView;
import com.jalnolin.schedule.temporary.time.ScheduleTimeMode;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import javax.inject.Inject;

/**
 * The page of the work-hours tab: each member's duties and hours of the month.
 */
public class TimeContentPresenter extends MvpBasePresenter<ScheduleContentView> {

    @Inject
    public TimeContentPresenter() {
    }

    public void load(ScheduleTimeMode mode) {
        if (isViewAttached() && mode != null) getView().setRows(mode.timeList);
    }
}
