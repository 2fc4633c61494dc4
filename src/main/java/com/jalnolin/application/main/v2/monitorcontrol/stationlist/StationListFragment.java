/*
 * Shows the stations as a pull-to-refresh list inside MonitorControlFragment, and opens the
 * station detail screen when a row is tapped or a search result is picked. The presenter comes
 * from the parent fragment's Dagger component and delivers the loaded list to setData. When
 * showing online status is enabled, the presenter is told which rows are completely visible and
 * reports changes back through notifyFrom. Status subscriptions start on resume, after the first
 * real layout and whenever scrolling stops. They are dropped through presenter.destroy() on pause
 * and while the list is moving.
 */
package com.jalnolin.application.main.v2.monitorcontrol.stationlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlFragment;
import com.jalnolin.application.main.v2.monitorcontrol.StationSearchHandler;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.ResourceHelper;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

public class StationListFragment extends MvpLceFragment<SwipeRefreshLayout, List<Station>, StationListView, StationListPresenter>
        implements StationListView, StationSearchHandler {

    public static final String TAG = "station_list";
    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created together with the fragment, so it exists before any view; setData later replaces its
     * list.
     */
    StationListAdapter adapter = new StationListAdapter();
    /**
     * Kept so setData can remove the previous listener before adding a new one; without this, each
     * reload would stack another listener.
     */
    private RecyclerView.OnScrollListener mStatusScrollListener;

    public StationListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_station_lists, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The base Mosby fragment sets contentView, the SwipeRefreshLayout used below, in its
        // onViewCreated, so that call has to come first.
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        ResourceHelper.applySwipeRefreshLayoutColorScheme(contentView);
        // The presenter itself is the refresh listener, so a swipe goes straight to it.
        contentView.setOnRefreshListener(presenter);
        recyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        // The first load runs without the pull-to-refresh flag.
        loadData(false);
    }

    /**
     * Works out the range of completely visible rows and asks the presenter to watch them. For
     * example, rows 3 to 9 fully on screen gives subscribePhyNodeStatus(3, 9). With a non-linear
     * layout manager both ends stay 0.
     */
    private void onSubscribeStatus() {
        int firstVisibleItemPosition = 0;
        int lastVisibleItemPosition = 0;
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        if (mLayoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) mLayoutManager;
            firstVisibleItemPosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisibleItemPosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
        }
        // The LinearLayoutManager lookups return RecyclerView.NO_POSITION (-1) when no row is
        // completely visible, and that case is skipped here.
        if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0) {
            presenter.subscribePhyNodeStatus(firstVisibleItemPosition, lastVisibleItemPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permissions are refreshed on every resume, before the online flag is read below.
        presenter.onRefreshPermisson();
        if (presenter.getShowStationOnline()) {
            onSubscribeStatus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the new subscription made in onResume, so status updates stop while the
        // fragment is paused.
        presenter.destroy();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The error text shown is the exception's localized message, which may be null.
        return e.getLocalizedMessage();
    }

    @Override
    @NonNull
    public StationListPresenter createPresenter() {
        // The cast requires the parent to be a MonitorControlFragment; any other parent throws
        // ClassCastException.
        return ((MonitorControlFragment) getParentFragment()).getComponent().stationListComponent().presenter();
    }

    @Override
    public void setData(List<Station> data) {
        // The flag is set before the data so every row bound after the notify below uses the same
        // online setting.
        adapter.setShowOnline(presenter.getShowStationOnline());
        adapter.setData(data);
        recyclerView.getAdapter().notifyDataSetChanged();
        contentView.setRefreshing(false);
        if (presenter.getShowStationOnline()) {
            // Swaps out the old scroll listener so repeated setData calls leave only one attached.
            recyclerView.removeOnScrollListener(mStatusScrollListener);
            mStatusScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // When the list goes idle with items, the visible range is watched again;
                    // dragging, settling or an empty list drops the subscription.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getItemCount() > 0) {
                        onSubscribeStatus();
                    } else {
                        presenter.destroy();
                    }
                }
            };
            recyclerView.addOnScrollListener(mStatusScrollListener);
            // This is a one-time layout listener. It waits until the RecyclerView has a real
            // height, so that the visible positions mean something, then removes itself and
            // subscribes. Each setData call adds one.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (recyclerView.getHeight() > 1) {
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        onSubscribeStatus();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override
    public void onSearchStationResult(Station station) {
        Intent intent = new Intent(getContext(), StationActivityV2.class);
        // These three extras are the same ones the adapter's click handler sends, so both paths
        // open StationActivityV2 the same way.
        intent.putExtra("substation_info_id", station.id);
        intent.putExtra("name", station.name);
        intent.putExtra("workspace", station.workspace);
        startActivity(intent);
    }

    public static StationListFragment newInstance() {
        return new StationListFragment();
    }

    @Override
    public void notifyFrom(int position, int fromItem) {
        if (adapter != null) {
            // The range includes both ends: position 2 and fromItem 5 refresh 4 rows (2 to 5).
            adapter.notifyItemRangeChanged(position, ((fromItem - position) + 1));
        }
    }

    private class StationListAdapter extends RecyclerView.Adapter<VHolder> implements View.OnClickListener {

        /**
         * setData stores the caller's list reference, and getItemCount treats a null list as
         * empty.
         */
        private List<Station> mAdapterStations = new ArrayList<>();

        private boolean mShowOnline = false;


        @Override
        public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.fragment_station_list_item, parent, false);
            VHolder holder = new VHolder(convertView);
            return holder;
        }

        @Override
        public void onBindViewHolder(VHolder holder, int position) {
            Station station = mAdapterStations.get(position);
            if (station != null) {
                holder.mTextViewStationName.setText(station.name);
                if (mShowOnline) {
                    // Shows a red dot for an offline node and a green dot otherwise. The else
                    // branch clears it, so a recycled row never keeps a dot when online display is
                    // off.
                    holder.mTextViewStationName.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(getContext(), station.nodeIsOffLine() ? R.drawable.ic_circle_point_red : R.drawable.ic_circle_point_green),
                            null, null, null);
                } else {
                    holder.mTextViewStationName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // Image loading goes through the presenter; a null or empty URL shows the noimage
                // placeholder instead.
                if (!TextUtils.isEmpty(station.imgurl)) {
                    presenter.loadImageInto(getContext(), station.imgurl, holder.mImageAvatar);
                } else {
                    holder.mImageAvatar.setImageResource(R.drawable.noimage);
                }
                // The station is stored as the row's tag so the single shared click listener can
                // tell which row was tapped.
                holder.itemView.setTag(station);
                holder.itemView.setOnClickListener(this);
            }
        }

        @Override
        public int getItemCount() {
            return mAdapterStations == null ? 0 : mAdapterStations.size();
        }


        public void setShowOnline(boolean showOnline) {
            this.mShowOnline = showOnline;
        }

        public void setData(List<Station> stations) {
            this.mAdapterStations = stations;
        }

        @Override
        public void onClick(View v) {
            // While the parent's search view is open, a tap only closes the search and does not
            // open the station.
            if (((MonitorControlFragment) getParentFragment()).isSearchOpen()) {
                ((MonitorControlFragment) getParentFragment()).closeSearchView();
            } else {
                Station station = (Station) v.getTag();
                if (station != null) {
                    Intent intent = new Intent(getContext(), StationActivityV2.class);
                    intent.putExtra("substation_info_id", station.id);
                    intent.putExtra("name", station.name);
                    intent.putExtra("workspace", station.workspace);
                    startActivity(intent);
                }
            }
        }
    }

    private class VHolder extends RecyclerView.ViewHolder {
        ImageView mImageAvatar;
        TextView mTextViewStationName;

        public VHolder(View itemView) {
            super(itemView);
            // Child views are looked up once per holder, not on every bind.
            mImageAvatar = (ImageView) itemView.findViewById(R.id.image_view);
            mTextViewStationName = (TextView) itemView.findViewById(R.id.text_view_station_name);
        }
    }

}
