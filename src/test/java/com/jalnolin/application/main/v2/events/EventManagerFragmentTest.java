/*
 * Holds one test of the events tab and the helpers that the other event tests share. eventsTab
 * launches the app, turns the main pager to item 3 and waits until the events fragment shows three
 * tabs with an unread badge of "1" on the first. events finds that fragment among the child
 * fragments, and badge reads a tab's badge text. The test checks both badges, the total, the
 * station name and the notification with id 2. It then switches to the notice page, expects that
 * page's badge to clear, and reads the notice title.
 */
package com.jalnolin.application.main.v2.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.main.v2.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import backend.Backend;

/**
 * The events tab: the event and the notice the server pushes are listed under their tabs, each tab with its unread badge;
 * the pushed alarm raises a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class EventManagerFragmentTest {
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
    public void pushedEventAndNoticeShowWithTheirBadges() {
        MainActivity main = eventsTab(mHost);
        View page = events(main).getView();
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // Both the event tab and the notice tab must show an unread count of "1".
        SignIn.waitFor(() -> "1".equals(badge(tabs, 0)) && "1".equals(badge(tabs, 1)));
        SignIn.waitFor(() -> ((TextView) page.findViewById(R.id.tv_total)).getText().toString().contains("1"));
        assertEquals("张江 110kV 变电站", ((TextView) page.findViewById(R.id.sub_name)).getText().toString());
        // the pushed alarm raises its notification, with the sound the settings name
        ShadowNotificationManager notifications = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
        SignIn.waitFor(() -> notifications.getNotification(2) != null);
        assertEquals("1# 主变油温越限", notifications.getNotification(2).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("content://settings/system/notification_sound", notifications.getNotification(2).sound.toString());

        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(EventManagerFragment.PAGE_EVENT_NOTIFY);
        // Opening the notice page must hide its badge, which badge reports as null.
        SignIn.waitFor(() -> badge(tabs, 1) == null);
        // The notice title view only exists once the notice page has built its row, so it is
        // awaited before its text is read.
        SignIn.waitFor(() -> page.findViewById(R.id.tv_notice_title) != null);
        assertEquals("停电检修通知", ((TextView) page.findViewById(R.id.tv_notice_title)).getText().toString());
    }

    /** Opens the main screen from the start and goes to its events tab, once the server's events have come in. */
    public static MainActivity eventsTab(AppHost host) {
        host.launch(StartupActivity.class);
        MainActivity main = host.find(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        SignIn.waitFor(() -> pager.getAdapter() != null);
        // Item 3 of the main pager is the events tab.
        pager.setCurrentItem(3);
        // The wait holds until the fragment and its view exist, three tabs are shown and the first
        // tab's badge reads "1", so callers start only after the server's events have arrived.
        SignIn.waitFor(() -> events(main) != null && events(main).getView() != null
                && ((TabLayout) events(main).getView().findViewById(R.id.tab_layout)).getTabCount() == 3
                && "1".equals(badge(events(main).getView().findViewById(R.id.tab_layout), 0)));
        return main;
    }

    /**
     * Searches the child fragments of the fragment in android.R.id.content and returns null until
     * an EventManagerFragment is attached, which is why callers wrap it in waitFor.
     */
    public static EventManagerFragment events(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager().getFragments()) {
            if (fragment instanceof EventManagerFragment) {
                return (EventManagerFragment) fragment;
            }
        }
        return null;
    }

    /** The tab's unread badge, or null where it is hidden. */
    private static String badge(TabLayout tabs, int tab) {
        // Each tab is expected to carry a custom view with a badge; an index with no tab makes
        // getTabAt return null, so this call throws.
        TextView dot = tabs.getTabAt(tab).getCustomView().findViewById(R.id.tv_badge_dot);
        // Any visibility other than VISIBLE, whether INVISIBLE or GONE, counts as hidden and gives
        // null.
        return dot.getVisibility() == View.VISIBLE ? dot.getText().toString() : null;
    }
}
