/*
 * Module without bindings, listed by WorkorderManagerComponent and adding nothing to it.
 */
package com.jalnolin.application.workorder.orderlist;

import dagger.Module;

@Module
public class WorkorderManagerModule {
}
