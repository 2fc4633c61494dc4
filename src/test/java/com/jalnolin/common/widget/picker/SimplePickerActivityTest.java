/*
 * Adds three devices to station 7 through the backend's HTTP API, logs in over HTTP, and starts a
 * user session with the decoded UserContext. It then launches SimplePickerActivity in
 * multiple-choice mode to list devices by station. Once the list has filled, it clicks rows 0 and
 * 2, confirms through the menu, and checks that the result intent carries those two devices' ids
 * and names. The session is started before the activity is built.
 */
package com.jalnolin.common.widget.picker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalnolin.application.R;
import com.jalnolin.application.app.MainApplication;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.utils.MD5;

import java.util.Arrays;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

/** Picking several of a station's devices in the simple picker and getting them back. */
@RunWith(RobolectricTestRunner.class)
public class SimplePickerActivityTest {
    /**
     * URL returned by Backend.start; endpoint paths are appended to it directly.
     */
    private String mBase;

    @Before
    public void setUp() throws Exception {
        mBase = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    @Test
    public void picksTwoOfTheStationsDevicesAndHandsThemBack() throws Exception {
        // each added device gets the id the stand-in answers
        long[] ids = new long[3];
        // For i = 0, 1, 2 the devices are named 1号变压器, 2号变压器 and 3号变压器, and ids[i] holds the
        // data.id the add call returned.
        for (int i = 0; i < ids.length; i++) {
            // All parameters travel in the query string, so the POST body is empty and has no
            // media type.
            String added = new OkHttpClient().newCall(new Request.Builder()
                    .url(mBase + "api/device?act=add_device&station=7&type=2&name=" + (i + 1) + "号变压器")
                    .post(RequestBody.create(null, new byte[0])).build()).execute().body().string();
            ids[i] = new JsonParser().parse(added).getAsJsonObject().getAsJsonObject("data").get("id").getAsLong();
        }
        // The password is sent as MD5.getMD5 of the plain text, not as the plain text itself.
        String login = new OkHttpClient().newCall(new Request.Builder()
                .url(mBase + "api/main?act=login2&account=13800000000&pwd=" + MD5.getMD5("123456")).build())
                .execute().body().string();
        // Only the response's data object is decoded into the UserContext.
        UserContext user = new Gson().fromJson(new JsonParser().parse(login).getAsJsonObject().get("data"), UserContext.class);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Starts the session through the app's own component, so the picker sees a signed-in user.
        app.appComponent().userManager().startUserSession(user);

        Intent intent = new Intent(app, SimplePickerActivity.class);
        intent.putExtra(SimplePickerActivity.Helper.MODEL, SimplePickerActivity.Helper.MODEL_MULTIPLE);
        intent.putExtra(SimplePickerActivity.Helper.TYPE, SimplePickerActivity.Helper.TYPE_DEVICE_BY_STATION);
        intent.putExtra(SimplePickerActivity.Helper.PTYPE, 1);
        // PID 7 and OBJTYPE 2 match the station and type used when the devices were added.
        intent.putExtra(SimplePickerActivity.Helper.PID, 7);
        intent.putExtra(SimplePickerActivity.Helper.OBJTYPE, 2);
        ActivityController<SimplePickerActivity> controller = Robolectric.buildActivity(SimplePickerActivity.class, intent).setup();
        SimplePickerActivity activity = controller.get();
        RecyclerView list = null;
        // Polls up to 200 times at 100 ms, about 20 s, until the adapter exists and three rows are
        // laid out; each pass runs the main looper and lays the list out so RecyclerView creates
        // its child views.
        for (int i = 0; i < 200 && (list == null || list.getAdapter() == null || list.getChildCount() < 3); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            list = (RecyclerView) activity.findViewById(R.id.recyclerView);
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
        }
        // A count of 3 means the adapter holds exactly the three devices added above.
        assertEquals(3, list.getAdapter().getItemCount());

        // Rows 0 and 2 are the first and third devices, so the expected ids are ids[0] and ids[2].
        list.getChildAt(0).findViewById(R.id.name).performClick();
        list.getChildAt(2).findViewById(R.id.name).performClick();
        shadowOf(activity).clickMenuItem(R.id.picker_confirm);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // Ids and names come back in list order, matching the two rows picked.
        assertArrayEquals(new long[]{ids[0], ids[2]}, result.getLongArrayExtra(SimplePickerActivity.Helper.RESULT_IDS));
        assertEquals(Arrays.asList("1号变压器", "3号变压器"), result.getStringArrayListExtra(SimplePickerActivity.Helper.RESULT_NAMES));
    }
}
