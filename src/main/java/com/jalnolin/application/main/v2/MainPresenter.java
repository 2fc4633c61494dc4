/*
 * Concrete main-screen presenter that adds station-badge and operation-badge handling to the base.
 * subscribeView(), called from the base subscribe(), listens for station change and reload events
 * to show or hide the station badge. It also listens for four badge-dot events, each of which
 * re-queries the operation badge. setWorkOrderBadgeDot sums counts over one badge interval off the
 * main thread and shows the total. unsubscribeRxView releases all six subscriptions when the base
 * unsubscribes.
 */
package com.jalnolin.application.main.v2;

import android.support.v7.app.AppCompatActivity;

import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.dagger.scopes.PerActivity;
import com.jalnolin.common.data.operticket.OperTicketRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.event.DefectBadgeDot;
import com.jalnolin.common.event.InspectionBadgeDot;
import com.jalnolin.common.event.OperationBadge;
import com.jalnolin.common.event.StationChangeEvent;
import com.jalnolin.common.event.StationReloadEvent;
import com.jalnolin.common.event.WorkOrderBadgeDot;
import com.jalnolin.common.model.BadgeNumberCountResult;
import com.jalnolin.common.model.BadgeNumberTypeInterval;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * With this scope, one instance is provided per activity component, so the activity and anything
 * injected in that component share it.
 */
@PerActivity
public class MainPresenter extends BaseMainPresenter<MainView> {

    private Subscription mStationChangeSubscription;
    private Subscription mStationReloadSubscription;
    private Subscription mOperationFreshsubscribe;
    private Subscription mOperationDefectFreshsubscribe;
    private Subscription mOperationInspectionFreshsubscribe;
    private Subscription mOperationManagerSubscribe;

    /**
     * The api argument is the server URL bound under the "api" qualifier. The base uses it for the
     * cookie sync.
     */
    @Inject
    MainPresenter(RxBus rxBus, @ServerUrl("api") String api, AppConfig appConfig, AppCompatActivity activity, StationsRepository stationsRepository, MainContainer container, BadgeNumberManager badgeNumberManager, OperTicketRepository operTicketRepository, UserCompanyManager userCompanyManager) {
        super(rxBus, api, appConfig, activity, stationsRepository, container, badgeNumberManager, operTicketRepository, userCompanyManager);
    }

    /**
     * Called by the base on NotifyMessage. Here it only refreshes the operation badge.
     */
    @Override
    protected void toObservableOperationBadge() {
        setWorkOrderBadgeDot();
    }


    @Override
    public void subscribeView() {
        // A station change shows the station badge and a station reload hides it. Both are skipped
        // while no view is attached.
        mStationChangeSubscription = mRxBus.toObservable(StationChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StationChangeEvent>(mLogger) {
                    @Override
                    public void onNext(StationChangeEvent stationChangeEvent) {
                        if (getView() != null && isViewAttached()) {
                            getView().showStationBadge();
                        }
                    }
                });
        mStationReloadSubscription = mRxBus.toObservable(StationReloadEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StationReloadEvent>(mLogger) {
                    @Override
                    public void onNext(StationReloadEvent stationReloadEvent) {
                        if (getView() != null && isViewAttached()) {
                            getView().hideStationBadge();
                        }
                    }
                });
        // These four listen on RxBus.getDefault() rather than mRxBus, and all of them trigger the
        // same query. Every event starts its own fresh count, so a burst of events means one query
        // per event.
        mOperationFreshsubscribe = RxBus.getDefault().toObservable(WorkOrderBadgeDot.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<WorkOrderBadgeDot>(mLogger) {
                    @Override
                    public void onNext(WorkOrderBadgeDot nofityBadgeDot) {
                        setWorkOrderBadgeDot();
                    }
                });
        mOperationDefectFreshsubscribe = RxBus.getDefault().toObservable(DefectBadgeDot.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DefectBadgeDot>(mLogger) {
                    @Override
                    public void onNext(DefectBadgeDot nofityBadgeDot) {
                        setWorkOrderBadgeDot();
                    }
                });
        mOperationInspectionFreshsubscribe = RxBus.getDefault().toObservable(InspectionBadgeDot.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<InspectionBadgeDot>(mLogger) {
                    @Override
                    public void onNext(InspectionBadgeDot nofityBadgeDot) {
                        setWorkOrderBadgeDot();
                    }
                });

        mOperationManagerSubscribe = RxBus.getDefault().toObservable(OperationBadge.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OperationBadge>(mLogger) {
                    @Override
                    public void onNext(OperationBadge operationBadge) {
                        setWorkOrderBadgeDot();
                    }
                });
    }

    /**
     * Queries the summed badge count over the interval 131073 to 131076 on the io scheduler and
     * shows it on the main thread. A null result is shown as 0.
     */
    public void setWorkOrderBadgeDot() {
        List<BadgeNumberTypeInterval> badgList = new ArrayList<>();
        BadgeNumberTypeInterval workOderBadgeList = new BadgeNumberTypeInterval(
                131073, 131076);
        badgList.add(workOderBadgeList);
        mBadgeNumberManager.getTotalBadgeNumberOnParent(badgList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BadgeNumberCountResult>(mLogger) {
                    @Override
                    public void onNext(BadgeNumberCountResult badgeNumberCountResult) {
                        // The view may detach while the query runs, in which case the result is
                        // dropped.
                        if (getView() != null && isViewAttached()) {
                            getView().showOperationBadge(badgeNumberCountResult==null?0:badgeNumberCountResult.getTotalCount());
                        }
                    }
                });
    }

    /**
     * Uses the same null and already-released guards as the base. It is called last from the base
     * unsubscribe().
     */
    @Override
    protected void unsubscribeRxView() {
        if (mStationChangeSubscription != null && !mStationChangeSubscription.isUnsubscribed()) {
            mStationChangeSubscription.unsubscribe();
        }
        if (mStationReloadSubscription != null && !mStationReloadSubscription.isUnsubscribed()) {
            mStationReloadSubscription.unsubscribe();
        }
        if (mOperationFreshsubscribe != null && !mOperationFreshsubscribe.isUnsubscribed()) {
            mOperationFreshsubscribe.unsubscribe();
        }
        if (mOperationDefectFreshsubscribe != null && !mOperationDefectFreshsubscribe.isUnsubscribed()) {
            mOperationDefectFreshsubscribe.unsubscribe();
        }
        if (mOperationInspectionFreshsubscribe != null && !mOperationInspectionFreshsubscribe.isUnsubscribed()) {
            mOperationInspectionFreshsubscribe.unsubscribe();
        }
        if (mOperationManagerSubscribe != null && !mOperationManagerSubscribe.isUnsubscribed()) {
            mOperationManagerSubscribe.unsubscribe();
        }

    }

}
