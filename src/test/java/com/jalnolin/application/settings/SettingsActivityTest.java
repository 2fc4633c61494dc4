/*
 * Drives the settings screen into the about screen under Robolectric, against a backend started
 * before each test and stopped after it, with a user seeded and the HostAccountManager shadow
 * installed. One test follows the about screen's entries: the update check ends in an alert dialog
 * titled with a version, the features entry starts the intro, and the release notes start a web
 * view activity that loads the URL from its "url" extra. The other taps the QR code, long-clicks
 * the popup's image and picks the dialog's first item, then decodes the shared content URI.
 * FileProvider's cached roots are cleared at both ends of each test.
 */
package com.jalnolin.application.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.WebView;
import android.widget.ImageView;

import com.jalnolin.application.HostAccountManager;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.app.intro.AppIntroActivity;
import com.jalnolin.application.settings.about.AboutActivity;
import com.jalnolin.application.settings.about.WebViewActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/** Settings and about: the about page checks for an update (the backend has a newer version), and opens the release notes and the intro. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class SettingsActivityTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
        // Cleared before the test as well, so roots cached by an earlier test class are not reused
        // here.
        forgetFileRoots();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
        // Cleared after too, so the next test starts from an empty cache.
        forgetFileRoots();
    }

    /** FileProvider keeps the folders of the first app data folder it saw, and each test has a new one. */
    private static void forgetFileRoots() throws Exception {
        // sCache is FileProvider's private static map, so it is reached by reflection, and
        // get(null) works only because the field is static.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void theAboutPageOpensItsPages() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.setting_about).performClick();
        // getNextStartedActivity removes the intent it returns, so each call yields a later start.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();

        about.findViewById(R.id.about_check_updata).performClick();
        // The update check answers asynchronously, so the test polls until a dialog exists instead
        // of asserting at once.
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本 1.9.9.16", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        about.findViewById(R.id.about_new_features_introduced).performClick();
        assertEquals(AppIntroActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        about.findViewById(R.id.about_new_features_release_notes).performClick();
        Intent notes = shadowOf(about).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, notes).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The release notes page must load exactly the URL it was handed, and the URL must name
        // the release notes file.
        assertEquals(notes.getStringExtra("url"), url);
        assertTrue(url, url.contains("release-notes.html"));
    }

    /** The QR code is shared from the app's cache as a content URI, which the receiving app can open. */
    @Test
    public void theAboutPageSharesItsQrCode() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.qr_code).performClick();
        // The popup is read from the application shadow's latest popup window, because it is not
        // part of the activity's own view tree.
        ImageView qr = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_qr_image);
        // The QR image is set asynchronously, and long-clicking before it exists would share
        // nothing.
        SignIn.waitFor(() -> qr.getDrawable() != null);
        qr.performLongClick();
        // Lets the long click's dialog appear before its first item is clicked.
        SignIn.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The started intent wraps the share intent under EXTRA_INTENT, and the picture URI sits
        // inside that inner intent.
        Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        // Decoding through the content resolver shows the URI resolves to readable image bytes. A
        // missing stream or a zero width fails the test.
        assertTrue(BitmapFactory.decodeStream(about.getContentResolver().openInputStream(picture)).getWidth() > 0);
    }
}
