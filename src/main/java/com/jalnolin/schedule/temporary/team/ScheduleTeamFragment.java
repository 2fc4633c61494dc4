/*
 * Shows a team's schedule as a vertical pager of TeamContentFragment pages inside
 * ScheduleReActivity, with month navigation buttons and a year and month header. onViewCreated
 * binds views, asks the presenter for the default team and header data, wires the home and title
 * clicks through RxView, and loads data only when the activity's ScheduleTeamMode has no names
 * yet. The presenter answers through the ScheduleTeamView callbacks, and setData stores the mode
 * on the activity and sets the page count before the pager is re-adapted. Refresh requests
 * arriving while hidden are held as flags until the fragment becomes visible.
 */
package com.jalnolin.schedule.temporary.team;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.temporary.ScheduleReActivity;
import com.jalnolin.schedule.temporary.team.content.TeamContentFragment;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jakewharton.rxbinding.view.RxView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.List;

import org.apache.log4j.Logger;

import rx.Subscriber;

public class ScheduleTeamFragment extends MvpLceFragment<VerticalViewPager, ScheduleTeamMode, ScheduleTeamView, ScheduleTeamPresenter>
        implements ScheduleTeamView {
    @Nullable
    @BindView(R.id.title_team)
    TextView titleTeam;
    @Nullable
    @BindView(R.id.workday_tv_year)
    TextView workdayTvYear;
    @Nullable
    @BindView(R.id.workday_tv_mouth)
    TextView workdayTvMouth;
    /**
     * Declared here, this hides the base class's contentView inside this class, so the code below
     * uses the ButterKnife-bound pager.
     */
    @Nullable
    @BindView(R.id.contentView)
    VerticalViewPager contentView;
    @Nullable
    @BindView(R.id.home)
    ImageView home;
    private ScheduleReActivity context;
    private ActionBar actionBar;
    /**
     * Stays 0 until setData passes a size through MyTeamAdapter.setPagerSize, so the pager has no
     * pages before then.
     */
    private int pagerSize;
    private MyTeamAdapter adapter;
    private TextView action_tv;
    private ScheduleTeamComponent component;

    /**
     * Shared logger that the click subscribers use to record stream errors.
     */
    public static final Logger mLogger = Logger.getLogger(ScheduleTeamFragment.class);
    /**
     * Set by reFresh and acted on in setUserVisibleHint through
     * presenter.loadDataByScheduleChanged.
     */
    private boolean isNotify = false;
    private boolean dutyFresh=false;

    public static ScheduleTeamFragment instances() {
        return new ScheduleTeamFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.context = (ScheduleReActivity) getActivity();
        component = context.getScheduleReComponent().scheduleTeamComponent();
        return inflater.inflate(R.layout.fragment_schedule_team, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void reFresh() {
        isNotify = true;
    }

    /**
     * Pending flags are acted on only when the fragment turns visible, and each is cleared as it
     * is handled so the work runs once per request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isNotify) {
                presenter.loadDataByScheduleChanged(context);
                isNotify = false;
            }
            if (dutyFresh){
                dutyFresh=false;
                presenter.refreshDuty(context);
            }
        }
    }

    /**
     * Posting to errorView's queue runs the base error display on the UI thread, then hides this
     * fragment's loading view and the activity's loading indicator, skipping the latter once the
     * fragment is detached.
     */
    @Override
    public void showError(final Throwable e, final boolean pullToRefresh) {
        errorView.post(new Runnable() {
            @Override
            public void run() {
                ScheduleTeamFragment.super.showError(e,pullToRefresh);
                loadingView.setVisibility(View.GONE);
                if (getActivity() != null) {
                    ((ScheduleReActivity)getActivity()).disMissLoading();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Presenter calls come after binding because its callbacks write to the bound views.
        presenter.getDefaultTeam(getActivity());
        adapter = new MyTeamAdapter(getChildFragmentManager());
        errorView.setText("正在加载...");
        // Both base views start hidden; showError reveals the error view later.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        initActionbar();
        initHeader();
        initView();
        // An empty name list means the activity holds no team data yet, so it is fetched.
        if (context.getTeamMode().nameGridlist.isEmpty()) {
            loadData(false);
        }

    }


    private void initView() {
        // The adapter is attached here with a zero count and attached again in setData once the
        // size is known.
        contentView.setAdapter(adapter);

        contentView.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pagemargin));
        contentView.setPageMarginDrawable(new ColorDrawable(Color.parseColor("#E77919")));
        // At position -0.5 the scale is max(0.75, 0.5) = 0.75, so the page is three-quarters size
        // and, as the alpha formula cancels to the scale, 75% opaque.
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
                    float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
                    float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;
                    // Pages above the current one (negative position) and below it are shifted by
                    // the same amount in opposite directions.
                    if (position < 0) {
                        page.setTranslationY(verticalMargin - horizontalMargin / 2);
                    } else {
                        page.setTranslationY(-verticalMargin + horizontalMargin / 2);
                    }

                    // Scale the page down (between 0.75 and 1)
                    page.setScaleX(scaleFactor);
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

    private void initHeader() {
        presenter.initHeadData(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.saveDefaultTeam(context);
    }

    private void initActionbar() {
        // Home saves the default team and backs out; an error in the click stream is only logged,
        // and the subscription receives no further clicks after it.
        RxView.clicks(home).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mLogger.debug("schedule_team home click<====>" + e);
            }

            @Override
            public void onNext(Void aVoid) {

                presenter.saveDefaultTeam(getActivity());
                context.onBackPressed();

            }
        });
        // Title clicks ask the presenter to load data by station.
        RxView.clicks(titleTeam).subscribe(new SimpleSubscriber<Void>(mLogger) {
            @Override
            public void onNext(Void aVoid) {
                presenter.loadByStationData(context);
            }
        });
    }


    @Override
    public ScheduleTeamPresenter createPresenter() {
        return component.presenter();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    /**
     * The month buttons are optional; ScheduleTeamFragment_ViewBinding attaches these handlers
     * only when the layout has them.
     */
    @Optional
    @OnClick(R.id.workday_up)
    public void loadLastMonth() {
        presenter.loadLastMonth(context);

    }

    @Optional
    @OnClick(R.id.workday_next)
    public void loadNextMonth() {
        presenter.loadNextMonth(context);

    }

    /**
     * The size must be set before setAdapter, because attaching the adapter makes the pager read
     * getCount again.
     */
    @Override
    public void setData(ScheduleTeamMode data) {
        context.setTeamMode(data);
        adapter.setPagerSize(data.pagerSize);
        contentView.setAdapter(adapter);
    }


    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadDataMain(context, false);
    }

    @Override
    public void setActionBarTitle(String teamName) {
        titleTeam.setText(teamName);

    }

    /**
     * The month is zero-padded, so 3 shows as 03月, unlike the station header.
     */
    @Override
    public void setYMDText(int endYear, int endMouth) {
        workdayTvYear.setText(String.format("%d年", endYear));
        workdayTvMouth.setText(String.format("%02d月", endMouth));
    }

    /**
     * Forwards the day count to the host activity; it needs the fragment to be attached at the
     * time.
     */
    @Override
    public void setDays(int days) {
        ((ScheduleReActivity) getActivity()).setDays(days);
    }

    /**
     * Saving and month changes both reload every child page at once.
     */
    @Override
    public void nofyChildDataBySave() {
        adapter.upData(MyTeamAdapter.NOTIFY_SAVE);
    }

    @Override
    public void notifyBYMonth() {
        adapter.upData(MyTeamAdapter.NOTIFY_SAVE);
    }

    @Override
    public void reFreshDuty() {
        dutyFresh=true;
    }


    /**
     * Pages are built from their position; upData reloads those the child manager holds, casting
     * each to TeamContentFragment, and a null list means no pages exist yet.
     */
    class MyTeamAdapter extends FragmentPagerAdapter {
        private final FragmentManager fm;

        public static final int NOTIFY_SAVE = 0;

        public MyTeamAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;

        }

        public void upData(int tag) {
            List<Fragment> fragments = fm.getFragments();
            if (fragments == null) {
                return;
            }
            switch (tag) {
                case NOTIFY_SAVE: {
                    for (int i = 0; i < fragments.size(); i++) {
                        TeamContentFragment fragment = (TeamContentFragment) fragments.get(i);
                        fragment.loadData(false);
                    }
                }
                break;

            }
        }

        @Override
        public Fragment getItem(int position) {
            return TeamContentFragment.instance(position);
        }

        /**
         * Reads the outer pagerSize that setPagerSize writes.
         */
        @Override
        public int getCount() {
            return pagerSize;
        }

        public void setPagerSize(int pagerSize) {
            ScheduleTeamFragment.this.pagerSize = pagerSize;
        }
    }
}
