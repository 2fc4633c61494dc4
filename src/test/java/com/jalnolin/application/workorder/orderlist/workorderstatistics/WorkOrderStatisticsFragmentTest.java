/*
 * Opens WorkorderManagerActivity, whose first fragment is the statistics page, and checks what
 * that page renders from the seeded backend. The first test checks the grid's totals and that no
 * text is left as an unformatted placeholder. It then drives a bar selection into the screen-list
 * activity and reads its header and first row. The second test steps the overdue bars through
 * their period buttons and reads the resulting range from the presenter's bean. Both tests wait
 * for the defect bar count text first, because it appears only after the statistics load
 * completes.
 */
package com.jalnolin.application.workorder.orderlist.workorderstatistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListActivity;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * The work-order statistics count the company's pending orders by team (their headers in plain words); a team's bar
 * opens those orders.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderStatisticsFragmentTest {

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
    public void aTeamsBarOpensItsPendingOrders() throws Exception {
        WorkorderManagerActivity manager = Robolectric.buildActivity(WorkorderManagerActivity.class).setup().get();
        Fragment statistics = manager.getSupportFragmentManager().getFragments().get(0);
        View page = statistics.getView();
        // The defect bar count text is set only after the statistics load completes, so it marks
        // the page ready.
        SignIn.waitFor(() -> "共 1 个".equals(((TextView) page.findViewById(R.id.defect_bar_number)).getText().toString()));
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        // The grid is laid out 3000 tall so that adapter position 19 gets a view holder;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        grid.layout(0, 0, 1000, 3000);
        // the "all" row's defect cell: made, finished, finished share
        assertEquals("0%", ((TextView) grid.findViewHolderForAdapterPosition(19).itemView.findViewById(R.id.tv_supplement)).getText().toString());
        // Fails if any text on the page still holds a format placeholder such as %d, %s or %1$s,
        // which would mean a string resource was shown without its arguments. (?s) lets . cross
        // the newlines texts() puts between views, and the message lists every text.
        assertFalse(texts(page), texts(page).matches("(?s).*%(\\d\\$)?[ds].*"));

        // a tap on the first bar: the chart's renderer turns it into the selection of that bar's entry
        BarChart bars = page.findViewById(R.id.barchart);
        bars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        bars.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Chart keeps the selection listener in the private field mSelectionListener, so it is
        // read through reflection. It is then called directly with the first data set's first
        // entry, which guarantees the drill-down runs even if the synthetic touch selects nothing.
        Field listener = Chart.class.getDeclaredField("mSelectionListener");
        listener.setAccessible(true);
        ((OnChartValueSelectedListener) listener.get(bars)).onValueSelected(bars.getData().getDataSetByIndex(0).getEntryForIndex(0), null);
        // The listener starts the screen-list activity; its intent is captured and built into a
        // real activity.
        Intent drill = shadowOf(manager).getNextStartedActivity();

        WorkOrderScreenListActivity list = Robolectric.buildActivity(WorkOrderScreenListActivity.class, drill).setup().get();
        // The header shows the team name followed by its pending count in brackets, and it is set
        // only after that list loads.
        SignIn.waitFor(() -> "运维一班(1)".equals(((TextView) list.findViewById(R.id.tv_team_name)).getText().toString()));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("GD0001", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_order_code)).getText().toString());
    }

    @Test
    public void theOverdueBarsBackOnThisYearRunFromNewYearToNow() throws Exception {
        WorkorderManagerActivity manager = Robolectric.buildActivity(WorkorderManagerActivity.class).setup().get();
        WorkOrderStatisticsFragment statistics = (WorkOrderStatisticsFragment) manager.getSupportFragmentManager().getFragments().get(0);
        View page = statistics.getView();
        SignIn.waitFor(() -> "共 1 个".equals(((TextView) page.findViewById(R.id.defect_bar_number)).getText().toString()));
        // Clicks the unfinished tab, then the previous period, then the next period, idling after
        // each so the presenter settles before the next click. One step back and one forward
        // should land on the current year again.
        for (int button : new int[]{R.id.rb_unfinish, R.id.iv_last_bar, R.id.iv_next_bar}) {
            page.findViewById(button).performClick();
            SignIn.idle();
        }

        Calendar newYear = Calendar.getInstance();
        // Calendar.set leaves the milliseconds from getInstance untouched, and the division by
        // 1000 below drops them. For example, 1 January midnight plus 437 ms divides to the same
        // second as midnight itself.
        newYear.set(newYear.get(Calendar.YEAR), 0, 1, 0, 0, 0);
        WorkOrderStatisticsBean range = statistics.getPresenter().getBean();
        // The bean keeps its range in whole seconds, so the start must equal New Year's midnight
        // in seconds.
        assertEquals(newYear.getTimeInMillis() / 1000, range.barTimeStart);
        // The end can only be checked as no later than now, because the test cannot know the exact
        // moment the presenter read the clock.
        assertTrue(String.valueOf(range.barTimeEnd), range.barTimeEnd <= System.currentTimeMillis() / 1000);
    }

    /**
     * Collects the text of every TextView under the view, one per line, depth first. For a view
     * that is not a ViewGroup the loop condition fails at once, so only its own text, if any, is
     * returned.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
