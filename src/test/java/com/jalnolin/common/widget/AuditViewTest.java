/*
 * Drives the audit flow under Robolectric. It opens plan 1 in MaintenanceInfoActivity, waits for
 * the property list, clicks the audit button, and builds MaintenanceAuditActivity from the intent
 * that click started. The first test fills in and saves the form, then reads plan 1 back from
 * Backend over plain HTTP to check what was stored; the second test only reads one row of the
 * audit screen. setUp starts Backend and seeds the signed-in user, and tearDown runs SignIn.idle
 * before stopping Backend.
 */
package com.jalnolin.common.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.maintenance.audit.MaintenanceAuditActivity;
import com.jalnolin.application.maintenance.info.MaintenanceInfoActivity;
import com.jalnolin.common.model.ListItem;

import android.content.Intent;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/** The audit view of a maintenance plan posts the audit through the maintenance repository and closes its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class AuditViewTest {
    /**
     * URL returned by Backend.start; endpoint paths are appended to it with no separator added.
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

    @Test
    public void savingTheAuditPostsItAndCloses() throws Exception {
        MaintenanceInfoActivity info = Robolectric.buildActivity(MaintenanceInfoActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        ListView properties = info.findViewById(R.id.lv_info);
        // Waits until the info list has rows, which means plan 1 has been fetched, before clicking
        // audit.
        SignIn.waitFor(() -> properties.getAdapter() != null && properties.getAdapter().getCount() > 0);
        info.findViewById(R.id.layout_audit_btn).performClick();

        // Builds the audit screen from the exact intent the click started, so it receives whatever
        // extras the info screen put in.
        MaintenanceAuditActivity audit = Robolectric.buildActivity(MaintenanceAuditActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        AuditView view = audit.findViewById(R.id.layout_audit);
        // the audit form is filled from the plan's info before the user types and saves
        SignIn.waitFor(() -> ((TextItemViewLeft) view.findViewById(R.id.layout_procOption)).getText().length() > 0);
        ((EditText) view.findViewById(R.id.layout_moreOption)).setText("柜门已修复");
        view.findViewById(R.id.layout_save).performClick();
        // isFinishing becomes true once the activity calls finish, which the test treats as the
        // end of the save.
        SignIn.waitFor(audit::isFinishing);

        // Queries the backend directly, bypassing the app, so the assertions see what the save
        // actually stored.
        String answer = new OkHttpClient().newCall(new Request.Builder().url(mBase + "api/v2/maintenance/1").build())
                .execute().body().string();
        JsonObject plan = new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data");
        assertEquals(1, plan.get("auditStatus").getAsInt());
        assertEquals(1, plan.get("auditUser").getAsInt());
        // 81 was never typed by the test, so it must come from the values prefilled from the plan.
        assertEquals(81, plan.get("procOption").getAsInt());
        assertEquals("柜门已修复", plan.get("moreOption").getAsString());
    }

    @Test
    public void theAuditScreenShowsThePlansOwnStatus() {
        MaintenanceInfoActivity info = Robolectric.buildActivity(MaintenanceInfoActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        ListView properties = info.findViewById(R.id.lv_info);
        SignIn.waitFor(() -> properties.getAdapter() != null && properties.getAdapter().getCount() > 0);
        info.findViewById(R.id.layout_audit_btn).performClick();

        MaintenanceAuditActivity audit = Robolectric.buildActivity(MaintenanceAuditActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        ListView rows = audit.findViewById(R.id.lv_info);
        // Needs more than two rows because index 2 is read below.
        SignIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2);
        // plan 1 is not yet carried out (status 0) and of subtype 1
        assertEquals("未执行", ((ListItem) rows.getAdapter().getItem(2)).getText());
    }
}
