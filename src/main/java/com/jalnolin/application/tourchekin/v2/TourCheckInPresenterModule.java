/*
 * Empty Dagger module; the hub presenter comes from its @Inject constructor.
 */
package com.jalnolin.application.tourchekin.v2;

import dagger.Module;

@Module
public class TourCheckInPresenterModule {
}
