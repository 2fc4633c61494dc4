package com.jalnolin.application.station.stationlist;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import com.jalnolin.common.model.Station;
import com.jalnolin.common.mvp.BasePresenter;
import com.jalnolin.common.mvp.BaseView;

import java.util.List;

/**
 * Groups the view and presenter interfaces of the station list a station is chosen from.
 */
public class StationListContract {

    public interface View extends BaseView<Presenter> {

        void setStations(List<Station> stations);

        void setRefreshing(boolean refreshing);

        void toast(String text);
    }

    public interface Presenter extends BasePresenter, SwipeRefreshLayout.OnRefreshListener {

        /** Loads the station picture of the given key into the view. */
        void loadImageInto(Context context, String imageKey, ImageView imageView);
    }
}
