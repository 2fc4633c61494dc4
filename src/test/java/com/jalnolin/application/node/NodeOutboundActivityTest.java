/*
 * Runs the scan-to-outbound flow through AppHost: the startup screen leads to the main screen, its
 * scan menu action opens the scanner, and a code scanned with the outbound option selected opens
 * NodeOutboundActivity. The test waits for the model and centre choices, checks the form's labels,
 * picks the first of each and confirms. The scanner then comes back and the same code is scanned
 * again, which brings up the already-out alert. A second test opens the outbound page directly
 * with a node number that is not all digits.
 */
package com.jalnolin.application.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.common.widget.CommToolbar;
import com.zxing.activity.ScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * A smart node scanned for the warehouse outbound: its model and centre picked (the form's fields labelled), put out
 * of the store, and scanned again from the outbound page it is known to be out already.
 */
@RunWith(RobolectricTestRunner.class)
public class NodeOutboundActivityTest {
    /**
     * Launches, finds and settles activities across screen changes; destroyed in tearDown before
     * the backend stops.
     */
    private final AppHost mHost = new AppHost();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        mHost.destroy();
        Backend.stop();
    }

    /**
     * Collects the text of every TextView under a view, one per line and depth-first, so a label
     * only has to appear somewhere in the form for the contains checks.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Clicks a field, which shows a list dialog, and chooses its first item. idle is called after
     * each click so that the dialog exists before it is read and the choice is applied before the
     * next step.
     */
    private void pick(NodeOutboundActivity page, int field) {
        page.findViewById(field).performClick();
        SignIn.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        SignIn.idle();
    }

    @Test
    public void putsTheScannedNodeOutOfTheStore() {
        mHost.launch(StartupActivity.class);
        MainActivity main = mHost.find(MainActivity.class);
        SignIn.waitFor(() -> main.findViewById(R.id.comm_toolbar) != null);
        ((CommToolbar) main.findViewById(R.id.comm_toolbar)).getMenu().performIdentifierAction(R.id.action_scan, 0);
        mHost.settle();
        ScanActivity scan = mHost.find(ScanActivity.class);
        // The outbound option is clicked only once it is shown.
        SignIn.waitFor(() -> scan.findViewById(R.id.radio_out_node).isShown());
        scan.findViewById(R.id.radio_out_node).performClick();
        // The scanned text is comma-separated, and its last part, 10003, is the node number that
        // the final assertion expects.
        scan.onScanQRCodeSuccess("FR,1,1000,10003");
        mHost.settle();

        NodeOutboundActivity page = mHost.find(NodeOutboundActivity.class);
        // pick chooses item 0 of each list, so both lists must be non-empty before it runs.
        SignIn.waitFor(() -> !page.hwmodelsItems.isEmpty() && !page.centerIdsItems.isEmpty());
        String form = texts(page.findViewById(R.id.linear_layout_foot));
        assertTrue(form, form.contains("节点型号") && form.contains("节点名称") && form.contains("中心编号"));
        pick(page, R.id.tv_node_model);
        pick(page, R.id.tv_center);
        page.findViewById(R.id.tv_continue).performClick();
        SignIn.waitFor(() -> "出库成功".equals(ShadowToast.getTextOfLatestToast()));
        mHost.settle();
        // the scanner opened again for the next node: the same node is out of the store now
        ScanActivity next = (ScanActivity) mHost.top();
        SignIn.waitFor(() -> ((android.widget.RadioButton) next.findViewById(R.id.radio_out_node)).isChecked());
        next.onScanQRCodeSuccess("FR,1,1000,10003");
        mHost.settle();
        // getMessage returns a CharSequence, so contentEquals compares it with the expected
        // message text.
        SignIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && "节点已出库".contentEquals(shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage()));
        // The outbound page still opens and shows the node number from the code's last part.
        assertEquals("10003", ((NodeOutboundActivity) mHost.top()).tvNodeNumber.getText().toString());
    }

    /** A node id typed by hand with a letter in it opens the outbound page with that id instead of crashing it. */
    @Test
    public void aNodeIdThatIsNoNumberOpensThePage() {
        // "1000A" has a letter in it; the page must still open and show it unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NodeOutboundActivity.class)
                .putExtra(NodeOutboundActivity.NODE_NUMBER, "1000A");
        NodeOutboundActivity page = Robolectric.buildActivity(NodeOutboundActivity.class, intent).setup().get();
        assertEquals("1000A", page.tvNodeNumber.getText().toString());
    }
}
