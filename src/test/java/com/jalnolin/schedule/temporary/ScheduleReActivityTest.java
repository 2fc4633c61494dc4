/*
 * Drives the roster screen's edit tab against the local server. It waits for members and duties,
 * gives the first day cell the first offered duty, saves, and then reads the month's schedule list
 * over HTTP. setUp must start the server and seed the user before the activity is built.
 * tearDown's stop drops everything saved, so each test begins from the seed.
 */
package com.jalnolin.schedule.temporary;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.schedule.temporary.edit.ScheduleEditMode;

import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The duty roster: on the edit tab a member's day gets the day shift, and saving stores it at the server. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleReActivityTest {
    /**
     * Base URL returned by Backend.start, used to query the schedule list directly.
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
    public void aDayGivenADutyIsSaved() throws Exception {
        ScheduleReActivity activity = Robolectric.buildActivity(ScheduleReActivity.class).setup().get();
        activity.viewPager.setCurrentItem(1);
        // The edit tab can only be worked once both members and duties have arrived from the
        // server.
        SignIn.waitFor(() -> !activity.getEditMode().users.isEmpty() && !activity.getEditMode().duties.isEmpty());
        View edit = activity.getSupportFragmentManager().findFragmentByTag(activity.tagList.get(1)).getView();
        TextView save = (TextView) edit.findViewById(R.id.tv_save);
        save.performClick();
        SignIn.idle();
        RecyclerView days = (RecyclerView) edit.findViewById(R.id.schedule_team_recyle_staiton);
        // Robolectric lays nothing out by itself; without measure and layout the list has no child
        // views and getChildAt(0) would be null.
        days.measure(0, 0);
        days.layout(0, 0, 480, 4000);
        days.getChildAt(0).performClick();
        SignIn.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the dialog's first item; the body check below expects it to be the day shift.
        dialog.getListView().performItemClick(null, 0, 0);
        SignIn.idle();
        ScheduleEditMode mode = activity.getEditMode();
        // Exactly one pending change must exist before saving; the save counts as done once this
        // list empties.
        assertTrue(mode.changeID.size() == 1);
        save.performClick();
        SignIn.waitFor(() -> mode.changeID.isEmpty());

        Calendar today = Calendar.getInstance();
        // Builds yyyyMMdd for the first of this month; Calendar.MONTH counts from 0, so for March
        // the result is year × 10000 + 301.
        int firstDay = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + 1;
        try (Response list = new OkHttpClient().newCall(new Request.Builder()
                .url(mBase + "api/schedule?act=schedule_list&company=1&team=1").build()).execute()) {
            String body = list.body().string();
            assertTrue(body, body.contains("\"ymd\":" + firstDay) && body.contains("白班"));
        }
    }
}
