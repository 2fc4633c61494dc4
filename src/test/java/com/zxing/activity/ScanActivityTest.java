/*
 * Walks ScanActivity through its flows by opening it from the main screen's toolbar menu, then
 * feeding codes straight to onScanQRCodeSuccess or typing numbers into the hand-input dialogs.
 * Every step is matched on a dialog's title or message. dialog polls Robolectric's shown dialogs,
 * press clicks one of a dialog's buttons and lets the looper idle, and type fills a dialog's
 * EditText and confirms it. Each test starts the server and seeds the user first, and tearDown
 * destroys the hosted activities before stopping the server.
 */
package com.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import com.jalnolin.common.widget.CommToolbar;
import android.widget.EditText;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.station.stationlist.StationListActivity;
import com.jalnolin.application.station.v2.StationActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * The scanner the monitor tab opens: a stock node's number typed in and the node bound to a station picked from the
 * list; a node in use scanned, its station opened, and the node unbound once its number is typed again; a device's
 * code scanned and the device opened.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    /**
     * Hosts the activity stack launched from StartupActivity; it is destroyed in tearDown before
     * the server stops.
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

    /** Waits for the shown dialog whose title or message is the text. */
    static AlertDialog dialog(String text) {
        // A one-slot array, because the lambda can only assign through an effectively final
        // reference.
        AlertDialog[] found = new AlertDialog[1];
        SignIn.waitFor(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                // String.valueOf turns a null title or message into "null", so this check never
                // throws; when several shown dialogs match, the loop keeps the last one.
                if (shown.isShowing() && shown instanceof AlertDialog && (text.contentEquals(String.valueOf(shadowOf((AlertDialog) shown).getTitle()))
                        || text.contentEquals(String.valueOf(shadowOf((AlertDialog) shown).getMessage())))) {
                    found[0] = (AlertDialog) shown;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void press(String text, int button) {
        dialog(text).getButton(button).performClick();
        SignIn.idle();
    }

    /**
     * Launching StartupActivity reaches MainActivity. Its toolbar exists only after loading, so
     * the scan action is fired once the toolbar is found, and the scanner is returned once radio1
     * is checked.
     */
    private ScanActivity scanner() {
        mHost.launch(StartupActivity.class);
        MainActivity main = mHost.find(MainActivity.class);
        SignIn.waitFor(() -> main.findViewById(R.id.comm_toolbar) != null);
        ((CommToolbar) main.findViewById(R.id.comm_toolbar)).getMenu().performIdentifierAction(R.id.action_scan, 0);
        mHost.settle();
        ScanActivity scan = mHost.find(ScanActivity.class);
        SignIn.waitFor(() -> scan.radio1.isChecked());
        return scan;
    }

    private static void type(String title, String text) {
        ((EditText) shadowOf(dialog(title)).getView()).setText(text);
        press(title, DialogInterface.BUTTON_POSITIVE);
    }

    /** Types stock node 10002 by hand, agrees to bind it and picks the first station: the binding is then asked. */
    private void pickAStationFor10002(ScanActivity scan) {
        scan.findViewById(R.id.input_by_hand).performClick();
        SignIn.idle();
        type("请输入云节点主机ID", "10002");
        press("确认现在绑定?", DialogInterface.BUTTON_POSITIVE);
        // Settling lets the station list start; its rows appear only after the server answers,
        // hence the wait.
        mHost.settle();
        RecyclerView stations = (RecyclerView) mHost.find(StationListActivity.class).findViewById(R.id.recycler_view);
        SignIn.waitFor(() -> stations.getChildCount() > 0);
        stations.getChildAt(0).performClick();
        mHost.settle();
    }

    @Test
    public void bindsATypedStockNodeToThePickedStation() {
        ScanActivity scan = scanner();
        pickAStationFor10002(scan);
        press("确定将节点 10002 绑定到站点 张江 110kV 变电站?", DialogInterface.BUTTON_POSITIVE);
        dialog("绑定成功");
    }

    @Test
    public void scansAgainOnceTheBindingIsDeclined() {
        ScanActivity scan = scanner();
        boolean[] spotting = {true};
        // Replaces the scanner view so that startSpot and stopSpot only flip spotting[0], which
        // the anonymous class writes through the array.
        scan.zxingView = new ZXingView(scan, null) { // the stand-in keeps no state: this one records it
            @Override public void startSpot() { spotting[0] = true; }
            @Override public void stopSpot() { spotting[0] = false; }
        };
        pickAStationFor10002(scan);
        press("确定将节点 10002 绑定到站点 张江 110kV 变电站?", DialogInterface.BUTTON_NEGATIVE);
        assertTrue("scanning stays stopped after declining the binding", spotting[0]);
    }

    @Test
    public void opensTheStationOfANodeInUseAndUnbindsItOnceItsNumberIsTypedAgain() {
        ScanActivity scan = scanner();
        // The test expects node 10001 to be bound already, so this code leads to the bound-node
        // dialog rather than to the bind offer.
        scan.onScanQRCodeSuccess("FR,1,1000,10001");
        press("节点已与【张江 110kV 变电站】绑定", DialogInterface.BUTTON_POSITIVE);
        mHost.settle();
        assertEquals(1L, mHost.find(StationActivityV2.class).getIntent().getLongExtra(StationActivityV2.KEY_SUBSTATION_INFO_ID, 0));

        scan.onScanQRCodeSuccess("FR,1,1000,10001");
        // The negative button leads to the unbind confirmation, whose title comes from the
        // confirm_unbind string resource.
        press("节点已与【张江 110kV 变电站】绑定", DialogInterface.BUTTON_NEGATIVE);
        String confirm = scan.getString(R.string.confirm_unbind);
        // A number other than the scanned one is refused with a mismatch dialog, and the node
        // stays bound, so the same code can be scanned again.
        type(confirm, "1001");
        press("【节点号不一致】", DialogInterface.BUTTON_POSITIVE);

        scan.onScanQRCodeSuccess("FR,1,1000,10001");
        press("节点已与【张江 110kV 变电站】绑定", DialogInterface.BUTTON_NEGATIVE);
        type(confirm, "10001");
        dialog("【解绑成功】");
    }

    @Test
    public void opensTheScannedDevice() {
        ScanActivity scan = scanner();
        // radio3 switches the scanner so that the scanned code is read as a device's.
        scan.radio3.performClick();
        scan.onScanQRCodeSuccess("FR,1,1,1");
        // settle runs inside the wait because DeviceInfoActivity starts only after the device
        // lookup has answered.
        SignIn.waitFor(() -> {
            mHost.settle();
            return mHost.find(DeviceInfoActivity.class) != null;
        });
        assertEquals("1# 主变", mHost.find(DeviceInfoActivity.class).getIntent().getStringExtra("dev_name"));
    }
}
