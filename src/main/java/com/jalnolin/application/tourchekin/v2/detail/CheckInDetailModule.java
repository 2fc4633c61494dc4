/*
 * Empty Dagger module, listed by the detail subcomponent and adding no bindings.
 */
package com.jalnolin.application.tourchekin.v2.detail;

import dagger.Module;

@Module
public class CheckInDetailModule {
}
