/*
 * Per-activity Dagger subcomponent that joins the presenter and activity modules to inject the
 * employee edit activity and its fragment.
 */
package com.jalnolin.application.company.editemployee;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {EditEmployeePresenterModule.class, ActivityModule.class})
public interface EditEmployeeComponent {

    void inject(EditEmployeeActivity activity);

    void inject(EditEmployeeFragment fragment);
}
