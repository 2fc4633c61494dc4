/*
 * Shows a station's schedule as a vertically swiped pager of StationContentFragment pages inside
 * ScheduleReActivity, driven by a presenter taken from a component the activity supplies. On
 * creation it either asks the presenter to load data or reuses the ScheduleStationMode the
 * activity already holds. The presenter answers through the ScheduleStationView methods to set the
 * team title, station name, date header and loading state. Refresh requests made while the
 * fragment is hidden are stored as flags and applied the next time it becomes visible. Picking a
 * station goes through StationPickActivity2, whose result is handed to the presenter, and the
 * default team is saved on pause and when leaving by the home button.
 */
package com.jalnolin.schedule.temporary.station;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StationDutyType;
import com.jalnolin.schedule.temporary.ScheduleData;
import com.jalnolin.schedule.temporary.ScheduleReActivity;
import com.jalnolin.schedule.temporary.station.content.StationContentFragment;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.Calendar;
import java.util.List;

public class ScheduleStationFragment extends MvpLceFragment<VerticalViewPager, ScheduleStationMode, ScheduleStationView,
        ScheduleStationPresenter> implements ScheduleStationView, ViewPager.OnPageChangeListener {
    /**
     * Every bound view is optional, so a layout that lacks one leaves the field null rather than
     * failing the bind.
     */
    @Nullable
    @BindView(R.id.title_team_person)
    TextView titleTeam;
    @Nullable
    @BindView(R.id.home_person)
    ImageView homePerson;
    @Nullable
    @BindView(R.id.tv_name)
    TextView tvName;
    @Nullable
    @BindView(R.id.workday_tv_year)
    TextView workdayTvYear;
    @Nullable
    @BindView(R.id.workday_tv_mouth)
    TextView workdayTvMouth;

    /**
     * The host activity, cast in onCreateView; it also holds the ScheduleStationMode that
     * onViewCreated reuses when it is already filled.
     */
    private ScheduleReActivity context;
    private MyPersionalAdapter adapter;
    private ScheduleStationComponent component;
    /**
     * Fixed page count returned by the adapter; setData opens on page ScheduleData.CENTER within
     * this range.
     */
    private int pagerSize = 100;
    /**
     * Set by reFresh and consumed in setUserVisibleHint, so several refresh requests while hidden
     * collapse into one reload of the child pages.
     */
    private Boolean isNotify = false;
    /**
     * Same deferral for duty changes: set by reFreshDuty and turned into one presenter.notifyDuty
     * call on the next visible hint.
     */
    private boolean dutyFresh = false;


    public static Fragment instance() {
        return new ScheduleStationFragment();
    }

    /**
     * The base class asks for the presenter during super.onViewCreated, which runs after
     * onCreateView has set component.
     */
    @Override
    public ScheduleStationPresenter createPresenter() {
        return component.presenter();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be ScheduleReActivity; the component lookup on the next
        // line depends on it.
        context = (ScheduleReActivity) getActivity();
        component = context.getScheduleReComponent().scheduleStationComponent();

        return inflater.inflate(R.layout.fragment_schedule_person, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void reFresh() {
        isNotify = true;
    }

    /**
     * Only the transition to visible applies pending flags, and each flag is cleared as it is
     * handled so the work runs once per request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isNotify) {
                adapter.upData(MyPersionalAdapter.NOTIFY_SAVE);
                isNotify = false;
            }
            if (dutyFresh) {
                dutyFresh=false;
                presenter.notifyDuty(context);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the presenter calls back into setTitle or setTitleStation,
        // and before setDateText below writes the header.
        ButterKnife.bind(this, view);

        presenter.getDefaultStation(getActivity());
        presenter.initDate(context);
        // Calendar.MONTH is zero-based, so in March it yields 2 and the header shows 3月.
        setDateText(Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.YEAR));
        // The adapter must exist before setData attaches it and before the visible hint or
        // notifyChildByTeam use it.
        adapter = new MyPersionalAdapter(getChildFragmentManager());

        // Hides the base class's error and loading views; showLoading later brings the loading
        // view back to the front.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        contentView.setOnPageChangeListener(this);
        contentView.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pagemargin));

        // An empty name map means the activity has no cached station data yet, so it is fetched;
        // otherwise the cached mode is shown without a reload.
        if (context.getStaionMode().nameMap.isEmpty() == true) {
            loadData(false);
        } else {
            setData(context.getStaionMode());
        }
        contentView.setPageMarginDrawable(new ColorDrawable(Color.parseColor("#E77919")));
        // Pages more than one position away are made fully transparent; pages within one position
        // shrink to no less than 75% and are shifted vertically.
        contentView.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {

                int pageWidth = page.getWidth();
                int pageHeight = page.getHeight();

                if (position < -1) { // [-Infinity,-1)
                    // This page is way off-screen above.
                    page.setAlpha(0);

                } else if (position <= 1) { // [-1,1]
                    // Modify the default slide transition to shrink the page as well
                    float scaleFactor = Math.max(0.75f, 1 - Math.abs(position));
                    // For position 0.1 the scale is 0.9, both margins are 5% of height and width,
                    // and the page moves by -0.05·height + 0.025·width.
                    float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
                    float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;
                    if (position < 0) {
                        page.setTranslationY(verticalMargin - horizontalMargin / 2);
                    } else {
                        page.setTranslationY(-verticalMargin + horizontalMargin / 2);
                    }

                    // Scale the page down (between 0.75 and 1)
                    page.setScaleX(scaleFactor);
                    // The alpha below reduces to scaleFactor itself, since the (1 - 0.75f) terms
                    // cancel, so a page at 0.75 scale is 75% opaque.
                    page.setScaleY(scaleFactor);

                    // Fade the page relative to its size.
                    page.setAlpha(0.75f + (scaleFactor - 0.75f) / (1 - 0.75f) * (1 - 0.75f));

                } else { // (1,+Infinity]
                    // This page is way off-screen below.
                    page.setAlpha(0);
                }
            }
        });
    }

    /**
     * Stores the mode on the activity so a recreated view can reuse it, then attaches the adapter
     * and jumps to page ScheduleData.CENTER.
     */
    @Override
    public void setData(ScheduleStationMode data) {
        context.setStationMode(data);
        contentView.setAdapter(adapter);                        //给ViewPager设置适配器
        contentView.setCurrentItem(ScheduleData.CENTER);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(context);//加载数据
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Each selected page asks the presenter to update the header for that page index.
     */
    @Override
    public void onPageSelected(int position) {
        presenter.initHeadDate(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Optional
    @OnClick({R.id.home_person, R.id.title_team_person, R.id.tv_name})
    public void onClick(View view) {
        switch (view.getId()) {

            // Saves the default team before leaving through onBackPressed; onPause saves it as
            // well.
            case R.id.home_person:
                presenter.saveDefaultTeam(context);
                context.onBackPressed();
                break;
            case R.id.title_team_person:
                presenter.shoWTeamList(context);
                break;
            case R.id.tv_name:
                // The extras restrict the picker by team, passing the presenter's team id and the
                // scheduling duty type; the keys must match what StationPickActivity2 reads.
                Intent intent = new Intent(getActivity(), StationPickActivity2.class);
                intent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_TEAM);
                intent.putExtra("include_sub", true);
                intent.putExtra("station_of_team_type", StationDutyType.SCHEDULING.getValue());
                intent.putExtra("All_STATION_ENABLE", false);
                intent.putExtra("TEAM_ID", presenter.getTeamId());
                // The request code must match the check in onActivityResult.
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored; a missing SELECTED_STATION extra
        // shows a toast and leaves the current station unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
                Station selectStation = data.getParcelableExtra("SELECTED_STATION");
                if (selectStation == null) {
                    Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                    return;
                }
                    presenter.shoWStationList(selectStation,context);

            }
        }
    }

    /**
     * Saves the default team whenever the fragment pauses, including when the activity goes to the
     * background.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.saveDefaultTeam(context);
    }

    @Override
    public void setTitle(String teamName) {
        titleTeam.setText(teamName);
    }

    /**
     * The month is not zero-padded here, so 3 shows as 3月.
     */
    @Override
    public void setDateText(int endMMouth, int endMyear) {
        this.workdayTvMouth.setText(endMMouth + "月");
        this.workdayTvYear.setText(endMyear + "年");
    }

    /**
     * Reloads every child page at once, unlike reFresh which waits until the fragment is visible.
     */
    @Override
    public void notifyChildByTeam() {
        adapter.upData(MyPersionalAdapter.NOTIFY_SAVE);
    }

    @Override
    public void reFreshDuty() {
        dutyFresh = true;
    }

    @Override
    public void setTitleStation(String tvStationName) {
        tvName.setText(tvStationName);
    }

    /**
     * bringToFront keeps the loading view drawn above the pager pages.
     */
    @Override
    public void showLoading() {
        loadingView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Pages are created on demand from their position and kept by the child FragmentManager, which
     * is what upData walks to reload them.
     */
    class MyPersionalAdapter extends FragmentPagerAdapter {
        private final FragmentManager fm;

        public static final int NOTIFY_SAVE = 0;

        public void upData(int tag) {
            // Only fragments currently held by the child manager are reloaded, and a null list
            // means none exist yet; each is cast to StationContentFragment, so this manager is
            // expected to hold only pages from this adapter.
            List<Fragment> fragments = fm.getFragments();
            if (fragments == null) {
                return;
            }
            switch (tag) {
                case NOTIFY_SAVE: {
                    for (int i = 0; i < fragments.size(); i++) {
                        StationContentFragment fragment = (StationContentFragment) fragments.get(i);
                        fragment.loadData(false);
                    }
                }
                break;

            }
        }

        public MyPersionalAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;

        }


        @Override
        public Fragment getItem(int position) {
            return StationContentFragment.instance(position);
        }

        /**
         * Reads the outer pagerSize, fixed at 100 in this fragment.
         */
        @Override
        public int getCount() {
            return pagerSize;
        }
    }
}
