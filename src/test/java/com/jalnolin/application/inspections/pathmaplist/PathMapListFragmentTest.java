/*
 * Robolectric test that opens the hub's route list from its menu, waits for the first route page
 * to show its name, edits the name on the screen that page starts, and saves it. It then reads the
 * route list straight from the backend over HTTP to check that the new name was stored and the
 * route's station is still there.
 */
package com.jalnolin.application.inspections.pathmaplist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.inspections.addpath.AddPathActivity;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager;
import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationFragment;
import com.jalnolin.common.widget.TextInputView2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import backend.Backend;

/** The hub's routes: each route's page with its stations; its edit screen saves a new name to the server. */
@RunWith(RobolectricTestRunner.class)
public class PathMapListFragmentTest {
    /**
     * Base URL returned by Backend.start; paths such as "api/inspection" are appended to it
     * directly.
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
     * Searches only the children of a PathMapListFragment and skips route pages whose view does
     * not exist yet, returning null until one does.
     */
    private static PathStationFragment routePage(InspectionsPlanManager hub) {
        for (Fragment list : hub.getSupportFragmentManager().getFragments()) {
            if (list instanceof PathMapListFragment) {
                for (Fragment page : list.getChildFragmentManager().getFragments()) {
                    if (page instanceof PathStationFragment && page.getView() != null) {
                        return (PathStationFragment) page;
                    }
                }
            }
        }
        return null;
    }

    /** The page's view of that id (the route's name sits in the page's head, its edit control in the foot). */
    private static View own(PathStationFragment page, int id) {
        return page.getView().findViewById(id);
    }

    @Test
    public void listsTheRoutesAndEditsOne() throws Exception {
        InspectionsPlanManager hub = Robolectric.buildActivity(InspectionsPlanManager.class).setup().get();
        // The action_path menu item brings up the route list.
        shadowOf(hub).clickMenuItem(R.id.action_path);
        // The wait polls until a route page exists and its head shows the seeded route's name.
        SignIn.waitFor(() -> routePage(hub) != null && "浦东巡检路线".equals(((TextView) own(routePage(hub), R.id.tv_path_name)).getText().toString()));

        own(routePage(hub), R.id.tv_edit).performClick();
        // The edit screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult and the activity is built from it.
        AddPathActivity edit = Robolectric.buildActivity(AddPathActivity.class,
                shadowOf(hub).getNextStartedActivityForResult().intent).setup().get();
        EditText name = ((TextInputView2) edit.findViewById(R.id.input_path_name)).getEtInput();
        // The test waits until the current name has loaded, so the text typed next is not replaced
        // by that load.
        SignIn.waitFor(() -> "浦东巡检路线".equals(name.getText().toString()));
        name.setText("浦东北线");
        edit.findViewById(R.id.tv_save).performClick();
        // The edit screen finishes once its save is done.
        SignIn.waitFor(edit::isFinishing);
        // The route list is read straight from the server, so the check does not depend on what
        // the hub displays.
        try (InputStream in = new URL(mBase + "api/inspection?act=inspection_route_list&company_id=1").openStream()) {
            // With "\A" as the delimiter, Scanner returns the whole stream as one token.
            String routes = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // The response must hold both the new name and the route's station; on failure the
            // full body is printed.
            assertTrue(routes, routes.contains("浦东北线") && routes.contains("金桥配电房"));
        }
    }
}
