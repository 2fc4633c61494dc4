/*
 * Lists what a monitor-control screen must offer its presenter under Mosby's MvpView contract. It
 * covers search state and suggestions, map, geo-map and list switching, title and refresh menu,
 * weather, station-node binding outcomes, errors, and access to a Context.
 */
package com.jalnolin.application.main.v2.monitorcontrol;

import android.content.Context;

import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.Whether;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

interface MonitorControlView extends MvpView {

    void closeSearch();

    boolean isSearchOpen();

    void showMap();

    void showError(String message);

    void setSuggestions(List<Station> suggestions, String query);

    void setTitle(String folderName);

    void showRefreshMenu();

    void hideRefreshMenu();

    void showGeoMap(boolean isOpen);

    void setWhether(Whether whether);

    void showCompanyStatisticFragment();

    void bindingStationNode(int stationId,boolean isCompany);

    /**
     * Unlike bindingStationNode, this also carries the chosen node's id and name along with the
     * station id and company flag.
     */
    void skipStation(int stationId, boolean isCompany, long nodeId, String nodeName);

    void nodeLost();

    void showStationList();

    void showGroupAreaStationList();

    void showGroupStationList();

    void setNoPermissionChangeNode();

    void bindingSuccess(boolean isCompany);

    void unbindingSuccess(boolean isCompany);

    Context getContext();

}
