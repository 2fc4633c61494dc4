/*
 * Opens EnergyAnalyseRank against Backend with a seeded user. It checks that the header shows the
 * current month as yyyy年MM月, that one tap on the back arrow loads the previous month's ranking,
 * and that a second tap gives a toast instead. SignIn.idle after each click lets the load finish
 * before the views are read.
 */
package com.jalnolin.energyanalyse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;

import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The energy tab's rank page: this month's ranking, the previous month's with the back arrow, and no month before it. */
@RunWith(RobolectricTestRunner.class)
public class EnergyAnalyseRankTest {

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
    public void stepsBackOneMonthOnly() {
        EnergyAnalyseRank rank = Robolectric.buildActivity(EnergyAnalyseRank.class,
                new Intent(RuntimeEnvironment.getApplication(), EnergyAnalyseRank.class)).setup().get();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added and %02d pads it: the month at index 2
        // shows as 03.
        assertEquals(String.format(Locale.US, "%04d年%02d月", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), text(rank, R.id.tv_duty));
        assertEquals("示例园区二期", text(rank, R.id.tv_max_name));

        rank.findViewById(R.id.workday_up).performClick();
        SignIn.idle();
        assertEquals("示例园区一期", text(rank, R.id.tv_max_name));
        // The minimum is shown as a full label with its unit, not as a bare number.
        assertEquals("当月为：10.0kwh/m²/月", text(rank, R.id.tv_min_value));

        rank.findViewById(R.id.workday_up).performClick();
        SignIn.idle();
        // No month before the previous one has data, so the screen answers with a toast.
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
    }

    private static String text(EnergyAnalyseRank rank, int id) {
        return ((TextView) rank.findViewById(id)).getText().toString();
    }
}
