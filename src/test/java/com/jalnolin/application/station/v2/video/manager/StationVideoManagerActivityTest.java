/*
 * Follows one camera through its life on station 2. A label is scanned on the video page, so the
 * backend then holds two cameras, and the camera manager renames the added one and deletes it.
 * Every server step is awaited through a toast or a change in the row count, and the rename is
 * checked only after the list reloads.
 */
package com.jalnolin.application.station.v2.video.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.zxing.activity.ScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** A camera added on a station's video page by scanning its label, then renamed and deleted on the camera manager. */
@RunWith(RobolectricTestRunner.class)
public class StationVideoManagerActivityTest {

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
     * rows is both the row count to wait for and the one-based position of the row returned, so it
     * always gives the last row. An explicit measure and layout at 480×1600 are needed because
     * Robolectric does not lay the list out, and without that no view holders exist to return.
     */
    private static View row(RecyclerView list, int rows) {
        SignIn.waitFor(() -> list.getAdapter().getItemCount() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(rows - 1).itemView;
    }

    @Test
    public void addsAScannedCameraThenRenamesAndDeletesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationActivityV2.class)
                .putExtra(StationActivityV2.KEY_SUBSTATION_NAME, "金桥配电房").putExtra(StationActivityV2.KEY_SUBSTATION_INFO_ID, 2L);
        StationActivityV2 cameras = Robolectric.buildActivity(StationActivityV2.class, intent).setup().get();
        ViewPager pager = (ViewPager) cameras.findViewById(R.id.view_pager);
        SignIn.waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // The first camera's name appearing shows the camera list has loaded, so the add-by-scan
        // menu works on a ready page.
        SignIn.waitFor(() -> "配电房大门".contentEquals(((TextView) cameras.findViewById(R.id.camera_name)).getText()));
        // The menu item starts the scanning activity, which is built here from the started intent
        // so its result callback can be called directly.
        shadowOf(cameras).clickMenuItem(R.id.menu_shape);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, shadowOf(cameras).getNextStartedActivity()).setup().get();
        // the camera's label: model, serial number and validation code
        scan.onScanQRCodeSuccess("CS-C6\rC00000005\rVC0005");
        // The toast is the only sign that the server accepted the new camera.
        SignIn.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        // The same menu's delete item opens the camera manager rather than deleting anything
        // itself.
        shadowOf(cameras).clickMenuItem(R.id.menu_delete);
        StationVideoManagerActivity manager = Robolectric.buildActivity(StationVideoManagerActivity.class,
                shadowOf(cameras).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) manager.findViewById(R.id.recyle);
        // Station 2 started with one camera, so after the scan the added one is row 2.
        row(list, 2).findViewById(R.id.btn_change_name).performClick();
        // Running pending tasks lets the rename dialog show before it is looked up.
        SignIn.idle();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("配电房后门");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list is reloaded by hand after the rename, because the success toast alone does not
        // show that the row's text has been refreshed.
        manager.loadVideoInfo();
        SignIn.idle();
        View added = row(list, 2);
        assertEquals("配电房后门", ((TextView) added.findViewById(R.id.tv_video_desc)).getText().toString());

        // Deleting asks for confirmation first, so the dialog's positive button has to be clicked
        // after the pending tasks have run.
        added.findViewById(R.id.btn_delete).performClick();
        SignIn.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for a single row is the check that the delete went through at the server.
        row(list, 1);
    }
}
