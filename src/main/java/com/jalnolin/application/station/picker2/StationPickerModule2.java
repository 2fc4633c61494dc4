package com.jalnolin.application.station.picker2;

import dagger.Module;

/**
 * Module of StationPickerComponent2. The picker's options come from the activity's intent, so it provides nothing.
 */
@Module
public class StationPickerModule2 {
}
