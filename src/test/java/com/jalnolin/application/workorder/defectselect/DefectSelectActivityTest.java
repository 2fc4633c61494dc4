/*
 * Robolectric test of a work order's defect picker, run against a local backend with a seeded user
 * and the HostAccountManager shadow. The picker is opened with the ids of defects the order
 * already holds under DEFECT_ID, and the list must then show one row. That row is ticked, and the
 * done menu item must set RESULT_OK with a list under DATA holding just that defect.
 */
package com.jalnolin.application.workorder.defectselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.common.model.DefectBean;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

/** Defect picker of a work order: the server's defects are listed, less those the order holds, and the ticked one goes back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class DefectSelectActivityTest {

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
    public void theTickedDefectGoesBackToTheWorkOrder() {
        // Defect 1 is passed as already held, so it is left out and the single remaining row is
        // defect 2.
        ArrayList<Integer> held = new ArrayList<>();
        held.add(1);
        Intent intent = new Intent().putIntegerArrayListExtra(DefectSelectFragment.DEFECT_ID, held);
        DefectSelectActivity picker = Robolectric.buildActivity(DefectSelectActivity.class,
                intent.setClassName("com.jalnolin.application", DefectSelectActivity.class.getName())).setup().get();
        RecyclerView rows = picker.findViewById(R.id.ry_event);
        // Exactly one item must appear: the server's defects less the held one.
        SignIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        SignIn.idle();
        View row = rows.getChildAt(0);
        // The row's text must name the seeded defect 2.
        assertEquals(true, ((TextView) row.findViewById(R.id.text3)).getText().toString().contains("柜内温度偏高"));
        // Clicking event_detail ticks the row, so the done action returns it.
        row.findViewById(R.id.event_detail).performClick();

        shadowOf(picker).clickMenuItem(R.id.action_done);
        SignIn.idle();
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The DATA extra is a Serializable ArrayList of DefectBean, hence the unchecked cast.
        @SuppressWarnings("unchecked")
        ArrayList<DefectBean> picked = (ArrayList<DefectBean>) shadow.getResultIntent().getSerializableExtra(DefectSelectFragment.DATA);
        assertEquals(1, picked.size());
        assertEquals(2L, picked.get(0).id);
    }
}
