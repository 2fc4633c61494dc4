/*
 * Launches the launcher StartupActivity through AppHost with no account under the
 * HostAccountManager shadow, then checks that an AuthenticatorActivityV2 is among the host's
 * activities and that its username field was inflated. tearDown destroys the host's activities
 * before it stops the Backend.
 */
package com.jalnolin.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalnolin.application.authenticator.AuthenticatorActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/** The start: without an account the login shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAccountManager.class)
public class StartupActivityTest {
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
    public void withoutAnAccountTheLoginShows() {
        mHost.launch(StartupActivity.class);
        assertTrue(mHost.activities().stream().anyMatch(a -> a instanceof AuthenticatorActivityV2));
        // find returns the login activity itself, so a null here would mean the layout holding
        // et_username was not set.
        assertNotNull(mHost.find(AuthenticatorActivityV2.class).findViewById(R.id.et_username));
    }
}
