/*
 * Subcomponent built with OrderDisposeModule that hands out the dispose presenter and fills the
 * injected fields of the dispose fragment and activity.
 */
package com.jalnolin.application.workorder.orderdispose;

import dagger.Subcomponent;

@Subcomponent(modules = OrderDisposeModule.class)
public interface OrderDisposeCommponent {

    OrderDisposePresenter OrderDisposePresenter();

    void inject(OrderDisposeFragment orderDisposeFragment);

    void inject(OrderDisposeActivity activity);
}
