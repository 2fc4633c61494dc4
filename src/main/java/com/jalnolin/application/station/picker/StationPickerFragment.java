/*
 * Shows a checkable list of stations inside a pull-to-refresh MVP content view, with a search box
 * and a check-all toggle, and returns the checked station ids to the host activity. The presenter
 * comes from the host activity's component. It loads StationPickerData and hands it back through
 * setData, which fills the adapter and reapplies any active search. QueryListener keeps the last
 * query in mSearchString, so a later reload filters again with it. The done view reads the
 * adapter's checked ids, puts them in the result intent as a long array under "checked_stations"
 * and finishes the activity.
 */
package com.jalnolin.application.station.picker;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.CharacterParser;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class StationPickerFragment extends MvpLceFragment<SwipeRefreshLayout, StationPickerData, StationPickerView, StationPickerPresenter>
        implements StationPickerView {

    @Nullable
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    StationPickerAdapter mStationPickerAdapter;

    /**
     * Flipped by the check-all menu item; it starts false, so the first press checks every
     * station.
     */
    boolean mCheckedAll = false;

    private final Logger mLogger = Logger.getLogger(getClass());
    /**
     * Full list from the last setData; performFiltering returns early while this is still null,
     * before the first load arrives.
     */
    private List<Station> mStations;
    private long[] mCheckedStations;
    private SearchView mSearchView;
    /**
     * Result of the last filter; for an empty query it is the same list object as mStations.
     */
    private List<Station> mFilterList;
    /**
     * Current non-empty query, or null when the box is empty; null makes setData skip refiltering.
     */
    private String mSearchString = null;

    public static StationPickerFragment newInstance() {
        return new StationPickerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_station_picker, container, false);
    }

    /**
     * Binding must come first because mRecyclerView is used on the next lines; the presenter is
     * the refresh listener, so a swipe goes straight to it, and the first load runs without the
     * pull-to-refresh flag.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mRecyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(), LinearLayout.VERTICAL));
        mStationPickerAdapter = new StationPickerAdapter(getContext());
        mRecyclerView.setAdapter(mStationPickerAdapter);
        contentView.setOnRefreshListener(presenter);
        presenter.loadData(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_station_picker, menu);
        // The action_search item's action view must be a SearchView, or this cast throws.
        mSearchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        mSearchView.setOnQueryTextListener(new QueryListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including ones not handled in the switch, returns true, so no selection is
        // passed on.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.station_check_all: {
                // The state is flipped first, so the title and icon then show what the next press
                // will do: after checking all, the item offers uncheck all.
                mCheckedAll = !mCheckedAll;
                item.setTitle(mCheckedAll ? R.string.uncheck_all : R.string.check_all);
                item.setIcon(mCheckedAll ? R.drawable.ic_uncheck_all : R.drawable.ic_check_all);
                mStationPickerAdapter.setCheckAll(mCheckedAll);
                break;
            }
        }
        return true;
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @NonNull
    @Override
    public StationPickerPresenter createPresenter() {
        // The host must be a StationPickerActivity whose component already exists; any other
        // activity makes this cast throw.
        return ((StationPickerActivity) getActivity()).mStationPickerComponent.presenter();
    }

    @Override
    public void setData(StationPickerData data) {
        // The adapter first gets the full list and checked ids, then a saved query narrows it, so
        // a refresh keeps the user's search; the refresh spinner is stopped last.
        mStations = data.mStations;
        mCheckedStations = data.mCheckedStations;
        mStationPickerAdapter.setData(data.mStations, data.mCheckedStations);
        if (mSearchString != null) {
            performFiltering(mSearchString);
        }
        contentView.setRefreshing(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Optional
    @OnClick(R.id.action_done)
    void OnDoneClick() {
        Intent data = new Intent();
        List<Long> stations = mStationPickerAdapter.getCheckedStations();
        // The boxed ids are copied into a primitive array for the extra; for example [5, 9]
        // becomes {5, 9}, and an empty selection gives an empty array.
        long[] indexes = new long[stations.size()];
        for (int i = 0; i < stations.size(); i++) {
            indexes[i] = stations.get(i);
        }
        mLogger.debug(stations);
        data.putExtra("checked_stations", indexes);
        getActivity().setResult(10024, data);
        getActivity().finish();
    }

    /**
     * A station is kept if its lowercased name contains the lowercased query, or if
     * CharacterParser getSelling of the name contains getSelling of the query; for example "bei"
     * keeps "Beijing". A null or empty query shows the full list, and the result goes through the
     * one-argument setData.
     */
    protected void performFiltering(CharSequence constraint) {
        if (mStations == null) {
            return;
        }
        if (constraint == null || constraint.length() == 0) {
            mFilterList = mStations;
        } else {
            mFilterList = new ArrayList<>();
            for (Station station : mStations) {
                if (station.name.toLowerCase().contains(constraint.toString().toLowerCase())
                        || CharacterParser
                        .getInstance()
                        .getSelling(station.name
                                .toLowerCase())
                        .contains(
                                CharacterParser
                                        .getInstance()
                                        .getSelling(
                                                constraint
                                                        .toString()
                                                        .toLowerCase()))) {
                    mFilterList.add(station);
                }
            }
        }
        mStationPickerAdapter.setData(mFilterList);
    }

    class QueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to the SearchView's default behaviour.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Empty text becomes null, so clearing the box and having no query are the same state.
            String newFilter = !TextUtils.isEmpty(newText) ? newText : null;
            // Unchanged input returns early (null to null, or an equal string), so filtering runs
            // only on a real change; deleting "a" back to "" sets null and shows the whole list
            // again.
            if (mSearchString == null && newFilter == null) {
                return true;
            }
            if (mSearchString != null && mSearchString.equals(newFilter)) {
                return true;
            }
            mSearchString = newFilter;

            performFiltering(mSearchString);
            return true;
        }
    }
}
