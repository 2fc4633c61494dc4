/*
 * Builds a TourChecKInAdd for the station with id 2 and opens the detail screen with it, member id
 * 1 and the station flag. The test sets a remark, clicks the checkbox, enters a phone number and
 * submits, then waits until the activity is finishing. It checks that the result is RESULT_OK with
 * SEND_SMS_STATE true. It then reads check-in 3 straight from the backend to confirm that the
 * remark and station name were stored.
 */
package com.jalnolin.application.tourchekin.v2.add.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.common.model.TourChecKInAdd;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Completing a check-in at a station with a remark and an SMS notice: the backend keeps it. */
@RunWith(RobolectricTestRunner.class)
public class TourCheckInDetailActivityTest {
    /**
     * Base URL returned by Backend.start, used to query the backend directly after the submit.
     */
    private String mBase;

    @Before
    public void setUp() throws Exception {
        mBase = Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    @Test
    public void submitsTheCheckInWithRemarkAndSms() throws Exception {
        TourChecKInAdd add = new TourChecKInAdd();
        // The station name given here is what the screen must show and what the backend must
        // store.
        add.setStationAdd(1L, 1, "张运维", 2, "金桥配电房", 31.25, 121.62, "上海市浦东新区金桥路 300 号", 0);
        // The add is cast to Parcelable so that putExtra uses the Parcelable overload, which the
        // screen reads under CHECK_IN_ADD_DATA.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TourCheckInDetailActivity.class)
                .putExtra(TourCheckInDetailFragment.KEY_MEMBER, 1L)
                .putExtra(TourCheckInDetailFragment.CHECK_IN_ADD_DATA, (Parcelable) add)
                .putExtra(TourCheckInDetailFragment.CHECK_IN_IS_STATION, true);
        Activity activity = Robolectric.buildActivity(TourCheckInDetailActivity.class, intent).setup().get();
        assertEquals("金桥配电房", ((TextView) activity.findViewById(R.id.text_check_in_station)).getText().toString());

        ((TextView) activity.findViewById(R.id.edit_text_remark)).setText("开关柜巡视完毕");
        // The checkbox is clicked before the phone number is set; the result asserted below
        // expects SEND_SMS_STATE to be true.
        activity.findViewById(R.id.checkin_checkbox).performClick();
        ((TextView) activity.findViewById(R.id.edit_phone)).setText("13700000002");
        activity.findViewById(R.id.submit).performClick();
        // The submit ends with the activity finishing, so the result code and intent are read only
        // after that.
        SignIn.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(TourCheckInDetailFragment.SEND_SMS_STATE, false));
        // The record is read from the backend over HTTP, so the assertions check what was stored
        // and not what the screen showed.
        String list = new OkHttpClient().newCall(new Request.Builder()
                .url(mBase + "api/tourcheckin?act=check_in_list_by_ids&ids=3").build()).execute().body().string();
        JsonObject kept = new JsonParser().parse(list).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("开关柜巡视完毕", kept.get("remark").getAsString());
        assertEquals("金桥配电房", kept.get("station_name").getAsString());
    }
}
