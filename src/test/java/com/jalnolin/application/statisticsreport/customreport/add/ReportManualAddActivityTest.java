/*
 * Adds a custom report through the manual-add screen. A report name is typed, the station and the
 * document are picked by feeding results to the activity's pickers, and the screen finishes after
 * submit. The backend's report list is then read over HTTP to check the saved fields and that the
 * uploaded file downloads with its text.
 */
package com.jalnolin.application.statisticsreport.customreport.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.widget.TextInputView2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import backend.Backend;

/** A custom report: its station and document chosen, the file uploaded, the report saved; its file downloads again. */
@RunWith(RobolectricTestRunner.class)
public class ReportManualAddActivityTest {
    /**
     * Base URL of the test server, used to read the saved report back through the API.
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

    /**
     * The "\A" delimiter makes the Scanner read the whole stream as one token. An empty body
     * throws NoSuchElementException.
     */
    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void uploadsTheDocumentAndSavesTheReport() throws Exception {
        // The document is written to the app's cache dir so a file: Uri to it can be handed back
        // as the picker's result.
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rpt_2.txt");
        Files.write(doc.toPath(), "金桥配电房 12 月运行良好".getBytes(StandardCharsets.UTF_8));
        ReportManualAddActivity activity = Robolectric.buildActivity(ReportManualAddActivity.class).setup().get();
        ((TextInputView2) activity.findViewById(R.id.tv_report_name)).getEtInput().setText("金桥 12 月报告");

        // Clicking the type field starts a station picker for a result; the result is delivered by
        // hand with the chosen Station in "SELECTED_STATION".
        activity.findViewById(R.id.tv_type_name).performClick();
        Station station = new Station();
        station.id = 2;
        station.name = "金桥配电房";
        station.workspace = 1;
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("SELECTED_STATION", station));
        // Pending tasks are run so the chosen station is applied before the document picker is
        // opened.
        SignIn.idle();
        activity.findViewById(R.id.tv_doc).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(doc)));
        TextView docName = activity.findViewById(R.id.tv_doc).findViewById(android.R.id.text2);
        // The document name is filled in after the Uri has been read, so it is awaited, and it
        // must be the file's own name.
        SignIn.waitFor(() -> docName.getText().length() > 0);
        assertEquals("rpt_2.txt", docName.getText().toString());
        SignIn.idle();
        activity.findViewById(R.id.tv_submit).performClick();
        // The activity finishes only after the upload and the save both succeed, so finishing is
        // the sign that the submit worked.
        SignIn.waitFor(activity::isFinishing);

        // Index 1 is read because company 1 already has one custom report, so the one just saved
        // is expected to be the second entry.
        JsonObject report = new JsonParser().parse(read(mBase + "api/report?act=get_report_manual&company=1")).getAsJsonObject()
                .getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals("金桥 12 月报告", report.get("name").getAsString());
        assertEquals(2, report.get("objid").getAsInt());
        assertEquals("rpt_2.txt", report.get("filename").getAsString());
        // The stored uri fetches the uploaded file, and its text must still contain what was
        // written.
        assertTrue(read(mBase + "api/res/report-file/" + report.get("uri").getAsString()).contains("运行良好"));
    }
}
