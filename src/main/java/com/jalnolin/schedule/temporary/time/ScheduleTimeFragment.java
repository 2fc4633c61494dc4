/*
 * Shows a schedule as a vertically paged list whose page count comes from the presenter, with a
 * header that shows the team title and a year and month. The presenter, taken from the host
 * activity's component, loads data and calls back into setData, setTitle, setHeadDate,
 * setShowVisibility and setDays. setData stores the loaded mode on the activity and sets the
 * shared pagerSize field that the inner adapter reports as its count. A refresh request only
 * raises the isNotify flag, and the reload runs the next time the fragment becomes visible. Header
 * clicks save and leave, or ask the presenter for the previous or next period.
 */
package com.jalnolin.schedule.temporary.time;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.schedule.temporary.ScheduleReActivity;
import com.jalnolin.schedule.temporary.time.content.TimeContentFragment;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.List;

public class ScheduleTimeFragment extends MvpLceFragment<ViewPager, ScheduleTimeMode, ScheduleTimeView, ScheduleTimePresenter> implements ScheduleTimeView {
    private MyTeamAdapter adapter;
    /**
     * Page count read by MyTeamAdapter.getCount; it stays 0, so the pager shows no pages, until
     * setData supplies data.pageSize.
     */
    private int pagerSize = 0;
    /**
     * Raised by reFresh and reFreshDuty and cleared after one reload in setUserVisibleHint, so
     * several requests before the fragment is shown cause a single reload.
     */
    private Boolean isNotify = false;

    /**
     * All bound views are Nullable because the binding looks them up optionally, so any of them
     * may be null if the layout lacks that id.
     */
    @BindView(R.id.title_team)
    @Nullable
    TextView titleTeam;
    @BindView(R.id.workday_tag1)
    @Nullable
    RelativeLayout workdaytag;
    @BindView(R.id.home)
    @Nullable
    ImageView home;
    @BindView(R.id.tv_save)
    @Nullable
    TextView tvSave;
    @BindView(R.id.workday_up)
    @Nullable
    ImageView workdayUp;
    @BindView(R.id.workday_tv_year)
    @Nullable
    TextView workdayTvYear;
    @BindView(R.id.workday_tv_mouth)
    @Nullable
    TextView workdayTvMouth;
    @BindView(R.id.workday_next)
    @Nullable
    ImageView workdayNext;
    @BindView(R.id.contentView)
    @Nullable
    VerticalViewPager contentView;

    private ScheduleTimeComponent component;
    private ScheduleReActivity context;

    public static ScheduleTimeFragment instance() {
        return new ScheduleTimeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast throws ClassCastException unless the host is a ScheduleReActivity. component
        // must be assigned here because createPresenter reads it.
        context = (ScheduleReActivity) getActivity();
        component = context.getScheduleReComponent().scheduleTimeComponent();
        return inflater.inflate(R.layout.fragment_schedule_team, container, false);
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
            // Reload only on becoming visible and only if a refresh was requested while the
            // fragment was hidden.
            if (isNotify) {
                presenter.loadDataBySave(context);
                isNotify = false;
            }
        }
    }


    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of contentView, titleTeam or the other bound views
        // below.
        ButterKnife.bind(this, view);
        presenter.getDefaultTeam(context);
        // Uses the child fragment manager so the page fragments are nested in this fragment;
        // upData later reads its fragment list.
        adapter = new MyTeamAdapter(getChildFragmentManager());
        errorView.setVisibility(View.GONE);
        presenter.initHeadData(context);

        contentView.setAdapter(adapter);
        final int pageMargin = getResources().getDimensionPixelSize(R.dimen.pagemargin);
        contentView.setPageMargin(pageMargin);

        loadingView.setVisibility(View.GONE);
        // Starts a load only when the activity holds no time entries yet; otherwise the pager
        // keeps the page count it already has, which is 0 for a new adapter until setData runs.
        if (context.getTimeMode().timeList.isEmpty()) {
            loadData(false);
        }
        contentView.setPageMarginDrawable(new ColorDrawable(Color.parseColor("#E77919")));
        contentView.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                final int pageWidth = page.getWidth();
                final int pageHeight = page.getHeight();

                // position is the page's offset from the current page in page units: 0 is centred
                // and -1 or 1 is one full page away.
                if (position < -1) { // [-Infinity,-1)
                    // This page is way off-screen above.
                    page.setAlpha(0);

                } else if (position <= 1) { // [-1,1]

                    // Modify the default slide transition to shrink the page as well
                    final float scaleFactor = Math.max(0.75f, 1 - Math.abs(position));
                    final float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                    final float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                    if (position < 0) {
                        // Pages above the centre move down and pages below move up, each by
                        // vertMargin minus half of horzMargin. At scale 0.8 that is 0.1 × height
                        // minus 0.05 × width.
                        page.setTranslationY(vertMargin - horzMargin / 2);
                    } else {
                        page.setTranslationY(-vertMargin + horzMargin / 2);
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


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }


    @Override
    public ScheduleTimePresenter createPresenter() {
        return component.presenter();
    }

    @Override
    public void setData(ScheduleTimeMode data) {
        // The mode is stored on the activity, and its timeList is what onViewCreated checks before
        // loading.
        context.setTimeMode(data);
        adapter.setPagerSize(data.pageSize);
        // pagerSize has to be set before the adapter is set again, so that the pager reads the new
        // count when it rebuilds its pages.
        contentView.setAdapter(adapter);
    }


    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadDataMain(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the default selection whenever the fragment pauses. The home button saves as well
        // before leaving.
        presenter.saveDefault(context);
    }

    @Override
    public void setDays(int days) {
        ((ScheduleReActivity) getActivity()).setDays(days);
    }

    @Override
    public void setTitle(String teamname) {
        titleTeam.setText(teamname);
    }

    @Override
    public void setShowVisibility(boolean b) {
        // Passing false leaves the current visibility unchanged; this method never hides the tag.
        if (b) {
            workdaytag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setHeadDate(Integer endYear, int endMonth) {
        workdayTvYear.setText(String.format("%d年", endYear));
        // The month is zero-padded to two digits, so 3 shows as "03" followed by the month suffix.
        workdayTvMouth.setText(String.format("%02d月", endMonth));
    }

    @Override
    public void notifyChilde() {
        adapter.upData(adapter.NOTIFY_SAVE);
    }

    @Override
    public void reFreshDuty() {
        isNotify = true;
    }


    class MyTeamAdapter extends FragmentPagerAdapter {
        public static final int NOTIFY_SAVE = 0;
        private final FragmentManager fm;

        public MyTeamAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        /**
         * Treats every fragment in the child manager as a TimeContentFragment and throws
         * ClassCastException if any other fragment is there.
         */
        public void upData(int tag) {
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null) {
                switch (tag) {
                    case NOTIFY_SAVE:
                        for (int i = 0; i < fragments.size(); i++) {
                            ((TimeContentFragment) fragments.get(i)).loadData(false);
                        }
                        break;
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment for that position yet,
            // so the page index is fixed when the page is created.
            return TimeContentFragment.instance(position);
        }


        @Override
        public int getCount() {
            return pagerSize;
        }

        public void setPagerSize(int pagerSize) {
            // Writes the outer fragment's field, which getCount reads.
            ScheduleTimeFragment.this.pagerSize = pagerSize;
        }
    }

    @OnClick({R.id.home, R.id.title_team, R.id.workday_up, R.id.workday_next})
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                presenter.saveDefault(context);
                getActivity().onBackPressed();
                break;
            case R.id.title_team:
                presenter.clickTitle1(context);
                break;
            case R.id.workday_up:
                presenter.loadDataLast(context);
                break;
            case R.id.workday_next:
                presenter.loadDataNext(context);
                break;
        }
    }

}
