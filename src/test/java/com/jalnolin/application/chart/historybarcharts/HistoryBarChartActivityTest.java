/*
 * Opens the hourly bar chart with fixed extras and waits for the server's bars. It then edits
 * values on EditChartActivity and checks that the chart draws the saved value after the edit
 * result comes back. Each screen is built separately with Robolectric, so the edit request is read
 * off the chart's shadow and its result is delivered with receiveResult. Both tests use chart id
 * 21 with the seed user signed in. The second test first gives the edit page two rows and checks
 * that a save refused by validation can be repeated.
 */
package com.jalnolin.application.chart.historybarcharts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.chart.editdata.EditChartActivity;
import com.jalnolin.common.model.HisDataItem;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The hourly bars of a device's accumulated measurement, opened from its real data the way DeviceRealDataPresenter
 * opens it; a bar's value corrected on the edit page is saved at the server and drawn again.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryBarChartActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        SignIn.idle();
        Backend.stop();
    }

    @Test
    public void hourlyValuesEditedAndDrawnAgain() {
        // history_line_chart_id selects the series the chart requests from the Backend. The other
        // extras are fixed values that both tests pass unchanged.
        Bundle bundle = new Bundle();
        bundle.putInt("sfreq", 3600);
        bundle.putLong("history_line_chart_id", 21);
        bundle.putInt("chartype", 1);
        bundle.putInt("dasType", 502);
        bundle.putInt("workspace", 1);
        bundle.putDouble("display_rato", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryBarChartActivity.class).putExtras(bundle);
        HistoryBarChartActivity chart = Robolectric.buildActivity(HistoryBarChartActivity.class, intent).setup().get();
        BarChart bars = (BarChart) chart.findViewById(R.id.contentViewChart);
        SignIn.waitFor(() -> bars.getData() != null && bars.getData().getEntryCount() > 0);
        // The first bar is expected at the server's first value, 470.
        assertEquals(470f, bars.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);

        // The edit action is handled by the fragment in R.id.fragment, so the menu item goes
        // straight to that fragment's onOptionsItemSelected.
        chart.getSupportFragmentManager().findFragmentById(R.id.fragment).onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        Intent edit = shadowOf(chart).getNextStartedActivityForResult().intent;
        EditChartActivity form = Robolectric.buildActivity(EditChartActivity.class, edit).setup().get();
        ListView values = (ListView) form.findViewById(R.id.list_bar_details);
        ((EditText) values.getAdapter().getView(0, null, values).findViewById(R.id.et_value)).setText("520");
        form.findViewById(R.id.tv_save).performClick();
        SignIn.waitFor(form::isFinishing);

        // The chart should request its bars again on RESULT_OK, and it needs no data in the
        // result.
        shadowOf(chart).receiveResult(edit, Activity.RESULT_OK, null);
        SignIn.waitFor(() -> bars.getData() != null && bars.getData().getEntryCount() > 0
                && bars.getData().getDataSetByIndex(0).getEntryForIndex(0).getY() == 520f);
    }

    /** A save refused for a mistyped second row, then repeated: the first row's correction is saved too. */
    @Test
    public void aCorrectionKeptWhenAnotherRowWasMistyped() {
        Bundle bundle = new Bundle();
        bundle.putInt("sfreq", 3600);
        bundle.putLong("history_line_chart_id", 21);
        bundle.putInt("chartype", 1);
        bundle.putInt("dasType", 502);
        bundle.putInt("workspace", 1);
        bundle.putDouble("display_rato", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryBarChartActivity.class).putExtras(bundle);
        HistoryBarChartActivity chart = Robolectric.buildActivity(HistoryBarChartActivity.class, intent).setup().get();
        BarChart bars = (BarChart) chart.findViewById(R.id.contentViewChart);
        SignIn.waitFor(() -> bars.getData() != null && bars.getData().getEntryCount() > 0);

        chart.getSupportFragmentManager().findFragmentById(R.id.fragment).onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        Intent edit = shadowOf(chart).getNextStartedActivityForResult().intent;
        // a day of two hours: the next hour's value follows
        ArrayList<HisDataItem> hours = edit.getParcelableArrayListExtra("data");
        HisDataItem next = new HisDataItem();
        next.id = 3;
        next.ymd = hours.get(0).ymd;
        next.hms = hours.get(0).hms + 10000;
        next.setValue(470);
        hours.add(next);
        // The list is put back so the Intent the edit page is built from carries both rows. The
        // same Intent is later passed to receiveResult.
        edit.putParcelableArrayListExtra("data", hours);
        EditChartActivity form = Robolectric.buildActivity(EditChartActivity.class, edit).setup().get();
        ListView values = (ListView) form.findViewById(R.id.list_bar_details);
        ((EditText) values.getAdapter().getView(0, null, values).findViewById(R.id.et_value)).setText("530.00");
        EditText second = (EditText) values.getAdapter().getView(1, null, values).findViewById(R.id.et_value);
        second.setText("5x0.00");
        form.findViewById(R.id.tv_save).performClick();
        // A value that does not parse makes the save show the check_input toast. No save finishing
        // is waited for here.
        assertEquals(form.getString(R.string.check_input), ShadowToast.getTextOfLatestToast());
        second.setText("540.00");
        // idle runs whatever the refused save left queued before the second attempt.
        SignIn.idle();
        form.findViewById(R.id.tv_save).performClick();
        SignIn.waitFor(form::isFinishing);

        shadowOf(chart).receiveResult(edit, Activity.RESULT_OK, null);
        SignIn.waitFor(() -> bars.getData() != null && bars.getData().getEntryCount() > 0
                && bars.getData().getDataSetByIndex(0).getEntryForIndex(0).getY() == 530f);
    }
}
