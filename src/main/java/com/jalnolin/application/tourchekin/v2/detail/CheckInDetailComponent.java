/*
 * Per-activity Dagger subcomponent for the detail screen, built from the empty detail module and
 * the activity module. It injects the activity and the fragment and exposes the presenter.
 */
package com.jalnolin.application.tourchekin.v2.detail;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {CheckInDetailModule.class, ActivityModule.class})
public interface CheckInDetailComponent {

    void inject(CheckInDetailActivity activity);

    void inject(CheckInDetailFragment fragment);

    CheckInDetailPresenter presenter();
}
