/*
 * Supplies a ViewPager with one PathStationFragment per inspection route. setData builds a new
 * fragment list from the routes and passes it to setFragments. setFragments removes the previous
 * fragments from the FragmentManager in one transaction that is executed at once, then swaps the
 * list and notifies the pager. Because getItemPosition answers POSITION_NONE, each notify makes
 * the pager drop and re-create all pages, and instantiateItem records each page's fragment tag
 * against its position in tagMap.
 */
package com.jalnolin.application.inspections.pathmaplist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationFragment;
import com.jalnolin.common.model.InspectionRoute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PathListPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> mFragments;
    private final FragmentManager fm;
    /**
     * Maps each instantiated fragment's tag to the pager position it was last created at; only
     * instantiateItem writes to it.
     */
    Map<String, Integer> tagMap;
    private ArrayList<InspectionRoute> data;

    public PathListPagerAdapter(ArrayList<InspectionRoute> routeList, FragmentManager fm) {
        super(fm);
        tagMap = new HashMap<>();
        mFragments = new ArrayList<>();
        this.fm = fm;
        data = routeList;
    }

    @Override
    public Fragment getItem(int i) {
        // Positions at or past the end fall back to the last fragment; with 3 fragments, a request
        // for index 5 returns the one at index 2.
        int count = mFragments.size();
        if (i >= count) {
            return mFragments.get(count - 1);
        } else {
            return mFragments.get(i);
        }
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }


    public void setData(ArrayList<InspectionRoute> routeList) {
        ArrayList<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < routeList.size(); i++) {
            // Each page gets its route, its own index and the total route count, so it can draw
            // one tab per route and mark its own.
            Fragment csmInfomationFragment = PathStationFragment.newInstance(routeList.get(i), i, routeList.size());
            mFragments.add(csmInfomationFragment);
        }
        setFragments(mFragments);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so every page is
        // rebuilt after notifyDataSetChanged.
        return POSITION_NONE;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        if (mFragments != null) {
            // The old fragments are removed in a single transaction, and
            // executePendingTransactions applies the removal synchronously, before
            // notifyDataSetChanged asks the pager to rebuild its pages. commitAllowingStateLoss
            // lets the commit go through even after state has been saved.
            final FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : mFragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        mFragments = fragments;
        notifyDataSetChanged();

    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast expects every page to be a PathStationFragment, which holds when the fragments
        // come from setData.
        PathStationFragment fragment = (PathStationFragment) super.instantiateItem(container, position);
        final String tag = fragment.getTag();
        tagMap.put(tag, position);
        return fragment;
    }

    public void refresh(ArrayList<InspectionRoute> routeList) {
    }

    /**
     * Callback for pushing a new route, its position and the route count into a page that already
     * exists; PathStationFragment implements it.
     */
    public interface NotifyFragment {
        void nofityData(InspectionRoute data, int position, int count);
    }
}
