/*
 * Opens the user picker in multiple mode, as the audit view does, against a seeded local backend.
 * It picks the first two rows and reads the users handed back in the result. The list is laid out
 * inside the wait so its rows exist, and the wait requires exactly three rows.
 */
package com.jalnolin.application.defect.SysUserPicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.common.model.SysUser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Picking two of the company's users, as the audit view opens the picker, and getting them back. */
@RunWith(RobolectricTestRunner.class)
public class UserPickerActivityTest {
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
    public void picksTwoUsersOfTheCompany() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserPickerActivity.class)
                .putExtra(UserPickerActivity.USER_PICKER_MODE, UserPickerActivity.USER_MULTIPLE_PICKER);
        UserPickerActivity activity = Robolectric.buildActivity(UserPickerActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_company);
        SignIn.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.getChildCount() == 3;
        });
        // Clicking a row's name view picks it; rows 0 and 1 are picked, and the result must name
        // them in that order.
        list.getChildAt(0).findViewById(R.id.name).performClick();
        list.getChildAt(1).findViewById(R.id.name).performClick();
        shadowOf(activity).clickMenuItem(R.id.choose_member_done);

        // The done item must leave RESULT_OK and the picked users as a parcelable list under
        // member_list_bean.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<SysUser> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("member_list_bean");
        List<String> names = new ArrayList<>();
        for (SysUser user : picked) {
            names.add(user.name);
        }
        assertEquals("[张运维, 李班长]", names.toString());
    }
}
