/*
 * Opens the smart node screen for station 1 with a station id, a workspace and a name, but no
 * node. The test waits for the SIM list's adapter to hold rows, then builds every row straight
 * from the adapter. It joins each row's progress_green text with '|' and requires the days-left
 * phrase with a number somewhere in the result.
 */
package com.jalnolin.application.station.smartnode;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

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
 * The smart node of a station, opened as the station home opens it (no node at hand): its node comes from the
 * backend stand-in and the SIM card rows show the days left until it expires.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartNodeStateActivityTest {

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
    public void showsTheSimCardDaysLeft() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartNodeStateActivity.class)
                .putExtra("stationId", 1L).putExtra("workspace", 1).putExtra("stationname", "张江 110kV 变电站");
        SmartNodeStateActivity activity = Robolectric.buildActivity(SmartNodeStateActivity.class, intent).setup().get();
        final ListView sim = (ListView) activity.findViewById(R.id.list_sim_info);
        // The adapter may be set late and start out empty, so both conditions are polled.
        SignIn.waitFor(() -> sim.getAdapter() != null && sim.getAdapter().getCount() > 0);
        ListAdapter adapter = sim.getAdapter();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are built from the adapter with no convert view, so rows that would be off
            // screen are checked too.
            View row = adapter.getView(i, null, sim);
            texts.append(((android.widget.TextView) row.findViewById(R.id.progress_green)).getText()).append('|');
        }
        // The pattern matches when any row's text holds the phrase with digits in place of the
        // count, for example 剩余30天. The joined text is the assertion message if none does.
        assertTrue(texts.toString(), texts.toString().matches(".*剩余\\d+天.*"));
    }
}
