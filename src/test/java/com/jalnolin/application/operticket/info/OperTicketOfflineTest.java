package com.jalnolin.application.operticket.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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

import backend.Backend;

/** A ticket opened without a network is kept on the device and sent when the main screen comes back. */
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

    private int status() throws Exception {
        String answer = new OkHttpClient().newCall(new Request.Builder().url(mBase + "api/ticket/ticket?act=ticket_info&id=1")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()).execute().body().string();
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").get("status").getAsInt();
    }

    @Test
    public void aTicketOpenedOfflineIsSentLater() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperTicketInfoActivity.class)
                .putExtra(OperTicketInfoActivity.IntentPassParam.INSTANCE.getOPER_TICKET_ID(), 1);
        OperTicketInfoActivity info = Robolectric.buildActivity(OperTicketInfoActivity.class, intent).setup().get();
        TextView button = info.findViewById(R.id.common_start_btn);
        SignIn.waitFor(() -> info.getString(R.string.oper_open_ticket).equals(button.getText().toString()));
        button.performClick();
        SignIn.idle();
        assertEquals(0, status());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        mHost.launch(StartupActivity.class);
        SignIn.waitFor(() -> status() == 1);
    }
}
