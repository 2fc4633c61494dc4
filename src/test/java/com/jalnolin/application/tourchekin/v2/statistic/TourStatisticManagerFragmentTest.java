/*
 * Seeds the user, then posts a check-in at station 1 dated now, and opens the check-in hub on its
 * second page. The inner pager holds a team tab and a station tab. Each tab's fragment is taken
 * through instantiateItem, and the test waits for its count. On the station tab the day calendar
 * is laid out, today's cell that has a count is clicked, and the activity must start the
 * statistics CheckInListActivity.
 */
package com.jalnolin.application.tourchekin.v2.statistic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.tourchekin.v2.TourCheckInActivity;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListActivity;

import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The hub's statistics: today's check-in counts for the team and, on the station's calendar, opens that day's list. */
@RunWith(RobolectricTestRunner.class)
public class TourStatisticManagerFragmentTest {

    @Before
    public void setUp() throws Exception {
        String base = Backend.start();
        SignIn.seedUser();
        // create_date is in seconds from the current clock, so the check-in counts as today's.
        new OkHttpClient().newCall(new Request.Builder().url(base + "api/tourcheckin?act=add_tour_check_in")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"user\": 1, \"user_name\": \"张运维\", \"create_date\": "
                        + System.currentTimeMillis() / 1000 + ", \"station\": 1, \"station_name\": \"张江 110kV 变电站\", \"company\": 1,"
                        + " \"latitude\": 31.2, \"logitude\": 121.6, \"type\": 0}")).build()).execute().close();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    @Test
    public void countsTodaysCheckInByTeamAndStation() {
        TourCheckInActivity activity = Robolectric.buildActivity(TourCheckInActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager_check_in)).setCurrentItem(1);
        // Page 1 of the outer pager holds the statistics, including the inner view_pager read
        // below.
        SignIn.idle();
        ViewPager tabs = (ViewPager) activity.findViewById(R.id.view_pager);
        // instantiateItem gives the fragment at position 0, and its view holds the team count.
        View team = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 0)).getView();
        SignIn.waitFor(() -> "1".equals(((TextView) team.findViewById(R.id.tv_trackin_count)).getText().toString()));

        tabs.setCurrentItem(1);
        SignIn.idle();
        View station = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 1)).getView();
        // The count sits between spaces in the text, so contains(" 1 ") matches a count of 1 but
        // not 10 or 21.
        SignIn.waitFor(() -> ((TextView) station.findViewById(R.id.tv_trackin_count)).getText().toString().contains(" 1 "));
        RecyclerView days = (RecyclerView) station.findViewById(R.id.recyleview);
        days.measure(0, 0);
        // The tall height lets the list create every day cell of the month, so the loop can reach
        // today's.
        days.layout(0, 0, 480, 4000);
        // Calendar.DATE is the day of the month, for example "17", which is compared with the text
        // of each day cell.
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DATE));
        for (int i = 0; i < days.getChildCount(); i++) {
            View day = days.getChildAt(i);
            // A cell is clicked only if it shows today's number and also has a count, so a
            // matching cell with no check-ins is skipped.
            if (today.equals(((TextView) day.findViewById(R.id.tv_day)).getText().toString())
                    && ((TextView) day.findViewById(R.id.tv_count)).getText().length() > 0) {
                day.performClick();
            }
        }
        // If no cell was clicked, no activity was started and getNextStartedActivity returns null,
        // so this line fails.
        assertEquals(CheckInListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
