/*
 * Exercises the company structure screen and the screens it starts, each built with
 * Robolectric.buildActivity against a local Backend that is started and seeded for every test. No
 * host runs these screens. Each test reads the started intent off the parent's shadow, builds that
 * child itself and drives it. For start-for-result flows, it feeds the child's result code and
 * intent back through receiveResult; flows without a result are checked on a newly built structure
 * screen. The helpers lay the list out so all rows exist, find a row by a substring of its
 * flattened text, and confirm a member's removal dialog.
 */
package com.jalnolin.application.company.companyStructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.company.addTeam.AddTeamActivity;
import com.jalnolin.application.company.companyMemberList.AddMemberByHandActivity;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerActivity;
import com.jalnolin.application.company.ownerTeam.OwnerTeamActivity;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.widget.TextInputView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/**
 * Company structure: the company's teams and members, a team added from it, members added to and removed from the
 * company or a team, a team's members, and members picked from the company.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class CompanyStructureActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    /**
     * Opens the seeded company with id 1 as its manager, with owner 1. setup() takes the screen to
     * its resumed, visible state, and each call builds a new screen, so a later call loads the
     * list afresh.
     */
    private static ActivityController<CompanyStructureActivity> structure() {
        Intent intent = new Intent().putExtra("company_name", "华东电力运维有限公司").putExtra("company_id", 1L)
                .putExtra("manager", true).putExtra("owner", 1L);
        return Robolectric.buildActivity(CompanyStructureActivity.class, intent).setup();
    }

    @Test
    public void aTeamAddedFromTheStructureIsListed() {
        CompanyStructureActivity activity = structure().get();
        RecyclerView rows = activity.findViewById(R.id.contentView);
        // A team name and a member name must both be listed before the test goes on, so the first
        // load has finished.
        SignIn.waitFor(() -> text(rows).contains("运维一班") && text(rows).contains("张运维"));

        activity.findViewById(R.id.add_team).performClick();
        // The add-team screen is started without a result, so the new team is checked on a newly
        // built structure screen, not on this one.
        Intent add = shadowOf(activity).getNextStartedActivity();
        AddTeamActivity addTeam = Robolectric.buildActivity(AddTeamActivity.class, add).setup().get();
        ((TextInputView) addTeam.findViewById(R.id.team_name)).setText("检修三班");
        // The focused field is the android.R.id.text2 view inside the team-name input.
        View field = addTeam.findViewById(android.R.id.text2);
        field.requestFocus();
        // Robolectric's activity reports the focus it is told of; the screen hides the keyboard of the focused field.
        shadowOf(addTeam).setCurrentFocus(field);
        shadowOf(addTeam).clickMenuItem(R.id.add_company_save);
        // The test continues only once the add-team screen is finishing after its save.
        SignIn.waitFor(addTeam::isFinishing);

        // A structure screen built after the save must list the new team, so the team was stored
        // beyond the finished screen.
        RecyclerView again = structure().get().findViewById(R.id.contentView);
        SignIn.waitFor(() -> text(again).contains("检修三班"));
    }

    /** The team's own editor, opened from its crumb, renames it though no field holds the focus. */
    @Test
    public void aTeamRenamedFromItsCrumbIsListedUnderItsNewName() {
        CompanyStructureActivity activity = structure().get();
        // Clicking a team row's layout_id view enters that team. The wait then requires the other
        // team to be gone, a member of this team to be listed and the settings button to show.
        SignIn.waitFor(() -> text(rows(activity)).contains("运维二班"));
        row(rows(activity), "运维二班").findViewById(R.id.layout_id).performClick();
        SignIn.waitFor(() -> !text(rows(activity)).contains("运维一班") && text(rows(activity)).contains("李班长")
                && activity.findViewById(R.id.add_structure_setting).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.add_structure_setting).performClick();
        // The editor is started for result, so its result must be handed back to this screen after
        // the save.
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        AddTeamActivity team = Robolectric.buildActivity(AddTeamActivity.class, edit.intent).setup().get();
        TextInputView name = team.findViewById(R.id.team_name);
        // Typing starts only after the name field has a tag.
        SignIn.waitFor(() -> name.getTag() != null);
        name.setText("检修二班");
        shadowOf(team).clickMenuItem(R.id.add_company_save);
        SignIn.waitFor(team::isFinishing);
        // receiveResult delivers the editor's result code and intent to the structure screen
        // together with the original request intent, as the platform would.
        shadowOf(activity).receiveResult(edit.intent, shadowOf(team).getResultCode(), shadowOf(team).getResultIntent());
        // The new name is looked for across structure_layout, not only in the row list.
        SignIn.waitFor(() -> text(activity.findViewById(R.id.structure_layout)).contains("检修二班"));
    }

    @Test
    public void aMemberAddedByHandJoinsTheCompanyAndARemovedOneLeavesIt() {
        CompanyStructureActivity activity = structure().get();
        SignIn.waitFor(() -> text(rows(activity)).contains("李班长"));
        // The add-member button only shows once loading is done, so the click waits for it.
        SignIn.waitFor(() -> activity.findViewById(R.id.add_member).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.add_member).performClick();
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 0 of the add-member dialog opens the by-hand screen; the team test picks item 2 to
        // open the company picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult byHand = shadowOf(activity).getNextStartedActivityForResult();
        AddMemberByHandActivity add = Robolectric.buildActivity(AddMemberByHandActivity.class, byHand.intent).setup().get();
        ((EditText) add.findViewById(R.id.add_member_name)).setText("王检修");
        ((EditText) add.findViewById(R.id.add_member_tel)).setText("13700000001");
        add.findViewById(R.id.add_member_save).performClick();
        // The by-hand screen's result reaches the structure screen only through this manual
        // hand-back.
        shadowOf(activity).receiveResult(byHand.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        SignIn.waitFor(() -> text(rows(activity)).contains("王检修"));

        // The removal runs after the add, so the list then holds the new member alongside the one
        // being removed.
        remove(activity, "李班长");
        SignIn.waitFor(() -> !text(rows(activity)).contains("李班长"));
    }

    @Test
    public void colleaguesInvitedIntoATeamJoinItAndARemovedOneLeavesIt() {
        CompanyStructureActivity activity = structure().get();
        SignIn.waitFor(() -> text(rows(activity)).contains("运维二班"));
        row(rows(activity), "运维二班").findViewById(R.id.layout_id).performClick();
        SignIn.waitFor(() -> !text(rows(activity)).contains("运维一班") && text(rows(activity)).contains("李班长")
                && activity.findViewById(R.id.add_member).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.add_member).performClick();
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 2 of the add-member dialog opens the company member picker for result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowActivity.IntentForResult invite = shadowOf(activity).getNextStartedActivityForResult();
        CompanyMemberManagerActivity picker = Robolectric.buildActivity(CompanyMemberManagerActivity.class, invite.intent).setup().get();
        RecyclerView colleagues = picker.findViewById(R.id.recycler_company);
        SignIn.waitFor(() -> text(colleagues).contains("体验用户"));
        // Clicking a row's name view toggles that colleague's pick; two are picked before done.
        row(colleagues, "张运维").findViewById(R.id.name).performClick();
        row(colleagues, "体验用户").findViewById(R.id.name).performClick();
        shadowOf(picker).clickMenuItem(R.id.choose_member_done);
        shadowOf(activity).receiveResult(invite.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        SignIn.waitFor(() -> text(rows(activity)).contains("张运维") && text(rows(activity)).contains("体验用户"));

        remove(activity, "李班长");
        // The condition also requires a picked member to stay listed, so only the named member
        // leaves the team.
        SignIn.waitFor(() -> !text(rows(activity)).contains("李班长") && text(rows(activity)).contains("张运维"));
    }

    /** The rows of the screen, laid out tall enough for all of them. */
    private static RecyclerView rows(Activity activity) {
        // A RecyclerView creates row views only when laid out. Measuring and laying it out at 1000
        // by 4000 makes a child for every row; without this, getChildCount can be 0 and row
        // lookups fail.
        RecyclerView rows = activity.findViewById(R.id.contentView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        return rows;
    }

    /**
     * Searches only children that exist after layout and returns the first whose flattened text
     * contains the name; a miss fails the test with all listed text.
     */
    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i)).contains(name)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed: " + text(rows));
    }

    /** 移除 on the member's row, then 确定. */
    private static void remove(Activity activity, String name) {
        // The dialog shown before the click is kept, so the wait can tell the new confirmation
        // apart from an older dialog such as the add-member choice.
        android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        row(rows(activity), name).findViewById(R.id.structure_del_user).performClick();
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        // The positive button confirms the removal.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void membersPickedFromTheCompanyGoBack() {
        // The picker is built directly for company 1 with an empty hasList, without going through
        // the structure screen.
        Intent intent = new Intent().putExtra("company", 1L).putIntegerArrayListExtra("hasList", new ArrayList<Integer>());
        CompanyMemberManagerActivity picker = Robolectric.buildActivity(CompanyMemberManagerActivity.class, intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.recycler_company);
        SignIn.waitFor(() -> text(rows).contains("李班长"));
        // Every row containing the name is clicked, and the assertions then require exactly one
        // picked user with that name.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i)).contains("李班长")) {
                rows.getChildAt(i).findViewById(R.id.name).performClick();
            }
        }
        shadowOf(picker).clickMenuItem(R.id.choose_member_done);
        ShadowActivity shadow = shadowOf(picker);
        // After done, the picker must report RESULT_OK, hand back the picked users under
        // member_list_bean, and be finishing.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<SysUser> picked = shadow.getResultIntent().getParcelableArrayListExtra("member_list_bean");
        assertEquals(1, picked.size());
        assertEquals("李班长", picked.get(0).name);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aTeamsMembersAreListedWithTheirRoles() {
        // Opens the first seeded team directly by child_id 1, without going through the structure
        // screen.
        Intent intent = new Intent().putExtra("company_name", "华东电力运维有限公司").putExtra("company_id", 1L)
                .putExtra("child_name", "运维一班").putExtra("child_id", 1).putExtra("owner", 1L);
        OwnerTeamActivity team = Robolectric.buildActivity(OwnerTeamActivity.class, intent).setup().get();
        RecyclerView rows = team.findViewById(R.id.contentView);
        SignIn.waitFor(() -> text(rows).contains("李班长"));
        // The text is read once after idling and serves as both assertions and their message.
        SignIn.idle();
        String listed = text(rows);
        // A member with two comma-joined roles and the creator label must be listed. A colleague
        // who is in the company picker but not in this team must not.
        assertTrue(listed, listed.contains("张运维") && listed.contains("系统管理员,运维人员") && listed.contains("创建者"));
        assertTrue(listed, !listed.contains("体验用户"));
    }

    /**
     * Same flattening as in the other tests: a TextView gives its text, and a ViewGroup gives each
     * child's text followed by a newline.
     */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }
}
