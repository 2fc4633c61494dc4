/*
 * Empty Dagger module that adds no bindings to the subcomponent.
 */
package com.jalnolin.application.tourchekin.v2.add.detail;

import dagger.Module;

@Module
public class TourCheckInDetailModule {
}
