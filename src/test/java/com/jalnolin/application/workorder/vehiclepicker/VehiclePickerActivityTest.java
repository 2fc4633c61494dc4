/*
 * Builds VehiclePickerActivity against a seeded backend. It lays out its list until the single
 * seeded vehicle row appears, taps that row and confirms with the done menu item. It then reads
 * the picked vehicles from the result intent and checks the first one's license number.
 */
package com.jalnolin.application.workorder.vehiclepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.common.model.Vehicle;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Picking a vehicle of the company for a repair work order, as the builder opens the picker. */
@RunWith(RobolectricTestRunner.class)
public class VehiclePickerActivityTest {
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
    @SuppressWarnings("unchecked")
    public void picksAVehicleOfTheCompany() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehiclePickerActivity.class);
        VehiclePickerActivity activity = Robolectric.buildActivity(VehiclePickerActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so each poll lays it out at 480 by 800 again until
        // exactly one row, the one seeded vehicle, is a child.
        SignIn.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.getChildCount() == 1;
        });
        // Tapping the row selects it, and the done item returns the selection with RESULT_OK.
        list.getChildAt(0).performClick();
        shadowOf(activity).clickMenuItem(R.id.choose_member_done);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The selection comes back as a Serializable List under VEHICLE_LIST_BEAN, hence the
        // unchecked cast.
        List<Vehicle> picked = (List<Vehicle>) shadowOf(activity).getResultIntent()
                .getSerializableExtra(VehiclePickerFragment.VEHICLE_LIST_BEAN);
        assertEquals("沪A·12345", picked.get(0).licensenumber);
    }
}
