/*
 * Opens RedeployActivity for the seed order currently held by team 1 and user 1. It picks the
 * second team from the team dialog, then answers the user-picker request with user 2, and saves.
 * Afterwards it checks the success flag in the result intent and reads order 1 back from the
 * server to confirm that both the team and the user changed to 2.
 */
package com.jalnolin.application.workorder.redeploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.WorkOrder;

import java.io.InputStream;
import java.net.URL;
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
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Handing the seed work order from the first team to a person of the second, as its details open the screen. */
@RunWith(RobolectricTestRunner.class)
public class RedeployActivityTest {
    /**
     * Base URL from Backend.start, used to read order 1 back after the redeploy.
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
    public void handsTheOrderToAnotherTeam() throws Exception {
        WorkOrder order = new WorkOrder();
        order.id = 1;
        order.task_type = 1;
        // These fields give the order's current team and user, which the redeploy must replace.
        order.proc_team = 1;
        order.proc_teamname = "运维一班";
        order.proc_user = "1";
        order.proc_username = "张运维";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeployActivity.class)
                .putExtra(RedeployActivity.WORKORDER, order);
        RedeployActivity activity = Robolectric.buildActivity(RedeployActivity.class, intent).setup().get();

        // The team list loads asynchronously, so the team field is clicked again on each poll
        // until a dialog appears.
        SignIn.waitFor(() -> {
            activity.findViewById(R.id.tv_execute_team).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        SignIn.idle();
        activity.findViewById(R.id.tv_execute_user).performClick();
        SignIn.idle();
        // Tapping the user field starts a picker for a result; its intent is needed so
        // receiveResult matches the same request.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        SysUser user = new SysUser();
        user.id = 2;
        user.name = "李班长";
        ArrayList<SysUser> picked = new ArrayList<>();
        picked.add(user);
        // The picked users travel as a parcelable ArrayList under "member_list_bean", the same key
        // the builder test uses.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("member_list_bean", picked));
        activity.findViewById(R.id.tv_save).performClick();
        SignIn.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Besides RESULT_OK, the result intent must carry SEND_SUCCESS set to true.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(RedeployLinearLayout.SEND_SUCCESS, false));
        try (InputStream in = new URL(mBase + "api/workorder?act=work_order_info_by_id&id=1").openStream()) {
            String record = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // proc_user may come back quoted or bare, so the regex accepts "2" or 2 followed by a
            // comma or brace. A value such as 21 therefore does not match.
            assertTrue(record, record.contains("\"proc_team\":2") && record.matches(".*\"proc_user\":\"?2\"?[,}].*"));
        }
    }
}
