package com.jalnolin.application.settings.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.common.widget.TextInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Profile: a new nickname typed on the nickname screen reaches the server when the profile is left. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class ProfileActivityTest {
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
    public void theNewNicknameReachesTheServer() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        SignIn.idle();
        profile.findViewById(R.id.profile_item_nickname).performClick();
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        ProfileNameActivity name = Robolectric.buildActivity(ProfileNameActivity.class, started.intent).setup().get();
        ((TextInputView) name.findViewById(R.id.tiv_nickname)).setText("王值班");
        name.onBackPressed();
        shadowOf(profile).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        profile.onBackPressed();
        SignIn.waitFor(() -> server("sysman?act=user_info&id=1").contains("王值班"));
        assertEquals("王值班", ((TextView) profile.findViewById(R.id.nickname)).getText().toString());
    }

    private String server(String path) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(mBase + "api/" + path).build()).execute().body().string();
    }
}
