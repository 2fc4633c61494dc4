package com.jalnolin.application.main.v2.events.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.main.v2.events.EventManagerFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** An event of the events tab opened and confirmed: the server keeps the confirmation, which its history then shows. */
@RunWith(RobolectricTestRunner.class)
public class EventsDetailActivityTest {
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
    public void confirmsTheEvent() {
        MainActivity main = EventManagerFragmentTest.eventsTab(mHost);
        EventsDetailActivity details = open(mHost, main);
        TextView confirm = details.findViewById(R.id.event_operation_confirm);
        assertEquals(details.getString(R.string.confirm_event), confirm.getText().toString());
        confirm.performClick();
        SignIn.waitFor(() -> mHost.find(EventsDetailActivity.class) == null || details.isFinishing());
        mHost.settle();

        EventsDetailActivity again = open(mHost, main);
        SignIn.waitFor(() -> text(again.findViewById(R.id.lv_event_history)).contains("张运维"));
        assertTrue(text(again.findViewById(R.id.lv_event_history)).contains("确认"));
    }

    /** Clicks the event in the near events list and waits for its details. */
    public static EventsDetailActivity open(AppHost host, MainActivity main) {
        View page = EventManagerFragmentTest.events(main).getView();
        ExpandableListView list = page.findViewById(R.id.event_exlist);
        SignIn.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        list.expandGroup(0);
        SignIn.waitFor(() -> list.getChildCount() > 1);
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        host.settle();
        EventsDetailActivity details = host.find(EventsDetailActivity.class);
        SignIn.waitFor(() -> text(details.findViewById(R.id.list_event_details)).contains("1# 主变油温越限"));
        return details;
    }

    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            all.append(text(((android.view.ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }
}
