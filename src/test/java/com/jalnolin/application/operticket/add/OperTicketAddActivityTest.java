/*
 * Creates and edits operation tickets. One test copies a history ticket: the manager's history
 * menu starts a selection screen for a result, that result is handed back to the manager, and the
 * manager starts the add form with the chosen ticket filled in. Saving it makes two tickets in a
 * fresh list. The other tests open ticket 1's detail page, start its edit form for a result, save,
 * and hand the form's result back so the detail rows reload. They check the new content, the
 * picked command date and the remark, which a later edit form opens with.
 */
package com.jalnolin.application.operticket.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.application.operticket.OperTicketManager;
import com.jalnolin.application.operticket.info.OperTicketInfoActivity;
import com.jalnolin.application.operticket.select.OperTicketSelectActivity;
import com.jalnolin.common.widget.TextInputView2;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** New and edited operation tickets: a history ticket chosen as template is saved as a new one; an edit is saved. */
@RunWith(RobolectricTestRunner.class)
public class OperTicketAddActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        // idle is called so pending main-thread work runs before the backend is stopped.
        SignIn.idle();
        Backend.stop();
    }

    /**
     * The first fragment of the manager holds the ticket list.
     */
    private static RecyclerView tickets(OperTicketManager manager) {
        return (RecyclerView) manager.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.contentView);
    }

    @Test
    public void aChosenHistoryTicketIsSavedAsANewOne() {
        OperTicketManager manager = Robolectric.buildActivity(OperTicketManager.class).setup().get();
        shadowOf(manager).clickMenuItem(R.id.add_history);
        // getNextStartedActivityForResult gives the selection intent, which is kept so the result
        // can be returned against it.
        Intent choose = shadowOf(manager).getNextStartedActivityForResult().intent;
        OperTicketSelectActivity select = Robolectric.buildActivity(OperTicketSelectActivity.class, choose).setup().get();
        RecyclerView history = (RecyclerView) select.findViewById(R.id.contentView);
        SignIn.waitFor(() -> history.getAdapter().getItemCount() == 1);
        history.measure(0, 0);
        history.layout(0, 0, 1000, 2000);
        // The checkbox on the first history row is clicked to choose that ticket and return it as
        // the result.
        history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_oper).performClick();
        // Clears the queue of started activities, so the next started intent read below is the add
        // form that the result triggers.
        shadowOf(manager).clearNextStartedActivities();
        // Hands the selection screen's result code and intent back to the manager, as if the
        // selection had returned.
        shadowOf(manager).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        OperTicketAddActivity add = Robolectric.buildActivity(OperTicketAddActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        TextInputView2 content = add.findViewById(R.id.et_task_content);
        // The add form is filled in from the chosen ticket, so its content matches the history
        // ticket's text.
        SignIn.waitFor(() -> "1# 主变由运行转检修".equals(content.getText().toString()));
        add.findViewById(R.id.common_save).performClick();
        SignIn.waitFor(add::isFinishing);

        RecyclerView list = tickets(Robolectric.buildActivity(OperTicketManager.class).setup().get());
        // Two tickets: the seeded one and the copy just saved.
        SignIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Each row names its station and its status.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals("张江 110kV 变电站", ((TextView) row.findViewById(R.id.text1)).getText().toString());
            assertEquals("未开始", ((TextView) row.findViewById(R.id.affirm)).getText().toString());
        }
    }

    @Test
    public void anEditedTicketIsSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperTicketInfoActivity.class)
                .putExtra(OperTicketInfoActivity.IntentPassParam.INSTANCE.getOPER_TICKET_ID(), 1);
        OperTicketInfoActivity info = Robolectric.buildActivity(OperTicketInfoActivity.class, intent).setup().get();
        ListView rows = info.findViewById(R.id.lv_info);
        // More than two rows must exist, because the check after the edit reads row index 2.
        SignIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2);
        shadowOf(info).clickMenuItem(R.id.action_edit);
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        OperTicketAddActivity form = Robolectric.buildActivity(OperTicketAddActivity.class, edit).setup().get();
        ((TextInputView2) form.findViewById(R.id.et_task_content)).setText("1# 主变由检修转运行");
        form.findViewById(R.id.common_save).performClick();
        SignIn.waitFor(form::isFinishing);

        // The form's result goes back to the detail page, which then reloads its rows; the content
        // edited here shows up at row 2.
        shadowOf(info).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        SignIn.waitFor(() -> "1# 主变由检修转运行".equals(((com.jalnolin.application.defect.defectcheck.TempBean) rows.getAdapter().getItem(2)).text));
    }

    /** An edit keeps the command date picked for it, and the next edit holds the remark the last one saved. */
    @Test
    public void anEditKeepsThePickedCommandDateAndTheRemark() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperTicketInfoActivity.class)
                .putExtra(OperTicketInfoActivity.IntentPassParam.INSTANCE.getOPER_TICKET_ID(), 1);
        OperTicketInfoActivity info = Robolectric.buildActivity(OperTicketInfoActivity.class, intent).setup().get();
        ListView rows = info.findViewById(R.id.lv_info);
        SignIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2);
        shadowOf(info).clickMenuItem(R.id.action_edit);
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        OperTicketAddActivity form = Robolectric.buildActivity(OperTicketAddActivity.class, edit).setup().get();
        ((TextInputView2) form.findViewById(R.id.et_remark)).setText("带电作业注意安全");
        form.findViewById(R.id.tv_create_time).performClick();
        SignIn.idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Three days before today. DatePicker months count from zero, so getMonthValue is lowered
        // by one; March, month 3, is passed as 2.
        LocalDate day = LocalDate.now().minusDays(3);
        // The picker dialog's views are searched for its DatePicker, which is set before
        // confirming.
        datePicker(picker.getWindow().getDecorView()).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.idle();
        form.findViewById(R.id.common_save).performClick();
        SignIn.waitFor(form::isFinishing);

        shadowOf(info).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // Same pattern as the row shows it: four-digit year, then two-digit month and day,
        // separated by dots.
        String picked = day.format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        // shows matches by prefix, so the date row still counts if more text follows the date.
        SignIn.waitFor(() -> shows(rows, "发令时间", picked) && shows(rows, "备注", "带电作业注意安全"));
        shadowOf(info).clickMenuItem(R.id.action_edit);
        OperTicketAddActivity again = Robolectric.buildActivity(OperTicketAddActivity.class,
                shadowOf(info).getNextStartedActivityForResult().intent).setup().get();
        // The remark saved by the previous edit is filled into the next edit form.
        assertEquals("带电作业注意安全", ((TextInputView2) again.findViewById(R.id.et_remark)).getText().toString());
    }

    /**
     * Finds a row whose trimmed property equals the label and whose text starts with the value;
     * rows with null text are skipped, and the result is false if nothing matches.
     */
    private static boolean shows(ListView rows, String property, String text) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            TempBean row = (TempBean) rows.getAdapter().getItem(i);
            if (row.property.trim().equals(property) && row.text != null && row.text.startsWith(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first DatePicker found depth-first under a view, or null if there is none.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
