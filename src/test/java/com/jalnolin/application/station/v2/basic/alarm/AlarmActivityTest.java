/*
 * Opens the alarm list of station 1 with the same extras the station home passes, then checks that
 * the single backend alarm shows its title and its time.
 */
package com.jalnolin.application.station.v2.basic.alarm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

/**
 * The alarms of a station, opened with the extras the station home's unsolved count puts in: the backend's event
 * of station 1 is listed with its time.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {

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
    public void listsTheAlarmsOfTheStation() {
        // The extra keys "statinId", "work_space" and "station_name" have to match, letter for
        // letter, the keys the activity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmActivity.class)
                .putExtra("statinId", 1L).putExtra("work_space", 1).putExtra("station_name", "张江 110kV 变电站");
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Both counts are checked: the adapter can hold the item before the RecyclerView has laid
        // out a child view to read text from.
        SignIn.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("1# 主变油温越限", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        // The expected time is not the literal string but what Backend.moved returns for it, so
        // the assertion follows whatever adjustment the backend applies to its stored times.
        assertEquals(Backend.moved("2026-12-16 09:30:00"), ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
    }
}
