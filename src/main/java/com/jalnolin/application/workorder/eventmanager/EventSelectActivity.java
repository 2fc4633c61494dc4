package com.jalnolin.application.workorder.eventmanager;

/**
 * The operation grid's history-event entry: the event statistics and query pages of
 * EventHistoryActivity.
 */
public class EventSelectActivity extends EventHistoryActivity {
}
