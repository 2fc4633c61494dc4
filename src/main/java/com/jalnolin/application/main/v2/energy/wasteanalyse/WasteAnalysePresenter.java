package com.jalnolin.application.main.v2.energy.wasteanalyse;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import javax.inject.Inject;

/**
 * Presenter of the waste analysis page, which has no screen in this app yet.
 */
public class WasteAnalysePresenter extends MvpBasePresenter<MvpView> {

    @Inject
    WasteAnalysePresenter() {
    }
}
