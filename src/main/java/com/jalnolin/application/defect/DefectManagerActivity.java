/*
 * Hosts a two-page defect screen: a ViewPager holding a chart fragment and a query fragment, kept
 * in step with a bottom tab bar whose second tab carries a badge count. onCreateImpl builds the
 * injection component, adapter, tab bar and badge only when a user session has started, so those
 * fields stay null otherwise. The badge is read from BadgeNumberManager at startup and again
 * whenever a NotifyMessage with additions arrives on the default bus, and selecting the query tab
 * clears that count. An intent flagged "change" (see SkipToDefectManager) makes onResume switch to
 * the query page and mark both child fragments as changed.
 */
package com.jalnolin.application.defect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.application.defect.defectchart.DefectChartFragment;
import com.jalnolin.application.defect.defectquery.DefectQueryFragment;
import com.jalnolin.application.main.v2.OnBackPressedListener;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.event.DefectBadgeDot;
import com.jalnolin.common.event.msg.NotifyMessage;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.BottomBarBadge;
import com.roughike.bottombar.OnMenuTabClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DefectManagerActivity extends BaseUserActivity implements OnMenuTabClickListener,ViewPager.OnPageChangeListener{
    public static final int ADD = 2;
    public static final int QUERY = 3;
    public static final int UPDATA = 1;
    @Nullable @BindView(R.id.toolbar) Toolbar toolbar;
    @Nullable @BindView(R.id.contentView) ViewPager mViewPager;
    /**
     * Menu item ids in page order: a tab's position in this array is the page index it shows, and
     * the array length sets the adapter's page count.
     */
    static final Integer[] PAGER_IDS = { R.id.defect_bottom_bar_item_statistics, R.id.defect_bottom_bar_item_query};

    private PagerAdapter pagerAdapter;
    private BottomBar mBottomBar;
    public static final String STATION = "station";

    /**
     * Filled by registerOnBackPressedListener and consulted in registration order by
     * onBackPressed.
     */
    private List<OnBackPressedListener> mOnBackPressedListeners;
    public DefectManagerComponent defectManagerComponent;
    private Intent intent;
    private int index =0;
    /**
     * Only changed through setAddDefect and read through getAddDefect.
     */
    private boolean addDefect = false;
    private BottomBarBadge newBadge;
    @Inject BadgeNumberManager mBadgeNumberManager;
    @Inject RxBus rxBus;
    /**
     * Subscription made in subsribeBadgeNumber and released in onDestroy.
     */
    private Subscription mWorkOrderSubscrition;

    /**
     * onCreateImpl dereferences this component when a session has started, so it has to be set by
     * then.
     */
    @Override protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    private UserComponent mUserComponent;


    @Override protected void onCreateImpl(Bundle savedInstanceState) {
        mOnBackPressedListeners = new ArrayList<>();
        intent = getIntent();
        if (intent != null) {
            index = intent.getIntExtra("index", 0);
        }
        if (isUserSessionStarted()) {
            setContentView(R.layout.defect_manager_activity);
            // Injection has to come before setBadgeNumber and onMenuTabSelected, which both use
            // mBadgeNumberManager.
            defectManagerComponent = mUserComponent.defectmanagerComponent(new DefectManagerModule());
            defectManagerComponent.inject(this);
            pagerAdapter = new PagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.addOnPageChangeListener(this);
            // The bar receives savedInstanceState here and writes its own state back in
            // onSaveInstanceState.
            mBottomBar = BottomBar.attach(this, savedInstanceState);
            mBottomBar.useFixedMode();
            mBottomBar.setItemsFromMenu(R.menu.defect_activity_manager, this);
            // The badge sits on tab position 1, the query page; it starts hidden and
            // setBadgeNumber decides whether to show it.
            newBadge = mBottomBar.makeBadgeForTabAt(1, 0xFFFF0000,0);
            newBadge.setTextSize(10);
            newBadge.setVisibility(View.INVISIBLE);
            newBadge.setAutoShowAfterUnSelection(true);
            setBadgeNumber();
            subsribeBadgeNumber();
        }
    }

    /**
     * Listens for NotifyMessage posts on the default bus and re-reads the badge count on the main
     * thread, but only when a message carries at least one notify to add; null or empty messages
     * are ignored.
     */
    private void subsribeBadgeNumber() {
        mWorkOrderSubscrition = RxBus.getDefault()
                .toObservable(NotifyMessage.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<NotifyMessage>(mLogger){
                    @Override public void onNext(NotifyMessage notifyMessage) {
                        if(notifyMessage != null && notifyMessage.getNotifiesToAdd().size() >0){
                            setBadgeNumber();
                        }

                    }
                });
    }

    /**
     * Reads the stored count for the query tab's badge type on an IO thread and applies it on the
     * main thread: a non-null, non-zero count such as 3 shows "3", while null or 0 hides the
     * badge.
     */
    private void setBadgeNumber() {
        mBadgeNumberManager.getBadgeNumberByType(131074)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>(mLogger){
                    @Override public void onNext(Integer count) {
                        if (count != null && count!= 0){
                            newBadge.setCount(count);
                            newBadge.show();
                            newBadge.setVisibility(View.VISIBLE);
                        }else {
                            newBadge.hide();
                            newBadge.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * Handles the "change" flag once: removing it keeps later resumes from switching pages again,
     * and the pagerAdapter check skips this when onCreateImpl built no views.
     */
    @Override protected void onResume() {
        super.onResume();
        if(getIntent().getBooleanExtra("change",false)&&pagerAdapter != null){
            getIntent().removeExtra("change");
            mViewPager.setCurrentItem(1,false);
            pagerAdapter.notiyChildFragment();
        }
    }

    public void setAddDefect(boolean hasAdd){
        this.addDefect = hasAdd;
    }

    public boolean getAddDefect(){
        return addDefect;
    }

    public DefectManagerComponent getDefectManagerComponent(){
        return defectManagerComponent;
    }

    /**
     * Replacing the stored intent lets onResume and PagerAdapter.getItem see the extras of the
     * latest launch rather than the first one.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Starts this activity with change=true, so its next onResume opens the query page and flags
     * both fragments as changed.
     */
    public static void SkipToDefectManager(Activity context){
        Intent intent = new Intent(context, DefectManagerActivity.class);
        intent.putExtra("change",true);
        context.startActivity(intent);
    }

    @Override protected void onSetupActionBar() {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.defectmanageractivity);

        }
    }

    /**
     * Each registered listener can veto: the first that returns false stops the back press
     * entirely. If every listener returns true, one back-stack entry of the framework fragment
     * manager is popped when there is one, then the default behaviour runs.
     */
    public void onBackPressed() {
        for (OnBackPressedListener onBackPressedListener : mOnBackPressedListeners) {
            if (!onBackPressedListener.onBackPressed()) {
                return;
            }
        }

        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        }
        super.onBackPressed();
    }

    public boolean onSupportNavigateUp() {
        return super.onSupportNavigateUp();
    }

    public void registerOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.mOnBackPressedListeners.add(onBackPressedListener);
    }

    /**
     * Maps the tapped menu id to its page through PAGER_IDS and jumps there without smooth
     * scrolling. For the query page (index 1) it deletes the stored badge count on an IO thread,
     * then re-reads it so the badge hides, and posts DefectBadgeDot(true) on the default bus.
     */
    @Override public void onMenuTabSelected(@IdRes int menuItemId) {
        int indexOf = Arrays.asList(PAGER_IDS).indexOf(menuItemId);
        mViewPager.setCurrentItem(indexOf,false);
        if(1 == indexOf){
            mBadgeNumberManager
                    .deleteBadgeNumberByType(131074)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger){
                        @Override public void onNext(Boolean aBoolean) {
                            setBadgeNumber();
                            RxBus.getDefault().post(new DefectBadgeDot(true));
                        }
                    });
        }

    }

    @Override public void onMenuTabReSelected(@IdRes int menuItemId) {
    }
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }
    /**
     * Mirrors swipes onto the bottom bar; the false argument selects the tab without animating.
     */
    @Override public void onPageSelected(int position) {
        mBottomBar.selectTabAtPosition(position,false);
    }
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mBottomBar != null) {
            mBottomBar.onSaveInstanceState(outState);
        }
    }
    /**
     * Unsubscribing here stops NotifyMessage posts from reaching setBadgeNumber after the activity
     * is destroyed.
     */
    @Override protected void onDestroy() {
        if (mWorkOrderSubscrition != null && !mWorkOrderSubscrition.isUnsubscribed()) {
            mWorkOrderSubscrition.unsubscribe();
        }
        super.onDestroy();
    }
    @Override public void onPageScrollStateChanged(int state) {

    }

    /**
     * ViewPage适配器
     */
    class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Kept so the notiyChildFragment methods can read the fragments this manager holds.
         */
        private final FragmentManager fm;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        /**
         * The station id comes from the intent's STATION long extra (default -1) and is overridden
         * by a non-empty STATION query parameter on the intent's data URI; for example, a URI
         * ending in ?station=42 gives 42. A non-numeric parameter makes Long.parseLong throw
         * NumberFormatException, and positions other than 0 and 1 return null.
         */
        @Override public Fragment getItem(int position) {
            Fragment result = null;
            long station = DefectManagerActivity.this.getIntent().getLongExtra(STATION, -1L);
            Uri uri = DefectManagerActivity.this.getIntent().getData();
            if (uri != null) {
                String strStation = uri.getQueryParameter(STATION);
                if (!TextUtils.isEmpty(strStation)) {
                    station = Long.parseLong(strStation);
                }
            }

            switch (position){
                case 0:
                    result = DefectChartFragment.newInstance(station);
                    break;
                case 1:
                    result = DefectQueryFragment.newInstance(station,-1L);
                    break;
            }
            return result;
        }

        @Override public int getCount() {
            return PAGER_IDS.length;
        }

        /**
         * Flags each child as changed only when exactly two fragments are present, checking each
         * type before casting.
         */
        public void notiyChildFragment() {
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null && fragments.size()==2) {
                if (fragments.get(0) instanceof DefectChartFragment) {
                    ((DefectChartFragment) fragments.get(0)).setChange(true);
                }
                if (fragments.get(1) instanceof DefectQueryFragment){
                    ((DefectQueryFragment) fragments.get(1)).setChange(true);
                }
            }
        }
        /**
         * Like notiyChildFragment, but it tells the query fragment to load data with false instead
         * of setting its change flag, casting each fragment by page order.
         */
        public void notiyChildFragment1() {
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null && fragments.size()==2) {
               ((DefectChartFragment) fragments.get(0)).setChange(true);
               ((DefectQueryFragment) fragments.get(1)).loadData(false);
            }
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Relies on pagerAdapter, which onCreateImpl builds only when a user session has started.
     */
    public void nofityChart(){
        pagerAdapter.notiyChildFragment1();
    }
}
