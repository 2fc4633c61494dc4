/*
 * Tests the station screen and its edit form against a backend started per test with a seeded
 * user. open() starts the station screen with station 1's name and id. The tests read the pager,
 * the toolbar title and the home page fields, which they get through text(). The edit tests start
 * AddEditStationActivity with station id 1, save or delete, and then check the server, a reopened
 * screen, the toast and delayed navigation, or the sensor listeners and map across lifecycle
 * steps. The graph and photovoltaic tests compare the URLs loaded into web views built by the
 * screens.
 */
package com.jalnolin.application.station.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.station.addeditstation.AddEditStationActivity;
import com.jalnolin.application.station.v2.photovoltaic.PhotovoltaicAnalyzeActivity;
import com.jalnolin.common.widget.ProgressX5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Opening a station with the extras the station lists put in: once the backend's station arrives, the screen holds its four pages
 * (home, assets, graph, video) under the station's name; the graph page loads the station's diagram.
 */
@RunWith(RobolectricTestRunner.class)
public class StationActivityV2Test {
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
    public void opensTheStationWithItsPages() {
        StationActivityV2 station = open();
        final ViewPager pager = (ViewPager) station.findViewById(R.id.view_pager);
        // The pager's adapter is set only after the station arrives from the backend.
        SignIn.waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("张江 110kV 变电站", station.getSupportActionBar().getTitle().toString());
    }

    /** The home page leaves its loading state with the station's dictionary values, counts and area. */
    @Test
    public void theHomePageShowsTheStation() {
        StationActivityV2 station = open();
        // contentView may not exist yet, so it is null-checked before its visibility is read. Both
        // texts must be non-empty so the assertions below do not race the load.
        SignIn.waitFor(() -> station.findViewById(R.id.contentView) != null
                && station.findViewById(R.id.contentView).getVisibility() == View.VISIBLE
                && text(station, R.id.tiv_station_area).length() > 0
                && text(station, R.id.tv_count_untreaded_defect).length() > 0);
        assertEquals("110kV", text(station, R.id.tiv_voltage_level));
        assertEquals("浦东新区", text(station, R.id.tiv_station_area));
        // The untreated defect count is compared as the text "1".
        assertEquals("1", text(station, R.id.tv_count_untreaded_defect));
    }

    /** The home page's edit renames the station; what the form does not hold, such as its company, stays. */
    @Test
    public void editingTheStationKeepsItsCompany() {
        StationActivityV2 station = open();
        // Waits until the station is loaded, with its company shown, before the edit action is
        // sought.
        SignIn.waitFor(() -> station.findViewById(R.id.tiv_station_company) != null
                && "华东电力运维有限公司".equals(text(station, R.id.tiv_station_company)));
        Toolbar bar = (Toolbar) station.findViewById(R.id.tool_bar);
        // The edit item is polled for presence and visibility, since it is absent or hidden until
        // the station loads.
        SignIn.waitFor(() -> bar.getMenu().findItem(R.id.action_edit) != null && bar.getMenu().findItem(R.id.action_edit).isVisible());
        // Runs the edit action as a menu tap would.
        bar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        // The form is started for a result; only its intent is needed to build it.
        Intent edit = shadowOf(station).getNextStartedActivityForResult().intent;
        assertEquals(AddEditStationActivity.class.getName(), edit.getComponent().getClassName());
        AddEditStationActivity form = Robolectric.buildActivity(AddEditStationActivity.class, edit).setup().get();
        SignIn.waitFor(() -> "张江 110kV 变电站".equals(text(form, R.id.tiv_station_name)));
        ((TextView) form.findViewById(R.id.tiv_station_name).findViewById(android.R.id.text2)).setText("张江变电站");
        shadowOf(form).clickMenuItem(R.id.action_done);
        // The form finishing is the sign that the save went through.
        SignIn.waitFor(form::isFinishing);

        // A fresh station screen reloads from the server, so its company text shows what the
        // server kept after the save.
        StationActivityV2 again = open();
        SignIn.waitFor(() -> again.findViewById(R.id.tiv_station_company) != null
                && "华东电力运维有限公司".equals(text(again, R.id.tiv_station_company)));
        // The same edit intent builds a new form, which reloads the station and must show the new
        // name.
        AddEditStationActivity edited = Robolectric.buildActivity(AddEditStationActivity.class, edit).setup().get();
        SignIn.waitFor(() -> "张江变电站".equals(text(edited, R.id.tiv_station_name)));
    }

    /** Saving the edit form without moving its map keeps the station where it was (31.2 N, 121.6 E, WGS84). */
    @Test
    public void editingTheStationKeepsItsPosition() throws Exception {
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddEditStationActivity.class)
                .putExtra(AddEditStationActivity.ARGUMENT_EDIT_STATION_ID, 1L);
        // Opened with only the station id, so all form fields come from the server.
        AddEditStationActivity form = Robolectric.buildActivity(AddEditStationActivity.class, edit).setup().get();
        SignIn.waitFor(() -> "张江 110kV 变电站".equals(text(form, R.id.tiv_station_name)));
        shadowOf(form).clickMenuItem(R.id.action_done);
        SignIn.waitFor(form::isFinishing);
        // station_info for station 1 is read back from the server, and its data object holds the
        // saved coordinates.
        JsonObject station = new JsonParser().parse(new OkHttpClient().newCall(new Request.Builder()
                .url(Backend.start() + "api/station?act=station_info&station=1").build()).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data");
        // Within 1e-4 degrees, so any shift larger than that on save fails.
        assertEquals(31.2, station.get("latitude").getAsDouble(), 1e-4);
        // The key is spelled "logitude" as the server's JSON has it.
        assertEquals(121.6, station.get("logitude").getAsDouble(), 1e-4);
    }

    /** Deleting the station from its edit form shows the toast with the form still there; 2 s later the main screen opens. */
    @Test
    public void deletingTheStationShowsTheToastThenOpensTheMainScreen() {
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddEditStationActivity.class)
                .putExtra(AddEditStationActivity.ARGUMENT_EDIT_STATION_ID, 1L);
        AddEditStationActivity form = Robolectric.buildActivity(AddEditStationActivity.class, edit).setup().get();
        SignIn.waitFor(() -> "张江 110kV 变电站".equals(text(form, R.id.tiv_station_name)));
        form.findViewById(R.id.btn_delete).performClick();
        // Lets the delete confirmation dialog show.
        SignIn.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.waitFor(() -> "删除站点成功，即将跳转到主界面".equals(ShadowToast.getTextOfLatestToast()));
        // Right after the toast the form is still open.
        assertFalse(form.isFinishing());
        // Advances the main looper clock by 2 seconds and runs the tasks that come due.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(form.isFinishing());
        // The form then starts the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** The edit form's compass (the orientation sensor) runs only while the form is in front: it stops when the form is left and starts again on return; closing the form turns its map's location layer off. */
    @Test
    public void theEditFormsCompassRunsOnlyWhileTheFormIsShown() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // An orientation sensor is registered with the shadow manager so the form has one to
        // listen to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddEditStationActivity.class)
                .putExtra(AddEditStationActivity.ARGUMENT_EDIT_STATION_ID, 1L);
        // The controller is kept so the form's lifecycle can be stepped by hand.
        ActivityController<AddEditStationActivity> form = Robolectric.buildActivity(AddEditStationActivity.class, edit).setup();
        SignIn.waitFor(() -> "张江 110kV 变电站".equals(text(form.get(), R.id.tiv_station_name)));
        // Exactly one listener while the form is resumed, so a second registration would fail.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        // Leaving the form: pause, then stop.
        form.pause().stop();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        // Coming back: start, then resume.
        form.start().resume();
        assertEquals(1, shadowOf(sensors).getListeners().size());
        // The map view is taken before destroy so it can still be queried afterwards.
        MapView map = (MapView) form.get().findViewById(R.id.map_view);
        form.pause().stop().destroy();
        assertFalse(map.getMap().isMyLocationEnabled());
    }

    /** The graph page (一次图) shows the station's one-line diagram, its cover world of the graph server. */
    @Test
    public void theGraphPageShowsTheStationsDiagram() throws Exception {
        StationActivityV2 station = open();
        final ViewPager pager = (ViewPager) station.findViewById(R.id.view_pager);
        SignIn.waitFor(() -> pager.getAdapter() != null);
        // Index 2 is the graph page among the four.
        pager.setCurrentItem(2);
        SignIn.waitFor(() -> station.findViewById(R.id.frame_webView) != null
                && ((ViewGroup) station.findViewById(R.id.frame_webView)).getChildCount() > 0);
        // The frame's first child is a ProgressX5WebView, and getView yields the WebView whose
        // loads the shadow records.
        WebView web = (WebView) ((ProgressX5WebView) ((FrameLayout) station.findViewById(R.id.frame_webView)).getChildAt(0)).getView();
        SignIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The URL must start with the backend base plus graph/ and graphid=2, user=1 and
        // company=1. The trailing '&' allows further parameters.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(Backend.start() + "graph/?graphid=2&user=1&company=1&"));
    }

    /**
     * A photovoltaic station's home page is the app's page of that station, which reads it from the api; its analysis
     * page (opened by a link naming the station) is the app's page too.
     */
    @Test
    public void aPhotovoltaicStationShowsItsPages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationActivityV2.class)
                .putExtra(StationActivityV2.KEY_SUBSTATION_NAME, "临港光伏电站")
                .putExtra(StationActivityV2.KEY_SUBSTATION_INFO_ID, 3L);
        StationActivityV2 station = Robolectric.buildActivity(StationActivityV2.class, intent).setup().get();
        SignIn.waitFor(() -> station.findViewById(R.id.fragment) != null
                && ((ViewGroup) station.findViewById(R.id.fragment)).getChildAt(0) instanceof WebView);
        WebView home = (WebView) ((ViewGroup) station.findViewById(R.id.fragment)).getChildAt(0);
        // The home page is a bundled asset, given the station id and the backend's api base as
        // query parameters.
        assertEquals("file:///android_asset/photovoltaic/home/index.html?id=3&baseURL=" + Backend.start() + "api/",
                shadowOf(home).getLastLoadedUrl());
        // Opening the asset throws if the file is not bundled, so this checks that the loaded page
        // exists.
        station.getAssets().open("photovoltaic/home/index.html").close();

        PhotovoltaicAnalyzeActivity analyze = Robolectric.buildActivity(PhotovoltaicAnalyzeActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("app://photovoltaic?id=3&name=临港光伏电站"))).setup().get();
        WebView page = (WebView) ((ViewGroup) analyze.findViewById(R.id.web_view)).getChildAt(0);
        // Only the id is passed to the analysis page, not the name.
        assertEquals("file:///android_asset/photovoltaic/analyze/index.html?id=3", shadowOf(page).getLastLoadedUrl());
        analyze.getAssets().open("photovoltaic/analyze/index.html").close();
    }

    private static StationActivityV2 open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationActivityV2.class)
                .putExtra(StationActivityV2.KEY_SUBSTATION_NAME, "张江 110kV 变电站")
                .putExtra(StationActivityV2.KEY_SUBSTATION_INFO_ID, 1L);
        return Robolectric.buildActivity(StationActivityV2.class, intent).setup().get();
    }

    /**
     * Compound fields keep their value in an android.R.id.text2 child. A view that is itself a
     * TextView is read directly.
     */
    private static String text(android.app.Activity station, int id) {
        View view = station.findViewById(id);
        TextView text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.text2);
        return text.getText().toString();
    }
}
