/*
 * Opens the electrical-test manager and waits until its first fragment's expandable list holds
 * four reminder groups with a non-empty first group. It checks the first station in the OVERDUE
 * and NORMAL groups, and the overdue station's due text. Clicking the first child opens the
 * station's details, whose info list must have 4 rows, with row 1 starting with the same due date.
 * From the details a new work order is opened, filled and submitted through
 * WorkOrderBuilderActivityTest.carryOutAndSubmit, and the first order returned must have id 3.
 */
package com.jalnolin.application.electricaltest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivityTest;
import com.jalnolin.common.model.ElectricalTestRemindGroup;
import com.jalnolin.common.model.StationElectricalTest;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.listView.FullListView;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Electrical tests: the reminders group the stations by their next test, and a station opens its details, from which
 * a new work order is made.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectricalTestManagerActivityTest {
    /**
     * Holds what Backend.start returns, which is later passed to carryOutAndSubmit.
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
    public void remindersGroupTheStationsAndOpenTheirDetails() throws Exception {
        ElectricalTestManagerActivity manager = Robolectric.buildActivity(ElectricalTestManagerActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) manager.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.contentView);
        SignIn.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 4
                && list.getExpandableListAdapter().getChildrenCount(0) > 0);
        // Group positions come from GroupType ordinals, so the adapter's group order must follow
        // the enum's declaration order.
        StationElectricalTest overdue = (StationElectricalTest) list.getExpandableListAdapter().getChild(
                ElectricalTestRemindGroup.GroupType.OVERDUE.ordinal(), 0);
        assertEquals("张江 110kV 变电站", overdue.name);
        // due a period (12 months) after the station's last test, the seed's 2015-01-01
        String due = java.time.LocalDate.parse(Backend.moved("2015-01-01")).plusMonths(12).toString().replace('-', '.');
        assertEquals(due, overdue.test_due_text);
        assertEquals("金桥配电房", ((StationElectricalTest) list.getExpandableListAdapter().getChild(
                ElectricalTestRemindGroup.GroupType.NORMAL.ordinal(), 0)).name);

        // Measuring and laying out creates the visible rows. Flat position 1 is the row right
        // after the first group's header, the overdue station read above, and clicking it starts
        // the details activity.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent details = shadowOf(manager).getNextStartedActivity();
        ElectricalTestDetailsActivity detail = Robolectric.buildActivity(ElectricalTestDetailsActivity.class, details).setup().get();
        FullListView info = (FullListView) detail.findViewById(R.id.lv_info);
        SignIn.waitFor(() -> info.getAdapter() != null && info.getAdapter().getCount() == 4);
        assertEquals("张江 110kV 变电站", ((TextView) detail.findViewById(R.id.stationName)).getText().toString());
        // Row 1 of the info list holds the next test date, which must begin with the expected due
        // text.
        String next = ((TextView) info.getAdapter().getView(1, null, info).findViewById(R.id.text)).getText().toString();
        assertTrue(next, next.startsWith(due));

        // the new order's form keeps the station's id (1, that of the seed's order GD0001) in the order: it offers no
        // 保存 (an edit of the order of that id), and the order submitted is a new one
        detail.findViewById(R.id.tv_create_work_order).performClick();
        WorkOrderBuilderActivity builder = Robolectric.buildActivity(WorkOrderBuilderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The order number field filling in marks the end of the form's initial load.
        SignIn.waitFor(() -> ((TextItemViewLeft) builder.findViewById(R.id.tv_order_number)).getText().length() > 0);
        assertEquals(View.GONE, builder.findViewById(R.id.tv_save).getVisibility());
        // carryOutAndSubmit returns the orders response as JSON text. That text is also the
        // assertion message, so a failure shows the whole response.
        String orders = WorkOrderBuilderActivityTest.carryOutAndSubmit(builder, 5, mBase);
        assertEquals(orders, 3, new JsonParser().parse(orders).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsInt());
    }
}
