/*
 * Drives an event detail screen: it loads one event's record, station, permissions and event-type
 * names, fills the shared EventDetailsBean with a detail list and a handling-history list, and
 * passes the bean to the attached EventDetailsView. loaddata builds both lists at once from five
 * zipped requests, while loadRecord refreshes only the history list. confirmEvent and freeEvent
 * each send a single status update and report the result through the view and a toast. getGraph
 * picks a wiring diagram for the event's measurement from one of two sources, chosen by the
 * station's app scheme, and opens it using the station name and workspace that loaddata stored in
 * the bean. Requests are subscribed on io threads, and results reach the view only after switching
 * to the main thread.
 */
package com.jalnolin.application.main.v2.events.detail;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.events.evt.EventsUtils;
import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventRequest;
import com.jalnolin.common.data.event.EventResponse;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.gdb.GdbResponse;
import com.jalnolin.common.data.graph.GraphRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.AppSchemeV2;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.EventDisplay;
import com.jalnolin.common.model.EventRecord;
import com.jalnolin.common.model.Graph;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.World;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.LoadingDialogView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func5;
import rx.schedulers.Schedulers;

/**
 * Keeps only two pieces of state across calls, detailsBean and mDict. loaddata rewrites both
 * before its result is switched to the main thread.
 */
public class EventDetailsPresenter extends MvpBasePresenter<EventDetailsView> implements MvpPresenter<EventDetailsView> {
    private final Logger mLogger = Logger.getLogger(EventDetailsPresenter.class);
    private final DataDictRepository mDataDictRepository;
    private final StationsRepository mStationsRepository;
    private final EventsRepository mEventsRepository;
    private final GraphRepository mGraphRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final PermissionsController mPermissionsController;
    /**
     * Current user id, sent with the event-group query, every status update and the app-scheme
     * lookup.
     */
    private final long mUserId;
    private final Application mContext;
    private final MainRepository mMainRepository;
    /**
     * App type passed to appScheme when getGraph decides which diagram source to use.
     */
    private final int appType;
    /**
     * Shared output object: loaddata and loadRecord rewrite its lists and flags, and getGraph
     * reads its station for navigation.
     */
    private final EventDetailsBean detailsBean;
    /**
     * Maps an event-type code to its description, filled from the event groups in loaddata.
     * Entries are only added or overwritten, never removed, so types from earlier loads stay.
     */
    SparseArray<String> mDict = new SparseArray<>();
    /**
     * Source of diagram lists for the getGraph branch taken when isLeftLetGraph returns true for
     * the app scheme's graph version.
     */
    private final GdbResponse gdbResponse;

    /**
     * All collaborators are injected, and the constructor only stores them and starts no work.
     */
    @Inject
    public EventDetailsPresenter(EventDetailsBean detailsBean,
            DataDictRepository dataDictRepository,
            StationsRepository stationsRepository, EventsRepository eventsRepository, GraphRepository graphRepository,
            UserCompanyManager userCompanyManager, PermissionsController permissionsController, MainRepository mMainRepository, GdbResponse gdbResponse, @AppType int appType,
            @UserId long userId, Application context) {
        this.detailsBean = detailsBean;
        mDataDictRepository = dataDictRepository;
        mStationsRepository = stationsRepository;
        mEventsRepository = eventsRepository;
        mGraphRepository = graphRepository;
        mUserCompanyManager = userCompanyManager;
        mPermissionsController = permissionsController;
        mUserId = userId;
        mContext = context;
        this.mMainRepository = mMainRepository;
        this.appType = appType;
        this.gdbResponse = gdbResponse;
    }

    /**
     * Returns the same bean instance the presenter fills, so callers see later updates in place.
     */
    public EventDetailsBean getBean() {
        return detailsBean;
    }

    /**
     * Loads everything the detail screen shows and hands detailsBean to the view once.
     * pullToRefresh only chooses the loading style passed to showLoading. hisEvent is modified: a
     * null or -1 procstatus is replaced with the status from the record response.
     */
    public void loaddata(boolean toRefresh, final EventDisplay hisEvent, boolean pullToRefresh) {
        // Returns before any request when no view is attached, so the loading state is never
        // started without a view to clear it.
        if (getView() == null || !isViewAttached()) {
            return;
        }

        getView().showLoading(pullToRefresh);
        // The company id gates the whole load: the five per-event requests are built only inside
        // flatMap once the id arrives, and that flatMap runs on an io thread.
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Station>>() {
                    @Override
                    public Observable<Station> call(Long company) {
                        Observable<Station> observable = null;
                        if (company != null) {
                            // needProcstatus asks getEventRecord to include the processing status
                            // only when the event lacks one, with null and -1 treated alike.
                            Boolean needProcstatus = false;
                            if (hisEvent.procstatus == null || hisEvent.procstatus == -1) {
                                needProcstatus = true;
                            }
                            // The record query is keyed by the event's class, type, object type
                            // and id, timestamp parts, workspace and substation.
                            Observable<EventResponse.QueryRecord> o1 = mEventsRepository.getEventRecord(hisEvent.event_class, hisEvent.event_type,
                                    hisEvent.objtype, hisEvent.objid, hisEvent.ymd, hisEvent.hms,
                                    hisEvent.ms, hisEvent.workspace, hisEvent.substation, needProcstatus);

                            Observable<Station> stationObservable = mStationsRepository.stationInfo(hisEvent.substation);
                            // Both permission checks use the same company id, and a null answer
                            // from either is later stored as false.
                            Observable<Boolean> booleanObservable = mPermissionsController.canCreateWorkOrder(company);
                            Observable<Boolean> confirmEventObservable = mPermissionsController.canConfirmEvent(company);

                            // Event groups supply the type descriptions that fill mDict.
                            Observable<List<EmEventGroup>> eventGroups = mEventsRepository.getEventGroups(mUserId, company);

                            // zip emits once, after all five sources have emitted. An error from
                            // any of them goes to onError, and no data is set.
                            observable = Observable.zip(o1, stationObservable, booleanObservable, confirmEventObservable, eventGroups,
                                    new Func5<EventResponse.QueryRecord, Station, Boolean, Boolean, List<EmEventGroup>, Station>() {
                                        @Override
                                        public Station call(EventResponse.QueryRecord queryRecord, Station station,
                                                            Boolean aBoolean,
                                                            Boolean canConfirm, List<EmEventGroup> emEventGroups) {
                                            // The station must be stored before getEventDetailList
                                            // runs, because that method reads
                                            // getBean().station.name.
                                            detailsBean.station = station;
                                            detailsBean.canCreateWorkOrder = aBoolean != null ? aBoolean : false;
                                            detailsBean.canConfirmEvent = canConfirm != null ? canConfirm : false;
                                            if (hisEvent.procstatus == null || hisEvent.procstatus == -1) {
                                                hisEvent.procstatus = queryRecord.getStatus();
                                            }

                                            // mDict is filled before getEventDetailList so the
                                            // type label can be looked up. With an empty group
                                            // list, the lookup falls back to an empty string.
                                            for (int i = 0; i < emEventGroups.size(); i++) {
                                                mDict.put(emEventGroups.get(i).event_type, emEventGroups.get(i).event_type_desc);
                                            }

                                            // Both lists are rebuilt inside the combiner, so the
                                            // main-thread subscriber only has to pass the finished
                                            // bean to the view.
                                            getEventDetailList(hisEvent, queryRecord);
                                            getEventDisposeList(hisEvent, queryRecord);

                                            // The station is the only value emitted; everything
                                            // else travels through detailsBean.
                                            return station;
                                        }
                                    });
                        }
                        return observable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Station>(mLogger) {

                    @Override
                    public void onNext(Station station) {
                        // A null station still reaches setData after showError, so the view
                        // receives whatever the bean currently holds.
                        if (getView() != null && isViewAttached()) {
                            if (station == null) {
                                getView().showError(new Exception("获取数据失败"), false);
                            }
                            getView().setData(detailsBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the company lookup or from any of the zipped requests end
                        // here.
                        super.onError(e);
                        if (getView() != null && isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }
                });
    }

    /**
     * Rebuilds the handling history from the server records in their returned order, then appends
     * one synthetic entry for the event itself, so the event's own occurrence is always the last
     * item.
     */
    private void getEventDisposeList(EventDisplay hisEvent, EventResponse.QueryRecord queryRecord) {
        detailsBean.listDispose.clear();
        detailsBean.listDispose.addAll(queryRecord.getRecords());
        // The synthetic entry has update code 0 and a blank username. Its date is hisEvent.when()
        // divided by 1000 and turned into text, and its hidden code text comes from the
        // happen_event string.
        EventRecord recordZero = new EventRecord();
        recordZero.update_code = 0;
        recordZero.update_username = " ";

        recordZero.update_date = String.valueOf(hisEvent.when() / 1000);
        recordZero.update_code_hidden = mContext.getString(R.string.happen_event);
        detailsBean.listDispose.add(recordZero);
    }

    /**
     * Refreshes only the handling history, not the detail list, station or permissions, and
     * switches the view from its loading view to content when done. Like loaddata, it may fill in
     * hisEvent.procstatus.
     */
    void loadRecord(final EventDisplay hisEvent) {
        if (getView() == null || !isViewAttached()) {
            return;
        }

        getView().showLoadingView();

        Boolean needProcstatus = false;
        // As in loaddata, null and -1 both request the status here, and the check below replaces
        // either value from the response.
        if (hisEvent.procstatus == null || hisEvent.procstatus == -1) {
            needProcstatus = true;
        }

        Observable<EventResponse.QueryRecord> o1 = mEventsRepository.getEventRecord(hisEvent.event_class,
                hisEvent.event_type, hisEvent.objtype, hisEvent.objid, hisEvent.ymd, hisEvent.hms, hisEvent.ms, hisEvent.workspace, hisEvent.substation,
                needProcstatus);

        // The flatMap body only mutates detailsBean. The empty string it emits carries no content
        // and serves as a single completion signal.
        o1.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<EventResponse.QueryRecord, Observable<?>>() {
                    @Override
                    public Observable<?> call(EventResponse.QueryRecord queryRecord) {

                        if (hisEvent.procstatus == null || hisEvent.procstatus == -1) {
                            hisEvent.procstatus = queryRecord.getStatus();
                        }

                        getEventDisposeList(hisEvent, queryRecord);

                        return Observable.just("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>(mLogger) {

                    @Override
                    public void onNext(Object o) {
                        if (getView() != null && isViewAttached()) {
                            // setData runs before showContent, so the content view appears with
                            // the refreshed list already in place.
                            getView().setData(detailsBean);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() != null && isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }
                });
    }

    /**
     * Rebuilds the label/value rows in a fixed order: level, type, station, description,
     * measurement point, operations company, then two contact rows. It requires
     * detailsBean.station and mDict to be filled first, as loaddata does.
     */
    private void getEventDetailList(EventDisplay hisEvent, EventResponse.QueryRecord queryRecord) {
        detailsBean.listDetails.clear();
        detailsBean.listDetails.add(new TempBean("告警等級", EventsUtils.getEventLevel(mContext, hisEvent.event_level)));
        // Unknown event types give an empty value rather than null.
        detailsBean.listDetails.add(new TempBean("告警类型", mDict.get(hisEvent.event_type, "")));
        detailsBean.listDetails.add(new TempBean("告警站点", getBean().station.name));
        detailsBean.listDetails.add(new TempBean("告警描述", hisEvent.event_text));
        // The point value is the text from getObjTypeDesc followed directly by the object id, with
        // no separator. An unmapped object type leaves only the id.
        detailsBean.listDetails.add(new TempBean("告警测点", getObjTypeDesc(hisEvent.objtype) + hisEvent.objid));
        // A null company is shown as a single space, so the row still appears.
        if (queryRecord.getOp_company() != null) {
            detailsBean.listDetails.add(new TempBean("运维公司", queryRecord.getOp_company()));
        } else {
            detailsBean.listDetails.add(new TempBean("运维公司", " "));
        }

        // Both contact names default to the have_no string when the response has none.
        String run = mContext.getString(R.string.have_no);
        if (queryRecord.getRunContact() != null) {
            run = queryRecord.getRunContact();
        }

        String op = mContext.getString(R.string.have_no);
        if (queryRecord.getContact() != null) {
            op = queryRecord.getContact();
        }
        // Pads the shorter name with four spaces per missing character, so the phone numbers
        // appended next start at closer positions. For example, a run name of 5 characters and an
        // op name of 2 give sum 3, and op gets 12 spaces. Only the name lengths count, because the
        // padding happens before the phone numbers are added.
        int sum = run.length() - op.length();
        if (sum > 0) {
            for (int i = 0; i < sum; i++) {
                op = op + "    ";
            }
        } else if (sum < 0) {
            for (int i = 0; i < Math.abs(sum); i++) {
                run = run + "    ";
            }
        }

        // The phone number follows the padded name after four more spaces. The raw number is also
        // passed as the row's third value, which may be null.
        if (queryRecord.getRunTel() != null) {
            run = run + "    " + queryRecord.getRunTel();
        }

        detailsBean.listDetails.add(new TempBean("运行人员", run, queryRecord.getRunTel()));

        if (queryRecord.getOpTel() != null) {
            op = op + "    " + queryRecord.getOpTel();
        }

        detailsBean.listDetails.add(new TempBean("站点客户", op, queryRecord.getOpTel()));
    }

    /**
     * Maps the object type codes 500, 501 and 502 to their labels; any other code gives an empty
     * string.
     */
    public String getObjTypeDesc(int objType) {
        String s = "";
        switch (objType) {
            case 500:
                s = "模拟量";
                break;
            case 501:
                s = "状态量";
                break;
            case 502:
                s = "电度量";
                break;
        }
        return s;
    }

    // 确认
    void confirmEvent(final FragmentActivity content, final Event event) {
        final List<EventRequest.UpdateStatus> events = new ArrayList<EventRequest.UpdateStatus>();
        events.add(EventRequest.confirmEvent(event));

        // updateEventStatus takes a list, which here always holds the single request built by
        // EventRequest.confirmEvent.
        mEventsRepository.updateEventStatus(mUserId, events)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {

                    @Override
                    public void onNext(Boolean success) {
                        if (getView() != null && isViewAttached()) {
                            getView().confirmEvent(success);
                            // A false result takes the same view call with false and the same
                            // failure toast as an error does.
                            if (success) {
                                Toast.makeText(content, R.string.confirm_event_success, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(content, R.string.confirm_event_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view is also told false, so a refused update and a failed
                        // call reach the caller the same way.
                        super.onError(e);
                        if (getView() != null && isViewAttached()) {
                            getView().confirmEvent(false);
                            Toast.makeText(content, R.string.confirm_event_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Marks the event as freed. Events that still need confirmation get a combined
     * free-and-confirm request instead, so one call covers both status changes.
     */
    void freeEvent(final FragmentActivity content, final Event event) {
        final List<EventRequest.UpdateStatus> events = new ArrayList<EventRequest.UpdateStatus>();
        if (event.isNeedConfirm()) {
            events.add(EventRequest.freeAndConfirmEvent(event));
        } else {
            events.add(EventRequest.freeEvent(event));
        }
        // Result handling mirrors confirmEvent, but uses the resolve success and failure strings
        // and the view's freeEvent callback.
        mEventsRepository.updateEventStatus(mUserId, events).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {

                    @Override
                    public void onNext(Boolean success) {
                        if (getView() != null && isViewAttached()) {
                            getView().freeEvent(success);
                            if (success) {
                                Toast.makeText(content, R.string.resolve_event_success, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(content, R.string.resolve_event_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() != null && isViewAttached()) {
                            getView().freeEvent(false);
                            Toast.makeText(content, R.string.resolve_event_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    public DataDictRepository getDataDictRepository() {
        return mDataDictRepository;
    }

    /**
     * Finds and opens the wiring diagram for the event's measurement. mLoadView is shown at once
     * and dismissed when there is no substation, on an error at any stage, when no diagram is
     * found, and after navigation. The view is captured once at the start and used later for
     * navigation.
     */
    void getGraph(final LoadingDialogView mLoadView, final LoadingDialogView loadView, final FragmentActivity activity, final Event hisEvent) {
        final EventDetailsView view = getView();
        if (null != view) {
            mLoadView.show();
            // Substation 0 is treated as having no station, so no request is made.
            if (hisEvent.substation == 0) {
                mLoadView.dismiss();
                Toast.makeText(activity, R.string.no_wiring_diagram_with_the_station, Toast.LENGTH_SHORT).show();
            } else {
                // The station lookup gives the company for the app-scheme query. The scheme's
                // graph version then decides, through AppConfig.isLeftLetGraph, which diagram
                // source to use.
                mStationsRepository.stationInfo(hisEvent.substation)
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Func1<Station, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Station station) {
                                return mMainRepository.appScheme(station.company, mUserId, appType).flatMap(new Func1<AppSchemeV2, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> call(AppSchemeV2 appSchemeV2) {
                                        return Observable.just(AppConfig.isLeftLetGraph(appSchemeV2.getGraphVersion()));
                                    }
                                });
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mLoadView.dismiss();
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                // True uses gdbResponse with World entries opened through
                                // toGdbActivityV2. False uses mGraphRepository with Graph entries
                                // opened through toStationActivityV2. Both branches apply the same
                                // filter and choice steps.
                                if (aBoolean) {
                                    gdbResponse.worldListByMeasurement(hisEvent.substation, hisEvent.objtype, hisEvent.objid)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())
                                            .map(new Func1<List<World>, List<World>>() {
                                                @Override
                                                public List<World> call(List<World> worlds) {
                                                    // Lists of zero or one entry pass through untouched.
                                                    // In longer lists, the first entry with iscover
                                                    // above 0 wins alone and ends the scan; otherwise
                                                    // entries are deduplicated by id, keeping the first
                                                    // of each. For example, ids 7, 7, 9 with no cover
                                                    // give 7, 9, but if the 9 had iscover 1 the result
                                                    // would be just 9.
                                                    List<World> results = worlds;
                                                    if (null != worlds && worlds.size() > 1) {
                                                        results = new LinkedList<>();
                                                        for (World graph : worlds) {
                                                            if (graph.getIscover() > 0) {
                                                                results.clear();
                                                                results.add(graph);
                                                                return results;
                                                            }
                                                            boolean graph_picture_id_exist = false;
                                                            for (World result : results) {
                                                                if (graph.getId() == result.getId()) {
                                                                    graph_picture_id_exist = true;
                                                                    break;
                                                                }
                                                            }
                                                            if (!graph_picture_id_exist) {
                                                                results.add(graph);
                                                            }
                                                        }
                                                    }
                                                    return results;
                                                }
                                            })
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .flatMap(new Func1<List<World>, Observable<World>>() {
                                                @Override
                                                public Observable<World> call(final List<World> graphs) {
                                                    Observable<World> observable;
                                                    // An empty or null list emits null, which onNext
                                                    // turns into the no-diagram dialog. One diagram is
                                                    // used directly. Several diagrams show a list dialog
                                                    // of names, and the chosen index maps back to the
                                                    // entry.
                                                    if (null == graphs || graphs.size() == 0) {
                                                        observable = Observable.just(null);
                                                    } else if (1 == graphs.size()) {
                                                        observable = Observable.just(graphs.get(0));
                                                    } else {
                                                        String[] graphArray = new String[graphs.size()];
                                                        for (int i = 0; i < graphs.size(); i++) {
                                                            graphArray[i] = graphs.get(i).getName();
                                                        }
                                                        // The dialog is created after the switch to the main
                                                        // thread, and the selected index is looked up in the
                                                        // same filtered list whose names were shown.
                                                        observable = Rx.listDialog(activity, activity.getString(R.string.wiring_diagram_list), graphArray)
                                                                .map(new Func1<Integer, World>() {
                                                                    @Override
                                                                    public World call(Integer integer) {
                                                                        return graphs.get(integer);
                                                                    }
                                                                });
                                                    }
                                                    return observable;
                                                }
                                            })
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new SimpleSubscriber<World>(mLogger) {

                                                @Override
                                                public void onNext(World graph) {
                                                    if (null == graph) {
                                                        mLoadView.dismiss();
                                                        Rx.confirmationSingleDialogShow(activity.getSupportFragmentManager(), activity.getString(R.string.no_wiring_diagram_with_the_station), activity.getString(R.string.ok));
                                                    } else {
                                                        // Station name and workspace come from detailsBean,
                                                        // so loaddata must have stored the station before
                                                        // this runs.
                                                        view.toGdbActivityV2(hisEvent.substation, getBean().station.name, getBean().station.workspace, graph.getId());
                                                        mLoadView.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                    mLoadView.dismiss();
                                                }
                                            });
                                } else {
                                    // Same steps as the World branch, except that deduplication
                                    // uses graph_picture_id and navigation passes both the picture
                                    // id and the element id.
                                    mGraphRepository.getGraphListByMeasurement(hisEvent.objtype, hisEvent.objid, hisEvent.substation)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .map(new Func1<List<Graph>, List<Graph>>() {
                                                @Override
                                                public List<Graph> call(List<Graph> graphs) {
                                                    List<Graph> results = graphs;
                                                    if (null != graphs && graphs.size() > 1) {
                                                        results = new LinkedList<>();
                                                        for (Graph graph : graphs) {
                                                            if (graph.iscover > 0) {
                                                                results.clear();
                                                                results.add(graph);
                                                                return results;
                                                            }
                                                            boolean graph_picture_id_exist = false;
                                                            for (Graph result : results) {
                                                                if (graph.graph_picture_id == result.graph_picture_id) {
                                                                    graph_picture_id_exist = true;
                                                                    break;
                                                                }
                                                            }
                                                            if (!graph_picture_id_exist) {
                                                                results.add(graph);
                                                            }
                                                        }
                                                    }
                                                    return results;
                                                }
                                            })
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .flatMap(new Func1<List<Graph>, Observable<Graph>>() {
                                                @Override
                                                public Observable<Graph> call(final List<Graph> graphs) {
                                                    Observable<Graph> observable;
                                                    if (null == graphs || graphs.size() == 0) {
                                                        observable = Observable.just(null);
                                                    } else if (1 == graphs.size()) {
                                                        observable = Observable.just(graphs.get(0));
                                                    } else {
                                                        String[] graphArray = new String[graphs.size()];
                                                        for (int i = 0; i < graphs.size(); i++) {
                                                            graphArray[i] = graphs.get(i).name;
                                                        }
                                                        observable = Rx.listDialog(activity, activity.getString(R.string.wiring_diagram_list), graphArray)
                                                                .map(new Func1<Integer, Graph>() {
                                                                    @Override
                                                                    public Graph call(Integer integer) {
                                                                        return graphs.get(integer);
                                                                    }
                                                                });
                                                    }
                                                    return observable;
                                                }
                                            })
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new SimpleSubscriber<Graph>(mLogger) {

                                                @Override
                                                public void onNext(Graph graph) {
                                                    if (null == graph) {
                                                        mLoadView.dismiss();
                                                        Rx.confirmationSingleDialogShow(activity.getSupportFragmentManager(), activity.getString(R.string.no_wiring_diagram_with_the_station), activity.getString(R.string.ok));
                                                    } else {
                                                        // Opens the station view at the chosen picture and
                                                        // element before dismissing the loading dialog.
                                                        view.toStationActivityV2(hisEvent.substation, getBean().station.name, getBean().station.workspace, graph.graph_picture_id, graph.graph_element_id);
                                                        mLoadView.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                    mLoadView.dismiss();
                                                }
                                            });
                                }
                            }
                        });
            }
        }
    }
}
