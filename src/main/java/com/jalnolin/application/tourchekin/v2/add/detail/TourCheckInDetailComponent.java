package com.jalnolin.application.tourchekin.v2.add.detail;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * Dagger subcomponent scoped to one activity, built from the empty detail module and the activity
 * module. It hands out the presenter and fills a fragment's injected fields.
 */
@PerActivity
@Subcomponent(modules = {TourCheckInDetailModule.class, ActivityModule.class})
public interface TourCheckInDetailComponent {

    TourCheckInDetailPresenter presenter();

    void inject(TourCheckInDetailFragment fragment);
}
