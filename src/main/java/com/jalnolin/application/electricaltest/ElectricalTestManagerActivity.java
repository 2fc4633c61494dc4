/*
 * Shows a two-page pager, reminders first and records second, switched by a bottom bar built from
 * a menu resource. Each id in PAGER_IDS selects the pager position equal to its index. Layout
 * setup is skipped when no user session has started. The user component supplies the
 * electrical-test component, which callers reach through getComponent().
 */
package com.jalnolin.application.electricaltest;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.ActionBar;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.application.electricaltest.testrecord.TestRecordFragment;
import com.jalnolin.application.electricaltest.testremind.TestRemindFragment;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.widget.MyViewPager;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnMenuTabClickListener;

import java.util.Arrays;
import java.util.List;

public class ElectricalTestManagerActivity extends BaseUserActivity implements OnMenuTabClickListener {

    private BottomBar mBottomBar;
    private ElectricalTestComponent component;
    /**
     * The order of this array matters: an id's index is the pager position it selects, and the
     * array length is the page count.
     */
    static final Integer[] PAGER_IDS = {R.id.action_electest_list, R.id.action_electest_record};

    @Nullable
    @BindView(R.id.contentView)
    MyViewPager contentView;

    private ManagerPagerAdapter pagerAdapter;


    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.electricaltestmanageractivity);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a session no layout is inflated or bound, so contentView and pagerAdapter stay
        // null.
        if (!isUserSessionStarted()) {
            return;
        }
        setContentView(R.layout.activity_electrical_test_manager);
        pagerAdapter = new ManagerPagerAdapter(getSupportFragmentManager());
        contentView.setAdapter(pagerAdapter);
        // The bottom bar is attached after the pager has its adapter, and it reports tab
        // selections back to this activity as OnMenuTabClickListener.
        mBottomBar = BottomBar.attach(this, savedInstanceState);
        mBottomBar.useFixedMode();
        mBottomBar.setItemsFromMenu(R.menu.activity_electrical_testmanager, this);
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        component = userComponent.electricalTestComponent(new ElectricalTestModule());
    }

    public ElectricalTestComponent getComponent() {
        return component;
    }

    class ManagerPagerAdapter extends FragmentPagerAdapter {

        private final FragmentManager fm;

        public ManagerPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = TestRemindFragment.newInstance(false);
                    break;
                case 1:
                    fragment = TestRecordFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return PAGER_IDS.length;
        }

        public void freshRecord(int position) {
            // This reads the fragment already added to the manager at that index rather than
            // calling getItem. If the list is null or too short, the method returns without
            // refreshing anything.
            List<Fragment> fragments = fm.getFragments();
            if (fragments == null || fragments.size() - 1 < position) {
                return;
            }
            Fragment fragment = fragments.get(position);
            if (TestRecordFragment.class.getName() == fragment.getClass().getName()) {
                ((TestRecordFragment) fragment).freshData();
            }
        }
    }

    @Override
    public void onMenuTabSelected(@IdRes int menuItemId) {
        // Maps the chosen menu id to its pager position; for example R.id.action_electest_record
        // is at index 1. An id missing from PAGER_IDS gives -1.
        int indexOf = Arrays.asList(PAGER_IDS).indexOf(menuItemId);
        contentView.setCurrentItem(indexOf, false);
    }

    @Override
    public void onMenuTabReSelected(@IdRes int menuItemId) {

    }

    /**
     * Asks the adapter to refresh position 1, the record page, if that fragment has already been
     * added.
     */
    public void freshRecord() {
        pagerAdapter.freshRecord(1);
    }
}
