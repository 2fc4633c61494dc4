package com.jalnolin.application;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalnolin.application.app.MainApplication;
import com.jalnolin.application.authenticator.AuthenticatorActivityV2;
import com.jalnolin.application.authenticator.PrivacyActivity;
import com.jalnolin.application.authenticator.login.LoginFragment;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * For the tests of screens behind the login: signs in on the app's login screen as a person would (the privacy page
 * accepted, account and password typed, the login button pressed), with the backend stand-in running.
 */
public final class SignIn {
    private SignIn() {
    }

    /** Signs in with the seed user 13800000000 / 123456. */
    public static void seedUser() {
        as("13800000000", "123456");
    }

    public static void as(String phone, String password) {
        AuthenticatorActivityV2 login = loginScreen();
        ((TextView) login.findViewById(R.id.et_username)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        idle();
        login.findViewById(R.id.bt_go).performClick();
        waitFor(login::isFinishing);
        assertTrue(((MainApplication) RuntimeEnvironment.getApplication()).appComponent().userManager()
                .isUserSessionStartedOrStartSessionIfPossible());
    }

    /** The login screen the account manager opens, after its privacy page was accepted. */
    public static AuthenticatorActivityV2 loginScreen() {
        clickable();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticatorActivityV2.class)
                .putExtra(LoginFragment.ARG_IS_ADDING_NEW_ACCOUNT, true);
        AuthenticatorActivityV2 login = Robolectric.buildActivity(AuthenticatorActivityV2.class, intent).setup().get();
        ShadowActivity.IntentForResult privacy = shadowOf(login).getNextStartedActivityForResult();
        if (privacy != null) {
            // the instrumentation keeps each start twice: the application's record of this one is taken too
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, privacy.intent).setup().get();
            page.findViewById(R.id.accept).performClick();
            shadowOf(login).receiveResult(privacy.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        }
        return login;
    }

    /**
     * ButterKnife's click listeners ignore clicks until a runnable they post after each click has run; a test that
     * ends right after a click leaves that runnable on the looper Robolectric drops, and every later test's clicks
     * would be ignored. This does what that runnable does.
     */
    private static void clickable() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the backend answers on okhttp's threads), at most 20 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
