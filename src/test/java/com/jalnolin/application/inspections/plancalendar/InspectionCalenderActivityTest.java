/*
 * Robolectric test that opens the plan calendar for the month of the seeded plan and waits for its
 * plans to load. It lays the CalendarView out at a known size, taps the planned day's cell by
 * computing its grid position, and checks that the list below shows the planned team.
 */
package com.jalnolin.application.inspections.plancalendar;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.inspectcalender.CalendarView;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import backend.Backend;

/** The month's plans on the calendar that the inspection statistic opens: tapping the planned day lists its team. */
@RunWith(RobolectricTestRunner.class)
public class InspectionCalenderActivityTest {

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
     * A down and an up at the same point and time make a tap with no movement, dispatched straight
     * to the view.
     */
    private static void tap(CalendarView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tappingThePlannedDayListsItsTeam() {
        Calendar planned = Calendar.getInstance();
        planned.setTimeInMillis(Backend.moved(1797465600L) * 1000);
        Calendar month = Calendar.getInstance();
        // Clearing first leaves no time of day, so the month's start is day 1 at midnight.
        month.clear();
        month.set(planned.get(Calendar.YEAR), planned.get(Calendar.MONTH), 1);
        // The month's start is passed in seconds.
        InspectionCalenderActivity activity = Robolectric.buildActivity(InspectionCalenderActivity.class,
                InspectionCalenderActivity.Companion.getSkipIntent(month.getTimeInMillis() / 1000,
                        RuntimeEnvironment.getApplication(), 1L, "1", 0)).setup().get();
        // The calendar page is the activity's first fragment.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        SignIn.waitFor(() -> !((InspectionCalenderFragmentKt) page).getMData().isEmpty());

        CalendarView calendar = page.getView().findViewById(R.id.calendarView);
        // measure(0, 0) uses unspecified specs, and the 700 × 700 layout makes each of the seven
        // columns 100 px wide.
        calendar.measure(0, 0);
        calendar.layout(0, 0, 700, 700);
        // DAY_OF_WEEK is 1 for Sunday, so this is the day's cell counted from a Sunday-first grid.
        // For example, a month starting on Wednesday (4) with plan day 10 gives 3 + 9 = 12.
        int index = month.get(Calendar.DAY_OF_WEEK) - 1 + planned.get(Calendar.DAY_OF_MONTH) - 1;
        // The tap hits the cell's centre, one row below the top. For index 12: x = (5 + 0.5) × 100
        // = 550 and y = (1 + 1.5) × 100 = 250.
        tap(calendar, (index % 7 + 0.5f) * 100, (index / 7 + 1.5f) * 100);

        RecyclerView plans = page.getView().findViewById(R.id.recyclerView);
        // The tapped day lists exactly one plan.
        SignIn.waitFor(() -> plans.getAdapter().getItemCount() == 1);
        // Laying out the list creates its row views, so getChildAt(0) can be read.
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 1920);
        assertEquals("运维一班", ((TextView) plans.getChildAt(0).findViewById(R.id.adapter_team_name)).getText().toString());
    }
}
