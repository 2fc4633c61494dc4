/*
 * Binds the team tab's screen to its presenter and to the Container the presenter holds. The set
 * methods read the period, team name, total, user counts and check-ins from that Container and
 * redraw the list and the map. Date navigation through the arrows or the date picker writes a new
 * one-day window into the Container before asking the presenter to reload. A team choice also
 * changes the Container before the presenter is called, while a user tap passes the user id
 * directly. The Baidu map view is created in code, and its lifecycle is forwarded by hand.
 */
package com.jalnolin.application.tourchekin.v2.statistic.team;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.jalnolin.application.R;
import com.jalnolin.application.tourchekin.v2.statistic.TourStatisticManagerFragment;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.TourCheckInDetails;
import com.jalnolin.common.model.TourCheckInUserInfo;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The team tab of the check-in statistics: one day at a time, the check-ins of the chosen team or
 * user on a map and in a list, and the check-in count of each user.
 */
public class TourStatisticTeamFragment extends MvpLceFragment<View, Container, TourStatisticTeamView, TourStatisticTeamPresenter>
        implements TourStatisticTeamView {

    ImageView ivArrowLeft;
    TextView tvStart;
    TextView tvEnd;
    ImageView ivArrowRight;
    TextView tvSwitchover;
    TextView tvTrackinCount;
    RecyclerView recyleviewHorizontal;
    FrameLayout fragmentMapPath;
    RecyclerView recyclerTrack;
    SlidingUpPanelLayout mSlidingView;
    TextView tv_sticky_header_view_track;
    LinearLayout linear_layout_map;
    LinearLayout dragView;
    FrameLayout linear_layout_switchover_head;
    ImageView ivArrowup;
    View recy_shadow;

    /**
     * Created in onViewCreated, so it is null before then; the lifecycle overrides check for that.
     */
    private TextureMapView mMapView;
    private TourTrackAdapter mTrackAdapter;
    private UserAdapter mUserAdapter;

    public static Fragment newInstance() {
        return new TourStatisticTeamFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tour_statistic_team, container, false);
    }

    @NonNull
    @Override
    public TourStatisticTeamPresenter createPresenter() {
        // The parent fragment must be a TourStatisticManagerFragment; any other parent makes this
        // cast throw a ClassCastException.
        return ((TourStatisticManagerFragment) getParentFragment()).getComponent().tourStatisticTeamComponent().presenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The map view is added in code, not inflated, and receives resume, pause and destroy from
        // this fragment's own overrides.
        mMapView = new TextureMapView(getContext());
        fragmentMapPath.addView(mMapView);
        // Both adapters are created before loadData below, so results reaching the set methods
        // always find them. The track adapter is given the presenter's QiniuService, with null as
        // its third argument.
        mTrackAdapter = new TourTrackAdapter(getContext(), getPresenter().getQinniuServer(), null);
        recyclerTrack.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerTrack.setAdapter(mTrackAdapter);
        mUserAdapter = new UserAdapter();
        recyleviewHorizontal.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyleviewHorizontal.setAdapter(mUserAdapter);
        // The first load starts as soon as the view is built, without pull-to-refresh.
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Only the refresh flag is passed; what to load is left to the presenter.
        getPresenter().loaddata(pullToRefresh);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The exception's localized message becomes the error text; exceptions without a message
        // give null here.
        return e.getLocalizedMessage();
    }

    @Override
    public void setData(Container data) {
        // A full load and a date change redraw the screen the same way.
        setCheckInDataByDate(data);
    }

    @Override
    public void setCheckInDataByDate(Container data) {
        // start and end are epoch seconds and are scaled to milliseconds for formatting. For a
        // window set by setDay, end is start + interval - 1, so with an interval of 86400 both
        // labels show the same date.
        tvStart.setText(TimeUtils.timeFormat(data.start * 1000L, "yyyy-MM-dd"));
        tvEnd.setText(TimeUtils.timeFormat(data.end * 1000L, "yyyy-MM-dd"));
        tvSwitchover.setText(teamName(data));
        tvTrackinCount.setText(String.valueOf(data.totalCount));
        // The user adapter copies the list, so later changes to userInfoList appear only after the
        // next set call.
        mUserAdapter.setData(data.userInfoList);
        showCheckIns(data.checkInList);
    }

    @Override
    public void setCheckInByUser() {
        // A user change keeps the period, team label, total and user counts; only the list and the
        // map are redrawn.
        showCheckIns(getPresenter().getContainer().checkInList);
    }

    @Override
    public void setCheckInByTeam() {
        // A team change leaves the period as it is, so the date labels are not rewritten.
        Container data = getPresenter().getContainer();
        tvSwitchover.setText(teamName(data));
        tvTrackinCount.setText(String.valueOf(data.totalCount));
        mUserAdapter.setData(data.userInfoList);
        showCheckIns(data.checkInList);
    }

    private String teamName(Container data) {
        if (data.teamDialog != null) {
            for (DialogItem item : data.teamDialog) {
                // Matches the chosen team id against the dialog items: with items 3 and 5 and team
                // 5, the name of item 5 is shown. With no items or no match, the generic team
                // label is used.
                if (item.id == data.team) return item.name;
            }
        }
        return getString(R.string.team);
    }

    private void showCheckIns(List<TourCheckInDetails> checkIns) {
        // The list adapter receives the value as is, null included. The map is cleared before any
        // check is made, so markers from the previous selection never remain.
        mTrackAdapter.setData(checkIns);
        BaiduMap map = mMapView.getMap();
        map.clear();
        if (checkIns == null) return;
        for (TourCheckInDetails item : checkIns) {
            // Each check-in position goes through wgs84tobd09 before it is placed, because the
            // Baidu map takes BD-09 coordinates.
            map.addOverlay(new MarkerOptions()
                    .position(CoordTransform.wgs84tobd09(item.latitude, item.logitude))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_station_loc)));
        }
    }

    /**
     * Moves by whole calendar days from the current start. Calendar.add handles month and year
     * ends, so -1 from the 1st of a month lands on the last day of the month before.
     */
    private void moveDays(int days) {
        Container data = getPresenter().getContainer();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(data.start * 1000L);
        calendar.add(Calendar.DATE, days);
        setDay(calendar);
    }

    private void setDay(Calendar calendar) {
        Container data = getPresenter().getContainer();
        // Zeroing hour, minute and second makes start local midnight, whatever time the picker or
        // add left in the calendar; milliseconds are dropped by the division below.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        data.start = calendar.getTimeInMillis() / 1000;
        // interval is the window length in seconds and must already be set; with 86400, end is
        // 23:59:59 of the same day, and with 0 it falls one second before start.
        data.end = data.start + data.interval - 1;
        data.isOneDay = true;
        // Calendar months count from 0, hence the + 1: year Y, month index 2 and day 5 give Y *
        // 10000 + 300 + 5.
        data.ymd = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DATE);
        // loadCheckInByDate takes no arguments, and the new window is in the Container written
        // above, so those writes must come first.
        getPresenter().loadCheckInByDate();
    }

    void clickArrowLeft(View view) {
        moveDays(-1);
    }

    void clickArrowRight(View view) {
        // Days after today have no check-ins yet.
        if ((getPresenter().getContainer().end + 1) * 1000L <= System.currentTimeMillis()) {
            // The window's end + 1 is the next day's midnight; while the shown day is today, that
            // instant is still in the future, so the arrow does nothing.
            moveDays(1);
        }
    }

    void clickArrowStart(View view) {
        // The picker opens on the shown day. Its month is 0-based like Calendar's, so values pass
        // between them unchanged.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getPresenter().getContainer().start * 1000L);
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                // Only the date is replaced here; setDay then zeroes the time fields left in the
                // calendar.
                calendar.set(year, month, dayOfMonth);
                setDay(calendar);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
    }

    void switchTeam(View view) {
        final Container data = getPresenter().getContainer();
        // Without team items there is nothing to choose from, so no dialog opens.
        if (data.teamDialog == null) return;
        Rx.listDialog(getContext(), getString(R.string.team), data.teamDialog)
                .subscribe(new SimpleSubscriber<DialogItem>(getClass()) {
                    @Override
                    public void onNext(DialogItem item) {
                        // The chosen id is stored in the Container first, because
                        // filterCheckInByTeam takes no arguments.
                        data.team = item.id;
                        getPresenter().filterCheckInByTeam();
                    }
                });
    }

    void clickTvstickHeader(View view) {
        // Jumps back to the first check-in without animation.
        recyclerTrack.scrollToPosition(0);
    }

    /**
     * The map child's full-size button: the map takes the whole page, or gives room to the list
     * again.
     */
    public void toggleMatch() {
        // Only the drag view's visibility flips; GONE also frees its layout space, which INVISIBLE
        // would not.
        dragView.setVisibility(dragView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view runs its own lifecycle only when told; null means the view was never
        // created.
        if (mMapView != null) mMapView.onResume();
    }

    @Override
    public void onPause() {
        // The map pauses before super.onPause, the reverse of onResume, where it resumes after
        // super.
        if (mMapView != null) mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before super.onDestroy; it stays null when no view was ever
        // created.
        if (mMapView != null) mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * The users of the period with their counts; a tap shows that user's check-ins.
     */
    class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The adapter keeps its own copy, so changes to the caller's list stay unseen until the
         * next setData.
         */
        private final List<TourCheckInUserInfo> mUsers = new ArrayList<>();

        void setData(List<TourCheckInUserInfo> users) {
            mUsers.clear();
            if (users != null) mUsers.addAll(users);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses the station calendar's cell layout, with tv_day holding the name and tv_count
            // the count. The subclass is anonymous because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(getContext())
                    .inflate(R.layout.item_tour_statistic_day, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final TourCheckInUserInfo user = mUsers.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_day)).setText(user.name);
            ((TextView) holder.itemView.findViewById(R.id.tv_count)).setText(String.valueOf(user.count));
            // Only the row whose id equals the Container's mUserId is marked; since holders are
            // reused, the others must be cleared explicitly.
            holder.itemView.setSelected(user.id == getPresenter().getContainer().mUserId);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped user's id goes straight to the presenter. notifyDataSetChanged
                    // then rebinds every row, so the selection mark follows mUserId as it stands
                    // after the call.
                    getPresenter().loadCheckInList(user.id, true);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mUsers.size();
        }
    }
}
