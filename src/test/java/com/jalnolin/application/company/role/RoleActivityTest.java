/*
 * Covers the role list in the two modes set by LOAD_MODE, together with the role creator and the
 * permission tree editor, each built with Robolectric against a local backend seeded per test. In
 * mode 1, roles are listed and a row click starts the editor with the role's permission ids as a
 * comma-separated Permission extra. In mode 2, roles for user 2 are listed as check boxes and the
 * checked ids are returned. Persistence is checked on a role screen built after the editing one
 * has finished. The last test calls the presenter's static tree helpers directly, without any
 * screen.
 */
package com.jalnolin.application.company.role;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.company.role.createRole.RoleCreateActivity;
import com.jalnolin.application.company.roleEdit.RoleEditActivity;
import com.jalnolin.common.model.AuthPermissionEx;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.Backend;

/** Roles of the company: created, given to a user, and their operation permissions edited in the tree. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class RoleActivityTest {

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
     * Builds a role screen in the given mode, always for userID 2.
     */
    private static RoleActivity roles(int mode) {
        Intent intent = new Intent().putExtra("LOAD_MODE", mode).putExtra("userID", 2);
        return Robolectric.buildActivity(RoleActivity.class, intent).setup().get();
    }

    /**
     * Searches only the children the list has laid out, returning the first whose text contains
     * the name; a miss fails the test.
     */
    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i)).contains(name)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void aCreatedRoleIsListed() {
        RoleActivity activity = roles(1);
        RecyclerView rows = activity.findViewById(R.id.contentView);
        SignIn.waitFor(() -> text(rows).contains("运维人员"));
        // The creator is started without a result, so the new role is checked on a newly built
        // list.
        shadowOf(activity).clickMenuItem(R.id.roles_create);
        Intent next = shadowOf(activity).getNextStartedActivity();
        RoleCreateActivity create = Robolectric.buildActivity(RoleCreateActivity.class, next).setup().get();
        ((EditText) create.findViewById(R.id.role_name_edit)).setText("值班长");
        shadowOf(create).clickMenuItem(R.id.action_save);
        SignIn.waitFor(create::isFinishing);

        RecyclerView again = roles(1).findViewById(R.id.contentView);
        SignIn.waitFor(() -> text(again).contains("值班长"));
    }

    @Test
    public void aUsersCheckedRolesAreSavedAndHandedBack() {
        RoleActivity activity = roles(2);
        RecyclerView rows = activity.findViewById(R.id.contentView);
        SignIn.waitFor(() -> text(rows).contains("系统管理员"));
        // Only one row is clicked, yet the result is "1,2": the user's existing role 2 stays
        // checked, and both ids come back comma-joined in that order.
        row(rows, "系统管理员").performClick();
        shadowOf(activity).clickMenuItem(R.id.roles_check_save);
        SignIn.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1,2", shadowOf(activity).getResultIntent().getStringExtra("roles"));

        RecyclerView again = roles(2).findViewById(R.id.contentView);
        SignIn.waitFor(() -> text(again).contains("系统管理员"));
        SignIn.idle();
        // The row view itself is the CheckBox, so its checked state is read directly after idling.
        assertEquals(true, ((android.widget.CheckBox) row(again, "系统管理员")).isChecked());
    }

    @Test
    public void aPermissionCheckedInTheTreeIsSaved() {
        RoleActivity activity = roles(1);
        RecyclerView rows = activity.findViewById(R.id.contentView);
        SignIn.waitFor(() -> text(rows).contains("运维人员"));
        row(rows, "运维人员").performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        // The role's seeded permission ids reach the editor as "2,3,4".
        assertEquals("2,3,4", edit.getStringExtra("Permission"));

        RoleEditActivity editor = Robolectric.buildActivity(RoleEditActivity.class, edit).setup().get();
        SignIn.waitFor(() -> editor.findViewById(R.id.recycler_view) != null
                && text(editor.findViewById(R.id.recycler_view)).contains("公司管理"));
        RecyclerView tree = editor.findViewById(R.id.recycler_view);
        // Checking this node through its rl_check view adds id 1, so the list built afterwards
        // starts the editor with "1,2,3,4".
        row(tree, "公司管理").findViewById(R.id.rl_check).performClick();
        shadowOf(editor).clickMenuItem(R.id.authority_edit);
        SignIn.waitFor(editor::isFinishing);

        RoleActivity again = roles(1);
        RecyclerView listed = again.findViewById(R.id.contentView);
        SignIn.waitFor(() -> text(listed).contains("运维人员"));
        row(listed, "运维人员").performClick();
        assertEquals("1,2,3,4", shadowOf(again).getNextStartedActivity().getStringExtra("Permission"));
    }

    @Test
    public void aPermissionCheckedAfterTheEditorIsRecreatedIsSaved() {
        RoleActivity activity = roles(1);
        RecyclerView rows = activity.findViewById(R.id.contentView);
        SignIn.waitFor(() -> text(rows).contains("运维人员"));
        row(rows, "运维人员").performClick();
        // The editor is set up, idled and then recreated, as on a configuration change. The check
        // is made on the new instance and must still be saved.
        ActivityController<RoleEditActivity> controller = Robolectric.buildActivity(RoleEditActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        SignIn.idle();
        RoleEditActivity editor = controller.recreate().get();
        SignIn.waitFor(() -> editor.findViewById(R.id.recycler_view) != null
                && text(editor.findViewById(R.id.recycler_view)).contains("公司管理"));
        row(editor.findViewById(R.id.recycler_view), "公司管理").findViewById(R.id.rl_check).performClick();
        shadowOf(editor).clickMenuItem(R.id.authority_edit);
        SignIn.waitFor(editor::isFinishing);

        RoleActivity again = roles(1);
        RecyclerView listed = again.findViewById(R.id.contentView);
        SignIn.waitFor(() -> text(listed).contains("运维人员"));
        row(listed, "运维人员").performClick();
        assertEquals("1,2,3,4", shadowOf(again).getNextStartedActivity().getStringExtra("Permission"));
    }

    /** A parent is saved only when all it holds is checked: a checked branch beside an unchecked leaf leaves it out. */
    @Test
    public void aParentWithACheckedBranchAndAnUncheckedLeafIsNotSaved() {
        List<AuthPermissionEx> list = new ArrayList<>();
        // Each pair is {id, pid}: 1 is the root, 2 and 4 are its children, and 3 is a child of 2.
        // With "2,3" checked, branch 2 is fully checked but leaf 4 is not, so 1 is left out and
        // checkedIds gives "2,3".
        for (long[] node : new long[][]{{1, 0}, {2, 1}, {3, 2}, {4, 1}}) {
            AuthPermissionEx permission = new AuthPermissionEx();
            permission.id = node[0];
            permission.pid = node[1];
            list.add(permission);
        }
        assertEquals("2,3", RoleTreePermissionPresenter.checkedIds(RoleTreePermissionPresenter.buildTree(list, "2,3")));
    }

    static String text(View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            all.append(text(((android.view.ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }
}
