/*
 * Shows one person's schedule as a vertical pager of month pages, with a year and month header and
 * clickable team and name titles. The host activity supplies the dependency component and caches
 * the loaded personal mode, so a recreated view reuses the cached data instead of reloading. The
 * presenter loads data and calls back through setData, setTitle, setDateText and the refresh
 * hooks. Refresh requests that arrive while the page is hidden are stored in flags and run once
 * the page becomes visible. The inner adapter creates content fragments by position and can tell
 * every attached child to reload.
 */
package com.jalnolin.schedule.temporary.personal;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.schedule.temporary.ScheduleData;
import com.jalnolin.schedule.temporary.ScheduleReActivity;
import com.jalnolin.schedule.temporary.personal.content.PersonalContentFragment;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;

public class SchedulePersonalFragment extends MvpLceFragment<VerticalViewPager, SchedulePersonalMode, SchedulePersonalView, SchedulePersonalPresenter>
        implements SchedulePersonalView, ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Page count returned by the adapter; setPagerSize can change it, and setData's jump to
     * ScheduleData.CENTER expects that index to fall inside it.
     */
    private int pagerSize = 100;
    public static final Logger mLogger = Logger.getLogger(SchedulePersonalFragment.class);
    private ScheduleReActivity context;
    private SchedulePersonalComponent component;
    private MyPersionalAdapter adapter;
    @Nullable
    @BindView(R.id.home_person)
    ImageView home;
    @Nullable
    @BindView(R.id.tv_name)
    TextView titleName;
    @Nullable
    @BindView(R.id.title_team_person)
    TextView titleTeam;
    @Nullable
    @BindView(R.id.workday_tv_year)
    TextView workdayTvYear;
    @Nullable
    @BindView(R.id.workday_tv_mouth)
    TextView workdayTvMouth;

    /**
     * Set by reFreshDuty and consumed on the next visible hint, so the duty reload runs at most
     * once per request.
     */
    private boolean dutyFresh;

    /**
     * Set by reFresh while hidden; the next time the page becomes visible the children reload and
     * the flag clears.
     */
    private Boolean isNotify = false;

    public static SchedulePersonalFragment instance() {
        return new SchedulePersonalFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a ScheduleReActivity; the component is read here so createPresenter has
        // it once the view is created.
        context = (ScheduleReActivity) getActivity();
        component = context.getScheduleReComponent().schedulePersonalComponent();
        return inflater.inflate(R.layout.fragment_schedule_person, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void reFresh() {
        isNotify = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Children reload only on becoming visible, so several reFresh calls while hidden
            // cause just one reload.
            if (isNotify) {
                adapter.upData(adapter.NOTIFY_SAVE);
                isNotify = false;
            }
            if (dutyFresh) {
                dutyFresh = false;
                presenter.notifyDuty(context);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setDateText, which writes to the bound month and year views.
        ButterKnife.bind(this, view);
        presenter.getDefaultTeam(getActivity());
        // Calendar.MONTH counts from zero, so January reads 0 and is shown as 1.
        setDateText(Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.YEAR));
        // The adapter is built before the branch below, because setData attaches it to the pager.
        adapter = new MyPersionalAdapter(getChildFragmentManager());
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        contentView.setOnPageChangeListener(this);
        contentView.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pagemargin));
        loadingView.setVisibility(View.GONE);
        // An empty station map in the activity's cached mode means nothing is loaded yet;
        // otherwise the cached mode is shown without a presenter call.
        if (context.getPersonalMode().mapStation.isEmpty())
            loadData(false);
        else
            setData(context.getPersonalMode());
        contentView.setPageMarginDrawable(new ColorDrawable(Color.parseColor("#E77919")));
        contentView.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int pageWidth = page.getWidth();
                int pageHeight = page.getHeight();
                if (position < -1) { // [-Infinity,-1)
                    // This page is way off-screen to the top.
                    page.setAlpha(0);

                } else if (position <= 1) { // [-1,1]
                    // Modify the default slide transition to shrink the page as well
                    float scaleFactor = Math.max(0.75f, 1 - Math.abs(position));

                    // For position 0.1 on a 600 by 1000 page: scaleFactor is 0.9, vertMargin 50,
                    // horzMargin 30, so the translation is -50 + 15 = -35.
                    float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                    float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                    // Pages above the current one are pushed down and pages below pulled up,
                    // moving the shrunken pages toward the centre.
                    if (position < 0) {
                        page.setTranslationY(vertMargin - horzMargin / 2);
                    } else {
                        page.setTranslationY(-vertMargin + horzMargin / 2);
                    }

                    // Scale the page down (between 0.75 and 1)
                    page.setScaleX(scaleFactor);
                    // The alpha formula below simplifies to scaleFactor itself, so opacity runs
                    // from 0.75 at the edges to 1 at the centre.
                    page.setScaleY(scaleFactor);

                    // Fade the page relative to its size.
                    page.setAlpha(0.75f + (scaleFactor - 0.75f) / (1 - 0.75f) * (1 - 0.75f));

                } else { // (1,+Infinity]
                    // This page is way off-screen to the bottom.
                    page.setAlpha(0);
                }
            }

        });
    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // Shows the exception's localized message directly, which can be null when the throwable
        // has none.
        return (e.getLocalizedMessage());
    }

    @Override
    public SchedulePersonalPresenter createPresenter() {
        return component.presenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The default team is saved on every pause, not only when the home button is used.
        presenter.saveDefaultTeam(context);
    }

    @Override
    public void setData(SchedulePersonalMode data) {
        // Storing the mode in the activity lets a recreated view skip loading in onViewCreated.
        context.setPersonalMode(data);
        contentView.setAdapter(adapter);
        // Opening on the centre index leaves room to page both backwards and forwards.
        contentView.setCurrentItem(ScheduleData.CENTER);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(context);
    }

    /**
     * Optional lets the fragment bind even if some of these ids are absent from the layout.
     */
    @Optional
    @OnClick({R.id.home_person, R.id.title_team_person, R.id.tv_name})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_person:
                // The team is saved before going back so the choice is kept even though onPause
                // will save it again.
                presenter.saveDefaultTeam(context);
                context.onBackPressed();
                break;
            case R.id.title_team_person:
                presenter.showTeamList(context);
                break;
            case R.id.tv_name:
                presenter.showNameList(context);
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each page change asks the presenter to refresh the header for the new position.
        presenter.loadHeadData(context, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setDateText(int endMouth, int endYear) {
        // Appends the month and year suffix characters, so (3, 2024) shows "3月" and "2024年".
        workdayTvMouth.setText(endMouth + "月");
        workdayTvYear.setText(endYear + "年");
    }

    @Override
    public void setTitle(String teamName, String name) {
        // "-1" means no value, so that title keeps its current text.
        if (!teamName.equals("-1"))
            titleTeam.setText(teamName);
        if (!name.equals("-1"))
            titleName.setText(name);
    }

    @Override
    public void notifyChild() {
        // Unlike reFresh, this reloads the children at once even when the fragment is hidden.
        adapter.upData(adapter.NOTIFY_SAVE);
    }

    @Override
    public void reFreshDuty() {
        dutyFresh = true;
    }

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
     * Backs the vertical pager with one PersonalContentFragment per position, using the child
     * fragment manager.
     */
    class MyPersionalAdapter extends FragmentPagerAdapter {

        /**
         * Kept so upData can reach the fragments the pager has already attached.
         */
        private final FragmentManager fm;

        public MyPersionalAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        public void upData(int tag) {
            // Only fragments already added to this manager are reloaded; pages not yet created
            // load fresh when getItem builds them.
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null) {
                switch (tag) {
                    case NOTIFY_SAVE:
                        // Every child fragment is cast to PersonalContentFragment, so this manager
                        // must hold no other fragment type.
                        for (int i = 0; i < fragments.size(); i++) {
                            ((PersonalContentFragment) fragments.get(i)).loadData(false);
                        }
                        break;
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for positions whose fragment is not already
            // attached, so each position normally gets one instance.
            return PersonalContentFragment.instance(position);
        }

        @Override
        public int getCount() {
            return pagerSize;
        }

        public static final int NOTIFY_SAVE = 0;

        public void setPagerSize(int size) {
            // This writes the outer fragment's pagerSize, which getCount reads.
            pagerSize = size;
        }
    }
}
