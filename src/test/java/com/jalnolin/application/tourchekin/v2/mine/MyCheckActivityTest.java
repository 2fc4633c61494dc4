/*
 * Opens the check-in track screen in two ways. With the by-user track type, user id 2 and a
 * one-day window, it waits for the count and the user name, then checks the count text, the name
 * and the station in the first row. With no extras at all, it expects the floating date to show
 * the current month in yyyy-MM form.
 */
package com.jalnolin.application.tourchekin.v2.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** One person's check-ins of one day, as the team statistics open the track screen. */
@RunWith(RobolectricTestRunner.class)
public class MyCheckActivityTest {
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
    public void showsTheCheckInsOfThePersonOnThatDay() {
        // The end is the moved start plus 86400 seconds, so the window is exactly one day long
        // whatever Backend.moved returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCheckActivity.class)
                .putExtra(MyCheckInFragment.TRACK_YPE, MyCheckInFragment.CHECK_IN_BY_USER)
                .putExtra(MyCheckInFragment.CHECK_IN_BY_USER_ID, 2L)
                .putExtra(MyCheckInFragment.QUERY_START_TIME, Backend.moved(1765929600L))
                .putExtra(MyCheckInFragment.QUERY_END_TIME, Backend.moved(1765929600L) + 86400);
        Activity activity = Robolectric.buildActivity(MyCheckActivity.class, intent).setup().get();
        TextView count = (TextView) activity.findViewById(R.id.check_in_num);
        // Both fields are filled from the backend and are awaited together; the list is read only
        // after them.
        SignIn.waitFor(() -> count.getText().length() > 0 && ((TextView) activity.findViewById(R.id.user_name)).getText().length() > 0);

        // One check-in by user 2 falls inside that day, so the count text shows 1.
        assertEquals("今日已签到1次", count.getText().toString());
        assertEquals("李班长", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.check_in_recycle_view);
        // Layout is forced so that the list has child views; getChildAt(0) would return null
        // without it.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("金桥配电房", ((TextView) list.getChildAt(0).findViewById(R.id.item_station_name)).getText().toString());
    }

    @Test
    public void opensOnTheOwnMonthWithoutATrackType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCheckActivity.class);
        Activity activity = Robolectric.buildActivity(MyCheckActivity.class, intent).setup().get();
        // The expected month is formatted with Locale.US from the current date, in the same
        // yyyy-MM pattern the screen is checked against.
        String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
        assertEquals(month, ((TextView) activity.findViewById(R.id.check_in_floating_date)).getText().toString());
    }
}
