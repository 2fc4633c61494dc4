/*
 * Activity-scoped Dagger subcomponent built from the tool inspection and activity modules. It
 * provides the presenter and injects the tool inspection fragment and activity.
 */
package com.jalnolin.application.toolinspection;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {ToolInspectionModule.class, ActivityModule.class})
public interface ToolInspectionComponent {

    ToolInspectionPresenter providesToolInspectionPresenter();

    void inject(ToolInspectionFragment toolInspectionFragment);

    void inject(ToolsInspectionActivity activity);
}
