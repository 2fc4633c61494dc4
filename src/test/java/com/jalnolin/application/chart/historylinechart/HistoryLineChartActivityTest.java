/*
 * Opens the history line chart for item 1 with dasType 500 and fixed extras. It waits until both
 * the unit label and the line have been filled from the Backend's answer. The first point is
 * expected at 610, and the unit label as the server gives it. tearDown only stops the Backend.
 */
package com.jalnolin.application.chart.historylinechart;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The history curve of a device's analog measurement, opened from its real data the way DeviceRealDataPresenter
 * opens it, drawn from the server's values.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryLineChartActivityTest {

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
    public void last24HoursOfAMeasurement() {
        Bundle bundle = new Bundle();
        bundle.putInt("sfreq", 3600);
        bundle.putLong("history_line_chart_id", 1);
        bundle.putInt("chartype", 1);
        bundle.putInt("dasType", 500);
        bundle.putInt("workspace", 1);
        bundle.putDouble("display_rato", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryLineChartActivity.class).putExtras(bundle);
        HistoryLineChartActivity chart = Robolectric.buildActivity(HistoryLineChartActivity.class, intent).setup().get();

        LineChart line = (LineChart) chart.findViewById(R.id.contentViewChart1);
        TextView unit = (TextView) chart.findViewById(R.id.text_unit);
        // The unit text and the line data come back asynchronously, so the wait covers both before
        // either one is checked.
        SignIn.waitFor(() -> unit.getText().length() > 0 && line.getData() != null && line.getData().getEntryCount() > 0);
        assertEquals("单位：A", unit.getText().toString());
        assertEquals(610f, line.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
    }
}
