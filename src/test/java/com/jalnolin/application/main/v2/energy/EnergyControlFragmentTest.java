package com.jalnolin.application.main.v2.energy;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.main.v2.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The energy tab: the first station of the user and its use of today, summed from the backend's hourly values. */
@RunWith(RobolectricTestRunner.class)
public class EnergyControlFragmentTest {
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

    @Test
    public void showsTheStationsUseOfToday() {
        mHost.launch(StartupActivity.class);
        MainActivity main = mHost.find(MainActivity.class);
        SignIn.waitFor(() -> ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter() != null);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        SignIn.waitFor(() -> "1,200".contentEquals(((TextView) main.findViewById(R.id.tv_use_elec)).getText()));
        assertEquals("张江 110kV 变电站", ((TextView) ((View) main.findViewById(R.id.energy_control_viewpager).getParent())
                .findViewById(R.id.toolbar_title)).getText().toString());
    }
}
