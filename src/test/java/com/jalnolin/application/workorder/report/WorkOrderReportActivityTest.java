/*
 * Under the HostAccountManager shadow, with a seeded user, builds WorkOrderReportActivity and
 * checks that its action bar shows the report title once startup work has run.
 */
package com.jalnolin.application.workorder.report;

import static org.junit.Assert.assertEquals;

import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/** Work order report: behind the login the screen opens under its title. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class WorkOrderReportActivityTest {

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
    public void theReportScreenOpensUnderItsTitle() {
        WorkOrderReportActivity report = Robolectric.buildActivity(WorkOrderReportActivity.class).setup().get();
        // Startup work must run before the action bar title is read.
        SignIn.idle();
        // The action bar's title must equal the report title string.
        assertEquals("工单报告", report.getSupportActionBar().getTitle().toString());
    }
}
