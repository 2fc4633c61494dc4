/*
 * Adds no bindings; the presenter gets its dependencies from elsewhere.
 */
package com.jalnolin.application.workorder.redeploy;

import dagger.Module;

@Module
public class RedeployModule {
}
