/*
 * Builds a TourCheckDay for station 1, with ymd taken from Backend.moved, and passes it as the
 * CHECKIN_DATA extra. The test waits until the list's adapter exists and holds rows, then checks
 * the station title. Finally it lays out the list and checks the user in its first row.
 */
package com.jalnolin.application.tourchekin.v2.statistic.checkinlist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.common.model.TourCheckDay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** A day of the station statistic lists that day's check-ins at the station. */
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
    public void listsTheCheckInsOfTheDay() {
        TourCheckDay day = new TourCheckDay();
        // ymd is an int, so the long returned by Backend.moved is narrowed by the cast.
        day.ymd = (int) Backend.moved(20251217L);
        day.station = 1;
        day.station_name = "张江 110kV 变电站";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInListActivity.class)
                .putExtra(CheckInListFragment.CHECKIN_DATA, day);
        CheckInListActivity activity = Robolectric.buildActivity(CheckInListActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // The null check comes first so that getItemCount is never called before an adapter is
        // set.
        SignIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("张江 110kV 变电站", ((TextView) activity.findViewById(R.id.tv_station)).getText().toString());
        // Layout is forced so that the list has child views; getChildAt(0) would return null
        // without it.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("张运维", ((TextView) list.getChildAt(0).findViewById(R.id.tv_username)).getText().toString());
    }
}
