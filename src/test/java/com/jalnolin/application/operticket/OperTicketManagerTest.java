/*
 * Walks one seeded operation ticket through its states from the list screen: it is opened,
 * started, executed step by step and finished. The ticket intent captured from the list is reused
 * to build a new detail activity after each step, and the label of the main button shows which
 * state the ticket has reached. The test then adds a second company for the user straight over
 * HTTP, makes it current, and checks that a new list screen is empty.
 */
package com.jalnolin.application.operticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.app.MainApplication;
import com.jalnolin.application.operticket.info.OperTicketInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Operation tickets: the list holds the current company's tickets (none of company 1's once another company is
 * current); it opens a ticket, which is opened, started, executed step by step and finished.
 */
@RunWith(RobolectricTestRunner.class)
public class OperTicketManagerTest {
    /**
     * Base URL returned by Backend.start, used for HTTP calls made directly to the backend outside
     * the app.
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

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The station name is the sign that the ticket has loaded; each reopening with the same intent
     * shows the state left by the previous step.
     */
    private static OperTicketInfoActivity open(Intent intent) {
        OperTicketInfoActivity info = Robolectric.buildActivity(OperTicketInfoActivity.class, intent).setup().get();
        SignIn.waitFor(() -> "张江 110kV 变电站".equals(text(info, R.id.station_name)));
        return info;
    }

    @Test
    public void aTicketIsOpenedStartedAndFinished() throws Exception {
        OperTicketManager manager = Robolectric.buildActivity(OperTicketManager.class).setup().get();
        // The first fragment of the manager holds the ticket list that is checked here.
        Fragment mine = manager.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) mine.getView().findViewById(R.id.contentView);
        SignIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("1# 主变由运行转检修", ((TextView) list.getChildAt(0).findViewById(R.id.text3)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.event_detail_layout).performClick();
        // The row click starts the detail activity rather than building it; the intent is captured
        // here and reused for every reopening below.
        Intent ticket = shadowOf(manager).getNextStartedActivity();

        OperTicketInfoActivity info = open(ticket);
        // Button label sequence: the open-ticket label, then start, then executing once the ticket
        // has been started.
        assertEquals(getString(info, R.string.oper_open_ticket), text(info, R.id.common_start_btn));
        info.findViewById(R.id.common_start_btn).performClick();
        // the open is answered before the ticket is opened again
        SignIn.waitFor(() -> "开票成功".equals(ShadowToast.getTextOfLatestToast()));

        info = open(ticket);
        assertEquals(getString(info, R.string.start), text(info, R.id.common_start_btn));
        info.findViewById(R.id.common_start_btn).performClick();
        OperTicketInfoActivity started = info;
        // started is a final copy of info, so the lambda can capture it even though info is
        // reassigned later.
        SignIn.waitFor(() -> getString(started, R.string.executing).equals(text(started, R.id.common_start_btn)));
        ViewGroup steps = (ViewGroup) info.findViewById(R.id.linear_steps);
        // Each step is long-clicked in order; the save below is made only after all steps are
        // marked.
        for (int i = 0; i < steps.getChildCount(); i++) {
            steps.getChildAt(i).findViewById(R.id.view_click).performLongClick();
        }
        info.findViewById(R.id.common_save).performClick();
        SignIn.waitFor(started::isFinishing);

        info = open(ticket);
        // A finished ticket shows the back button and hides the remark field.
        assertEquals(View.VISIBLE, info.findViewById(R.id.common_back).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.et_remark).getVisibility());

        // a second company of the user, made current: its list holds none of company 1's tickets
        String added = new OkHttpClient().newCall(new Request.Builder()
                .url(mBase + "api/sysman?act=add_company&user=1&apptype=1")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"name\": \"浦东光伏运维公司\"}")).build())
                .execute().body().string();
        ((MainApplication) RuntimeEnvironment.getApplication()).appComponent().userManager().getUserComponent()
                .userCompanyManager().switchCompany(new JsonParser().parse(added).getAsJsonObject().getAsJsonObject("data")
                        .get("id").getAsLong());
        OperTicketManager other = Robolectric.buildActivity(OperTicketManager.class).setup().get();
        RecyclerView none = (RecyclerView) other.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.contentView);
        // The list is waited for until it is visible, and only then is its adapter count checked
        // as 0.
        SignIn.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(0, none.getAdapter().getItemCount());
    }

    /**
     * Shortcut to Activity.getString, so resource labels can be compared with the button texts.
     */
    private static String getString(android.app.Activity activity, int id) {
        return activity.getString(id);
    }
}
