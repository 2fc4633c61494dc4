/*
 * Drives a station's graph screen: it waits for the current company id, loads the station's graph
 * list, picks one graph and builds the URL that the view loads. showGraph puts mCompany into that
 * URL, and only loadGraphData and loadNewGraphData set mCompany, so one of them normally runs
 * first. Taps on graph elements come back through processMeasureEx and the two processMeasure
 * methods. Each turns the tapped element into a bit mask of context-menu options for the view, and
 * two of them also keep the element for getDeviceInfo or getDevicePoint. Each method checks that
 * the view is still attached before it calls the view.
 */
package com.jalnolin.application.station.v2.graph;

import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.ElementId;
import com.jalnolin.common.dagger.qualifiers.GraphId;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.dagger.qualifiers.Workspace;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.gdb.GdbResponse;
import com.jalnolin.common.data.graph.GraphRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.model.DeviceInfo;
import com.jalnolin.common.model.Graph;
import com.jalnolin.common.model.PointInfo;
import com.jalnolin.common.model.SelectGraphElement;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.Cookie;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class StationGraphPresenter extends MvpBasePresenter<StationGraphView> {

    private final Logger mLogger = Logger.getLogger(getClass());

    private final GraphRepository mGraphRepository;
    private final DevicesRepository mDevicesRepository;
    private final PermissionsController mPermissionsController;
    private final UserCompanyManager mUserCompanyManager;
    private final MeasRepository mMeasRepository;
    private final AppConfig appConfig;

    private final long mUserId;
    private final long mSubstationInfoId;
    private final String mResUrl;
    /**
     * Injected graph to open. A value above zero makes loadGraphData skip its own choice of graph,
     * and loadNewGraphData always opens this graph.
     */
    private final int mDefaultGraphId;
    /**
     * Element passed along with the default graph; showGraph adds elementid to the URL only when
     * this is above zero.
     */
    private final int mDefaultElementID;
    private final int mWorkspace;
    private final int mAppType;

    /**
     * Id last passed to showGraph, stored even when it is zero or negative and no URL is loaded.
     */
    private int mGraphId = 0;
    /**
     * Null until a loader's subscriber receives the company id; showGraph formats it into every
     * URL.
     */
    private Long mCompany;
    /**
     * First point from the last processMeasure(int, long, boolean) lookup, or null when that
     * lookup came back empty.
     */
    private PointInfo mDeviceInfo;
    /**
     * Last non-null element passed to processMeasure(SelectGraphElement); null input leaves it
     * unchanged.
     */
    private SelectGraphElement graphPoint;
    private final GdbResponse gdbResponse;

    @Inject
    public StationGraphPresenter(@StationId long substationInfoId,
                                 @GraphId int defGraphId,
                                 @ElementId int defElementID,
                                 @Workspace int workSpace,
                                 @ServerUrl("graph") String resUrl,
                                 @UserId long userId,
                                 @AppType int appType,
                                 AppConfig appConfig,
                                 GraphRepository graphRepository,
                                 DevicesRepository devicesRepository,
                                 PermissionsController permissionsController,
                                 MeasRepository measRepository,
                                 GdbResponse gdbResponse,
                                 UserCompanyManager userCompanyManager) {
        mAppType = appType;
        mUserId = userId;
        mSubstationInfoId = substationInfoId;
        mDefaultGraphId = defGraphId;
        mDefaultElementID = defElementID;
        mGraphRepository = graphRepository;
        mDevicesRepository = devicesRepository;
        mResUrl = resUrl;
        mWorkspace = workSpace;
        mPermissionsController = permissionsController;
        mUserCompanyManager = userCompanyManager;
        mMeasRepository = measRepository;
        this.appConfig = appConfig;
        this.gdbResponse = gdbResponse;
    }

    PointInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * Reads the company id and loads the graphs off the main thread, then updates the view on the
     * main thread.
     */
    public void loadGraphData() {
        if (!isViewAttached() || getView() == null)
            return;
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<Graph>>>() {
                    @Override
                    public Observable<List<Graph>> call(Long company) {
                        mCompany = company;
                        // zip waits for one item from each source, and the combiner passes through
                        // only the list, so the permission value decides nothing about which
                        // graphs are shown.
                        return Observable.zip(mGraphRepository.graphList(mSubstationInfoId),
                                mPermissionsController.GraphV2Look(company), new Func2<List<Graph>, Boolean, List<Graph>>() {
                                    @Override
                                    public List<Graph> call(List<Graph> graphs, Boolean aBoolean) {
                                        return graphs;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Graph>>(mLogger) {

                    @Override
                    public void onNext(List<Graph> graphs) {
                        if (!isViewAttached() || getView() == null)
                            return;
                        // A null or empty list shows an error as a non-pull-to-refresh error and
                        // loads no graph.
                        if (graphs == null || graphs.size() == 0) {
                            getView().showError(new Exception("\u6682\u65f6\u6ca1\u6709\u63a5\u7ebf\u56fe\u4fe1\u606f"), false);
                            return;
                        }
                        getView().setData(graphs);
                        getView().updateOptionsMenu();
                        // An injected graph id takes priority and is not checked against the
                        // loaded list.
                        if (mDefaultGraphId > 0) {
                            showGraph(mDefaultGraphId, mDefaultElementID);
                        } else {
                            // Prefer the cover graph, otherwise the first one
                            Graph graph = graphs.get(0);
                            // For example, with iscover values 0, 1, 1 the second graph is chosen,
                            // because the loop stops at the first positive value.
                            for (Graph g : graphs) {
                                if (g.iscover > 0) {
                                    graph = g;
                                    break;
                                }
                            }
                            showGraph(graph.graph_picture_id, 0);
                        }
                    }
                });
    }


    public int getGraphId() {
        return mGraphId;
    }

    public long getmSubstationInfoId() {
        return mSubstationInfoId;
    }

    /**
     * Builds the graph page URL from mResUrl and hands it to the view. An id of zero or less only
     * shows the loading state and records the id.
     */
    public void showGraph(int graph_picture_id, long elementId) {
        if (!isViewAttached() || getView() == null)
            return;
        getView().showLoading(false);
        this.mGraphId = graph_picture_id;
        if (graph_picture_id > 0) {
            mLogger.debug(String.format(Locale.US, "\u7ad9 ID = %d,  \u56fe ID = %d", mSubstationInfoId, mGraphId));
            String newResUrl;
            // Extends an existing query string or starts a new one; a base of "host/g?a=1" gives
            // "host/g?a=1&graphid=...", while "host/g" gives "host/g?graphid=...".
            if (mResUrl.contains("?")) {
                newResUrl = mResUrl + "&";
            } else {
                newResUrl = mResUrl + "?";
            }
            String url;
            // The cover-graph path passes 0, so elementid is left out of that URL.
            if (elementId > 0) {
                url = String.format(Locale.US, newResUrl + "graphid=%d&elementid=%d&user=%d&company=%d&apptype=%d", graph_picture_id, elementId, mUserId, mCompany, mAppType);
            } else {
                url = String.format(Locale.US, newResUrl + "graphid=%d&user=%d&company=%d&apptype=%d", graph_picture_id, mUserId, mCompany, mAppType);
            }
            // The version flag comes from the view here, not from appConfig as in isNewGraph.
            boolean newGraph = getView().isNewGraph();
            if (newGraph) {
                url += "&version=leaflet";
            }
            // Logged before the sk cookie is appended, so the cookie value does not appear in this
            // log line.
            mLogger.debug(url);
            if (appConfig.cookies != null && appConfig.cookies.size()>0) {
                // Each cookie named sk adds its own parameter, so duplicate cookies give repeated
                // sk entries.
                for (Cookie cookie : appConfig.cookies) {
                    if (cookie.name().equals("sk")) {
                        url += "&sk="+cookie.value();
                    }
                }
            }

            getView().loadUrl(url);
            getView().onGraphSelected(graph_picture_id);
            getView().updateOptionsMenu();
        }
    }

    /**
     * Looks up the device behind a measure unless isDasLabel is true, then builds a menu mask from
     * the result and the type; a device found for type 500 gives 1|2 = 3.
     */
    public void processMeasureEx(final int type, final long id, final boolean isDasLabel) {
        Observable.just(isDasLabel)
                .flatMap(new Func1<Boolean, Observable<DeviceInfo>>() {
                    @Override
                    public Observable<DeviceInfo> call(Boolean aBoolean) {
                        // The null item skips the repository, so DAS labels never get bit 1.
                        return (isDasLabel ? Observable.just(null) : mDevicesRepository.deviceInfoByMeasure(type, id));
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DeviceInfo>(mLogger) {
                    @Override
                    public void onNext(DeviceInfo deviceInfo) {
                        // Context menu flags: 1 device, 2 type 500, 4 type 502
                        int canChiled = 0;

                        if (deviceInfo != null)
                            canChiled |= 1;

                        if (500 == type) {
                            canChiled |= 2;
                        }

                        if (502 == type) {
                            canChiled |= 4;
                        }

                        // The mask is computed first, but no menu is shown once the view has
                        // detached.
                        if (!isViewAttached() || getView() == null)
                            return;
                        getView().showContextMenu(canChiled);

                    }
                });
    }

    /**
     * Fetches point info for the single id and keeps the first result. This variant never sets bit
     * 1, so the mask is 2, 4 or 0.
     */
    public void processMeasure(final int type, final long id, final boolean isDasLabel) {
        Observable.just(isDasLabel)
                .flatMap(new Func1<Boolean, Observable<List<PointInfo>>>() {
                    @Override
                    public Observable<List<PointInfo>> call(Boolean aBoolean) {
                        return mMeasRepository.points_info2(type, new long[]{id});
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<PointInfo>>(mLogger) {
                    @Override
                    public void onNext(List<PointInfo> deviceInfo) {
                        int canChiled = 0;

                        if (deviceInfo != null && deviceInfo.size() != 0) {
                            // The assignment runs before the attach check, so mDeviceInfo is
                            // replaced even after the view detaches.
                            mDeviceInfo = deviceInfo.get(0);
                        } else {
                            mDeviceInfo = null;
                        }

                        if (500 == type) {
                            canChiled |= 2;
                        }

                        if (502 == type) {
                            canChiled |= 4;
                        }

                        if (!isViewAttached() || getView() == null)
                            return;
                        getView().showContextMenu(canChiled);
                    }
                });
    }

    public int getWorkSpace() {
        return mWorkspace;
    }

    /**
     * Builds the mask synchronously from an element reported by the graph page, with no repository
     * call.
     */
    public void processMeasure(SelectGraphElement body) {
        if (body == null)
            return;

        graphPoint = body;

        // Context menu flags: 1 device, 2 type 500, 4 type 502, 8 several points
        int canChiled = 0;

        // Bit 1 needs a device with a positive type and a positive id, on an element that is not a
        // measure label.
        if (!body.isObjMeasureLabel && body.device != null
                && body.device.objtype > 0 && body.device.objid > 0) {
            canChiled |= 1;
        }

        // Several points set only bit 8 and skip the type checks. A device with two points gives
        // 1|8 = 9; a device with one type-502 point gives 1|4 = 5.
        if (body.points.size() > 1) {
            canChiled |= 8;
        } else if (body.points.size() == 1) {
            SelectGraphElement.GraphElementPoint point = body.points.get(0);
            if (point.rdptype == 500) {
                canChiled |= 2;
            } else if (point.rdptype == 502) {
                canChiled |= 4;
            }
        }
        if (!isViewAttached() || getView() == null)
            return;
        getView().showContextMenu(canChiled);
    }

    public SelectGraphElement getDevicePoint() {
        return graphPoint;
    }

    public boolean isNewGraph() {
        return appConfig.isNewGraph();
    }

    /**
     * Opens the injected default graph as soon as the company id arrives, without loading the
     * list, so nothing loads unless mDefaultGraphId is positive.
     */
    public void loadNewGraphData() {
        if (!isViewAttached() || getView() == null)
            return;
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Long>(mLogger) {
                    @Override
                    public void onNext(Long company) {
                        mCompany = company;
                        showGraph(mDefaultGraphId, mDefaultElementID);
                    }
                });
    }
}
