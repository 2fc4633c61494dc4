/*
 * Lists a station's circuits, each with its child-device count, and opens the device list of a
 * tapped circuit. Mosby drives the lifecycle: createPresenter takes the circuit subcomponent from
 * the hosting AssetsManagerActivity. The presenter loads circuits and pushes them through setData
 * into the list behind the adapter. The station comes from the parent StationAssetsFragment when
 * the view is created, and later through loadData(long).
 */
package com.jalnolin.application.assets.circuit;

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
import com.jalnolin.application.station.v2.assets.circuit.devicelist.StationCircuitDeviceListActivity;
import com.jalnolin.common.model.Device;
import com.jalnolin.common.model.ParcelableDevice;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.jalnolin.common.widget.recyclerview.ViewHolder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

/**
 * First page of the device ledger: the station's circuits with the number of devices under each.
 * A tap opens the circuit's device list.
 */
public class StationCircuitFragment extends MvpLceFragment<RecyclerView, List<Device>, StationCircuitView, StationCircuitPresenter>
        implements StationCircuitView {

    @Inject
    RxBus mRxBus;

    /**
     * Backing list shared with the adapter; setData changes it in place, so the adapter set once
     * in onViewCreated keeps seeing current data.
     */
    private final List<Device> mCircuits = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_station_asset_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super.onViewCreated must come first: in Mosby it binds contentView and creates and
        // attaches the presenter that the lines below use.
        super.onViewCreated(view, savedInstanceState);
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(getContext()));
        contentView.setAdapter(new CommonAdapter<Device>(getContext(), R.layout.text_item_view, mCircuits) {
            @Override
            public void convert(ViewHolder holder, final Device circuit) {
                holder.setText(android.R.id.text1, circuit.name);
                // The second line shows the child count, or 0 when children is null; a circuit
                // with three children shows "3".
                holder.setText(android.R.id.text2, String.valueOf(circuit.children == null ? 0 : circuit.children.size()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Children are wrapped as ParcelableDevice so they can travel as an intent
                        // extra; a circuit without children sends an empty list.
                        ArrayList<ParcelableDevice> devices = new ArrayList<>();
                        if (circuit.children != null) {
                            for (Device device : circuit.children) {
                                devices.add(new ParcelableDevice(device));
                            }
                        }
                        Intent intent = new Intent(getContext(), StationCircuitDeviceListActivity.class);
                        intent.putExtra(StationCircuitDeviceListActivity.KEY_TITLE, circuit.name);
                        intent.putParcelableArrayListExtra(StationCircuitDeviceListActivity.KEY_DEVICES, devices);
                        // The station id is read from the presenter when the row is tapped, not
                        // when it is bound.
                        intent.putExtra(StationCircuitDeviceListActivity.STATION_ID, presenter.getStationId());
                        startActivity(intent);
                    }
                });
            }
        });
        // The cast assumes the parent is StationAssetsFragment; a value of -1 means no station is
        // chosen yet, so nothing is loaded.
        long stationId = ((StationAssetsFragment) getParentFragment()).getStationId();
        if (stationId != -1) {
            // stationId is a long, so this call resolves to loadData(long), not to the
            // pull-to-refresh overload.
            loadData(stationId);
        }
    }

    @Override
    public StationCircuitPresenter createPresenter() {
        // The host must be AssetsManagerActivity or the cast throws; injecting before returning
        // sets mRxBus from the same subcomponent.
        StationCircuitComponent component = ((AssetsManagerActivity) getActivity()).stationAssetsComponent().stationCircuitComponent();
        component.inject(this);
        return component.presenter();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public void setData(List<Device> data) {
        // Clearing first replaces the old circuits rather than appending to them; null data leaves
        // the list empty.
        mCircuits.clear();
        if (data != null) {
            mCircuits.addAll(data);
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
            // The id is set before loading so the request uses the new station, not the one shown
            // before.
            presenter.setStationId(stationId);
            presenter.loadData(false);
        }
    }
}
