/*
 * Shows a Baidu texture map view as the whole fragment page, and passes the fragment's resume,
 * pause and view-destroy callbacks on to it so the map follows the fragment's lifecycle.
 */
package com.jalnolin.application.tourchekin.v2.map;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.TextureMapView;

/**
 * A page that shows only a map of check-ins; the statistic tabs keep a field of this type.
 */
public class TourMapFragment extends Fragment {

    private TextureMapView mMapView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The map is built in code rather than inflated, and is kept so the lifecycle methods can
        // reach it; they rely on onCreateView having run first.
        return mMapView = new TextureMapView(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is released with the view, not the fragment, so a recreated view gets a new map.
        mMapView.onDestroy();
        super.onDestroyView();
    }
}
