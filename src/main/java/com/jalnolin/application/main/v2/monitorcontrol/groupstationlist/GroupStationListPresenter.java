/*
 * Builds the grouped station list for the current company and hands it to an LCE view. loadData
 * reads the company id, then zips that company's teams with the user's stations and sorts the
 * stations into one group per team plus a leftover group. This work runs on the io scheduler, and
 * the map is delivered on the main thread. A reload starts on pull-to-refresh, on a company change
 * through the listener that setupListener registers after construction, and on each
 * StationReloadEvent that arrives between attachView and detachView.
 */
package com.jalnolin.application.main.v2.monitorcontrol.groupstationlist;

import android.support.v4.widget.SwipeRefreshLayout;

import com.jalnolin.application.company.OnCompanyChangedListener;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.event.StationReloadEvent;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Groups the user's stations by the teams of the current company. A station kept by no team is
 * listed under "未分组".
 */
public class GroupStationListPresenter extends MvpBasePresenter<GroupStationListView>
        implements SwipeRefreshLayout.OnRefreshListener, OnCompanyChangedListener {

    public static final Logger mLogger = Logger.getLogger(GroupStationListPresenter.class);
    /**
     * Key of the leftover group. It is inserted after every team group, so in the LinkedHashMap it
     * always comes last.
     */
    static final String NO_GROUP = "未分组";

    private final StationsRepository mStationsRepository;
    private final RxBus mRxBus;
    private final SysManRepository mSysManRepository;
    private final UserCompanyManager mUserCompanyManager;
    /**
     * Bus subscription made in attachView and ended in detachView; it is null until a view is
     * first attached.
     */
    private Subscription mStationReloadSubscription;

    @Inject
    GroupStationListPresenter(StationsRepository stationsRepository, QiniuService qiniuService, RxBus rxBus,
                              SysManRepository sysManRepository, UserCompanyManager userCompanyManager) {
        mStationsRepository = stationsRepository;
        mRxBus = rxBus;
        mSysManRepository = sysManRepository;
        mUserCompanyManager = userCompanyManager;
    }

    /**
     * Runs once, after the constructor, from the members injector. From then on each company
     * switch calls onCompanyChanged and reloads the list.
     */
    @Inject
    void setupListener() {
        mUserCompanyManager.registerOnCompanyChangedListener(this);
    }

    @Override
    public void attachView(GroupStationListView view) {
        super.attachView(view);
        // Events are moved to the main thread because loadData touches the view synchronously
        // before it starts the background chain.
        mStationReloadSubscription = mRxBus.toObservable(StationReloadEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StationReloadEvent>(mLogger) {
                    @Override
                    public void onNext(StationReloadEvent event) {
                        loadData(false);
                    }
                });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        if (mStationReloadSubscription != null && !mStationReloadSubscription.isUnsubscribed()) {
            mStationReloadSubscription.unsubscribe();
        }
    }

    @Override
    public void onRefresh() {
        // The repository is asked to refresh before the reload. Passing pullToRefresh as true
        // tells the view to keep its content while the swipe indicator shows.
        mStationsRepository.refreshStations();
        loadData(true);
    }

    @Override
    public void onCompanyChanged() {
        loadData(false);
    }

    void loadData(final boolean pullToRefresh) {
        // Without an attached view nothing loads, so a company change or event that arrives while
        // detached is dropped, not queued.
        if (getView() == null || !isViewAttached()) {
            return;
        }
        getView().showLoading(pullToRefresh);
        // subscribeOn(io) runs the whole chain off the main thread, including the blocking
        // per-team lookups below; observeOn hands only the finished map back to the main thread.
        mUserCompanyManager.currentCompanyId().flatMap(new Func1<Long, Observable<Map<String, List<Station>>>>() {
            @Override
            public Observable<Map<String, List<Station>>> call(final Long company) {
                return Observable.zip(mSysManRepository.teamListOfCompany(company), mStationsRepository.getStationListOfUser(),
                        new Func2<List<Team>, List<Station>, Map<String, List<Station>>>() {
                            @Override
                            public Map<String, List<Station>> call(List<Team> teams, List<Station> stations) {
                                // LinkedHashMap keeps the groups in team order. Example: team A
                                // holds s1 and s2, team B holds s2, and the user has s1, s2 and
                                // s3; the result is A:[s1,s2], B:[s2], then 未分组:[s3], so a station
                                // in two teams shows in both.
                                Map<String, List<Station>> groups = new LinkedHashMap<>();
                                // A copy, so removing grouped stations does not disturb the loop
                                // over stations.
                                List<Station> rest = new ArrayList<>(stations);
                                if (teams != null) {
                                    for (Team team : teams) {
                                        List<Station> group = new ArrayList<>();
                                        // One blocking call per team that waits for the first
                                        // emission. It runs on the io scheduler, so the main
                                        // thread does not wait.
                                        List<Station> ofTeam = mStationsRepository
                                                .getStationListOfTeam(company, team.id, Station.COMMON_FIELDS)
                                                .toBlocking().first();
                                        for (Station station : stations) {
                                            // Matching uses Station.equals through contains. A
                                            // null list for a team puts none of the stations in
                                            // that team.
                                            if (ofTeam != null && ofTeam.contains(station)) {
                                                group.add(station);
                                                rest.remove(station);
                                            }
                                        }
                                        // Teams holding none of the user's stations get no entry.
                                        // Two teams with the same name share one key, and the
                                        // later team replaces the earlier one.
                                        if (!group.isEmpty()) {
                                            groups.put(team.name, group);
                                        }
                                    }
                                }
                                if (!rest.isEmpty()) {
                                    groups.put(NO_GROUP, rest);
                                }
                                return groups;
                            }
                        });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Map<String, List<Station>>>(mLogger) {
                    @Override
                    public void onNext(Map<String, List<Station>> groups) {
                        // The view may have detached while the load ran in the background.
                        if (getView() != null && isViewAttached()) {
                            getView().setData(groups);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure goes to SimpleSubscriber first; the view then gets a fixed
                        // message, not the cause.
                        super.onError(e);
                        if (getView() != null && isViewAttached()) {
                            getView().showError(new Exception("数据获取失败"), pullToRefresh);
                        }
                    }
                });
    }
}
