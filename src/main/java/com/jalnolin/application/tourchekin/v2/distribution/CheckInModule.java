/*
 * An empty Dagger module: it adds no bindings to any component that lists it.
 */
package com.jalnolin.application.tourchekin.v2.distribution;

import dagger.Module;

@Module
public class CheckInModule {
}
