/*
 * Drives MaintenanceDeviceSelectActivity for one station with an empty device list. A device type
 * is chosen from an alert dialog, devices are picked in UserPickerActivity, and the done action
 * returns them. The picker is started for a result and built from the recorded intent, and its
 * result is fed back with receiveResult before done is pressed. The returned devices extra must
 * hold exactly one device with the expected name and type 2.
 */
package com.jalnolin.application.maintenance.add.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity;
import com.jalnolin.common.model.Maintenance;
import com.jalnolin.common.model.Station;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/** Choosing a maintenance record's devices: a device type of the station, then its devices, go back to the form. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceDeviceSelectActivityTest {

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

    @Test
    public void theStationsDevicesOfTheChosenTypeGoBack() {
        // Only id, name and subtype are set on the station passed in the intent.
        Station station = new Station();
        station.id = 1;
        station.name = "张江 110kV 变电站";
        station.subtype = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintenanceDeviceSelectActivity.class)
                .putExtra("station", station).putExtra("devices", new ArrayList<>());
        MaintenanceDeviceSelectActivity select = Robolectric.buildActivity(MaintenanceDeviceSelectActivity.class, intent).setup().get();
        select.findViewById(R.id.layoutDeviceType).performClick();
        // The type dialog is awaited after the click, and item 0 picks the first type it offers.
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        select.findViewById(R.id.addSimpleRecord).performClick();
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        UserPickerActivity picker = Robolectric.buildActivity(UserPickerActivity.class, pick).setup().get();
        RecyclerView devices = (RecyclerView) picker.findViewById(R.id.recycler_company);
        // Measure and layout run inside each poll, so rows that arrive after an earlier pass still
        // get bound. Exactly one device row is expected.
        SignIn.waitFor(() -> {
            devices.measure(0, 0);
            devices.layout(0, 0, 480, 800);
            return devices.getChildCount() == 1;
        });
        // Clicking the row's name selects it before the done menu item sets the picker's result.
        devices.getChildAt(0).findViewById(R.id.name).performClick();
        shadowOf(picker).clickMenuItem(R.id.choose_member_done);
        shadowOf(select).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        select.findViewById(R.id.layoutDone).performClick();
        // The devices extra comes back as a Serializable and is cast unchecked to the device list.
        List<Maintenance.Device> chosen = (List<Maintenance.Device>) shadowOf(select).getResultIntent().getSerializableExtra("devices");
        assertEquals(1, chosen.size());
        assertEquals("10kV 进线柜", chosen.get(0).getObjName());
        assertEquals(2, chosen.get(0).getObjType());
    }
}
