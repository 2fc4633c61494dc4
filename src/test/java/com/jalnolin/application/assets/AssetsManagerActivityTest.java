/*
 * Drives the assets ledger against a running Backend with the seed user signed in. The activity is
 * built straight from an Intent, and the test waits for its circuit list. A second station is then
 * fed back as the picker's result, and a circuit row is clicked to check the Intent that opens its
 * devices. Text lookups go through find, a depth-first search of the view tree. Waits go through
 * SignIn.waitFor, because the lists fill only after the network answers. setUp starts the Backend
 * before signing in, and tearDown idles SignIn before stopping the Backend.
 */
package com.jalnolin.application.assets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.station.v2.assets.circuit.devicelist.StationCircuitDeviceListActivity;
import com.jalnolin.common.model.ParcelableDevice;
import com.jalnolin.common.model.Station;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

/**
 * The device ledger of the operation grid: the circuits of the user's first station, another station picked, and
 * a circuit of it opening its devices.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetsManagerActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        SignIn.idle();
        Backend.stop();
    }

    /**
     * Returns the first TextView, in depth-first child order, whose text equals the given string
     * exactly, or null if none does. The root is tested before its children. For a leaf that is
     * not a ViewGroup, the instanceof test in the loop condition ends the loop at once.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void circuitsOfThePickedStationOpenTheirDevices() {
        // as the operation grid opens it when the user may see the assets
        AssetsManagerActivity ledger = Robolectric.buildActivity(AssetsManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssetsManagerActivity.class)).setup().get();
        View root = ledger.getWindow().getDecorView();
        // The ledger loads its first station's circuits over the network, so the test polls until
        // that circuit's label is in the tree.
        SignIn.waitFor(() -> find(root, "1# 进线回路") != null);

        // the search action opens the station picker; it answers with the station chosen
        ((Toolbar) ledger.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        // The picker is only recorded as started for a result. Its request is answered by hand
        // with receiveResult, so the picker activity never runs.
        ShadowActivity.IntentForResult pick = shadowOf(ledger).getNextStartedActivityForResult();
        Station station = new Station();
        station.id = 2;
        station.name = "金桥配电房";
        // The chosen station travels as a Station under SELECTED_STATION. Only its id 2 and its
        // name are set here.
        shadowOf(ledger).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("SELECTED_STATION", station));
        SignIn.waitFor(() -> find(root, "低压出线回路") != null);

        ((View) find(root, "低压出线回路").getParent()).performClick();
        Intent devices = shadowOf(ledger).getNextStartedActivity();
        assertEquals(StationCircuitDeviceListActivity.class.getName(), devices.getComponent().getClassName());
        // The circuit's devices are passed in the Intent under KEY_DEVICES. The test expects the
        // first one's name from the Backend's data for station 2.
        ArrayList<ParcelableDevice> list = devices.getParcelableArrayListExtra(StationCircuitDeviceListActivity.KEY_DEVICES);
        assertEquals("低压配电柜", list.get(0).name);
    }
}
