package com.jalnolin.application.workorder.orderlist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.application.workorder.orderlist.order.OrderControlFragment;
import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsFragment;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.event.WorkOrderBadgeDot;
import com.jalnolin.common.event.msg.NotifyMessage;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.BottomBarBadge;
import com.roughike.bottombar.OnMenuTabClickListener;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hosts three pages (statistics, execution, history search) and keeps the bottom bar and the
 * ViewPager in step. The execution tab carries a badge for new work orders.
 */
public class WorkorderManagerActivity extends BaseUserActivity implements ViewPager.OnPageChangeListener, OnMenuTabClickListener
{
    public static final String CURRENT_POSITION = "current_position";
    public static final String FRESH = "fresh";
    /**
     * The order must match the positions in getItem. onMenuTabSelected maps a tab to a page
     * through indexOf on this array. It is Integer[] so Arrays.asList yields List<Integer> and the
     * boxed menu id compares by equals.
     */
    static final Integer[] PAGER_IDS = {R.id.order_statistics, R.id.order_exe, R.id.order_history_search};
    /**
     * Page and tab index of the execution list. The badge is made on this same tab.
     */
    public static final int CURRENT_ORDER_POSITION = 1;

    @Nullable @BindView(R.id.contentView) ViewPager mViewPager;
    UserComponent mUserComponent;
    private BottomBar mBottomBar;
    private PagerAdapter pagerAdapter;

    @Inject BadgeNumberManager badgeNumberManager;
    private BottomBarBadge workOrderBadge;
    private Subscription mWorkOrderSubscrition;
    private FragmentManager fm;

    @Override
    protected void onUserComponentSetup(UserComponent mUserComponent)
    {
        this.mUserComponent = mUserComponent;
    }

    @Override
    protected void onSetupActionBar()
    {
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null)
        {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.my_work_order));
        }
    }

    public WorkorderManagerComponent getComponent()
    {
        return mWorkorderManagerComponent;
    }

    public WorkorderManagerComponent mWorkorderManagerComponent;

    @Override
    protected void onCreateImpl(Bundle savedInstanceState)
    {
        // Without a started user session nothing is set up, and the fields stay null.
        if (isUserSessionStarted())
        {
            setContentView(R.layout.workorder_manager);
            mWorkorderManagerComponent = mUserComponent.workorderManagerComponent(new WorkorderManagerModule());
            // The manager component is built before injection so fragments can call getComponent.
            mUserComponent.inject(this);
            pagerAdapter = new PagerAdapter(getSupportFragmentManager());
            // With only three pages, this keeps every page alive, so notifyChild can reach all of
            // them through the fragment manager.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.addOnPageChangeListener(this);

            mBottomBar = BottomBar.attach(this, savedInstanceState);
            mBottomBar.useFixedMode();
            mBottomBar.setItemsFromMenu(R.menu.order_manager_activity, this);
            workOrderBadge = mBottomBar.makeBadgeForTabAt(1, Color.RED, 0);
            workOrderBadge.setTextSize(10);
            workOrderBadge.setVisibility(View.INVISIBLE);
            workOrderBadge.setAutoShowAfterUnSelection(true);
            // Opens on the page passed by switchToManager, default the statistics page.
            mViewPager.setCurrentItem(getIntent().getIntExtra(CURRENT_POSITION, 0));
            setBadgeNumber();
            subsribeBadgeNumber();
        }
    }

    private void subsribeBadgeNumber()
    {
        mWorkOrderSubscrition = RxBus.getDefault().toObservable(NotifyMessage.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<NotifyMessage>(mLogger) {
            @Override
            public void onNext(NotifyMessage notifyMessage)
            {
                // Re-reads the count only when a message actually adds notifications.
                if (notifyMessage != null && notifyMessage.getNotifiesToAdd().size() > 0)
                {
                    setBadgeNumber();
                }
            }
        });

    }

    private void setBadgeNumber()
    {
        // The same type code is cleared in onMenuTabSelected; both must stay equal.
        badgeNumberManager.getBadgeNumberByType(131073).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Integer>(mLogger) {
            @Override
            public void onNext(Integer integer)
            {
                // A null or zero count hides the badge.
                if (integer == null || integer == 0)
                {
                    workOrderBadge.hide();
                    workOrderBadge.setVisibility(View.INVISIBLE);
                }
                else
                {
                    workOrderBadge.setCount(integer);
                    workOrderBadge.show();
                    workOrderBadge.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Keeps the bottom bar on the page reached by swiping.
        mBottomBar.selectTabAtPosition(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    private class PagerAdapter extends FragmentPagerAdapter
    {
        public PagerAdapter(FragmentManager fm)
        {
            super(fm);
            // Stored for notifyChild, which walks the fragments this manager holds.
            WorkorderManagerActivity.this.fm = fm;
        }

        @Override
        public Fragment getItem(int position)
        {
            Fragment fragment = null;
            switch (position)
            {
            case 0:
                fragment = Fragment.instantiate(WorkorderManagerActivity.this, WorkOrderStatisticsFragment.class.getName());
                break;
            case 1:
                fragment = Fragment.instantiate(WorkorderManagerActivity.this, OrderControlFragment.class.getName());
                break;
            case 2:
                Bundle bundle = new Bundle();
                fragment = new OrderListFragment();
                // The history search page is an OrderListFragment opened in mode 5.
                bundle.putInt("MODE", 5);
                fragment.setArguments(bundle);
                break;
            }
            return fragment;
        }

        @Override
        public int getCount()
        {
            return PAGER_IDS.length;
        }

        public void notifyChild()
        {
            // Refreshes every page type that is currently held; each type has its own reload call.
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null)
            {
                for (int j = 0; j < fragments.size(); j++)
                {
                    Fragment fragment = fragments.get(j);
                    if (fragment != null && fragment instanceof WorkOrderStatisticsFragment)
                    {
                        WorkOrderStatisticsFragment workorderStatisticsFragment = (WorkOrderStatisticsFragment)fragment;
                        workorderStatisticsFragment.loadData(false);
                    }
                    else if (fragment != null && fragment instanceof OrderControlFragment)
                    {
                        OrderControlFragment orderControlFragment = (OrderControlFragment)fragment;
                        orderControlFragment.loaddata();
                    }
                    else if (fragment != null && fragment instanceof OrderListFragment)
                    {
                        OrderListFragment orderListFragment = (OrderListFragment)fragment;
                        orderListFragment.freshData();
                    }
                }
            }
        }
    }

    @Override
    public void onMenuTabSelected(@IdRes int menuItemId)
    {
        int position = Arrays.asList(PAGER_IDS).indexOf(menuItemId);
        mViewPager.setCurrentItem(position, false);
        if (CURRENT_ORDER_POSITION == position)
        {
            // Opening the execution tab clears its stored count. After that, the badge is re-read
            // and WorkOrderBadgeDot(true) is posted. onNext runs on an io thread; setBadgeNumber
            // moves its own result to the main thread.
            badgeNumberManager.deleteBadgeNumberByType(131073).subscribeOn(Schedulers.io()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                @Override
                public void onNext(Boolean aBoolean)
                {
                    setBadgeNumber();
                    RxBus.getDefault().post(new WorkOrderBadgeDot(true));
                }
            });
        }
    }

    @Override
    public void onMenuTabReSelected(@IdRes int menuItemId)
    {
    }

    /**
     * 切换到工单管理界面
     * 
     * @param activity
     *            当前的activty
     */
    public static void switchToManager(Activity activity)
    {
        // This overload finishes the calling activity; the one with a position does not.
        Intent intent = new Intent(activity, WorkorderManagerActivity.class);
        intent.putExtra(FRESH, true);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * @param activity
     *            当前的activty
     */
    public static void switchToManager(Activity activity, int currentPosition)
    {
        Intent intent = new Intent(activity, WorkorderManagerActivity.class);
        intent.putExtra(FRESH, true);
        intent.putExtra(CURRENT_POSITION, currentPosition);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Only intents carrying FRESH make the pages reload when an existing instance receives
        // them.
        if (intent.getBooleanExtra(FRESH, false))
        {
            notifyChild();
        }
    }

    /**
     * 通知孩子刷新数据
     */
    public void notifyChild()
    {
        pagerAdapter.notifyChild();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy()
    {
        if (mWorkOrderSubscrition != null)
        {
            mWorkOrderSubscrition.unsubscribe();
        }
        super.onDestroy();
    }
}
