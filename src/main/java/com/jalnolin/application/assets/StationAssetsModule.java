package com.jalnolin.application.assets;

import dagger.Module;

/**
 * Module of the device ledger screen; its bindings all come from the user component.
 */
@Module
public class StationAssetsModule {
}
