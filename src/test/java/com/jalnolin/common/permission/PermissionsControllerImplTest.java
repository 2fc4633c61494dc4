/*
 * Builds a MainRepository that talks to the local Backend over Retrofit, then drives
 * PermissionsControllerImpl for user ids 1, 2 and 3 and blocks on each Observable<Boolean> it
 * returns. setUp has to start Backend before anything else, read app_config.json, and derive the
 * Retrofit base URL from it through HttpUtils.getApiUrl. tearDown stops Backend again, so each
 * test talks to a freshly started backend. Every controller in a test shares the one repository
 * and therefore the same Retrofit client.
 */
package com.jalnolin.common.permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.main.remote.MainRemoteDataSource_Factory;
import com.jalnolin.common.utils.HttpUtils;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.inject.Provider;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/** The role checks, with the user's company relations read from the backend stand-in (seed users 1, 2 and 3). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionsControllerImplTest {

    /**
     * Rebuilt in each setUp and passed to every controller the test creates.
     */
    private MainRepository mMainRepository;

    @Before
    public void setUp() throws Exception {
        // Started first so the API that the Retrofit client targets is already running when the
        // first check sends a request.
        Backend.start();
        AppConfig appConfig;
        // try-with-resources closes the asset reader even when Gson fails to parse the file.
        try (Reader reader = new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("app_config.json"), StandardCharsets.UTF_8)) {
            appConfig = new Gson().fromJson(reader, AppConfig.class);
        }
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpUtils.getApiUrl(appConfig))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // MainRemoteDataSource_Factory takes Providers rather than plain values, so each argument
        // is wrapped in a constant provider; the 1 is passed through as it stands.
        mMainRepository = new MainRepository(MainRemoteDataSource_Factory.create(
                provider(retrofit), provider(1), provider(Logger.getLogger(getClass()))).get());
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    /**
     * Hands back the same instance on every get() call and never builds a new one.
     */
    private static <T> Provider<T> provider(final T value) {
        return new Provider<T>() {
            @Override
            public T get() {
                return value;
            }
        };
    }

    private PermissionsControllerImpl controllerOf(long userId) {
        return new PermissionsControllerImpl(mMainRepository, userId);
    }

    /**
     * toBlocking().single() waits for the check and throws if the Observable emits no value or
     * more than one, so every check must emit exactly one boolean.
     */
    private static boolean result(Observable<Boolean> check) {
        return check.toBlocking().single();
    }

    /** A role code counts only in the company the relation names. */
    @Test
    public void roleCodesAreCheckedPerCompany() {
        PermissionsControllerImpl owner = controllerOf(1);
        assertTrue(result(owner.canCheckAsset(1)));
        // The same user asks about company 2, and the role held in company 1 grants nothing there.
        assertFalse(result(owner.canCheckAsset(2)));

        PermissionsControllerImpl member = controllerOf(2);
        // User 2 passes hasPermission with these arguments in company 1 but fails canCheckAsset
        // there, so the two checks accept different relations.
        assertTrue(result(member.hasPermission(1, 1, 2, 3)));
        assertFalse(result(member.canCheckAsset(1)));
        assertFalse(result(controllerOf(3).canCheckWorkOrderManager(1)));
    }

    /** Only the owner may delete a company; managing it also needs ownership or the system-manager code. */
    @Test
    public void companyAdministrationNeedsOwnershipOrSystemManager() {
        PermissionsControllerImpl owner = controllerOf(1);
        assertTrue(result(owner.canDeleteCompany(1)));
        assertTrue(result(owner.canManageCompany(1)));
        assertTrue(result(owner.isSysManager(1)));

        PermissionsControllerImpl member = controllerOf(2);
        assertFalse(result(member.canDeleteCompany(1)));
        assertFalse(result(member.canManageCompany(1)));
        // Owning company 1 does not carry over to deleting company 2.
        assertFalse(result(owner.canDeleteCompany(2)));
    }
}
