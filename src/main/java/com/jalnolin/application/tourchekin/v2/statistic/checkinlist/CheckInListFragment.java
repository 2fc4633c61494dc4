/*
 * Shows the check-in detail records for a TourCheckDay in a RecyclerView, using Mosby's
 * load-content-error fragment. The TourCheckDay is read from the host activity's intent under
 * CHECKIN_DATA. Its station name fills the header, and it is passed to the presenter on every
 * load. The presenter comes from the hosting CheckInListActivity's component, and results arrive
 * through setData, which hands them to a TourTrackAdapter. While the list scrolls, a sticky header
 * text view is updated from the list's position.
 */
package com.jalnolin.application.tourchekin.v2.statistic.checkinlist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.tourchekin.v2.statistic.team.TourTrackAdapter;
import com.jalnolin.common.model.TourCheckDay;
import com.jalnolin.common.model.TourCheckInDetails;
import com.jalnolin.common.widget.StickyHeaderView;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.List;

public class CheckInListFragment extends MvpLceFragment<RecyclerView, List<TourCheckInDetails>, CheckInListView, CheckInListPresenter> implements CheckInListView {

    @Nullable
    @BindView(R.id.tv_station)
    TextView tvStation;
    @Nullable
    @BindView(R.id.tv_date)
    TextView tvDate;
    @Nullable
    @BindView(R.id.tv_sticky_header_view_track)
    TextView tv_sticky_header_view_track;
    @Nullable
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private TourTrackAdapter tourTrackAdapter;


    /**
     * Intent extra key under which the host activity must carry a parcelable TourCheckDay.
     */
    public static String CHECKIN_DATA = "CHECKIN_DATA";

    private long start;
    private long end;

    public static CheckInListFragment newInstance() {
        return new CheckInListFragment();
    }

    @Override
    public void setData(List<TourCheckInDetails> data) {
        // The adapter is created in onViewCreated before loadData is first called, so results from
        // a load find it in place.
        tourTrackAdapter.setData(data);
    }

    private TourCheckDay tourCheckDay;

    @Override
    public void locationMarker(boolean isChek, TourCheckInDetails details) {

    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_in_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // If the intent lacks this extra, tourCheckDay is null and the next line throws a
        // NullPointerException.
        tourCheckDay = getActivity().getIntent().getParcelableExtra(CHECKIN_DATA);

        tvStation.setText(tourCheckDay.station_name);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(getContext()));
        // On every scroll, the sticky header view and the list are handed to
        // StickyHeaderView.onScrolled.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StickyHeaderView.onScrolled(tv_sticky_header_view_track, recyclerView);
            }
        });
        // Relies on the presenter already existing, because it supplies getQiniuServer.
        // super.onViewCreated above is where Mosby creates and attaches it.
        tourTrackAdapter = new TourTrackAdapter(getContext(), getPresenter().getQiniuServer(), null);
        recyclerView.setAdapter(tourTrackAdapter);
        // The error view starts hidden so that only the load outcome decides what is shown.
        errorView.setVisibility(View.GONE);

        // Runs last so that tourCheckDay and the adapter are both set before the presenter is
        // asked for data.
        loadData(false);
    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // Shows the exception's own localized message, which may be null.
        return e.getLocalizedMessage();
    }

    @Override
    public @NonNull CheckInListPresenter createPresenter() {
        // The cast requires the fragment to be hosted by CheckInListActivity.
        CheckInListActivity checkInListActivity = (CheckInListActivity) getActivity();
        return checkInListActivity.getComponent().presenter();
    }


    @Override
    public void loadData(boolean pullToRefresh) {
        // Passes the TourCheckDay read in onViewCreated. A load before that passes null.
        getPresenter().loaddata(pullToRefresh, tourCheckDay);
    }
}
