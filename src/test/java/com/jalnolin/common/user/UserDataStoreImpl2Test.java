/*
 * Exercises UserDataStoreImpl2 against Robolectric's AccountManager and the default
 * SharedPreferences. A fresh store is built for each step to model an app restart, so anything a
 * later newStore() reads must have been persisted by an earlier store rather than held in memory.
 * login builds a UserContext with a fixed identity and one UserCompanyRel for each company id
 * passed in. Each test calls createUser before setUserContext.
 */
package com.jalnolin.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.event.AccountRemovedEvent;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.UserCompanyRel;
import com.jalnolin.common.model.UserContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.yokeyword.rxbus.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import rx.functions.Action1;

/** The signed-in user kept in an Android account, and the current company kept with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDataStoreImpl2Test {

    /**
     * Both are fetched once per test in setUp and shared by every store the test builds, which is
     * what lets a new store see data an earlier store wrote.
     */
    private AccountManager mAccountManager;
    private SharedPreferences mPreferences;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        mAccountManager = AccountManager.get(application);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(application);
    }

    private UserDataStoreImpl2 newStore() {
        // Each call makes an independent store over the same account manager and preferences;
        // RxBus.getDefault() is one process-wide bus.
        return new UserDataStoreImpl2(1, new AppConfig(), mAccountManager, RxBus.getDefault(), mPreferences);
    }

    /**
     * The varargs turn into relations in the order given: login(1, 3, 5) sets clientid 1 and adds
     * relations for company 3 and then company 5. With no companies the list is empty.
     */
    private static UserContext login(long clientId, long... companies) {
        UserContext context = new UserContext();
        context.id = 7;
        context.account = "13800000000";
        context.phone = "13800000000";
        context.name = "张运维";
        context.pwd = "e10adc3949ba59abbe56e057f20f883e";
        context.clientid = clientId;
        context.companies = new ArrayList<>();
        for (long company : companies) {
            UserCompanyRel rel = new UserCompanyRel();
            rel.company = company;
            context.companies.add(rel);
        }
        return context;
    }

    /** After a restart the user is read back from the account, with the socket client id of the last login. */
    @Test
    public void userSurvivesRestart() {
        UserDataStoreImpl2 store = newStore();
        UserContext context = login(42, 1);
        store.createUser(context);
        store.setUserContext(context);

        // The second store holds nothing in memory, so these values can only come back from the
        // account data written above.
        SysUser restored = newStore().getUser();
        assertEquals("13800000000", restored.phone);
        assertEquals("张运维", restored.name);
        assertEquals(7, restored.id);
        // The cast only works if getUser returns the full UserContext, with clientid 42, and not a
        // plain SysUser.
        assertEquals(42, ((UserContext) restored).clientid);
    }

    /** A saved company the user no longer belongs to falls back to the first company of the new list. */
    @Test
    public void lastCompanyFallsBackWhenUserLeavesIt() {
        UserDataStoreImpl2 store = newStore();
        UserContext context = login(1, 3, 5);
        store.createUser(context);
        store.setUserContext(context);
        store.setLastCompany(5);
        // Read through a new store, so the 5 must have been persisted.
        assertEquals(5, newStore().getLastCompany());

        UserDataStoreImpl2 restarted = newStore();
        // The new relations name companies 3 and 4 only, so the saved 5 is stale.
        restarted.setUserContext(login(1, 3, 4));
        // The assertions require the first read after the change to give 0 and the next read to
        // give 3, the first company of the new list; swapping the two reads would fail.
        assertEquals(0, restarted.getLastCompany());
        assertEquals(3, restarted.getLastCompany());
        // The ids come back in the order of the context's relations: 3, then 4.
        List<Long> ids = restarted.availableCompanies().toBlocking().single();
        assertEquals(Arrays.asList(3L, 4L), ids);
    }

    /** Signing out removes the account and tells the app through the bus. */
    @Test
    public void clearUserRemovesAccountAndPostsEvent() {
        final AtomicInteger removed = new AtomicInteger();
        // Subscribed before clearUser so the event is not missed; the counter goes up on every
        // delivery.
        RxBus.getDefault().toObservable(AccountRemovedEvent.class).subscribe(new Action1<AccountRemovedEvent>() {
            @Override
            public void call(AccountRemovedEvent event) {
                removed.incrementAndGet();
            }
        });
        UserDataStoreImpl2 store = newStore();
        UserContext context = login(1, 1);
        store.createUser(context);
        store.setUserContext(context);

        store.clearUser();
        // Runs the work queued on the main looper, so an event posted there reaches the subscriber
        // before the assertions run.
        ShadowLooper.idleMainLooper();

        assertEquals(0, mAccountManager.getAccountsByType("com.jalnolin").length);
        // Only requires that at least one event arrived, not exactly one.
        assertTrue(removed.get() > 0);
        // With the account gone, a new store finds no user.
        assertNull(newStore().getUser());
    }
}
