/*
 * Opens the station report activity with a VIEW intent whose URI carries station=2, the way a link
 * would open it. The test waits until the activity's content view holds a ReactRootView and checks
 * the text of that root's first child. It then reads the activity's initial bundle, which must
 * hold station id 2 from the link and company 1.
 */
package com.jalnolin.application.statisticsreport.reportlistbystation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.ReactRootView;
import com.jalnolin.application.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The React page of a station's reports, opened by a link naming the station: it starts for that station and company. */
@RunWith(RobolectricTestRunner.class)
public class ReportListByStationTest {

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
    public void startsThePageForTheLinkedStation() {
        // The station=2 query parameter is what the screen must turn into the stationId asserted
        // below.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("frcloud://report?station=2"),
                RuntimeEnvironment.getApplication(), ReportListByStation.class);
        ReportListByStation page = Robolectric.buildActivity(ReportListByStation.class, link).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        SignIn.waitFor(() -> content.getChildCount() > 0 && content.getChildAt(0) instanceof ReactRootView);
        assertEquals("frcloudapp", ((TextView) ((ReactRootView) content.getChildAt(0)).getChildAt(0)).getText().toString());
        // Bundle.getLong returns its default when a key holds another type, so both values must
        // have been stored as longs for 2L and 1L to match.
        Bundle init = page.getInitBundle();
        assertEquals(2L, init.getLong("stationId"));
        assertEquals(1L, init.getLong("company"));
    }
}
