package com.jalnolin.application.inspections.routestationlist;

import android.support.v4.app.Fragment;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

/**
 * The fragment the application component injects the bus into for a route's station list. RouteStationListFragment
 * is the one the screens show.
 */
public class InspectionListFragment extends Fragment {
    @Inject
    RxBus mRxBus;
}
