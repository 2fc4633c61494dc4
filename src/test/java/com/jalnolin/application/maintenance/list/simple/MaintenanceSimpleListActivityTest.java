/*
 * Opens the maintenance list the way a device expiry notice does: a device is passed as the
 * "device" extra and the screen shows that device's records. The fake backend is started and a
 * user seeded before each test, and the backend is stopped after it.
 */
package com.jalnolin.application.maintenance.list.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.common.model.ExpireDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** A device's maintenance records, as a device expiry notice opens them. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceSimpleListActivityTest {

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
    public void listsTheRecordsOfTheDevice() {
        ExpireDevice.Device device = new ExpireDevice.Device();
        // The title expected below is obj_name followed by a fixed suffix, so the name set here
        // and that expected string must change together.
        device.setObj_id(2);
        device.setObj_name("10kV 进线柜");
        device.setObj_type(2);
        device.setStation(1);
        device.setLoadByDevice(true);
        // The device goes on the intent before buildActivity, so it is there when the activity is
        // created.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintenanceSimpleListActivity.class).putExtra("device", device);
        MaintenanceSimpleListActivity activity = Robolectric.buildActivity(MaintenanceSimpleListActivity.class, intent).setup().get();
        assertEquals("10kV 进线柜(未完成)", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.layoutRecyleView);
        // The list fills after setup returns, so the test waits for the adapter and its count; a
        // count of exactly 1 means the seed has one record for this device.
        SignIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.text3)).getText().toString().startsWith("主变年度预防性试验"));
    }
}
