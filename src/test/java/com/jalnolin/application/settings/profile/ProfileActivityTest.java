/*
 * Checks two profile flows against a backend started per test with a seeded user. The nickname
 * test plays both sides of a start-for-result: it builds the name screen from the profile's
 * started intent, sets the text, and feeds the name screen's result back to the profile before
 * leaving it. It then polls the server's user_info until the name appears. The avatar test boots
 * the whole app through AppHost, reaches the profile from the main pager's header, picks and crops
 * a red picture, and pumps the looper until the avatar holds a bitmap whose centre pixel is red.
 * server() reads the api with the base URL kept from Backend.start.
 */
package com.jalnolin.application.settings.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.Gallery;
import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.common.widget.TextInputView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Profile: a new nickname typed on the nickname screen reaches the server when the profile is left; a picture picked
 * and cropped as the new avatar is uploaded and shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class ProfileActivityTest {
    /**
     * Base URL returned by Backend.start; server() appends "api/" and a path to it.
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
    public void theNewNicknameReachesTheServer() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Lets the profile finish loading before its nickname row is clicked.
        SignIn.idle();
        profile.findViewById(R.id.profile_item_nickname).performClick();
        // The name screen is started for a result, so its intent is kept to hand the result back
        // against it.
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        ProfileNameActivity name = Robolectric.buildActivity(ProfileNameActivity.class, started.intent).setup().get();
        ((TextInputView) name.findViewById(R.id.tiv_nickname)).setText("王值班");
        // Pressing back on the name screen sets its result intent, which is then delivered to the
        // profile as if that screen had returned.
        name.onBackPressed();
        shadowOf(profile).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        // The test treats leaving the profile as the step that sends the nickname, so the server
        // is polled only after it.
        profile.onBackPressed();
        // Polls user 1's info until the raw response contains the new name; this succeeds however
        // the JSON is laid out.
        SignIn.waitFor(() -> server("sysman?act=user_info&id=1").contains("王值班"));
        assertEquals("王值班", ((TextView) profile.findViewById(R.id.nickname)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePickedAvatarIsUploadedAndShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the sign-in's starts are done with
        AppHost host = new AppHost();
        // Runs the app from its startup screen, so the profile is reached the way a user reaches
        // it.
        host.launch(StartupActivity.class);
        MainActivity main = host.find(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        SignIn.waitFor(() -> pager.getAdapter() != null);
        // Page 4 holds the header that opens the profile. The header view exists only once that
        // page is built, hence the wait.
        pager.setCurrentItem(4);
        SignIn.waitFor(() -> main.findViewById(R.id.linear_layout_head) != null);
        main.findViewById(R.id.linear_layout_head).performClick();
        host.settle();
        ProfileActivity profile = host.find(ProfileActivity.class);

        // Granted up front so the pick is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Set up before the avatar row is clicked, with red as the picture's colour, which the
        // final assertion looks for.
        Gallery.pick(host, Gallery.picture("avatar.png", Color.RED));
        profile.findViewById(R.id.profile_item_avatar).performClick();
        Gallery.crop(host);
        // the cropped picture is uploaded, and the avatar shows it as the server serves it
        ImageView avatar = profile.findViewById(R.id.avatar);
        SignIn.waitFor(() -> {
            // time passes (the image loader hands its results over in timed batches)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            host.settle();
            return avatar.getDrawable() instanceof BitmapDrawable;
        });
        Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        // The centre pixel must be red, so a placeholder or default avatar fails even when a
        // bitmap is shown.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // Tears down the activities the host launched.
        host.destroy();
    }

    private String server(String path) throws Exception {
        // Plain GET whose whole body is returned as a string. Callers match on it with contains,
        // not by parsing it.
        return new OkHttpClient().newCall(new Request.Builder().url(mBase + "api/" + path).build()).execute().body().string();
    }
}
