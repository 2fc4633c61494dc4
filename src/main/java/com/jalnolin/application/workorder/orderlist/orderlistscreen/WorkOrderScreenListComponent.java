/*
 * Exposes the list presenter from a subcomponent backed by an empty module.
 */
package com.jalnolin.application.workorder.orderlist.orderlistscreen;

import dagger.Subcomponent;

@Subcomponent(modules = WorkOrderScreenListModule.class)
public interface WorkOrderScreenListComponent {

    WorkOrderScreenListPresenter presenter();
}
