package com.jalnolin.application.trouble.statistic;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import javax.inject.Inject;

/**
 * The statistic page's presenter; its only dependency is the page's Container, which it hands to
 * the view on every load.
 */
public class TroubleStatisticPresenter extends MvpBasePresenter<TroubleStatisticView> {
    private final Container mContainer;

    @Inject
    public TroubleStatisticPresenter(Container container) {
        mContainer = container;
    }

    public Container getContainer() {
        return mContainer;
    }

    public void loaddata(boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().setData(mContainer);
            getView().showContent();
        }
    }
}
