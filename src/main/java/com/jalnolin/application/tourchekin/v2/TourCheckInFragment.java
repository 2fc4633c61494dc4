/*
 * Builds the check-in hub screen: a ViewPager with a check-in page and a statistic page, tabs
 * titled from TITLES, and a page listener that refreshes a page when the hosting
 * TourCheckInActivity reports a change. The presenter comes from that activity's component, so the
 * fragment must live inside TourCheckInActivity. The shared state is the activity's changed flag,
 * which this fragment reads and clears only when a page is selected.
 */
package com.jalnolin.application.tourchekin.v2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.application.R;
import com.jalnolin.application.tourchekin.v2.add.CheckInAddFragment;
import com.jalnolin.application.tourchekin.v2.statistic.TourStatisticManagerFragment;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The check-in hub: a page to sign in at a place and a page of statistics. A check-in made on the
 * first page marks the activity changed, and the statistic page reloads when it is shown next.
 */
public class TourCheckInFragment extends MvpFragment<MvpView, TourCheckInPresenter> {

    /**
     * Tab titles; their count also sets the number of pages.
     */
    private static final int[] TITLES = {R.string.tourcheckinactivity_check, R.string.tour_statistic};

    public static TourCheckInFragment newInstance() {
        return new TourCheckInFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tour_check_in, container, false);
    }

    @NonNull
    @Override
    public TourCheckInPresenter createPresenter() {
        // Requires the host to be a TourCheckInActivity whose component is already set.
        return ((TourCheckInActivity) getActivity()).component.presenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager_check_in);
        final FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the check-in page; every other position, here only 1, is the
                // statistic page.
                return position == 0 ? CheckInAddFragment.newInstance() : TourStatisticManagerFragment.newInstance();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                TourCheckInActivity activity = (TourCheckInActivity) getActivity();
                // For a page the child fragment manager already holds, instantiateItem returns
                // that fragment instead of creating a new one.
                Object page = adapter.instantiateItem(viewPager, position);
                // The flag is cleared before the refresh, and only when the selected page can
                // refresh; selecting a page that cannot refresh leaves it set for the next
                // selection.
                if (activity != null && activity.getChanged() && page instanceof NofityChildFragment) {
                    activity.setChanged(false);
                    ((NofityChildFragment) page).onRefreshData();
                }
            }
        });
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
