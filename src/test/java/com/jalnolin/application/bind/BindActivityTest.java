/*
 * Follows a scanned MCU parameter code from the main screen's scan action through station picking,
 * MCU picking and BindActivity's submit. It then reads the station's MCU list straight from the
 * Backend over HTTP to confirm the binding. The seed user is signed in before launch, so the test
 * expects StartupActivity to reach MainActivity. tap waits for each list's adapter to fill before
 * clicking. mHost.settle moves the host on after every step that starts a screen.
 */
package com.jalnolin.application.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.bind.mcu.McuListByStationActivity;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.common.widget.CommToolbar;
import com.zxing.activity.ScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An MCU parameter code scanned: the station picked, the station's MCUs listed and one picked, the parameter bound
 * to it at the backend (read back from the station's MCU list, which still holds that one MCU).
 */
@RunWith(RobolectricTestRunner.class)
public class BindActivityTest {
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
     * Clicks each row whose text1 equals the text. The list is measured and laid out at a fixed
     * 480 by 1600, because findViewHolderForAdapterPosition gives no holder for rows that have not
     * been laid out.
     */
    private static void tap(RecyclerView list, String text) {
        SignIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (text.contentEquals(((TextView) row.findViewById(android.R.id.text1)).getText())) {
                row.performClick();
            }
        }
    }

    @Test
    public void bindsTheScannedParameterToThePickedMcu() throws Exception {
        mHost.launch(StartupActivity.class);
        MainActivity main = mHost.find(MainActivity.class);
        SignIn.waitFor(() -> main.findViewById(R.id.comm_toolbar) != null);
        ((CommToolbar) main.findViewById(R.id.comm_toolbar)).getMenu().performIdentifierAction(R.id.action_scan, 0);
        mHost.settle();
        ScanActivity scan = mHost.find(ScanActivity.class);
        // The scan screen counts as ready once its first radio button is checked.
        SignIn.waitFor(() -> ((android.widget.RadioButton) scan.findViewById(R.id.radio_1)).isChecked());
        // The code goes straight to the scanner's success callback. Its last part, P01, is the
        // value the final check expects as the MCU's mcuparam.
        scan.onScanQRCodeSuccess("FR,2,24,P01");
        mHost.settle();

        tap((RecyclerView) mHost.find(StationPickActivity2.class).findViewById(R.id.picker_recyclerView), "金桥配电房");
        mHost.settle();
        tap((RecyclerView) mHost.find(McuListByStationActivity.class).findViewById(R.id.listview), "金桥通信管理机");
        mHost.settle();
        BindActivity bind = mHost.find(BindActivity.class);
        // The MCU picked in the list is shown on the bind page before submitting.
        assertEquals("金桥通信管理机", ((TextView) bind.findViewById(R.id.tv_mcu)).getText().toString());
        bind.findViewById(R.id.info_submit).performClick();
        SignIn.waitFor(bind::isFinishing);
        assertEquals(bind.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        try (Response mcus = new OkHttpClient().newCall(new Request.Builder()
                .url(Backend.start() + "api/v2/device/mcu/station?station=2").build()).execute()) {
            String list = mcus.body().string();
            // The body must carry P01 as mcuparam. The first and last index of "id" agree only
            // when it appears at most once, so the list still holds a single MCU.
            assertTrue(list, list.contains("\"mcuparam\":\"P01\"") && list.indexOf("\"id\"") == list.lastIndexOf("\"id\""));
        }
    }
}
