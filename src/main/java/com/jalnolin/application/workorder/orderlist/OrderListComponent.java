/*
 * Subcomponent that injects WorkorderManagerActivity and hands out the order list presenter.
 */
package com.jalnolin.application.workorder.orderlist;

import dagger.Subcomponent;

@Subcomponent
public interface OrderListComponent {

    void inject(WorkorderManagerActivity activity);

    OrderListPresenter providesOrderListPresenter();
}
