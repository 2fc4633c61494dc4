/*
 * Keeps the checked station ids in an insertion-ordered set apart from the shown list. setData
 * with a list only swaps the rows, while setData with ids also resets the checks. Rows take their
 * checkmark from the set, and a tap toggles the id in place. getCheckedStations copies the set in
 * the order the ids were first checked.
 */
package com.jalnolin.application.station.picker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.common.model.Station;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The picker's rows: one checkable row a station; the checked ids survive a new filter of the list.
 */
class StationPickerAdapter extends RecyclerView.Adapter<StationPickerViewHolder> {

    private final Context mContext;
    private List<Station> mStations = new ArrayList<>();
    /**
     * Ids rather than positions: an id stays checked even while its station is missing from the
     * current list.
     */
    private final Set<Long> mChecked = new LinkedHashSet<>();

    StationPickerAdapter(Context context) {
        mContext = context;
    }

    void setData(List<Station> stations, long[] checkedStations) {
        // Clearing first makes the given ids replace any earlier checks rather than join them; a
        // null array leaves nothing checked.
        mChecked.clear();
        if (checkedStations != null) {
            for (long id : checkedStations) {
                mChecked.add(id);
            }
        }
        setData(stations);
    }

    void setData(List<Station> stations) {
        mStations = stations == null ? new ArrayList<Station>() : stations;
        notifyDataSetChanged();
    }

    /**
     * Acts only on the stations now listed: with ids 1 and 2 checked and only 2 and 3 listed,
     * unchecking all leaves 1 checked.
     */
    void setCheckAll(boolean checkAll) {
        for (Station station : mStations) {
            if (checkAll) {
                mChecked.add(station.id);
            } else {
                mChecked.remove(station.id);
            }
        }
        notifyDataSetChanged();
    }

    List<Long> getCheckedStations() {
        // A copy, so the caller cannot change the set.
        return new ArrayList<>(mChecked);
    }

    @Override
    public StationPickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationPickerViewHolder(LayoutInflater.from(mContext)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(final StationPickerViewHolder holder, int position) {
        final Station station = mStations.get(position);
        holder.mCheckedTextView.setText(station.name);
        holder.mCheckedTextView.setChecked(mChecked.contains(station.id));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the id was absent, so one call toggles: a checked id
                // is dropped, an unchecked one is added. Only this row's checkmark is updated, not
                // the whole list.
                if (!mChecked.remove(station.id)) {
                    mChecked.add(station.id);
                }
                holder.mCheckedTextView.setChecked(mChecked.contains(station.id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStations.size();
    }
}
