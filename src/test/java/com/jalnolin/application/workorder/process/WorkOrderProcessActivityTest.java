/*
 * Two checks for the work order process screen against a seeded backend. The first builds
 * WorkOrderProcessActivity with a check-in extra and the seed order, types a stage, submits, waits
 * for the activity to finish, and then fetches the order from the server to find that stage text.
 * The second parses server-shaped JSON into a WorkOrder, writes it to a Parcel and reads it back
 * through CREATOR, checking that the id and the nullable check_in value survive the round trip.
 */
package com.jalnolin.application.workorder.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.common.model.TourChecKInAdd;
import com.jalnolin.common.model.WorkOrder;
import com.google.gson.JsonParser;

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

import backend.Backend;

/**
 * A process stage of the seed work order, recorded with the check-in its dispose page hands over, reaches the server;
 * a work order as the server sends it passes through a Parcel (an intent extra) whole.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderProcessActivityTest {
    /**
     * Base URL from Backend.start, used to read the order back from the server after submit.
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
    public void theStageIsRecordedOnTheOrder() throws Exception {
        WorkOrder order = new WorkOrder();
        // Id 1 with task type 1 identifies the seed order that the server will update.
        order.id = 1;
        order.task_type = 1;
        // Passed under the key "check_in_add_data" and read by the activity; its station name is
        // what the screen shows.
        TourChecKInAdd checkIn = new TourChecKInAdd();
        checkIn.company = 1;
        checkIn.user = 1;
        checkIn.station = 1;
        checkIn.station_name = "张江 110kV 变电站";
        checkIn.address = "上海市浦东新区";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderProcessActivity.class)
                .putExtra("check_in_add_data", checkIn)
                .putExtra(WorkOrderProcessActivity.Param.EDIT, false)
                .putExtra(WorkOrderProcessActivity.Param.WORK_ORDER, order);
        WorkOrderProcessActivity activity = Robolectric.buildActivity(WorkOrderProcessActivity.class, intent).setup().get();
        // Lets the activity's startup work run before the screen is read.
        SignIn.idle();

        // The station label comes from the check-in extra, not from the order.
        assertEquals("张江 110kV 变电站", ((TextView) activity.findViewById(R.id.tv_station)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_process_stage)).setText("到达现场：检查设备");
        activity.findViewById(R.id.btn_submit).performClick();
        // The activity finishes only after its submit returns, so waiting on isFinishing waits for
        // the server.
        SignIn.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Reads the order back by id; a Scanner with the \A delimiter returns the whole response
        // as one token.
        try (InputStream in = new URL(mBase + "api/workorder?act=work_order_info_by_id&id=1").openStream()) {
            String record = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(record, record.contains("到达现场：检查设备"));
        }
    }

    @Test
    public void theOrderFromTheServerPassesAsAnExtra() {
        // proc_team is null and check_in is 1, so the round trip must carry a null field and come
        // back with check_in boxed as Integer 1.
        WorkOrder order = WorkOrder.fromJSON(new JsonParser().parse("{\"id\":1,\"proc_team\":null,\"check_in\":1}").getAsJsonObject());
        Parcel parcel = Parcel.obtain();
        order.writeToParcel(parcel, 0);
        // The Parcel must be rewound to position 0 after writing, or createFromParcel reads from
        // the end.
        parcel.setDataPosition(0);
        WorkOrder passed = WorkOrder.CREATOR.createFromParcel(parcel);
        // Returns the Parcel to its pool once the copy is made.
        parcel.recycle();
        assertEquals(1L, passed.id);
        assertEquals(Integer.valueOf(1), passed.check_in);
    }
}
