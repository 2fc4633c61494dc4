/*
 * Tests the cloud-camera screen of station 2 as the station home opens it. The tests cover
 * switching cameras, handing the chosen camera to the full-screen player, adding a camera through
 * the form with no code, and two failure paths. Each failure path has to show its message in the
 * loading text and leave the player stopped. The firstCamera and waitForError helpers hold the
 * shared set-up and the check for those two cases.
 */
package com.jalnolin.application.station.v2.video.ready;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.station.v2.video.v48.VideoFullScreenActivity;
import com.jalnolin.common.model.VideoCamera;
import com.jalnolin.com.ezvizuikit.open.EZUIPlayer;
import com.videogo.errorlayer.ErrorLayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.Backend;

/** A station's cloud cameras, opened as the station home opens them: the next camera chosen and watched full screen. */
@RunWith(RobolectricTestRunner.class)
public class StationVideoReadyActivityTest {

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
    public void watchesTheNextCameraFullScreen() {
        // STATION_ID and STATION_NAME are the only extras needed; the first camera loads on its
        // own.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationVideoReadyActivity.class)
                .putExtra(StationVideoReadyActivity.STATION_ID, 2L).putExtra(StationVideoReadyActivity.STATION_NAME, "金桥配电房");
        StationVideoReadyActivity activity = Robolectric.buildActivity(StationVideoReadyActivity.class, intent).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.camera_name);
        SignIn.waitFor(() -> "配电房大门".contentEquals(name.getText()));
        // The video_3 control moves to the next camera, and the test sees the switch as the name
        // changing from "配电房大门" to "配电房室内".
        activity.findViewById(R.id.video_3).performClick();
        SignIn.waitFor(() -> "配电房室内".contentEquals(name.getText()));

        StationVideoReadyFragment fragment = (StationVideoReadyFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // the player's full-screen control
        fragment.horizontal();
        // Full screen is a separate activity; its intent carries the chosen camera as a
        // parcelable.
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoFullScreenActivity.class.getName(), full.getComponent().getClassName());
        VideoCamera camera = full.getParcelableExtra(VideoFullScreenActivity.CAMERA);
        // Channel 2 shows that the camera passed on is the one switched to, not the first.
        assertEquals(2, camera.channelNo);
        // The full-screen activity is built from the intent only to check it can start with that
        // extra.
        Robolectric.buildActivity(VideoFullScreenActivity.class, full).setup();
    }

    /** The add form's default cloud type (易流云) takes no validation code: a serial number alone adds the camera. */
    @Test
    public void addsACameraOfTheDefaultTypeWithoutACode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationVideoReadyActivity.class)
                .putExtra(StationVideoReadyActivity.STATION_ID, 2L).putExtra(StationVideoReadyActivity.STATION_NAME, "金桥配电房");
        StationVideoReadyActivity activity = Robolectric.buildActivity(StationVideoReadyActivity.class, intent).setup().get();
        // The menu_write item opens the manual add form as an AlertDialog.
        shadowOf(activity).clickMenuItem(R.id.menu_write);
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.tv_device_id)).setText("D12345678");
        // Only the serial number is filled in; the form's default cloud type must accept that
        // without a validation code.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A failed live play or record search shows its error and leaves the player stopped, so it can be started again. */
    @Test
    public void aFailedLivePlayShowsItsError() {
        // The first camera has to be fully loaded before the presenter is driven by hand.
        StationVideoReadyFragment fragment = firstCamera();
        fragment.getPresenter().startRealPlay();
        // Status 1 is the value the fragment reports once startRealPlay has begun a live play.
        assertEquals(1, fragment.getStatus());
        // the player's report of a live play that can't connect
        fragment.getPresenter().sendMessage(103, 0, ErrorLayer.getErrorLayer(2, 102009));
        // The message has to be "连接设备失败" for error code 102009, and the player must end up
        // stopped.
        waitForError(fragment, "连接设备失败");
    }

    @Test
    public void aFailedRecordSearchShowsItsError() {
        StationVideoReadyFragment fragment = firstCamera();
        // a replay started before the camera's info has come
        fragment.getPresenter().getmVideoBean().eZCameraInfo = null;
        // With no camera info set, the record search fails, and the error carries the code -1 in
        // its text.
        fragment.getPresenter().loadReplayData(Calendar.getInstance());
        waitForError(fragment, "回放失败 (-1)");
    }

    /**
     * Builds the activity for station 2 and waits for the first camera's name, so callers get a
     * fragment with a loaded camera. The fragment is found in android.R.id.content because the
     * activity hosts it there.
     */
    private static StationVideoReadyFragment firstCamera() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationVideoReadyActivity.class)
                .putExtra(StationVideoReadyActivity.STATION_ID, 2L).putExtra(StationVideoReadyActivity.STATION_NAME, "金桥配电房");
        StationVideoReadyActivity activity = Robolectric.buildActivity(StationVideoReadyActivity.class, intent).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.camera_name);
        SignIn.waitFor(() -> "配电房大门".contentEquals(name.getText()));
        return (StationVideoReadyFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Passes only when the loading text shows the given message and is visible, and then the
     * player status is STATUS_STOP. That stopped state is what lets the user start the play again.
     */
    private static void waitForError(StationVideoReadyFragment fragment, String error) {
        TextView text = (TextView) fragment.getActivity().findViewById(R.id.remoteplayback_loading_tv);
        SignIn.waitFor(() -> error.contentEquals(text.getText()) && text.getVisibility() == View.VISIBLE);
        assertEquals(EZUIPlayer.STATUS_STOP, fragment.getStatus());
    }
}
