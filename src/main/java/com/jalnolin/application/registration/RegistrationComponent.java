/*
 * Child graph for the registration screen, scoped per activity. It combines the presenter module,
 * which brings the view, mode, user name and password, with the activity module. It exposes the
 * activity and fills RegistrationActivity's injected fields.
 */
package com.jalnolin.application.registration;

import android.app.Activity;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(
        modules = {
                RegistrationPresenterModule.class,
                ActivityModule.class
        }
)
public interface RegistrationComponent {
    // Gives code in this graph access to the Activity bound through ActivityModule.
    Activity activity();

    // Sets the activity's @Inject fields, which here is mPresenter.
    void inject(RegistrationActivity activity);
}
