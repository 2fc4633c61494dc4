/*
 * Opens DefectSelectActivity with an empty DEFECT_ID list and waits until it shows two defects. It
 * then opens the filter popup of DefectDropdownLayout, ticks the third level checkbox, confirms,
 * and waits for the list to shrink to one. The popup is reached through Robolectric's latest popup
 * window because it is not part of the activity's view tree. Backend and the seeded user are set
 * up for each test; tearDown runs SignIn.idle and then stops Backend.
 */
package com.jalnolin.common.widget.screenview.defectscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.workorder.defectselect.DefectSelectActivity;
import com.jalnolin.application.workorder.defectselect.DefectSelectFragment;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

/** The defect filter of the work order's defect picker: the level ticked in its popup narrows the list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class DefectDropdownLayoutTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        SignIn.idle();
        Backend.stop();
    }

    @Test
    public void theTickedLevelNarrowsTheList() {
        Intent intent = new Intent().putIntegerArrayListExtra(DefectSelectFragment.DEFECT_ID, new ArrayList<Integer>());
        DefectSelectActivity picker = Robolectric.buildActivity(DefectSelectActivity.class,
                intent.setClassName("com.jalnolin.application", DefectSelectActivity.class.getName())).setup().get();
        RecyclerView rows = picker.findViewById(R.id.ry_event);
        SignIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        DefectDropdownLayout dropdown = picker.findViewById(R.id.defect_dropdown);
        dropdown.findViewById(R.id.filter_lay).performClick();
        // The popup's content lives in its own window, so the lookup goes through the application
        // shadow rather than the activity.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup levels = popup.findViewById(R.id.rg_level);
        // Three level checkboxes; child index 2 is the one ticked below.
        assertEquals(3, levels.getChildCount());
        ((CheckBox) levels.getChildAt(2)).setChecked(true);
        popup.findViewById(R.id.btn_confirm).performClick();

        // Of the two defects only the one of level 2 is left.
        SignIn.waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }
}
