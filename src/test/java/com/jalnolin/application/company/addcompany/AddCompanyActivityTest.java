package com.jalnolin.application.company.addcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.company.companyStructure.CompanyStructureActivity;
import com.jalnolin.common.widget.TextInputView2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/** A company added from the Me tab opens its structure under the new name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class AddCompanyActivityTest {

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
    public void anAddedCompanyOpensItsStructure() {
        Intent intent = new Intent().putExtra("SET_UP_FLAG", 1).putExtra("pid", 0L);
        AddCompanyActivity activity = Robolectric.buildActivity(AddCompanyActivity.class, intent).setup().get();
        // Screens started before this one (the sign-in's) are not this test's.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }
        ((TextInputView2) activity.findViewById(R.id.company_name)).setText("浦东光伏运维公司");
        shadowOf(activity).clickMenuItem(R.id.add_company_save);
        SignIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent structure = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyStructureActivity.class.getName(), structure.getComponent().getClassName());
        assertEquals("浦东光伏运维公司", structure.getStringExtra("company_name"));
        assertTrue(structure.getLongExtra("company_id", 0) > 1);
    }
}
