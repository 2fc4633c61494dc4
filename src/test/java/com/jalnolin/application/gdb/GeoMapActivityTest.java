/*
 * Checks the geographic map screen against a running backend. The activity is built with a graph
 * id and name, and its web view's last loaded URL is compared with the expected graph-server
 * address. The "Android" JavaScript interface registered on that web view is then called directly,
 * as the page's script would, with selectionChanged, openGraph and showObjectProps commands. The
 * outcome is read from started intents, the latest dialog's list or the next loaded URL. setUp
 * starts the backend and seeds the user; tearDown lets pending work settle before stopping it.
 */
package com.jalnolin.application.gdb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.chart.historylinechart.HistoryLineChartActivity;
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.application.station.v2.graph.StationGraphFragment;
import com.jalnolin.common.widget.ProgressX5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The geographic map the monitor tab opens for the company's world: the page of the graph server for this user and
 * company, whose script opens a device it selects through the "Android" bridge, and offers the history curve of a
 * measurement it selects.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoMapActivityTest {

    @Before
    public void setUp() throws Exception {
        // The tests call Backend.start() again to build expected URLs, so they pass only if it
        // gives the same base while the backend runs.
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        // Drains pending work before the backend is stopped.
        SignIn.idle();
        Backend.stop();
    }

    @Test
    public void mapPageOpensTheDeviceItsScriptSelects() throws Exception {
        // as the monitor tab's geo-map action opens it: GeoMapActivity.startActivity(context, world id, world name)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeoMapActivity.class)
                .putExtra(GeoMapActivity.GRAPH_ID, 1L).putExtra(GeoMapActivity.GRAPH_NAME, "浦东地理图");
        // setup() runs create, start and resume; the page's URL is then awaited rather than read
        // at once.
        GeoMapActivity map = Robolectric.buildActivity(GeoMapActivity.class, intent).setup().get();
        // The progress web view is the first child of frame_layout, and getView gives the WebView
        // whose shadow records loads and registered interfaces.
        ProgressX5WebView page = (ProgressX5WebView) ((FrameLayout) map.findViewById(R.id.frame_layout)).getChildAt(0);
        WebView web = (WebView) page.getView();
        SignIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // graphid=1 matches the GRAPH_ID extra; this first load also carries
        // version=leaflet&editable=true, which the openGraph load in the next test lacks.
        assertEquals(Backend.start() + "graph/?graphid=1&user=1&company=1&apptype=1&version=leaflet&editable=true",
                shadowOf(web).getLastLoadedUrl());

        StationGraphFragment.WebAppInterface bridge = (StationGraphFragment.WebAppInterface) shadowOf(web).getJavascriptInterface("Android");
        // Drains every activity started so far, so the next started intent read below is the one
        // the bridge command causes.
        while (shadowOf(map).getNextStartedActivity() != null) {
            // the location permission's request
        }
        // A device with no points opens its info screen: objid 2 becomes KEY_DEV_ID 2L and objtype
        // 1 becomes KEY_DEV_TYPE 1.
        bridge.onJsCommand("selectionChanged", "{\"device\": {\"objid\": 2, \"objtype\": 1}, \"points\": []}");
        // peek leaves the intent queued, so the getNextStartedActivity that follows still returns
        // it.
        SignIn.waitFor(() -> shadowOf(map).peekNextStartedActivity() != null);
        Intent device = shadowOf(map).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), device.getComponent().getClassName());
        assertEquals(2L, device.getLongExtra(DeviceInfoActivity.KEY_DEV_ID, 0));
        assertEquals(1, device.getIntExtra(DeviceInfoActivity.KEY_DEV_TYPE, 0));

        // a point selected a second later (the bridge takes one event a second) offers its history curve
        Thread.sleep(1100);
        // The same device with one point: rdpid 1 and rdptype 500 are expected back as
        // history_line_chart_id 1L and dasType 500.
        bridge.onJsCommand("selectionChanged", "{\"device\": {\"objid\": 2, \"objtype\": 1}, \"points\": [{\"rdpid\": 1, \"rdptype\": 500}]}");
        // The history item is clicked on each poll until it returns true and an activity has
        // started, since the selection may not have reached the activity yet.
        SignIn.waitFor(() -> map.onContextItemSelected(new RoboMenuItem(R.id.device_das_history))
                && shadowOf(map).peekNextStartedActivity() != null);
        Intent chart = shadowOf(map).getNextStartedActivity();
        assertEquals(HistoryLineChartActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals(1L, chart.getLongExtra("history_line_chart_id", 0));
        assertEquals(500, chart.getIntExtra("dasType", 0));
    }

    /** A graph the map's page opens is shown in its place, and a measurement it selects offers its history menu. */
    @Test
    public void thePageOpensAGraphAndAMeasurementsMenu() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeoMapActivity.class)
                .putExtra(GeoMapActivity.GRAPH_ID, 1L).putExtra(GeoMapActivity.GRAPH_NAME, "浦东地理图");
        GeoMapActivity map = Robolectric.buildActivity(GeoMapActivity.class, intent).setup().get();
        WebView web = (WebView) ((ProgressX5WebView) ((FrameLayout) map.findViewById(R.id.frame_layout)).getChildAt(0)).getView();
        SignIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        StationGraphFragment.WebAppInterface bridge = (StationGraphFragment.WebAppInterface) shadowOf(web).getJavascriptInterface("Android");
        // openGraph with "5" reloads the same web view; the wait matches the id before the full
        // URL is compared.
        bridge.onJsCommand("openGraph", "5");
        SignIn.waitFor(() -> shadowOf(web).getLastLoadedUrl().contains("graphid=5"));
        assertEquals(Backend.start() + "graph/?graphid=5&user=1&company=1&apptype=1", shadowOf(web).getLastLoadedUrl());

        Thread.sleep(1100);
        // Measurement type 500 with id 1 brings up a list dialog whose item 1 is the history
        // entry; clicking that position starts the chart for id 1L.
        bridge.onJsCommand("showObjectProps", "{\"measurementdatatype\": 500, \"measurementid\": 1}");
        SignIn.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The latest dialog is cast to the framework AlertDialog to reach its ListView.
        ListView menu = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(map.getString(R.string.graph_device_das_history), ((MenuItem) menu.getAdapter().getItem(1)).getTitle());
        while (shadowOf(map).getNextStartedActivity() != null) {
            // the location permission's request
        }
        menu.performItemClick(null, 1, 1);
        Intent chart = shadowOf(map).getNextStartedActivity();
        assertEquals(HistoryLineChartActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals(1L, chart.getLongExtra("history_line_chart_id", 0));
    }

    /** A page's bad openGraph leaves the bridge working, and a point selected after a measurement's properties charts itself. */
    @Test
    public void aLaterSelectionChartsItsOwnPoint() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeoMapActivity.class)
                .putExtra(GeoMapActivity.GRAPH_ID, 1L).putExtra(GeoMapActivity.GRAPH_NAME, "浦东地理图");
        GeoMapActivity map = Robolectric.buildActivity(GeoMapActivity.class, intent).setup().get();
        WebView web = (WebView) ((ProgressX5WebView) ((FrameLayout) map.findViewById(R.id.frame_layout)).getChildAt(0)).getView();
        SignIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        StationGraphFragment.WebAppInterface bridge = (StationGraphFragment.WebAppInterface) shadowOf(web).getJavascriptInterface("Android");
        while (shadowOf(map).getNextStartedActivity() != null) {
            // the location permission's request
        }
        // An empty openGraph argument must leave the bridge handling the commands that follow.
        bridge.onJsCommand("openGraph", "");
        Thread.sleep(1100);
        // Measurement 7's properties come first and the selection of point rdpid 1 second, so the
        // chart asked for afterwards must carry 1, not 7.
        bridge.onJsCommand("showObjectProps", "{\"measurementdatatype\": 500, \"measurementid\": 7}");
        Thread.sleep(1100);
        bridge.onJsCommand("selectionChanged", "{\"device\": {\"objid\": 2, \"objtype\": 1}, \"points\": [{\"rdpid\": 1, \"rdptype\": 500}]}");
        SignIn.idle();
        SignIn.waitFor(() -> map.onContextItemSelected(new RoboMenuItem(R.id.device_das_history))
                && shadowOf(map).peekNextStartedActivity() != null);
        assertEquals(1L, shadowOf(map).getNextStartedActivity().getLongExtra("history_line_chart_id", 0));
    }
}
