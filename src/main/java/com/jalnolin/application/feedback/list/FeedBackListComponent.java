/*
 * Dagger subcomponent made by the user component for one list screen; presenter() supplies the
 * FeedBackListPresenter the fragment uses.
 */
package com.jalnolin.application.feedback.list;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = FeedBackListModule.class)
public interface FeedBackListComponent {

    FeedBackListPresenter presenter();
}
