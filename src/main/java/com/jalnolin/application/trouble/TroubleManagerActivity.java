/*
 * Hosts two pages in a ViewPager: position 0 is the statistics fragment and position 1 the history
 * fragment. A BottomBar is kept in step with it, since tab taps move the pager through PAGER_IDS
 * and page changes select the tab at the same position. The activity builds a
 * TroubleManagerComponent from the user component, and the pages fetch it through getComponent.
 * The add action stays hidden until setShowAdd(true). When the activity is reopened through
 * backManager, each attached RefreshChildFragment is told to refresh.
 */
package com.jalnolin.application.trouble;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.jalnolin.application.R;
import com.jalnolin.application.inspections.inspectionsplan.RefreshChildFragment;
import com.jalnolin.application.trouble.add.AddTroubleActivity;
import com.jalnolin.application.trouble.historysearch.TroubleHistoryFragment;
import com.jalnolin.application.trouble.statistic.TroubleStatisticFragment;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnMenuTabClickListener;

import java.util.Arrays;

/**
 * 故障管理：统计和历史两页（底栏切换）；extras "station_name"、"station_id" 把历史限定在一个电站。
 * 有登记权限时菜单里可登记故障。
 */
public class TroubleManagerActivity extends BaseUserActivity implements OnMenuTabClickListener, ViewPager.OnPageChangeListener {
    /**
     * Tab ids in page order: a tab's index here is its pager position, and the array length is the
     * page count.
     */
    static final Integer[] PAGER_IDS = {R.id.defect_bottom_bar_item_statistics, R.id.defect_bottom_bar_item_query};
    private ViewPager mViewPager;
    private UserComponent mUserComponent;
    private TroubleManagerComponent mComponent;
    private BottomBar mBottomBar;
    /**
     * Starts false, so the add menu item is hidden until setShowAdd turns it on.
     */
    private boolean mShowAdd;

    /**
     * Back to the manager below an add or details screen (which close), with its history reloaded.
     */
    public static void backManager(Activity activity) {
        // CLEAR_TOP closes the activities stacked above an existing instance, and SINGLE_TOP hands
        // this intent to its onNewIntent instead of creating a new instance; the change extra is
        // what triggers the refresh there.
        Intent intent = new Intent(activity, TroubleManagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("change", true);
        activity.startActivity(intent);
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session nothing is built: mViewPager, mComponent and mBottomBar stay
        // null, and getComponent returns null.
        if (isUserSessionStarted()) {
            setContentView(R.layout.defect_manager_activity);
            mViewPager = (ViewPager) findViewById(R.id.contentView);
            // Created here so the pages can reach their own subcomponents through getComponent.
            mComponent = mUserComponent.troubleManagerComponent(new TroubleManagerModule());
            mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Position 0 gives the statistics page; any other position gives the history
                    // page.
                    return position == 0 ? TroubleStatisticFragment.newInstance() : TroubleHistoryFragment.newInstance();
                }

                @Override
                public int getCount() {
                    return PAGER_IDS.length;
                }
            });
            mViewPager.addOnPageChangeListener(this);
            // savedInstanceState lets the bar restore what onSaveInstanceState stored into it.
            mBottomBar = BottomBar.attach(this, savedInstanceState);
            mBottomBar.useFixedMode();
            // Tabs are read from the menu resource in order, and that order has to match PAGER_IDS
            // for tab-to-page mapping to hold; tab callbacks come to this activity.
            mBottomBar.setItemsFromMenu(R.menu.defect_activity_manager, this);
            // The history opens first.
            mViewPager.setCurrentItem(1, false);
        }
    }

    @Override
    protected void onSetupActionBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.trouble_manager);
        }
    }

    public TroubleManagerComponent getComponent() {
        return mComponent;
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again, so the new flag takes effect
     * right away.
     */
    public void setShowAdd(boolean showAdd) {
        mShowAdd = showAdd;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.trouble_manager, menu);
        // The menu is inflated afresh each time, and only the add item's visibility follows
        // mShowAdd.
        menu.findItem(R.id.add).setVisible(mShowAdd);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            startActivity(new Intent(this, AddTroubleActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without the change flag leave the pages as they are.
        if (intent.getBooleanExtra("change", false)) {
            // Every attached fragment that implements RefreshChildFragment is refreshed, not just
            // the visible page; a null entry fails instanceof and is skipped.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RefreshChildFragment) {
                    ((RefreshChildFragment) fragment).refrshFragment();
                }
            }
        }
    }

    @Override
    public void onMenuTabSelected(@IdRes int menuItemId) {
        // PAGER_IDS is an Integer array, so asList gives a List<Integer> and the int id boxes to
        // match; the query tab id maps to position 1.
        mViewPager.setCurrentItem(Arrays.asList(PAGER_IDS).indexOf(menuItemId), false);
    }

    @Override
    public void onMenuTabReSelected(@IdRes int menuItemId) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Moves the bar's selection to match the page the pager has just selected, for example
        // after a swipe.
        mBottomBar.selectTabAtPosition(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null when no session had started in onCreateImpl, in which case there is no bar state to
        // save.
        if (mBottomBar != null) {
            mBottomBar.onSaveInstanceState(outState);
        }
    }
}
