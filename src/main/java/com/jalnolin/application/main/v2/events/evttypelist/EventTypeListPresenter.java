/*
 * Holds the events of one type list and sends their confirmations to the server. The injected list
 * is the same instance that getEvents hands out, so the page and the presenter share it.
 * batchConfirmEvent turns one row, plain or grouped, into status requests and returns the server's
 * answer on the main thread.
 */
package com.jalnolin.application.main.v2.events.evttypelist;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventRequest;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.graph.GraphRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.EventObjBean;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The events of one type: confirms them at the server.
 */
public class EventTypeListPresenter {

    private final EventsRepository mEventsRepository;
    /**
     * Handed out by getEvents as this same instance; changes made by callers are seen here.
     */
    private final ArrayList<Event> mEvents;
    private final long mUserId;

    @Inject
    public EventTypeListPresenter(EventsRepository eventsRepository, UserDatabaseHelper userDatabaseHelper,
                                  StationsRepository stationsRepository, GraphRepository graphRepository, RxBus rxBus,
                                  DataDictRepository dataDictRepository, ArrayList<Event> events, long userId,
                                  UserCompanyManager companyManager, PermissionsController permissionsController) {
        mEventsRepository = eventsRepository;
        mEvents = events;
        mUserId = userId;
    }

    public ArrayList<Event> getEvents() {
        return mEvents;
    }

    /**
     * Confirms the event, or every event a grouped row stands for.
     */
    public Observable<Boolean> batchConfirmEvent(Event event) {
        List<EventRequest.UpdateStatus> status = new ArrayList<>();
        // A grouped row with children confirms each child but not the row itself; one whose
        // children are null falls through and is confirmed as a single event.
        if (event instanceof EventObjBean && ((EventObjBean) event).events != null) {
            for (Event item : ((EventObjBean) event).events) {
                status.add(EventRequest.confirmEvent(item));
            }
        } else {
            status.add(EventRequest.confirmEvent(event));
        }
        // Results and errors arrive on the main thread; nothing here reloads the page or notifies
        // other views.
        return mEventsRepository.updateEventStatus(mUserId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
