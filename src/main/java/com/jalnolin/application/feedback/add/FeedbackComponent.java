/*
 * Activity-scoped subcomponent that injects the feedback activity and fragment and builds
 * FeedbackPresenter.
 */
package com.jalnolin.application.feedback.add;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = FeedbackModule.class)
public interface FeedbackComponent {

    void inject(FeedbackFragment feedbackFragment);

    void inject(FeedbackActivity activity);

    FeedbackPresenter FeedbackPresenter();
}
