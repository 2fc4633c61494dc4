package com.jalnolin.application.mcu.v2;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * An MCU opened the way the station's MCU list opens it shows its parameters from the server.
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

    @Test
    public void parametersOfTheMcu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), McuInfoActivity.class)
                .putExtra(McuInfoActivity.KEY_MCU_INFO_ID, 1L).putExtra("station_id", 1L)
                .putExtra(McuInfoActivity.WORKSPACE, 1);
        McuInfoActivity mcu = Robolectric.buildActivity(McuInfoActivity.class, intent).setup().get();
        View root = mcu.findViewById(android.R.id.content);
        SignIn.waitFor(() -> shows(root, "MCU类型") && shows(root, "DTU-100") && shows(root, "192.168.1.10"));
    }
}
