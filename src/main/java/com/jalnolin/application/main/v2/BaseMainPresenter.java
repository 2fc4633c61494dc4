/*
 * Shared presenter logic for the main screen. subscribe() registers bus listeners that finish the
 * activity on app exit, return to StartupActivity when the account is removed, and refresh badge
 * counts on unread and notification events. It then calls the subclass hook subscribeView() and
 * syncs web cookies. unsubscribe() releases the same subscriptions and then calls
 * unsubscribeRxView(), so subclasses manage their extra subscriptions through these two hooks.
 * Badge queries run on the io scheduler and deliver on the main thread, where a result is shown
 * only while a view is attached.
 */
package com.jalnolin.application.main.v2;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.main.v2.energy.EnergyControlPresenter;
import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.data.operticket.OperTicketRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.event.AccountRemovedEvent;
import com.jalnolin.common.event.AppExitEvent;
import com.jalnolin.common.event.EventUnReadNum;
import com.jalnolin.common.event.NofityBadgeDot;
import com.jalnolin.common.event.UpdateNewVersion;
import com.jalnolin.common.event.msg.NotifyMessage;
import com.jalnolin.common.model.BadgeNumberCountResult;
import com.jalnolin.common.model.BadgeNumberTypeInterval;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.ProgressWebView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.loveplusplus.update.UpdateChecker;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Subclasses supply subscribeView, unsubscribeRxView and toObservableOperationBadge. Pair each
 * subscribe() with an unsubscribe(), because the bus subscriptions stay live until then.
 */
public abstract class BaseMainPresenter<V extends BaseMainView> extends
        MvpBasePresenter<V> {

    /**
     * Package-private so subclasses can subscribe on the same injected bus.
     */
    final RxBus mRxBus;
    private final String mApi;
    private final AppConfig mAppConfig;
    final BadgeNumberManager mBadgeNumberManager;
    /**
     * getClass() names the logger after the concrete subclass, for example MainPresenter, not
     * after this base class.
     */
    final Logger mLogger = Logger.getLogger(getClass());
    private final UserCompanyManager mUserCompanyManager;
    private final OperTicketRepository mOperTicketRepository;

    private final AppCompatActivity mActivity;
    private final MainContainer mContainer;
    /**
     * Kept in registration order, which is the order onBackPressed asks them in.
     */
    private List<OnBackPressedListener> mOnBackPressedListeners;
    private final StationsRepository mStationsRepository;
    /**
     * The subscription fields below stay null until subscribe() runs and are released in
     * unsubscribe().
     */
    private Subscription mOnAppExitEventSubscription;
    private Subscription mOnAccountRemovedEventSubscription;
    private Subscription mOnEventUnReadNumSubscription;
    private Subscription mOperationNofityFreshsubscribe;
    private Subscription mOperationSubscrition;
    private Subscription mSettingSubscrition;

    BaseMainPresenter(RxBus rxBus, String api, AppConfig appConfig, AppCompatActivity activity,
                      StationsRepository stationsRepository, MainContainer container,
                      BadgeNumberManager badgeNumberManager, OperTicketRepository operTicketRepository,
                      UserCompanyManager userCompanyManager) {
        mActivity = activity;
        mRxBus = rxBus;
        mStationsRepository = stationsRepository;
        mOnBackPressedListeners = new ArrayList<>();
        mContainer = container;
        mBadgeNumberManager = badgeNumberManager;
        mUserCompanyManager = userCompanyManager;
        mApi = api;
        mAppConfig = appConfig;
        mOperTicketRepository = operTicketRepository;
    }

    /**
     * Zips the user's station list with the saved station id, so it emits each time both sources
     * have a new item, pairing them in order. It picks the station whose id matches the saved id,
     * otherwise the first station. For example, ids 3 and 7 with saved id 9 give station 3. The
     * choice is also pushed to the container on every emission. A null list emits null without
     * touching the container, and an empty list passes null to changeStation.
     */
    public Observable<Station> getStationLocal(Context context) {
        Observable<List<Station>> stations = mStationsRepository.getStationListOfUser();
        Observable<Long> stationId = EnergyControlPresenter.getLocalSpStationId(mUserCompanyManager, context);
        return Observable.zip(stations, stationId, new Func2<List<Station>, Long, Station>() {
            @Override
            public Station call(List<Station> stations, Long localId) {
                if (stations != null) {
                    Station mStation = null;
                    for (Station mStation1 : stations) {
                        // longValue() forces a primitive comparison, so the ids are compared by
                        // value rather than by Long object identity.
                        if (mStation1.id == localId.longValue()) {
                            mStation = mStation1;
                            break;
                        }
                    }
                    // Fall back to the first station when the saved one is not in the list
                    if (mStation == null && stations.size() > 0) {
                        mStation = stations.get(0);
                    }
                    // No observeOn is applied, so this runs on whatever thread the zipped sources
                    // emit on.
                    mContainer.changeStation(mStation);
                    return mStation;
                }
                return null;
            }
        });
    }

    /**
     * Stops at the first listener that returns true, and later listeners are not asked. It returns
     * false when no listener consumes the press or none are registered, and the caller then falls
     * back.
     */
    public boolean onBackPressed() {
        for (OnBackPressedListener backPressedListener : mOnBackPressedListeners) {
            if (backPressedListener.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sums badge counts over the single interval 196609 to 196610, stores the total in unReadCount
     * and shows it as the event badge. A null result counts as 0.
     */
    public void updateBadgeNumber() {
        List<BadgeNumberTypeInterval> badgList = new ArrayList<>();
        BadgeNumberTypeInterval workOderBadgeList = new BadgeNumberTypeInterval(
                196609, 196610);
        badgList.add(workOderBadgeList);
        mBadgeNumberManager.getTotalBadgeNumberOnParent(badgList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BadgeNumberCountResult>(mLogger) {
                    @Override
                    public void onNext(BadgeNumberCountResult badgeNumberCountResult) {
                        // The result arrives asynchronously, so the view may already be detached;
                        // in that case unReadCount is left unchanged.
                        if (isViewAttached() && getView() != null) {
                            unReadCount = badgeNumberCountResult == null ? 0 : badgeNumberCountResult.getTotalCount();
                            getView().showEventBadge(unReadCount);
                        }
                    }
                });
    }

    /**
     * Holds the last event-badge total. It updates only while a view is attached, so it can lag
     * behind the real count.
     */
    int unReadCount;

    /**
     * Called at the end of subscribe(), after the base listeners are registered, for
     * subclass-specific bus listeners.
     */
    public abstract void subscribeView();


    void checkForNotification() {
        UpdateChecker.checkForUpdate(mActivity);
    }

    /**
     * Call once per unsubscribe(). A second call overwrites the stored subscriptions, and the
     * earlier ones can then no longer be released by unsubscribe(). The order is base listeners,
     * then subscribeView(), then the cookie sync.
     */
    void subscribe() {
        mOnAppExitEventSubscription = mRxBus.toObservable(AppExitEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOnAppExitEventAction, mOnErrorAction);
        mOnAccountRemovedEventSubscription = mRxBus.toObservable(AccountRemovedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOnAccountRemovedEventAction, mOnErrorAction);
        mOnEventUnReadNumSubscription = mRxBus.toObservable(EventUnReadNum.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOnEventUnReadNumAction, mOnErrorAction);
        // Listens on RxBus.getDefault() instead of mRxBus, so NofityBadgeDot arrives only when
        // posted to the default bus, unless both are the same instance.
        mOperationNofityFreshsubscribe = RxBus.getDefault().toObservable(NofityBadgeDot.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<NofityBadgeDot>(mLogger) {
                    @Override
                    public void onNext(NofityBadgeDot nofityBadgeDot) {
                        updateBadgeNumber();
                    }
                });
        // A NotifyMessage refreshes both the subclass's operation badge and the event badge.
        mOperationSubscrition = mRxBus.toObservable(NotifyMessage.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<NotifyMessage>(mLogger) {
                    @Override
                    public void onNext(NotifyMessage notifyMessage) {
                        if (getView() != null && isViewAttached()) {
                            toObservableOperationBadge();
                            updateBadgeNumber();
                        }
                    }
                });

        // On UpdateNewVersion, reads the count for badge type 262145. hideSettingBadge receives
        // true when that count is positive.
        mSettingSubscrition = mRxBus.toObservable(UpdateNewVersion.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<UpdateNewVersion>(mLogger) {
                    @Override
                    public void onNext(UpdateNewVersion newVersion) {
                        if (getView() != null && isViewAttached()) {
                            mBadgeNumberManager.getBadgeNumberByType(262145)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SimpleSubscriber<Integer>(mLogger) {
                                        @Override
                                        public void onNext(Integer integer) {
                                            // Checked again because the count arrives
                                            // asynchronously from the io thread.
                                            if (getView() != null && isViewAttached()) {
                                                getView().hideSettingBadge(integer > 0);
                                            }
                                        }
                                    });
                        }
                    }
                });
        subscribeView();
        // Copies the configured cookies into the web view cookie store for the api base URL.
        ProgressWebView.syncCookie(mActivity, mApi, mAppConfig.cookies);
    }


    /**
     * On-demand form of the UpdateNewVersion handling. A null count is treated as 0, so
     * hideSettingBadge(false) is passed.
     */
    public void getNewVersion() {
        mBadgeNumberManager.getBadgeNumberByType(262145)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>(mLogger) {
                    @Override
                    public void onNext(Integer integer) {
                        if (getView() != null && isViewAttached()) {
                            getView().hideSettingBadge(integer != null && integer > 0);
                        }
                    }
                });

    }

    /**
     * Finishes only the hosting activity and starts nothing else.
     */
    private Action1<? super AppExitEvent> mOnAppExitEventAction = new Action1<AppExitEvent>() {
        @Override
        public void call(AppExitEvent appExitEvent) {
            mActivity.finish();
        }
    };

    /**
     * Starts StartupActivity before finishing, so the startup screen replaces the main screen.
     */
    private Action1<? super AccountRemovedEvent> mOnAccountRemovedEventAction = new Action1<AccountRemovedEvent>() {
        @Override
        public void call(AccountRemovedEvent accountRemovedEvent) {
            mActivity.startActivity(new Intent(mActivity, StartupActivity.class));
            mActivity.finish();
        }
    };

    private Action1<? super EventUnReadNum> mOnEventUnReadNumAction = new Action1<EventUnReadNum>() {
        @Override
        public void call(EventUnReadNum unReadNum) {
            updateBadgeNumber();
        }
    };

    /**
     * Error handler shared by the three Action1 subscriptions. It logs with an empty message,
     * while the SimpleSubscriber listeners use their own error handling.
     */
    private Action1<Throwable> mOnErrorAction = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            mLogger.error("", throwable);
        }
    };

    protected abstract void unsubscribeRxView();

    /**
     * Called by the NotifyMessage listener to refresh the subclass's operation badge.
     */
    protected abstract void toObservableOperationBadge();

    /**
     * Each subscription is guarded against null, when subscribe() never ran, and against being
     * already released. Calling this before subscribe() or twice therefore does nothing extra. The
     * subclass hook runs last.
     */
    void unsubscribe() {
        if (mOnAccountRemovedEventSubscription != null && !mOnAccountRemovedEventSubscription.isUnsubscribed()) {
            mOnAccountRemovedEventSubscription.unsubscribe();
        }
        if (mOnAppExitEventSubscription != null && !mOnAppExitEventSubscription.isUnsubscribed()) {
            mOnAppExitEventSubscription.unsubscribe();
        }
        if (mOnEventUnReadNumSubscription != null && !mOnEventUnReadNumSubscription.isUnsubscribed()) {
            mOnEventUnReadNumSubscription.unsubscribe();
        }
        if (mOperationNofityFreshsubscribe != null && !mOperationNofityFreshsubscribe.isUnsubscribed()) {
            mOperationNofityFreshsubscribe.unsubscribe();
        }
        if (mOperationSubscrition != null && !mOperationSubscrition.isUnsubscribed()) {
            mOperationSubscrition.unsubscribe();
        }

        if (mSettingSubscrition != null && !mSettingSubscrition.isUnsubscribed()) {
            mSettingSubscrition.unsubscribe();
        }
        unsubscribeRxView();
    }

    /**
     * Has no duplicate check, so a listener registered twice is asked twice.
     */
    public void registerOnBackPressedListener(OnBackPressedListener pressedListener) {
        mOnBackPressedListeners.add(pressedListener);
    }

    /**
     * Delegates to the repository's upload of locally stored updates.
     */
    public void uploadLocal() {
        mOperTicketRepository.uploadLocalUpd();
    }
}
