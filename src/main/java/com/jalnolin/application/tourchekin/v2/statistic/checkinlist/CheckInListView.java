/*
 * View contract for the check-in list: load, content and error states over a list of
 * TourCheckInDetails, plus a per-check-in marker callback.
 */
package com.jalnolin.application.tourchekin.v2.statistic.checkinlist;

import com.jalnolin.common.model.TourCheckInDetails;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface CheckInListView extends MvpLceView<List<TourCheckInDetails>> {

    void locationMarker(boolean isChek, TourCheckInDetails details);
}
