/*
 * An empty Dagger module; the subcomponent lists it but it binds nothing.
 */
package com.jalnolin.application.tourchekin.v2.mine;

import dagger.Module;

@Module
public class MyCheckInModule {
}
