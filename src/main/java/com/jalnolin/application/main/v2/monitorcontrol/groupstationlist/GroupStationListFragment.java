/*
 * Shows stations grouped under titled sections and opens StationActivityV2 when a station row is
 * tapped. The presenter comes from the parent MonitorControlFragment's component and delivers a
 * map from group name to stations. GroupAdapter flattens that map into one list of title and
 * station rows. The area-grouped list reuses GroupAdapter, so changes to its rows affect both
 * screens.
 */
package com.jalnolin.application.main.v2.monitorcontrol.groupstationlist;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlFragment;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.common.model.Station;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The monitor tab's station list grouped by team: a title row for each group, then its stations;
 * a station row opens the station.
 */
public class GroupStationListFragment extends MvpLceFragment<SwipeRefreshLayout, Map<String, List<Station>>,
        GroupStationListView, GroupStationListPresenter> implements GroupStationListView {

    /**
     * Created once with the fragment and attached to the RecyclerView in onViewCreated.
     */
    private final GroupAdapter adapter = new GroupAdapter();

    public static GroupStationListFragment newInstance() {
        return new GroupStationListFragment();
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
        loadData(false);
    }

    @NonNull
    @Override
    public GroupStationListPresenter createPresenter() {
        // Throws ClassCastException if the parent fragment is not a MonitorControlFragment.
        return ((MonitorControlFragment) getParentFragment()).getComponent().groupStationListComponent().presenter();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public void setData(Map<String, List<Station>> data) {
        // Stops the pull-to-refresh spinner before the new rows are shown.
        contentView.setRefreshing(false);
        adapter.setData(data);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Passes the pull-to-refresh flag on to the presenter, unlike the area list.
        presenter.loadData(pullToRefresh);
    }

    /**
     * Rows of grouped stations: a group's title (a String) followed by its stations.
     */
    public static class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.Holder> {

        /**
         * Mixed row list: a String is a title row and a Station is a station row, told apart by
         * type.
         */
        private final List<Object> mRows = new ArrayList<>();

        public void setData(Map<String, List<Station>> groups) {
            mRows.clear();
            for (Map.Entry<String, List<Station>> group : groups.entrySet()) {
                // A title shows the group name with its station count, e.g. key "North" with 3
                // stations gives "North (3)"; a null station list would throw here.
                mRows.add(group.getKey() + " (" + group.getValue().size() + ")");
                mRows.addAll(group.getValue());
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 marks a title row and type 1 a station row.
            return mRows.get(position) instanceof Station ? 1 : 0;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            // Holders are reused only within one view type, so the bold typeface set once here
            // stays with title rows.
            if (viewType == 0) {
                view.setTypeface(Typeface.DEFAULT_BOLD);
            }
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Rows are rebound on reuse, so both branches set the text and the click handling.
            Object row = mRows.get(position);
            if (row instanceof Station) {
                final Station station = (Station) row;
                // The leading spaces indent stations under their title.
                holder.text.setText("    " + station.name);
                // A new listener on each bind ties the click to the station this row now shows.
                holder.text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), StationActivityV2.class);
                        // Passes the station's id, name and workspace as extras to the station
                        // screen.
                        intent.putExtra("substation_info_id", station.id);
                        intent.putExtra("name", station.name);
                        intent.putExtra("workspace", station.workspace);
                        v.getContext().startActivity(intent);
                    }
                });
            } else {
                holder.text.setText((String) row);
                // Title rows get no click handler.
                holder.text.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        /**
         * The row view is the TextView itself, so binding needs no child lookup.
         */
        static class Holder extends RecyclerView.ViewHolder {
            final TextView text;

            Holder(TextView itemView) {
                super(itemView);
                text = itemView;
            }
        }
    }
}
