/*
 * Before seeding the user, it posts a check-in at station 2 dated now, so that it falls in the
 * current month. The test opens the station track screen, waits for its count and checks the
 * station shown first. Tapping the station name starts a picker for a result, and the test answers
 * with a Station for id 2 under SELECTED_STATION. It then waits for the new name and a monthly
 * count of 1 and checks the user in the first row.
 */
package com.jalnolin.application.tourchekin.v2.stationtrack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.common.model.Station;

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

/** The check-ins at a station picked with the station picker, in the month picked. */
@RunWith(RobolectricTestRunner.class)
public class CheckInStationTrackActivityTest {
    @Before
    public void setUp() throws Exception {
        // The posted create_date is currentTimeMillis divided by 1000, so it is in seconds.
        String base = Backend.start();
        // A check-in at 金桥配电房 made now, so that it falls in the month shown.
        String checkIn = "{\"user\":2,\"user_name\":\"李班长\",\"station\":2,\"station_name\":\"金桥配电房\",\"company\":1,"
                + "\"latitude\":31.25,\"logitude\":121.62,\"address\":\"金桥路 300 号\",\"create_date\":" + System.currentTimeMillis() / 1000 + "}";
        // close releases the response, whose body is not needed.
        new OkHttpClient().newCall(new Request.Builder().url(base + "api/tourcheckin?act=add_tour_check_in")
                .post(RequestBody.create(MediaType.parse("application/json"), checkIn)).build()).execute().close();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    @Test
    public void listsTheCheckInsAtThePickedStation() {
        Activity activity = Robolectric.buildActivity(CheckInStationTrackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckInStationTrackActivity.class)).setup().get();
        TextView station = (TextView) activity.findViewById(R.id.check_in_floating_station);
        TextView count = (TextView) activity.findViewById(R.id.check_in_floating_other);
        SignIn.waitFor(() -> count.getText().length() > 0);
        // Before any pick the screen opens on a station other than the one posted above.
        assertEquals("张江 110kV 变电站", station.getText().toString());

        station.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Station jinqiao = new Station();
        jinqiao.id = 2;
        jinqiao.name = "金桥配电房";
        // The result carries a Station with only id and name set, under the SELECTED_STATION key
        // that the picked station is read from.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("SELECTED_STATION", jinqiao));
        SignIn.waitFor(() -> station.getText().toString().equals("金桥配电房"));
        // The name is awaited first, so the count of 1 is checked for the picked station and not
        // the default one.
        SignIn.waitFor(() -> count.getText().toString().equals("本月已签到1次"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.check_in_recycle_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("李班长", ((TextView) list.getChildAt(0).findViewById(R.id.item_check_user)).getText().toString());
    }
}
