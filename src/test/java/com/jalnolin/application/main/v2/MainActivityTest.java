package com.jalnolin.application.main.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.StartupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** After the login the start opens the main screen with its five tabs and checks for a newer version of the app. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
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
    public void opensWithFiveTabs() {
        mHost.launch(StartupActivity.class);
        MainActivity main = mHost.find(MainActivity.class);
        assertNotNull(main);
        SignIn.waitFor(() -> ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter() != null);
        assertEquals(5, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        // the update check finds the backend's newer version: the Me tab shows the new-version dot
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(4);
        SignIn.waitFor(() -> main.findViewById(R.id.img_badge_dot) != null
                && main.findViewById(R.id.img_badge_dot).getVisibility() == View.VISIBLE);
    }
}
