/*
 * Exercises the device detail screen and its maintenance screens against the Backend started per
 * test. openDevice builds DeviceInfoActivity with the extras the station's device list passes.
 * find and shows search the whole view tree for a text, so most steps wait for texts to appear
 * rather than for particular views. The tests cover properties with a drawn QR bitmap, listing,
 * filtering and adding maintenance records, and a device id with no data. They also cover the
 * accumulated reading, and remote commands whose confirmation needs the password "123456" and
 * whose effect persists to the next opening.
 */
package com.jalnolin.application.device.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceActivity;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceFragment;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * A device opened the way the lists open it: its properties from the table the server describes (its QR code drawn),
 * its maintenance records listed and added, its accumulated reading shown, and a remote command sent with the user's
 * password.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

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
     * Device 1 is the one with the seeded maintenance record and data points used by most tests.
     */
    private static DeviceInfoActivity openDevice() {
        return openDevice(1L);
    }

    /**
     * Each call builds a new activity instance. anOpenedBreakerShowsOffOnTheNextOpening relies on
     * this to have the state loaded again.
     */
    private static DeviceInfoActivity openDevice(long id) {
        // as the station's circuit device list opens it: DeviceInfoActivity.skipToDeviceInfoActivity(activity, 1, 1, ...)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceInfoActivity.class)
                .putExtra(DeviceInfoActivity.KEY_DEV_TYPE, 1).putExtra(DeviceInfoActivity.KEY_DEV_ID, id)
                .putExtra(DeviceInfoActivity.KEY_DEV_NAME, "1# 主变").putExtra(DeviceInfoActivity.WORKSPACE, 1)
                .putExtra(DeviceInfoActivity.STATION_ID, 1L);
        return Robolectric.buildActivity(DeviceInfoActivity.class, intent).setup().get();
    }

    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /**
     * A depth-first search, checking the view before its children, that returns the first TextView
     * whose text contains the string, or null. Views that are neither TextView nor ViewGroup end
     * the search on that branch.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void propertiesAndMaintenanceRecordsOfTheDevice() {
        DeviceInfoActivity device = openDevice();
        View root = device.findViewById(android.R.id.content);
        // The properties arrive as rows of label and value, so the wait needs the label "设备名称",
        // the device name, and the QR row all present.
        SignIn.waitFor(() -> shows(root, "设备名称") && shows(root, "1# 主变") && shows(root, "二维码"));
        // The QR image is a sibling of the "二维码" label under the same parent, with id avatar. It
        // must hold a BitmapDrawable with a non-null bitmap, meaning the code was actually drawn.
        ImageView qr = (ImageView) ((View) find(root, "二维码").getParent()).findViewById(R.id.avatar);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) qr.getDrawable()).getBitmap() != null);
        // The maintenance count label comes from a separate load and may appear after the
        // properties.
        SignIn.waitFor(() -> shows(root, "维护记录（1条）"));

        find(root, "维护记录（1条）").performClick();
        // The click starts DeviceMaintenanceActivity, which is built from that same intent so that
        // it receives the device's extras.
        Intent list = shadowOf(device).getNextStartedActivity();
        assertEquals(DeviceMaintenanceActivity.class.getName(), list.getComponent().getClassName());
        DeviceMaintenanceActivity records = Robolectric.buildActivity(DeviceMaintenanceActivity.class, list).setup().get();
        RecyclerView recycler = (RecyclerView) records.findViewById(R.id.recycler_view);
        // the row without a picture is shown, its type named from the dictionary
        SignIn.waitFor(() -> find(recycler, "更换冷却风扇") != null && find(recycler, "更换冷却风扇").isShown());
        // The record's type appears as "维修", the name taken from the dictionary.
        assertTrue(find(recycler, "维修").isShown());
    }

    @Test
    public void addAMaintenanceRecord() {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), DeviceMaintenanceActivity.class)
                .putExtra(DeviceInfoActivity.KEY_DEV_TYPE, 1).putExtra(DeviceInfoActivity.KEY_DEV_ID, 1L)
                .putExtra(DeviceInfoActivity.STATION_ID, 1L);
        DeviceMaintenanceActivity records = Robolectric.buildActivity(DeviceMaintenanceActivity.class, list).setup().get();
        DeviceMaintenanceFragment fragment = (DeviceMaintenanceFragment) records.getSupportFragmentManager().findFragmentById(R.id.contentView);
        RecyclerView recycler = (RecyclerView) records.findViewById(R.id.recycler_view);
        // Starts from the one seeded record, so the count of 2 after adding shows exactly one
        // addition.
        SignIn.waitFor(() -> recycler.getAdapter().getItemCount() == 1);

        // toActivity opens a dialog of record types. Its first choice, rb_0, is "维修", and clicking
        // it starts the add form for a result.
        fragment.toActivity();
        SignIn.idle();
        TextView type = (TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rb_0);
        assertEquals("维修", type.getText().toString());
        type.performClick();
        ShadowActivity.IntentForResult add = shadowOf(records).getNextStartedActivityForResult();
        assertEquals(DeviceMaintenanceAddsActivity.class.getName(), add.intent.getComponent().getClassName());
        DeviceMaintenanceAddsActivity form = Robolectric.buildActivity(DeviceMaintenanceAddsActivity.class, add.intent).setup().get();
        ((TextView) form.findViewById(R.id.et)).setText("紧固接线端子");
        // Saving is triggered by passing a RoboMenuItem with the save id to the form fragment's
        // onOptionsItemSelected, as a tap on that menu item would.
        form.getSupportFragmentManager().findFragmentById(R.id.contentView).onOptionsItemSelected(new RoboMenuItem(R.id.save_maintenance_record));
        SignIn.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The form's result is delivered to the list by hand. The list must then reload to two
        // records: the new "紧固接线端子" and the seeded "更换冷却风扇".
        shadowOf(records).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        SignIn.waitFor(() -> recycler.getAdapter().getItemCount() == 2 && shows(recycler, "紧固接线端子"));
        assertTrue(shows(recycler, "更换冷却风扇"));
    }

    /** The filter bar lists the records of the log type picked in its popup: the seed's record is a repair (type 2). */
    @Test
    public void filteringByALogTypeListsItsRecords() {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), DeviceMaintenanceActivity.class)
                .putExtra(DeviceInfoActivity.KEY_DEV_TYPE, 1).putExtra(DeviceInfoActivity.KEY_DEV_ID, 1L)
                .putExtra(DeviceInfoActivity.STATION_ID, 1L);
        DeviceMaintenanceActivity records = Robolectric.buildActivity(DeviceMaintenanceActivity.class, list).setup().get();
        RecyclerView recycler = (RecyclerView) records.findViewById(R.id.recycler_view);
        SignIn.waitFor(() -> recycler.getAdapter().getItemCount() == 1);

        records.findViewById(R.id.select_filter).performClick();
        // The filter shows a PopupWindow whose first choice, rb_0, is "维修".
        TextView repair = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rb_0);
        assertEquals("维修", repair.getText().toString());
        repair.performClick();
        // The inner contentView of the maintenance fragment becoming VISIBLE marks the end of the
        // filtered load. The seeded record is a repair, so one record remains.
        View content = records.getSupportFragmentManager().findFragmentById(R.id.contentView).getView()
                .findViewById(R.id.contentView);
        SignIn.waitFor(() -> content.getVisibility() == View.VISIBLE);
        assertEquals(1, recycler.getAdapter().getItemCount());
    }

    /** A device the server holds no row for: its properties page says there is no data. */
    @Test
    public void aDeviceWithoutARowShowsNoData() {
        DeviceInfoActivity device = openDevice(99L);
        // the properties tab only: the real-data tab of such a device says 无数据 too
        String properties = "android:switcher:" + R.id.view_pager + ":0";
        SignIn.waitFor(() -> device.getSupportFragmentManager().findFragmentByTag(properties) != null
                && shows(device.getSupportFragmentManager().findFragmentByTag(properties).getView(), "无数据"));
    }

    /** The accumulated point shows the reading its history ends with. */
    @Test
    public void realDataShowsTheAccumulatedReading() {
        View root = openDevice().findViewById(android.R.id.content);
        // "470.00" is the accumulated reading at the end of that point's history, shown next to
        // the label "正向有功电度".
        SignIn.waitFor(() -> shows(root, "正向有功电度") && shows(root, "470.00"));
    }

    @Test
    public void remoteCommandNeedsTheUsersPassword() {
        View root = openDevice().findViewById(android.R.id.content);
        // the digital point under its type's header, tappable only with the remote-control permission
        SignIn.waitFor(() -> shows(root, "开关状态") && shows(root, "断路器位置") && ((View) find(root, "断路器位置").getParent()).isClickable());
        // The wrong password is tried first and then the right one, each with a fresh tap and
        // confirm dialog. Resetting the toast after each attempt keeps the next wait from seeing
        // the previous toast.
        for (String password : new String[]{"654321", "123456"}) {
            ((View) find(root, "断路器位置").getParent()).performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            ((TextView) confirm.findViewById(R.id.et_pwd)).setText(password);
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            SignIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // "654321" must give "遥控密码错误" and "123456" must give "遥控成功".
            assertEquals(password.equals("123456") ? "遥控成功" : "遥控密码错误", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    /** The seed's breaker is on (value 0), so the confirm offers to open it: the command it then sends. */
    @Test
    public void remoteConfirmOffersToTurnAnOnPointOff() {
        View root = openDevice().findViewById(android.R.id.content);
        SignIn.waitFor(() -> shows(root, "断路器位置") && ((View) find(root, "断路器位置").getParent()).isClickable());
        ((View) find(root, "断路器位置").getParent()).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // For the seeded value 0 the dialog shows the current state "开", the action "分闸", and the
        // resulting state "关".
        assertEquals("开", ((TextView) confirm.findViewById(R.id.tv_current)).getText().toString());
        assertEquals("分闸", ((TextView) confirm.findViewById(R.id.tv_work)).getText().toString());
        assertEquals("关", ((TextView) confirm.findViewById(R.id.tv_finish)).getText().toString());
    }

    /** The breaker has no state descriptions: once opened by remote control, the page opened again shows it off. */
    @Test
    public void anOpenedBreakerShowsOffOnTheNextOpening() {
        View root = openDevice().findViewById(android.R.id.content);
        SignIn.waitFor(() -> shows(root, "断路器位置") && ((View) find(root, "断路器位置").getParent()).isClickable());
        ((View) find(root, "断路器位置").getParent()).performClick();
        AlertDialog command = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) command.findViewById(R.id.et_pwd)).setText("123456");
        command.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait is for the success text specifically, so the state has changed before the page
        // is opened again.
        SignIn.waitFor(() -> "遥控成功".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh DeviceInfoActivity reloads the point, and its confirm dialog must now show "关"
        // as the current state.
        View again = openDevice().findViewById(android.R.id.content);
        SignIn.waitFor(() -> shows(again, "断路器位置") && ((View) find(again, "断路器位置").getParent()).isClickable());
        ((View) find(again, "断路器位置").getParent()).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("关", ((TextView) confirm.findViewById(R.id.tv_current)).getText().toString());
    }
}
