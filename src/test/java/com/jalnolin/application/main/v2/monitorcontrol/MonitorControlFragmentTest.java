/*
 * Drives the monitor tab of the main screen in Robolectric against the local Backend, with a
 * seeded user signed in. Each test launches StartupActivity through the shared AppHost and finds
 * the MainActivity it leads to. It then waits through SignIn.waitFor until the view pager has an
 * adapter before touching the tab's views. setUp must start the backend and seed the user before
 * any launch, and tearDown destroys the hosted activities before the backend stops. The tests
 * check the station count and weather text, the station-list action leading to StationActivityV2,
 * and the graph extras the geo-map action sends.
 */
package com.jalnolin.application.main.v2.monitorcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.gdb.GeoMapActivity;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.common.widget.CommToolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The monitor tab's station map: the company's station count and the weather, from the backend; its geographic map
 * action, shown when the company has a world, opens that world.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorControlFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own host and launched
     * activities don't carry over.
     */
    private final AppHost mHost = new AppHost();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
        // the user allowed the location earlier
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        // Hosted activities are destroyed before the backend is stopped, the reverse of the setUp
        // order.
        mHost.destroy();
        Backend.stop();
    }

    @Test
    public void mapShowsTheStationCountAndTheWeather() {
        mHost.launch(StartupActivity.class);
        MainActivity main = mHost.find(MainActivity.class);
        // The pager adapter is awaited before any tab view is read. The station count and weather
        // are then awaited separately, since they come from the backend after the views exist.
        SignIn.waitFor(() -> ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter() != null);
        // contentEquals compares the CharSequence from getText directly, so a styled, non-String
        // text still matches "4".
        SignIn.waitFor(() -> "4".contentEquals(((TextView) main.findViewById(R.id.text_view_station_count)).getText()));
        SignIn.waitFor(() -> "上海|晴".contentEquals(((TextView) main.findViewById(R.id.tv_whether)).getText()));
        // The toolbar title is read without waiting, after the weather has arrived, and must equal
        // the company's name.
        assertEquals("华东电力运维有限公司", ((TextView) main.findViewById(R.id.comm_toolbar).findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** The toolbar's station list: the first tap on a row opens that station; the tab's first back press leaves the main screen. */
    @Test
    public void stationListOpensTheTappedStation() {
        mHost.launch(StartupActivity.class);
        MainActivity main = mHost.find(MainActivity.class);
        SignIn.waitFor(() -> ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter() != null);
        SignIn.waitFor(() -> "4".contentEquals(((TextView) main.findViewById(R.id.text_view_station_count)).getText()));
        ((CommToolbar) main.findViewById(R.id.comm_toolbar)).getMenu().performIdentifierAction(R.id.action_station_list, 0);
        // SignIn.idle is called before the fragment lookup, so the list fragment opened by the
        // menu action can be found.
        SignIn.idle();
        MonitorControlFragment monitor = null;
        // The monitor fragment is a child of the fragment in android.R.id.content. The loop keeps
        // the last MonitorControlFragment among those children, and monitor stays null when there
        // is none.
        for (Fragment fragment : main.getSupportFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager().getFragments()) {
            monitor = fragment instanceof MonitorControlFragment ? (MonitorControlFragment) fragment : monitor;
        }
        // The station list is a child fragment of the monitor fragment, found by its
        // "station_list" tag. Its RecyclerView is read from that fragment's view.
        RecyclerView rows = monitor.getChildFragmentManager().findFragmentByTag("station_list").getView().findViewById(R.id.recycler_view);
        SignIn.waitFor(() -> rows.getChildCount() > 0);
        // The first row is tapped once it exists. settle then lets the resulting start run, so
        // that StationActivityV2 can be found.
        rows.getChildAt(0).performClick();
        mHost.settle();
        assertNotNull(mHost.find(StationActivityV2.class));

        // Finishing the station screen returns to the main screen. A single back press there must
        // finish MainActivity itself.
        mHost.find(StationActivityV2.class).finish();
        mHost.settle();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void geoMapActionOpensTheCompanysWorld() {
        mHost.launch(StartupActivity.class);
        MainActivity main = mHost.find(MainActivity.class);
        // The geo-map item is checked in three steps: toolbar present, menu item present, item
        // visible. Each step dereferences only what the previous one found non-null.
        SignIn.waitFor(() -> main.findViewById(R.id.comm_toolbar) != null
                && ((CommToolbar) main.findViewById(R.id.comm_toolbar)).getMenu().findItem(R.id.action_geo_map) != null
                && ((CommToolbar) main.findViewById(R.id.comm_toolbar)).getMenu().findItem(R.id.action_geo_map).isVisible());
        CommToolbar toolbar = (CommToolbar) main.findViewById(R.id.comm_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_geo_map, 0);
        mHost.settle();
        GeoMapActivity map = mHost.find(GeoMapActivity.class);
        // getLongExtra defaults to 0, so a missing GRAPH_ID fails against 1 instead of passing
        // silently. The graph name is checked the same way.
        assertEquals(1L, map.getIntent().getLongExtra(GeoMapActivity.GRAPH_ID, 0));
        assertEquals("浦东地理图", map.getIntent().getStringExtra(GeoMapActivity.GRAPH_NAME));
    }
}
