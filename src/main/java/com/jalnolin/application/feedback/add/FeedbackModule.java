/*
 * Declares no bindings; FeedbackPresenter comes from its @Inject constructor.
 */
package com.jalnolin.application.feedback.add;

import dagger.Module;

@Module
public class FeedbackModule {
}
