/*
 * Opens the check-in detail screen with the int extra check_id 2. It waits until the company field
 * has text, then compares the station, remark, user and company fields with the stored values of
 * that check-in. The text helper reads a TextView by id.
 */
package com.jalnolin.application.tourchekin.v2.detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** One check-in, opened by its id as the check-in lists open it, read from the backend. */
@RunWith(RobolectricTestRunner.class)
public class CheckInDetailActivityTest {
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
    public void showsTheCheckInOfTheId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInDetailActivity.class).putExtra("check_id", 2);
        Activity activity = Robolectric.buildActivity(CheckInDetailActivity.class, intent).setup().get();
        // Only the company field is awaited; the other three fields are asserted right away, so
        // they must be set together with it.
        SignIn.waitFor(() -> text(activity, R.id.user_company).length() > 0);

        assertEquals("金桥配电房", text(activity, R.id.item_station_name));
        assertEquals("配电房门锁检查", text(activity, R.id.remark));
        assertEquals("李班长", text(activity, R.id.user_name));
        assertEquals("华东电力运维有限公司", text(activity, R.id.user_company));
    }

    /**
     * The cast is unchecked: an id that is not a TextView throws ClassCastException, and an id not
     * found in the layout gives a NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
