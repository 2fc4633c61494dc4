/*
 * Robolectric tests of vehicle scheduling and its track playback, run against a local backend with
 * a seeded user; tearDown calls SignIn.idle() before stopping the backend. The first test waits
 * for the count to read 1 and lays out the list so its row exists. It then clicks the row, builds
 * VehicleTrackActivity from the started intent, picks the day of the seeded track points in the
 * date dialog, and waits until the map centre lies inside a small latitude/longitude box. The
 * second checks that the count reads 1 again after a recreate. find() searches the dialog's view
 * tree depth-first for the date picker.
 */
package com.jalnolin.application.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.vehicle.track.VehicleTrackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Vehicle scheduling lists the company's vehicles; a vehicle's track of a chosen day is played on the map. */
@RunWith(RobolectricTestRunner.class)
public class VehicleSchedulingActivityTest {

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
    public void aVehiclesTrackOfADayIsPlayed() {
        VehicleSchedulingActivity scheduling = Robolectric.buildActivity(VehicleSchedulingActivity.class).setup().get();
        TextView count = scheduling.findViewById(R.id.tv_count);
        // The count reading 1 is the sign that the single seeded vehicle has been loaded.
        SignIn.waitFor(() -> "1".equals(count.getText().toString()));
        RecyclerView vehicles = scheduling.findViewById(R.id.contentView);
        // Row views exist only after measure and layout; 1000x2000 gives room for the first row.
        vehicles.measure(0, 0);
        vehicles.layout(0, 0, 1000, 2000);
        assertEquals("沪A·12345", ((TextView) vehicles.getChildAt(0).findViewById(R.id.licensen_num)).getText().toString());
        // Earlier started activities are cleared so that getNextStartedActivity() returns the one
        // started by the row click.
        shadowOf(scheduling).clearNextStartedActivities();
        vehicles.getChildAt(0).performClick();

        Intent track = shadowOf(scheduling).getNextStartedActivity();
        VehicleTrackActivity playback = Robolectric.buildActivity(VehicleTrackActivity.class, track).setup().get();
        SignIn.idle();
        shadowOf(playback).clickMenuItem(R.id.time_select);
        SignIn.idle();
        // The time_select menu item is expected to show an AlertDialog holding a DatePicker.
        AlertDialog day = (AlertDialog) ShadowDialog.getLatestDialog();
        // the day of the seed's track points
        java.time.LocalDate points = java.time.LocalDate.parse(Backend.moved("2025-06-01"));
        ((DatePicker) find(day.getWindow().getDecorView(), DatePicker.class)).updateDate(points.getYear(),
                points.getMonthValue() - 1, points.getDayOfMonth());
        // Confirming the day loads that day's track; the condition then reads the map centre until
        // it lies between 31.2 and 31.3 latitude and 121.6 and 121.7 longitude.
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MapView map = playback.findViewById(R.id.inspection_map);
        SignIn.waitFor(() -> {
            LatLng centre = map.getMap().getMapStatus().target;
            return centre.latitude > 31.2 && centre.latitude < 31.3 && centre.longitude > 121.6 && centre.longitude < 121.7;
        });
    }

    /** Turned, the screen keeps its restored list and shows the company's vehicles again. */
    @Test
    public void theVehiclesAreListedAgainAfterARotation() {
        ActivityController<VehicleSchedulingActivity> controller = Robolectric.buildActivity(VehicleSchedulingActivity.class).setup();
        SignIn.waitFor(() -> "1".equals(((TextView) controller.get().findViewById(R.id.tv_count)).getText().toString()));
        // recreate() swaps in a new activity, so the count is looked up on it; the old TextView
        // would still read 1 and let the wait pass at once.
        TextView count = controller.recreate().get().findViewById(R.id.tv_count);
        SignIn.waitFor(() -> "1".equals(count.getText().toString()));
    }

    /**
     * Returns view itself if it is an instance of type, otherwise the first match among its
     * children in child order, or null when there is none; only ViewGroups are descended into.
     */
    private static android.view.View find(android.view.View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
