/*
 * Starts the test backend and seeds a user before each test, and stops the backend after each one.
 * The test opens the month report screen with an intent that carries the report URL, a station
 * name and the year-month 201905, and checks that the web view loaded exactly that URL. It then
 * waits for the toolbar's share item to become visible, triggers it, and reads the text of the
 * share intent inside the chooser the activity starts.
 */
package com.jalnolin.application.statisticsreport.monthreportdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** A month report opened from the report list: the page is loaded and its manager may share it. */
@RunWith(RobolectricTestRunner.class)
public class MonthReportDetailsActivityTest {
    /**
     * Base URL returned by Backend.start; the expected report URL is built from it, so it is set
     * again in each setUp.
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

    @Test
    public void loadsTheReportAndSharesItWithItsMonth() {
        // The path is resolved against the backend base, so the URL the web view reports can be
        // compared with it exactly.
        String url = mBase + "res/report/201905_1.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthReportDetailsActivity.class)
                .putExtra("url", url).putExtra("station_name", "城东光伏电站").putExtra("ym", 201905);
        MonthReportDetailsActivity activity = Robolectric.buildActivity(MonthReportDetailsActivity.class, intent).setup().get();
        WebView page = activity.findViewById(R.id.contentView);
        assertEquals(url, page.getUrl());

        Toolbar toolbar = activity.findViewById(R.id.tool_bar);
        // The share item is invoked only once it is visible; performIdentifierAction then fires it
        // as a menu tap would.
        SignIn.waitFor(() -> toolbar.getMenu().findItem(R.id.share).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // A chooser wraps the real share intent under EXTRA_INTENT, so the text is read from that
        // inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected prefix joins the station_name extra with ym 201905 split into year 2019 and
        // month 05.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("城东光伏电站(2019年05月)运行月报"));
    }
}
