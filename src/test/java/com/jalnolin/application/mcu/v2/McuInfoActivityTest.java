/*
 * Opens the MCU page for MCU 1 of station 1 against the fake backend, then checks its parameters
 * and real data, edits the transformer ratio and drives remote control of a breaker point. Two
 * recursive view searches support this: shows looks for an exact text anywhere under a view, and
 * breaker looks for the row whose title starts with the breaker point's name. Because open builds
 * a new activity each time, the remote-control test can open the page a second time and see the
 * state that the first opening's command left on the backend.
 */
package com.jalnolin.application.mcu.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * An MCU opened the way the station's MCU list opens it shows its parameters and real data from the server, and
 * its transformer ratio is edited.
 */
@RunWith(RobolectricTestRunner.class)
public class McuInfoActivityTest {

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
     * Depth-first search: a TextView matches only when its text is exactly equal, a ViewGroup
     * matches if any descendant matches, and any other view does not match. So "610.00A" would not
     * match "610.00 A" or a longer label.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each call builds a fresh activity, with the MCU id, station id and workspace as extras.
     */
    private static McuInfoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), McuInfoActivity.class)
                .putExtra(McuInfoActivity.KEY_MCU_INFO_ID, 1L).putExtra("station_id", 1L)
                .putExtra(McuInfoActivity.WORKSPACE, 1);
        return Robolectric.buildActivity(McuInfoActivity.class, intent).setup().get();
    }

    @Test
    public void parametersOfTheMcu() {
        McuInfoActivity mcu = open();
        View root = mcu.findViewById(android.R.id.content);
        // Parameters and real data are waited for one after the other, so each group can arrive on
        // its own.
        SignIn.waitFor(() -> shows(root, "MCU类型") && shows(root, "DTU-100") && shows(root, "192.168.1.10"));
        // its real data page: the MCU's analog point with the server's reading
        SignIn.waitFor(() -> shows(root, "A相电流") && shows(root, "610.00A"));
    }

    @Test
    public void editTheTransformerRatio() {
        McuInfoActivity mcu = open();
        // canEditTransforRatio is read straight off the activity; the edit action is sent only
        // after it is true.
        SignIn.waitFor(() -> mcu.canEditTransforRatio);
        // A RoboMenuItem with the action's id calls the handler directly, without inflating or
        // clicking a real menu.
        mcu.onOptionsItemSelected(new RoboMenuItem(R.id.edit_transfor_ratio));
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et_ct)).setText("200");
        // In this dialog the negative button is the one that saves, as the success toast waited
        // for next shows.
        edit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SignIn.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog is closed once the save succeeds.
        assertFalse(edit.isShowing());
    }

    /** The seed's breaker is on (value 0), so the confirm offers to open it: the command it then sends. */
    @Test
    public void remoteConfirmOffersToTurnAnOnPointOff() {
        View root = open().findViewById(android.R.id.content);
        // The row is looked up again on each check because it appears only after the real data
        // loads; clicking is held back until it is clickable.
        SignIn.waitFor(() -> breaker(root) != null && breaker(root).isClickable());
        breaker(root).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("开", ((TextView) confirm.findViewById(R.id.tv_current)).getText().toString());
        assertEquals("分闸", ((TextView) confirm.findViewById(R.id.tv_work)).getText().toString());
        assertEquals("关", ((TextView) confirm.findViewById(R.id.tv_finish)).getText().toString());
    }

    /** The breaker has no state descriptions: once opened by remote control, the page opened again shows it off. */
    @Test
    public void anOpenedBreakerShowsOffOnTheNextOpening() {
        View root = open().findViewById(android.R.id.content);
        SignIn.waitFor(() -> breaker(root) != null && breaker(root).isClickable());
        breaker(root).performClick();
        android.app.AlertDialog command = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) command.findViewById(R.id.et_pwd)).setText("123456");
        command.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.waitFor(() -> "遥控成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second activity on the same backend, opened after the command, shows the state the
        // command left behind.
        View again = open().findViewById(android.R.id.content);
        SignIn.waitFor(() -> breaker(again) != null && breaker(again).isClickable());
        breaker(again).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // The current-state field now reads the opposite of the value in the first confirm,
        // because the breaker was opened.
        assertEquals("关", ((TextView) confirm.findViewById(R.id.tv_current)).getText().toString());
    }

    /** The real-data row whose title starts with the seed's digital point. */
    private static View breaker(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("断路器位置")) {
            // The title's parent is returned, not the title, because the row holding it is what
            // gets clicked.
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = breaker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
