/*
 * Edits and deletes maintenance record 1 through its details screen. info builds
 * MaintenanceInfoActivity for id 1 and waits until its property list has more than three entries.
 * editForm uses info, clicks the edit item and builds the form from the captured intent, returning
 * once the record's current content is filled in. One test saves new content and reads property 3
 * from a fresh details screen. The other deletes the record and queries the backend's record
 * endpoint over HTTP, using the base URL that Backend.start returned.
 */
package com.jalnolin.application.maintenance.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.maintenance.MaintenanceManagerActivity;
import com.jalnolin.application.maintenance.info.MaintenanceInfoActivity;
import com.google.gson.JsonParser;
import com.jalnolin.common.model.ListItem;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** A maintenance record's details open its edit form, which saves the changed content or deletes the record. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceEditTest {
    /**
     * This is the base URL returned by Backend.start, and API paths are appended to it directly.
     */
    private String mBase;

    @Before
    public void setUp() throws Exception {
        mBase = Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        // idle runs before the backend stops.
        SignIn.idle();
        Backend.stop();
    }

    private static MaintenanceInfoActivity info() {
        MaintenanceInfoActivity info = Robolectric.buildActivity(MaintenanceInfoActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        ListView properties = info.findViewById(R.id.lv_info);
        // More than three entries are required, so that index 3, which the save test reads,
        // exists.
        SignIn.waitFor(() -> properties.getAdapter() != null && properties.getAdapter().getCount() > 3);
        return info;
    }

    private static MaintenanceAddActivity editForm() {
        MaintenanceInfoActivity info = info();
        shadowOf(info).clearNextStartedActivities();
        shadowOf(info).clickMenuItem(R.id.action_edit);
        MaintenanceAddActivity form = Robolectric.buildActivity(MaintenanceAddActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        EditText content = form.findViewById(R.id.maintenanceContent);
        // The form is returned only once the loaded content is shown, so the test's own setText
        // comes after it.
        SignIn.waitFor(() -> "主变年度预防性试验".equals(content.getText().toString()));
        return form;
    }

    @Test
    public void theEditedContentIsSaved() {
        MaintenanceAddActivity form = editForm();
        ((EditText) form.findViewById(R.id.maintenanceContent)).setText("主变油色谱分析");
        form.findViewById(R.id.tv_save).performClick();
        SignIn.waitFor(form::isFinishing);
        // A fresh details screen is opened, so the value is the saved one, not the form's text.
        ListView properties = info().findViewById(R.id.lv_info);
        assertEquals("主变油色谱分析", ((ListItem) properties.getAdapter().getItem(3)).getText());
    }

    @Test
    public void deleteRemovesTheRecord() throws Exception {
        MaintenanceAddActivity form = editForm();
        form.findViewById(R.id.del).performClick();
        // The delete is done when the form starts the next activity, and that intent must target
        // the manager list.
        SignIn.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent list = shadowOf(form).getNextStartedActivity();
        assertEquals(MaintenanceManagerActivity.class.getName(), list.getComponent().getClassName());
        // The record is read straight from the backend with OkHttp, and the whole body serves as
        // the assertion message. A JSON null in data means the record is gone.
        String plan = new OkHttpClient().newCall(new Request.Builder().url(mBase + "api/v2/maintenance/1").build())
                .execute().body().string();
        assertTrue(plan, new JsonParser().parse(plan).getAsJsonObject().get("data").isJsonNull());
    }
}
