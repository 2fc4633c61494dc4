/*
 * Walks the station screen's assets tab for station 1. The helpers search the live view tree:
 * find() returns the first shown TextView with a given text, pagers() collects every ViewPager in
 * depth-first order, and tap() clicks the list row holding a text and returns the intent that
 * click started. The test picks the assets page, opens a circuit and checks the device list passed
 * in the intent, and renders that list. It then switches the inner pager to the MCU page, opens a
 * group and checks its MCUs in the same way.
 */
package com.jalnolin.application.station.v2.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.SignIn;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.station.v2.assets.circuit.devicelist.StationCircuitDeviceListActivity;
import com.jalnolin.application.station.v2.assets.mcu.devicelist.StationMcuDeviceListActivity;
import com.jalnolin.common.model.MCU;
import com.jalnolin.common.model.ParcelableDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The station screen's assets tab: its circuit page lists the station's circuits from the server's circuit tree and
 * opens a circuit's devices, which that screen lists; its MCU page lists the MCU groups and opens a group's MCUs,
 * which that screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StationAssetsPagesTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        // Idles before stopping the backend so work still queued runs while the server is up.
        SignIn.idle();
        Backend.stop();
    }

    /**
     * Depth-first search for a TextView whose text equals the given string. isShown skips views on
     * pages not in view, so a duplicate text elsewhere is not returned.
     */
    private static View find(View view, String text) {
        // contentEquals compares characters, so a styled CharSequence with the same characters
        // still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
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

    /**
     * A parent is added before its children, so the station's own pager comes first and nested
     * pagers after it.
     */
    private static void pagers(View view, List<ViewPager> found) {
        if (view instanceof ViewPager) {
            found.add((ViewPager) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            pagers(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static Intent tap(final Activity station, final String text) {
        SignIn.waitFor(() -> find(station.getWindow().getDecorView(), text) != null);
        View row = find(station.getWindow().getDecorView(), text);
        // Climbs from the matched text to the RecyclerView's direct child, the row that takes the
        // click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // getNextStartedActivity removes each intent it returns, so this empty loop drains earlier
        // starts and the next one read belongs to this tap.
        while (shadowOf(station).getNextStartedActivity() != null) {
            // screens started before the tap
        }
        row.performClick();
        Intent opened = shadowOf(station).getNextStartedActivity();
        // A tap that starts nothing fails here instead of later on a null intent.
        assertNotNull(opened);
        return opened;
    }

    @Test
    public void circuitAndMcuPagesOpenTheDevicesOfTheStation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationActivityV2.class)
                .putExtra(StationActivityV2.KEY_SUBSTATION_INFO_ID, 1L)
                .putExtra(StationActivityV2.KEY_SUBSTATION_NAME, "张江 110kV 变电站");
        final StationActivityV2 station = Robolectric.buildActivity(StationActivityV2.class, intent).setup().get();
        final List<ViewPager> found = new ArrayList<>();
        SignIn.waitFor(() -> {
            // Pagers are re-collected on each poll because the pages are built asynchronously.
            found.clear();
            pagers(station.getWindow().getDecorView(), found);
            return !found.isEmpty() && found.get(0).getAdapter() != null;
        });
        // The first pager found is the outermost, the station's own tabs.
        ViewPager tabs = found.get(0);
        // the assets tab: second of four pages, third of five
        tabs.setCurrentItem(tabs.getAdapter().getCount() == 4 ? 1 : 2);

        Intent circuit = tap(station, "1# 进线回路");
        assertEquals(StationCircuitDeviceListActivity.class.getName(), circuit.getComponent().getClassName());
        // The devices travel in the intent as a parcelable list under KEY_DEVICES.
        ArrayList<ParcelableDevice> devices = circuit.getParcelableArrayListExtra(StationCircuitDeviceListActivity.KEY_DEVICES);
        assertEquals("1# 主变", devices.get(0).name);
        // The circuit must carry exactly two devices, with the expected device first.
        assertEquals(2, devices.size());
        StationCircuitDeviceListActivity list = Robolectric.buildActivity(StationCircuitDeviceListActivity.class, circuit).setup().get();
        SignIn.waitFor(() -> find(list.getWindow().getDecorView(), "1# 主变") != null);

        found.clear();
        // Collected again because the assets page has built its nested pager since the first walk.
        pagers(station.getWindow().getDecorView(), found);
        // The last pager in the walk is the nested one, and its page 1 holds the MCU groups.
        found.get(found.size() - 1).setCurrentItem(1);
        Intent mcu = tap(station, "采集装置");
        assertEquals(StationMcuDeviceListActivity.class.getName(), mcu.getComponent().getClassName());
        // The MCUs travel as a parcelable list under MCU_DEVICE_INFO_LIST, and only the first is
        // checked by name.
        ArrayList<MCU> mcus = mcu.getParcelableArrayListExtra(StationMcuDeviceListActivity.MCU_DEVICE_INFO_LIST);
        assertEquals("张江通信管理机", mcus.get(0).name);
        StationMcuDeviceListActivity mcuList = Robolectric.buildActivity(StationMcuDeviceListActivity.class, mcu).setup().get();
        SignIn.waitFor(() -> find(mcuList.getWindow().getDecorView(), "张江通信管理机") != null);
    }
}
