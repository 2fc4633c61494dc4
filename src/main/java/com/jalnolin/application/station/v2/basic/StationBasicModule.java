package com.jalnolin.application.station.v2.basic;

import dagger.Module;

/**
 * Module of StationBasicComponent. What the station home needs comes from StationModuleV2 and MainModule, so it
 * provides nothing of its own.
 */
@Module
public class StationBasicModule {
}
