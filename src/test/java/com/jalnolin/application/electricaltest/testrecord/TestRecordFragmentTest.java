/*
 * Covers the record tab of ElectricalTestManagerActivity. records() builds the manager, switches
 * its pager to page 1, taps the station field, answers the pick request with station 1, and waits
 * for the list to fill. mManager keeps the manager so that the tests can click its add menu and
 * deliver results to it. One test expects the single seeded record with the moved 2015-01-01 date.
 * The other fills a new record's start and end dates through date pickers, submits it, and expects
 * two rows.
 */
package com.jalnolin.application.electricaltest.testrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.electricaltest.ElectricalTestManagerActivity;
import com.jalnolin.application.electricaltest.editelectest.EditElecTestActivity;
import com.jalnolin.common.model.Station;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Electrical test records: the record tab lists a picked station's records, and a new record joins them. */
@RunWith(RobolectricTestRunner.class)
public class TestRecordFragmentTest {
    /**
     * Set by records(), which every test calls first; it stays null until then.
     */
    private ElectricalTestManagerActivity mManager;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        SignIn.idle();
        Backend.stop();
    }

    /** The record tab, with the first station picked. */
    private RecyclerView records() {
        mManager = Robolectric.buildActivity(ElectricalTestManagerActivity.class).setup().get();
        ((ViewPager) mManager.findViewById(R.id.contentView)).setCurrentItem(1);
        SignIn.idle();
        TestRecordFragment tab = (TestRecordFragment) mManager.getSupportFragmentManager().getFragments().get(1);
        tab.getView().findViewById(R.id.tv_station).performClick();
        // The station tap starts a picker for a result. Its intent is reused so that the reply
        // matches the request.
        Intent pick = shadowOf(mManager).getNextStartedActivityForResult().intent;
        // The picker's reply is built by hand with only the id and name set, and sent as
        // "SELECTED_STATION".
        Station station = new Station();
        station.id = 1;
        station.name = "张江 110kV 变电站";
        shadowOf(mManager).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("SELECTED_STATION", station));
        RecyclerView list = tab.getView().findViewById(R.id.contentView);
        SignIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void thePickedStationsRecordsAreListed() {
        RecyclerView list = records();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        String dates = ((TextView) list.getChildAt(0).findViewById(R.id.tv_date)).getText().toString();
        // The record's date text must contain the moved seed date written with dots, for example
        // "2015.01.01" for an unmoved date.
        assertTrue(dates, dates.contains(Backend.moved("2015-01-01").replace('-', '.')));
    }

    @Test
    public void aSubmittedRecordIsListed() {
        RecyclerView list = records();
        shadowOf(mManager).clickMenuItem(R.id.action_add);
        Intent add = shadowOf(mManager).getNextStartedActivityForResult().intent;
        EditElecTestActivity form = Robolectric.buildActivity(EditElecTestActivity.class, add).setup().get();
        // Index 0 sets the start date to yesterday (minusDays(1)) and index 1 sets the end date to
        // today (minusDays(0)), so the end never precedes the start.
        int[] ids = {R.id.tv_date_start, R.id.tv_date_end};
        for (int i = 0; i < ids.length; i++) {
            form.findViewById(ids[i]).performClick();
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            java.time.LocalDate day = java.time.LocalDate.now().minusDays(1 - i);
            // DatePickerDialog months count from 0, so March (3) is passed as 2.
            dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            SignIn.idle();
        }
        form.findViewById(R.id.tv_submit).performClick();
        SignIn.waitFor(form::isFinishing);
        // The form's result is delivered by hand, after which the tab must reload to show the
        // seeded record and the new one.
        shadowOf(mManager).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        SignIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }
}
