package com.jalnolin.application.tourchekin.v2;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import javax.inject.Inject;

/**
 * The hub's presenter: the hub only switches between its check-in and statistic pages, whose own
 * presenters load their data.
 */
public class TourCheckInPresenter extends MvpBasePresenter<MvpView> {

    @Inject
    public TourCheckInPresenter() {
    }
}
