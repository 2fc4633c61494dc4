/*
 * Robolectric tests of the trouble manager screen, run against a local backend that is started
 * before each test and stopped after it, with a seeded user. setUp keeps the backend's base URL so
 * troubles() can read the server's trouble list directly, bypassing the app. The history test
 * opens the manager for station 1, lays out its list so row views exist, checks the single seeded
 * row, and checks that tapping it starts the details screen for trouble 1. The add test drives the
 * add form through AppHost and then checks the server's new record and its two pictures. The
 * compass test counts orientation-sensor listeners before and after the form is destroyed.
 */
package com.jalnolin.application.trouble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.Gallery;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.trouble.add.AddTroubleActivity;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.application.trouble.details.TroubleDetailsActivity;
import com.jalnolin.common.widget.PhotoGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import backend.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The trouble manager a station's page opens: its history lists the station's troubles, a row opens the details; a
 * trouble registered through its add, with two pictures picked for it, is kept by the server with both.
 */
@RunWith(RobolectricTestRunner.class)
public class TroubleManagerActivityTest {
    /**
     * Base URL returned by Backend.start(); paths such as the trouble-list API and res/<key> are
     * appended to it directly.
     */
    private String mBase;

    @Before
    public void setUp() throws Exception {
        mBase = Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    @Test
    public void historyListsTheStationsTroubles() {
        // The manager takes the station name and id as extras; station id 1 is the station whose
        // trouble the seed holds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TroubleManagerActivity.class)
                .putExtra("station_name", "张江 110kV 变电站").putExtra("station_id", 1L);
        TroubleManagerActivity activity = Robolectric.buildActivity(TroubleManagerActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.ry_trouble);
        SignIn.waitFor(() -> {
            // Measuring and laying out inside the condition lets the RecyclerView create its rows
            // once the adapter has data; without it getChildCount() could stay 0 even with items
            // loaded.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.getChildCount() > 0;
        });
        // The adapter's count, not the child count, is checked, so rows that fall outside the
        // 480x800 layout still count.
        assertEquals(1, list.getAdapter().getItemCount());
        String content = ((TextView) list.getChildAt(0).findViewById(R.id.text3)).getText().toString();
        assertTrue(content, content.startsWith("【张江 110kV 变电站】10kV 进线柜 开关跳闸"));
        assertEquals("未解除", ((TextView) list.getChildAt(0).findViewById(R.id.relieve)).getText().toString());

        list.getChildAt(0).performClick();
        SignIn.idle();
        // The row starts the details screen for a result, so the intent is read with
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        Intent details = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TroubleDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1L, details.getLongExtra("trouble_id", -1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAddedTroubleCarriesItsTwoPictures() throws Exception {
        // the test is the host: a camera app is there, the picker answers with the pictures the user picks
        Gallery.cameraAndStorage();
        // Activities the app starts from here are fetched later from host by their class, after
        // host.settle().
        AppHost host = new AppHost();
        TroubleManagerActivity manager = host.launch(TroubleManagerActivity.class);
        RecyclerView list = (RecyclerView) manager.findViewById(R.id.ry_trouble);
        // The history must hold the seeded trouble before the add menu is used, so the server's
        // count of 2 later means one trouble added to the one already there.
        SignIn.waitFor(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(manager).clickMenuItem(R.id.add);
        host.settle();
        AddTroubleActivity form = host.find(AddTroubleActivity.class);
        // The form is only used once loading has ended: content shown, loading view gone and the
        // type field visible.
        assertEquals(View.VISIBLE, form.findViewById(R.id.contentView).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.loadingView).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.trouble_type).getVisibility());

        // Picking the station opens StationPickActivity2; its rows need measure and layout, as in
        // the history list, before any can be clicked.
        form.findViewById(R.id.trouble_substation).performClick();
        host.settle();
        RecyclerView stations = host.find(StationPickActivity2.class).findViewById(R.id.picker_recyclerView);
        SignIn.waitFor(() -> {
            stations.measure(0, 0);
            stations.layout(0, 0, 480, 800);
            return stations.getChildCount() > 0;
        });
        for (int i = 0; i < stations.getChildCount(); i++) {
            View row = stations.getChildAt(i);
            // Only the row whose text1 matches the station name is clicked, so the form gets that
            // station whatever the order of the rows.
            if ("张江 110kV 变电站".contentEquals(((TextView) row.findViewById(android.R.id.text1)).getText())) {
                row.performClick();
            }
        }
        host.settle();
        // Each of these fields opens a choice dialog; they are handled one at a time because each
        // step reads the latest AlertDialog, and item 0 of each is picked.
        for (int field : new int[]{R.id.device_type, R.id.device_dev, R.id.trouble_desc}) {
            form.findViewById(field).performClick();
            SignIn.waitFor(() -> {
                host.settle();
                // The host is settled inside the condition so the dialog opened by the click has
                // the chance to show before it is checked.
                return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
            });
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            SignIn.idle();
        }
        ((EditText) form.findViewById(R.id.other_message)).setText("进线柜再次跳闸");

        GridView photos = ((PhotoGridView) form.findViewById(R.id.photos)).getGridView();
        // One red and one blue picture are added through the form's photo grid; the server must
        // end up with both.
        Gallery.addPictures(host, photos, Color.RED, Color.BLUE);
        form.findViewById(R.id.submit).performClick();
        // troubles() is called inside the condition, so each check asks the server again until the
        // submit has been saved and the list has 2 entries.
        SignIn.waitFor(() -> {
            host.settle();
            return troubles().size() == 2;
        });
        // The host is destroyed before the remaining checks, which read only the server.
        host.destroy();
        // Index 1 is taken as the added trouble, with the seeded one at index 0.
        JsonObject added = troubles().get(1).getAsJsonObject();
        assertEquals("进线柜再次跳闸", added.get("more_info").getAsString());
        // The photos field is one comma-separated string of resource keys: two pictures give two
        // keys, and each must be served with HTTP 200 under res/.
        String[] keys = added.get("photos").getAsString().split(",");
        assertEquals(2, keys.length);
        for (String key : keys) {
            assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(mBase + "res/" + key).build()).execute().code());
        }
    }

    /** Closing the add form stops the compass (the orientation sensor) of its customer map. */
    @Test
    public void closingTheAddFormStopsItsCompass() {
        // An orientation sensor is added to the shadow SensorManager so the form's map has a
        // compass sensor to register with.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        // setup() runs the form through create, start and resume; after that exactly one sensor
        // listener must be registered.
        ActivityController<AddTroubleActivity> form = Robolectric.buildActivity(AddTroubleActivity.class).setup();
        assertEquals(1, shadowOf(sensors).getListeners().size());
        // Pause, stop and destroy run in lifecycle order; after destroy no listener may remain.
        form.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    /**
     * Fetches the troubles of company 1 and station 1 with OkHttp from start 0 to the fixed end
     * value in the query, parses the body as a JSON object and returns its data array.
     */
    private JsonArray troubles() throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(mBase + "api/trouble?act=trouble_list&company=1&station=1&start=0&end=4102444800").build()).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("data");
    }
}
