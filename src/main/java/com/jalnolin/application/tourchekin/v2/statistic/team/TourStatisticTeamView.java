/*
 * A Mosby load-content-error view of a Container, with three more calls a presenter can make to
 * show check-in data.
 */
package com.jalnolin.application.tourchekin.v2.statistic.team;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface TourStatisticTeamView extends MvpLceView<Container> {

    void setCheckInByUser();

    void setCheckInByTeam();

    void setCheckInDataByDate(Container container);
}
