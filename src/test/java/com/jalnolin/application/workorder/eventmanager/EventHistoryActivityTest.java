/*
 * Robolectric test of the event history screen, reached from the events tab's more link, against a
 * local backend with a seeded user. mHost holds the app's activities and is destroyed before the
 * backend stops. The test checks that the history opens on page 1 with the seeded event listed. It
 * then checks that page 0 shows a yearly total and an unconfirmed total of one each, and that the
 * by-type chart for the seed event's month reports at most one. text() flattens a view tree's
 * texts, and total() reads a chart's total label.
 */
package com.jalnolin.application.workorder.eventmanager;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.main.v2.events.EventManagerFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The event history the events tab opens: the server's past events, then their statistics of the year and by type of a month. */
@RunWith(RobolectricTestRunner.class)
public class EventHistoryActivityTest {
    private final AppHost mHost = new AppHost();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        mHost.destroy();
        Backend.stop();
    }

    @Test
    public void listsAndCountsThePastEvents() {
        // EventManagerFragmentTest's helpers open the events tab in the host and return its events
        // fragment, whose view holds the more link.
        View page = EventManagerFragmentTest.events(EventManagerFragmentTest.eventsTab(mHost)).getView();
        page.findViewById(R.id.tv_more).performClick();
        mHost.settle();
        EventHistoryActivity history = mHost.find(EventHistoryActivity.class);
        ViewPager pages = history.findViewById(R.id.contentView);
        // The history opens on index 1, the list, not on the statistics page at index 0.
        assertEquals(1, pages.getCurrentItem());
        SignIn.waitFor(() -> text(pages).contains("1# 主变油温越限"));

        pages.setCurrentItem(0);
        SignIn.waitFor(() -> total(history, R.id.annual_chart).equals("全年事件：1 件")
                && total(history, R.id.unconfirmed_chart).equals("未确认事件：1 件"));
        // The events by type of a month: that of the seed's event.
        EventStatPresenter stat = history.getSupportFragmentManager().getFragments().stream().filter(EventStatFragment.class::isInstance)
                .map(fragment -> ((EventStatFragment) fragment).getPresenter()).findFirst().get();
        // Integer division by 100 drops the last two digits of the value from Backend.moved, and
        // the result is passed as the chart's period; loadChart then reloads that chart.
        stat.setPeriod(R.id.event_distribution_chart, String.valueOf(Backend.moved(20261216L) / 100));
        stat.loadChart(R.id.event_distribution_chart, false);
        SignIn.waitFor(() -> total(history, R.id.event_distribution_chart).equals("最多：1 件"));
    }

    private static String total(EventHistoryActivity history, int chart) {
        // Reads the total label inside the given chart's view, so the same label id can be used
        // for each chart.
        return ((TextView) history.findViewById(chart).findViewById(R.id.total_count_text)).getText().toString();
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        // Only ViewGroups are walked, each child's text followed by a newline; a View that is
        // neither a TextView nor a ViewGroup gives an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }
}
