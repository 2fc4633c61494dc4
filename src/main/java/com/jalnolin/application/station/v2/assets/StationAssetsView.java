package com.jalnolin.application.station.v2.assets;

import com.jalnolin.common.model.Station;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The assets page as its presenter sees it.
 */
public interface StationAssetsView extends MvpView {

    /** The user may update the node data: the page shows the update item of its menu. */
    void visibleMenu();

    /** Shows the customer's current station in the toolbar. */
    void setTitleText(Station station);
}
