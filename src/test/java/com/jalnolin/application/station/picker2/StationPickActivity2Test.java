/*
 * Opens the station picker with the extras the main screen's search uses and waits for the
 * company's stations to load. It then lays the list out by hand and taps the item at position 1.
 * The tap must finish the picker with RESULT_OK and a Station parcel whose name matches the
 * expected station.
 */
package com.jalnolin.application.station.picker2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.common.model.Station;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * Picking a station the way the main screen's search does: the company's stations come from the backend stand-in
 * and the one tapped comes back under SELECTED_STATION.
 */
@RunWith(RobolectricTestRunner.class)
public class StationPickActivity2Test {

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
    public void pickOneStationOfTheCompany() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationPickActivity2.class)
                .putExtra("PICK_MODE", 4).putExtra("All_STATION_ENABLE", true);
        StationPickActivity2 picker = Robolectric.buildActivity(StationPickActivity2.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) picker.findViewById(R.id.picker_recyclerView);
        // More than one item is needed because position 1 is tapped, not position 0.
        SignIn.waitFor(() -> list.getAdapter().getItemCount() > 1);
        // Measured and laid out by hand to a 480x800 box so that a view holder exists for position
        // 1. findViewHolderForAdapterPosition returns null for a position that has no laid-out
        // holder.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The chosen station comes back as a parcelable under SELECTED_STATION, and only its name
        // is compared.
        Station station = shadowOf(picker).getResultIntent().getParcelableExtra("SELECTED_STATION");
        assertEquals("金桥配电房", station.name);
    }
}
