package com.jalnolin.common.data.event;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerUser;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.msg.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import rx.Observable;

/**
 * Held once per signed-in user. Event groups are kept in the user's database after the first
 * download; events and their records come from the server; the received events are read from the
 * device.
 */
@PerUser
public class EventsRepository {

    private final EventsDataSource mLocalDataSource;
    private final EventsDataSource mRemoteDataSource;

    @Inject
    public EventsRepository(@Local EventsDataSource localDataSource, @Remote EventsDataSource remoteDataSource) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * Every event group: downloaded again when refresh is set, otherwise the stored ones, which
     * are downloaded first when none are stored.
     */
    public Observable<List<EmEventGroup>> getEventGroups(boolean refresh) {
        if (refresh) {
            return downloadEventGroups();
        }
        return mLocalDataSource.getEventGroups()
                .onErrorReturn(e -> null)
                .flatMap(groups -> groups == null || groups.isEmpty() ? downloadEventGroups() : Observable.just(groups));
    }

    /**
     * The groups whose event_group is group (EmEventGroup.EventGroupType values).
     */
    public Observable<List<EmEventGroup>> getEventGroups(int group) {
        return getEventGroups(false).map(groups -> {
            if (groups == null) {
                return null;
            }
            List<EmEventGroup> result = new ArrayList<>();
            for (EmEventGroup item : groups) {
                if (item.event_group == group) {
                    result.add(item);
                }
            }
            return result;
        });
    }

    /**
     * The event groups the user may see in the company.
     */
    public Observable<List<EmEventGroup>> getEventGroups(long user, long company) {
        return mRemoteDataSource.getEventGroups(user, company);
    }

    private Observable<List<EmEventGroup>> downloadEventGroups() {
        return mRemoteDataSource.getEventGroups().doOnNext(groups -> {
            if (groups != null) {
                mLocalDataSource.saveEventGroups(groups);
            }
        });
    }

    public Observable<EventResponse.QueryRecord> getEventRecord(long eventClass, long eventType, long objType, long objId,
                                                                long ymd, long hms, long ms, long workspace, long substation,
                                                                boolean needProcstatus) {
        return mRemoteDataSource.getEventRecord(eventClass, eventType, objType, objId, ymd, hms, ms, workspace, substation,
                needProcstatus);
    }

    public Observable<List<Event>> getHisEventList(long company, List<Long> stations, List<Integer> workspaces,
                                                   List<Integer> eventTypes, List<Integer> levels, List<Integer> status,
                                                   int startYmd, int endYmd, int start, int size, int flag, int sort) {
        return mRemoteDataSource.getHisEventList(company, stations, workspaces, eventTypes, levels, status, startYmd,
                endYmd, start, size, flag, sort);
    }

    /**
     * The number of events of the station not freed yet.
     */
    public Observable<Integer> getUnFreeCount(long station, List<Integer> workspaces, List<Integer> eventTypes) {
        return mRemoteDataSource.getUnFreeCount(station, workspaces, eventTypes);
    }

    public ConcurrentHashMap<Long, Event> getWarnEvent() {
        return mLocalDataSource.getWarnEvent();
    }

    public Observable<Boolean> updateEventStatus(long user, List<EventRequest.UpdateStatus> events) {
        return mRemoteDataSource.updateEventStatus(user, events);
    }
}
