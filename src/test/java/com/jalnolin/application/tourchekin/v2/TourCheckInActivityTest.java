/*
 * Before each test it grants fine location, enables GPS and sets a last-known GPS fix at a fixed
 * point, so the check-in hub can find the user near a station. The first test waits for the count,
 * the check panel and the station name, taps submit, picks the first station in the dialog and
 * checks the station name carried in the intent started for a result. The second test records the
 * work check text, checks in through the track action and feeds RESULT_OK back. It then expects
 * that text to be unchanged.
 */
package com.jalnolin.application.tourchekin.v2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.app.AlertDialog;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailFragment;
import com.jalnolin.common.model.TourChecKInAdd;
import com.jalnolin.common.utils.CoordTransform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The check-in hub: at 张江 110kV 变电站 the check-in offers that station and hands it to the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class TourCheckInActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
        // Reading location needs this permission, so it is granted on the application before any
        // activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The point 31.2, 121.6 is passed through CoordTransform.wgs84tobd09 and the result is
        // stored as the GPS fix. The same coordinates are seeded for station 1 in the statistics
        // test.
        LatLng station = CoordTransform.wgs84tobd09(31.2, 121.6);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(station.latitude);
        here.setLongitude(station.longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    @Test
    public void checksInAtTheStationNearby() {
        TourCheckInActivity activity = Robolectric.buildActivity(TourCheckInActivity.class).setup().get();
        TextView count = (TextView) activity.findViewById(R.id.sign_in_count);
        TextView stationsOnMap = (TextView) activity.findViewById(R.id.text_station_name);
        // All three fields are awaited so that submit is tapped only after the hub has loaded its
        // count and the stations shown on the map.
        SignIn.waitFor(() -> count.getText().length() > 0 && activity.findViewById(R.id.rl_check).isShown()
                && stationsOnMap.length() > 0);
        activity.findViewById(R.id.action_submit).performClick();
        // Submit shows an AlertDialog listing stations, and item 0 must be the nearby station.
        SignIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog stations = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("张江 110kV 变电站", stations.getListView().getAdapter().getItem(0).toString());
        stations.getListView().performItemClick(null, 0, 0);
        SignIn.idle();
        // The detail screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult, not getNextStartedActivity.
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        TourChecKInAdd add = detail.getParcelableExtra(TourCheckInDetailFragment.CHECK_IN_ADD_DATA);
        assertEquals("张江 110kV 变电站", add.station_name);
    }

    @Test
    public void aRoamingCheckInLeavesTheWorkCheckInDue() {
        TourCheckInActivity activity = Robolectric.buildActivity(TourCheckInActivity.class).setup().get();
        TextView work = (TextView) activity.findViewById(R.id.tv_check_work);
        TextView stationsOnMap = (TextView) activity.findViewById(R.id.text_station_name);
        SignIn.waitFor(() -> work.getText().length() > 0 && activity.findViewById(R.id.rl_check).isShown()
                && stationsOnMap.length() > 0);
        // The work text from before the roaming check-in; the final assertion needs it to be the
        // same afterwards.
        String due = work.getText().toString();
        activity.findViewById(R.id.action_track).performClick();
        SignIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        SignIn.idle();
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        // receiveResult delivers RESULT_OK with an empty intent to the activity, the way a
        // finished detail screen would.
        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, new Intent());
        SignIn.idle();
        assertEquals(due, work.getText().toString());
    }
}
