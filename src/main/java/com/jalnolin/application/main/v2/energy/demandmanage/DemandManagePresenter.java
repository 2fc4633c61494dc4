package com.jalnolin.application.main.v2.energy.demandmanage;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import javax.inject.Inject;

/**
 * Presenter of the demand management page, which has no screen in this app yet.
 */
public class DemandManagePresenter extends MvpBasePresenter<MvpView> {

    @Inject
    DemandManagePresenter() {
    }
}
