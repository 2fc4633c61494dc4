package com.jalnolin.application.workorder.orderlist.order;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import javax.inject.Inject;

/**
 * The tabs of today's, future and past orders hold no state of their own; each page has its list
 * presenter.
 */
public class OrderControlPresenter extends MvpBasePresenter<OrderControlView> {

    @Inject
    public OrderControlPresenter() {
    }
}
