/*
 * Opens the maintenance selection screen with no extras and waits for the single seeded record. It
 * taps that row and reads the Maintenance.PlanList that the activity sets as its result under
 * "data". The backend is started and a user seeded before each test, and the backend is stopped
 * after it.
 */
package com.jalnolin.application.maintenance.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.common.model.Maintenance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Choosing a maintenance record: the company's records are listed and the one tapped goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceSelectListActivityTest {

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
    public void theTappedRecordGoesBack() {
        MaintenanceSelectListActivity activity = Robolectric.buildActivity(MaintenanceSelectListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.contentView);
        // The adapter may not be set at first, so both the adapter and a count of exactly one are
        // waited for.
        SignIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        // Without a layout pass, findViewHolderForAdapterPosition finds no holder; 1000x2000 is
        // enough room for the first row.
        list.layout(0, 0, 1000, 2000);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("张江 110kV 变电站", ((TextView) row.findViewById(R.id.text1)).getText().toString());
        row.performClick();
        // idle is called so the click's work has run before the finishing state and result are
        // read.
        SignIn.idle();
        assertTrue(activity.isFinishing());
        // The result intent holds the chosen record as a Serializable under "data"; its content is
        // the same seeded record title that the maintenance list test expects.
        Maintenance.PlanList chosen = (Maintenance.PlanList) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals("主变年度预防性试验", chosen.getContent());
    }
}
