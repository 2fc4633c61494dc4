/*
 * Serves the server side of EventsDataSource through a Retrofit interface whose calls all go to
 * the one "event" path and differ only by the act query value. Requests are GET queries or POST
 * bodies built from EventRequest types. data() unwraps each reply's CommonResponse envelope into
 * its payload, or into null when the reply is missing or unsuccessful. The status update instead
 * maps the envelope to true or false. The injected from-app string and app type are added only to
 * the requests that use them.
 */
package com.jalnolin.common.data.event.remote;

import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.StringValue;
import com.jalnolin.common.data.event.EventRequest;
import com.jalnolin.common.data.event.EventResponse;
import com.jalnolin.common.data.event.EventsDataSource;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * Events through the "event" path; act names the operation after the method. A failed response
 * emits null (lists, records) or false (changes), as the other remote sources do. Status changes
 * name the app they come from.
 */
public class EventsRemoteDataSource implements EventsDataSource {

    /**
     * Built once from the injected Retrofit, so the base URL and converters are those of that
     * instance.
     */
    private final EventService mEventService;
    /**
     * Sent as the from query value with each status update.
     */
    private final String mFromApp;
    /**
     * Sent as apptype when asking for the groups a user may see.
     */
    private final int mAppType;
    private final Logger mLogger;

    @Inject
    public EventsRemoteDataSource(UserDatabaseHelper userDatabaseHelper, Retrofit retrofit,
                                  @StringValue("from-app") String fromApp, @AppType int appType, Logger logger) {
        mEventService = retrofit.create(EventService.class);
        mFromApp = fromApp;
        mAppType = appType;
        mLogger = logger;
    }

    /**
     * Unwraps the envelope: a reply with success true and data [g1, g2] emits that list, while
     * success false, or no reply object at all, emits null. Subscribers must therefore check for
     * null rather than expect onError; transport failures still arrive as onError.
     */
    private static <T> Func1<CommonResponse<T>, T> data() {
        return response -> response != null && response.success ? response.data : null;
    }

    @Override
    public Observable<List<EmEventGroup>> getEventGroups() {
        // Requests event?act=event_groups relative to the Retrofit base URL.
        return mEventService.eventGroups("event_groups").map(data());
    }

    @Override
    public Observable<List<EmEventGroup>> getEventGroups(long user, long company) {
        return mEventService.eventGroupsOfUser("event_groups_of_user", user, company, mAppType).map(data());
    }

    /**
     * EventsRepository sends groups to saveEventGroups of the local source only, so this side
     * stores nothing.
     */
    @Override
    public void saveEventGroups(List<EmEventGroup> eventGroups) {
    }

    @Override
    public Observable<EventResponse.QueryRecord> getEventRecord(long eventClass, long eventType, long objType, long objId,
                                                                long ymd, long hms, long ms, long workspace, long substation,
                                                                boolean needProcstatus) {
        // needProcstatus travels as the procstatus query value true or false; the other arguments
        // become separate query values named as in EventService.
        return mEventService.eventRecord("event_record", eventClass, eventType, objType, objId, ymd, hms, ms, workspace,
                substation, needProcstatus).map(data());
    }

    @Override
    public Observable<List<Event>> getHisEventList(long company, List<Long> stations, List<Integer> workspaces,
                                                   List<Integer> eventTypes, List<Integer> levels, List<Integer> status,
                                                   int startYmd, int endYmd, int start, int size, int flag, int sort) {
        // The filter lists and paging values are copied one to one into a HisEventList that is
        // sent as the POST body, while act stays in the query.
        EventRequest.HisEventList request = new EventRequest.HisEventList();
        request.company = company;
        request.stations = stations;
        request.workspaces = workspaces;
        request.event_types = eventTypes;
        request.levels = levels;
        request.status = status;
        request.start_ymd = startYmd;
        request.end_ymd = endYmd;
        request.start = start;
        request.size = size;
        request.flag = flag;
        request.sort = sort;
        return mEventService.hisEventList("his_event_list", request).map(data());
    }

    @Override
    public Observable<Integer> getUnFreeCount(long station, List<Integer> workspaces, List<Integer> eventTypes) {
        // Same pattern for the unfreed count: station and filters go in the body, and a failed
        // reply emits null, not zero.
        EventRequest.UnFreeCount request = new EventRequest.UnFreeCount();
        request.station = station;
        request.workspaces = workspaces;
        request.event_types = eventTypes;
        return mEventService.unFreeCount("unfree_count", request).map(data());
    }

    @Override
    public ConcurrentHashMap<Long, Event> getWarnEvent() {
        return null;
    }

    @Override
    public Observable<Boolean> updateEventStatus(long user, List<EventRequest.UpdateStatus> events) {
        // The user and the list of new statuses form the body; each UpdateStatus already holds the
        // event's earlier status bits with the new ones added.
        EventRequest.UpdateStatusList request = new EventRequest.UpdateStatusList();
        request.user = user;
        request.events = events;
        // The reply's data is ignored. The result is true only for a non-null reply with success
        // set and false otherwise, so a rejected update is an ordinary false value rather than an
        // error.
        return mEventService.updateStatus("update_status", mFromApp, request)
                .map(response -> response != null && response.success);
    }

    /**
     * Every method targets the same event path, so act alone chooses the server operation, and the
     * compiler cannot catch a wrong act string.
     */
    interface EventService {
        @GET("event")
        Observable<CommonResponse<List<EmEventGroup>>> eventGroups(@Query("act") String act);

        @GET("event")
        Observable<CommonResponse<List<EmEventGroup>>> eventGroupsOfUser(@Query("act") String act, @Query("user") long user,
                                                                         @Query("company") long company,
                                                                         @Query("apptype") int appType);

        @GET("event")
        Observable<CommonResponse<EventResponse.QueryRecord>> eventRecord(@Query("act") String act,
                                                                          @Query("event_class") long eventClass,
                                                                          @Query("event_type") long eventType,
                                                                          @Query("objtype") long objType,
                                                                          @Query("objid") long objId,
                                                                          @Query("ymd") long ymd, @Query("hms") long hms,
                                                                          @Query("ms") long ms, @Query("workspace") long workspace,
                                                                          @Query("substation") long substation,
                                                                          @Query("procstatus") boolean needProcstatus);

        @POST("event")
        Observable<CommonResponse<List<Event>>> hisEventList(@Query("act") String act, @Body EventRequest.HisEventList request);

        @POST("event")
        Observable<CommonResponse<Integer>> unFreeCount(@Query("act") String act, @Body EventRequest.UnFreeCount request);

        /**
         * Uses the raw CommonResponse type because only its success flag is read.
         */
        @POST("event")
        Observable<CommonResponse> updateStatus(@Query("act") String act, @Query("from") String fromApp,
                                                @Body EventRequest.UpdateStatusList request);
    }
}
