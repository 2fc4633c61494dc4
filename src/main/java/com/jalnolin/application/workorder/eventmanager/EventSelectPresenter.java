/*
 * Loads pages of historical events for one station, a list of stations or no station filter, and
 * hands them to an EventSelectView. Each load entry point resolves the company id (and sometimes
 * the station), builds filter lists, and requests a page of 100 events at offset mBean.START_LOAD.
 * It then merges the page into mBean.list through getData, and in onNext decides between a no-data
 * error, notifyEmpty or changeDataByStation. changeDataByStation optionally groups events by
 * object and then shows them either grouped by station (loadSubData) or as a flat list
 * (loadListData). The shared state is mBean, which every load reads and writes, and
 * mEventStations, a station cache that is locked on itself because io threads write it. A
 * pullToRefresh load advances START_LOAD by 100 and appends to the list, and a failure rolls the
 * offset back.
 */
package com.jalnolin.application.workorder.eventmanager;

import android.app.Application;
import android.os.Parcelable;
import android.util.LongSparseArray;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.events.evt.EventsUtils;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.EventDisplay;
import com.jalnolin.common.model.EventObjBean;
import com.jalnolin.common.model.EventSubBean;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StationTrans;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.Group;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * MVP presenter: every callback checks getView() and isViewAttached() before touching the view,
 * because results arrive asynchronously and the view may have detached in the meantime.
 */
public class EventSelectPresenter extends MvpBasePresenter<EventSelectView> implements MvpPresenter<EventSelectView> {

    /**
     * Handed to each SimpleSubscriber built with it here.
     */
    private static final Logger mLogger = Logger.getLogger(EventSelectPresenter.class);

    public static final int TIMES_RETRY = 3;
    /**
     * Sent as the last argument of every getHisEventList request.
     */
    public static final int SORT = 2;

    private final DataDictRepository mDataDictRepository;
    private final StationsRepository mStationsRepository;
    private final EventsRepository mEventsRepository;
    private final UserCompanyManager mUserCompanyManager;
    /**
     * Shared mutable state for the screen: company, paging offset, filters, the accumulated event
     * list and the data given to the view all live here and are changed by the loads.
     */
    private final EventSelectBean mBean;
    private final long mUserId;
    /**
     * Set by getStation's result.
     */
    private Station station;
    private Object defaultData;
    /**
     * Used only to resolve string resources for error messages.
     */
    private final Application context;

    /**
     * Cache of station info keyed by station id. loadSubData replaces its contents wholesale,
     * loadListData adds to it, and getArrayListStation reads it. Every access is synchronized on
     * the array itself, because writes happen on io threads.
     */
    private LongSparseArray<StationTrans> mEventStations = new LongSparseArray<>();
    private ArrayList<Integer> stationArray=new ArrayList<>();

    @Inject
    public EventSelectPresenter(EventSelectBean bean,
                                DataDictRepository mDataDictRepository, StationsRepository stationsRepository,
                                EventsRepository eventsrepository,
                                UserCompanyManager userCompanyManager, @UserId long userId, Application context) {
        mBean = bean;
        this.mDataDictRepository = mDataDictRepository;
        mStationsRepository = stationsRepository;
        mEventsRepository = eventsrepository;
        mUserCompanyManager = userCompanyManager;
        mUserId = userId;
        this.context = context;
    }

    /**
     * Returns the same bean object that the loads mutate, not a copy.
     */
    public EventSelectBean getBean() {
        return mBean;
    }

    /**
     * Fetches station info on an io thread and delivers it on the main thread.
     */
    public void getStation(long station) {
        if (getView() == null || !isViewAttached()) return;
        mStationsRepository.stationInfo(station).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Station>(mLogger) {
            @Override
            public void onNext(Station station) {
                // Stored before the view check, so the station is kept even when the view has
                // detached.
                EventSelectPresenter.this.station = station;
                if (getView() == null || !isViewAttached()) return;
                getView().setStationName(station);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null || !isViewAttached()) return;
                getView().showError(e, false);
            }
        });
    }

    /**
     * Loads events for several stations. With pullToRefresh false it reloads the first page from
     * scratch; with true it fetches the next page and appends it.
     */
    public void loaddata(int eventType, List<Station> stationsList, List<EventDisplay> list, boolean pullToRefresh) {
        if (getView() == null || !isViewAttached()) return;
        // Only a full reload shows the loading indicator; paging keeps the current list visible.
        if (!pullToRefresh) {
            getView().showLoading(pullToRefresh);
        }
        Observable<Long> companyId = mUserCompanyManager.currentCompanyId();
        // Stores the company in the bean as a side effect, because the flatMap below reads
        // mBean.company rather than its argument.
        companyId.map(new Func1<Long, Long>() {
            @Override
            public Long call(Long company) {
                mBean.company = company;
                return company;
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<Long, Observable<List<Event>>>() {
            @Override
            public Observable<List<Event>> call(Long company) {
                List<String> added = new ArrayList<>();
                List<Long> stationList = new ArrayList<Long>();
                List<Integer> workspace = new ArrayList<>();
                List<Integer> evttype=getEvtType();
                // Builds two parallel lists in the same order: station ids and each station's
                // workspace.
                for (Station station : stationsList) {
                    stationList.add(station.id);
                    workspace.add(station.workspace);
                }
                // The offset advances before the request. For example, with START_LOAD at 0, the
                // next-page request sends 100 with a page size of 100.
                if (pullToRefresh)
                    mBean.START_LOAD = mBean.START_LOAD + 100;
                return mEventsRepository.getHisEventList(
                        mBean.company,
                        stationList,
                        workspace,
                        evttype,
                        new ArrayList<Integer>(),
                        new ArrayList<Integer>(),
                        Integer.parseInt(TimeUtils.timeFormat(mBean.startTime, "yyyyMMdd")),
                        Integer.parseInt(TimeUtils.timeFormat(mBean.endTime, "yyyyMMdd")),
                        mBean.START_LOAD,
                        100,
                        0,
                        SORT
                ).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (pullToRefresh)
                            mBean.START_LOAD = mBean.START_LOAD - 100;
                    }
                });
            }
        }).flatMap(new Func1<List<Event>, Observable<List<Event>>>() {
            @Override
            public Observable<List<Event>> call(List<Event> events) {
                // A null result passes through unchanged, and onNext turns it into showError or
                // notifyEmpty.
                if (events == null) return Observable.just(events);
                // A full reload drops the accumulated events; paging keeps them so the new page is
                // appended.
                if (!pullToRefresh) {
                    mBean.list.clear();
                }
                // Copies the caller's EventDisplay items into a List<Event>; getData uses it as an
                // exclusion list.
                List<Event> eventList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    eventList.add(list.get(i));
                }
                getData(events, eventList);
                return Observable.just(events);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<Event>>(mLogger) {
            @Override
            public void onNext(List<Event> o) {
                if (getView() == null || !isViewAttached()) return;
                // An empty first page gives a no-data error, and an empty next page tells the view
                // nothing more is left. Otherwise isFinish becomes true only for a first page
                // shorter than 100, for example 37 events. A successful next page always leaves
                // isFinish false.
                if (!pullToRefresh && (o == null || o.isEmpty())) {
                    showError();
                } else if (pullToRefresh && (o == null || o.isEmpty())) {
                    getView().notifyEmpty();
                } else {
                    mBean.isFinish = false;
                    if (!pullToRefresh) {
                        if (o.size() < 100)
                            mBean.isFinish = true;
                    }
                    // Rebuilds the view data from the whole of mBean.list, not just the new page.
                    changeDataByStation(mBean.GROUPEVENT);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null || !isViewAttached()) return;
                getView().showError(e, false);
            }
        });
    }

    /**
     * Same flow as the station-list overload, but for a single station id, whose details are
     * looked up first.
     */
    public void loaddata(int eventType, long station, List<EventDisplay> list, boolean pullToRefresh) {
        if (getView() == null || !isViewAttached()) return;
        if (!pullToRefresh) {
            getView().showLoading(pullToRefresh);
        }
        Observable<Long> companyId = mUserCompanyManager.currentCompanyId();
        Observable<Station> stationObservable = mStationsRepository.stationInfo(station);
        // zip waits for both the company id and the station info. A null station maps to null, and
        // the bean's company is not updated in that case.
        Observable.zip(companyId, stationObservable, new Func2<Long, Station, Station>() {
            @Override
            public Station call(Long company, Station station) {
                if (station == null) {
                    return null;
                } else {
                    mBean.company = company;
                }
                return station;
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<Station, Observable<List<Event>>>() {
            @Override
            public Observable<List<Event>> call(Station station) {
                // A missing station yields a null list, which onNext reports as an error or as
                // notifyEmpty.
                if (station == null) return Observable.just(null);
                List<String> added = new ArrayList<>();
                List<Long> stationList = new ArrayList<>();
                List<Integer> workspace = new ArrayList<>();
                List<Integer> evttype=getEvtType();
                stationList.add(station.id);
                workspace.add(station.workspace);
                if (pullToRefresh)
                    mBean.START_LOAD = mBean.START_LOAD + 100;
                return mEventsRepository.getHisEventList(
                        mBean.company,
                        stationList,
                        workspace,
                        evttype,
                        new ArrayList<Integer>(),
                        new ArrayList<Integer>(),
                        Integer.parseInt(TimeUtils.timeFormat(mBean.startTime, "yyyyMMdd")),
                        Integer.parseInt(TimeUtils.timeFormat(mBean.endTime, "yyyyMMdd")),
                        mBean.START_LOAD,
                        100,
                        0,
                        SORT
                ).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (pullToRefresh)
                            mBean.START_LOAD = mBean.START_LOAD - 100;
                    }
                });
            }
        }).flatMap(new Func1<List<Event>, Observable<List<Event>>>() {
            @Override
            public Observable<List<Event>> call(List<Event> events) {
                if (events == null) return Observable.just(events);
                if (!pullToRefresh) {
                    mBean.list.clear();
                }
                List<Event> eventList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    eventList.add(list.get(i));
                }
                getData(events, eventList);
                return Observable.just(events);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<Event>>(mLogger) {
            @Override
            public void onNext(List<Event> o) {
                if (getView() == null || !isViewAttached()) return;
                if (!pullToRefresh && (o == null || o.isEmpty())) {
                    showError();
                } else if (pullToRefresh && (o == null || o.isEmpty())) {
                    getView().notifyEmpty();
                } else {
                    mBean.isFinish = false;
                    if (!pullToRefresh) {
                        if (o.size() < 100)
                            mBean.isFinish = true;
                    }
                    changeDataByStation(mBean.GROUPEVENT);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null || !isViewAttached()) return;
                getView().showError(e, false);
            }
        });
    }

    /**
     * The screen filter's event types take priority. When there is no screen or its list is null
     * or empty, it falls back to mBean.listType, which getDefaultData fills.
     */
    private List<Integer> getEvtType(){
        List<Integer> evttype=null;
        if (mBean.screen!=null){
            evttype=mBean.screen.getEventTypes();
        }
        if (evttype==null||evttype.isEmpty()){
            evttype=mBean.listType;
        }
        return evttype;
    }

    /**
     * Calls setupEventLevel on every fetched event, including excluded ones. An event is added to
     * mBean.list only if it is neither in the exclusion list nor already present. Both checks use
     * contains, so they depend on Event.equals.
     */
    private void getData(List<Event> events, List<Event> eventList) {
        if (mBean.screen != null) {
            for (int i = 0; i < events.size(); i++) {
                events.get(i).setupEventLevel();
                if (!eventList.contains(events.get(i))) {
                    if (!mBean.list.contains(events.get(i))) {
                        mBean.list.add(events.get(i));
                    }
                }
            }
        } else {
            for (int i = 0; i < events.size(); i++) {
                events.get(i).setupEventLevel();
                if (!eventList.contains(events.get(i))) {
                    if (!mBean.list.contains(events.get(i))) {
                        mBean.list.add(events.get(i));
                    }
                }
            }
        }
        if (mBean.list.size() > 0) {
            // newest first
            Collections.sort(mBean.list, new Comparator<Event>() {
                @Override
                public int compare(Event o1, Event o2) {
                    return Long.compare(o2.getTimeMills(), o1.getTimeMills());
                }
            });
        }
    }

    /**
     * Shows showLoadView instead of showLoading. It performs no company lookup, so it relies on
     * mBean.company set by an earlier load.
     */
    public void loaddataChangeStation(boolean pullToRefresh, Station station, int eventType, List<EventDisplay> checkList) {
        if (getView() == null || !isViewAttached()) return;
        if (!pullToRefresh) {
            getView().showLoadView();
        }
        loadByStation(pullToRefresh, station, eventType, checkList);
    }

    /**
     * Builds single-station filter lists and delegates to getListEvent.
     */
    private void loadByStation(boolean pullToRefresh, Station station, int eventType, List<EventDisplay> checkList) {
        List<Long> stationList = new ArrayList<Long>();
        List<Integer> workspace = new ArrayList<>();
        List<Integer> listType = new ArrayList<>();
        List<Integer> evttype=getEvtType();
        stationList.add(station.id);
        workspace.add(station.workspace);
        int times = TIMES_RETRY;
        getListEvent(times, pullToRefresh, checkList, evttype, stationList, workspace);
    }

    /**
     * Unlike loaddata, this also filters by the screen's levels and statuses, so mBean.screen must
     * be non-null here. The paging rollback sits in the subscriber's onError, so it also covers
     * failures inside the merge step.
     */
    private void getListEvent(final int times, final boolean pullToRefresh, final List<EventDisplay> checkList, List<Integer> evttype, List<Long> stationList, List<Integer> workspace) {
        if (pullToRefresh) {
            mBean.START_LOAD = mBean.START_LOAD + 100;
        }
        List<Integer> statusList = mBean.screen.status;
        List<Integer> levelList = mBean.screen.levels;
        mEventsRepository.getHisEventList(mBean.company,
                stationList,
                workspace,
                evttype,
                levelList,
                statusList,
                Integer.parseInt(TimeUtils.timeFormat(mBean.startTime, "yyyyMMdd")),
                Integer.parseInt(TimeUtils.timeFormat(mBean.endTime, "yyyyMMdd")),
                mBean.START_LOAD,
                100,
                0,
                SORT
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<List<Event>, Observable<List<Event>>>() {
            @Override
            public Observable<List<Event>> call(List<Event> events) {
                if (events == null) return Observable.just(events);
                if (!pullToRefresh) {
                    mBean.list.clear();
                }
                List<Event> eventList = new ArrayList<>();
                for (int i = 0; i < checkList.size(); i++) {
                    eventList.add(checkList.get(i));
                }
                getData(events, eventList);
                return Observable.just(events);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<Event>>(mLogger) {
            @Override
            public void onNext(List<Event> o) {
                if (getView() == null || !isViewAttached()) return;
                // Only a null first page is an error here. An empty non-null first page reaches
                // the else branch, sets isFinish because 0 < 100, and the view then shows
                // exception_no_data from loadSubData or loadListData.
                if (!pullToRefresh && o == null) {
                    showError();
                } else if (pullToRefresh && (o == null || o.isEmpty())) {
                    getView().notifyEmpty();
                } else {
                    mBean.isFinish = false;
                    if (!pullToRefresh) {
                        if (o.size() < 100)
                            mBean.isFinish = true;
                    }
                    changeDataByStation(mBean.GROUPEVENT);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (pullToRefresh) {
                    mBean.START_LOAD = mBean.START_LOAD - 100;
                }
                if (getView() == null || !isViewAttached()) return;
                getView().showError(e, false);
            }
        });
    }

    /**
     * Loads events with no station filter, after first resolving the company.
     */
    public void loaddataNoStation(int eventType, List<EventDisplay> checkList, boolean pullToRefresh) {
        if (getView() == null || !isViewAttached()) return;
        if (!pullToRefresh) {
            getView().showLoading(false);
        }
        getStationOfUser(pullToRefresh, eventType, checkList);
    }

    private void getStationOfUser(boolean pullToRefresh, int eventType, List<EventDisplay> checkList) {
        // The company is observed on the main thread, and getListEvent then starts its own
        // io-scheduled request from there.
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Long>(mLogger) {
            @Override
            public void onNext(Long company) {
                mBean.company = company;
                // The request carries no station ids or workspaces.
                List<Long> stationList = new LinkedList<>();
                List<Integer> workspace = new LinkedList<>();
                List<Integer> listType = new LinkedList<>();
                List<Integer> evttype=getEvtType();
                int times = TIMES_RETRY;
                getListEvent(times, pullToRefresh, checkList, evttype, stationList, workspace);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null || !isViewAttached()) return;
                // Shows a fixed message in place of the thrown error.
                getView().showError(new Exception("数据获取失败"), false);
            }
        });
    }

    /**
     * Returns a cold Observable that the caller must subscribe to, or null when the view is
     * detached. It shows the loading state but never hides it itself.
     */
    public Observable<List<EmEventGroup>> getDefaultData(List<EmEventGroup> eventType) {
        if (getView() == null || !isViewAttached()) return null;
        getView().showLoading(false);
        final Observable<Long> companyId = mUserCompanyManager.currentCompanyId();
        return  companyId.observeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<EmEventGroup>>>() {
                    @Override
                    public Observable<List<EmEventGroup>> call(Long companyId) {
                        mBean.company = companyId;
                        // Non-empty groups passed by the caller are used as given; otherwise they
                        // are fetched for this user and company.
                        return (eventType!=null&&!eventType.isEmpty())?Observable.just(eventType):mEventsRepository.getEventGroups(mUserId, companyId);
                    }
                })
                .map(new Func1<List<EmEventGroup>, List<EmEventGroup>>() {
                    @Override
                    public List<EmEventGroup> call(List<EmEventGroup> emEventGroups) {
                        if (emEventGroups == null) {
                            return null;
                        }
                        // Records the groups, appends each event_type to listType and maps it in
                        // mDict. Nothing is cleared first, so every call appends to listType
                        // again.
                        mBean.eventTypes = emEventGroups;
                        for (int i = 0; i < emEventGroups.size(); i++) {
                            mBean.listType.add(emEventGroups.get(i).event_type);
                            mBean.mDict.put(emEventGroups.get(i).event_type, emEventGroups.get(i));
                        }
                        return emEventGroups;
                    }
                });
    }

    public EventsRepository getEventResponse() {
        return mEventsRepository;
    }

    /**
     * Reports the have_no_data string as an error.
     */
    public void showError() {
        if (getView() == null || !isViewAttached()) return;
        getView().showError(new Exception(context.getString(R.string.have_no_data)), false);
    }

    /**
     * Groups either the object-grouped listSubBeen or the flat list by substation id, then builds
     * per-station sub beans from the station cache. isFinish is the value captured when
     * changeDataByStation called it.
     */
    private void loadSubData(final boolean isFinish) {
        Observable.just("").subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<String, Observable<List<EventSubBean>>>() {
            @Override
            public Observable<List<EventSubBean>> call(String s) {
                final Map<Long, List<Event>> eventsGroupByStation = Group.group(mBean.GROUPEVENT ? mBean.listSubBeen : mBean.list, new Group.GroupBy<Long, Event>() {
                    @Override
                    public Long groupBy(Event event) {
                        return (long) event.substation;
                    }
                });

                // No events means a null result, which onNext shows as exception_no_data.
                if (eventsGroupByStation == null || eventsGroupByStation.size() == 0) {
                    return Observable.just(null);
                }

                // reload station info only when a grouped station is not cached yet
                boolean isNeedRefresh = true;
                // Station id 0 is skipped in the cache check. With groups {0, 12, 15} and 12 and
                // 15 cached, nothing is fetched; with only 12 cached, all three ids are requested.
                Set<Long> stationIds = eventsGroupByStation.keySet();
                synchronized (mEventStations) {
                    // An empty cache always forces a fetch.
                    if (mEventStations != null && mEventStations.size() > 0) {
                        isNeedRefresh = false;
                        for (Long stationId : stationIds) {
                            if (stationId != 0) {
                                Station station = mEventStations.get(stationId);
                                if (station == null) {
                                    isNeedRefresh = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (!isNeedRefresh) {
                        return Observable.just(EventsUtils.groupByStation(eventsGroupByStation, mEventStations));
                    }
                }
                return mStationsRepository.getStationsInfo(stationIds, "id, name, company")
                        .map(new Func1<List<StationTrans>, List<EventSubBean>>() {

                            @Override
                            public List<EventSubBean> call(List<StationTrans> stations) {
                                // A null station list leaves the old cache in place, but the
                                // events are still grouped against it.
                                synchronized (mEventStations) {
                                    if (stations != null) {
                                        mEventStations.clear();
                                        for (StationTrans station : stations) {
                                            mEventStations.put(station.id, station);
                                        }
                                    }
                                    return EventsUtils.groupByStation(eventsGroupByStation, mEventStations);
                                }
                            }
                        });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<EventSubBean>>(mLogger) {
            @Override
            public void onNext(List<EventSubBean> eventSubBeen) {
                if (getView() == null || !isViewAttached()) return;
                if (eventSubBeen == null || eventSubBeen.size() == 0) {
                    getView().showError(new Exception(context.getString(R.string.exception_no_data)), false);
                } else {
                    // Stores the grouped data before setData so the view reads it from the bean;
                    // notifyEmpty then signals that no further page exists.
                    mBean.eventSubBeen = eventSubBeen;
                    getView().setData(mBean);
                    if (isFinish)
                        getView().notifyEmpty();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only checks that the view is non-null, not that it is attached.
                if (getView() != null) {
                    getView().showError(new Exception(context.getString(R.string.exception_get_data_failure)), false);
                }
            }
        });
    }


    /**
     * Pushes the current flat or object-grouped list to the view on the main thread.
     */
    private void loadListData(final boolean isFinish) {
        // The list reference is taken at this call, on the caller's thread, not when the io
        // scheduler runs.
        Observable.just(mBean.GROUPEVENT ? mBean.listSubBeen : mBean.list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<? extends Event>>(mLogger) {
            @Override
            public void onNext(List<? extends Event> hisEvents) {
                if (getView() == null || !isViewAttached()) return;
                if (hisEvents == null || hisEvents.size() == 0) {
                    getView().showError(new Exception(context.getString(R.string.exception_no_data)), false);
                } else {
                    mBean.eventBeen = hisEvents;
                    getView().setData(mBean);
                    if (mBean.isFinish) {
                        getView().notifyEmpty();
                    }
                    // After the view has its data, fetches station info for the shown events'
                    // substations and adds it to the cache without clearing it. The view is not
                    // updated from this result; the cache is what getArrayListStation and later
                    // loadSubData checks read.
                    if (hisEvents != null && hisEvents.size() > 0) {
                        Set<Long> stationIds = new HashSet<>();
                        for (Event event : hisEvents) {
                            stationIds.add((long) event.substation);
                        }
                        mStationsRepository.getStationsInfo(stationIds, "id, name, company")
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(new SimpleSubscriber<List<StationTrans>>(getClass()) {
                                    @Override
                                    public void onNext(List<StationTrans> stationTrans) {
                                        if (stationTrans != null && stationTrans.size() > 0) {
                                            synchronized (mEventStations) {
                                                for (StationTrans stationTran : stationTrans) {
                                                    mEventStations.put(stationTran.id, stationTran);
                                                }
                                            }
                                        }
                                    }
                                });
                    }
                }
            }
        });
    }


    /**
     * Called after each successful page. GROUPEVENT rebuilds listSubBeen by wrapping grouped
     * events in EventObjBean, and STATION_SORT then picks between station-grouped and flat
     * display.
     */
    public void changeDataByStation(boolean GROUPEVENT) {
        if (GROUPEVENT) {
            mBean.listSubBeen = EventsUtils.groupByObj(mBean.list, new EventsUtils.Creator<EventObjBean>() {
                @Override
                public EventObjBean newInstance(Event event) {
                    return new EventObjBean(event);
                }
            });
        }
        if (mBean.STATION_SORT) {
            loadSubData(mBean.isFinish);
        } else {
            loadListData(mBean.isFinish);
        }
    }

    /**
     * Returns a snapshot copy of the cached stations in the array's index order, which for
     * LongSparseArray is ascending station id. Later cache changes do not affect it.
     */
    public ArrayList<? extends Parcelable> getArrayListStation() {
        ArrayList<Station> stationList = new ArrayList<>();
        synchronized (mEventStations) {
            for (int i = 0; i <mEventStations.size() ; i++) {
                StationTrans stationTrans = mEventStations.valueAt(i);
                stationList.add(stationTrans);
            }
        }
        return stationList;
    }

    public UserCompanyManager getUserCompanyManager() {
        return mUserCompanyManager;
    }
}
