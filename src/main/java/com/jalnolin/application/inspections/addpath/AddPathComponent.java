/*
 * Dagger subcomponent built from the user component with AddPathModule; AddPathFragment calls
 * presenter() through the activity.
 */
package com.jalnolin.application.inspections.addpath;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One per AddPathActivity.
 */
@PerActivity
@Subcomponent(modules = AddPathModule.class)
public interface AddPathComponent {
    AddPathPresenter presenter();
}
