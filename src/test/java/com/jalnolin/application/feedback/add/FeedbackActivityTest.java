/*
 * Drives the feedback form against a running backend. The form gets two generated pictures and a
 * description, is submitted, and then the test checks the server's list for the new entry and its
 * two image keys and fetches each key under res/. Finally it opens fresh list and details screens
 * to read the entry back. setUp starts the backend and seeds the user before each test, and
 * tearDown stops it; mBase prefixes every direct request.
 */
package com.jalnolin.application.feedback.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.Gallery;
import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.feedback.details.FeedBackDetailsActivity;
import com.jalnolin.application.feedback.list.FeedBackListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Feedback: a sent feedback, with two pictures picked for it, is listed by the server and its details show what was
 * written and by whom.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class FeedbackActivityTest {

    /**
     * Base URL returned by Backend.start(); api and res paths are appended to it as they stand.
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSentFeedbackIsListedAndShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the sign-in's starts are done with
        // Granted before the form is launched, so any storage permission check it makes while
        // pictures are added passes without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost host = new AppHost();
        FeedbackActivity feedback = host.launch(FeedbackActivity.class);
        GridView photos = feedback.findViewById(R.id.feedback_photos);
        // The two colours give the two pictures that the key count below expects.
        Gallery.addPictures(host, photos, Color.RED, Color.BLUE);
        ((EditText) feedback.findViewById(R.id.feedback_describe)).setText("告警推送太频繁");
        feedback.findViewById(R.id.feedback_submit).performClick();
        // The result view exists only once submission has finished, so the test waits for it
        // instead of asserting straight after the click.
        SignIn.waitFor(() -> feedback.findViewById(R.id.feedback_result_done) != null);
        // The form is torn down once its result shows; the remaining checks go through the server
        // and newly built activities.
        host.destroy();
        // the two pictures went with it: their keys, each served as uploaded
        JsonArray sent = new JsonParser().parse(server("api/feedback?act=feedback_list&company=1&idx=0&retsize=20"))
                .getAsJsonObject().getAsJsonArray("data");
        // The newest entry is taken as the last element of data, and imgurl holds its keys
        // comma-separated, so "a,b" splits into 2 keys. An empty data array makes the index -1 and
        // get throws.
        String[] keys = sent.get(sent.size() - 1).getAsJsonObject().get("imgurl").getAsString().split(",");
        assertEquals(2, keys.length);
        for (String key : keys) {
            // Each key must answer HTTP 200 when requested as res/<key>.
            assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(mBase + "res/" + key).build()).execute().code());
        }

        // setup() takes the list through create, start and resume; its rows still arrive later,
        // hence the wait below.
        FeedBackListActivity list = Robolectric.buildActivity(FeedBackListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleview);
        SignIn.waitFor(() -> text(rows).contains("告警推送太频繁"));
        // Only rows attached as children are checked. A value shaped yyyy-MM-dd HH:mm:ss with a
        // year starting 20 matches, while one without seconds fails and the message shows the
        // text.
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The time of each entry, the sent one's and the seed's, is a date of these years.
            String time = ((TextView) rows.getChildAt(i).findViewById(R.id.tv_time)).getText().toString();
            assertTrue(time, time.matches("20\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
        // Every child is scanned and the last one whose text contains the description is kept; if
        // none matches, row stays null and the click below throws.
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i)).contains("告警推送太频繁")) {
                row = rows.getChildAt(i);
            }
        }
        row.findViewById(R.id.linear_layout).performClick();
        // The intent the row click started is read from the list's shadow and handed to a new
        // details activity.
        Intent next = shadowOf(list).getNextStartedActivity();
        FeedBackDetailsActivity details = Robolectric.buildActivity(FeedBackDetailsActivity.class, next).setup().get();
        ListView properties = details.findViewById(R.id.list_feedback_details);
        SignIn.waitFor(() -> properties.getAdapter().getCount() > 0);
        // Lets queued main-thread work settle before row views are built from the adapter.
        SignIn.idle();
        // Position 0 holds the description; each row is inflated through getView with no recycled
        // view and its text view read.
        assertEquals("告警推送太频繁", ((TextView) properties.getAdapter().getView(0, null, properties).findViewById(R.id.text)).getText().toString());
        // and the sender's team
        assertEquals("运维一班", ((TextView) properties.getAdapter().getView(3, null, properties).findViewById(R.id.text)).getText().toString());
    }

    /**
     * Blocking GET on mBase + path that returns the body as a string; the status code is not
     * checked.
     */
    private String server(String path) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(mBase + path).build()).execute().body().string();
    }

    /**
     * Flattens a view tree into text. A TextView gives its own text, a ViewGroup gives each
     * child's text followed by a newline, recursively, and any other view gives an empty string. A
     * row holding TextViews "a" and "b" yields "a\nb\n".
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }
}
