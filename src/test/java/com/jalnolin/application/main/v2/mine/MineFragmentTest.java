/*
 * Turns the main pager to item 4, the Me tab, after starting the app through AppHost. The first
 * test waits for the user's name and company, changes the nickname through the profile screens the
 * tab opens, and expects the new name once the tab is in front again. The second test confirms the
 * customer service dial twice through confirmDirectDial. Without CALL_PHONE no activity is
 * started; with it, an ACTION_CALL intent for the service number is started. text flattens a view
 * tree into one string for the company check.
 */
package com.jalnolin.application.main.v2.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.settings.profile.ProfileActivity;
import com.jalnolin.application.settings.profile.ProfileNameActivity;
import com.jalnolin.common.widget.TextInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/** The Me tab: the signed-in user (as the profile last changed it) and the companies they belong to. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private final AppHost mHost = new AppHost();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        mHost.destroy();
        Backend.stop();
    }

    @Test
    public void showsTheUserAndTheirCompany() {
        mHost.launch(StartupActivity.class);
        MainActivity main = mHost.find(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        SignIn.waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(4);
        // The user name view does not exist until the Me tab's view is built, so both its presence
        // and its text are awaited.
        SignIn.waitFor(() -> main.findViewById(R.id.user_name) != null
                && "张运维".equals(((TextView) main.findViewById(R.id.user_name)).getText().toString()));
        View companies = main.findViewById(R.id.companies);
        SignIn.waitFor(() -> text(companies).contains("华东电力运维有限公司"));
        // The looper is idled and the company checked again, so the name must still be there after
        // pending work has run.
        SignIn.idle();
        assertEquals(true, text(companies).contains("华东电力运维有限公司"));

        // A nickname changed on the profile the tab opens shows on the tab when it comes back to the front.
        main.findViewById(R.id.linear_layout_head).performClick();
        mHost.settle();
        ProfileActivity profile = mHost.find(ProfileActivity.class);
        profile.findViewById(R.id.profile_item_nickname).performClick();
        mHost.settle();
        ProfileNameActivity name = mHost.find(ProfileNameActivity.class);
        ((TextInputView) name.findViewById(R.id.tiv_nickname)).setText("王值班");
        // The name screen is left with back, with no other confirm step, and the profile is then
        // left the same way.
        name.onBackPressed();
        mHost.settle();
        profile.onBackPressed();
        // The host is settled inside each check, so the tab can come back to the front and reload
        // before its name is compared.
        SignIn.waitFor(() -> {
            mHost.settle();
            return "王值班".equals(((TextView) main.findViewById(R.id.user_name)).getText().toString());
        });
    }

    @Test
    public void theServiceNumberIsDialledOnlyOnceTheCallPermissionIsGranted() {
        mHost.launch(StartupActivity.class);
        MainActivity main = mHost.find(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        SignIn.waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(4);
        SignIn.waitFor(() -> main.findViewById(R.id.tv_customer_service) != null
                && main.findViewById(R.id.tv_customer_service).getVisibility() == View.VISIBLE);
        // Without the permission, confirming the direct dial places no call (Android would refuse it).
        assertNull(confirmDirectDial(main));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = confirmDirectDial(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // With the permission granted, the same steps must start an ACTION_CALL for the service
        // number.
        assertEquals("tel:400-800-0000", call.getDataString());
    }

    /**
     * Settles the host, clicks the service entry, presses the positive button of the latest alert
     * dialog, and returns the next started intent, or null when none was started.
     */
    private Intent confirmDirectDial(MainActivity main) {
        mHost.settle();
        main.findViewById(R.id.tv_customer_service).performClick();
        SignIn.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * A TextView gives its text; a ViewGroup joins its children's texts, each followed by a
     * newline; any other view gives an empty string.
     */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }
}
