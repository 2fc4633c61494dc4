/*
 * Opens a per-user ORMLite database under the app's files folder with UserDatabaseHelper and uses
 * it directly and through BadgeNumberManager. The event test saves one Event twice with
 * createOrUpdate and expects the second save to update the same row. It then checks the state
 * flags and level that come from procstatus. The badge test stores counts for three types and sums
 * those inside the operation category interval, before and after one type is deleted. A plain
 * Application is configured so the tests need only a context and its files directory.
 */
package com.jalnolin.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.model.BadgeNumber;
import com.jalnolin.common.model.BadgeNumberTypeInterval;
import com.jalnolin.common.model.msg.Event;
import com.j256.ormlite.dao.Dao;

import java.io.File;
import java.util.Collections;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The per-user database through ORMLite on Android's SQLite: pushed events and the badge counts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDatabaseHelperTest {

    private UserDatabaseHelper mHelper;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        // The database sits in a per-user folder under the files directory, which mkdirs creates
        // because a fresh test has none.
        File db = new File(application.getFilesDir(), "13800000000/data.db");
        db.getParentFile().mkdirs();
        mHelper = new UserDatabaseHelper(application, db.getAbsolutePath());
    }

    @After
    public void tearDown() {
        // Closes the helper opened in setUp after each test.
        mHelper.close();
    }

    /** A pushed event is stored once per id; its processing state is read from procstatus. */
    @Test
    public void eventsAreStoredByIdWithTheirState() throws Exception {
        Dao<Event, Long> dao = mHelper.getDao(Event.class);
        Event event = new Event();
        event.id = 11;
        event.no = 100;
        event.event_type = 3;
        // procstatus holds 2 shifted left by 24 (33554432) ORed with the need-confirm flag;
        // setupEventLevel later recovers 2 from those upper bits.
        event.procstatus = (2 << 24) | Event.PROC_NEED_CONFIRM;
        event.ymd = 20240105;
        event.hms = 93005;
        dao.createOrUpdate(event);
        event.procstatus = event.procstatus | Event.PROC_CONFIRMED;
        // A second createOrUpdate with the same id must update the stored row, so countOf stays 1.
        assertTrue(dao.createOrUpdate(event).isUpdated());

        Event stored = dao.queryForId(11L);
        assertEquals(1, dao.countOf());
        assertTrue(stored.isConfirmed());
        assertFalse(stored.isNeedFree());
        // event_level is cleared first so that the asserted 2 comes from setupEventLevel reading
        // procstatus.
        stored.event_level = null;
        stored.setupEventLevel();
        assertEquals(Integer.valueOf(2), stored.event_level);
        // The time string is built from the ymd and hms fields.
        assertEquals("2024-01-05 09:30:05", stored.time(RuntimeEnvironment.getApplication()));
    }

    /** Badge counts are kept per type; a tab shows the sum over its type interval. */
    @Test
    public void badgeTotalsSumTheTypeInterval() {
        BadgeNumberManager badges = new BadgeNumberManager(Logger.getLogger(getClass()), mHelper);
        badges.updateBadgeNumber(new BadgeNumber().setType(BadgeNumber.TYPE_OPERATION_WORK_ORDER).setCount(2))
                .toBlocking().single();
        badges.updateBadgeNumber(new BadgeNumber().setType(BadgeNumber.TYPE_OPERATION_DEFECT_MANAGER).setCount(3))
                .toBlocking().single();
        badges.updateBadgeNumber(new BadgeNumber().setType(BadgeNumber.TYPE_NEWS_WARNING).setCount(5))
                .toBlocking().single();
        BadgeNumberTypeInterval operation = new BadgeNumberTypeInterval(
                BadgeNumber.CATEGORY_OPERATION_MIN, BadgeNumber.CATEGORY_OPERATION_MAX);

        // Operation work order 2 plus defect manager 3 gives 5; the news warning count of 5 lies
        // outside the interval and is not added.
        assertEquals(5, badges.getTotalBadgeNumberOnParent(Collections.singletonList(operation))
                .toBlocking().single().getTotalCount());
        assertTrue(badges.deleteBadgeNumberByType(BadgeNumber.TYPE_OPERATION_DEFECT_MANAGER).toBlocking().single());
        // A deleted type reads back as 0, and the operation total drops to the remaining 2.
        assertEquals(0, (int) badges.getBadgeNumberByType(BadgeNumber.TYPE_OPERATION_DEFECT_MANAGER)
                .toBlocking().single());
        assertEquals(2, badges.getTotalBadgeNumberOnParent(Collections.singletonList(operation))
                .toBlocking().single().getTotalCount());
    }
}
