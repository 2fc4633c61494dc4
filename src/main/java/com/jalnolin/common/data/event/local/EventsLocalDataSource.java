/*
 * Serves the on-device side of EventsDataSource from the signed-in user's database through
 * ORMLite: event groups are read and replaced in their own table, and stored events are read into
 * a map keyed by id. EventsRepository calls getEventGroups first. When that errors or yields
 * nothing, it downloads the groups and hands them to saveEventGroups; getWarnEvent is called
 * directly. Database failures in the two synchronous methods are logged through the injected
 * logger rather than thrown, while getEventGroups reports them as an Observable error.
 */
package com.jalnolin.common.data.event.local;

import com.jalnolin.common.data.event.EventRequest;
import com.jalnolin.common.data.event.EventResponse;
import com.jalnolin.common.data.event.EventsDataSource;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.msg.Event;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;

/**
 * Keeps the event groups and the received events in the user's database.
 */
public class EventsLocalDataSource implements EventsDataSource {

    private final AppDatabaseHelper mAppDatabaseHelper;
    private final UserDatabaseHelper mUserDatabaseHelper;
    private final Logger mLogger;

    @Inject
    public EventsLocalDataSource(AppDatabaseHelper appDatabaseHelper, UserDatabaseHelper userDatabaseHelper, Logger logger) {
        mAppDatabaseHelper = appDatabaseHelper;
        mUserDatabaseHelper = userDatabaseHelper;
        mLogger = logger;
    }

    @Override
    public Observable<List<EmEventGroup>> getEventGroups() {
        // fromCallable runs the query only when subscribed, on the subscribing thread, and turns
        // any SQL exception into onError, which EventsRepository maps to a fresh download.
        return Observable.fromCallable(() -> {
            // Creating the table first makes a fresh user database return an empty list instead of
            // failing; the repository also treats an empty list as a reason to download.
            TableUtils.createTableIfNotExists(mUserDatabaseHelper.getConnectionSource(), EmEventGroup.class);
            Dao<EmEventGroup, ?> dao = mUserDatabaseHelper.getDao(EmEventGroup.class);
            return dao.queryForAll();
        });
    }

    @Override
    public Observable<List<EmEventGroup>> getEventGroups(long user, long company) {
        return null;
    }

    /**
     * Replaces the stored groups; a failure is only logged.
     */
    @Override
    public void saveEventGroups(List<EmEventGroup> eventGroups) {
        try {
            TableUtils.createTableIfNotExists(mUserDatabaseHelper.getConnectionSource(), EmEventGroup.class);
            // Clearing before inserting makes the table hold exactly the latest list, so groups
            // the server no longer sends do not linger from an earlier download.
            TableUtils.clearTable(mUserDatabaseHelper.getConnectionSource(), EmEventGroup.class);
            Dao<EmEventGroup, ?> dao = mUserDatabaseHelper.getDao(EmEventGroup.class);
            // Rows are created one by one in list order. A null list throws here and is only
            // logged; EventsRepository passes only non-null lists.
            for (EmEventGroup eventGroup : eventGroups) {
                dao.create(eventGroup);
            }
        } catch (Exception e) {
            mLogger.error("saveEventGroups", e);
        }
    }

    @Override
    public Observable<EventResponse.QueryRecord> getEventRecord(long eventClass, long eventType, long objType, long objId,
                                                                long ymd, long hms, long ms, long workspace, long substation,
                                                                boolean needProcstatus) {
        return null;
    }

    @Override
    public Observable<List<Event>> getHisEventList(long company, List<Long> stations, List<Integer> workspaces,
                                                   List<Integer> eventTypes, List<Integer> levels, List<Integer> status,
                                                   int startYmd, int endYmd, int start, int size, int flag, int sort) {
        return null;
    }

    @Override
    public Observable<Integer> getUnFreeCount(long station, List<Integer> workspaces, List<Integer> eventTypes) {
        return null;
    }

    /**
     * The events stored in the user's database, by id; empty when they cannot be read.
     */
    @Override
    public ConcurrentHashMap<Long, Event> getWarnEvent() {
        ConcurrentHashMap<Long, Event> events = new ConcurrentHashMap<>();
        try {
            // The event table is not created here, so on a database without it the query throws,
            // the error is logged and an empty map is returned.
            Dao<Event, ?> dao = mUserDatabaseHelper.getDao(Event.class);
            for (Event event : dao.queryForAll()) {
                // Events sharing an id collapse to one entry, and the row read last wins.
                events.put(event.id, event);
            }
        } catch (Exception e) {
            mLogger.error("getWarnEvent", e);
        }
        return events;
    }

    @Override
    public Observable<Boolean> updateEventStatus(long user, List<EventRequest.UpdateStatus> events) {
        return null;
    }
}
