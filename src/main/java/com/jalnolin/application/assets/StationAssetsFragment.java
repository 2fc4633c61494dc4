/*
 * Shows one station's assets in two tabs, circuit and MCU child fragments, under a toolbar with
 * the station name. On view creation it restores the last station id and name from shared
 * preferences, sets up the pager and toolbar, and asks the presenter to load the user's stations;
 * the presenter calls back setStations, which picks the remembered station or the first one and
 * passes it to switchStation. switchStation updates the label, tells whichever child fragments
 * exist to load data, and posts the station on the RxBus. A picker opened from the toolbar also
 * ends in switchStation, and onDestroy writes the current station back to preferences.
 */
package com.jalnolin.application.assets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.assets.circuit.StationCircuitFragment;
import com.jalnolin.application.assets.mcu.StationMcuFragment;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.common.model.Station;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

public class StationAssetsFragment extends MvpFragment<StationAssetsView, StationAssetsPresenter> implements StationAssetsView {
    @Nullable
    @BindView(R.id.tab_layout)
    TabLayout myTableLayout;
    @Nullable
    @BindView(R.id.view_pager)
    ViewPager myviewpager;
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Nullable
    @BindView(R.id.tv_station_name)
    TextView tv_station_name;


    StationCircuitFragment mCircuitFragment;
    StationMcuFragment mMcuFragment;

    /**
     * -1 means no station chosen; it is the preference default in getDefaultTeam and the value
     * setStations and saveDefaultStation test against.
     */
    int mStationId = -1;
    String mStationName = null;

    StationAssetsComponent mComponent;

    /**
     * Preference keys shared by saveDefaultStation and getDefaultTeam.
     */
    public static final String ASSETS_DEFAULT_STATION_ID = "ASSETS_DEFAULT_STATION_ID";
    public static final String ASSETS_DEFAULT_STATION_NAME = "ASSETS_DEFAULT_STATION_NAME";

    /**
     * Filled by component.inject in AssetsManagerActivity.
     */
    @Inject
    RxBus mRxBus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_assets, container, false);
    }

    @NonNull
    @Override
    public StationAssetsPresenter createPresenter() {
        // Casts the host, so this fragment only works inside AssetsManagerActivity and needs its
        // component already built.
        mComponent = ((AssetsManagerActivity) getActivity()).stationAssetsComponent();
        return mComponent.presenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        //读取上次选择的站点
        getDefaultTeam();
        InternalPagerAdapter adapter = new InternalPagerAdapter(getChildFragmentManager(), getContext());
        myviewpager.setAdapter(adapter);
        // With two pages and a limit of one, the page next to the shown one is kept too, so both
        // child fragments get created.
        myviewpager.setOffscreenPageLimit(1);
        myTableLayout.setupWithViewPager(myviewpager);
        setupToolBar();
        // Shows the remembered name at once, before the station list arrives.
        if(mStationName != null&& !mStationName.isEmpty()) {
            tv_station_name.setText(mStationName);
        }
        // The list arrives later, on the main thread, through setStations.
        presenter.loadStations();
    }

    public static StationAssetsFragment newInstance() {
        return new StationAssetsFragment();
    }

    private void setupToolBar() {
        toolbar.inflateMenu(R.menu.fragment_assets_manager);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(getActivity(), StationPickActivity2.class);
                // The chosen station comes back in onActivityResult under
                // REQUEST_CODE_PICKER_STATION.
                intent.putExtra("All_STATION_ENABLE", false);
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
                return true;
            }
        });
    }

    @Override
    public void setStations(List<Station> stations) {
        // A null or empty list leaves the current station and label unchanged.
        if (stations == null || stations.isEmpty()) {
            return;
        }
        // Example: remembered id 7 with list ids 3 and 7 selects station 7; with ids 3 and 5 the
        // loop finds nothing and station 3 is used.
        if (mStationId != -1) {
            Station stationToSwitch = null;
            for (Station station : stations) {
                if (station.id == mStationId) {
                    stationToSwitch = station;
                    break;
                }
            }
            if (stationToSwitch == null) stationToSwitch = stations.get(0);
            switchStation(stationToSwitch);
            return;
        }
        switchStation(stations.get(0));
    }

    /**
     * Returns -1 when no station has been chosen or restored.
     */
    public long getStationId() {
        return mStationId;
    }

    public String getStationName(){
        return mStationName;
    }

    @Optional
    @OnClick(R.id.tv_station_name)
    void switchStationBt() {
        // Tapping the station name closes the host activity.
        getActivity().finish();
    }


    public void switchStation(Station station) {
        // station.id is cast to int so it fits the integer preference; the children still receive
        // station.id uncast.
        mStationId = (int) station.id;
        mStationName = station.name;
        tv_station_name.setText(mStationName);
        // A child the pager has not created yet is skipped; it gets no loadData call from here.
        if (mCircuitFragment != null) {
            mCircuitFragment.loadData(station.id);
        }
        if (mMcuFragment != null) {
            mMcuFragment.loadData(station.id);
        }

        // Any RxBus subscriber for Station receives the newly selected station.
        mRxBus.post(station);
    }

    /**
     * Each value is written only when set, so a missing name keeps the name stored earlier.
     */
    public void saveDefaultStation() {
        if (mStationId != -1)
            SharePreferenceUtil.saveInteger(getContext(), ASSETS_DEFAULT_STATION_ID, mStationId);
        if (mStationName != null && !mStationName.isEmpty())
            SharePreferenceUtil.saveString(getContext(), ASSETS_DEFAULT_STATION_NAME, mStationName);
    }

    public void getDefaultTeam() {
        // Absent keys give -1 and null, the same as the unset state.
        mStationId = SharePreferenceUtil.getInteger(getContext(), ASSETS_DEFAULT_STATION_ID, -1);
        mStationName = SharePreferenceUtil.getString(getContext(), ASSETS_DEFAULT_STATION_NAME, null);
    }

    @Override
    public void onDestroy() {
        // Saving here lets the next onViewCreated restore this station.
        saveDefaultStation();
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
            // A null extra shows a short toast and keeps the current station.
            Station station = data.getParcelableExtra("SELECTED_STATION");
            if (station == null) {
                Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                return;
            }
            switchStation(station);
        }
    }

    private class InternalPagerAdapter extends FragmentPagerAdapter {
        private final Context context;

        public InternalPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public int getCount() {
            // Two tabs, matching the cases in getItem and getPageTitle.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call replaces the stored child reference, so switchStation calls the newest
            // instance for that position.
            MvpLceFragment fragment = null;
            switch (position) {
                case 0:
                    mCircuitFragment = new StationCircuitFragment();
                    fragment = mCircuitFragment;
                    break;
                case 1:
                    mMcuFragment = new StationMcuFragment();
                    fragment = mMcuFragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            switch (position) {
                case 0:
                    title = getString(R.string.Device_one);
                    break;
                case 1:
                    title = getString(R.string.Device_two);
                    break;
            }
            return title;
        }
    }


}
