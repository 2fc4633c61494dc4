/*
 * Per-activity Dagger subcomponent for the distribution screen, built from CheckInModule and the
 * activity module. It injects the activity and the fragment and exposes the presenter.
 */
package com.jalnolin.application.tourchekin.v2.distribution;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {CheckInModule.class, ActivityModule.class})
public interface CheckInDistComponent {

    void inject(CheckInDistActivity activity);

    void inject(CheckInDistFragment fragment);

    CheckInDistPresenter presenter();
}
