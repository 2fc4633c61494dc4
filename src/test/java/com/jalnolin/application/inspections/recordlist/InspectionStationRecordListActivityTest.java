/*
 * Opens the station record list for station id 1 under Robolectric, against the backend started
 * for each test. It expects exactly one record row, whose work text puts the work content on the
 * first line and the team and inspector on the second. Clicking that row must start the record
 * details screen with the record's id in the "record_id" extra.
 */
package com.jalnolin.application.inspections.recordlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** A station's inspection records, as the station page opens them: each record opens its details. */
@RunWith(RobolectricTestRunner.class)
public class InspectionStationRecordListActivityTest {

    /**
     * The backend is started and the user seeded before every test, and stopped after it, so no
     * test leaves the backend running for the next.
     */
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
    public void listsTheStationsRecordsAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspectionStationRecordListActivity.class)
                .putExtra("station_name", "张江 110kV 变电站").putExtra("station_id", 1L);
        InspectionStationRecordListActivity activity = Robolectric.buildActivity(InspectionStationRecordListActivity.class,
                intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter is filled after setup returns, so the row count is awaited before any row is
        // read.
        SignIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its row views only in a layout pass, so measuring and laying it
        // out in a 1080x1920 frame is what gives getChildAt(0) a row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("主变运行正常\n运维一班  张运维",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_inspection_work)).getText().toString());

        list.getChildAt(0).performClick();
        // The click only records the started intent here; it is read back instead of a screen
        // being opened.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(InspectionStationRecordDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the comparison with 1.
        assertEquals(1L, details.getLongExtra("record_id", -1));
    }
}
