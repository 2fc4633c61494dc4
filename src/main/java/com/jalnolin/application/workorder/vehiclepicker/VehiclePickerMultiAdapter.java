/*
 * Lists the current vehicles with check boxes and keeps the checked ids across data reloads.
 * setCompanyData replaces the rows shown but adds each new vehicle to a running list, setHasList
 * pre-checks ids, a row click toggles its id, and getSelectList returns every vehicle seen so far
 * whose id is checked.
 */
package com.jalnolin.application.workorder.vehiclepicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.common.model.Vehicle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Vehicle rows with a check box each; vehicles already picked before stay checked.
 */
public class VehiclePickerMultiAdapter extends RecyclerView.Adapter<VehiclePickerMultiAdapter.VehicleHolder> {

    private final Context mContext;
    /**
     * Rows shown now; replaced by each setCompanyData call.
     */
    private final List<Vehicle> mData = new ArrayList<>();
    /**
     * Checked ids as Long so they match vehicle_id; never cleared, so checks survive reloads.
     */
    private final Set<Long> mChecked = new HashSet<>();
    /**
     * Every vehicle ever passed in, deduplicated with Vehicle.equals, so picks from an earlier
     * list are still returned.
     */
    private final List<Vehicle> mAll = new ArrayList<>();

    public VehiclePickerMultiAdapter(Context context) {
        mContext = context;
    }

    public void setCompanyData(List<Vehicle> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
            for (Vehicle vehicle : data) {
                if (!mAll.contains(vehicle)) {
                    mAll.add(vehicle);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setHasList(List<Integer> hasList) {
        if (hasList != null) {
            for (Integer id : hasList) {
                // Ids arrive as Integer and are widened to long so lookups with vehicle_id find
                // them; an id with no listed vehicle stays in the set but is never returned.
                mChecked.add(id.longValue());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The vehicles checked, in the order they were listed.
     */
    public ArrayList<Vehicle> getSelectList() {
        ArrayList<Vehicle> selected = new ArrayList<>();
        // Walks mAll rather than mData, so checked vehicles no longer on screen are still
        // included.
        for (Vehicle vehicle : mAll) {
            if (mChecked.contains(vehicle.vehicle_id)) {
                selected.add(vehicle);
            }
        }
        return selected;
    }

    @Override
    public VehicleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VehicleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vehicle_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(final VehicleHolder holder, int position) {
        final Vehicle vehicle = mData.get(position);
        holder.name.setText(vehicle.licensenumber);
        holder.model.setText(vehicle.model);
        holder.check.setChecked(mChecked.contains(vehicle.vehicle_id));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove reports whether the id was present, so one call unchecks a checked row
                // and a false result leads to checking it.
                if (!mChecked.remove(vehicle.vehicle_id)) {
                    mChecked.add(vehicle.vehicle_id);
                }
                // The holder's current position is used because the position given at bind time
                // may be stale once rows move.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class VehicleHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView name;
        final TextView model;

        VehicleHolder(View itemView) {
            super(itemView);
            check = (CheckBox) itemView.findViewById(R.id.cb_vehicle);
            name = (TextView) itemView.findViewById(R.id.tv_vehicle_name);
            model = (TextView) itemView.findViewById(R.id.tv_vehicle_model);
        }
    }
}
