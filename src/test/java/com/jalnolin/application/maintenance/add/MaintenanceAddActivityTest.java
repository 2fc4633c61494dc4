/*
 * Runs the add flow for a maintenance record across four activities. Each is built by hand from
 * the intent the previous one started, and results are passed back through receiveResult. The
 * manager's add item yields the form's intent, and the form's subject field yields the station
 * picker's intent. The picker's result, fed back to the form, carries the chosen station, which is
 * kept to check the saved row. After the content and the urgent level are set and the form
 * finishes, a fresh manager must list two records, with the new one second.
 */
package com.jalnolin.application.maintenance.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.maintenance.MaintenanceManagerActivity;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.common.model.Station;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** A new maintenance record: the manager's add item opens the form, a station is picked, and the record is listed with its level. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceAddActivityTest {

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
    public void aNewRecordIsSavedAndListed() {
        MaintenanceManagerActivity manager = Robolectric.buildActivity(MaintenanceManagerActivity.class).setup().get();
        // The add item is clicked only after the manager reports edit rights. Clearing started
        // activities first makes getNextStartedActivity return the add intent.
        SignIn.waitFor(() -> manager.getCanEdit());
        shadowOf(manager).clearNextStartedActivities();
        shadowOf(manager).clickMenuItem(R.id.action_add);
        Intent add = shadowOf(manager).getNextStartedActivity();
        MaintenanceAddActivity form = Robolectric.buildActivity(MaintenanceAddActivity.class, add).setup().get();
        SignIn.waitFor(() -> form.findViewById(R.id.contentView).getVisibility() == View.VISIBLE);

        form.findViewById(R.id.maintenanceSubject).performClick();
        // The subject field starts the picker for a result. Robolectric only records that intent,
        // so the picker is built here from it.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        StationPickActivity2 picker = Robolectric.buildActivity(StationPickActivity2.class, pick).setup().get();
        RecyclerView stations = (RecyclerView) picker.findViewById(R.id.picker_recyclerView);
        // More than one station must be listed, because position 1 is clicked.
        SignIn.waitFor(() -> stations.getAdapter().getItemCount() > 1);
        stations.measure(0, 0);
        stations.layout(0, 0, 480, 800);
        stations.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The picker's result code and intent go back to the form under the same request intent.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The station is read from the same result intent, so the check below holds whichever
        // station sat at position 1.
        Station station = shadowOf(picker).getResultIntent().getParcelableExtra("SELECTED_STATION");
        ((EditText) form.findViewById(R.id.maintenanceContent)).setText("配电柜红外测温");
        form.findViewById(R.id.riskGradeUrgent).performClick();
        // idle runs between choosing the urgent level and submitting.
        SignIn.idle();
        form.findViewById(R.id.submit).performClick();
        SignIn.waitFor(form::isFinishing);

        MaintenanceManagerActivity list = Robolectric.buildActivity(MaintenanceManagerActivity.class).setup().get();
        RecyclerView records = (RecyclerView) list.findViewById(R.id.layoutRecyleView);
        // Two records are expected: the one already on the backend plus the new one.
        SignIn.waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 2);
        records.measure(0, 0);
        // A 2000-pixel-high frame binds both rows, and the new record must be at child 1.
        records.layout(0, 0, 480, 2000);
        assertEquals(station.name, ((TextView) records.getChildAt(1).findViewById(R.id.text1)).getText().toString());
        assertEquals("紧急", ((TextView) records.getChildAt(1).findViewById(R.id.layoutLevel)).getText().toString());
    }
}
