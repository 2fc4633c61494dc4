/*
 * Station list of the second picker. It reads all its options from the host activity's intent and
 * loads stations either straight from the intent or through the presenter. It sorts them by index
 * letter and filters them by area and search text into the shown list. In single mode a tap
 * returns that station; in multiple mode taps toggle stations in a checked list, which a second
 * adapter shows in a cover panel, and Done returns that list. mStations holds every loaded
 * station, mShown the filtered subset, and mChecked the picks.
 */
package com.jalnolin.application.station.picker2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.jalnolin.application.R;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.CharacterParser;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The station list of StationPickActivity2. A tap on a station hands it back under SELECTED_STATION; with
 * STATION_MULTIPLE the stations are checked and Done hands back the list of them under the same key.
 */
public class StationPickerFragment2 extends MvpLceFragment<SwipeRefreshLayout, List<Station>,
        MvpLceView<List<Station>>, StationPickerPresenter2> implements SwipeRefreshLayout.OnRefreshListener {

    TextView picker_index_bar_hint;
    IndexBar picker_index_bar;
    RecyclerView picker_recyclerView;
    RelativeLayout multiple_check_layout;
    View footer_bar_spacer;
    TextView checked_area;
    TextView checked_station_num;
    TextView checked_done;
    LinearLayout checked_list_cover_layout;
    RecyclerView checked_list;

    /**
     * All loaded stations, sorted, with the optional "all" row first; filter rebuilds mShown from
     * it.
     */
    private final List<Station> mStations = new ArrayList<>();
    private final List<Station> mShown = new ArrayList<>();
    /**
     * Picks in tap order, matched by id rather than by object, so stations from the intent and
     * from a later load compare alike; an ArrayList because the result extra needs one.
     */
    private final ArrayList<Station> mChecked = new ArrayList<>();
    /**
     * Each adapter holds its list object, so these lists are cleared and refilled in place, never
     * replaced.
     */
    private final StationAdapter mAdapter = new StationAdapter(mShown, true);
    private final StationAdapter mCheckedAdapter = new StationAdapter(mChecked, false);
    /**
     * Set from the intent in onViewCreated; the adapters read it when creating rows, so it must be
     * set before the list first draws.
     */
    private boolean mMultiple;
    /**
     * Area filter: -1, or any value below 1, lists every area.
     */
    private int mArea;
    /**
     * The search text, or null while the search box is empty.
     */
    private String mSearch;

    public static StationPickerFragment2 newInstance() {
        return new StationPickerFragment2();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_station_picker2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view fields before any line below touches them.
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        Intent intent = getActivity().getIntent();
        mMultiple = intent.getBooleanExtra(StationPickActivity2.STATION_MULTIPLE, false);
        mArea = intent.getIntExtra(StationPickActivity2.AREA, -1);
        String areaName = intent.getStringExtra(StationPickActivity2.AREA_NAME);
        checked_area.setText(areaName != null ? areaName : getString(R.string.all_country));
        multiple_check_layout.setVisibility(mMultiple ? View.VISIBLE : View.GONE);
        footer_bar_spacer.setVisibility(mMultiple ? View.VISIBLE : View.GONE);
        checked_list_cover_layout.setVisibility(View.GONE);
        picker_index_bar_hint.setVisibility(View.GONE);
        // Stations checked on entry arrive as full objects, so the checked count and panel show
        // them before any load.
        List<Station> checked = intent.getParcelableArrayListExtra(StationPickActivity2.MULTIPLE_STATION_STATIONS);
        if (checked != null) {
            mChecked.addAll(checked);
        }
        picker_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        picker_recyclerView.setAdapter(mAdapter);
        checked_list.setLayoutManager(new LinearLayoutManager(getContext()));
        checked_list.setAdapter(mCheckedAdapter);
        // contentView is the SwipeRefreshLayout of the LCE fragment; a pull comes back to
        // onRefresh.
        contentView.setOnRefreshListener(this);
        updateCheckedNum();
        // Each view creation loads again, after a rotation too.
        loadData(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_station_picker, menu);
        // The check-all item of the shared menu is not used here and is hidden.
        menu.findItem(R.id.station_check_all).setVisible(false);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit is left to the SearchView's own handling; filtering already follows every
                // change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty box clears the search, so filter lists every station of the area.
                mSearch = TextUtils.isEmpty(newText) ? null : newText;
                filter();
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public StationPickerPresenter2 createPresenter() {
        // Takes the presenter from the component the host activity built, so the cast needs a
        // StationPickActivity2 host whose component already exists.
        return ((StationPickActivity2) getActivity()).mStationPickerComponent.presenter();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The exception's own localized text is what the error view shows.
        return e.getLocalizedMessage();
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        Intent intent = getActivity().getIntent();
        // A station list in the intent takes priority over any query: it is shown at once, and a
        // pull just shows it again.
        List<Station> source = intent.getParcelableArrayListExtra(StationPickActivity2.PICK_STATIONS_SOURCE);
        if (source != null) {
            setData(source);
            showContent();
            return;
        }
        // Defaults for missing extras are team 0, no sub-companies, the default field set and duty
        // -1, which the presenter's team query reads as no duty filter.
        presenter.loadStations(intent.getIntExtra(StationPickActivity2.PICK_MODE, StationPickActivity2.DEFAULT_PICK_MODE),
                intent.getLongExtra(StationPickActivity2.TEAM_ID, 0),
                intent.getBooleanExtra(StationPickActivity2.INCLUDE_SUB, false),
                intent.hasExtra(StationPickActivity2.STATION_FIELDS)
                        ? intent.getStringExtra(StationPickActivity2.STATION_FIELDS)
                        : StationPickActivity2.DEFAULT_STATION_FIELDS,
                intent.getIntExtra(StationPickActivity2.STATION_DUTY_TYPE, -1), pullToRefresh);
    }

    @Override
    public void setData(List<Station> data) {
        // Cleared in place because mStations is final and read by filter.
        mStations.clear();
        if (data != null) {
            mStations.addAll(data);
        }
        // Stations in the order of their index letters, as the index bar beside them shows.
        Collections.sort(mStations, new Comparator<Station>() {
            @Override
            public int compare(Station a, Station b) {
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            }
        });
        // The "all stations" row is inserted after sorting so that it stays first. Its id -1 also
        // exempts it from the area filter and keeps it out of the area choices.
        if (getActivity().getIntent().getBooleanExtra(StationPickActivity2.All_STATION_ENABLE, false)) {
            Station all = new Station();
            all.id = -1;
            all.name = getString(R.string.all_station);
            mStations.add(0, all);
        }
        // Ends the pull spinner whichever source the data came from.
        contentView.setRefreshing(false);
        filter();
    }

    /** Shows the stations of the chosen area (-1 for all) whose name or its pinyin holds the search text. */
    void filter() {
        mShown.clear();
        // The search text is converted once here, then compared below with each name's converted
        // form.
        String query = mSearch == null ? null : CharacterParser.getInstance().getSelling(mSearch.toLowerCase());
        for (Station station : mStations) {
            // Filters only when an area is chosen: with mArea 3, a station of area 5 is dropped,
            // but the row with id -1 is kept.
            if (mArea > 0 && station.id != -1 && station.area != mArea) {
                continue;
            }
            // A station matches on either its lower-cased name or the converted form of it; the
            // raw search text is also lower-cased, so "AB" finds a name holding "ab".
            if (query == null || station.name.toLowerCase().contains(mSearch.toLowerCase())
                    || CharacterParser.getInstance().getSelling(station.name.toLowerCase()).contains(query)) {
                mShown.add(station);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    void onStationClick(Station station) {
        // Single mode ends the picker with this one station as the result.
        if (!mMultiple) {
            Intent data = new Intent();
            data.putExtra(StationPickActivity2.SELECTED_STATION, station);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
            return;
        }
        // Toggles by id: a station already picked is removed, otherwise it is appended at the end.
        int index = indexOf(mChecked, station);
        if (index >= 0) {
            mChecked.remove(index);
        } else {
            mChecked.add(station);
        }
        // Both lists redraw: the main list for its checkmarks, the checked list for its rows.
        mAdapter.notifyDataSetChanged();
        mCheckedAdapter.notifyDataSetChanged();
        updateCheckedNum();
    }

    private void updateCheckedNum() {
        checked_station_num.setText(getString(R.string.checked_station_num, mChecked.size()));
    }

    /**
     * Linear search by id, so each call compares up to n picks, and every bound checkable row
     * makes one call.
     */
    private static int indexOf(List<Station> stations, Station station) {
        for (int i = 0; i < stations.size(); i++) {
            if (stations.get(i).id == station.id) {
                return i;
            }
        }
        return -1;
    }

    /** Chooses the area whose stations are listed, among those of the loaded stations. */
    void setChecked_area() {
        final List<Integer> areas = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Position 0 is always the whole-country choice, which maps to area -1.
        areas.add(-1);
        names.add(getString(R.string.all_country));
        for (Station station : mStations) {
            // Collects each distinct area in first-seen order from all loaded stations, not only
            // the shown ones, and labels each choice with its area number.
            if (station.id != -1 && !areas.contains(station.area)) {
                areas.add(station.area);
                names.add(String.valueOf(station.area));
            }
        }
        new android.support.v7.app.AlertDialog.Builder(getContext())
                .setItems(names.toArray(new String[0]), new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // areas and names are built in step, so the tapped position indexes both.
                        mArea = areas.get(which);
                        checked_area.setText(which == 0 ? getString(R.string.all_country) : String.valueOf(mArea));
                        filter();
                    }
                }).show();
    }

    void setChecked_station_num() {
        // Toggles the cover panel that lists the checked stations.
        checked_list_cover_layout.setVisibility(
                checked_list_cover_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void setChecked_done() {
        Intent data = new Intent();
        // Returns the picks as a list in tap order under SELECTED_STATION, the same key single
        // mode uses for one station.
        data.putParcelableArrayListExtra(StationPickActivity2.SELECTED_STATION, mChecked);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    void setchecked_list_cover_layout() {
        // Hides the checked-list cover panel whatever its state.
        checked_list_cover_layout.setVisibility(View.GONE);
    }

    /**
     * Row adapter shared by the main list and the checked list. It reads the live list it was
     * given, and only the pickable main list gets checkable rows, and only in multiple mode.
     */
    class StationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Station> mItems;
        private final boolean mPickable;

        StationAdapter(List<Station> items, boolean pickable) {
            mItems = items;
            mPickable = pickable;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The layout is chosen from mMultiple when a row is created; the checked list always
            // gets plain rows.
            View view = LayoutInflater.from(parent.getContext()).inflate(mMultiple && mPickable
                    ? android.R.layout.simple_list_item_multiple_choice
                    : android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Station station = mItems.get(position);
            TextView text = (TextView) holder.itemView.findViewById(android.R.id.text1);
            text.setText(station.name);
            // Only checkable rows show a checkmark, read from mChecked by id.
            if (text instanceof CheckedTextView) {
                ((CheckedTextView) text).setChecked(indexOf(mChecked, station) >= 0);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows of the checked list also route here, so in multiple mode a tap there
                    // unpicks the station.
                    onStationClick(station);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
