/*
 * Shows the stations as a searchable list and returns the picked one to the calling activity. The
 * presenter, set through setPresenter, is started in onResume when a user session exists, handles
 * swipe-to-refresh, loads avatars and sends data back through setStations, setRefreshing and
 * toast. Search text from the action bar SearchView is kept in mSearchString and applied by
 * performFiltering, which gives the adapter either the full list or a filtered copy, so new data
 * and new queries pass through the same filter. Tapping a row sets an OK result with the station's
 * id and name and finishes the activity.
 */
package com.jalnolin.application.station.stationlist;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.ResourceHelper;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class StationListFragment extends Fragment implements StationListContract.View, SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    private static final int REQUEST_CODE_ADD_STATION = 1;
    private static final int REQUEST_CODE_SHOW_STATION = 2;

    private CharSequence mFilterText = null;
    // Record the current filter in the period between onQueryChange callback from SearchView and notifyDataSetChanged
    private String mSearchString = null;

    /**
     * Unfiltered list from the presenter; mFilterList is either this same list or a new filtered
     * copy, and neither is edited in place here.
     */
    private List<Station> mStations;
    private List<Station> mFilterList;
    StationListContract.Presenter mPresenter;

    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Nullable
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private SearchView mSearchView;

    StationListAdapter adapter = new StationListAdapter();

    @Override
    public void setPresenter(StationListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    public static StationListFragment getInstance(){
        StationListFragment fragment = new StationListFragment();
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_station_list, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_station_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The presenter is the refresh listener, so setPresenter has to be called before the view
        // is created or refresh gestures reach no presenter.
        mSwipeRefreshLayout.setOnRefreshListener(mPresenter);
        ResourceHelper.applySwipeRefreshLayoutColorScheme(mSwipeRefreshLayout);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(), 1));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host is StationListActivity; without a started session the
        // presenter is not started, just as the activity then injects nothing.
        if (((StationListActivity) getActivity()).isUserSessionStarted()) {
            mPresenter.start();
        }
    }

    @Override
    public void setStations(List<Station> stations) {
        // Replaces the unfiltered source list and shows it through the active filter.
        this.mStations = stations;
        // Reapplies the current search so data arriving while a query is active stays filtered.
        performFiltering(mSearchString);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        // Posted to the layout's message queue so the change runs on the UI thread after pending
        // layout, which lets it be called before the view is measured.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void toast(String text) {
        Snackbar.make(mSwipeRefreshLayout, text, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onClose() {
        // Clearing with submit set goes through onQueryTextChange with empty text, which drops the
        // filter and shows the full list; returning false keeps the SearchView's own close
        // behaviour.
        if (!TextUtils.isEmpty(mSearchView.getQuery())) {
            mSearchView.setQuery(null, true);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled, so the SearchView does not run its default
        // search action; filtering already follows each text change.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Empty text becomes null so that "" and null mean the same no-filter state; typing "ab"
        // when the filter is already "ab", or clearing a box that is already empty, returns
        // without filtering again.
        String newFilter = !TextUtils.isEmpty(newText) ? newText : null;
        // Don't do anything if the filter is empty
        if (mSearchString == null && newFilter == null) {
            return true;
        }

        // Don't do anything if the new filter is the same as the current filter
        if (mSearchString != null && mSearchString.equals(newFilter)) {
            return true;
        }
        // Save the active filter for later use
        mSearchString = newFilter;
        // Filter the list based on the search word
        performFiltering(mSearchString);
        return true;
    }

    /**
     * Case-insensitive substring match on station names in the default locale: the filter "Lab"
     * keeps "North lab" and "Label". An empty or null constraint passes mStations itself, and if
     * that is still null the adapter gets null and shows no rows.
     */
    protected void performFiltering(CharSequence constraint) {
        mFilterText = constraint;
        if ((constraint != null) && (constraint.length() != 0)) {
            mFilterList = new ArrayList<Station>();
            Station station = null;
            String filter = constraint.toString().toLowerCase();
            if (mStations != null && mStations.size() != 0) {
                for (int i = 0; i < mStations.size(); i++) {
                    station = mStations.get(i);
                    if (station.name.toLowerCase().contains(filter)) {
                        mFilterList.add(station);
                    }
                }
            }
        } else {
            mFilterList = mStations;
        }
        adapter.setData(mFilterList);

    }

    /**
     * Holds whatever list performFiltering passes, which may be null; getItemCount treats null as
     * empty.
     */
    private class StationListAdapter extends RecyclerView.Adapter<VHolder> {

        private List<Station> mAdapterStations = new ArrayList<>();

        @Override
        public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_station_list_item, parent, false);
            return new VHolder(view);
        }

        @Override
        public void onBindViewHolder(VHolder holder, int position) {
            final Station station = mAdapterStations.get(position);
            if (station != null) {
                holder.mTextViewStationName.setText(station.name);
                if (!TextUtils.isEmpty(station.imgurl)) {
                    // Rows with an image URL load it through the presenter; rows without one get
                    // the placeholder set explicitly, since a recycled holder would otherwise keep
                    // an earlier station's image.
                    mPresenter.loadImageInto(getContext(), station.imgurl, holder.mImageAvatar);
                } else {
                    holder.mImageAvatar.setImageResource(R.drawable.noimage);
                }

                // A click sets RESULT_OK with the station id and name as extras and finishes the
                // host activity, so the caller receives the choice in its result callback.
                RxView.clicks(holder.itemView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(getContext(), StationActivityV2.class);
                        intent.putExtra("substation_info_id", station.id);
                        intent.putExtra("name",station.name);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mAdapterStations == null ? 0 : mAdapterStations.size();
        }

        public void setData(List<Station> stations) {
            this.mAdapterStations = stations;
            notifyDataSetChanged();
        }

    }

    /**
     * Looks up the avatar and name views once per holder so binding only has to set values.
     */
    private class VHolder extends RecyclerView.ViewHolder {

        ImageView mImageAvatar;
        TextView mTextViewStationName;

        public VHolder(View itemView) {
            super(itemView);
            mImageAvatar = (ImageView) itemView.findViewById(R.id.image_view);
            mTextViewStationName = (TextView) itemView.findViewById(R.id.text_view_station_name);
        }
    }

}
