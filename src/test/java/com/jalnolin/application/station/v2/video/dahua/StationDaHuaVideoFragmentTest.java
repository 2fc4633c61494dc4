/*
 * Opens station 4, whose cameras are DaHua ones, and moves to its video page. It waits until that
 * page's fragment has placed a StationDaHuaVideoFragment under the child tag "video_dh", then
 * checks the video container is on screen.
 */
package com.jalnolin.application.station.v2.video.dahua;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** A station whose cameras are DaHua ones: its video page hands them to the DaHua page. */
@RunWith(RobolectricTestRunner.class)
public class StationDaHuaVideoFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    @Test
    public void showsTheDaHuaPageForDaHuaCameras() {
        // Station 4 is chosen because its cameras come back from the backend as DaHua ones, which
        // decides the page that the video fragment picks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationActivityV2.class)
                .putExtra(StationActivityV2.KEY_SUBSTATION_NAME, "外高桥箱变")
                .putExtra(StationActivityV2.KEY_SUBSTATION_INFO_ID, 4L);
        StationActivityV2 station = Robolectric.buildActivity(StationActivityV2.class, intent).setup().get();
        ViewPager pager = (ViewPager) station.findViewById(R.id.view_pager);
        SignIn.waitFor(() -> pager.getAdapter() != null);
        // The test treats the last pager page as the video page; the adapter is only set after the
        // station loads, hence the wait just before.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // Fragments are polled rather than looked up once because the child fragment is added
        // after the camera list comes back from the server.
        SignIn.waitFor(() -> {
            for (Fragment page : station.getSupportFragmentManager().getFragments()) {
                if (page instanceof StationVideoReadyFragment
                        && page.getChildFragmentManager().findFragmentByTag("video_dh") instanceof StationDaHuaVideoFragment) {
                    return true;
                }
            }
            return false;
        });
        // isShown also needs every ancestor to be visible, so it fails if the pager page holding
        // the container is hidden.
        assertTrue(station.findViewById(R.id.video_fragment).isShown());
    }
}
