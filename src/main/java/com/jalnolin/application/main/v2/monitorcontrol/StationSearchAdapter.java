/*
 * Holds one merged station list, rebuilt by setData, and shows each entry's name in the platform's
 * one-line list row.
 */
package com.jalnolin.application.main.v2.monitorcontrol;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnolin.common.model.Station;

import java.util.ArrayList;
import java.util.List;

/**
 * Station suggestions of the search view: the searched history first, then the matching stations.
 */
public class StationSearchAdapter extends BaseAdapter {

    /**
     * The only data source for the adapter's positions, ids and rows.
     */
    private final List<Station> mStations = new ArrayList<>();

    public void setData(List<Station> stations, List<Station> history) {
        mStations.clear();
        // Null lists are treated as empty.
        if (history != null) {
            mStations.addAll(history);
        }
        if (stations != null) {
            for (Station station : stations) {
                // contains relies on Station.equals, so a station equal to any earlier entry is
                // skipped; e.g. history [A] and stations [B, A, B] give [A, B], while duplicates
                // inside history are kept.
                if (!mStations.contains(station)) {
                    mStations.add(station);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mStations.size();
    }

    @Override
    public Station getItem(int position) {
        return mStations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the stations' own ids.
        return mStations.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and only the text is rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).name);
        return convertView;
    }
}
