/*
 * Dagger module with no bindings of its own; it only gives the subcomponent a module to list.
 */
package com.jalnolin.application.feedback.details;

import dagger.Module;

@Module
public class FeedBackDetailsModule {
}
