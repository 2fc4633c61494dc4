/*
 * Shows check-in points on a map, either for one team over a single day or for one user over a
 * month, using Mosby's LCE fragment with a presenter taken from the host activity's component.
 * onViewCreated reads the mode, time range and team or user id from the host activity's intent,
 * fills in a default range when none was passed, and asks the presenter for points (and, for a
 * user, the profile and company name). The view methods setData, setUserInfo, setCompanyName and
 * setLocation draw results on the map and the user card. Tapping the date label opens a day or
 * month picker that recomputes currStart and currEnd in epoch seconds and reloads. Tapping a
 * marker opens that check-in's detail screen.
 */
package com.jalnolin.application.tourchekin.v2.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.jalnolin.application.R;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.TourCheckIn;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.widget.DateSpinnerDialog;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.Calendar;
import java.util.List;

public class CheckInDistFragment extends MvpLceFragment<CoordinatorLayout, List<TourCheckIn>, CheckInDistView, CheckInDistPresenter> implements CheckInDistView, BaiduMap.OnMarkerClickListener {

    /**
     * Intent extra keys. DISTRIBUTION carries DISTRIBUTION_TEAM or DISTRIBUTION_USER to choose the
     * mode, and the two time extras hold epoch seconds.
     */
    public static final String DISTRIBUTION = "DISTRIBUTION";
    public static final String QUERY_START_TIME = "QUERY_START_TIME";
    public static final String QUERY_END_TIME = "QUERY_END_TIME";

    public static final String DISTRIBUTION_TEAM = "DISTRIBUTION_TEAM";
    public static final String DISTRIBUTION_TEAM_ID = "DISTRIBUTION_TEAM_ID";

    public static final String DISTRIBUTION_USER = "DISTRIBUTION_USER";
    public static final String DISTRIBUTION_USER_ID = "DISTRIBUTION_USER_ID";

    /**
     * Views are bound as optional, so a field stays null if the inflated layout has no view with
     * that id.
     */
    @Nullable
    @BindView(R.id.check_in_team_map_view)
    MapView mMapView;

    @Nullable
    @BindView(R.id.check_in_floating_date)
    TextView floatingDate;

    /**
     * Card holding avatar, name, company and check-in count; it is shown in user mode and hidden
     * in team mode.
     */
    @Nullable
    @BindView(R.id.user_record_layout)
    RelativeLayout user_record_layout;

    @Nullable
    @BindView(R.id.user_avatar)
    AvatarImageView user_avatar;

    @Nullable
    @BindView(R.id.user_name)
    TextView user_name;

    @Nullable
    @BindView(R.id.user_company)
    TextView user_company;

    @Nullable
    @BindView(R.id.user_check_in_num)
    TextView user_check_in_num;

    /**
     * Replaced in onViewCreated by the intent's DISTRIBUTION extra, so this default holds only
     * until then.
     */
    private String dFlag = DISTRIBUTION_USER;

    /**
     * -1 means no id was passed; onViewCreated issues no query for a mode whose id is still -1.
     */
    long teamId = -1;
    long userId = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_in_dist, container, false);
    }

    /**
     * The map view needs the fragment's lifecycle: it resumes after super, pauses before super and
     * is destroyed together with the fragment's view.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super runs first so the base fragment's setup, including its presenter, is done before
        // the presenter is used below.
        super.onViewCreated(view, savedInstanceState);

        // Binding fills the @BindView fields and hooks up the date label's click; it must come
        // before any of those fields are used.
        ButterKnife.bind(this, view);

        // Marker taps on this map are routed to onMarkerClick.
        mMapView.getMap().setOnMarkerClickListener(this);

        Intent intent = getActivity().getIntent();
        dFlag = intent.getStringExtra(DISTRIBUTION);
        // A missing extra reads as 0, and that triggers the default range below.
        currStart = intent.getLongExtra(QUERY_START_TIME, 0);
        currEnd = intent.getLongExtra(QUERY_END_TIME, 0);

        // If either bound is 0, initDate replaces both with the default window for the mode.
        if (currStart == 0 || currEnd == 0)
            initDate();

        // currStart is in seconds, so it is scaled to milliseconds for formatting.
        floatingDate.setText(TimeUtils.timeFormat(currStart * 1000, "yyyy-MM-dd"));

        // A null mode skips all loading.
        if (dFlag != null) {
            if (dFlag.equals(DISTRIBUTION_TEAM)) {
                // Team mode hides the user card and loads the points of one team.
                teamId = intent.getLongExtra(DISTRIBUTION_TEAM_ID, -1);

                user_record_layout.setVisibility(View.GONE);

                if (teamId != -1)
                    presenter.getCheckInPointByTeam(currStart, currEnd, teamId);
            } else if (dFlag.equals(DISTRIBUTION_USER)) {
                userId = intent.getLongExtra(DISTRIBUTION_USER_ID, -1);

                user_record_layout.setVisibility(View.VISIBLE);

                // User mode with an id makes three separate requests: the points, the user's
                // profile and the company name.
                if (userId != -1) {
                    presenter.getCheckInPointByUser(currStart, currEnd, userId);
                    presenter.getUserInfo(userId);
                    presenter.getCompanyName();
                }
            }
        }
    }

    /**
     * Sets currStart and currEnd in epoch seconds and writes the label. Team mode gets today's
     * midnight up to the next midnight; any other mode gets midnight on the 1st of this month up
     * to the 1st of next month. MILLISECOND is not reset, but the integer division by 1000 drops
     * it.
     */
    public void initDate() {
        if (dFlag.equals(DISTRIBUTION_TEAM)) {
            // init today
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // Midnight in milliseconds is kept for the label before the calendar moves on a day.
            long date = calendar.getTimeInMillis();
            currStart = calendar.getTimeInMillis() / 1000;
            // add rolls over month and year ends, so the last day of a month yields the 1st of the
            // next.
            calendar.add(Calendar.DATE, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            currEnd = calendar.getTimeInMillis() / 1000;

            floatingDate.setText(TimeUtils.timeFormat(date, "yyyy-MM-dd"));
        } else {
            // init this month
            Calendar cal = Calendar.getInstance();

            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            long date = cal.getTimeInMillis();

            currStart = cal.getTimeInMillis() / 1000;

            // Jumps to the month's last day and adds one. For a 30-day month, day 30 plus one
            // gives day 1 of the next month at 00:00:00, and in December it rolls into January of
            // the next year.
            cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
            cal.add(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            currEnd = cal.getTimeInMillis() / 1000;

            floatingDate.setText(TimeUtils.timeFormat(date, "yyyy-MM"));
        }
    }

    /**
     * The LCE error view shows the throwable's localized message, whatever the value of
     * pullToRefresh.
     */
    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @NonNull
    @Override
    public CheckInDistPresenter createPresenter() {
        return ((CheckInDistActivity) getActivity()).component.presenter();
    }

    @Override
    public void setData(List<TourCheckIn> tourCheckIns) {
        // All overlays are cleared first, so a reload replaces the old markers instead of adding
        // to them.
        mMapView.getMap().clear();
        // In user mode the card shows how many points were loaded, with null counted as 0.
        if (dFlag.equals(DISTRIBUTION_USER))
            user_check_in_num.setText(String.format("本月已签到%d次", tourCheckIns == null ? 0 : tourCheckIns.size()));
        // With no points there is nothing to fit, so the map zooms to the device location instead.
        if (tourCheckIns == null || tourCheckIns.size() == 0)
            presenter.zoomToMyLocation(getContext());
        else {
            // The builder collects every point so the final camera move fits them all.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < tourCheckIns.size(); i++) {
                TourCheckIn tourCheckIn = tourCheckIns.get(i);
                double lat = tourCheckIn.lat;
                double lon = tourCheckIn.lon;
                LatLng latLng = new LatLng(lat, lon);
                builder.include(latLng);
                // Flat marker centred on the point by the 0.5, 0.5 anchor.
                OverlayOptions option = new MarkerOptions()
                        .flat(true)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
                        .position(latLng);
                Marker marker = (Marker) mMapView.getMap().addOverlay(option);
                // The check-in is stored on the marker under CHECK_IN_INFO; onMarkerClick reads it
                // back with the same key.
                Bundle bundle = new Bundle();
                bundle.putSerializable("CHECK_IN_INFO", tourCheckIn);
                marker.setExtraInfo(bundle);
            }
            // The camera animates to the bounds of all the markers added above.
            LatLngBounds bounds = builder.build();
            mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        }
    }

    /**
     * Empty because loading starts from onViewCreated and the date pickers, not through the LCE
     * base's loadData.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

    }

    public static CheckInDistFragment newInstance() {
        return new CheckInDistFragment();
    }

    @Override
    public void setCompanyName(String companyName) {
        user_company.setText(companyName);
    }

    @Override
    public void setUserInfo(SysUser sysUser) {
        // A non-empty image key loads the avatar through the presenter's image service. Otherwise
        // a text avatar shows the last two characters of the name, coloured from the name: "ABCD"
        // gives "CD", and a name of two characters or fewer is shown whole.
        String fileKey = sysUser.imgurl;
        String name = sysUser.name;
        if (!TextUtils.isEmpty(fileKey))
            presenter.qiniuService().loadImage(fileKey, user_avatar);
        else {
            if (name.length() > 2)
                user_avatar.setTextAndColor(name.substring(name.length() - 2, name.length()), user_avatar.getColorBySeed(name));
            else
                user_avatar.setTextAndColor(name, user_avatar.getColorBySeed(name));
        }
        user_name.setText(name);
    }

    /**
     * Query window in epoch seconds; currEnd is the midnight after the last day included.
     */
    private long currStart;
    private long currEnd;

    /**
     * The ViewBinding calls this when the date label is tapped. Team mode opens a single-date
     * picker, any other mode a month spinner, and each choice recomputes the window and reloads
     * points.
     */
    @OnClick({R.id.check_in_floating_date})
    @Optional
    void setFloatingDate() {
        // team view picks a single day, user view picks a month
        if (dFlag.equals(DISTRIBUTION_TEAM)) {
            // One date with no range, opened on the current start day, which is converted from
            // seconds to milliseconds.
            SublimeOptions options = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDateParams(currStart * 1000)
                    .setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                    .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

            SublimePickerFragment.show(getFragmentManager(), options, new SublimePickerFragment.Callback() {
                @Override
                public void onCancelled() {

                }

                @Override
                public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                    long select_time = selectedDate.getStartDate().getTimeInMillis();
                    floatingDate.setText(longTime2SimpleDate(select_time));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(select_time);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    // Midnight of the chosen day up to the next midnight, in seconds; the team's
                    // points are then reloaded with teamId.
                    currStart = calendar.getTimeInMillis() / 1000;

                    calendar.add(Calendar.DATE, 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    currEnd = calendar.getTimeInMillis() / 1000;
                    presenter.getCheckInPointByTeam(currStart, currEnd, teamId);
                }
            });
        } else {
            DateSpinnerDialog dateSpinnerDialog = new DateSpinnerDialog(getContext(), new DateSpinnerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(int year, int month, int day, int hour, int minute) {
                    // Only year and month are used. Day 1 is set so that today's day number (say
                    // 31) cannot spill past the end of a shorter chosen month.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    cal.set(Calendar.MONTH, month);
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    currStart = cal.getTimeInMillis() / 1000;
                    // The label is formatted here, before cal moves into the next month.
                    floatingDate.setText(TimeUtils.timeFormat(cal.getTimeInMillis(), "yyyy-MM"));
                    // Same end rule as initDate: last day of the month plus one gives midnight on
                    // the 1st of the following month.
                    cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    currEnd = cal.getTimeInMillis() / 1000;
                    presenter.getCheckInPointByUser(currStart, currEnd, userId);
                }
            });
            // Configured with setBeforeNow and pickMonth; onDateSet above receives the chosen year
            // and month.
            dateSpinnerDialog.setBeforeNow().pickMonth();
        }
    }

    public String longTime2SimpleDate(long time) {
        return TimeUtils.timeFormat(time, "yyyy-MM-dd");
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        boolean isClick = false;
        TourCheckIn tourCheckIn = (TourCheckIn) marker.getExtraInfo().getSerializable("CHECK_IN_INFO");
        if (tourCheckIn == null)
            return false;
        else
            isClick = true;

        Intent intent = new Intent(getContext(), CheckInDetailActivity.class);
        intent.putExtra("CHECK_IN_INFO", tourCheckIn);
        startActivity(intent);

        return isClick;
    }

    @Override
    public void setLocation(BDLocation bdLocation) {
        // The camera centres on the CoordTransform.toLatLng position at zoom 15. The location dot
        // uses the raw latitude and longitude, with the radius as its accuracy.
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(CoordTransform.toLatLng(bdLocation), 15));
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        // The my-location layer is enabled before its data is set.
        mMapView.getMap().setMyLocationEnabled(true);
        mMapView.getMap().setMyLocationData(locData);
    }

}
