/*
 * Issues one historical-event query scoped to a single station and a single workspace, and reports
 * the outcome to an LCE view: showLoading first, then setData followed by showContent, or
 * showError. The station id is fixed at construction from AlarmModule, while workspace and event
 * types come with each call from the activity.
 */
package com.jalnolin.application.station.v2.basic.alarm;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the alarms (events) of one station in the given workspace and of the event types the station home counts.
 */
public class AlarmPresenter extends MvpBasePresenter<MvpLceView<List<Event>>> {

    private final long mStationId;
    private final UserDatabaseHelper mDatabaseHelper;
    private final DataDictRepository mDataDictRepository;
    private final EventsRepository mEventsRepository;

    @Inject
    public AlarmPresenter(@StationId long stationId, UserDatabaseHelper databaseHelper,
                          DataDictRepository dataDictRepository, EventsRepository eventsRepository) {
        mStationId = stationId;
        mDatabaseHelper = databaseHelper;
        mDataDictRepository = dataDictRepository;
        mEventsRepository = eventsRepository;
    }

    /**
     * Loading is shown only if a view is attached, but the query runs either way; its results are
     * dropped if the view is gone by then.
     */
    public void loadAlarms(int workspace, List<Integer> eventTypes, final boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        // Station and workspace are each wrapped in a one-element list; a null type list becomes
        // an empty list, so null is not passed in that position.
        mEventsRepository.getHisEventList(0, Collections.singletonList(mStationId), Collections.singletonList(workspace),
                eventTypes == null ? new ArrayList<Integer>() : eventTypes, new ArrayList<Integer>(),
                new ArrayList<Integer>(), 0, 0, 0, 100, 0, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Event>>(getClass()) {
                    @Override
                    public void onError(Throwable e) {
                        // SimpleSubscriber's own handling runs first, whether or not a view is
                        // attached.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, pullToRefresh);
                        }
                    }

                    @Override
                    public void onNext(List<Event> events) {
                        if (isViewAttached()) {
                            // A null result is shown as an empty list, so the view's addAll gets a
                            // list and the empty hint appears.
                            getView().setData(events == null ? new ArrayList<Event>() : events);
                            getView().showContent();
                        }
                    }
                });
    }
}
