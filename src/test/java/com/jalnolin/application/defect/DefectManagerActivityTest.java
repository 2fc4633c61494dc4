/*
 * Opens the defect manager directly under Robolectric against a seeded local backend and checks
 * its two pages in turn. First comes the unsolved count, then the defect list after the pager
 * switches to page 1. The list is measured and laid out inside the wait condition, because a
 * RecyclerView creates row views only on layout. Each check therefore sees the rows bound so far,
 * and the wait ends when exactly two exist.
 */
package com.jalnolin.application.defect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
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

/** The defect manager the operation grid opens: the chart counts the open defects, the query lists the company's. */
@RunWith(RobolectricTestRunner.class)
public class DefectManagerActivityTest {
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
    public void chartCountsTheUnsolvedAndQueryListsNewestFirst() {
        DefectManagerActivity activity = Robolectric.buildActivity(DefectManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DefectManagerActivity.class)).setup().get();
        TextView unsolved = (TextView) activity.findViewById(R.id.tv_no_solve_problems);
        // Only defect 1 of the seed is not solved (status 3).
        SignIn.waitFor(() -> unsolved.getText().toString().contains("1"));

        ((ViewPager) activity.findViewById(R.id.contentView)).setCurrentItem(1, false);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.ry_event);
        SignIn.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 1600);
            return list.getChildCount() == 2;
        });
        // Row 0 must be the newest defect, its text3 combining the site, the part and the problem;
        // row 1 must carry the solved label.
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.text3)).getText().toString();
        assertTrue(first, first.contains("张江 110kV 变电站") && first.contains("柜门") && first.contains("锁具损坏"));
        assertEquals("已消除", ((TextView) list.getChildAt(1).findViewById(R.id.relieve)).getText().toString());
        SignIn.idle();
    }
}
