/*
 * Opens the maintenance-due notice list by class name and checks that it shows two rows, the first
 * for "【1# 主变】" with a time text starting "维护提醒: 过期". Ticking "已过期" in the filter popup and
 * confirming must leave one row. Clicking that row's "未完成任务: 1" text must start
 * MaintenanceSimpleListActivity with the device as a serializable "device" extra. The find helper
 * locates texts anywhere in a view tree, so the test does not depend on row layout ids for the
 * popup and the task text.
 */
package com.jalnolin.application.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListActivity;
import com.jalnolin.common.model.ExpireDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The devices' maintenance-due notices, soonest first; the expiry state ticked in the filter narrows them, and a
 * device's open tasks open its maintenance list.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        // Runs pending main-looper work before the Backend is stopped.
        SignIn.idle();
        Backend.stop();
    }

    /**
     * A depth-first search that checks the view itself before its children, in child order. It
     * returns the first TextView whose text contains the given string, or null. Matching is by
     * containment, so a short text such as "已过期" matches a longer label. The instanceof test in
     * the loop condition means a plain View skips the loop.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void expiredDevicesFilteredThenTheirOpenMaintenance() {
        // as the operation grid's native plugin opens it, by its launcher's class name
        Intent intent = new Intent().setClassName("com.jalnolin.application", DeviceManagerActivity.class.getName());
        DeviceManagerActivity notices = Robolectric.buildActivity(DeviceManagerActivity.class, intent).setup().get();
        RecyclerView rows = (RecyclerView) notices.findViewById(R.id.layoutRecyleView);
        // The adapter is set only after loading. Requiring two laid-out children also ensures that
        // getChildAt(0) below returns the first row.
        SignIn.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.text3)).getText().toString().startsWith("【1# 主变】"));
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.text2_time)).getText().toString().startsWith("维护提醒: 过期"));

        notices.findViewById(R.id.layout_filterLay).performClick();
        SignIn.idle();
        // The filter opens a PopupWindow rather than a dialog, so its content is taken from the
        // application shadow's latest popup window.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((CheckBox) find(popup, "已过期")).setChecked(true);
        popup.findViewById(R.id.layoutConfirm).performClick();
        // Both the item count and the laid-out child count must drop to 1 before the remaining row
        // is searched.
        SignIn.waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);

        find(rows, "未完成任务: 1").performClick();
        Intent open = shadowOf(notices).getNextStartedActivity();
        assertEquals(MaintenanceSimpleListActivity.class.getName(), open.getComponent().getClassName());
        ExpireDevice.Device device = (ExpireDevice.Device) open.getSerializableExtra("device");
        assertEquals("1# 主变", device.getObj_name());
        // The status string must reach the maintenance list exactly as "0, 1".
        assertEquals("0, 1", device.getStatus());
    }
}
