/*
 * Robolectric tests that dispose of the seeded defect order 1, run against a local backend with a
 * seeded user. started() opens the order's details, goes on to its dispose screen and starts the
 * order. record() reads the order as the server holds it, and the tests check its stored fields.
 * One test adds two pictures through the image selector, picks the real processing user, writes
 * the conclusion and finishes the order. The other creates two dispose processes, picks the
 * second, saves, finishes, and checks that the stored process id is that one.
 */
package com.jalnolin.application.workorder.orderdispose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.jalnolin.application.Gallery;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity;
import com.jalnolin.common.app.imageselector.ImageSelectorActivity;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The seed defect order, disposed from its details: started, done by a chosen person and finished with its conclusion
 * and two pictures of the work picked for it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDisposeActivityTest {
    /**
     * Base URL from Backend.start(); record() and the process-creation calls are appended to it.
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

    /** The seed order's dispose page, opened from its details, with the order started. */
    private static OrderDisposeActivity started() {
        // Order 1 is opened as a defect order (task_type 1); its single defect record must be
        // listed before dispose is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderDetatilsActivity.class)
                .putExtra("id", 1L).putExtra("task_type", 1);
        WorkOrderDetatilsActivity details = Robolectric.buildActivity(WorkOrderDetatilsActivity.class, intent).setup().get();
        ListView defects = details.findViewById(R.id.list_defect_record);
        SignIn.waitFor(() -> defects.getAdapter() != null && defects.getAdapter().getCount() == 1);
        details.findViewById(R.id.tv_dispose).performClick();

        OrderDisposeActivity dispose = Robolectric.buildActivity(OrderDisposeActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // both buttons are enabled until the order is shown: not started, then started
        SignIn.waitFor(() -> !dispose.findViewById(R.id.order_end_btn).isEnabled());
        dispose.findViewById(R.id.order_start_btn).performClick();
        // The start button turning off marks the order as started, which is how callers get it.
        SignIn.waitFor(() -> !dispose.findViewById(R.id.order_start_btn).isEnabled());
        return dispose;
    }

    /**
     * Reads order 1's record and returns the whole body as one string, using a Scanner with the \A
     * delimiter.
     */
    private String record() throws Exception {
        try (InputStream in = new URL(mBase + "api/workorder?act=work_order_info_by_id&id=1").openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void startsAndFinishesTheOrder() throws Exception {
        OrderDisposeActivity dispose = started();

        // two pictures of the work picked at once; the test is the host: a camera app is there, the picker answers
        Gallery.cameraAndStorage();
        GridView photos = dispose.findViewById(R.id.work_photo_grid);
        // The add cell is the grid's last cell: with n pictures already there, the count is n+1
        // and add is n.
        int add = photos.getAdapter().getCount() - 1;
        photos.performItemClick(photos.getAdapter().getView(add, null, photos), add, add);
        ShadowActivity.IntentForResult select = shadowOf(dispose).getNextStartedActivityForResult();
        // The click may start other activities first, so started intents are skipped until the one
        // for ImageSelectorActivity.
        while (!ImageSelectorActivity.class.getName().equals(select.intent.getComponent().getClassName())) {
            select = shadowOf(dispose).getNextStartedActivityForResult();
        }
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, select.intent).setup().get();
        Intent two = new Intent();
        // ClipData carries both file URIs, a red and a blue picture, so both arrive in a single
        // result.
        two.setClipData(ClipData.newRawUri("", Uri.fromFile(Gallery.picture("a.png", Color.RED))));
        two.getClipData().addItem(new ClipData.Item(Uri.fromFile(Gallery.picture("b.png", Color.BLUE))));
        // The selector gets that answer to the request it started, then its own result is handed
        // back to the dispose screen as the reply to its request.
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivityForResult().intent, Activity.RESULT_OK, two);
        shadowOf(dispose).receiveResult(select.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // Two pictures grow the count from add+1 to add+3, with the add cell moving to the end.
        SignIn.waitFor(() -> photos.getAdapter().getCount() == add + 3);
        // The tags of the cells now at add and add+1 are the keys the finished record must
        // contain.
        String[] keys = {(String) photos.getAdapter().getView(add, null, photos).getTag(),
                (String) photos.getAdapter().getView(add + 1, null, photos).getTag()};

        dispose.findViewById(R.id.tv_real_pro_user).performClick();
        SignIn.idle();
        SysUser user = new SysUser();
        user.id = 2;
        user.name = "李班长";
        ArrayList<SysUser> picked = new ArrayList<>();
        picked.add(user);
        // The user picker is not run; its result is delivered directly with a member_list_bean
        // list holding user id 2.
        shadowOf(dispose).receiveResult(shadowOf(dispose).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("member_list_bean", picked));
        ((EditText) dispose.findViewById(R.id.work_info_edit)).setText("已更换柜门锁");
        dispose.findViewById(R.id.order_end_btn).performClick();
        // Finishing the screen marks the end as done, so the record can then be read.
        SignIn.waitFor(dispose::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(dispose).getResultCode());
        String record = record();
        // The finished order must have status 3, the conclusion, and real_proc_user stored as the
        // string "2".
        assertTrue(record, record.contains("\"status\":3") && record.contains("已更换柜门锁") && record.contains("\"real_proc_user\":\"2\""));
        assertTrue(record, record.contains(keys[0]) && record.contains(keys[1]));
    }

    @Test
    public void keepsTheProcessPickedThroughASave() throws Exception {
        // the platform's dispose processes of defect orders (group 1), which the seed has none of
        String picked = null;
        // Both processes are created in group 1 for task_type 1; picked keeps the id returned for
        // the second one.
        for (String name : new String[]{"现场消缺", "更换部件"}) {
            try (InputStream in = new URL(mBase + "api/workorder?act=add_work_order_proc&group=1&task_type=1&name="
                    + URLEncoder.encode(name, "UTF-8")).openStream()) {
                picked = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .getAsJsonObject("data").get("id").getAsString();
            }
        }
        OrderDisposeActivity dispose = started();
        dispose.findViewById(R.id.tv_dispose_process).performClick();
        SignIn.idle();
        // Item 1 of the dialog is expected to be the second process created above.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        dispose.findViewById(R.id.order_save_btn).performClick();
        // The save shows a dialog; its closing marks the save as done.
        SignIn.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The picked process must still be shown after the save.
        assertEquals("更换部件", ((TextItemViewLeft) dispose.findViewById(R.id.tv_dispose_process)).getText().toString());

        dispose.findViewById(R.id.order_end_btn).performClick();
        SignIn.waitFor(dispose::isFinishing);
        String record = record();
        // work_process must hold the picked id as a bare value after the colon, with no quotes.
        assertTrue(record, record.contains("\"work_process\":" + picked));
    }
}
