/*
 * Drives defect registration end to end against the Backend started before each test. It opens
 * DefectAddActivity for station 1 and fills type, part and description through their list dialogs.
 * It then adds free text, submits, and reads the new defect's id from the finished activity's
 * result intent. That id opens DefectDetatilsActivity. There, the station name and free text given
 * at registration must appear, along with a two-row processing history whose second row is the
 * registration by "张运维".
 */
package com.jalnolin.application.defect.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.defect.defectdetails.DefectDetailsFragment;
import com.jalnolin.application.defect.defectdetails.DefectDetatilsActivity;

import com.jalnolin.common.widget.ProcessListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/** A defect of a station registered as an inspection record registers it: type, part, description, then submit. */
@RunWith(RobolectricTestRunner.class)
public class DefectAddActivityTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    /** Clicks the row and picks the dialog's item once the list the backend answered is shown. */
    private static void pick(Activity activity, int row, int item) {
        ShadowAlertDialog.reset();
        activity.findViewById(row).performClick();
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        SignIn.idle();
    }

    @Test
    public void registersTheStationsDefect() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefectAddActivity.class)
                .putExtra(DefectAddFragment.MODEL_ADD_WITH_STATION, true)
                .putExtra(DefectAddFragment.STATION_ID, 1L)
                .putExtra(DefectAddFragment.STATION_NAME, "张江 110kV 变电站");
        DefectAddActivity activity = Robolectric.buildActivity(DefectAddActivity.class, intent).setup().get();
        // The second text of the defect_find_user row fills in after the screen loads. A non-empty
        // value is taken as the sign that loading has finished and the pickers can be used.
        TextView finder = (TextView) activity.findViewById(R.id.defect_find_user).findViewById(android.R.id.text2);
        SignIn.waitFor(() -> finder.getText().length() > 0);

        // Item 0 is taken in every dialog. Type, part and description are picked in this order,
        // each through the same helper.
        pick(activity, R.id.defect_type, 0);
        pick(activity, R.id.defect_part, 0);
        pick(activity, R.id.defect_desc, 0);
        ((EditText) activity.findViewById(R.id.defect_other_message)).setText("柜门无法关闭");
        activity.findViewById(R.id.submit).performClick();
        // The result intent is read only after the activity is finishing. The -1 default stands
        // for a missing DEFECT_ID and fails the assertion below.
        SignIn.waitFor(activity::isFinishing);
        long id = shadowOf(activity).getResultIntent().getLongExtra(DefectAddFragment.DEFECT_ID, -1);
        // The other tests here open defects 1 and 2, so an id above 2 shows that a new defect was
        // created.
        assertTrue(id > 2);

        Intent details = new Intent(RuntimeEnvironment.getApplication(), DefectDetatilsActivity.class)
                .putExtra(DefectDetailsFragment.DEFECT_ID, id);
        DefectDetatilsActivity shown = Robolectric.buildActivity(DefectDetatilsActivity.class, details).setup().get();
        TextView station = (TextView) shown.findViewById(R.id.station_name);
        SignIn.waitFor(() -> station.getText().length() > 0);
        assertEquals("张江 110kV 变电站", station.getText().toString());
        // The details fragment's loaded bean keeps the free text entered at registration in
        // more_info.
        assertEquals("柜门无法关闭", ((DefectDetailsFragment) shown.getSupportFragmentManager().getFragments().get(0)).getDefectBeen().more_info);
        // The platform's processing record of the registration: the header row, then 登记缺陷 by the registrant.
        ListView records = ((ProcessListView) shown.findViewById(R.id.lv_defecthistory)).getListView();
        // Two rows are expected: position 0 is the header and position 1 is the registration read
        // below.
        SignIn.waitFor(() -> records.getAdapter().getCount() == 2);
        View row = records.getAdapter().getView(1, null, records);
        assertEquals("登记缺陷", ((TextView) row.findViewById(R.id.status_content)).getText().toString());
        assertEquals("张运维", ((TextView) row.findViewById(R.id.input_username)).getText().toString());
    }
}
