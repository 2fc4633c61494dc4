/*
 * Drives the data-check screens end to end against a local backend: the group list for station 1
 * is opened from an intent, one group row is clicked, and the error screen that starts is built
 * from the captured intent. On that screen one error is toggled to ignored and back. The find
 * helper locates views by their exact visible text, so the test depends on the labels "电流越限",
 * "数据中断", "忽略" and "恢复" shown by the screens.
 */
package com.jalnolin.application.station.v2.assets.mcu.check;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * A station's data errors grouped by rule, one group opened, and an error ignored and un-ignored at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NodeCheckErrorActivityTest {

    /**
     * Each test starts the backend before seeding the user, so the seeded sign-in has a server to
     * point at.
     */
    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        // Stopping the backend after each test keeps one test's server state out of the next.
        Backend.stop();
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text equals the given string exactly. It returns null when nothing matches or the tree
     * is empty, so callers either null-check it or wait until it is non-null.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void groupsThenIgnoreAndRestoreAnError() {
        // as the station's assets tab opens it: NodeCheckErrorGroupActivity.toGo(context, name, id)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NodeCheckErrorGroupActivity.class)
                .putExtra(NodeCheckErrorGroupActivity.STATION_NAME, "张江 110kV 变电站")
                .putExtra(NodeCheckErrorGroupActivity.STATION_ID, 1L);
        // setup() runs the activity through create, start and resume, so its network load begins
        // here.
        NodeCheckErrorGroupActivity groups = Robolectric.buildActivity(NodeCheckErrorGroupActivity.class, intent).setup().get();
        View root = groups.findViewById(android.R.id.content);
        // Both group labels must be present before clicking, which shows that the server's data
        // has been grouped by rule.
        SignIn.waitFor(() -> find(root, "电流越限") != null && find(root, "数据中断") != null);

        ((View) find(root, "电流越限").getParent()).performClick();
        // Robolectric does not launch the next activity itself; the intent the click produced is
        // taken and built by hand.
        Intent open = shadowOf(groups).getNextStartedActivity();
        NodeCheckErrorActivity errors = Robolectric.buildActivity(NodeCheckErrorActivity.class, open).setup().get();
        ((CheckBox) errors.findViewById(R.id.cb_filter)).setChecked(false);
        RecyclerView list = (RecyclerView) errors.findViewById(R.id.contentView);
        // Waiting for exactly one row with an "忽略" button confirms the list shows the single error
        // once the filter box is cleared.
        SignIn.waitFor(() -> list.getChildCount() == 1 && find(list, "忽略") != null);

        // Each click goes to the server; the button label flips only after the reply, which is why
        // every click is followed by a wait for the opposite label.
        find(list, "忽略").performClick();
        SignIn.waitFor(() -> find(list, "恢复") != null);
        find(list, "恢复").performClick();
        SignIn.waitFor(() -> find(list, "忽略") != null);
        // After the round trip the error is still listed once, so ignoring and restoring neither
        // drops nor duplicates the row.
        assertEquals(1, list.getChildCount());
    }
}
