/*
 * LCE fragment for the MCU page. The presenter comes from the activity's asset component, which
 * also injects mRxBus, and once the view is made the page loads the station that its parent ledger
 * fragment reports. Results arrive through setData, which refills mGroups, the same list the
 * RecyclerView adapter renders, so the adapter only needs a notify. Tapping a row copies that
 * group's MCUs into an intent for the MCU list activity, together with the group name and the
 * presenter's station id.
 */
package com.jalnolin.application.assets.mcu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.application.R;
import com.jalnolin.application.assets.AssetsManagerActivity;
import com.jalnolin.application.assets.StationAssetsFragment;
import com.jalnolin.application.station.v2.assets.mcu.devicelist.StationMcuDeviceListActivity;
import com.jalnolin.common.model.Container;
import com.jalnolin.common.model.MCU;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.jalnolin.common.widget.recyclerview.ViewHolder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

/**
 * Second page of the device ledger: the station's MCU groups with the number of MCUs in each.
 * A tap opens the group's MCU list.
 */
public class StationMcuFragment extends MvpLceFragment<RecyclerView, List<Container>, StationMcuView, StationMcuPresenter>
        implements StationMcuView {

    @Inject
    RxBus mRxBus;

    /**
     * Backing list handed to the adapter by reference; the adapter reads it directly, so every
     * change must be followed by a notify call.
     */
    private final List<Container> mGroups = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_station_asset_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must run first, because the Mosby base creates and attaches the presenter and binds
        // contentView here, and both are used below.
        super.onViewCreated(view, savedInstanceState);
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(getContext()));
        contentView.setAdapter(new CommonAdapter<Container>(getContext(), R.layout.text_item_view, mGroups) {
            @Override
            public void convert(ViewHolder holder, final Container group) {
                holder.setText(android.R.id.text1, group.name);
                // A group whose mcus is null shows a count of 0; a group with three MCUs shows 3.
                holder.setText(android.R.id.text2, String.valueOf(group.mcus == null ? 0 : group.mcus.size()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // putParcelableArrayListExtra needs an ArrayList, so the group's list is
                        // copied, and a null list becomes an empty one.
                        ArrayList<MCU> mcus = group.mcus == null ? new ArrayList<MCU>() : new ArrayList<>(group.mcus);
                        Intent intent = new Intent(getContext(), StationMcuDeviceListActivity.class);
                        intent.putExtra(StationMcuDeviceListActivity.MCU_DEVICE_NAME, group.name);
                        intent.putParcelableArrayListExtra(StationMcuDeviceListActivity.MCU_DEVICE_INFO_LIST, mcus);
                        // Read at tap time, so it reflects the last station given to the
                        // presenter.
                        intent.putExtra("station_id", presenter.getStationId());
                        startActivity(intent);
                    }
                });
            }
        });
        // When the ledger reports -1, the first load is skipped and the page stays in its initial
        // state.
        long stationId = ((StationAssetsFragment) getParentFragment()).getStationId();
        if (stationId != -1) {
            loadData(stationId);
        }
    }

    @Override
    public StationMcuPresenter createPresenter() {
        // The cast assumes the host is an AssetsManagerActivity; any other host throws
        // ClassCastException.
        StationMcuComponent component = ((AssetsManagerActivity) getActivity()).stationAssetsComponent().stationMcuComponent();
        component.inject(this);
        return component.presenter();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // May be null when the exception carries no message.
        return e.getLocalizedMessage();
    }

    @Override
    public void setData(List<Container> data) {
        mGroups.clear();
        if (data != null) {
            mGroups.addAll(data);
        }
        contentView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    /**
     * Shows the station the ledger switched to; before the page's view exists it reads the
     * station from the ledger when the view is made.
     */
    public void loadData(long stationId) {
        if (presenter != null) {
            presenter.setStationId(stationId);
            presenter.loadData(false);
        }
    }
}
