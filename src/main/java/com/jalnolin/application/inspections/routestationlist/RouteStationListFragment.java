/*
 * Shows the list of stations passed to the fragment as a numbered list under a fixed header.
 * onViewCreated copies the "STATION_ROUTE" argument into the adapter's backing list and attaches
 * the adapter. refresh later swaps that list's contents in place and notifies the adapter, so it
 * depends on onViewCreated having run first.
 */
package com.jalnolin.application.inspections.routestationlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.application.R;
import com.jalnolin.common.model.InspectionStationExtend;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.jalnolin.common.widget.listView.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RouteStationListFragment extends Fragment {
    private FullListView listView;
    /**
     * Backing list handed to the adapter; it is always cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<InspectionStationExtend> list = new ArrayList<>();
    private List<InspectionStationExtend> data;

    public static final String INSPECTION_ROUTE_DETAILS = "inspection_route_details";

    private CommonAdapter<InspectionStationExtend> mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inspections_route_station_list_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (FullListView) view.findViewById(R.id.list_station);
        // A missing argument list becomes an empty list, so the copy below never sees null and the
        // view shows only the header.
        data = getArguments().getParcelableArrayList("STATION_ROUTE");
        if (data == null) {
            data = new ArrayList<>();
        }
        // Clearing first keeps a re-created view from adding the stations a second time.
        list.clear();
        list.addAll(data);

        View header = View.inflate(getContext(), R.layout.inspections_route_station_list_header, null);
        // The header is added before setAdapter, which is the order ListView requires on older
        // platform versions.
        listView.addHeaderView(header);

        mAdapter = new CommonAdapter<InspectionStationExtend>(getContext(), R.layout.inspections_route_station_list_item, list) {
            @Override
            protected void convert(ViewHolder viewHolder, InspectionStationExtend item, int position) {

                // Numbering is evaluated left to right as (position + 1) and then appended to the
                // text, so position 0 shows "1、" and position 4 shows "5、".
                viewHolder.setText(R.id.tv_number, position + 1 + "、");
                viewHolder.setText(R.id.tv_station_name, item.name);
            }
        };
        listView.setAdapter(mAdapter);
    }

    /**
     * A null argument leaves the current rows untouched. mAdapter exists only after onViewCreated,
     * so this must not be called earlier.
     */
    public void refresh(List<InspectionStationExtend> data) {
        if (data != null) {
            list.clear();
            list.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }
}
