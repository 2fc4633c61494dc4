package com.jalnolin.application.trouble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.trouble.add.AddTroubleActivity;
import com.jalnolin.application.trouble.details.TroubleDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The trouble manager a station's page opens: its history lists the station's troubles, a row opens the details. */
@RunWith(RobolectricTestRunner.class)
public class TroubleManagerActivityTest {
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
    public void historyListsTheStationsTroubles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TroubleManagerActivity.class)
                .putExtra("station_name", "张江 110kV 变电站").putExtra("station_id", 1L);
        TroubleManagerActivity activity = Robolectric.buildActivity(TroubleManagerActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.ry_trouble);
        SignIn.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.getChildCount() > 0;
        });
        assertEquals(1, list.getAdapter().getItemCount());
        String content = ((TextView) list.getChildAt(0).findViewById(R.id.text3)).getText().toString();
        assertTrue(content, content.startsWith("【张江 110kV 变电站】10kV 进线柜 开关跳闸"));
        assertEquals("未解除", ((TextView) list.getChildAt(0).findViewById(R.id.relieve)).getText().toString());

        list.getChildAt(0).performClick();
        SignIn.idle();
        Intent details = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TroubleDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1L, details.getLongExtra("trouble_id", -1));
    }

    @Test
    public void addOpensTheRegistrationForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TroubleManagerActivity.class)
                .putExtra("station_name", "张江 110kV 变电站").putExtra("station_id", 1L);
        TroubleManagerActivity activity = Robolectric.buildActivity(TroubleManagerActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.ry_trouble);
        SignIn.waitFor(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(activity).clickMenuItem(R.id.add);
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddTroubleActivity.class.getName(), add.getComponent().getClassName());

        AddTroubleActivity form = Robolectric.buildActivity(AddTroubleActivity.class, add).setup().get();
        assertEquals(View.VISIBLE, form.findViewById(R.id.contentView).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.loadingView).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.trouble_type).getVisibility());
    }
}
