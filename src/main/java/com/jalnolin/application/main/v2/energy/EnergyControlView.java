package com.jalnolin.application.main.v2.energy;

import com.jalnolin.common.model.Station;
import com.hannesdorfmann.mosby.mvp.MvpView;

interface EnergyControlView extends MvpView {

    /**
     * Shows the station whose energy the tab analyses; null when the user has none.
     */
    void setStaionList(Station station);
}
