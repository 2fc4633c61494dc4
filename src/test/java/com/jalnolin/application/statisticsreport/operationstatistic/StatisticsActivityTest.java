package com.jalnolin.application.statisticsreport.operationstatistic;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Operation statistics: each person of the company with the check-ins made in the chosen year. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    private static String cell(RecyclerView table, int row, int column) {
        table.measure(0, 0);
        table.layout(0, 0, 1080, 1920);
        View item = table.getLayoutManager().findViewByPosition(row);
        return ((TextView) item.findViewById(column)).getText().toString();
    }

    @Test
    public void countsEachPersonsCheckInsOfAYear() {
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        RecyclerView table = activity.findViewById(R.id.table_recyclerView);
        // The team chooser starts on the first team, 运维一班: its two people.
        SignIn.waitFor(() -> table.getAdapter().getItemCount() == 3);
        activity.findViewById(R.id.year).performClick();
        // Each change of period asks again; the answers of this year's counts come before the year is stepped back.
        long asked = System.currentTimeMillis();
        SignIn.waitFor(() -> System.currentTimeMillis() > asked + 1000);
        // Back to the year of the seed's check-ins: one each by 张运维 and 李班长.
        String year = java.time.Instant.ofEpochSecond(Backend.moved(1765933200L)).atZone(java.time.ZoneId.systemDefault()).getYear() + ".";
        TextView start = activity.findViewById(R.id.start_date_text);
        for (int i = 0; i < 100 && !start.getText().toString().startsWith(year); i++) {
            activity.findViewById(R.id.start_date_button).performClick();
            SignIn.idle();
        }
        SignIn.waitFor(() -> "1".equals(cell(table, 1, R.id.col_3)));
        assertEquals("张运维", cell(table, 1, R.id.col_2));
        assertEquals("李班长", cell(table, 2, R.id.col_2));
        assertEquals("1", cell(table, 2, R.id.col_3));
    }
}
