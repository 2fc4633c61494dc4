/*
 * Runs the check-in screen as the Mosby MVP view for CheckInAddPresenter. It shows a map with the
 * user's position and address, station markers, a clock, a sign-in count, and one of three
 * check-in panels: regular, schedule or schedule list. The presenter comes from the host
 * TourCheckInActivity's component. It is started only once the map has loaded, and it then pushes
 * data back through the CheckInAddView setters. The shared flag isLocation blocks the submit
 * handlers until a panel-showing call has run. Map lifecycle calls are forwarded from onResume,
 * onPause, onDestroyView and onDestroy.
 */
package com.jalnolin.application.tourchekin.v2.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.R;
import com.jalnolin.application.tourchekin.v2.TourCheckInActivity;
import com.jalnolin.common.model.ScheduleCheck;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.utils.MapHelper;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.DigitalClock;
import com.jalnolin.common.widget.MarqueeTextView;
import com.jalnolin.schedule.temporary.ScheduleCheckInFrameLayout;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CheckInAddFragment extends MvpFragment<CheckInAddView, CheckInAddPresenter> implements CheckInAddView {



    @Nullable
    @BindView(R.id.company_name)
    TextView company_name;
    @Nullable
    @BindView(R.id.text_view_address)
    MarqueeTextView mTvAddress;
    @Nullable
    @BindView(R.id.text_station_name)
    TextView text_station_name;
    @Nullable
    @BindView(R.id.sign_in_count)
    TextView mTvSignInCount;
    @Nullable
    @BindView(R.id.text_view_time)
    TextView mTvTime;
    @Nullable
    @BindView(R.id.text_view_date)
    TextView mTvDate;
    @Nullable
    @BindView(R.id.username)
    TextView mTvUsername;
    @Nullable
    @BindView(R.id.map_view)
    TextureMapView mMapView;

    @Nullable
    @BindView(R.id.linear_btn_schedule)
    LinearLayout linearBtnSchedule;
    @Nullable
    @BindView(R.id.linear_check_schedule)
    LinearLayout linearCheckSchedule;
    /**
     * Assigned from mMapView.getMap() on each setLocation call; setupMap works on a local variable
     * of the same name instead.
     */
    BaiduMap map;
    @Nullable
    @BindView(R.id.action_submit)
    RelativeLayout mBtnSubmit;
    @Nullable
    @BindView(R.id.action_track)
    RelativeLayout mBtnTrack;
    @Nullable
    @BindView(R.id.avatar)
    AvatarImageView avatarImageView;

    /**
     * Holds the binding made in onCreateView and is released in onDestroyView, after which the
     * bound fields are null again.
     */
    Unbinder unbinder;

    @Nullable
    @BindView(R.id.tv_check_work)
    TextView tvCheckWork;
    @Nullable
    @BindView(R.id.tv_check_work_scheduling)
    TextView tvCheckWorkScheduling;
    @Nullable
    @BindView(R.id.tv_check_work_list)
    TextView tvCheckWorkList;
    @Nullable
    @BindView(R.id.tv_check_track)
    TextView tvCheckTrack;
    @Nullable
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @Nullable
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    /**
     * Fetched from the host activity's component in onViewCreated and used there to inject this
     * fragment.
     */
    CheckInAddComponent checkInAddComponent;
    @Nullable
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @Nullable
    @BindView(R.id.rl_check_schedule)
    RelativeLayout rlCheckSchedule;
    @Nullable
    @BindView(R.id.rl_check_list)
    RelativeLayout rlCheckList;

    /**
     * One span instance built in onViewCreated and reused by every setDistance call to colour the
     * distance unit.
     */
    ForegroundColorSpan redSpan;
    @Nullable
    @BindView(2131298474)
    TextView tvStation;
    @Nullable
    @BindView(R.id.digitalClock_schedule)
    DigitalClock digitalClockSchedule;
    @Nullable
    @BindView(R.id.digitalClock_track)
    DigitalClock digitalClock_track;
    @Nullable
    @BindView(R.id.digitalClock)
    DigitalClock digitalClock;
    @Nullable
    @BindView(R.id.digitalClock_list)
    DigitalClock digitalClockList;
    @Nullable
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @Nullable
    @BindView(R.id.action_submit_schedule)
    RelativeLayout actionSubmitSchedule;
    @Nullable
    @BindView(R.id.action_submit_list)
    RelativeLayout actionSubmitList;
    List<Station> mStations = new ArrayList<>();
    private Logger mLogger = Logger.getLogger(this.getClass());

    /**
     * Only ever set to true in this class, by showChecInState, setDistance or
     * showScheduleListView; nothing resets it.
     */
    boolean isLocation = false;//判断定位是否成功 true是，false，定位失败

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_check_in, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    public CheckInAddPresenter createPresenter() {
        // Mosby calls this to obtain the presenter; it casts the host, so any activity other than
        // TourCheckInActivity throws ClassCastException here.
        return ((TourCheckInActivity) getActivity()).component.checkInAddComponent().presenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkInAddComponent = ((TourCheckInActivity) getActivity()).component.checkInAddComponent();
        checkInAddComponent.inject(this);
        ButterKnife.bind(this, view);
        // The colour is resolved here because getContext() is available once the view exists.
        redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red_error));
        // Configures the location layer before the presenter is asked for any data that draws on
        // the map.
        setupMap();
        presenter.getCompanyName();

        // digitalClock is dereferenced without a null check, so the layout must contain
        // R.id.digitalClock.
        digitalClock.setIs24HourMode(true);

        // hide the map's built-in child view at index 1
        View ve = mMapView.getChildAt(1);
        // The child is hidden only when it is an ImageView or ZoomControls; INVISIBLE keeps the
        // space it occupies in the layout.
        if (ve != null && (ve instanceof ImageView || ve instanceof ZoomControls)) {
            ve.setVisibility(View.INVISIBLE);
        }

        // presenter.start() waits for the map-loaded callback, so the location and station
        // overlays it triggers are applied to a map that is ready.
        mMapView.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                presenter.start();
            }
        });

    }


    @Override
    public void setDate(CharSequence date) {
        mTvDate.setText(date);
    }

    @Override
    public void setTime(CharSequence time) {
        mTvTime.setText(time);
    }

    @Override
    public void setUserName(CharSequence userName) {
        mTvUsername.setText(userName);
    }

    @Override
    public void setLocation(BDLocation location) {
        // Refreshes the map field, centres on the fix at zoom level 15 and feeds the fix into the
        // location layer enabled in setupMap.
        map = mMapView.getMap();
        mLogger.debug(location.getAddrStr());//获取地址

        /*设置显示定位缩放的级别*/
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(
                location.getLatitude(),location.getLongitude()), 15));


        // The accuracy radius sets the size of the accuracy circle drawn around the location
        // marker.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        //设置显示位置
        map.setMyLocationData(locData);

        mTvAddress.setText(location.getAddrStr());//设置地址
    }

    @Override
    public void setStations(List<Station> stations) {


        // Clearing first removes every earlier overlay, so repeated calls replace the markers
        // instead of stacking them.
        mMapView.getMap().clear();
        String stationName = "";
        for (Station station : stations) {
            // The stations' _bd coordinates are used as they are, with no conversion.
            LatLng point = new LatLng(station.latitude_bd, station.longitude_bd);
            // The anchor (0.5, 0.951) centres the icon horizontally and puts the point near its
            // bottom edge.
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_station_loc);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap)
                    .anchor(0.5f, 0.951f);
            mMapView.getMap().addOverlay(option);


            // Names are built with a leading comma: stations A and B give ",A,B", and substring(1)
            // later yields "A,B". An empty list leaves the label unchanged.
            stationName += "," + station.name;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            if (!stationName.isEmpty()) {
                text_station_name.setText(stationName.substring(1));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The map may not be bound yet when this is called, hence the null checks; the map is
        // hidden whenever the page is not visible.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (mMapView != null) mMapView.setVisibility(View.VISIBLE);
        } else {
            if (mMapView != null) mMapView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void toast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setCheckInCount(int count) {
        mTvSignInCount.setText(String.valueOf(count));
    }

    @Override
    public void setUserImg() {
        // The avatar view is handed to the presenter, which fills it.
        presenter.filtImage(avatarImageView);
    }

    @Override
    public void setCompanyName(String s) {
        company_name.setText(s);
    }


    @Override
    public void setIntent(Intent intent, int checkIn) {
        // The request code comes back to onActivityResult, which handles only
        // CheckInAddPresenter.REQUEST_CHECK_IN.
        startActivityForResult(intent, checkIn);
    }


    @Override
    public void showChecInState(Integer thisCheckInState) {
        // Shows only the regular panel. State 1 leaves the button unselected with the on-work
        // label; any other value selects it and shows the off-work label. A null state throws
        // NullPointerException when the switch unboxes it.
        isLocation = true;
        rlCheck.setVisibility(View.VISIBLE);
        rlCheckSchedule.setVisibility(View.GONE);
        rlCheckList.setVisibility(View.GONE);
        switch (thisCheckInState) {
            case 1:
                mBtnSubmit.setSelected(false);
                break;
            default:
                mBtnSubmit.setSelected(true);
                break;
        }
        tvCheckWork.setText(thisCheckInState == 1 ? R.string.work_on_checin : R.string.work_off_checin);
    }

    @Override
    public void showCheckInFailed() {
        Toast.makeText(getContext(), R.string.checin_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setChanged(boolean b) {
        ((TourCheckInActivity) getActivity()).setChanged(true);
    }

    /**
     * Three cases. If check_on is 0 or less, the button is clickable for checking on. Otherwise,
     * if check_off is 0 or less, it is clickable for checking off. If both are positive, it is
     * unclickable with the already-checked-in label. In every case the same ScheduleCheck is then
     * passed to the presenter.
     */
    @Override
    public void showScheduleCheckView(ScheduleCheck scheduleCheck) {
        rlCheckSchedule.setVisibility(View.VISIBLE);
        if (scheduleCheck.check_on <= 0) {
            actionSubmitSchedule.setClickable(true);
            tvCheckWorkScheduling.setSelected(false);
            tvCheckWorkScheduling.setText(R.string.schedule_check_on);
        } else if (scheduleCheck.check_off <= 0) {
            actionSubmitSchedule.setClickable(true);
            tvCheckWorkScheduling.setSelected(true);
            tvCheckWorkScheduling.setText(R.string.schedule_check_off);
        } else {
            actionSubmitSchedule.setClickable(false);
            tvCheckWorkScheduling.setText(R.string.already_check_in);
        }
        presenter.getDistanceobserver(scheduleCheck);
    }

    @Override
    public void setDistance(ScheduleCheck scheduleCheck,BDLocation bdLocation) {
        isLocation = true;
        // The distance is stored on the ScheduleCheck, computed from the location as converted by
        // CoordTransform.toLatLng.
        scheduleCheck.setDistance(CoordTransform.toLatLng(bdLocation));
        // The panels change only before check-on; once check_on is positive, this call just stores
        // the distance and sets isLocation.
        if (scheduleCheck.check_on <= 0) {

            // Beyond 1000 the away panel shows the station name and the distance. If getDistance()
            // yields 1500, the text is "1500m", and both spans cover only its last character, the
            // "m", which is drawn red at 16dip.
            if ((scheduleCheck.getDistance() > 1000)) {
                String distance = scheduleCheck.getDistance() + "m";
                linearBtnSchedule.setVisibility(View.VISIBLE);
                linearCheckSchedule.setVisibility(View.GONE);
                tvStation.setText(getString(R.string.away_station, scheduleCheck.station_name));

                SpannableString sp = new SpannableString(distance);
                sp.setSpan(redSpan, distance.length() - 1, distance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
                    sp.setSpan(new AbsoluteSizeSpan(16, true), distance.length() - 1, distance.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvDistance.setText(sp);
                actionSubmitSchedule.setClickable(true);
            } else {
                actionSubmitSchedule.setClickable(true);
                linearBtnSchedule.setVisibility(View.GONE);
                linearCheckSchedule.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void setEnableScheduleCheck(boolean canCheckOff) {
        // The label follows the flag: true keeps the button clickable with the off-work label,
        // false disables it with the already-checked-in label. Both cases switch to the check
        // panel.
        actionSubmitSchedule.setClickable(canCheckOff);
        tvCheckWorkScheduling.setText(canCheckOff ? R.string.work_off_checin : R.string.already_check_in);
        linearBtnSchedule.setVisibility(View.GONE);
        linearCheckSchedule.setVisibility(View.VISIBLE);
    }


    @Override
    public void showScheduleListView() {
        // Shows only the list panel and enables its submit button.
        isLocation = true;
        rlCheckList.setVisibility(View.VISIBLE);
        rlCheck.setVisibility(View.GONE);
        rlCheckSchedule.setVisibility(View.GONE);
        actionSubmitList.setEnabled(true);
    }

    @Override
    public FragmentManager getViewFragmentManager() {
        // The child fragment manager ties any fragment added through it to this fragment's
        // lifecycle.
        return getChildFragmentManager();
    }

    @OnClick(R.id.action_submit_list)
    @Optional
    void onClickSubmitList(View view) {
        // Adds a full-size ScheduleCheckInFrameLayout on top of the activity's root view; nothing
        // in this class removes it.
        ScheduleCheckInFrameLayout checkInLayout = new ScheduleCheckInFrameLayout(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        checkInLayout.setLayoutParams(layoutParams);

        ((TourCheckInActivity) getActivity()).getRootView().addView(checkInLayout);


    }

    //不能上班默认是签退
    @OnClick(R.id.action_submit_schedule)
    @Optional
    void actionSubmitSchedule(View view) {
        // Taps are refused with a toast until isLocation is true.
        if (!isLocation) {
            Toast.makeText(getContext(), getString(R.string.location_now), Toast.LENGTH_SHORT).show();
        } else {

            ScheduleCheck scheduleCheck = presenter.getScheduleCheck();
            boolean isCheckOn = false;
            // The first branch excludes the case where both are positive, so in the else branch a
            // positive check_on implies check_off is 0 or less, which means a check-off.
            if (scheduleCheck.check_off > 0 && scheduleCheck.check_on > 0) {//已经打完签到签退返回
                Toast.makeText(getContext(), R.string.already_check_in, Toast.LENGTH_SHORT).show();
            } else {
                if (scheduleCheck.check_on <= 0) {
                    isCheckOn = true;
                } else if (scheduleCheck.check_off <= 0) {
                    isCheckOn = false;
                }
                presenter.checkScheduleOn(getActivity(), scheduleCheck, isCheckOn);
            }


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and data must then be non-null or getLongExtra throws.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CheckInAddPresenter.REQUEST_CHECK_IN:
                    long ms_last_send = data.getLongExtra("check_in_hms", 0);
                    Boolean has_sms = data.getBooleanExtra("has_sms", false);
                    Boolean send_sms_state = data.getBooleanExtra("send_sms_state", false);
                    // The extra is multiplied by 1000, so a value of 90 reaches the presenter as
                    // 90000.
                    presenter.checkInSuccess(has_sms, send_sms_state, ms_last_send * 1000);
                    break;
            }
        }
    }


    private void setupMap() {
        // Enables the location layer so that setMyLocationData in setLocation is drawn. NORMAL
        // mode does not make the map follow the user; false turns off the direction arrow, and
        // null keeps the default marker.
        MapHelper.unifyMapAppearance(mMapView);

        BaiduMap map = mMapView.getMap();
        map.setMyLocationEnabled(true);

        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,//显示定位状态
                //普通模式
                false,
                null);
        map.setMyLocationConfigeration(config);
    }

    //巡检绑定事件
    @OnClick(R.id.action_submit)
    @Optional
    void clickBtnSubmit(View view) {
        if (!isLocation) {
            Toast.makeText(getContext(), getString(R.string.location_now), Toast.LENGTH_SHORT).show();
        } else {
            // The button is made unclickable to stop repeated taps while the presenter's
            // Observable is pending.
            mBtnSubmit.setClickable(false);
            if (presenter != null) {
                // false selects the regular submit path; clickBtnTrack passes true for the track
                // path.
                Observable<Station> observable = presenter.onSubmitClick(false);
                if (observable != null)
                    observable.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleSubscriber<Station>(this.getClass()) {

                                @Override
                                public void onNext(Station station) {
                                    // The view may already be unbound when the result arrives, so
                                    // each callback checks the field before re-enabling the
                                    // button.
                                    if (mBtnSubmit != null) {
                                        mBtnSubmit.setClickable(true);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // The additional getActivity() check skips touching views once
                                    // the fragment is detached.
                                    if (getActivity() != null && mBtnSubmit != null) {
                                        mBtnSubmit.setClickable(true);
                                    }
                                }
                            });
            }
        }
    }

    //漫游绑定事件
    @OnClick(R.id.action_track)
    @Optional
    void clickBtnTrack(View view) {
        if (mBtnTrack != null) {
            mBtnTrack.setClickable(false);
        }
        // Unlike clickBtnSubmit, this path neither waits for isLocation nor checks for a null
        // presenter or Observable.
        presenter.onSubmitClick(true).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Station>(this.getClass()) {

                    @Override
                    public void onNext(Station station) {
                        if (mBtnTrack != null) {
                            mBtnTrack.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception from the base handler or the view calls is discarded, so
                        // an error here cannot leave the callback by throwing.
                        try {
                            super.onError(e);
                            if (getActivity() != null && mBtnTrack != null) {
                                mBtnTrack.setClickable(true);
                            }
                        } catch (Exception e1) {

                        }
                    }
                });
    }

    //点击回到当前地点
    @OnClick(R.id.btnMyLocation)
    @Optional
    protected void onMyLocationClick() {
        // Recentring the map is left to the presenter.
        presenter.zoomToMyLocation();
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so it must stay
     * public.
     */
    public CheckInAddFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, so nothing is stored in a Bundle for re-creation.
     */
    public static CheckInAddFragment newInstance() {
        CheckInAddFragment fragment = new CheckInAddFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is normally destroyed in onDestroyView before unbinding; it is null-checked
        // because unbinding or a missing binding leaves it null here.
        presenter.destroyCheckInspection();
        // onDestroyView may already have unbound the views, hence the null check.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        // The map is hidden before being paused; mMapView is used unchecked here and in onResume.
        mMapView.setVisibility(View.INVISIBLE);
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The map is shown and resumed before super.onResume().
        mMapView.setVisibility(View.VISIBLE);
        mMapView.onResume();
        super.onResume();

        // The sign-in count and the stations are reloaded each time the fragment resumes, not only
        // on first creation.
        presenter.updateCount();//更新签到计数
        presenter.initStations();


    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before unbinding, because unbind() nulls mMapView; the presenter is
        // told last.
        super.onDestroyView();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        unbinder.unbind();
        presenter.onDestroyView();

    }
}
