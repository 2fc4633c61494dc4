/*
 * Declares no bindings, so the list presenter's constructor arguments must come from the parent
 * component.
 */
package com.jalnolin.application.tourchekin.v2.statistic.checkinlist;

import dagger.Module;

@Module
public class CheckInListModule {
}
