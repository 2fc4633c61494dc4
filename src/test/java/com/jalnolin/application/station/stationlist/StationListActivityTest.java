/*
 * Exercises the station list screen against a backend with a seeded user. One test taps the first
 * laid-out row and expects RESULT_OK with station id 1 under substation_info_id. The other filters
 * the list through the fragment's query callback down to one item and triggers the presenter's
 * refresh. It waits for the swipe indicator to stop and checks that the filter still leaves one
 * item.
 */
package com.jalnolin.application.station.stationlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The station list the monitor tab, the operation grid and the scan screen open to relate a station: it lists the
 * user's stations and answers the tapped one's id and name.
 */
@RunWith(RobolectricTestRunner.class)
public class StationListActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    @Test
    public void answersTheTappedStation() {
        StationListActivity activity = Robolectric.buildActivity(StationListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StationListActivity.class)).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Waits for attached children as well as adapter items, because child 0 is clicked and it
        // exists only after layout.
        SignIn.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        SignIn.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of 0 makes a missing extra fail instead of passing by accident.
        assertEquals(1L, shadowOf(activity).getResultIntent().getLongExtra("substation_info_id", 0));
    }

    /** A search typed into the list still holds after the list is pulled to refresh. */
    @Test
    public void aSearchHoldsAfterARefresh() {
        StationListActivity activity = Robolectric.buildActivity(StationListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StationListActivity.class)).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        SignIn.waitFor(() -> list.getAdapter().getItemCount() > 1);
        // The list fragment is attached to android.R.id.content, so it is looked up by that
        // container id.
        StationListFragment page = (StationListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The query filters at once, as the count is asserted without waiting.
        page.onQueryTextChange("金桥");
        assertEquals(1, list.getAdapter().getItemCount());
        // The refresh is invoked on the presenter directly, not through a swipe gesture.
        page.mPresenter.onRefresh();
        SignIn.idle();
        SwipeRefreshLayout pull = (SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout);
        // Refreshing turns false once the reload is done. Only then does a count of 1 show the
        // filter was applied to the reloaded data.
        SignIn.waitFor(() -> !pull.isRefreshing());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
