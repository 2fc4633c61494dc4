package com.jalnolin.application.electricaltest.editelectest;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * Per-activity Dagger subcomponent that hands the form fragment its presenter.
 */
@PerActivity
@Subcomponent(modules = EditElecTestModule.class)
public interface EditElecTestComponent {

    EditElecTestPresenter presenter();
}
