/*
 * Seeds a signed-in user, grants fine location, sets the last known GPS location, and adds two
 * duties for today at station 1, both running from 800 to 1700, through the schedule API. duties
 * opens the duty list from TourCheckInActivity and waits until the first row's check-in button is
 * enabled. One test checks in at the station and verifies that the button turns to check-off and
 * that the schedule list records check_on. The other stands farther away, where a dialog asks for
 * a remark, and verifies the remark is stored in the check-in list.
 */
package com.jalnolin.schedule.temporary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.tourchekin.v2.TourCheckInActivity;
import com.jalnolin.common.utils.CoordTransform;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/** Duty check-in from the check-in hub: with two duties today at the station, the first is checked in at its start; far from the station, with a remark. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCheckInFrameLayoutTest {
    private String mBase;
    /**
     * Today's date as yyyyMMdd, computed when the test instance is created. It is spliced unquoted
     * into the duty JSON as a number and reused in the list query.
     */
    private final String mToday = new SimpleDateFormat("yyyyMMdd").format(new Date());

    @Before
    public void setUp() throws Exception {
        mBase = Backend.start();
        SignIn.seedUser();
        // Granted before any activity is built, so location reads are allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Defaults to the station's latitude; the far-away test calls standAt again before
        // building its activity.
        standAt(31.2);
        // Each string is a fragment spliced into the request body, giving the two duties ids 1 and
        // 2 with their names.
        for (String duty : new String[] {"\"duty\": 1, \"duty_name\": \"白班\"", "\"duty\": 2, \"duty_name\": \"夜班\""}) {
            call(new Request.Builder().url(mBase + "api/schedule?act=add_schedule").post(RequestBody.create(MediaType.parse("application/json"),
                    "{\"company\": 1, \"team\": 1, \"station\": 1, \"station_name\": \"张江 110kV 变电站\", \"user\": 1, \"ymd\": "
                            + mToday + ", " + duty + ", \"start_hms\": 800, \"end_hms\": 1700}")).build());
        }
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    /** Seeds the user's location at that latitude, on the station's longitude (the station is at 31.2). */
    private static void standAt(double latitude) {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The latitude and the fixed 121.6 longitude go through CoordTransform.wgs84tobd09, and
        // the converted values are what the last known location holds.
        LatLng place = CoordTransform.wgs84tobd09(latitude, 121.6);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(place.latitude);
        here.setLongitude(place.longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * try-with-resources closes the response once its body has been read into a string.
     */
    private static String call(Request request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Opens the duty list from the check-in hub and waits until the first duty can be checked in. */
    private static ScheduleCheckInFrameLayout duties(TourCheckInActivity activity) {
        // Waits until the hub's check list is shown before clicking the action that opens the duty
        // list.
        SignIn.waitFor(() -> activity.findViewById(R.id.rl_check_list).isShown());
        activity.findViewById(R.id.action_submit_list).performClick();
        SignIn.idle();
        RelativeLayout root = activity.getRootView();
        // The duty layout is taken to be the root's last child, the view added by the click above.
        ScheduleCheckInFrameLayout duties = (ScheduleCheckInFrameLayout) root.getChildAt(root.getChildCount() - 1);
        // Waits for more than one row and an enabled first button, since the button may start out
        // disabled.
        SignIn.waitFor(() -> duties.getContentView().getChildCount() > 1
                && duties.getContentView().getChildAt(0).findViewById(R.id.tv_checkin).isEnabled());
        return duties;
    }

    @Test
    public void checksInAtTheStartOfADuty() throws Exception {
        TourCheckInActivity activity = Robolectric.buildActivity(TourCheckInActivity.class).setup().get();
        ScheduleCheckInFrameLayout duties = duties(activity);
        // A translationY of 0 means the list has finished sliding into place.
        assertEquals(0f, duties.getContentView().getTranslationY(), 0f);
        duties.getContentView().getChildAt(0).findViewById(R.id.tv_checkin).performClick();
        // The button's text switching to the check-off string is the signal that check-in
        // succeeded.
        SignIn.waitFor(() -> activity.getString(R.string.schedule_check_off)
                .equals(((TextView) duties.getContentView().getChildAt(0).findViewById(R.id.tv_checkin)).getText().toString()));

        // Asks for today's schedules for user 1; a check_on field appears only after the check-in
        // was recorded.
        String schedules = call(new Request.Builder().url(mBase + "api/schedule?act=schedule_list&user=1&ymd=" + mToday).build());
        assertTrue(schedules, schedules.contains("\"check_on\""));
    }

    @Test
    public void checksInFarFromTheStationWithARemark() throws Exception {
        // 0.03 degrees north of the station, roughly 3.3 km at about 111 km per degree of
        // latitude.
        standAt(31.23);
        TourCheckInActivity activity = Robolectric.buildActivity(TourCheckInActivity.class).setup().get();
        ScheduleCheckInFrameLayout duties = duties(activity);
        duties.getContentView().getChildAt(0).findViewById(R.id.tv_checkin).performClick();
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("在邻站抢修");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.waitFor(() -> activity.getString(R.string.schedule_check_off)
                .equals(((TextView) duties.getContentView().getChildAt(0).findViewById(R.id.tv_checkin)).getText().toString()));

        // The check-in list for user 1 must contain the remark typed into the dialog.
        String checkIns = call(new Request.Builder().url(mBase + "api/tourcheckin?act=check_in_list&user=1").build());
        assertTrue(checkIns, checkIns.contains("在邻站抢修"));
    }
}
