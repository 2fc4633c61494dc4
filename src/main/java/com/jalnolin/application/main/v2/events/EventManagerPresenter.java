/*
 * Fills a shared EventContainer with local Event rows from the user database, event groups from
 * the repository, tab groups for SCHEME_TAB and a confirm-permission flag for the current company,
 * then tells the attached view to build or refresh its list. loadWay combines all four loads on an
 * io thread and reports on the main thread. Its first call, made by start, also registers for
 * company changes, and each later change reruns it in refresh mode. loadNewData reloads only the
 * local events. attachView must come first, since results are delivered to mView.
 */
package com.jalnolin.application.main.v2.events;

import android.app.Application;
import android.widget.Toast;

import com.jalnolin.application.company.OnCompanyChangedListener;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

public class EventManagerPresenter implements MvpPresenter<EventManagerView>, OnCompanyChangedListener {

    private Logger mLogger = Logger.getLogger(getClass());
    private EventManagerView mView;
    private final EventContainer mContainer;
    private final EventsRepository mEventsRepository;
    private final UserDatabaseHelper mUserDatabaseHelper;
    private final Application application;
    private final BadgeNumberManager mBadgeNumberManager;
    private final PermissionsController mPermissionsController;
    private final UserCompanyManager mCompanyManager;
    /**
     * Set only by detachView and never reset by attachView, so once it is true, isVisible stays
     * false and start and loadNewData do nothing.
     */
    private boolean retainInstance;
    /**
     * Passed to getEventGroups by getTabEventGroup to select the tab groups.
     */
    public static final int SCHEME_TAB = 101;

    @Inject
    public EventManagerPresenter(EventContainer container, EventsRepository eventsRepository, UserDatabaseHelper userDatabaseHelper, Application application, BadgeNumberManager badgeNumberManager, PermissionsController permissionsController, UserCompanyManager companyManager) {
        mContainer = container;
        mEventsRepository = eventsRepository;
        mUserDatabaseHelper = userDatabaseHelper;
        this.application = application;
        mBadgeNumberManager = badgeNumberManager;
        mPermissionsController = permissionsController;
        mCompanyManager = companyManager;
    }

    @Override
    public void attachView(EventManagerView view) {
        mView = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        this.retainInstance = retainInstance;
        // Pairs with the registration made on loadWay's first call, so a detached presenter no
        // longer reloads on company changes.
        mCompanyManager.unregisterOnCompanyChangedListener(this);
    }

    /**
     * Before any detach, retainInstance is false, so an attached view alone makes this true.
     */
    public boolean isVisible() {
        return mView != null && !retainInstance;
    }

    public void start() {
        if (isVisible()) {
            loadWay(true, false);
        }
    }

    /**
     * Static so callers outside this presenter can ask the same question: each current company id
     * emitted is mapped through flatMap to the permission check for that id.
     */
    public static Observable<Boolean> canConfirmEvent(UserCompanyManager companyManager, final PermissionsController permissionsController) {
        return companyManager.currentCompanyId().flatMap(new Func1<Long, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Long aLong) {
                return permissionsController.canConfirmEvent(aLong);
            }
        });
    }

    /**
     * isFirst selects loadAdapter or notifyChild and limits listener registration to one call;
     * isFreshWran is only forwarded to notifyChild.
     */
    void loadWay(final boolean isFirst, final boolean isFreshWran) {

        if (isFirst) {
            mCompanyManager.registerOnCompanyChangedListener(this);
        }

        // zip emits once it has one item from each source. If any source errors, for example
        // getLocalEvent on a database exception, the combined stream errors, and neither the view
        // call nor the toast runs.
        Observable.zip(canConfirmEvent(mCompanyManager, mPermissionsController), getLocalEvent(), getEmEventGroup(), getTabEventGroup(), new Func4<Boolean, Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean canConfirm, Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3) {
                        // A null permission result counts as false; this write happens inside the
                        // zip function on the io thread.
                        mContainer.canConfirm = canConfirm == null ? false : canConfirm;
                        // True only when all three loads saw a non-null list; canConfirm does not
                        // affect it. For example, a null tab-group list gives true && true &&
                        // false, which is false and leads to the toast.
                        return aBoolean && aBoolean2 && aBoolean3;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(final Boolean aBoolean) {
                        if (aBoolean) {
                            if (isFirst) {
                                // 第一次数据库加载加载adapter
                                mView.loadAdapter();
                            } else {
                                mView.notifyChild(isFreshWran);
                            }
                        } else {
                            Toast.makeText(application, "事项查找数据库有误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public Observable<Boolean> getEmEventGroup() {
        return mEventsRepository.getEventGroups(true)
                .map(new Func1<List<EmEventGroup>, Boolean>() {
                    @Override
                    public Boolean call(List<EmEventGroup> emEventGroups) {
                        // Both collections are cleared first so a reload replaces the old groups
                        // instead of appending to them; on a null list they stay empty and false
                        // is returned.
                        mContainer.eventGroup.clear();
                        mContainer.mDict.clear();
                        boolean b = false;
                        if (emEventGroups != null) {
                            for (EmEventGroup eventGroup : emEventGroups) {
                                mContainer.mDict.put(eventGroup.event_type, eventGroup);
                                mContainer.eventGroup.add(eventGroup);
                            }
                            b = true;
                        }
                        return b;
                    }
                });
    }

    public Observable<Boolean> getTabEventGroup() {
        return mEventsRepository.getEventGroups(SCHEME_TAB)
                .map(new Func1<List<EmEventGroup>, Boolean>() {
                    @Override
                    public Boolean call(List<EmEventGroup> emEventGroups) {
                        // Same replace-on-reload rule as getEmEventGroup; a null list leaves
                        // tagEvtGroup empty and yields false.
                        mContainer.tagEvtGroup.clear();
                        boolean b = false;
                        if (emEventGroups != null) {
                            mContainer.tagEvtGroup.addAll(emEventGroups);
                            b = true;
                        }
                        return b;
                    }
                });
    }

    public Observable<Boolean> getLocalEvent() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Reads every Event row, with no where clause, sorted descending by ymd, then
                    // hms, then ms. Because eventLocal is cleared only after the query succeeds, a
                    // failure from getDao or the query leaves the old events in place and goes to
                    // onError.
                    Dao<Event, Integer> mEventDao = mUserDatabaseHelper.getDao(Event.class);
                    QueryBuilder<Event, Integer> builder = mEventDao.queryBuilder().orderBy("ymd", false).orderBy("hms", false).orderBy("ms", false);
                    builder.setWhere(null);
                    List<Event> events = builder.query();
                    mContainer.eventLocal.clear();
                    mContainer.eventLocal.addAll(events);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    mLogger.debug(e);
                    subscriber.onError(e);
                }
            }
        });
    }

    public BadgeNumberManager getBadgeNumberReposity() {
        return mBadgeNumberManager;
    }

    public EventContainer getEventContainer() {
        return mContainer;
    }

    /**
     * Refreshes only the local events, leaving groups and the permission flag as they were, and on
     * success always calls notifyChild(true) whatever freshWarn holds.
     */
    public void loadNewData(final boolean freshWarn) {
        if (isVisible()) {
            getLocalEvent()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                mView.notifyChild(true);
                            }
                        }
                    });
        }
    }

    @Override
    public void onCompanyChanged() {
        // Runs with isFirst false so the listener is not registered twice and the view gets
        // notifyChild(true) instead of a new adapter.
        loadWay(false, true);
    }
}
