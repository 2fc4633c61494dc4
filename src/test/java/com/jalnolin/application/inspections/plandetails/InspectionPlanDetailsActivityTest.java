/*
 * Robolectric tests that open InspectionPlanDetailsActivity for plan 1 and read its fragment's two
 * lists and the date calendar nested in it. One test checks the team, inspectors, route, area and
 * marked day after a normal start. The other checks that the team is shown again after the
 * activity is recreated.
 */
package com.jalnolin.application.inspections.plandetails;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.application.inspections.dateplan.DatePlanFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

import backend.Backend;

/** A plan as a saved plan opens it: its route, and the team, inspectors and creator that carry it out. */
@RunWith(RobolectricTestRunner.class)
public class InspectionPlanDetailsActivityTest {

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
    public void showsTheRouteAndWhoCarriesItOut() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspectionPlanDetailsActivity.class)
                .putExtra("plan_id", 1).putExtra("MODE", "MODE_CREATE");
        InspectionPlanDetailsActivity activity = Robolectric.buildActivity(InspectionPlanDetailsActivity.class, intent).setup().get();
        // The details fragment is hosted at android.R.id.content.
        InspectionPlanDetailsFragment plan = (InspectionPlanDetailsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        ListView execute = plan.listPlanExecuteInfo;
        // Three execute rows: the team in row 0 and the inspectors, comma-joined, in row 1.
        SignIn.waitFor(() -> execute.getAdapter().getCount() == 3);
        assertEquals("运维一班", ((TempBean) execute.getAdapter().getItem(0)).text);
        assertEquals("张运维,李班长", ((TempBean) execute.getAdapter().getItem(1)).text);
        ListView route = plan.listPathCreaterInfo;
        // The route list is read once the execute list is filled, without a wait of its own.
        assertEquals("浦东巡检路线", ((TempBean) route.getAdapter().getItem(0)).text);
        assertEquals("上海市", ((TempBean) route.getAdapter().getItem(1)).text);
        // Its calendar marks the plan's day.
        DatePlanFragment days = (DatePlanFragment) plan.getChildFragmentManager().findFragmentById(R.id.fragment_date_plan);
        // The plan has exactly one scheduled day.
        SignIn.waitFor(() -> days.getScheduleDate().size() == 1);
        Calendar planned = Calendar.getInstance();
        planned.setTimeInMillis(Backend.moved(1797465600L) * 1000);
        Calendar marked = Calendar.getInstance();
        // The L keeps the product long; a seconds value times 1000 overflows int for any time
        // later than about 25 days after the epoch.
        marked.setTimeInMillis(days.getScheduleDate().get(0) * 1000L);
        // Only the day of the month is compared.
        assertEquals(planned.get(Calendar.DAY_OF_MONTH), marked.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void showsThePlanAgainAfterRotation() {
        // This start passes no MODE extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspectionPlanDetailsActivity.class)
                .putExtra("plan_id", 1);
        ActivityController<InspectionPlanDetailsActivity> controller =
                Robolectric.buildActivity(InspectionPlanDetailsActivity.class, intent).setup();
        // recreate destroys and rebuilds the activity as a configuration change would, so the
        // fragment is looked up in the new instance.
        InspectionPlanDetailsActivity activity = controller.recreate().get();
        InspectionPlanDetailsFragment plan = (InspectionPlanDetailsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // The plan must load again into the rebuilt fragment's list.
        SignIn.waitFor(() -> plan.listPlanExecuteInfo.getAdapter().getCount() == 3);
        assertEquals("运维一班", ((TempBean) plan.listPlanExecuteInfo.getAdapter().getItem(0)).text);
    }
}
