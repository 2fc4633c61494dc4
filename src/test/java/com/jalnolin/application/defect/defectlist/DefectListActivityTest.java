/*
 * Opens DefectListActivity with a title, a station name and a "defect_ids" string of "2". It
 * checks that exactly one defect is listed, with "低压配电柜" in text1 and "柜内温度偏高" in text2.
 */
package com.jalnolin.application.defect.defectlist;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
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

/** The defects of the ids an inspection record hands over, listed from the backend. */
@RunWith(RobolectricTestRunner.class)
public class DefectListActivityTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    @Test
    public void listsTheDefectsOfTheIds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefectListActivity.class)
                .putExtra("title", "缺陷列表")
                .putExtra("stationName", "金桥配电房")
                .putExtra("defect_ids", "2");
        Activity activity = Robolectric.buildActivity(DefectListActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // A RecyclerView lays out no children until it has been measured and laid out. Each poll
        // does both, with a 480 by 800 area, before counting children.
        SignIn.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.getChildCount() > 0;
        });

        // The single id "2" gives exactly one adapter item.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("低压配电柜", ((TextView) list.getChildAt(0).findViewById(R.id.text1)).getText().toString());
        assertEquals("柜内温度偏高", ((TextView) list.getChildAt(0).findViewById(R.id.text2)).getText().toString());
    }
}
