package com.jalnolin.application.workorder.redeploy;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface RedeployView extends MvpView {

    /**
     * The company has no team to hand the order to.
     */
    void showEmptyTeam();

    void onBackPressed();
}
