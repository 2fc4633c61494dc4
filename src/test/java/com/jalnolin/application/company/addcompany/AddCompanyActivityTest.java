/*
 * Drives the add-company screen under Robolectric against a local Backend that is started and
 * seeded with a signed-in user before each test and stopped after it. The first test builds the
 * screen directly and saves a name. It then follows the intent the screen started into the
 * structure screen, and relaunches the app through mHost to check the company switch on the main
 * screen. The second test runs the whole flow through mHost and adds a manager by hand before
 * saving. The text helper flattens a view tree into one string, so rows are matched by substring.
 */
package com.jalnolin.application.company.addcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.company.companyMemberList.AddMemberByHandActivity;
import com.jalnolin.application.company.companyStructure.CompanyStructureActivity;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.common.widget.TextInputView2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** A company added from the Me tab opens its structure under the new name, lists its creator alone as its owner and is offered by the company switch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class AddCompanyActivityTest {
    /**
     * JUnit creates a fresh instance for each test, so no two tests share this host; tearDown
     * destroys it before the backend stops.
     */
    private final AppHost mHost = new AppHost();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        // Teardown reverses the order of setUp: the host goes first, then the backend.
        mHost.destroy();
        Backend.stop();
    }

    @Test
    public void anAddedCompanyOpensItsStructure() {
        // The screen is built with Robolectric.buildActivity rather than through mHost, so the
        // structure intent it starts stays on its shadow and can be read there.
        Intent intent = new Intent().putExtra("SET_UP_FLAG", 1).putExtra("pid", 0L);
        AddCompanyActivity activity = Robolectric.buildActivity(AddCompanyActivity.class, intent).setup().get();
        // Screens started before this one (the sign-in's) are not this test's.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }
        ((TextInputView2) activity.findViewById(R.id.company_name)).setText("浦东光伏运维公司");
        // The structure intent is started later than the click, so the wait uses
        // peekNextStartedActivity, which leaves the intent queued for the getNextStartedActivity
        // call that follows.
        shadowOf(activity).clickMenuItem(R.id.add_company_save);
        SignIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent structure = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyStructureActivity.class.getName(), structure.getComponent().getClassName());
        assertEquals("浦东光伏运维公司", structure.getStringExtra("company_name"));
        // getLongExtra falls back to 0 when the id is missing, so a missing id fails here; an id
        // of 1, the seeded company's, fails too.
        assertTrue(structure.getLongExtra("company_id", 0) > 1);
        // The structure screen is built from the exact intent the add screen started, so it reads
        // the same name and id.
        RecyclerView rows = Robolectric.buildActivity(CompanyStructureActivity.class, structure).setup().get().findViewById(R.id.contentView);
        SignIn.waitFor(() -> text(rows).contains("张运维"));
        // The creator label must show and a second seeded member must not, so the creator is the
        // only member listed; the row text is the assertion message.
        assertTrue(text(rows), text(rows).contains("创建者") && !text(rows).contains("李班长"));

        // The company switch of the main screen lists it.
        mHost.launch(StartupActivity.class);
        // The main screen is the one the startup flow reached under mHost, and its toolbar title
        // may not exist yet, hence the wait.
        MainActivity main = mHost.find(MainActivity.class);
        SignIn.waitFor(() -> main.findViewById(R.id.toolbar_title) != null);
        // Clicking the title opens the company switch as an AlertDialog, whose item labels are
        // then read through its shadow.
        main.findViewById(R.id.toolbar_title).performClick();
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        List<CharSequence> companies = Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        // Both the seeded company and the newly added one must be offered.
        assertTrue(companies.toString(), companies.contains("华东电力运维有限公司") && companies.contains("浦东光伏运维公司"));
    }

    /** A manager typed in by hand on the form is among the members of the company it adds. */
    @Test
    public void aManagerEnteredByHandJoinsTheAddedCompany() {
        // Launching through mHost means the by-hand screen this form starts is also run by the
        // host, and mHost.find can reach it.
        AddCompanyActivity activity = mHost.launch(AddCompanyActivity.class);
        ((TextInputView2) activity.findViewById(R.id.company_name)).setText("浦东光伏运维公司");
        activity.findViewById(R.id.tv_add_manager_user).performClick();
        SignIn.idle();
        // Item 0 of the add-manager dialog is the by-hand entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        mHost.settle();
        AddMemberByHandActivity byHand = mHost.find(AddMemberByHandActivity.class);
        ((EditText) byHand.findViewById(R.id.add_member_name)).setText("王经理");
        ((EditText) byHand.findViewById(R.id.add_member_tel)).setText("13700000000");
        byHand.findViewById(R.id.add_member_save).performClick();
        mHost.settle();
        // Saving comes after the by-hand screen's save and a settle, so the form already holds the
        // typed manager.
        shadowOf(activity).clickMenuItem(R.id.add_company_save);
        // settle runs inside the condition, so each check advances the host before asking whether
        // the structure screen is on top.
        SignIn.waitFor(() -> {
            mHost.settle();
            return mHost.top() instanceof CompanyStructureActivity;
        });
        RecyclerView rows = mHost.top().findViewById(R.id.contentView);
        SignIn.waitFor(() -> text(rows).contains("王经理"));
    }

    /**
     * Returns a TextView's own text, or for a ViewGroup each child's text in order followed by a
     * newline, so a row with labels A and B gives "A\nB\n"; any other view gives an empty string.
     */
    private static String text(View view) {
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
