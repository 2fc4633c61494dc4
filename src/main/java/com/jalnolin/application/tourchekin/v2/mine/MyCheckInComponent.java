/*
 * Per-activity Dagger subcomponent built from the check-in and activity modules; it injects the
 * track activity and its fragment and hands out the presenter.
 */
package com.jalnolin.application.tourchekin.v2.mine;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {MyCheckInModule.class, ActivityModule.class})
public interface MyCheckInComponent {

    void inject(MyCheckActivity activity);

    void inject(MyCheckInFragment fragment);

    MyCheckInPresenter presenter();
}
