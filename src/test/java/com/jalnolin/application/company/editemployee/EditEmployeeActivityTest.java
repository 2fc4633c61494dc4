/*
 * Drives the employee editor under Robolectric for user 2 of company 1, opened as a manager with
 * permission, against a local backend that is started and seeded for each test. Each persistence
 * check builds a second screen from the same extras after the first has finished, so a value held
 * only in the first screen would not show. The second test follows the system-configuration screen
 * the editor starts. It picks a scheme in that screen's dialog, saves, and rebuilds the screen
 * from the same intent to read the kept scheme.
 */
package com.jalnolin.application.company.editemployee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.company.applyconfig.ApplySystemConfigActivity;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** An employee of the company: the manager renames them and sets their system configuration. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class EditEmployeeActivityTest {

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
     * Each call builds a new editor from identical extras, so a second call loads the employee
     * again instead of reusing the first screen.
     */
    private static EditEmployeeActivity employee() {
        Intent intent = new Intent().putExtra("userId", 2).putExtra("company", 1L).putExtra("structureType", 1)
                .putExtra("structureId", 1L).putExtra("manager", true).putExtra("permission", true)
                .putExtra("roles", "2").putExtra("owner", 1L);
        return Robolectric.buildActivity(EditEmployeeActivity.class, intent).setup().get();
    }

    @Test
    public void aRenamedEmployeeKeepsTheNewName() {
        EditEmployeeActivity activity = employee();
        TextInputView2 name = activity.findViewById(R.id.employee_name);
        // Both the loaded name and the role must show before editing, so the change is made on a
        // fully loaded form.
        SignIn.waitFor(() -> "李班长".equals(name.getText().toString()));
        SignIn.waitFor(() -> "运维人员".equals(((TextItemView) activity.findViewById(R.id.user_role)).getText().toString()));
        name.setText("李班长(检修)");
        // The action_add menu item saves the edit, and the test continues once the screen is
        // finishing.
        shadowOf(activity).clickMenuItem(R.id.action_add);
        SignIn.waitFor(activity::isFinishing);

        // A newly built editor must show the changed name.
        TextInputView2 again = employee().findViewById(R.id.employee_name);
        SignIn.waitFor(() -> "李班长(检修)".equals(again.getText().toString()));
    }

    @Test
    public void aChosenSystemConfigurationIsKept() {
        EditEmployeeActivity activity = employee();
        activity.findViewById(R.id.tv_manager_role).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Clicking the manager-role item starts the system-configuration screen, whose intent is
        // reused below to rebuild it.
        assertEquals(ApplySystemConfigActivity.class.getName(), next.getComponent().getClassName());

        ApplySystemConfigActivity config = Robolectric.buildActivity(ApplySystemConfigActivity.class, next).setup().get();
        ListView apps = config.findViewById(R.id.contentView);
        // Exactly one configurable item is expected; idling lets it settle before a row is made.
        SignIn.waitFor(() -> apps.getAdapter().getCount() == 1);
        SignIn.idle();
        // getView(0, null, apps) asks the adapter for a new row view rather than reading a
        // laid-out child, and clicking its scheme item opens the scheme dialog.
        apps.getAdapter().getView(0, null, apps).findViewById(R.id.tv_scheme).performClick();
        SignIn.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ListView schemes = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // Position 1 of the scheme list is chosen; the rebuilt screen must then show that scheme's
        // name.
        schemes.getAdapter().getView(1, null, schemes).findViewById(R.id.linear_layout_root).performClick();
        shadowOf(config).clickMenuItem(R.id.action_save);
        SignIn.waitFor(config::isFinishing);

        // Rebuilt from the same intent after the save, the screen must load the chosen scheme, not
        // the one it showed before.
        ApplySystemConfigActivity again = Robolectric.buildActivity(ApplySystemConfigActivity.class, next).setup().get();
        ListView kept = again.findViewById(R.id.contentView);
        SignIn.waitFor(() -> kept.getAdapter().getCount() == 1);
        SignIn.idle();
        assertEquals("简洁模式", ((TextItemView) kept.getAdapter().getView(0, null, kept).findViewById(R.id.tv_scheme)).getText().toString());
    }
}
