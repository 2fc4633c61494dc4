/*
 * Dagger module with no bindings; it only fills the modules slot of FeedBackListComponent.
 */
package com.jalnolin.application.feedback.list;

import dagger.Module;

@Module
public class FeedBackListModule {
}
