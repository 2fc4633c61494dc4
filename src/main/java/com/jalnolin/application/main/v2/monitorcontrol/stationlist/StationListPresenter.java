/*
 * Presenter for a station list screen: it loads the user's stations together with a per-company
 * display flag, puts them on the view, and re-applies station lists that arrive as
 * StationReloadEvent on the bus while a view is attached. In loadData, the current company id
 * drives a zip of the station list and the permission flag on io threads, and the result is
 * delivered on the main thread to setStations. setStations replaces the contents of the injected
 * mStations list, so later range lookups see the newest data. subscribePhyNodeStatus reads
 * mStations by visible positions, fetches node status for those stations, writes it onto the
 * Station objects and asks the view to redraw that range.
 */
package com.jalnolin.application.main.v2.monitorcontrol.stationlist;

import android.app.Application;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.widget.ImageView;

import com.jalnolin.application.company.OnCompanyChangedListener;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.dagger.scopes.PerSubFragment;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.realdata.RealData;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.event.StationReloadEvent;
import com.jalnolin.common.model.PhyNode;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

@PerSubFragment
public class StationListPresenter extends MvpBasePresenter<StationListView> implements SwipeRefreshLayout.OnRefreshListener, OnCompanyChangedListener {

    public static final Logger mLogger = Logger.getLogger(StationListPresenter.class);

    /**
     * Bus subscription opened in attachView and released in detachView, so reload events only
     * reach an attached view.
     */
    private Subscription mSubscription;

    /**
     * Set by onRefresh and cleared by the next setStations, which then rebroadcasts the new list
     * once.
     */
    private boolean isFresh = false;

    private PermissionsController mPermissionsController;

    private StationsRepository mStationsRepository;

    private QiniuService mQiniuService;

    private final String mApi;

    private final RxBus mRxBus;

    /**
     * Injected list kept final and refilled in place with clear/addAll rather than reassigned, so
     * any other holder of this instance sees updates.
     */
    private final List<Station> mStations;

    private final UserCompanyManager mUserCompanyManager;

    private final Application mContext;

    private final PhyNodeRepository mPhyNodeRepository;

    private final RealDataRepository mRealDataRepository;

    /**
     * Defaults to false until a load or reload event sets it, and a null permission result also
     * maps to false.
     */
    private Boolean mShowStationOffline = false;

    /**
     * Last visible range passed to subscribePhyNodeStatus, stored before the lookup starts.
     */
    int firstCompletelyVisibleItemPosition = 0;
    int lastCompletelyVisibleItemPosition = 0;

    @Inject
    StationListPresenter(StationsRepository stationsRepository,
                         QiniuService qiniuService,
                         @ServerUrl("api") String api,
                         RxBus rxBus,
                         List<Station> stations,
                         Application context,
                         PermissionsController permissionsController,
                         UserCompanyManager userCompanyManager,
                         RealDataRepository realDataRepository,
                         PhyNodeRepository phyNodeRepository) {
        mApi = api;
        mPermissionsController = permissionsController;
        mRealDataRepository = realDataRepository;
        mStationsRepository = stationsRepository;
        mQiniuService = qiniuService;
        mRxBus = rxBus;
        mStations = stations;
        mUserCompanyManager = userCompanyManager;
        mContext = context;
        mPhyNodeRepository = phyNodeRepository;
    }

    /**
     * Runs during member injection right after construction; its body is empty.
     */
    @Inject
    void setupListener() {
    }

    /**
     * Returns the flag field set by the last load or reload, not a fresh permission query.
     */
    public boolean getShowStationOnline() {
        return mShowStationOffline;
    }

    @Override
    public void onRefresh() {
        // Set before loadData so that the setStations call it leads to sees the flag and posts a
        // StationReloadEvent.
        isFresh = true;
        mStationsRepository.refreshStations();
        loadData(true);
    }

    public void loadImageInto(Context context, String imgurl, ImageView mImageAvatar) {
        mQiniuService.loadImage(mApi,imgurl,mImageAvatar);
    }

    @Override
    public void attachView(StationListView view) {
        super.attachView(view);
        // Events are handled on the main thread, then the permission flag is re-read for the
        // current company before the event's list is applied.
        mSubscription = mRxBus.toObservable(StationReloadEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StationReloadEvent>(mLogger) {
                    @Override
                    public void onNext(final StationReloadEvent event) {
                        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<Long, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Long company) {
                                return mPermissionsController.stationListShowOnline(company);
                            }
                        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean showStationOffline) {
                                // The flag is stored before setStations so the view reads the new
                                // value when it gets the data.
                                mShowStationOffline = showStationOffline == null ? false : showStationOffline;
                                setStations(event.stations);
                            }
                        });
                    }
                });

    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Guards against detach without a prior attach and against unsubscribing twice.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    private void setStations(List<Station> stations) {
        // Late results arriving after detach are dropped here, leaving mStations unchanged.
        if (getView() == null || !isViewAttached()) return;
        if (isFresh) {
            // Cleared before posting, so when this presenter's own bus subscription receives the
            // same event, setStations does not post it again.
            isFresh = false;
            mRxBus.post(new StationReloadEvent(stations));
        }
        mStations.clear();
        mStations.addAll(stations);
        getView().setData(stations);
        getView().showContent();

    }

    void loadData(final boolean pullToRefresh) {
        if (getView() == null || !isViewAttached()) return;
        // The loading indicator is shown before the async chain starts, and onNext or onError
        // later replaces it with content or an error.
        getView().showLoading(pullToRefresh);
        mUserCompanyManager.currentCompanyId();
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<Long, Observable<List<Station>>>() {
            @Override
            public Observable<List<Station>> call(Long company) {
                Observable<List<Station>> stationListObserver = mStationsRepository.getStationListOfUser();
                Observable<Boolean> showStationObservable = mPermissionsController.stationListShowOnline(company);
                // zip pairs the first station list with the first flag, storing the flag as a side
                // effect and passing the list on unchanged.
                return Observable.zip(stationListObserver, showStationObservable, new Func2<List<Station>, Boolean, List<Station>>() {
                    @Override
                    public List<Station> call(List<Station> stations, Boolean showStationOffline) {
                        mShowStationOffline = showStationOffline == null ? false : showStationOffline;
                        return stations;
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<Station>>(mLogger) {
            @Override
            public void onNext(List<Station> stations) {
                // Only the view reference is checked here; setStations repeats the full attachment
                // check.
                if (getView() == null) return;
                setStations(stations);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null || !isViewAttached()) return;
                // Any failure in the company id, station or permission chain ends here as one
                // generic error for the view.
                getView().showError(new Exception("数据获取失败"), pullToRefresh);
            }
        });
    }

    @Override
    public void onCompanyChanged() {
    }

    /**
     * Positions are inclusive indexes into mStations, for example 2..4 with station ids 7, 9 and
     * 12 build ",7,9,12", and substring(1) turns that into "7,9,12".
     */
    public void subscribePhyNodeStatus(final int firstCompletelyVisibleItemPosition, final int lastCompletelyVisibleItemPosition) {
        this.firstCompletelyVisibleItemPosition = firstCompletelyVisibleItemPosition;
        this.lastCompletelyVisibleItemPosition = lastCompletelyVisibleItemPosition;
        if (mStations != null) {
            StringBuilder sb = new StringBuilder();
            final LongSparseArray<Station> stationNotifyMap = new LongSparseArray<>();
            for (int i = firstCompletelyVisibleItemPosition; i <= lastCompletelyVisibleItemPosition; i++) {
                // If the range reaches past the end of the list, the whole method returns and no
                // status query is made for any station.
                if (i >= mStations.size()) return;
                sb.append(",").append(mStations.get(i).id);
                // Maps station id to Station so status rows can be routed back to the list
                // objects.
                stationNotifyMap.put(mStations.get(i).id, mStations.get(i));
            }

            mPhyNodeRepository.queryNodeByStation(sb.substring(1), "id,substation").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread()).flatMap(new Func1<List<PhyNode>, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(List<PhyNode> phyNodes) {
                    int[] ids = new int[phyNodes.size()];
                    // node id -> id of the station the node belongs to
                    final SparseArray<Long> stationMap = new SparseArray<>();
                    for (int i = 0; i < phyNodes.size(); i++) {
                        // Node ids are narrowed to int because both the id array and the
                        // SparseArray key use int.
                        ids[i] = (int) phyNodes.get(i).id;
                        stationMap.put(ids[i], phyNodes.get(i).substation);
                    }

                    // The mapped value is true only when at least one status row came back, and
                    // null or empty results yield false.
                    return mRealDataRepository.realDataObservableTimes(true, 0, "phynode", "id,status", "id", 0, ids).map(new Func1<List<RealData>, Boolean>() {
                        @Override
                        public Boolean call(List<RealData> realData) {
                            Boolean b;
                            if (realData != null && realData.size() > 0) {

                                for (int i = 0; i < realData.size(); i++) {
                                    // Unknown node ids fall back to -1L, which finds no station,
                                    // so those rows are skipped.
                                    Station station = stationNotifyMap.get(stationMap.get((int) realData.get(i).id, -1L), null);
                                    if (station != null) station.nodeStatus = realData.get(i).status;
                                }
                                b = true;
                            } else b = false;
                            return b;
                        }
                    });

                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                @Override
                public void onNext(Boolean isNew) {
                    // The captured range parameters are used, not the fields, so a newer call
                    // cannot change which rows this result redraws.
                    if (isNew && getView() != null)
                        getView().notifyFrom(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition);
                }
            });
        }
    }

    public void destroy() {
        // Sets the cancel flag on the real-data repository.
        mRealDataRepository.setCancledSubscribe(true);
    }

    /**
     * Reloads without the pull-to-refresh indicator and without setting isFresh, so no reload
     * event is posted.
     */
    public void onRefreshPermisson() {
        loadData(false);
    }
}
