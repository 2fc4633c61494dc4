/*
 * Builds work orders in WorkOrderBuilderActivity, answers its team and user pickers, submits, and
 * then queries the server's order list by task type to check what arrived. The public static
 * helpers pickDefect, carryOutAndSubmit and the package-level carryOut and orders are reused by
 * other tests, such as the manager test. The event tests go through AppHost instead, which follows
 * activities started from the events tab into the builder and the user picker. Every submit waits
 * for the builder to finish, so its request completes before teardown stops the backend.
 */
package com.jalnolin.application.workorder.workorderbuilder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity;
import com.jalnolin.application.main.v2.events.EventManagerFragmentTest;
import com.jalnolin.application.main.v2.events.detail.EventsDetailActivity;
import com.jalnolin.application.main.v2.events.detail.EventsDetailActivityTest;
import com.jalnolin.application.workorder.defectselect.DefectSelectActivity;
import com.jalnolin.common.model.OperTicketInfo;
import com.jalnolin.common.model.SysUser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * Work orders built and submitted with the builder's sub-forms, as their screens open it: each gets its record, a team
 * and an executor, and reaches the server with the content the builder made of its record.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderBuilderActivityTest {
    /**
     * Hosts activities launched from one another in the event tests; find returns a started
     * activity of a class, and settle lets pending starts run.
     */
    private final AppHost mHost = new AppHost();
    private String mBase;

    @Before
    public void setUp() throws Exception {
        mBase = Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        // The host is destroyed before the backend stops, so its activities do not outlive the
        // server they call.
        mHost.destroy();
        Backend.stop();
    }

    @Test
    public void submitsADefectWorkOrder() throws Exception {
        // Defect mode with no data opens an empty builder, so the defect must be added through the
        // picker.
        WorkOrderBuilderActivity builder = WorkOrderPickersTest.builder(WorkOrderBuilderFragment.MODE_DEFECT_NO_DATA);
        pickDefect(builder);

        // Task type 1 is the list the defect order should appear in, named after its station and
        // cabinet and carrying the first team.
        String orders = carryOutAndSubmit(builder, 1, mBase);
        assertTrue(orders, orders.contains("【金桥配电房】低压配电柜") && orders.contains("柜内温度偏高")
                && orders.contains("\"proc_teamname\":\"运维一班\""));
    }

    @Test
    public void submitStaysDisabledWhileTheOrderIsSent() throws Exception {
        WorkOrderBuilderActivity builder = WorkOrderPickersTest.builder(WorkOrderBuilderFragment.MODE_DEFECT_NO_DATA);
        pickDefect(builder);
        carryOut(builder);
        builder.findViewById(R.id.tv_submit).performClick();
        // Advances the main looper only 10 ms, so the send is still in flight while the button
        // state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));

        assertFalse(builder.findViewById(R.id.tv_submit).isEnabled());
        // Waits for the send to finish, so the request does not outlive the test.
        SignIn.waitFor(builder::isFinishing);
    }

    /** Adds the defect 柜内温度偏高 to the defect form through its picker. */
    public static void pickDefect(WorkOrderBuilderActivity builder) {
        // Tapping add starts DefectSelectActivity for a result; its intent is built into a real
        // picker.
        builder.findViewById(R.id.tv_add_defect).performClick();
        SignIn.idle();
        Intent select = shadowOf(builder).getNextStartedActivity();
        DefectSelectActivity picker = Robolectric.buildActivity(DefectSelectActivity.class, select).setup().get();
        RecyclerView rows = picker.findViewById(R.id.ry_event);
        // Waits for the adapter to hold rows, then idles so that bound rows are children before
        // they are searched.
        SignIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        SignIn.idle();
        // Only rows currently attached as children are searched, and the detail view of every row
        // whose text3 contains the defect text is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.text3)).getText().toString().contains("柜内温度偏高")) {
                rows.getChildAt(i).findViewById(R.id.event_detail).performClick();
            }
        }
        shadowOf(picker).clickMenuItem(R.id.action_done);
        // The picker's result is handed back under the same intent, so the builder matches it to
        // its request.
        shadowOf(builder).receiveResult(select, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void submitsAnOperationTicketWorkOrder() throws Exception {
        OperTicketInfo ticket = new OperTicketInfo();
        ticket.id = 1;
        ticket.code = "CZP-20261201-001";
        ticket.station = 1;
        ticket.station_name = "张江 110kV 变电站";
        ticket.content = "1# 主变由运行转检修";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderBuilderActivity.class)
                .putExtra("order_data", ticket).putExtra("create_mode", WorkOrderBuilderFragment.MODE_ADD_OPER_TICKET);
        WorkOrderBuilderActivity builder = Robolectric.buildActivity(WorkOrderBuilderActivity.class, intent).setup().get();
        // Waits until the builder has loaded what it needs before the pickers are used.
        WorkOrderPickersTest.loaded(builder);

        // Task type 7 is where the ticket's order is listed, and its content must carry the
        // ticket's content.
        assertTrue(carryOutAndSubmit(builder, 7, mBase).contains("1# 主变由运行转检修"));
    }

    @Test
    public void submitsAnEventWorkOrderFromTheEventDetails() throws Exception {
        // Kind 0 in the create dialog yields an order of task type 2, queried below.
        submitFromTheEventDetails(0);
        String orders = orders(mBase, 2);
        assertTrue(orders, orders.contains("\"task_content\":\"1# 主变油温越限\"") && orders.contains("\"proc_username\":\"张运维\""));
    }

    @Test
    public void submitsAFollowWorkOrderFromTheEventDetails() throws Exception {
        // Kind 2 yields an order listed under task type 4.
        submitFromTheEventDetails(2);
        assertTrue(orders(mBase, 4).contains("1# 主变油温越限"));
    }

    /** From the events tab: the event's details, the kind of work order chosen, its first team and 张运维, submitted. */
    private void submitFromTheEventDetails(int kind) {
        EventsDetailActivity details = EventsDetailActivityTest.open(mHost, EventManagerFragmentTest.eventsTab(mHost));
        details.findViewById(R.id.tv_create_work_order).performClick();
        SignIn.idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, kind, kind);
        // Lets the host start the builder that the choice launched, so find can return it.
        mHost.settle();
        WorkOrderBuilderActivity builder = mHost.find(WorkOrderBuilderActivity.class);
        WorkOrderPickersTest.loaded(builder);

        builder.findViewById(R.id.tv_execute_team).performClick();
        SignIn.idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        builder.findViewById(R.id.tv_execute_user).performClick();
        mHost.settle();
        UserPickerActivity users = mHost.find(UserPickerActivity.class);
        RecyclerView list = users.findViewById(R.id.recycler_company);
        // Lays out the user picker's company list on each poll until it shows two people.
        SignIn.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.getChildCount() == 2;
        });
        // Clicking the name in the first row selects that person, and done returns the choice to
        // the builder.
        list.getChildAt(0).findViewById(R.id.name).performClick();
        shadowOf(users).clickMenuItem(R.id.choose_member_done);
        mHost.settle();
        builder.findViewById(R.id.tv_submit).performClick();
        // Waits for the builder to finish after the submit.
        SignIn.waitFor(builder::isFinishing);
    }

    /** Chooses the first team and 李班长 of it to carry the order out (as the user picker answers), submits. */
    public static String carryOutAndSubmit(WorkOrderBuilderActivity builder, int taskType, String base) throws Exception {
        // Fills team and executor, submits, waits for the builder to finish, then returns the
        // server's orders of taskType.
        carryOut(builder);
        builder.findViewById(R.id.tv_submit).performClick();
        SignIn.waitFor(builder::isFinishing);
        // The builder reports through HAS_CHANGE that it created something; false would mean
        // nothing was sent.
        assertTrue(shadowOf(builder).getResultIntent().getBooleanExtra(WorkOrderBuilderFragment.HAS_CHANGE, false));
        return orders(base, taskType);
    }

    /** Chooses the first team and 李班长 of it to carry the order out, as the user picker answers. */
    static void carryOut(WorkOrderBuilderActivity builder) {
        builder.findViewById(R.id.tv_execute_team).performClick();
        // Lets the team dialog show before it is fetched.
        SignIn.idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        SignIn.idle();
        builder.findViewById(R.id.tv_execute_user).performClick();
        SignIn.idle();
        SysUser user = new SysUser();
        user.id = 2;
        user.name = "李班长";
        ArrayList<SysUser> picked = new ArrayList<>();
        picked.add(user);
        // The next started activity is the user picker; its result carries user 2 under
        // "member_list_bean".
        shadowOf(builder).receiveResult(shadowOf(builder).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("member_list_bean", picked));
    }

    /** The stand-in's work orders of the task type. */
    static String orders(String base, int taskType) throws Exception {
        // Reads the whole order list for the task type through the work_order_list action as a
        // single string.
        try (InputStream in = new URL(base + "api/workorder?act=work_order_list&task_type=" + taskType).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }
}
