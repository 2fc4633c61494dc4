/*
 * Exercises each way into a session from AuthenticatorActivityV2 against a running Backend:
 * password login, a wrong password, guest login, verify-code login from the launcher, a failed
 * code request, try-out, password reset and registration. Most tests take the login screen from
 * SignIn.loginScreen with its privacy page already accepted. launch builds a bare screen that is
 * adding a new account, and mHost is used only by the test that starts from StartupActivity. SMS
 * codes are read by reflection from a presenter's mCode field once the server has answered. click
 * idles SignIn around every click so queued work runs in order.
 */
package com.jalnolin.application.authenticator;

import static com.jalnolin.application.SignIn.idle;
import static com.jalnolin.application.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.app.MainApplication;
import com.jalnolin.application.authenticator.login.LoginFragment;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.registration.RegistrationActivity;
import com.jalnolin.common.utils.MD5;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The sign-in jobs, from the login screen the account manager opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorActivityV2Test {
    private final AppHost mHost = new AppHost();

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        mHost.destroy();
        Backend.stop();
    }

    @Test
    public void privacyPageComesFirstAndCancelLeavesLogin() {
        // A bare launch has not accepted the privacy page yet, so the login starts PrivacyActivity
        // for a result.
        AuthenticatorActivityV2 login = launch();
        ShadowActivity.IntentForResult privacy = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(PrivacyActivity.class.getName(), privacy.intent.getComponent().getClassName());
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, privacy.intent).setup().get();
        page.findViewById(R.id.cancle).performClick();
        // The two activities are built separately, so the page's result code and Intent are handed
        // back to the login with receiveResult.
        shadowOf(login).receiveResult(privacy.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(login.isFinishing());
        // Cancelling finishes the login and reports PRIVACY as true in its result.
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra(PrivacyActivity.PRIVACY, false));

        login = open();
        assertFalse(login.isFinishing());
        // Once the page has been accepted through open, a fresh launch starts no privacy page.
        assertEquals(null, shadowOf(launch()).getNextStartedActivityForResult());
    }

    @Test
    public void logsInWithAccountAndPassword() {
        signIn(open(), "13800000000", "123456");
        Account[] accounts = AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType("com.jalnolin");
        assertEquals("13800000000", accounts[0].name);
        // The account manager holds the MD5 of the password, not the typed text.
        assertEquals(MD5.getMD5("123456"), AccountManager.get(RuntimeEnvironment.getApplication()).getPassword(accounts[0]));
        assertTrue(sessionStarted());
    }

    @Test
    public void wrongPasswordKeepsLoginOpen() {
        AuthenticatorActivityV2 login = open();
        type(login, R.id.et_username, "13800000000");
        type(login, R.id.et_password, "000000");
        click(login, R.id.bt_go);
        // The error appears as the button's own text, and it arrives only after the server
        // answers, so the test polls for it.
        waitFor(() -> ((TextView) login.findViewById(R.id.bt_go)).getText().toString().equals("账号或密码错误"));
        assertFalse(login.isFinishing());
        // A refused login clears the password field but leaves the screen open.
        assertEquals("", ((TextView) login.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void logsInAsGuest() {
        AuthenticatorActivityV2 login = open();
        click(login, R.id.aa_guest);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // A guest login stores an account named LoginFragment.VISITOR_PHONE.
        assertEquals(LoginFragment.VISITOR_PHONE,
                AccountManager.get(login).getAccountsByType("com.jalnolin")[0].name);
    }

    /** From the launcher: the verify-code login ends on one main screen. */
    @Test
    @Config(shadows = HostAccountManager.class)
    public void logsInWithPhoneVerifyCode() throws Exception {
        // With the HostAccountManager shadow, the launcher runs the whole path itself: privacy
        // page, then login, then main screen.
        mHost.launch(StartupActivity.class);
        click(mHost.find(PrivacyActivity.class), R.id.accept);
        mHost.settle();
        AuthenticatorActivityV2 login = mHost.find(AuthenticatorActivityV2.class);
        click(login, R.id.verify_code_login);
        type(login, R.id.et_username, "13800000000");
        click(login, R.id.get_sms_code);
        type(login, R.id.et_sms_code, smsCode(login));
        click(login, R.id.bt_go_code);
        // settle is called inside the condition so the host moves on at each poll. The path is
        // done when neither the login nor the launcher remains.
        waitFor(() -> {
            mHost.settle();
            return mHost.find(AuthenticatorActivityV2.class) == null && mHost.find(StartupActivity.class) == null;
        });
        // The verify-code login must leave exactly one MainActivity, not one per path that could
        // open it.
        assertEquals(1, mHost.activities().stream().filter(a -> a instanceof MainActivity).count());
        assertTrue(sessionStarted());
    }

    /** With the server out of reach, the code request that fails gives the verify-code form back. */
    @Test
    public void failedLoginCodeRequestGivesTheFormBack() throws Exception {
        AuthenticatorActivityV2 login = open();
        click(login, R.id.verify_code_login);
        type(login, R.id.et_username, "13800000000");
        // With the Backend stopped, the code request fails. The form counts as given back once the
        // username field is enabled again.
        Backend.stop();
        click(login, R.id.get_sms_code);
        waitFor(() -> login.findViewById(R.id.et_username).isEnabled());
    }

    @Test
    public void triesOutWithPhoneAndSmsCode() throws Exception {
        AuthenticatorActivityV2 login = open();
        shadowOf(login).clickMenuItem(R.id.action_try_out);
        // idle runs the work queued by the menu item before the try-out fields are filled.
        idle();
        type(login, R.id.et_username, "13700000001");
        click(login, R.id.su_get_sms_code);
        type(login, R.id.et_sms_code, smsCode(login));
        click(login, R.id.bt_go);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(sessionStarted());
    }

    @Test
    public void resetsForgottenPassword() throws Exception {
        AuthenticatorActivityV2 login = open();
        click(login, R.id.aa_forgot_password);
        type(login, R.id.et_username, "13900000000");
        type(login, R.id.et_password, "654321");
        click(login, R.id.su_get_sms_code);
        type(login, R.id.et_sms_code, smsCode(login));
        click(login, R.id.bt_go);
        waitFor(login::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // The reset is confirmed by signing in with the new password on a fresh login screen.
        signIn(launch(), "13900000000", "654321");
    }

    @Test
    public void registersAnAccount() throws Exception {
        AuthenticatorActivityV2 login = open();
        shadowOf(login).clickMenuItem(R.id.action_register);
        RegistrationActivity page = Robolectric.buildActivity(RegistrationActivity.class,
                started(login, RegistrationActivity.class)).setup().get();
        type(page, R.id.su_username, "13700000002");
        type(page, R.id.su_password, "abc123");
        type(page, R.id.su_password_again, "abc123");
        click(page, R.id.su_get_sms_code);
        // RegistrationActivity keeps its presenter in mPresenter. That presenter's mCode is set
        // once the server answers the code request.
        Object presenter = field(page, "mPresenter");
        waitFor(() -> field(presenter, "mCode") != null);
        type(page, R.id.su_sms_code, (String) field(presenter, "mCode"));
        click(page, R.id.su_submit);
        waitFor(page::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        signIn(launch(), "13700000002", "abc123");
    }

    /**
     * Builds a new login screen whose Intent marks it as adding a new account. Each call returns a
     * separate activity that has been through setup.
     */
    private static AuthenticatorActivityV2 launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticatorActivityV2.class)
                .putExtra(LoginFragment.ARG_IS_ADDING_NEW_ACCOUNT, true);
        return Robolectric.buildActivity(AuthenticatorActivityV2.class, intent).setup().get();
    }

    /** The login screen after its privacy page was accepted. */
    private static AuthenticatorActivityV2 open() {
        return SignIn.loginScreen();
    }

    /**
     * Types both fields and clicks login. It then waits for the screen to finish with RESULT_OK
     * and the phone number as KEY_ACCOUNT_NAME in its result.
     */
    private static void signIn(AuthenticatorActivityV2 login, String phone, String password) {
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.bt_go);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(phone, shadowOf(login).getResultIntent().getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
    }

    /** The latest activity the screen started of the given class, or null. */
    private static Intent started(Activity activity, Class<?> type) {
        // Takes Intents from the shadow's queue until one names the class. The ones skipped on the
        // way are consumed.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static boolean sessionStarted() {
        // Goes through MainApplication's component to the user manager. The result is true when a
        // session is running or the manager can start one.
        return ((MainApplication) RuntimeEnvironment.getApplication()).appComponent().userManager()
                .isUserSessionStartedOrStartSessionIfPossible();
    }

    /** The code the SMS brings: the one the server handed to the screen's presenter. */
    private static String smsCode(AuthenticatorActivityV2 login) {
        // The login's current form is the fragment in content_frame. Each form is an MvpFragment
        // whose presenter holds mCode.
        Fragment fragment = login.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        Object presenter = ((MvpFragment<?, ?>) fragment).getPresenter();
        waitFor(() -> field(presenter, "mCode") != null);
        return (String) field(presenter, "mCode");
    }

    /**
     * Reads a field declared on the object's own class, not on its superclasses. Any reflection
     * failure becomes an AssertionError, so the test fails with the cause.
     */
    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // Idling before the click lets pending work bring the view up to date. Idling after it
        // runs what the click posted.
        idle();
        activity.findViewById(id).performClick();
        idle();
    }
}
