/*
 * Opens the single event listed on the events tab, through the shared eventsTab helper and the
 * open helper here. One test confirms the event, waits for its screen to close, then opens the
 * event again and expects the history to name the user and the confirmation. The other test clicks
 * the station row, checks the started station intent, and picks the second of three work order
 * kinds. It then checks that the trouble report intent carries the event's text and station. text
 * flattens a view tree into one string, so either test can search a whole list.
 */
package com.jalnolin.application.main.v2.events.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.main.v2.events.EventManagerFragmentTest;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.trouble.add.AddTroubleActivity;
import com.jalnolin.application.trouble.add.AddTroubleFragment;
import com.jalnolin.common.model.TroubleDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * An event of the events tab opened: confirmed (the server keeps the confirmation, which its history then shows), its
 * station opened and a trouble reported from it.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsDetailActivityTest {
    private final AppHost mHost = new AppHost();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        mHost.destroy();
        Backend.stop();
    }

    @Test
    public void confirmsTheEvent() {
        MainActivity main = EventManagerFragmentTest.eventsTab(mHost);
        EventsDetailActivity details = open(mHost, main);
        TextView confirm = details.findViewById(R.id.event_operation_confirm);
        assertEquals(details.getString(R.string.confirm_event), confirm.getText().toString());
        confirm.performClick();
        // After the confirm, the details screen must either be gone from the host or be finishing.
        SignIn.waitFor(() -> mHost.find(EventsDetailActivity.class) == null || details.isFinishing());
        // The host is settled before the event is opened again, so the closing screen is fully
        // done.
        mHost.settle();

        // A new details screen loads the history again, so the confirmation the server kept can
        // show up in it.
        EventsDetailActivity again = open(mHost, main);
        SignIn.waitFor(() -> text(again.findViewById(R.id.lv_event_history)).contains("张运维"));
        assertTrue(text(again.findViewById(R.id.lv_event_history)).contains("确认"));
    }

    @Test
    public void opensItsStationAndAReportOfATrouble() {
        EventsDetailActivity details = open(mHost, EventManagerFragmentTest.eventsTab(mHost));
        ((ListView) details.findViewById(R.id.list_event_details)).getChildAt(2).findViewById(R.id.text).performClick();
        Intent station = shadowOf(details).getNextStartedActivity();
        assertEquals(StationActivityV2.class.getName(), station.getComponent().getClassName());
        // The default of 0 makes a missing station id fail the comparison with 1.
        assertEquals(1L, station.getLongExtra(StationActivityV2.KEY_SUBSTATION_INFO_ID, 0));

        details.findViewById(R.id.tv_create_work_order).performClick();
        SignIn.idle();
        // The dialog is the framework AlertDialog, so the cast uses android.app, not the support
        // class.
        android.app.AlertDialog kinds = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, kinds.getListView().getAdapter().getCount());
        // Position 1 with id 1 picks the second of the three kinds, which must start the trouble
        // report for a result.
        kinds.getListView().performItemClick(null, 1, 1);
        SignIn.idle();
        Intent report = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(AddTroubleActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the event as a TroubleDetails serializable extra, carrying
        // the event's text and its station name.
        TroubleDetails trouble = (TroubleDetails) report.getSerializableExtra(AddTroubleFragment.TROUBLE_DETAILS);
        assertEquals("1# 主变油温越限", trouble.more_info);
        assertEquals("张江 110kV 变电站", trouble.station_name);
    }

    /** Clicks the event in the near events list and waits for its details. */
    public static EventsDetailActivity open(AppHost host, MainActivity main) {
        // Only one event group must exist; it is expanded so that its first event appears at flat
        // position 1, right after the group header at 0.
        View page = EventManagerFragmentTest.events(main).getView();
        ExpandableListView list = page.findViewById(R.id.event_exlist);
        SignIn.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        list.expandGroup(0);
        // More than one child means the first event row has been laid out below the header.
        SignIn.waitFor(() -> list.getChildCount() > 1);
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        // The click starts the details screen through the host, which is settled before the screen
        // is looked up.
        host.settle();
        EventsDetailActivity details = host.find(EventsDetailActivity.class);
        SignIn.waitFor(() -> text(details.findViewById(R.id.list_event_details)).contains("1# 主变油温越限"));
        return details;
    }

    /**
     * A TextView gives its own text. A ViewGroup gives each child's text followed by a newline, so
     * a group of two TextViews "a" and "b" gives "a\nb\n". Any other view gives an empty string.
     */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        // The instanceof check sits in the loop condition, so a view that is not a group skips the
        // loop and returns the empty builder.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            all.append(text(((android.view.ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }
}
