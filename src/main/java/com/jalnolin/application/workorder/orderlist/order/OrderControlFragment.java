/*
 * Hosts a three-tab pager of work-order lists, titled today, future and history. Each tab is an
 * OrderListFragment told which list to show by a "MODE" argument of 0, 1 or 2. After inflation,
 * the views are bound with Butter Knife, and the adapter is attached before the tab layout is
 * linked, so the tabs take their titles from getPageTitle. loaddata pushes a reload into every
 * child list. The presenter comes from the hosting WorkorderManagerActivity's component.
 */
package com.jalnolin.application.workorder.orderlist.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.workorder.orderlist.OrderListFragment;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.util.List;

public class OrderControlFragment extends MvpFragment<OrderControlView, OrderControlPresenter> implements OrderControlView {

    @Nullable
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @Nullable
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_order_manager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mViewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        // With three pages, a limit of two keeps every page's view alive whichever tab is current.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Only works after onViewCreated has bound the pager and set its adapter; each child list
     * reloads without pull-to-refresh.
     */
    public void loaddata() {
        ((PagerAdapter) mViewPager.getAdapter()).notifyChild();
    }

    /**
     * Built on the child fragment manager, so the fragments it creates and the ones notifyChild
     * walks are the ones nested in this fragment.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager fm;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it holds no fragment for that position,
            // so each call builds a new list. With getCount at 3, only positions 0 to 2 arrive,
            // and anything else would fall back to mode 0.
            Fragment fragment;
            Bundle data = new Bundle();
            fragment = new OrderListFragment();
            switch (position) {
                case 0:
                    data.putInt("MODE", 0);
                    break;
                case 1:
                    data.putInt("MODE", 1);
                    break;
                case 2:
                    data.putInt("MODE", 2);
                    break;
                default:
                    data.putInt("MODE", 0);
                    break;
            }
            fragment.setArguments(data);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.title_today);
                case 1:
                    return getString(R.string.title_future);
                case 2:
                    return getString(R.string.title_history);
                default:
                    return "";
            }
        }

        public void notifyChild() {
            // getFragments can return null when nothing has been added, hence the check. Every
            // entry is cast to OrderListFragment before being reloaded.
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null) {
                for (int i = 0; i < fragments.size(); i++) {
                    OrderListFragment fragment = (OrderListFragment) fragments.get(i);
                    fragment.loadData(false);
                }
            }

        }
    }

    @Override
    public OrderControlPresenter createPresenter() {
        // Casts the host activity, so this fragment must sit inside a WorkorderManagerActivity.
        return ((WorkorderManagerActivity) getActivity()).getComponent().orderControlComponent().orderControlPresenter();
    }
}
