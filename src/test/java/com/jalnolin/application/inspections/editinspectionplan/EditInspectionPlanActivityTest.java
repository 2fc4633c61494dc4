/*
 * Tests the inspection plan editor reached from the plan hub's add-plan menu, against a running
 * backend. The main test picks a route, waits for its day grid, picks a team, returns an inspector
 * as an activity result, taps a day and saves. It then checks the started details intent, the
 * stored plan fetched over HTTP, the details screen's executor list, and the reopened hub's month
 * page for the team on the saved day. Two shorter tests use newPlan to reach a loaded form and
 * check the back confirmation and the rebuild after recreate.
 */
package com.jalnolin.application.inspections.editinspectionplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager;
import com.jalnolin.application.inspections.planbymonth.InspectionByMonthFragmentKt;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsActivity;
import com.jalnolin.common.model.PlanStationVoMore;
import com.jalnolin.common.model.SysUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;

import backend.Backend;

/** A new plan from the hub's menu: a route, a team, its inspector and a day, saved to the server; the plan then opens. */
@RunWith(RobolectricTestRunner.class)
public class EditInspectionPlanActivityTest {
    /**
     * Base URL from Backend.start(), prefixed to the plan-details request.
     */
    private String mBase;

    @Before
    public void setUp() throws Exception {
        mBase = Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    /**
     * The dialog shown before the click is remembered and the wait needs a different one, so a
     * pick never lands on a dialog left from the previous pick.
     */
    private static void pick(int listId, Activity activity, int item) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.findViewById(listId).performClick();
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        SignIn.idle();
    }

    /**
     * Searches two levels, each fragment of the hub and then that fragment's children, and returns
     * the first month page or null if none is attached yet; callers poll it inside waitFor.
     */
    private static InspectionByMonthFragmentKt month(InspectionsPlanManager hub) {
        for (Fragment manager : hub.getSupportFragmentManager().getFragments()) {
            for (Fragment page : manager.getChildFragmentManager().getFragments()) {
                if (page instanceof InspectionByMonthFragmentKt) {
                    return (InspectionByMonthFragmentKt) page;
                }
            }
        }
        return null;
    }

    @Test
    public void savesANewPlanAndOpensIt() throws Exception {
        InspectionsPlanManager hub = Robolectric.buildActivity(InspectionsPlanManager.class).setup().get();
        // The add-plan action's started intent is used to build the editor, so the editor gets
        // whatever extras the hub put on it.
        shadowOf(hub).clickMenuItem(R.id.action_add_plan);
        EditInspectionPlanActivity edit = Robolectric.buildActivity(EditInspectionPlanActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        // The form counts as loaded once the creator row's text2 shows the seeded user's name.
        SignIn.waitFor(() -> "张运维".equals(((TextView) edit.findViewById(R.id.tv_create_user)
                .findViewById(android.R.id.text2)).getText().toString()));

        pick(R.id.tv_path_name, edit, 0);
        // The route's stations and its plans' days load; a day chosen before they come would be cleared.
        long asked = System.currentTimeMillis();
        // Compares wall-clock time with the moment of the pick, holding the test for just over one
        // second.
        SignIn.waitFor(() -> System.currentTimeMillis() > asked + 1000);
        // The editor's fragment sits in android.R.id.content, and its fragmentDatePlan field holds
        // the day grid.
        EditInspectionPlanFragment plan = (EditInspectionPlanFragment) edit.getSupportFragmentManager().findFragmentById(android.R.id.content);
        RecyclerView days = plan.fragmentDatePlan.findViewById(R.id.recyclerView);
        // 49 cells are seven rows of seven: the header row plus six weeks.
        SignIn.waitFor(() -> days.getAdapter().getItemCount() == 49);
        pick(R.id.tv_exe_team, edit, 1);
        edit.findViewById(R.id.tv_exe_user).performClick();
        // The inspector row starts a picker for a result; the test answers it with a one-element
        // list, a SysUser with id 2, under member_list_bean.
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        SysUser inspector = new SysUser();
        inspector.id = 2;
        inspector.name = "李班长";
        ArrayList<SysUser> chosen = new ArrayList<>();
        chosen.add(inspector);
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("member_list_bean", chosen));

        // The grid is measured and laid out by hand at 1080x1920 so that view holders exist for
        // findViewHolderForAdapterPosition.
        days.measure(0, 0);
        days.layout(0, 0, 1080, 1920);
        // The first cell of the week after the header row and the first week: a day of the shown month.
        days.findViewHolderForAdapterPosition(7 + 7 + 3).itemView.performClick();
        SignIn.idle();
        edit.findViewById(R.id.tv_save).performClick();
        SignIn.waitFor(edit::isFinishing);
        // The editor starts the details screen as it finishes, and plan_id 2 is expected for the
        // new plan.
        Intent details = shadowOf(edit).getNextStartedActivity();
        assertEquals(InspectionPlanDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("plan_id", -1));
        long day;
        try (InputStream in = new URL(mBase + "api/inspection?act=inspection_plan_details&plan_id=2").openStream()) {
            String saved = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // The stored plan must carry inspector id 2 as the string "2", route 1 and proc_team
            // 2.
            assertTrue(saved, saved.contains("\"proc_user\":\"2\"") && saved.contains("\"route\":1") && saved.contains("\"proc_team\":2"));
            // The first proc_date is taken as seconds, which is why it is multiplied by 1000
            // before Calendar reads it.
            day = new JsonParser().parse(saved).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("proc_date").get(0).getAsLong();
        }

        // Its details name its team and inspector.
        ViewGroup root = (ViewGroup) Robolectric.buildActivity(InspectionPlanDetailsActivity.class, details).setup().get()
                .getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        ListView executors = root.findViewById(R.id.list_plan_execute_info);
        // Three executor rows are awaited; rows 0 and 1 hold the team and the inspector as
        // TempBean text.
        SignIn.waitFor(() -> executors.getAdapter().getCount() == 3);
        assertEquals("运维二班", ((TempBean) executors.getAdapter().getItem(0)).text);
        assertEquals("李班长", ((TempBean) executors.getAdapter().getItem(1)).text);

        // The reopened hub's month plan shows the team on the plan's day.
        InspectionsPlanManager again = Robolectric.buildActivity(InspectionsPlanManager.class).setup().get();
        SignIn.waitFor(() -> again.findViewById(R.id.contentView) != null
                && ((ViewPager) again.findViewById(R.id.contentView)).getAdapter() != null);
        ((ViewPager) again.findViewById(R.id.contentView)).setCurrentItem(2, false);
        SignIn.waitFor(() -> month(again) != null && !month(again).getMAdapter().getMData().isEmpty());
        Calendar planned = Calendar.getInstance();
        planned.setTimeInMillis(day * 1000L);
        List<String> teams = new ArrayList<>();
        // The month data is indexed by day of month minus one, so a plan on the 17th is read at
        // index 16.
        for (PlanStationVoMore team : month(again).getMAdapter().getMData().get(planned.get(Calendar.DAY_OF_MONTH) - 1).getTeamList()) {
            teams.add(team.getProcTeamName());
        }
        assertTrue(teams.toString(), teams.contains("运维二班"));
    }

    /** The hub's new-plan form, loaded. */
    private static ActivityController<EditInspectionPlanActivity> newPlan() {
        InspectionsPlanManager hub = Robolectric.buildActivity(InspectionsPlanManager.class).setup().get();
        shadowOf(hub).clickMenuItem(R.id.action_add_plan);
        ActivityController<EditInspectionPlanActivity> edit = Robolectric.buildActivity(EditInspectionPlanActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup();
        SignIn.waitFor(() -> "张运维".equals(((TextView) edit.get().findViewById(R.id.tv_create_user)
                .findViewById(android.R.id.text2)).getText().toString()));
        // The controller is returned, not the activity, so a caller can recreate it.
        return edit;
    }

    /** The first route (id 1) picked is an edit too: back asks before dropping it. */
    @Test
    public void backAsksOnceTheFirstRouteIsPicked() {
        EditInspectionPlanActivity edit = newPlan().get();
        pick(R.id.tv_path_name, edit, 0);
        // With a route picked, back asks first instead of finishing; idle lets that run before
        // isFinishing is checked.
        edit.onBackPressed();
        SignIn.idle();
        assertFalse(edit.isFinishing());
    }

    /** Turning the device rebuilds the form with the pages the fragment manager kept. */
    @Test
    public void theFormIsRebuiltAfterARotation() {
        ActivityController<EditInspectionPlanActivity> edit = newPlan();
        // recreate destroys and rebuilds the activity as a configuration change would; the test
        // passes once the creator's name appears again in the rebuilt form.
        edit.recreate();
        SignIn.waitFor(() -> "张运维".equals(((TextView) edit.get().findViewById(R.id.tv_create_user)
                .findViewById(android.R.id.text2)).getText().toString()));
    }
}
