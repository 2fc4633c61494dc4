/*
 * Two tests of the station inspection details screen for station id 2. The first runs one
 * inspection end to end. It grants location and sets a simulated GPS fix and a geocoder answer,
 * loads the record, and starts it through the start dialog. The check-in screen it launches is
 * built by hand, and its result is fed back into the details screen. It then edits a reading and
 * the work text, finishes while the network is off, and checks how the kept record shows in the
 * station's record list. The second test calls the presenter's saveData twice while offline and
 * expects a single kept copy holding the later text.
 */
package com.jalnolin.application.inspections.stationrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolin.application.HostGeocoder;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListActivity;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailActivity;
import com.jalnolin.common.model.InspectionRecordMeasureView;
import com.jalnolin.common.model.LocalInspectionRecord;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * A station inspection as the operation tab's inspection button opens it at the station where the device is: start
 * with a check-in at the station and an SMS notice, then finish with a conclusion while offline; the record kept on the
 * device shows in the station's record list, marked local once it was sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class InspectionStationRecordDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    /** The work text of the first record the station's record list shows, once it shows one. */
    private static String firstRecord(Intent intent) {
        // A new list activity is built on every call, so every call loads the records again; the
        // final wait depends on this to see the row's text change.
        RecyclerView list = Robolectric.buildActivity(InspectionStationRecordListActivity.class, intent).setup().get()
                .findViewById(R.id.recycler_view);
        SignIn.waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_inspection_work)).getText().toString();
    }

    @Test
    public void startsWithACheckInAndFinishes() {
        // Permission, address and location are set before the details screen is built, so they are
        // in place whenever the screen or its check-in asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HostGeocoder.answer("上海市浦东新区金桥路 300 号");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.25);
        here.setLongitude(121.62);
        // The fix is stamped with the current time, so it looks as recent as a real one.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspectionStationRecordDetailsActivity.class)
                .putExtra("station_id", 2L);
        InspectionStationRecordDetailsActivity activity = Robolectric.buildActivity(
                InspectionStationRecordDetailsActivity.class, intent).setup().get();
        // The details fragment sits in the activity's contentView, and its presenter holds the
        // loaded record.
        InspectionRecordDetailsFragmentKt record = (InspectionRecordDetailsFragmentKt)
                activity.getSupportFragmentManager().findFragmentById(R.id.contentView);
        // getDetails() stays null until the record has loaded, so it is awaited before any field
        // is read.
        SignIn.waitFor(() -> record.getPresenter().getDetails() != null);
        assertEquals("金桥配电房", record.getPresenter().getDetails().station_name);
        // The side drawer lists the record's sections and devices, to jump to one.
        RecyclerView groups = record.getView().findViewById(R.id.recyle_group);
        // The drawer adapter must hold three entries; the entry at position 1 is checked by its
        // group name.
        SignIn.waitFor(() -> groups.getAdapter().getItemCount() == 3);
        assertEquals("低压配电柜", ((InspectionDrawLayoutAdapter) groups.getAdapter()).getMData().get(1).groupName);

        // Start shows a choice dialog; its first item leads to the check-in screen, which is
        // started for a result, so the test waits for that pending start.
        record.getView().findViewById(R.id.order_start_btn).performClick();
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        SignIn.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult checkIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TourCheckInDetailActivity.class.getName(), checkIn.intent.getComponent().getClassName());
        // Robolectric does not run the started activity, so the check-in screen is built from the
        // captured intent.
        TourCheckInDetailActivity checkInScreen = Robolectric.buildActivity(TourCheckInDetailActivity.class,
                checkIn.intent).setup().get();
        // The station's contact gets an SMS notice of the start.
        ((CheckBox) checkInScreen.findViewById(R.id.checkin_checkbox)).setChecked(true);
        ((EditText) checkInScreen.findViewById(R.id.edit_phone)).setText("13900000000");
        checkInScreen.findViewById(R.id.submit).performClick();
        // The same intent that started the check-in is passed back, so Robolectric can match it to
        // its request code when it delivers the result.
        shadowOf(activity).receiveResult(checkIn.intent, shadowOf(checkInScreen).getResultCode(),
                shadowOf(checkInScreen).getResultIntent());
        TextView finish = record.getView().findViewById(R.id.order_end_btn);
        // The record's id must be above 1 and the finish button shown and enabled before the test
        // goes on; both are expected to change once the check-in result is handled.
        SignIn.waitFor(() -> record.getPresenter().getDetails().id > 1 && finish.isShown() && finish.isEnabled());
        // The latest dialog's message must end with the check_in_sms_sent text, since the SMS box
        // was ticked with a phone number.
        TextView started = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(started.getText().toString().endsWith(activity.getString(R.string.check_in_sms_sent)));

        RecyclerView list = record.getView().findViewById(R.id.recyleview);
        // A reading typed and cleared again leaves no reading (not a zero).
        list.scrollToPosition(2);
        SignIn.idle();
        EditText reading = ((InspectionRecordDetailsAdapter.HolderInspectionEdit) list.findViewHolderForAdapterPosition(2))
                .getView().getEtInput();
        // The test treats the first device entry as the measure that the input at position 2
        // edits.
        InspectionRecordMeasureView temperature = ((InspectionRecordDetailsAdapter) list.getAdapter()).getDevicesList().get(0);
        // Typing "25" must yield 25.0 with no tolerance, while the empty text must yield a null
        // value rather than 0.
        reading.setText("25");
        assertEquals(25.0, temperature.getDisplayValue(), 0);
        reading.setText("");
        assertNull(temperature.getValue());
        // Scrolling to the last position binds the work info row; its place among the children is
        // not fixed, so every bound child is checked and each HolderWorkInfo gets the text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        SignIn.idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof InspectionRecordDetailsAdapter.HolderWorkInfo) {
                ((InspectionRecordDetailsAdapter.HolderWorkInfo) holder).getWorkInfoEdit().setText("配电柜运行正常");
            }
        }
        // Finished while offline: the record is kept on the device and the screen stays open.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back once the offline finish is done.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline for the finish.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        finish.performClick();
        SignIn.waitFor(record::isLocalFinish);
        // Both must be false: the finish button is disabled and the activity does not close after
        // a local finish.
        assertFalse(finish.isEnabled() || activity.isFinishing());
        // The network is restored so the record list can load and the kept record can be sent.
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // The station's record list shows the kept record, marked local once it was sent.
        Intent records = new Intent(RuntimeEnvironment.getApplication(), InspectionStationRecordListActivity.class)
                .putExtra("station_name", "金桥配电房").putExtra("station_id", 2L);
        // endsWith lets this first read pass whether or not the local mark is already in front of
        // the text.
        assertTrue(firstRecord(records).endsWith("配电柜运行正常\n运维一班  张运维"));
        // The record list is rebuilt on each check until the first row carries the local mark.
        SignIn.waitFor(() -> firstRecord(records).equals("【本地】配电柜运行正常\n运维一班  张运维"));
    }

    @Test
    public void keepsOneCopyOfANewRecordSavedTwiceOffline() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspectionStationRecordDetailsActivity.class)
                .putExtra("station_id", 2L);
        // The presenter is used directly, so saving runs without any clicks.
        InspectionRecordDetailsPresenterKt record = ((InspectionRecordDetailsFragmentKt) Robolectric.buildActivity(
                InspectionStationRecordDetailsActivity.class, intent).setup().get().getSupportFragmentManager()
                .findFragmentById(R.id.contentView)).getPresenter();
        SignIn.waitFor(() -> record.getDetails() != null);
        // The device is offline before either save, so each save must keep the record on the
        // device.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // Not yet started, so it has no server id: the second save replaces the copy the first one kept.
        record.getDetails().work_content = "配电柜运行正常";
        // toBlocking().single() waits for the save's one result and requires exactly one value;
        // true means the save went through.
        assertTrue(record.saveData().toBlocking().single());
        record.getDetails().work_content = "配电柜运行正常，已清扫";
        assertTrue(record.saveData().toBlocking().single());
        // The kept records are queried for the signed-in user, the record's company and station 2;
        // one entry whose data holds the second text shows the second save replaced the first.
        List<LocalInspectionRecord> kept = record.getMInspectionRepository()
                .getLocalInspectionStationRecords(record.getMSysUser().id, record.getDetails().company, 2).toBlocking().single();
        assertEquals(1, kept.size());
        assertTrue(kept.get(0).data.contains("已清扫"));
    }
}
