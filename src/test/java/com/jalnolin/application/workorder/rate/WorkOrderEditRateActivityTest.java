/*
 * Opens WorkOrderEditRateActivity with the seed maintenance order as an extra and checks that the
 * customer name from the order is shown. It then sets a four-star rating and a comment, saves, and
 * waits for the activity to finish with RESULT_OK. Finally it fetches order 2 from the server and
 * checks that the response holds both the numeric rate and the comment text.
 */
package com.jalnolin.application.workorder.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.common.model.WorkOrder;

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

/** The customer's rating of the seed maintenance work order, as its details open the screen, is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderEditRateActivityTest {
    /**
     * Base URL from Backend.start, used to read order 2 back from the server after the save.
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
    public void theCustomerRateIsSaved() throws Exception {
        WorkOrder order = new WorkOrder();
        // Id 2 with task type 8 identifies the seed maintenance order; the customer username set
        // here is what the screen must show.
        order.id = 2;
        order.task_type = 8;
        order.customer_username = "王经理";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderEditRateActivity.class)
                .putExtra(WorkOrderEditRateActivity.Param.WORK_ORDER, order);
        WorkOrderEditRateActivity activity = Robolectric.buildActivity(WorkOrderEditRateActivity.class, intent).setup().get();

        assertEquals("王经理", ((TextView) activity.findViewById(R.id.tv_rate_user)).getText().toString());
        ((RatingBar) activity.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) activity.findViewById(R.id.et_rate_commit)).setText("处理及时");
        activity.findViewById(R.id.tv_save).performClick();
        // The activity finishes only once the save returns, so this waits for the server.
        SignIn.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        try (InputStream in = new URL(mBase + "api/workorder?act=work_order_info_by_id&id=2").openStream()) {
            String record = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // The rate must be stored as the JSON number 4, not as a string, alongside the comment
            // text.
            assertTrue(record, record.contains("\"customer_rate\":4") && record.contains("处理及时"));
        }
    }
}
