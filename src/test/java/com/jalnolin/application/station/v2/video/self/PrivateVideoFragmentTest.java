/*
 * Opens station 3's video page, finds the private-camera fragment under the tag "video_hk", hands
 * it a surface and waits for the first camera. It then exercises a PTZ zoom, full screen, and
 * playback of today's recording, checking that the recording's URL comes from the backend.
 */
package com.jalnolin.application.station.v2.video.self;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.TextureView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyFragment;
import com.jalnolin.application.station.v2.video.self.fullscreen.PrivateVideoFullActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The private cameras of a station on its video page: the first camera's live view, a PTZ zoom sent, the camera
 * watched full screen, and today's recording asked for the playback bar.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateVideoFragmentTest {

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
    public void watchesZoomsAndPlaysBackThePrivateCamera() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationActivityV2.class)
                .putExtra(StationActivityV2.KEY_SUBSTATION_NAME, "临港光伏电站")
                .putExtra(StationActivityV2.KEY_SUBSTATION_INFO_ID, 3L);
        StationActivityV2 station = Robolectric.buildActivity(StationActivityV2.class, intent).setup().get();
        ViewPager pager = (ViewPager) station.findViewById(R.id.view_pager);
        SignIn.waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // A one-element array lets the waiting lambda hand the found fragment back out, since
        // locals captured by a lambda must be effectively final.
        PrivateVideoFragment[] found = new PrivateVideoFragment[1];
        // The loop keeps the result from the last matching page. The wait goes on until the child
        // fragment also has its view, because its controls are clicked next.
        SignIn.waitFor(() -> {
            for (Fragment page : station.getSupportFragmentManager().getFragments()) {
                if (page instanceof StationVideoReadyFragment) {
                    // Whatever sits under "video_hk" has to be a PrivateVideoFragment, or this
                    // cast throws.
                    found[0] = (PrivateVideoFragment) page.getChildFragmentManager().findFragmentByTag("video_hk");
                }
            }
            return found[0] != null && found[0].getView() != null;
        });
        PrivateVideoFragment video = found[0];
        // the display hands the player its surface
        ((TextureView) video.getView().findViewById(R.id.realplay_sv)).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(null, 480, 270);
        // The camera name shows only once the player has its surface, so the test calls the
        // listener itself and then waits for the name.
        SignIn.waitFor(() -> "光伏区全景".contentEquals(((TextView) video.getView().findViewById(R.id.camera_name)).getText()));

        // ib_add sends a zoom command to the server, and the toast confirms the command was
        // accepted.
        video.getView().findViewById(R.id.ib_add).performClick();
        SignIn.waitFor(() -> "指令发送成功".equals(ShadowToast.getTextOfLatestToast()));

        video.getView().findViewById(R.id.iv_sqcto_ptz).performClick();
        // iv_sqcto_ptz opens the full-screen activity, and the intent is checked by class name
        // before that activity is built.
        Intent full = shadowOf(station).getNextStartedActivity();
        assertEquals(PrivateVideoFullActivity.class.getName(), full.getComponent().getClassName());
        Robolectric.buildActivity(PrivateVideoFullActivity.class, full).setup();

        video.getView().findViewById(R.id.btn_replay).performClick();
        PrivateVideoPresenter presenter = video.getPresenter();
        // The playback record is fetched in the background, so its presence is awaited before the
        // URL is read.
        SignIn.waitFor(() -> presenter.getHkPlayBackRecord() != null);
        // The URL is the backend's playback address for the camera serial and channel.
        assertEquals("rtsp://127.0.0.1/H00000003-1/playback", presenter.getHkPlayBackRecord().url);
    }
}
