/*
 * Robolectric tests of PlanUserActivity opened for team "1", checking that the seeded inspectors
 * of that team's plans for the day appear once each, in order. The second test first posts to the
 * backend to give a third user the same name as an existing one and a plan for today. It then
 * expects both same-named people to be listed as separate rows. post sends each JSON body
 * synchronously before the activity is built.
 */
package com.jalnolin.application.inspections.planuser;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The inspectors of a team's plans of the day, as the statistic page opens them: each person once. */
@RunWith(RobolectricTestRunner.class)
public class PlanUserActivityTest {
    /**
     * Base URL from Backend.start; API paths are appended to it directly.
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
    public void listsEachInspectorOfTheTeamsPlans() {
        PlanUserActivity activity = Robolectric.buildActivity(PlanUserActivity.class,
                PlanUserActivity.Companion.getSkipIntent(RuntimeEnvironment.getApplication(), "1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyle_view);
        // The two seeded inspectors fill two rows.
        SignIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The list is laid out at a fixed size so its row views exist and can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("张运维", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("李班长", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void listsBothInspectorsOfTheSameName() throws Exception {
        // the try-out user 3 renamed to 李班长, as user 2 is named, and given a plan of team 1 today
        post("api/sysman?act=update_user", "{\"id\": 3, \"name\": \"李班长\"}");
        // proc_date holds today in seconds, so this plan counts among the day's plans.
        post("api/inspection?act=add_inspection_plan", "{\"company\": 1, \"route\": 1, \"proc_team\": 1, \"proc_user\": \"3\", "
                + "\"create_user\": 1, \"proc_date\": [" + System.currentTimeMillis() / 1000 + "]}");
        PlanUserActivity activity = Robolectric.buildActivity(PlanUserActivity.class,
                PlanUserActivity.Companion.getSkipIntent(RuntimeEnvironment.getApplication(), "1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyle_view);
        // The wait ends at any count, so a count other than 3 fails the check below instead of
        // waiting on.
        SignIn.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Three rows: the same name appears twice but for two different users.
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The added user appears in the last row.
        assertEquals("李班长", ((TextView) list.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Sends the body as JSON and runs the call on the test thread, closing the response at once;
     * the reply is not inspected.
     */
    private void post(String path, String json) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(mBase + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }
}
