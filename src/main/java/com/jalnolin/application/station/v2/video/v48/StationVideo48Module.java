/*
 * Dagger module class that declares no providers or bindings.
 */
package com.jalnolin.application.station.v2.video.v48;

import dagger.Module;

@Module
public class StationVideo48Module {
}
