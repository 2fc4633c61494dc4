package com.jalnolin.application;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.authenticator.AuthenticatorActivityV2;
import com.jalnolin.application.authenticator.PrivacyActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The start command (README): starts the backend stand-in, launches the launcher StartupActivity with the app's own
 * MainApplication under Robolectric, signs in with the seed user as a person would, and saves a screenshot of each
 * screen it reaches under target/screens/ while printing the texts the screen shows. Run it with
 * {@code mvn -B test -Dtest=StartApp}; plain {@code mvn test} leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final AppHost mHost = new AppHost();
    private final List<Activity> mShown = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Backend.start();
        try {
            mHost.launch(StartupActivity.class);
            show();
            PrivacyActivity privacy = mHost.find(PrivacyActivity.class);
            if (privacy != null) {
                privacy.findViewById(R.id.accept).performClick();
                settle(() -> mHost.find(PrivacyActivity.class) == null);
            }
            AuthenticatorActivityV2 login = mHost.find(AuthenticatorActivityV2.class);
            ((TextView) login.findViewById(R.id.et_username)).setText("13800000000");
            ((TextView) login.findViewById(R.id.et_password)).setText("123456");
            show();
            login.findViewById(R.id.bt_go).performClick();
            // The main screen fills its pages once the login's calls have come back.
            settle(() -> {
                List<String> texts = new ArrayList<>();
                collect(mHost.top().getWindow().getDecorView(), texts);
                return mHost.find(AuthenticatorActivityV2.class) == null && !texts.isEmpty();
            });
            show();
            assertTrue(mHost.find(AuthenticatorActivityV2.class) == null);
        } finally {
            mHost.destroy();
            Backend.stop();
        }
    }

    /** Settles the host until the condition holds: the backend answers on okhttp's threads. */
    private void settle(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        do {
            mHost.settle();
            Thread.sleep(20);
        } while (!condition.call() && System.currentTimeMillis() < end);
        mHost.settle();
    }

    /** Saves the top screen as target/screens/NN-Name.png and prints the texts it shows. */
    private void show() throws Exception {
        mHost.settle();
        Activity activity = mHost.top();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        mShown.add(activity);
        File out = new File("target/screens/" + String.format("%02d-", mShown.size())
                + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getName() + " -> " + out.getPath());
        System.out.println("   " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
