/*
 * Robolectric tests that build the InspectionsPlanManager hub and check what its pager pages show.
 * Before each test the backend is started and a user is seeded; after each test the backend is
 * stopped. A test switches the pager at R.id.contentView to index 1, 2 or 3 and then waits for the
 * statistic, month or record fragment, or it works on the day page without switching. page() finds
 * each fragment, and SignIn.waitFor polls until the data the test needs has loaded.
 */
package com.jalnolin.application.inspections.inspectionsplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayFragment;
import com.jalnolin.application.inspections.planbymonth.InspectionByMonthFragmentKt;
import com.jalnolin.application.inspections.planresult.PlanResultActivity;
import com.jalnolin.application.inspections.planresult.PlanResultFragmentKt;
import com.jalnolin.application.inspections.statistic.InspectionStatisticFragmentKt;
import com.jalnolin.application.statisticsreport.inspectionrecord.InspectionRecordFragment;
import com.jalnolin.application.statisticsreport.inspectionrecord.SwipeExpandleAdapter;
import com.jalnolin.common.model.PlanStationVoMore;
import com.jalnolin.common.model.Station;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import backend.Backend;
import okhttp3.mockwebserver.MockWebServer;

/** The inspection hub as the operation grid opens it: the day's plan of the user's team, and the month's plans. */
@RunWith(RobolectricTestRunner.class)
public class InspectionsPlanManagerTest {

    @Before
    public void setUp() throws Exception {
        // The backend is started before the user is seeded and before any test builds the hub, so
        // the hub's first requests have a server to reach.
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        // Stopping the backend after every test means the next setUp starts it afresh.
        Backend.stop();
    }

    /**
     * Pages sit in the child fragment manager of a host fragment, so this searches two levels:
     * each fragment the activity holds, then each of that fragment's children. It returns the
     * first child of the requested type, and a page nested any deeper is not found.
     */
    private static <T extends Fragment> T page(InspectionsPlanManager hub, Class<T> type) {
        for (Fragment manager : hub.getSupportFragmentManager().getFragments()) {
            for (Fragment page : manager.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        // Null means the page is not attached yet, and the wait conditions below poll on exactly
        // that.
        return null;
    }

    @Test
    public void dayPlanListsTheStationsToInspect() {
        InspectionsPlanManager hub = Robolectric.buildActivity(InspectionsPlanManager.class).setup().get();
        // The pager attaches its pages after setup returns, so the day page is awaited before it
        // is used.
        SignIn.waitFor(() -> page(hub, InspectionPlanByDayFragment.class) != null);
        InspectionPlanByDayFragment today = page(hub, InspectionPlanByDayFragment.class);
        // Step the shown day forward to the day of the month of the seeded plan.
        Calendar planned = Calendar.getInstance();
        // Backend.moved gives seconds, and setTimeInMillis wants milliseconds, hence the factor of
        // 1000; the calendar's default time zone then decides the day of the month.
        planned.setTimeInMillis(Backend.moved(1797465600L) * 1000);
        // At most 31 presses of the right arrow, enough to reach any day number, and the loop
        // stops early once getMDay matches the planned day.
        for (int i = 0; i < 31 && today.getMDay() != planned.get(Calendar.DAY_OF_MONTH); i++) {
            today.getView().findViewById(R.id.iv_right).performClick();
            // Letting pending work run after each press means the next getMDay comparison sees
            // that press's effect.
            SignIn.idle();
        }
        // Two stations are planned for that day, so the check waits until the adapter holds both.
        SignIn.waitFor(() -> today.getMAdapter().getMData().size() == 2);
        // Stations not yet inspected come first.
        assertEquals("金桥配电房", today.getMAdapter().getMData().get(0).getName());
        assertEquals("张江 110kV 变电站", today.getMAdapter().getMData().get(1).getName());
    }

    @Test
    public void monthPlansShowTheTeamOnThePlannedDay() {
        InspectionsPlanManager hub = Robolectric.buildActivity(InspectionsPlanManager.class).setup().get();
        // A pager without an adapter ignores setCurrentItem, so the wait covers both the view and
        // its adapter before the page is switched without animation.
        SignIn.waitFor(() -> hub.findViewById(R.id.contentView) != null
                && ((ViewPager) hub.findViewById(R.id.contentView)).getAdapter() != null);
        ((ViewPager) hub.findViewById(R.id.contentView)).setCurrentItem(2, false);
        // The month fragment can be attached before its data arrives, so the wait also requires a
        // non-empty list.
        SignIn.waitFor(() -> page(hub, InspectionByMonthFragmentKt.class) != null
                && !page(hub, InspectionByMonthFragmentKt.class).getMAdapter().getMData().isEmpty());
        Calendar planned = Calendar.getInstance();
        planned.setTimeInMillis(Backend.moved(1797465600L) * 1000);
        // The month list holds one entry per day starting at day 1, so the planned day selects
        // index day − 1; for example, day 15 reads entry 14.
        PlanStationVoMore day = page(hub, InspectionByMonthFragmentKt.class).getMAdapter().getMData()
                .get(planned.get(Calendar.DAY_OF_MONTH) - 1);
        assertEquals(1, day.getTeamList().size());
        assertEquals("运维一班", day.getTeamList().get(0).getProcTeamName());
    }

    @Test
    public void statisticCountsTheMonthAndOpensItsResults() {
        InspectionsPlanManager hub = Robolectric.buildActivity(InspectionsPlanManager.class).setup().get();
        // Same wait as in the month test; this time the pager switches to index 1, the statistic
        // page.
        SignIn.waitFor(() -> hub.findViewById(R.id.contentView) != null
                && ((ViewPager) hub.findViewById(R.id.contentView)).getAdapter() != null);
        ((ViewPager) hub.findViewById(R.id.contentView)).setCurrentItem(1, false);
        // The counts fill in after the page appears, so the test waits for the already-inspected
        // tile to read "1" before reading the others.
        SignIn.waitFor(() -> page(hub, InspectionStatisticFragmentKt.class) != null
                && "1".equals(page(hub, InspectionStatisticFragmentKt.class).getFirstAlreadyInspectionStation().getTvContent().getText().toString()));
        InspectionStatisticFragmentKt statistic = page(hub, InspectionStatisticFragmentKt.class);
        // Two stations are to be inspected, one was inspected and one was forgotten, so 1 + 1 = 2.
        assertEquals("2", statistic.getFirstShouldInspectionStation().getTvContent().getText().toString());
        assertEquals("1", statistic.getFirstForgetInspectionStation().getTvContent().getText().toString());
        // The online count is polled on its own rather than asserted, since it may fill in after
        // the counts above.
        SignIn.waitFor(() -> "1".equals(statistic.getInspectionOnline().getTvRight().getText().toString()));

        // Robolectric records the activity the click starts instead of launching it, so the
        // started intent is taken and PlanResultActivity is built from it by hand.
        statistic.getView().findViewById(R.id.first_already_inspection_station).performClick();
        PlanResultActivity result = Robolectric.buildActivity(PlanResultActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        TabLayout tabs = result.findViewById(R.id.tab_layout);
        // The result screen adds its tabs after setup, so the count of two is awaited.
        SignIn.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("已巡站点", tabs.getTabAt(1).getText().toString());
        // The selected tab matches the tile that was clicked: the already-inspected tile opens tab
        // 1.
        assertEquals(1, tabs.getSelectedTabPosition());
        // Only the result page whose getMPosition is 1 is checked; its first row of the first
        // group holds the station name.
        for (Fragment page : result.getSupportFragmentManager().getFragments()) {
            if (page instanceof PlanResultFragmentKt && ((PlanResultFragmentKt) page).getMPosition() == 1) {
                assertEquals("张江 110kV 变电站", ((PlanResultFragmentKt) page).getMAdapter().getList().get(0).get(0).value);
            }
        }
    }

    @Test
    public void recordReportGroupsTheMonthsRecordsByStation() {
        InspectionsPlanManager hub = Robolectric.buildActivity(InspectionsPlanManager.class).setup().get();
        // Same wait; the pager then switches to index 3, the record report.
        SignIn.waitFor(() -> hub.findViewById(R.id.contentView) != null
                && ((ViewPager) hub.findViewById(R.id.contentView)).getAdapter() != null);
        ((ViewPager) hub.findViewById(R.id.contentView)).setCurrentItem(3, false);
        // Waiting for two groups means both stations' records are in the adapter.
        SignIn.waitFor(() -> page(hub, InspectionRecordFragment.class) != null
                && page(hub, InspectionRecordFragment.class).getMAdapter().getGroupCount() == 2);
        // The month's records: one finished at 张江, one started at 金桥, each under its station.
        SwipeExpandleAdapter records = page(hub, InspectionRecordFragment.class).getMAdapter();
        // The names go into a set because the groups' order is not part of the check.
        Set<String> stations = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            stations.add(records.getGroup(i).station_name);
            // Each station's group holds exactly one record.
            assertEquals(1, records.getChildrenCount(i));
        }
        assertEquals(new HashSet<>(Arrays.asList("张江 110kV 变电站", "金桥配电房")), stations);
        // The page shows them: a row under each station's name.
        View page = page(hub, InspectionRecordFragment.class).getView();
        // The list creates its row views only once it is measured and laid out, so the page is
        // given an exact 1080 × 1920 size here.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        ViewGroup list = page.findViewById(R.id.swipe_list);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView station = list.getChildAt(i).findViewById(R.id.tv_station);
            // A row counts as shown only if it has a tv_station view and a non-zero height.
            if (station != null && list.getChildAt(i).getHeight() > 0) {
                shown.add(station.getText().toString());
            }
        }
        // The station names on screen must be the same set as the adapter's groups.
        assertEquals(stations, shown);
    }

    @Test
    public void recordReportKeepsTheShownMonthForANewStation() {
        InspectionsPlanManager hub = Robolectric.buildActivity(InspectionsPlanManager.class).setup().get();
        SignIn.waitFor(() -> hub.findViewById(R.id.contentView) != null
                && ((ViewPager) hub.findViewById(R.id.contentView)).getAdapter() != null);
        ((ViewPager) hub.findViewById(R.id.contentView)).setCurrentItem(3, false);
        SignIn.waitFor(() -> page(hub, InspectionRecordFragment.class) != null
                && page(hub, InspectionRecordFragment.class).getMAdapter().getGroupCount() == 2);
        InspectionRecordFragment page = page(hub, InspectionRecordFragment.class);
        // A one-element array lets the anonymous observer change a flag that the lambda below
        // reads, because captured locals must be effectively final.
        boolean[] reloaded = {false};
        // The observer is registered after the first load, so it sees only the reload caused by
        // the click below.
        page.getMAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        // The left arrow shows the previous month; the test waits until the adapter reports
        // changed data.
        page.getView().findViewById(R.id.iv_left).performClick();
        SignIn.waitFor(() -> reloaded[0]);
        // The stand-in answers every month alike, so what the page asks it for is read from its log.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                asked.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // At INFO level, MockWebServer's logger writes a line for each request it receives,
        // including the request path and query, and these lines reach the handler.
        Logger log = Logger.getLogger(MockWebServer.class.getName());
        log.setLevel(Level.INFO);
        log.addHandler(handler);
        // The finally block removes the handler and restores the WARNING level even if the wait
        // fails, so later tests do not keep collecting.
        try {
            Station company = new Station();
            company.id = 1;
            company.name = "华东电力运维有限公司";
            // Choosing a station makes the page ask for its records again, and that request is
            // what the log captures.
            page.notifyStation(company);
            // The wait ends once a logged request carries the record-list action.
            SignIn.waitFor(() -> asked.toString().contains("act=inspection_station_record_list"));
        } finally {
            log.removeHandler(handler);
            log.setLevel(Level.WARNING);
        }
        // The month on display (the one before this one), from its first day.
        Calendar shown = Calendar.getInstance();
        // Calendar months are 0-based, so getMMonth() − 1; for example, getMMonth() 3 gives March
        // 1 at 00:00:00. The millisecond field keeps its current value, but dividing by 1000 drops
        // it.
        shown.set(page.getMYear(), page.getMMonth() - 1, 1, 0, 0, 0);
        // The request's proc_start must be that first second of the shown month; on failure the
        // whole log is printed.
        assertTrue(asked.toString(), asked.toString().contains("proc_start=" + shown.getTimeInMillis() / 1000));
    }
}
