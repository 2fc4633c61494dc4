/*
 * Groups the station list by area name and renders it with the team list's GroupAdapter. The
 * presenter comes from the parent MonitorControlFragment's component, so this fragment must be
 * hosted there. Data arrives either with a new area map through setData(areas, stations), or alone
 * through setStations, which regroups using the map last kept in mAreas. Both paths end in
 * setData(stations), which builds the groups and stops the refresh spinner.
 */
package com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlFragment;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationlist.GroupStationListFragment;
import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.Station;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The monitor tab's station list grouped by area: a title row with the area's name for each
 * group, then its stations; a station row opens the station.
 */
public class GroupStationAreaFragment extends MvpLceFragment<SwipeRefreshLayout, List<Station>,
        GroupStationAreaView, GroupStationAreaPresenter> implements GroupStationAreaView {

    /**
     * Reuses the team list's adapter, so both screens share the same row format and click
     * behavior.
     */
    private final GroupStationListFragment.GroupAdapter adapter = new GroupStationListFragment.GroupAdapter();
    /**
     * Starts empty, so stations that arrive before any area map all fall under the fallback name.
     */
    private Map<Integer, Area> mAreas = new HashMap<>();

    public static GroupStationAreaFragment newInstance() {
        return new GroupStationAreaFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_station_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter itself is the pull-to-refresh listener.
        contentView.setOnRefreshListener(presenter);
        ((RecyclerView) view.findViewById(R.id.recycler_view)).setAdapter(adapter);
        // Initial load, once the content view exists.
        loadData(false);
    }

    @NonNull
    @Override
    public GroupStationAreaPresenter createPresenter() {
        // Throws ClassCastException if the parent fragment is not a MonitorControlFragment.
        return ((MonitorControlFragment) getParentFragment()).getComponent().groupStationAreaComponent().presenter();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public void setData(Map<Integer, Area> areas, List<Station> stations) {
        // Replaces the area map wholesale; a null map would make the grouping below throw.
        mAreas = areas;
        setData(stations);
    }

    @Override
    public void setStations(List<Station> stations) {
        setData(stations);
    }

    @Override
    public void setData(List<Station> stations) {
        contentView.setRefreshing(false);
        // LinkedHashMap keeps groups in the order their first station appears; e.g. stations in
        // areas 2, 1, 2 give the area-2 group with two stations, then the area-1 group with one.
        Map<String, List<Station>> groups = new LinkedHashMap<>();
        for (Station station : stations) {
            Area area = mAreas.get(station.area);
            // Stations whose area id is not in the map share one fallback group; two areas with
            // the same name merge into one group, because groups are keyed by name.
            String name = area == null ? "未知区域" : area.name;
            List<Station> group = groups.get(name);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(name, group);
            }
            group.add(station);
        }
        // The adapter flattens the groups into a title row followed by each group's stations.
        adapter.setData(groups);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The pullToRefresh flag is not passed on, since the presenter's loadData takes no
        // argument.
        presenter.loadData();
    }
}
