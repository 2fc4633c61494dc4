/*
 * Builds the rows of one event page and keeps their read and confirm state in step. loadData
 * copies the shared container's events, filters and sorts them through filter and matches, and
 * hands the totals to the view first and then the rows. Rows are either grouped by object or not,
 * and are then either left in time order or bucketed under named stations. Station names come from
 * mEventStations, which fills up from the stations repository and stays filled across loads. The
 * setEventAsRead methods mark events read in memory and in the user database, then post a bus
 * event so unread counts are redone. batchConfirmEvent sends confirmations to the server.
 */
package com.jalnolin.application.main.v2.events.evt;

import android.app.Application;
import android.os.Parcelable;
import android.util.LongSparseArray;

import com.jalnolin.application.main.v2.events.EventContainer;
import com.jalnolin.application.main.v2.events.EventManagerFragment;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.data.event.EventRequest;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.event.EventUnReadNum;
import com.jalnolin.common.model.EventObjBean;
import com.jalnolin.common.model.EventSubBean;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StationTrans;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.Group;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.screenview.eventscreen.EventScrent;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The events of one page of the events tab: the events received on the device (all of them on the
 * near page, those still to confirm or free on the important page), narrowed by the drop-down
 * filter, grouped by object when grouping is on, and shown by station or by time.
 */
public class EventsPresenter extends MvpBasePresenter<EventsView> {

    private final Logger mLogger = Logger.getLogger(getClass());
    private final UserDatabaseHelper mUserDatabaseHelper;
    private final StationsRepository mStationsRepository;
    private final long mUserId;
    private final EventsRepository mEventsRepository;
    private final RxBus mRxBus;
    private final MainRepository mMainRepository;
    /**
     * Shared source of events: loadData reads a copy of eventLocal, and markRead writes read flags
     * back into it.
     */
    private final EventContainer mContainer;
    private final BadgeNumberManager mBadgeNumberManager;
    private final UserCompanyManager mUserCompanyManager;
    private final Application mApplication;
    /**
     * Station cache keyed by id that grows across loads; guarded by its own lock because it is
     * filled on the io thread and read by getArrayListStation.
     */
    private final LongSparseArray<StationTrans> mEventStations = new LongSparseArray<>();
    /**
     * Set on the first delivered rows, so the view is asked to start its periodic reload once per
     * presenter.
     */
    private boolean mIntervalStarted;

    @Inject
    public EventsPresenter(UserDatabaseHelper userDatabaseHelper, StationsRepository stationsRepository, long userId,
                           EventsRepository eventsRepository, RxBus rxBus, MainRepository mainRepository,
                           EventContainer container, BadgeNumberManager badgeNumberManager,
                           UserCompanyManager userCompanyManager, Application application) {
        mUserDatabaseHelper = userDatabaseHelper;
        mStationsRepository = stationsRepository;
        mUserId = userId;
        mEventsRepository = eventsRepository;
        mRxBus = rxBus;
        mMainRepository = mainRepository;
        mContainer = container;
        mBadgeNumberManager = badgeNumberManager;
        mUserCompanyManager = userCompanyManager;
        mApplication = application;
    }

    public EventContainer getContainer() {
        return mContainer;
    }

    public long getUserId() {
        return mUserId;
    }

    public MainRepository getMainRepository() {
        return mMainRepository;
    }

    public UserCompanyManager getUserCompanyManager() {
        return mUserCompanyManager;
    }

    /**
     * Read anew on each load; defaults to grouped when the preference is unset.
     */
    public boolean getGroupEvents() {
        return SharePreferenceUtil.getBoolean(mApplication, EventManagerFragment.SP_KEY_GROUP_EVENT, true);
    }

    /**
     * Only reloads; loadData reads the grouping preference again.
     */
    public void toggleGroupEvents() {
        loadData();
    }

    /**
     * Copies the cached stations under the lock; the result is in ascending id order, since
     * LongSparseArray keeps its keys sorted.
     */
    public ArrayList<? extends Parcelable> getArrayListStation() {
        ArrayList<Station> stations = new ArrayList<>();
        synchronized (mEventStations) {
            for (int i = 0; i < mEventStations.size(); i++) {
                stations.add(mEventStations.valueAt(i));
            }
        }
        return stations;
    }

    /**
     * Filters the container's events on the io scheduler, names their stations, then hands the
     * rows to the view with the page's totals.
     */
    public void loadData() {
        // Screen, page, sort and grouping are captured here, on the calling thread, before the
        // work moves to io.
        if (!isViewAttached()) {
            return;
        }
        final EventScrent screen = getView().getEventScrent();
        final int page = getView().getPageNumber();
        // With no screen the sort is 0, which means rows under station headers.
        final int sort = screen == null ? 0 : screen.getSortType();
        final boolean group = getGroupEvents();
        // Works on a copy, so changes to the container during the io work do not reach this pass.
        Observable.just(new ArrayList<>(mContainer.eventLocal))
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<List<Event>, Observable<List>>() {
                    @Override
                    public Observable<List> call(List<Event> events) {
                        final List<Event> shown = filter(events, screen, page);
                        // Counts run over the filtered events before grouping, so each child of a
                        // grouped row counts once.
                        int unConfirm = 0;
                        int unFree = 0;
                        for (Event event : shown) {
                            if (event.unConfirmed()) unConfirm++;
                            if (event.unFreed()) unFree++;
                        }
                        final int confirmCount = unConfirm;
                        final int freeCount = unFree;
                        // Totals go to the main thread on their own, ahead of the rows; the view
                        // is checked again because it may detach in between.
                        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                            if (isViewAttached()) {
                                getView().setTotalSizeView(shown.size(), confirmCount, freeCount);
                            }
                        });
                        final List<? extends Event> rows = group ? EventsUtils.groupByObj(shown, new EventsUtils.Creator<EventObjBean>() {
                            @Override
                            public EventObjBean newInstance(Event event) {
                                return new EventObjBean(event);
                            }
                        }) : shown;
                        // Any nonzero sort hands the rows on as they are, without station headers.
                        if (sort != 0) {
                            return Observable.<List>just(rows);
                        }
                        // Buckets the rows, grouped or not, by substation id.
                        final Map<Long, List<Event>> byStation = Group.group(rows, new Group.GroupBy<Long, Event>() {
                            @Override
                            public Long groupBy(Event event) {
                                return (long) event.substation;
                            }
                        });
                        Set<Long> ids = new HashSet<>(byStation.keySet());
                        // No rows means an empty list and no station query.
                        if (ids.isEmpty()) {
                            return Observable.<List>just(new ArrayList<EventSubBean>());
                        }
                        // Asks only for id, name and company. A failed lookup turns into null, so
                        // the rows still show, with cached names or empty ones.
                        return mStationsRepository.getStationsInfo(ids, "id, name, company")
                                .onErrorReturn(e -> null)
                                .map(new Func1<List<StationTrans>, List>() {
                                    @Override
                                    public List call(List<StationTrans> stations) {
                                        synchronized (mEventStations) {
                                            // Null from the error path leaves the cache as it was.
                                            if (stations != null) {
                                                for (StationTrans station : stations) {
                                                    mEventStations.put(station.id, station);
                                                }
                                            }
                                            // Built inside the lock so the cache cannot change
                                            // while the names are read.
                                            return EventsUtils.groupByStation(byStation, mEventStations);
                                        }
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List>(mLogger) {
                    @Override
                    public void onNext(List rows) {
                        // The view may have detached while the io work ran.
                        if (!isViewAttached()) return;
                        getView().setData(rows);
                        // Only the first successful delivery starts the interval.
                        if (!mIntervalStarted) {
                            mIntervalStarted = true;
                            getView().subInterveralLoadData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged by the base subscriber first, then shown if the view is still
                        // there.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }
                });
    }

    /**
     * Newest first. The important page keeps the events still to confirm or to free. States:
     * 3 confirmed, 4 not confirmed, 1 freed, 2 not freed; levels: 10 low, 20 middle, 30 high.
     */
    static List<Event> filter(List<Event> events, EventScrent screen, int page) {
        List<Event> shown = new ArrayList<>();
        for (Event event : events) {
            // The important page check comes first and is independent of the drop-down filter.
            if (page == EventManagerFragment.PAGE_EVENT_IMPORTANT && !event.unConfirmed() && !event.unFreed()) {
                continue;
            }
            if (screen != null && !matches(event, screen)) {
                continue;
            }
            shown.add(event);
        }
        // Collections.sort is stable, so events with the same time keep their input order.
        Collections.sort(shown, new Comparator<Event>() {
            @Override
            public int compare(Event a, Event b) {
                return Long.compare(b.getTimeMills(), a.getTimeMills());
            }
        });
        return shown;
    }

    private static boolean matches(Event event, EventScrent screen) {
        // An empty set applies no status filter; one matching chosen state is enough.
        if (!screen.status.isEmpty()) {
            boolean any = screen.status.contains(3) && event.isConfirmed()
                    || screen.status.contains(4) && event.unConfirmed()
                    || screen.status.contains(1) && event.isFreed()
                    || screen.status.contains(2) && event.unFreed();
            if (!any) return false;
        }
        if (!screen.levels.isEmpty()) {
            // Null counts as 0. For example, 0 falls in band 10, 15 in band 20 and 45 in band 30.
            int level = event.event_level == null ? 0 : event.event_level;
            int band = level <= 10 ? 10 : level <= 20 ? 20 : 30;
            if (!screen.levels.contains(band)) return false;
        }
        if (!screen.types.isEmpty() && !screen.types.contains(event.event_type)) {
            return false;
        }
        // Matches on station id against every chosen station.
        if (!screen.stationList.isEmpty()) {
            boolean found = false;
            for (Station station : screen.stationList) {
                found |= station.id == event.substation;
            }
            if (!found) return false;
        }
        long when = event.getTimeMills();
        // Both bounds are inclusive, and 0 or below leaves that end open; for example, with
        // startTime 0 and endTime 500, an event at 500 passes and one at 501 does not.
        return (screen.startTime <= 0 || when >= screen.startTime) && (screen.endTime <= 0 || when <= screen.endTime);
    }

    /**
     * For a grouped row, its children are marked along with the row itself.
     */
    public void setEventAsRead(Event event, int groupPosition, int childPosition) {
        markRead(eventsOf(event));
        if (isViewAttached()) getView().notifyDataSetChanged(groupPosition, childPosition);
    }

    /**
     * Marks every row of a station group and all of their children; -1 tells the view there is no
     * child position.
     */
    public void setEventAsRead(EventSubBean eventSubBean, int groupPosition) {
        List<Event> events = new ArrayList<>();
        if (eventSubBean.events != null) {
            for (Event event : eventSubBean.events) {
                events.addAll(eventsOf(event));
            }
        }
        markRead(events);
        if (isViewAttached()) getView().notifyDataSetChanged(groupPosition, -1);
    }

    public void setEventAsRead(Event event, int position) {
        markRead(eventsOf(event));
        if (isViewAttached()) getView().notifyDataSetChanged(position);
    }

    /**
     * Marks every event held in the container, not only those shown on this page.
     */
    public void setEventAllAsRead() {
        markRead(mContainer.eventLocal);
        if (isViewAttached()) getView().notifyAllRead();
    }

    /**
     * Returns the children of a grouped row plus the row itself; a plain event gives a one-element
     * list.
     */
    private static List<Event> eventsOf(Event event) {
        List<Event> events = new ArrayList<>();
        if (event instanceof EventObjBean && ((EventObjBean) event).events != null) {
            events.addAll(((EventObjBean) event).events);
        }
        events.add(event);
        return events;
    }

    /**
     * Marks the events read here and in the user's database, then tells the badges to recount.
     */
    private void markRead(List<Event> events) {
        // Flags are set in memory first, so the view shows the events as read on its notify,
        // before the database write finishes.
        final List<Long> ids = new ArrayList<>();
        for (Event event : events) {
            event.read = 1;
            ids.add(event.id);
        }
        // Copies in the container with the same id get the flag too. contains is a linear scan, so
        // the cost grows with both list sizes.
        for (Event event : mContainer.eventLocal) {
            if (ids.contains(event.id)) event.read = 1;
        }
        Observable.just(ids).subscribeOn(Schedulers.io()).subscribe(new SimpleSubscriber<List<Long>>(mLogger) {
            @Override
            public void onNext(List<Long> ids) {
                try {
                    Dao<Event, Integer> dao = mUserDatabaseHelper.getDao(Event.class);
                    // SQLite takes at most 999 parameters in one statement.
                    for (int i = 0; i < ids.size(); i += 999) {
                        // For example, 2500 ids are written in parts of 999, 999 and 502.
                        List<Long> part = ids.subList(i, Math.min(i + 999, ids.size()));
                        // The read = 0 condition skips rows that are already read; ids are bound
                        // as strings.
                        dao.updateRaw("UPDATE events SET read = 1 WHERE read = 0 AND id IN (" + placeholders(part.size()) + ")", strings(part));
                    }
                } catch (Exception e) {
                    // A failed write is only logged, and the bus event below is still posted.
                    mLogger.error("setEventAsRead", e);
                }
                // Posted from the io thread after all parts are written.
                mRxBus.post(new EventUnReadNum());
            }
        });
    }

    private static String placeholders(int n) {
        StringBuilder sb = new StringBuilder();
        // For example, n = 3 gives "?, ?, ?".
        for (int i = 0; i < n; i++) sb.append(i == 0 ? "?" : ", ?");
        return sb.toString();
    }

    private static String[] strings(List<Long> ids) {
        String[] values = new String[ids.size()];
        for (int i = 0; i < values.length; i++) values[i] = String.valueOf(ids.get(i));
        return values;
    }

    /**
     * Confirms the events at the server; the page reloads on success.
     */
    public Observable<Boolean> batchConfirmEvent(List<Event> events) {
        // One status request per list item; grouped rows are not expanded here.
        List<EventRequest.UpdateStatus> status = new ArrayList<>();
        for (Event event : events) {
            status.add(EventRequest.confirmEvent(event));
        }
        // doOnNext runs on the main thread. Only a true result asks the other pages to reload,
        // while null or false does not, and errors pass on to the caller.
        return mEventsRepository.updateEventStatus(mUserId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(success -> {
                    if (success != null && success && isViewAttached()) {
                        getView().setNotify();
                    }
                });
    }
}
