/*
 * Moves the tool inspection screen to its second page, the overdue tab, and checks that tab's list
 * against the backend data. After the fragment's RecyclerView is laid out, it expects two rows,
 * taps the first and takes the intent the activity starts. That intent is used to build the
 * details activity, whose status and tool number fields are compared with the expected values.
 */
package com.jalnolin.application.toolinspection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.toolinspection.detail.ToolsInspectionDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Tool inspection: the overdue tab lists the overdue tools, and a tool's details show its state. */
@RunWith(RobolectricTestRunner.class)
public class ToolsInspectionActivityTest {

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
    public void theOverdueTabListsOverdueToolsAndOpensTheirDetails() {
        ToolsInspectionActivity activity = Robolectric.buildActivity(ToolsInspectionActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        SignIn.idle();
        // Index 1 matches the page selected above; the list lives in the view of the fragment at
        // that index of activity.adapter.fragments.
        RecyclerView list = (RecyclerView) activity.adapter.fragments[1].getView().findViewById(R.id.contentView);
        // A RecyclerView creates view holders only after measure and layout, so without these
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Robolectric only records the started intent, so it is replayed here to build the details
        // activity.
        Intent details = shadowOf(activity).getNextStartedActivity();
        ToolsInspectionDetailActivity detail = Robolectric.buildActivity(ToolsInspectionDetailActivity.class, details).setup().get();
        assertEquals("已过期", ((TextView) detail.findViewById(R.id.tool_status)).getText().toString());
        assertEquals("GJ-001", ((TextView) detail.findViewById(R.id.tool_detail_no)).getText().toString());
    }
}
