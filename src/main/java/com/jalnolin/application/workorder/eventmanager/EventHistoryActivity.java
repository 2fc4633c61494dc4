/*
 * Hosts two pages, an EventStatFragment and an EventSelectFragmentNew, switched by swiping a
 * ViewPager or by tapping a bottom bar, with each control kept in step with the other. Setup
 * happens only when a user session has started. The activity then builds an EventHistoryComponent
 * from the stored UserComponent, injects itself, and attaches the pager adapter and bottom bar.
 * The starting page comes from the "page" intent extra, and a "change" extra checked on resume
 * moves back to the first page. Back presses go first through registered listeners, any of which
 * can consume them.
 */
package com.jalnolin.application.workorder.eventmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.OnBackPressedListener;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnMenuTabClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

public class EventHistoryActivity extends BaseUserActivity implements OnMenuTabClickListener, ViewPager.OnPageChangeListener {

    /**
     * Tab menu ids in page order: index 0 maps to the first page and index 1 to the second;
     * getCount() also relies on this length.
     */
    static final Integer[] PAGER_IDS = { R.id.event_bottom_bar_item_statistics, R.id.event_bottom_bar_item_query };
    private UserComponent userComponent;
    private BottomBar mBottomBar;
    private List<OnBackPressedListener> mOnBackPressedListeners;
    private EventHistoryComponent eventHistoryComponent;
    @Nullable @BindView(R.id.contentView)
    ViewPager mViewPager;
    @Nullable @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    RxBus rxBus;
    private PagerAdapter pagerAdapter;
    private Intent intent;

    /**
     * Opens the activity on page 1, the EventSelectFragmentNew page, instead of the default page
     * 0.
     */
    public static void toHis(Activity activity) {
        Intent intent = new Intent(activity, EventHistoryActivity.class);
        intent.putExtra("page", 1);
        activity.startActivity(intent);
    }

    @Override
    protected void onUserComponentSetup(UserComponent component) {
        // onCreateImpl uses this to build the event-history component, so it must be set before
        // onCreateImpl runs.
        userComponent = component;
    }

    /**
     * Returns null until onCreateImpl has run with a started session.
     */
    public EventHistoryComponent getEventHistoryComponent(){
        return eventHistoryComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.order_event_select);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Created before the session check, so registerOnBackPressedListener and onBackPressed
        // work even when the rest of setup is skipped.
        mOnBackPressedListeners = new ArrayList<>();

        // Without a session nothing is inflated and mViewPager, mBottomBar and pagerAdapter stay
        // null, which is why onSaveInstanceState and onResume check for null.
        if (isUserSessionStarted()) {
            setContentView(R.layout.event_history_activity);
            eventHistoryComponent = userComponent.eventHistoryComponent(new EventHistoryModule());
            eventHistoryComponent.inject(this);
            pagerAdapter = new PagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.addOnPageChangeListener(this);

            mBottomBar = BottomBar.attach(this, savedInstanceState);
            mBottomBar.useFixedMode();
            mBottomBar.setItemsFromMenu(R.menu.event_activity_manager, this);

            // Must follow setAdapter; the default 0 shows the EventStatFragment page, while
            // toHis() passes 1.
            mViewPager.setCurrentItem(getIntent().getIntExtra("page", 0));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mBottomBar != null) {
            mBottomBar.onSaveInstanceState(outState);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The extra is removed once handled, so later resumes with the same intent do not reset
        // the pager again; onNewIntent stores any newer intent so its extras are seen here.
        if (getIntent().getBooleanExtra("change", false)&&pagerAdapter!=null) {
            getIntent().removeExtra("change");
            mViewPager.setCurrentItem(0,false);
            pagerAdapter.notiyChildFragment();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    public void registerOnBackPressedListener(OnBackPressedListener listener) {
        mOnBackPressedListeners.add(listener);
    }

    @Override
    public void onBackPressed() {
        // A listener returning false consumes the press and stops both the remaining listeners and
        // the default handling; the activity goes back only when all of them return true.
        for (OnBackPressedListener l : mOnBackPressedListeners) {
            if (!l.onBackPressed()) {
                return;
            }
        }
        // Uses the platform fragment manager, separate from the support manager that holds the
        // pager's fragments.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        }
        super.onBackPressed();
    }

    @Override
    public void onMenuTabSelected(@IdRes int menuItemId) {
        // Arrays.asList boxes the ids, so indexOf matches by value; for example, the query tab's
        // id gives 1, and an id not in PAGER_IDS gives -1.
        final int position = Arrays.asList(PAGER_IDS).indexOf(menuItemId);
        mViewPager.setCurrentItem(position, false);
    }

    @Override
    public void onMenuTabReSelected(@IdRes int menuItemId) {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the bottom bar in step when the user swipes between pages.
        mBottomBar.selectTabAtPosition(position,false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    class PagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager fm;
        public PagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 are requested, since getCount() returns 2; any other position
            // returns null.
            Fragment fragment = null;
            switch (position){
                case 0:
                    fragment = EventStatFragment.newInstance();
                    break;
                case 1:
                    fragment = EventSelectFragmentNew.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return PAGER_IDS.length;
        }
        public void notiyChildFragment() {
          List<Fragment> fragment = fm.getFragments();
            if (fragment!=null&&fragment.size()==2){
            }

        }

        public void notiyChildFragment1() {
            List<Fragment> fragment = fm.getFragments();
            if (fragment!=null&&fragment.size()==2){
            }

        }

    }

}
