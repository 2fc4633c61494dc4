/*
 * Robolectric test that grants fine location, simulates a GPS fix at the seeded station, and
 * builds the hub. It checks on work through the day page's button and the first dialog item, steps
 * the day page to the planned day, and starts an inspection at the first offered station. It
 * expects the record-details screen for record 1 and counts the location listeners before and
 * after the hub is destroyed. pickFirst answers each choice dialog, and today() finds the day
 * page.
 */
package com.jalnolin.application.inspections.planbyday;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsActivity;
import com.jalnolin.common.utils.CoordTransform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Calendar;

import backend.Backend;

/**
 * Today's plan in the inspection hub that the operation grid opens: the user checks on at the station where the
 * device is, the route starts at the planned station nearby, which opens its inspection record, and closing the hub
 * stops the route's tracking.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionPlanByDayFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    /**
     * Two-level search like the hub tests': the activity's fragments, then their children; it
     * returns null until the day page is attached.
     */
    private static InspectionPlanByDayFragment today(InspectionsPlanManager hub) {
        for (Fragment manager : hub.getSupportFragmentManager().getFragments()) {
            for (Fragment page : manager.getChildFragmentManager().getFragments()) {
                if (page instanceof InspectionPlanByDayFragment) {
                    return (InspectionPlanByDayFragment) page;
                }
            }
        }
        return null;
    }

    /**
     * Waits for a showing dialog and clicks its first item, then resets ShadowAlertDialog so the
     * next call waits for a new dialog instead of finding this one again.
     */
    private static void pickFirst() {
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(0);
        ShadowAlertDialog.reset();
    }

    @Test
    public void checksOnAndOpensTheNearbyPlannedStation() {
        // The permission is granted before the hub is built, so the page can register for location
        // updates when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadowLocations = shadowOf(locations);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The simulated fix carries the form of (31.2, 121.6) that CoordTransform.wgs84tobd09
        // returns.
        LatLng station = CoordTransform.wgs84tobd09(31.2, 121.6);
        here.setLatitude(station.latitude);
        here.setLongitude(station.longitude);
        // The fix is stamped with the current time.
        here.setTime(System.currentTimeMillis());
        // The location is set before the hub is built, so it is already available when the page
        // first asks for it.
        shadowLocations.simulateLocation(here);

        ActivityController<InspectionsPlanManager> controller = Robolectric.buildActivity(InspectionsPlanManager.class).setup();
        InspectionsPlanManager hub = controller.get();
        // The wait covers the page's view as well, because the button is looked up in it.
        SignIn.waitFor(() -> today(hub) != null && today(hub).getView() != null);
        InspectionPlanByDayFragment today = today(hub);
        TextView onWork = today.getView().findViewById(R.id.ib_on_work);
        // The button reads 上班签到, the check-on label, once the page knows the user's check-on
        // state.
        SignIn.waitFor(() -> "上班签到".equals(onWork.getText().toString()));

        onWork.performClick();
        pickFirst();
        // After checking on, the same button switches to 下班签到, the check-off label.
        SignIn.waitFor(() -> "下班签到".equals(onWork.getText().toString()));

        // Step the shown day to the day of the month of the seeded plan.
        Calendar planned = Calendar.getInstance();
        // Seconds from Backend.moved become milliseconds for setTimeInMillis.
        planned.setTimeInMillis(Backend.moved(1797465600L) * 1000);
        for (int i = 0; i < 31 && today.getMDay() != planned.get(Calendar.DAY_OF_MONTH); i++) {
            today.getView().findViewById(R.id.iv_right).performClick();
            SignIn.idle();
        }
        // Both stations planned for the day must be listed before the inspection starts.
        SignIn.waitFor(() -> today.getMAdapter().getMData().size() == 2);
        // Starting the inspection offers the nearby planned stations, and pickFirst takes the
        // first.
        today.getView().findViewById(R.id.fb_inspection).performClick();
        pickFirst();
        // peekNextStartedActivity polls without consuming the intent, which getNextStartedActivity
        // then takes.
        SignIn.waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent record = shadowOf(hub).getNextStartedActivity();
        assertEquals(InspectionStationRecordDetailsActivity.class.getName(), record.getComponent().getClassName());
        // The default of −1 keeps a missing extra from passing as record 1.
        assertEquals(1L, record.getLongExtra("record_id", -1));

        // The route's tracking (one of the page's two location listeners) ends with the hub.
        assertEquals(2, shadowLocations.getLocationUpdateListeners().size());
        // The controller runs pause, stop and destroy in turn; afterwards one listener is still
        // registered.
        controller.pause().stop().destroy();
        assertEquals(1, shadowLocations.getLocationUpdateListeners().size());
    }
}
