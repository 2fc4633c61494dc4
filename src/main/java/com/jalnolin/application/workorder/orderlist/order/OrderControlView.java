/*
 * Adds no methods to MvpView; it only gives presenters a distinct view type to attach.
 */
package com.jalnolin.application.workorder.orderlist.order;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface OrderControlView extends MvpView {
}
