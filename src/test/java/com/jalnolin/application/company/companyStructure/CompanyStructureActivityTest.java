package com.jalnolin.application.company.companyStructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.company.addTeam.AddTeamActivity;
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

import backend.Backend;

/** Company structure: the company's teams and members, a team added from it, a team's members, and members picked from the company. */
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

    private static ActivityController<CompanyStructureActivity> structure() {
        Intent intent = new Intent().putExtra("company_name", "华东电力运维有限公司").putExtra("company_id", 1L)
                .putExtra("manager", true).putExtra("owner", 1L);
        return Robolectric.buildActivity(CompanyStructureActivity.class, intent).setup();
    }

    @Test
    public void aTeamAddedFromTheStructureIsListed() {
        CompanyStructureActivity activity = structure().get();
        RecyclerView rows = activity.findViewById(R.id.contentView);
        SignIn.waitFor(() -> text(rows).contains("运维一班") && text(rows).contains("张运维"));

        activity.findViewById(R.id.add_team).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        AddTeamActivity addTeam = Robolectric.buildActivity(AddTeamActivity.class, add).setup().get();
        ((TextInputView) addTeam.findViewById(R.id.team_name)).setText("检修三班");
        View field = addTeam.findViewById(android.R.id.text2);
        field.requestFocus();
        // Robolectric's activity reports the focus it is told of; the screen hides the keyboard of the focused field.
        shadowOf(addTeam).setCurrentFocus(field);
        shadowOf(addTeam).clickMenuItem(R.id.add_company_save);
        SignIn.waitFor(addTeam::isFinishing);

        RecyclerView again = structure().get().findViewById(R.id.contentView);
        SignIn.waitFor(() -> text(again).contains("检修三班"));
    }

    @Test
    public void membersPickedFromTheCompanyGoBack() {
        Intent intent = new Intent().putExtra("company", 1L).putIntegerArrayListExtra("hasList", new ArrayList<Integer>());
        CompanyMemberManagerActivity picker = Robolectric.buildActivity(CompanyMemberManagerActivity.class, intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.recycler_company);
        SignIn.waitFor(() -> text(rows).contains("李班长"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i)).contains("李班长")) {
                rows.getChildAt(i).findViewById(R.id.name).performClick();
            }
        }
        shadowOf(picker).clickMenuItem(R.id.choose_member_done);
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<SysUser> picked = shadow.getResultIntent().getParcelableArrayListExtra("member_list_bean");
        assertEquals(1, picked.size());
        assertEquals("李班长", picked.get(0).name);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aTeamsMembersAreListedWithTheirRoles() {
        Intent intent = new Intent().putExtra("company_name", "华东电力运维有限公司").putExtra("company_id", 1L)
                .putExtra("child_name", "运维一班").putExtra("child_id", 1).putExtra("owner", 1L);
        OwnerTeamActivity team = Robolectric.buildActivity(OwnerTeamActivity.class, intent).setup().get();
        RecyclerView rows = team.findViewById(R.id.contentView);
        SignIn.waitFor(() -> text(rows).contains("李班长"));
        SignIn.idle();
        String listed = text(rows);
        assertTrue(listed, listed.contains("张运维") && listed.contains("系统管理员,运维人员") && listed.contains("创建者"));
        assertTrue(listed, !listed.contains("体验用户"));
    }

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
