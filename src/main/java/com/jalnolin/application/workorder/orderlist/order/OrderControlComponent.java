/*
 * Subcomponent whose one method hands out an OrderControlPresenter.
 */
package com.jalnolin.application.workorder.orderlist.order;

import dagger.Subcomponent;

@Subcomponent
public interface OrderControlComponent {

    OrderControlPresenter orderControlPresenter();
}
