/*
 * Opens the check-in list through CheckInListActivity.Companion.getSkipIntent with the id string
 * "2" and waits until the RecyclerView has laid out at least one row. It then expects exactly one
 * item and checks the user and station names shown in that row. Tapping the row must start
 * CheckInDetailActivity, which is read from the intent Robolectric records.
 */
package com.jalnolin.application.tourchekin.v2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The check-ins of the ids handed over, listed from the backend; a row opens its details. */
@RunWith(RobolectricTestRunner.class)
public class CheckInListActivityTest {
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
    public void listsTheCheckInsOfTheIds() {
        Activity activity = Robolectric.buildActivity(CheckInListActivity.class,
                CheckInListActivity.Companion.getSkipIntent("2", RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_list_checkin);
        // Measure and layout run inside the condition, so each check builds rows from whatever the
        // adapter holds at that moment; without layout getChildCount would stay 0.
        SignIn.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.getChildCount() > 0;
        });

        // The single id in the string names one check-in, so exactly one row is expected.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("李班长", ((TextView) list.getChildAt(0).findViewById(R.id.tv_username)).getText().toString());
        assertEquals("金桥配电房", ((TextView) list.getChildAt(0).findViewById(R.id.tv_station_name)).getText().toString());

        // a row opens its check-in's details
        list.getChildAt(0).performClick();
        // The click only records the started intent; its component class name identifies the
        // detail screen.
        assertEquals(CheckInDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
