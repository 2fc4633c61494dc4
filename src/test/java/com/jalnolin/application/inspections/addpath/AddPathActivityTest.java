/*
 * Tests the inspection-route form against a running backend. One test fills a new route's name,
 * area and stations through list dialogs and saves it. The other opens an existing route in edit
 * mode and deletes it. Both then read the server's route list for company 1 over HTTP to check
 * what was stored or removed.
 */
package com.jalnolin.application.inspections.addpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.common.model.InspectionRoute;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemViewLeft;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import backend.Backend;

/** A new route from the inspection hub's menu: its name and a station chosen from the company's, saved to the server. */
@RunWith(RobolectricTestRunner.class)
public class AddPathActivityTest {

    /**
     * Base URL from Backend.start(), prefixed to the route-list request.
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

    /** Clicks the row and picks the item of the list dialog it opens. */
    private static void pick(AddPathActivity activity, int row, int item) {
        // Resetting first means the wait can only be met by the dialog this click opens, not one
        // left from an earlier pick.
        ShadowAlertDialog.reset();
        activity.findViewById(row).performClick();
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Picks by list position, so the positions used by callers depend on the data the server
        // returns.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        SignIn.idle();
    }

    @Test
    public void savesTheRouteWithItsStation() throws Exception {
        AddPathActivity activity = Robolectric.buildActivity(AddPathActivity.class).setup().get();
        // The form is filled only once the station row exists in the layout.
        SignIn.waitFor(() -> activity.findViewById(R.id.tv_polling_station) != null);
        ((TextInputView2) activity.findViewById(R.id.input_path_name)).getEtInput().setText("临港巡检路线");
        pick(activity, R.id.tv_path_area, 1);
        // Area item 1 must show as its label here, and the saved route is checked below for
        // "area":310000.
        assertEquals("上海市", ((TextItemViewLeft) activity.findViewById(R.id.tv_path_area)).getText().toString());
        pick(activity, R.id.tv_polling_station, 2);
        // Item 2, then item 1: the saved route must contain both station names, so each pick adds
        // a station instead of replacing the last.
        pick(activity, R.id.tv_polling_station, 1);
        activity.findViewById(R.id.tv_save).performClick();
        // Saving ends in finish, so isFinishing marks when the route can be read back from the
        // server.
        SignIn.waitFor(() -> activity.isFinishing());
        try (InputStream in = new URL(mBase + "api/inspection?act=inspection_route_list&company_id=1").openStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            String routes = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(routes, routes.contains("临港巡检路线") && routes.contains("临港光伏电站") && routes.contains("金桥配电房")
                    && routes.contains("\"area\":310000"));
        }
    }

    @Test
    public void deletesTheRouteItEdits() throws Exception {
        // The route's id 1 and name must match one the server lists; passing it as rout_details
        // with mode_edit is what gives the form its delete row.
        InspectionRoute route = new InspectionRoute();
        route.id = 1;
        route.name = "浦东巡检路线";
        route.stations = new ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPathActivity.class)
                .putExtra("rout_details", route).putExtra("mode", "mode_edit");
        AddPathActivity activity = Robolectric.buildActivity(AddPathActivity.class, intent).setup().get();
        SignIn.waitFor(() -> activity.findViewById(R.id.tv_delete) != null);
        activity.findViewById(R.id.tv_delete).performClick();
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The route is removed only after the confirmation dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.waitFor(() -> activity.isFinishing());
        try (InputStream in = new URL(mBase + "api/inspection?act=inspection_route_list&company_id=1").openStream()) {
            String routes = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(routes, !routes.contains("浦东巡检路线"));
        }
    }
}
