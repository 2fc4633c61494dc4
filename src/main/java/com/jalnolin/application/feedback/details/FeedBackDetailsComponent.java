/*
 * Dagger subcomponent made by the user component for one details screen; presenter() builds the
 * FeedBackDetailsPresenter the fragment uses.
 */
package com.jalnolin.application.feedback.details;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = FeedBackDetailsModule.class)
public interface FeedBackDetailsComponent {

    FeedBackDetailsPresenter presenter();
}
