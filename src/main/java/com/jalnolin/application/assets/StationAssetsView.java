package com.jalnolin.application.assets;

import com.jalnolin.common.model.Station;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * The device ledger screen: told the user's stations to choose from.
 */
public interface StationAssetsView extends MvpView {
    void setStations(List<Station> stations);
}
