/*
 * Module with no bindings; the dispose subcomponent lists it but gains nothing from it.
 */
package com.jalnolin.application.workorder.orderdispose;

import dagger.Module;

@Module
public class OrderDisposeModule {
}
