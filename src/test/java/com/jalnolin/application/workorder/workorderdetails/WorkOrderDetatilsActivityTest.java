/*
 * Opens the details screen of work order 1 with task type 1 under Robolectric, against a backend
 * started fresh per test and a seeded user, and checks what it lists and what it sends. The first
 * test builds the property rows straight from the adapter and compares the plan start and end to
 * times formatted from Backend.moved values. It then opens the single defect row and refuses the
 * order through a reason dialog. Last, it reads the order back over HTTP to find the reason
 * stored. The second test changes the defect's part on the backend to 9 before opening the screen
 * and expects that part to be shown as unknown in the defect row.
 */
package com.jalnolin.application.workorder.workorderdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.defect.defectdetails.DefectDetatilsActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * A defect work order's details, as a list row opens them: its plan's start and end are shown, its defect opens, and
 * the order is handed back with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderDetatilsActivityTest {
    /**
     * Base URL given by Backend.start(); API paths are appended to it directly.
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
    public void opensTheDefectAndRepliesWithAReason() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderDetatilsActivity.class)
                .putExtra("id", 1L).putExtra("task_type", 1);
        WorkOrderDetatilsActivity details = Robolectric.buildActivity(WorkOrderDetatilsActivity.class, intent).setup().get();
        ListView defects = details.findViewById(R.id.list_defect_record);
        // Waits until the defect list has loaded its single defect; the property list is read only
        // after this point.
        SignIn.waitFor(() -> defects.getAdapter() != null && defects.getAdapter().getCount() == 1);
        ListView properties = details.findViewById(R.id.list_order_datails);
        StringBuilder shown = new StringBuilder();
        // Rows are built with the adapter's getView, so each property's name and value can be read
        // without the list being laid out.
        for (int i = 0; i < properties.getAdapter().getCount(); i++) {
            View property = properties.getAdapter().getView(i, null, properties);
            shown.append(((TextView) property.findViewById(R.id.tv_property_name)).getText()).append(' ')
                    .append(((TextView) property.findViewById(R.id.text)).getText()).append('\n');
        }
        // Backend.moved gives seconds, hence the multiplication by 1000 for Date; the China locale
        // and this pattern must match how the screen renders the plan times.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA);
        assertTrue(shown.toString(), shown.toString().contains("计划起始 " + format.format(new Date(Backend.moved(1797494400L) * 1000))));
        assertTrue(shown.toString(), shown.toString().contains("计划终止 " + format.format(new Date(Backend.moved(1797609600L) * 1000))));
        View row = defects.getAdapter().getView(0, null, defects);
        assertTrue(((TextView) row.findViewById(R.id.text3)).getText().toString().contains("柜门锁损坏"));
        row.performClick();
        // Clicking the defect row must start the defect details, with defect 1's id under
        // DEFECT_ID.
        Intent defect = shadowOf(details).getNextStartedActivity();
        assertEquals(DefectDetatilsActivity.class.getName(), defect.getComponent().getClassName());
        assertEquals(1L, defect.getLongExtra(WorkOrderDetatilsFragment.DEFECT_ID, 0));

        // Refusing opens an AlertDialog whose view is an EditText for the reason; the positive
        // button sends it.
        details.findViewById(R.id.tv_refuse).performClick();
        SignIn.idle();
        AlertDialog reason = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(reason).getView()).setText("人员不足，请改派");
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the already-sent toast before the record is fetched back, so the reply has
        // reached the backend.
        SignIn.waitFor(() -> details.getString(R.string.msg_already_send).equals(ShadowToast.getTextOfLatestToast()));
        try (InputStream in = new URL(mBase + "api/workorder?act=work_order_info_by_id&id=1").openStream()) {
            String record = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(record, record.contains("人员不足，请改派"));
        }
    }

    @Test
    public void aDefectPartMissingFromTheDictionaryShowsAsUnknown() throws Exception {
        // Sets defect 1's part to 9 through the backend's own API before the details screen loads
        // it.
        new URL(mBase + "api/defect?act=update_defect&id=1&part=9").openStream().close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderDetatilsActivity.class)
                .putExtra("id", 1L).putExtra("task_type", 1);
        WorkOrderDetatilsActivity details = Robolectric.buildActivity(WorkOrderDetatilsActivity.class, intent).setup().get();
        ListView defects = details.findViewById(R.id.list_defect_record);
        SignIn.waitFor(() -> defects.getAdapter() != null && defects.getAdapter().getCount() == 1);
        View row = defects.getAdapter().getView(0, null, defects);
        assertTrue(((TextView) row.findViewById(R.id.text3)).getText().toString().contains("未知 锁具损坏 柜门锁损坏"));
    }
}
