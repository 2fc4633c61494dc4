/*
 * Exercises each builder sub-form that gets its records from a picker, end to end under
 * Robolectric, against a backend started fresh for every test and a seeded user. A test builds the
 * builder in a create mode and clicks the control that launches a picker. It then builds that
 * picker from the intent the builder recorded, selects a row, and feeds the picker's result back.
 * Finally it checks what the builder lists and what the submitted or saved order contains.
 * Robolectric neither runs a started activity nor returns its result by itself, so picker() and
 * back() do those two steps by hand. Loading is asynchronous, so every read of loaded data first
 * waits on a condition through SignIn.waitFor or lets pending work run with SignIn.idle.
 */
package com.jalnolin.application.workorder.workorderbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.operticket.info.OperTicketInfoActivity;
import com.jalnolin.application.operticket.select.OperTicketSelectActivity;
import com.jalnolin.application.workorder.electestselect.ElecTestSelectActivity;
import com.jalnolin.application.workorder.eventmanager.EventSelectActivity;
import com.jalnolin.application.workorder.inspectionselect.InspectionSeleteActivity;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectActivity;
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity;
import com.jalnolin.common.widget.TextItemViewLeft;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The builder's sub-forms whose records come from a picker (troubles, electrical tests, inspection days, events,
 * operation tickets): what is picked comes back into the work order, which is then submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderPickersTest {

    /**
     * Base URL given by Backend.start(); tests append paths such as "api/workorder?..." to it
     * directly.
     */
    private String mBase;

    /**
     * Each test gets a newly started backend and a seeded user before any activity is built, so
     * builders and pickers have data to fetch.
     */
    @Before
    public void setUp() throws Exception {
        mBase = Backend.start();
        SignIn.seedUser();
    }

    /**
     * Stops the backend started in setUp, once per test.
     */
    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    @Test
    public void picksATrouble() throws Exception {
        WorkOrderBuilderActivity builder = builder(WorkOrderBuilderFragment.MODE_TROUBLE_NO_DATA);
        builder.findViewById(R.id.tv_add_defect).performClick();
        TroubleSelectActivity picker = picker(builder, TroubleSelectActivity.class);
        RecyclerView rows = picker.findViewById(R.id.contentView);
        // The trouble picker must show exactly one row; the extra idle lets pending work finish
        // before child 0 is read from the list.
        SignIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        SignIn.idle();
        // Clicking the row's event_detail view selects that trouble; the done menu item then ends
        // the picker, which back() waits for.
        rows.getChildAt(0).findViewById(R.id.event_detail).performClick();
        shadowOf(picker).clickMenuItem(R.id.action_done);
        back(builder, picker);
        assertTrue(text(builder.findViewById(R.id.list_defect_record)).contains("进线柜跳闸"));
        // carryOutAndSubmit gets a different number in each test (3 here; 5, 6 and 7 elsewhere),
        // and the text it returns must contain the picked trouble.
        assertTrue(WorkOrderBuilderActivityTest.carryOutAndSubmit(builder, 3, mBase).contains("进线柜跳闸"));
    }

    @Test
    public void picksAnElectricalTest() throws Exception {
        WorkOrderBuilderActivity builder = builder(WorkOrderBuilderFragment.MODE_ELECTRICAL_TEST_NO_DATA);
        pickTest(builder);
        // The picked station must appear in the builder's electrical test field before the order
        // is submitted.
        assertTrue(((TextItemViewLeft) builder.findViewById(R.id.tv_electtest_task)).getText().toString().contains("张江 110kV 变电站"));
        assertTrue(WorkOrderBuilderActivityTest.carryOutAndSubmit(builder, 5, mBase).contains("张江 110kV 变电站"));

        // the new order (the stand-in's third), edited from its details with its test picked again, is saved on itself
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderDetatilsActivity.class)
                .putExtra("id", 3L).putExtra("task_type", 5);
        // Opens the details of order 3 with task type 5, the same number given to
        // carryOutAndSubmit above.
        WorkOrderDetatilsActivity details = Robolectric.buildActivity(WorkOrderDetatilsActivity.class, intent).setup().get();
        // The edit menu item is clicked only once it is visible, which the test takes as the sign
        // that the details have loaded.
        SignIn.waitFor(() -> shadowOf(details).getOptionsMenu().findItem(R.id.action_edit).isVisible());
        shadowOf(details).clickMenuItem(R.id.action_edit);
        // The edit builder is built from the intent the details screen started, so it opens on the
        // existing order rather than a new one.
        WorkOrderBuilderActivity edit = Robolectric.buildActivity(WorkOrderBuilderActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        loaded(edit);
        // The test is picked again on the edit builder, and a supplement text is set that the
        // saved record must contain.
        pickTest(edit);
        ((TextView) edit.findViewById(R.id.tv_dispose_supplement_idea)).setText("带上试验仪器");
        // Saving finishes the builder; the test then reads order 3 back over the backend's HTTP
        // API to confirm the edit was stored on that same order.
        edit.findViewById(R.id.tv_save).performClick();
        SignIn.waitFor(edit::isFinishing);
        try (InputStream in = new URL(mBase + "api/workorder?act=work_order_info_by_id&id=3").openStream()) {
            // The \A delimiter makes Scanner return the whole response body as one token.
            String record = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(record, record.contains("带上试验仪器"));
        }
    }

    @Test
    public void picksAnInspectionDay() throws Exception {
        WorkOrderBuilderActivity builder = builder(WorkOrderBuilderFragment.MODE_ADD_INSPECTION_NO_DATA);
        builder.findViewById(R.id.tv_inspection_record).performClick();
        InspectionSeleteActivity picker = picker(builder, InspectionSeleteActivity.class);
        // The inspection picker's list has no id used here, so it is taken as the first child of
        // the activity's content frame.
        ListView rows = (ListView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        SignIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // Clicking position 0 with a null view selects the first day; the picker then finishes,
        // which back() waits for.
        rows.performItemClick(null, 0, 0);
        back(builder, picker);
        assertTrue(((TextItemViewLeft) builder.findViewById(R.id.tv_inspection_record)).getText().toString().contains("浦东巡检路线"));
        assertTrue(WorkOrderBuilderActivityTest.carryOutAndSubmit(builder, 6, mBase).contains("浦东巡检路线"));
    }

    @Test
    public void anInspectionOrderWithoutADayShowsAgainAfterRotation() {
        ActivityController<WorkOrderBuilderActivity> controller = Robolectric.buildActivity(WorkOrderBuilderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkOrderBuilderActivity.class)
                        .putExtra(WorkOrderBuilderFragment.CREATE_MODE, WorkOrderBuilderFragment.MODE_ADD_INSPECTION_NO_DATA)).setup();
        loaded(controller.get());
        // recreate() tears the activity down and rebuilds it, as a configuration change does; the
        // rebuilt instance must show an order number again.
        loaded(controller.recreate().get());
    }

    @Test
    public void anInspectionOrderOfAPlanShowsAgainAfterRotation() {
        // Unlike the no-data mode, this mode comes with an inspection_details id and a date extra,
        // which is Backend.moved of a fixed seconds value narrowed to int.
        ActivityController<WorkOrderBuilderActivity> controller = Robolectric.buildActivity(WorkOrderBuilderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkOrderBuilderActivity.class)
                        .putExtra(WorkOrderBuilderFragment.CREATE_MODE, WorkOrderBuilderFragment.MODE_ADD_INSPECTION)
                        .putExtra("inspection_details", 1).putExtra("date", (int) Backend.moved(1797465600L))).setup();
        loaded(controller.get());
        loaded(controller.recreate().get());
    }

    @Test
    public void picksEventsAndSavesNoneWithout() throws Exception {
        WorkOrderBuilderActivity builder = builder(WorkOrderBuilderFragment.MODE_EVENT_NO_DATA);
        // The order is carried out but submitted with no event picked, and submitting must be
        // refused with the empty task record toast.
        WorkOrderBuilderActivityTest.carryOut(builder);
        builder.findViewById(R.id.tv_submit).performClick();
        SignIn.idle();
        assertEquals(builder.getString(R.string.work_order_task_record_is_empty), ShadowToast.getTextOfLatestToast());

        builder.findViewById(R.id.tv_add_defect).performClick();
        EventSelectActivity picker = picker(builder, EventSelectActivity.class);
        RecyclerView rows = picker.findViewById(R.id.xry_event);
        // Each poll measures and lays out the list in a 1000 by 2000 box itself so that its rows
        // exist as children before their text is read.
        SignIn.waitFor(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            return text(rows).contains("1# 主变油温越限");
        });
        // Only a row that has an event_detail view and shows the wanted event is clicked, so any
        // other rows are left alone.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.event_detail) != null && text(rows.getChildAt(i)).contains("1# 主变油温越限")) {
                rows.getChildAt(i).findViewById(R.id.event_detail).performClick();
            }
        }
        shadowOf(picker).clickMenuItem(R.id.action_done);
        back(builder, picker);
        assertTrue(text(builder.findViewById(R.id.list_defect_record)).contains("1# 主变油温越限"));
        // With an event picked, the same submit must now go through and finish the builder.
        builder.findViewById(R.id.tv_submit).performClick();
        SignIn.waitFor(builder::isFinishing);
        // orders(mBase, 2) must contain an order whose task_content is exactly the picked event's
        // text.
        assertTrue(WorkOrderBuilderActivityTest.orders(mBase, 2).contains("\"task_content\":\"1# 主变油温越限\""));
    }

    @Test
    public void picksATicket() throws Exception {
        WorkOrderBuilderActivity builder = builder(WorkOrderBuilderFragment.MODE_ADD_OPER_TICKET_WITH_NO_DATA);
        builder.findViewById(R.id.tv_add_defect).performClick();
        OperTicketSelectActivity picker = picker(builder, OperTicketSelectActivity.class);
        RecyclerView rows = picker.findViewById(R.id.contentView);
        SignIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // The list is laid out by hand, as in the event test, so row 0 exists as a child before
        // its checkbox is clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // The row's cb_oper checkbox ticks the ticket.
        rows.getChildAt(0).findViewById(R.id.cb_oper).performClick();
        shadowOf(picker).clickMenuItem(R.id.action_done);
        back(builder, picker);
        assertTrue(text(builder.findViewById(R.id.list_defect_record)).contains("CZP-20261201-001"));
        // The builder lists the ticket by its number, while the submitted order must carry the
        // ticket's task text.
        assertTrue(WorkOrderBuilderActivityTest.carryOutAndSubmit(builder, 7, mBase).contains("1# 主变由运行转检修"));
    }

    @Test
    public void aTickedTicketStaysTickedAfterItsInfo() throws Exception {
        WorkOrderBuilderActivity builder = builder(WorkOrderBuilderFragment.MODE_ADD_OPER_TICKET_WITH_NO_DATA);
        builder.findViewById(R.id.tv_add_defect).performClick();
        SignIn.idle();
        // The picker is built through a kept controller so its lifecycle can be driven later.
        // peekNextStartedActivity leaves the intent queued for back().
        ActivityController<OperTicketSelectActivity> controller =
                Robolectric.buildActivity(OperTicketSelectActivity.class, shadowOf(builder).peekNextStartedActivity()).setup();
        OperTicketSelectActivity picker = controller.get();
        RecyclerView rows = picker.findViewById(R.id.contentView);
        SignIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).findViewById(R.id.cb_oper).performClick();
        // the ticket's info screen opened from the row, and back
        rows.getChildAt(0).findViewById(R.id.tv_go_info).performClick();
        // getNextStartedActivity on the picker consumes the info screen's intent, which only
        // checks that the row opens it.
        assertEquals(OperTicketInfoActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // A one-element array lets the anonymous observer set a flag that the waitFor lambda below
        // can read.
        boolean[] reloaded = {false};
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        // Moves the picker through pause, stop, restart, start and resume, as a return from the
        // info screen would; the adapter must report a change (its reload) before done is clicked.
        controller.pause().stop().restart().start().resume();
        SignIn.waitFor(() -> reloaded[0]);
        shadowOf(picker).clickMenuItem(R.id.action_done);
        back(builder, picker);
        // The ticket ticked before the info screen was opened must still be returned after the
        // reload.
        assertTrue(text(builder.findViewById(R.id.list_defect_record)).contains("CZP-20261201-001"));
    }

    /** The builder for a new work order of the mode, once it has loaded. */
    static WorkOrderBuilderActivity builder(int mode) {
        // setup() takes the activity through create, start and resume; loaded() then waits for the
        // new order's data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderBuilderActivity.class)
                .putExtra(WorkOrderBuilderFragment.CREATE_MODE, mode);
        WorkOrderBuilderActivity builder = Robolectric.buildActivity(WorkOrderBuilderActivity.class, intent).setup().get();
        loaded(builder);
        return builder;
    }

    /** Waits until the builder shows the new order (its number). */
    static void loaded(WorkOrderBuilderActivity builder) {
        // A non-empty order number is taken as the sign that loading is done, for new orders and
        // for orders opened for editing alike.
        SignIn.waitFor(() -> ((TextItemViewLeft) builder.findViewById(R.id.tv_order_number)).getText().length() > 0);
    }

    /**
     * Builds the activity the builder last asked to start, after checking it is of the expected
     * class. The intent is only peeked, so back() can still consume it with
     * getNextStartedActivity.
     */
    private static <T extends Activity> T picker(WorkOrderBuilderActivity builder, Class<T> type) {
        SignIn.idle();
        Intent intent = shadowOf(builder).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks the station 张江 110kV 变电站 in the electrical test picker that the builder opens. */
    private static void pickTest(WorkOrderBuilderActivity builder) {
        builder.findViewById(R.id.tv_electtest_task).performClick();
        ElecTestSelectActivity picker = picker(builder, ElecTestSelectActivity.class);
        ExpandableListView rows = picker.findViewById(R.id.contentView);
        // At least two children are required because position 1 is the row clicked next.
        SignIn.waitFor(() -> rows.getExpandableListAdapter() != null && rows.getChildCount() > 1);
        rows.performItemClick(rows.getChildAt(1), 1, rows.getItemIdAtPosition(1));
        back(builder, picker);
    }

    /** Hands the picker's answer to the builder, as Android does when the picker finishes. */
    private static void back(WorkOrderBuilderActivity builder, Activity picker) {
        // The result is delivered against the intent the builder started, taken from its queue
        // here, and idling afterwards lets the builder handle it before the caller's assertions.
        SignIn.waitFor(picker::isFinishing);
        shadowOf(builder).receiveResult(shadowOf(builder).getNextStartedActivity(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        SignIn.idle();
    }

    /**
     * Flattens a view tree into text. A TextView gives its own text, and a ViewGroup gives each
     * child's text in turn, each followed by a newline. Any other view gives an empty string.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // ViewGroup.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            all.append(text(((android.view.ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }
}
