/*
 * Opens MaintenanceManagerActivity directly, with a seeded user, against the local backend. It
 * checks the first row's object, content, level and status texts, laying the list out by hand once
 * the adapter has items.
 */
package com.jalnolin.application.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import backend.Backend;

/** The maintenance records of the company, newest first, with their object, content, level and status. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceManagerActivityTest {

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
    public void listsTheMaintenanceRecords() {
        MaintenanceManagerActivity activity = Robolectric.buildActivity(MaintenanceManagerActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.layoutRecyleView);
        // The adapter is checked for null before its count, since the list may not have one yet.
        SignIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // A 480×800 frame is enough to bind the first row, the only one read.
        list.layout(0, 0, 480, 800);
        assertEquals("张江 110kV 变电站", ((TextView) list.getChildAt(0).findViewById(R.id.text1)).getText().toString());
        // startsWith lets the content column carry more text after the record's content.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.text3)).getText().toString().startsWith("主变年度预防性试验"));
        // Level and status are shown by their dictionary texts.
        assertEquals("一般", ((TextView) list.getChildAt(0).findViewById(R.id.layoutLevel)).getText().toString());
        assertEquals("未执行", ((TextView) list.getChildAt(0).findViewById(R.id.relieve)).getText().toString());
    }
}
