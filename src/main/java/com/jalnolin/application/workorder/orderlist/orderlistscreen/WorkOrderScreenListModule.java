/*
 * Adds no bindings; the presenter gets its dependencies from elsewhere.
 */
package com.jalnolin.application.workorder.orderlist.orderlistscreen;

import dagger.Module;

@Module
public class WorkOrderScreenListModule {
}
