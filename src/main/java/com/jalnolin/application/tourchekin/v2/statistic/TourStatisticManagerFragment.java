/*
 * Shows a two-tab statistics screen: a tab strip over a pager whose first page is the team
 * statistics fragment and whose second is the station statistics fragment. After the views are
 * bound, it asks the hosting TourCheckInActivity's component for a statistics sub-component,
 * injects itself, and keeps that sub-component so the child pages can reach it through
 * getComponent. When asked to refresh, it attaches a new pager adapter, so the pager requests its
 * pages again through getItem.
 */
package com.jalnolin.application.tourchekin.v2.statistic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.tourchekin.v2.NofityChildFragment;
import com.jalnolin.application.tourchekin.v2.TourCheckInActivity;
import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationFragment;
import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamFragment;

public class TourStatisticManagerFragment extends Fragment implements NofityChildFragment {

    @Nullable
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @Nullable
    @BindView(R.id.view_pager)
    ViewPager mViewPager;


    /**
     * Indexed directly by page position in getPageTitle, so its order must match getItem (0 is
     * team, 1 is station), and it must hold at least getCount entries.
     */
    int[] titleRes = new int[] {R.string.team, R.string.station};

    private TabFragmentPagerAdapter pagerAdapter;

    public static Fragment newInstance() {
        return new TourStatisticManagerFragment();
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tour_statisticmanager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        TourCheckInActivity activity = (TourCheckInActivity) getActivity();
        // The cast requires a TourCheckInActivity host. The component is stored and injected
        // before the adapter is attached, so the child pages can read it through getComponent when
        // they create their presenters.
        component = activity.component.tourStatisticManagerComponent();
        component.inject(this);
        // The child fragment manager makes this fragment the parent of each page, which is how the
        // station page finds getComponent through getParentFragment.
        pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Null until onViewCreated runs.
     */
    private TourStatisticManagerComponent component;

    public TourStatisticManagerComponent getComponent() {
        return component;
    }

    class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 yields the station page.
            return position == 0 ? TourStatisticTeamFragment.newInstance() : TourStatisticStationFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titleRes[position]);
        }
    }

    @Override
    public void onRefreshData() {
        // Repeats the setup from onViewCreated. Calling setupWithViewPager again rebuilds the tabs
        // from the new adapter's titles.
        pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

    }
}
