/*
 * Fragment-scoped subcomponent that builds TestRemindPresenter with a Container from
 * TestRemindModule.
 */
package com.jalnolin.application.electricaltest.testremind;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = TestRemindModule.class)
public interface TestRemindComponent {

    TestRemindPresenter presenter();
}
