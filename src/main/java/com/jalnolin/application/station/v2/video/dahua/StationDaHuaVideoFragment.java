/*
 * Mosby load-content-error fragment that inflates its own layout and gets its presenter from the
 * hosting StationActivityV2's station component. Loading and data binding are empty, so the screen
 * shows only the inflated layout.
 */
package com.jalnolin.application.station.v2.video.dahua;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalnolin.application.R;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

public class StationDaHuaVideoFragment extends MvpLceFragment<LinearLayout, Object, StationDaHuaVideoView, StationDaHuaVideoPresenter> implements StationDaHuaVideoView {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would add it twice.
        return inflater.inflate(R.layout.fragment_station_dahua_video, container, false);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The throwable's localized message becomes the error text, the same for pull-to-refresh
        // and normal loads.
        return e.getLocalizedMessage();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public StationDaHuaVideoPresenter createPresenter() {
        // The chain goes activity, then stationComponent, then dahuaVideoComponent, then
        // presenter. If the fragment is hosted by another activity, or getActivity is null, the
        // instanceof test fails and null is returned.
        return getActivity() instanceof StationActivityV2 ? ((StationActivityV2) getActivity()).stationComponent().dahuaVideoComponent().presenter() : null;
    }
}
