/*
 * Checks that ticket updates made without a network are kept on the device and sent later, reading
 * ticket 1's state straight from the backend. With the active network removed, the ticket is
 * opened and the server still shows status 0. Once the network is restored and the startup screen
 * is launched again, the queued update reaches the server. The tests then check that the queued
 * update is not sent a second time over a later start, and that the queued open goes before a
 * start made on the same screen.
 */
package com.jalnolin.application.operticket.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.StartupActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/** A ticket opened without a network is kept on the device and sent once when the main screen comes back. */
@RunWith(RobolectricTestRunner.class)
public class OperTicketOfflineTest {
    private final AppHost mHost = new AppHost();
    private String mBase;

    @Before
    public void setUp() throws Exception {
        mBase = Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        mHost.destroy();
        Backend.stop();
    }

    /**
     * Posts to the backend's ticket_info call for ticket 1 and returns one int field of data, so
     * the server's state is read without the app's local copy.
     */
    private int ticket(String field) throws Exception {
        String answer = new OkHttpClient().newCall(new Request.Builder().url(mBase + "api/ticket/ticket?act=ticket_info&id=1")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()).execute().body().string();
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").get(field).getAsInt();
    }

    private OperTicketInfoActivity info() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperTicketInfoActivity.class)
                .putExtra(OperTicketInfoActivity.IntentPassParam.INSTANCE.getOPER_TICKET_ID(), 1);
        return Robolectric.buildActivity(OperTicketInfoActivity.class, intent).setup().get();
    }

    @Test
    public void aTicketOpenedOfflineIsSentLaterOnce() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved here so it can be restored after the offline steps.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Setting the active network to null makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        OperTicketInfoActivity info = info();
        TextView button = info.findViewById(R.id.common_start_btn);
        SignIn.waitFor(() -> info.getString(R.string.oper_open_ticket).equals(button.getText().toString()));
        button.performClick();
        SignIn.idle();
        // Status is still 0 on the server, so the open was not sent while offline.
        assertEquals(0, ticket("status"));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Launching the startup screen again brings back the main screen, and that is what sends
        // the queued update.
        mHost.launch(StartupActivity.class);
        SignIn.waitFor(() -> ticket("status") == 1);

        // started online, then back on the main screen: the update sent before is not sent again over the start
        OperTicketInfoActivity again = info();
        TextView start = again.findViewById(R.id.common_start_btn);
        TextView finish = again.findViewById(R.id.common_save);
        // The finish label and an enabled start button show that the reopened ticket is open and
        // can be started.
        SignIn.waitFor(() -> again.getString(R.string.finish).equals(finish.getText().toString()) && start.isEnabled());
        start.performClick();
        SignIn.waitFor(() -> ticket("start_date") > 0);
        mHost.launch(StartupActivity.class);
        // Time for a repeated send to happen; start_date still set afterwards shows the earlier
        // open was not sent again over the start.
        Thread.sleep(1000);
        assertTrue(ticket("start_date") > 0);
    }

    /** Opened offline, then started on the same screen once online: the open queued before goes first, so it does not undo the start. */
    @Test
    public void aStartOnlineIsNotUndoneByTheOpenQueuedBefore() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The device looks offline while the ticket is opened.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        OperTicketInfoActivity info = info();
        TextView button = info.findViewById(R.id.common_start_btn);
        SignIn.waitFor(() -> info.getString(R.string.oper_open_ticket).equals(button.getText().toString()));
        button.performClick();
        // 继续: stay on the ticket
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.waitFor(() -> info.getString(R.string.start).equals(button.getText().toString()));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The network is back before the start is pressed on the same screen.
        button.performClick();
        SignIn.waitFor(() -> info.getString(R.string.executing).equals(button.getText().toString()));
        // The wait lets the queued open be sent; status 1 with start_date still set shows that the
        // open went first and did not undo the start.
        Thread.sleep(1000);
        assertEquals(1, ticket("status"));
        assertTrue(ticket("start_date") > 0);
    }
}
