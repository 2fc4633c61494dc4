/*
 * Activity-scoped Dagger subcomponent of the check-in hub. It injects the hub activity and
 * fragment and hands out the hub and schedule check-in presenters. It also creates the check-in
 * and statistic child subcomponents, which can use its bindings.
 */
package com.jalnolin.application.tourchekin.v2;

import com.jalnolin.application.tourchekin.v2.add.CheckInAddComponent;
import com.jalnolin.application.tourchekin.v2.statistic.TourStatisticManagerComponent;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;
import com.jalnolin.schedule.temporary.ScheduleCheckInPresenter;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {TourCheckInPresenterModule.class, ActivityModule.class})
public interface TourCheckInComponent {

    void inject(TourCheckInActivity activity);

    void inject(TourCheckInFragment fragment);

    TourCheckInPresenter presenter();

    ScheduleCheckInPresenter scheduleCheckPresenter();

    CheckInAddComponent checkInAddComponent();

    TourStatisticManagerComponent tourStatisticManagerComponent();
}
