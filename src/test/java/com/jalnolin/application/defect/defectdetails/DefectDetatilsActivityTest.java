/*
 * Opens defect 1 in DefectDetatilsActivity with NEED_EDIT and follows its dispose button into
 * DefectCheckActivity, which receives the defect bean as "defectbean". On the check screen the
 * second of two opinion options is picked, a supplement is typed, and the check is saved. The
 * check screen's result is then handed back to the details screen by hand. The details must hide
 * the dispose button, hold status 1 with proc_option "计划消缺", and list a third processing row for
 * the check by "张运维".
 */
package com.jalnolin.application.defect.defectdetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.defect.defectcheck.DefectCheckActivity;
import com.jalnolin.common.model.DefectBean;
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

/** A defect's details (as a list row opens them) and its check, which the stand-in then keeps. */
@RunWith(RobolectricTestRunner.class)
public class DefectDetatilsActivityTest {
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
    public void detailsShowTheDefectAndItsCheckIsSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefectDetatilsActivity.class)
                .putExtra(DefectDetailsFragment.DEFECT_ID, 1L).putExtra(DefectDetailsFragment.NEED_EDIT, true);
        DefectDetatilsActivity details = Robolectric.buildActivity(DefectDetatilsActivity.class, intent).setup().get();
        View dispose = details.findViewById(R.id.dispose);
        // The dispose button turning VISIBLE is what this test treats as the moment the defect has
        // loaded with editing allowed.
        SignIn.waitFor(() -> dispose.getVisibility() == View.VISIBLE);
        assertEquals("张江 110kV 变电站", ((TextView) details.findViewById(R.id.station_name)).getText().toString());

        dispose.performClick();
        // The click starts the check screen for a result. The captured intent is used twice: to
        // build the check screen, and later to route its result back to the details.
        Intent check = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(DefectCheckActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("锁具损坏", ((DefectBean) check.getSerializableExtra("defectbean")).infoDisplay);

        DefectCheckActivity checkScreen = Robolectric.buildActivity(DefectCheckActivity.class, check).setup().get();
        View option = checkScreen.findViewById(R.id.tv_dispose_idea);
        // The opinion dialog may appear before its choices arrive, so the click is repeated inside
        // the wait until the latest dialog lists exactly 2 items. Item 1 is the second option,
        // which the details later report as proc_option "计划消缺".
        SignIn.waitFor(() -> {
            option.performClick();
            SignIn.idle();
            return ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 2;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((EditText) checkScreen.findViewById(R.id.tv_dispose_supplement_idea)).setText("下周更换锁具");
        // Lets pending main-looper work run after the text change, before save reads the form.
        SignIn.idle();
        checkScreen.findViewById(R.id.tv_save).performClick();
        SignIn.waitFor(checkScreen::isFinishing);

        // The details reload the checked defect (status 1) from the stand-in: no more check button.
        shadowOf(details).receiveResult(check, shadowOf(checkScreen).getResultCode(), shadowOf(checkScreen).getResultIntent());
        SignIn.waitFor(() -> dispose.getVisibility() == View.GONE);
        assertEquals(1, ((DefectDetailsFragment) details.getSupportFragmentManager().getFragments().get(0)).getDefectBeen().status);
        assertEquals("计划消缺", ((DefectDetailsFragment) details.getSupportFragmentManager().getFragments().get(0)).getDefectBeen().proc_option);
        // The platform's processing records: the header row, 登记缺陷, then the check: 缺陷审核, its opinion and the signed-in checker.
        ListView records = ((ProcessListView) details.findViewById(R.id.lv_defecthistory)).getListView();
        // Three rows are expected: header at 0, registration at 1, and the check at 2, which is
        // read below.
        SignIn.waitFor(() -> records.getAdapter().getCount() == 3);
        View row = records.getAdapter().getView(2, null, records);
        assertEquals("缺陷审核", ((TextView) row.findViewById(R.id.status_content)).getText().toString());
        assertEquals("计划消缺", ((TextView) row.findViewById(R.id.transfer_content)).getText().toString());
        assertEquals("张运维", ((TextView) row.findViewById(R.id.input_username)).getText().toString());
        // Runs work still queued by the reload before tearDown stops the Backend.
        SignIn.idle();
    }
}
