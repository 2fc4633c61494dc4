/*
 * Robolectric tests that turn the seeded maintenance plan into a maintenance work order, run
 * against a local backend with a seeded user and the HostAccountManager shadow. fromThePlan()
 * walks the info, audit and add screens, building each next activity from the intent the previous
 * one started, which next() finds. It returns the add screen once its team field reads the plan's
 * team. One test feeds a picked user back as the picker's result, submits, and checks the server's
 * order list for that user. The other checks that submit stays disabled while the check-in dialog
 * is open.
 */
package com.jalnolin.application.workorder.add;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity;
import com.jalnolin.application.maintenance.MaintenanceManagerActivity;
import com.jalnolin.application.maintenance.audit.MaintenanceAuditActivity;
import com.jalnolin.application.maintenance.info.MaintenanceInfoActivity;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.widget.TextItemViewLeft;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/** The audited maintenance plan becomes a maintenance work order of the person chosen on its form. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class WorkOrderAddActivityTest {
    /**
     * Base URL from Backend.start(); the order query in the first test is appended to it.
     */
    private String mBase;

    @Before
    public void setUp() throws Exception {
        mBase = Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        SignIn.idle();
        Backend.stop();
    }

    /** The next screen of that kind the app started (the host keeps the earlier starts of every screen too). */
    private static Intent next(Activity from, Class<?> screen) {
        // Reads started intents one by one, skipping those of other screens, and returns null once
        // none is left; skipped intents are consumed and can't be read again.
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** The maintenance plan's audit screen creates a work order: its add screen, once it shows the plan's team. */
    private static WorkOrderAddActivity fromThePlan() {
        // Plan 1 is opened by an int id extra; its property list must have rows before the audit
        // button is used.
        MaintenanceInfoActivity info = Robolectric.buildActivity(MaintenanceInfoActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        ListView properties = info.findViewById(R.id.lv_info);
        SignIn.waitFor(() -> properties.getAdapter() != null && properties.getAdapter().getCount() > 0);
        info.findViewById(R.id.layout_audit_btn).performClick();
        MaintenanceAuditActivity audit = Robolectric.buildActivity(MaintenanceAuditActivity.class,
                next(info, MaintenanceAuditActivity.class)).setup().get();
        // The start-date field getting text is taken as the sign that the audit screen loaded the
        // plan.
        SignIn.waitFor(() -> ((TextView) audit.findViewById(R.id.layout_procStartDate)).length() > 0);
        audit.findViewById(R.id.layout_create_workorder).performClick();
        // The one-element array lets the lambda hand back the intent it found, since a lambda
        // can't assign to a captured local; next() is retried until the add screen's intent turns
        // up.
        Intent[] started = new Intent[1];
        SignIn.waitFor(() -> (started[0] = next(audit, WorkOrderAddActivity.class)) != null);
        WorkOrderAddActivity add = Robolectric.buildActivity(WorkOrderAddActivity.class, started[0]).setup().get();
        // The team field showing the plan's team is the sign that the add screen has filled in the
        // plan.
        SignIn.waitFor(() -> "运维一班".equals(String.valueOf(((TextItemViewLeft) add.findViewById(R.id.layout_procTeam)).getText())));
        return add;
    }

    @Test
    public void thePlanBecomesAWorkOrder() throws Exception {
        WorkOrderAddActivity add = fromThePlan();
        // The click starts UserPickerActivity; instead of running it, its result is delivered
        // directly: RESULT_OK with a member_list_bean list holding user id 2.
        add.findViewById(R.id.layout_procUser).performClick();
        SysUser user = new SysUser();
        user.id = 2;
        user.name = "李班长";
        ArrayList<SysUser> picked = new ArrayList<>();
        picked.add(user);
        shadowOf(add).receiveResult(next(add, UserPickerActivity.class), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("member_list_bean", picked));
        ((EditText) add.findViewById(R.id.layout_proc).findViewById(R.id.layout_moreOption)).setText("带好绝缘手套");
        add.findViewById(R.id.layout_submit).performClick();
        // A start of MaintenanceManagerActivity is taken as the sign that the submit was saved.
        SignIn.waitFor(() -> next(add, MaintenanceManagerActivity.class) != null);
        // Orders of task_type 8 for proc_user 2 are read from the server; a Scanner with the \A
        // delimiter reads the whole body as one token, which must hold the plan's name and the
        // typed note.
        try (InputStream in = new URL(mBase + "api/workorder?act=work_order_list_by_create_date&task_type=8&proc_user=2").openStream()) {
            String order = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(order, order.contains("主变年度预防性试验"));
            assertTrue(order, order.contains("带好绝缘手套"));
        }
    }

    @Test
    public void aSubmitWithCheckInIsTakenOnce() {
        // The fine-location permission and a simulated GPS fix are set before the screen is
        // opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // At 金桥配电房 (31.25, 121.62), in the map's BD-09 coordinates that the check-in compares with.
        LatLng jinqiao = CoordTransform.wgs84tobd09(31.25, 121.62);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(jinqiao.latitude);
        here.setLongitude(jinqiao.longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        // The add screen is reached the same way as in the first test, now with the location in
        // place.
        WorkOrderAddActivity add = fromThePlan();

        ((CheckBox) add.findViewById(R.id.layout_checkin)).setChecked(true);
        TextView submit = add.findViewById(R.id.layout_submit);
        // The check-in box is ticked first, so this submit goes through the check-in step.
        submit.performClick();
        // The station to check in at is asked; a second tap meanwhile would check in and save twice.
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Running the main looper one more second gives any delayed work time to run; submit must
        // still be disabled while the dialog is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(submit.isEnabled());
        // Cancelling the dialog without choosing a station must enable submit again.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        SignIn.waitFor(submit::isEnabled);
    }
}
