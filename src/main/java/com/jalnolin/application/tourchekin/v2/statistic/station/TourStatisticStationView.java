/*
 * Station tab view: load, content and error states over the Container, plus a callback that
 * receives updated Container data.
 */
package com.jalnolin.application.tourchekin.v2.statistic.station;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface TourStatisticStationView extends MvpLceView<Container> {

    void nofityCheckInData(Container data);
}
