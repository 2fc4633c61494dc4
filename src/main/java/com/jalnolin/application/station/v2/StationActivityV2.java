/*
 * Shows one station's screens as swipeable pages tied to a bottom tab bar. Callers start it
 * through the static helpers, which put the station id, name and optional workspace, graph and
 * element ids into the Intent. onCreateImpl reads those extras, loads the station on an IO thread,
 * and then, on the main thread, builds the station subcomponent from the ids and the station's
 * subtype before wiring the pager and bottom bar. stationComponent() returns null until that load
 * delivers. After that, page swipes and tab taps keep each other in step through the listener
 * callbacks, and onDestroy drops the pending load.
 */
package com.jalnolin.application.station.v2;

import android.content.Context;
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
import android.util.Log;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.application.station.v2.assets.StationAssetsFragment;
import com.jalnolin.application.station.v2.basic.StationBasicFragment;
import com.jalnolin.application.station.v2.graph.StationGraphFragment;
import com.jalnolin.application.station.v2.photovoltaic.PhotovoltaicAnalyzeFragment;
import com.jalnolin.application.station.v2.photovoltaic.basic.PhotovoltaicStationBasicFragment;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyFragment;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StationType;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnMenuTabClickListener;

import java.util.Arrays;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StationActivityV2 extends BaseUserActivity implements ViewPager.OnPageChangeListener, OnMenuTabClickListener {

    public static final String KEY_SUBSTATION_INFO_ID = "substation_info_id";
    public static final String KEY_SUBSTATION_NAME = "name";
    public static final String KEY_SUBSTATION_WORKSPACE = "workspace";
    public static final String KEY_DEFAULT_GRAPH_ID = "defaultGraphId";
    public static final String KEY_DEFAULT_ELEMENT_ID = "defaultElementId";
    public static final String RUN_ANIMATION = "run_animation";
    /**
     * Tab ids in pager order, so a tab's array index is its page position. For example,
     * bottom_bar_item_graph sits at index 2, which is the graph page. MainPagerAdapter also takes
     * its page count from this length, which is 4.
     */
    private static final Integer[] FRAGMENT_IDS = {
            R.id.bottom_bar_item_basic,
            R.id.bottom_bar_item_assets,
            R.id.bottom_bar_item_graph,
            R.id.bottom_bar_item_video
    };
    /**
     * Five-tab order with the photovoltaic analysis tab at position 1. PhotovoltaicPagerAdapter
     * takes its page count from this length.
     */
    private static final Integer[] FRAGMENT_PHOTOVOLTIC_IDS = {
            R.id.bottom_bar_item_basic,
            R.id.bottom_bar_item_photovoltaic_analyze,
            R.id.bottom_bar_item_assets,
            R.id.bottom_bar_item_graph,
            R.id.bottom_bar_item_video
    };
    @Inject
   StationsRepository mStationsRepository;
    @Nullable
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private BottomBar mBottomBar;
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private UserComponent mUserComponent;
    private StationComponentV2 mStationComponent;
    /**
     * Starts at 0 and is set from the loaded station before the adapter is created, so page 0 can
     * pick its fragment by subtype.
     */
    private int subType = 0;
    private Subscription mStationSubscription;
    /**
     * Keeps the user component for onNext, which derives the station subcomponent from it.
     * Injection here fills mStationsRepository, which onCreateImpl dereferences.
     */
    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
        if (mUserComponent != null) {
            mUserComponent.inject(this);
        }
    }

    /**
     * Sets no workspace, graph or element extras, so onCreateImpl reads them as 0 and opens on the
     * first page.
     */
    public static void startStationActivity(final Context context, final long stationId,String substation_name) {
        Intent intent = new Intent(context, StationActivityV2.class);
        intent.putExtra(KEY_SUBSTATION_NAME, substation_name);
        intent.putExtra(KEY_SUBSTATION_INFO_ID, stationId);
        context.startActivity(intent);
    }


    /**
     * A non-zero graph_picture_id makes the activity open on the graph page at position 2 once the
     * station loads.
     */
    public static void StartActivity(final Context context, final long stationId, String substation_name, int workspace, int graph_picture_id, int graph_element_id) {
        Log.e("StartActivity: ", stationId + "__" + substation_name + "____" + workspace + "___" + graph_picture_id + "___" + graph_element_id);
        Intent intent = new Intent(context, StationActivityV2.class);
        intent.putExtra(KEY_SUBSTATION_INFO_ID, stationId);
        intent.putExtra(KEY_SUBSTATION_WORKSPACE, workspace);
        intent.putExtra(KEY_DEFAULT_GRAPH_ID, graph_picture_id);
        intent.putExtra(KEY_DEFAULT_ELEMENT_ID, graph_element_id);
        intent.putExtra(KEY_SUBSTATION_NAME, substation_name);
        context.startActivity(intent);
    }


    @Override
    protected boolean useDefaultTransition() {
        // The transition is opt-in and is off when RUN_ANIMATION is absent; neither start helper
        // sets it.
        return getIntent().getBooleanExtra(RUN_ANIMATION, false);
    }

    @Override
    protected void onCreateImpl(final Bundle savedInstanceState) {
        // Without a user session, no layout, load or pager is set up, so mBottomBar and
        // mStationComponent stay null.
        if (!isUserSessionStarted()) {
            return;
        }
        setContentView(R.layout.activity_station_v2);
        // A missing station id reads as -1. Missing graph and element ids read as 0, and a graph
        // id of 0 means no default page.
        final long stationId = getIntent().getLongExtra(KEY_SUBSTATION_INFO_ID, -1);
        final int workspace = getIntent().getIntExtra(KEY_SUBSTATION_WORKSPACE, 0);
        final int defaultGraphId = getIntent().getIntExtra(KEY_DEFAULT_GRAPH_ID, 0);
        final int defaultElementId = getIntent().getIntExtra(KEY_DEFAULT_ELEMENT_ID, 0);
        // The load runs on an IO thread, but onNext touches views, so results are delivered on the
        // main thread. The subscription is kept so onDestroy can cancel it.
        mStationSubscription = mStationsRepository
                .stationInfo(stationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Station>(mLogger) {
                    @Override
                    public void onNext(Station station) {
                        // Must be assigned before setAdapter below, or getItem(0) would still see
                        // subtype 0.
                        subType=station.subtype;
                        // The component exists before the adapter is attached on the next line, so
                        // fragments created by the pager can already obtain it through
                        // stationComponent().
                        mStationComponent = mUserComponent.stationComponentV2(new StationModuleV2(stationId, workspace, defaultGraphId, defaultElementId, station.subtype));
                        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
                        mViewPager.addOnPageChangeListener(StationActivityV2.this);
                        // With four pages, a limit of 3 on each side keeps every created page
                        // alive instead of recreating it on swipe.
                        mViewPager.setOffscreenPageLimit(3);
                        // Passing savedInstanceState lets the bar restore its selected tab, which
                        // onSaveInstanceState stores.
                        mBottomBar = BottomBar.attach(StationActivityV2.this, savedInstanceState);
                        mBottomBar.useFixedMode();
                        mBottomBar.setItemsFromMenu(R.menu.activity_station_v2_bottombar, StationActivityV2.this);
                        // Opens on the graph page, position 2 in FRAGMENT_IDS, when a caller asked
                        // for a specific graph.
                        if (defaultGraphId != 0) {
                            mViewPager.setCurrentItem(2);
                        }
                    }
                });
    }

    @Override
    protected void onSetupActionBar() {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            final String substationName = getIntent().getStringExtra(KEY_SUBSTATION_NAME);
            actionBar.setTitle(substationName);
        }
    }

    public StationComponentV2 stationComponent() {
        return mStationComponent;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bar only exists after the station has loaded, so a save before that has nothing to
        // store.
        if (mBottomBar != null) {
            mBottomBar.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlighted tab matching the swiped page; the index is shared because both
        // follow FRAGMENT_IDS order.
        mBottomBar.selectTabAtPosition(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onMenuTabSelected(@IdRes int menuItemId) {
        // Maps the tapped tab's id back to its page index. For example, the assets tab gives 1.
        int index = Arrays.asList(FRAGMENT_IDS).indexOf(menuItemId);
        mViewPager.setCurrentItem(index, true);
    }


    @Override
    public void onMenuTabReSelected(@IdRes int menuItemId) {

    }

    private Context getContext() {
        return this;
    }

    /**
     * Four pages in FRAGMENT_IDS order; only page 0 varies, with the station's subtype.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return FRAGMENT_IDS.length;
        }


        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            switch (position) {
                case 0:
                    // The photovoltaic subtype gets the photovoltaic basic page; every other
                    // subtype gets the standard basic page.
                    fragment = Fragment.instantiate(getContext(),subType==StationType.Photovoltaic.getValue() ?PhotovoltaicStationBasicFragment.class.getName():StationBasicFragment.class.getName());
                    break;

                case 1:
                    fragment = Fragment.instantiate(getContext(),StationAssetsFragment.class.getName());
                    break;
                case 2:
                    fragment = Fragment.instantiate(getContext(), StationGraphFragment.class.getName());
                    break;
                case 3:
                    fragment = Fragment.instantiate(getContext(), StationVideoReadyFragment.class.getName());
                    break;
            }
            // Positions outside 0 to 3 fall through the switch as null; getCount limits the pager
            // to those four.
            return fragment;
        }
    }

    /**
     * Five pages in FRAGMENT_PHOTOVOLTIC_IDS order, adding the photovoltaic analysis page at
     * position 1.
     */
    private class PhotovoltaicPagerAdapter extends FragmentPagerAdapter {
        public PhotovoltaicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = Fragment.instantiate(getContext(), PhotovoltaicStationBasicFragment.class.getName());
                    break;
                case 1:
                    fragment = Fragment.instantiate(getContext(), PhotovoltaicAnalyzeFragment.class.getName());
                    break;
                case 2:
                    fragment = Fragment.instantiate(getContext(), StationAssetsFragment.class.getName());
                    break;
                case 3:
                    fragment = Fragment.instantiate(getContext(), StationGraphFragment.class.getName());
                    break;
                case 4:
                    fragment = Fragment.instantiate(getContext(), StationVideoReadyFragment.class.getName());
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return FRAGMENT_PHOTOVOLTIC_IDS.length;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a late onNext from touching views and the pager of a destroyed
        // activity.
        if (mStationSubscription != null) {
            mStationSubscription.unsubscribe();
            mStationSubscription = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
