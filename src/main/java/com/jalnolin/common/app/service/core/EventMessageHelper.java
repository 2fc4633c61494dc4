/*
 * Decides which stored and incoming events should raise a system notification, using warning and
 * normal group rules loaded per event type from the events repository. onCreate loads the tracked
 * events and then both group lists. Once the groups arrive, matching unnotified database rows are
 * marked, and the websocket and a once-a-minute recheck are started; the recheck also runs when a
 * ResumeWarnEvent is posted on RxBus. Group loading, the periodic check and the resume check run
 * on the message manager's writer scheduler, and they share mNotifyMap and the two SparseArrays.
 * Results go out as Android notifications through sendEvent and as EventWarnMsg posts on RxBus
 * carrying added, updated or deleted event lists.
 */
package com.jalnolin.common.app.service.core;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.common.app.service.core.message.MessageManager;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.event.EventWarnMsg;
import com.jalnolin.common.event.ResumeWarnEvent;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 过滤事项推送
 */
public class EventMessageHelper {

    private Logger mLogger = Logger.getLogger(EventMessageHelper.class);
    NetworkManager mNetworkManager;
    EventsRepository mEventsRepository;
    private UserDatabaseHelper mUserDatabaseHelper;
    private MessageManager mMessageManager;
    private Application application;
    private SharedPreferences pref;

    private ScheduledExecutorService addEventWarnExecutor;
    private PublishSubject<Object> intervalPublish;
    private Subscription evtWarnSubscribe;
    private Subscription intervalSubscribe;
    private Subscription resumeSubscribe;
    /**
     * Warning groups keyed by event_type; a type with no key here is never warned about, and one
     * list may hold several groups whose rules isWarning tries in order.
     */
    private SparseArray<List<EmEventGroup>> groupTypeWarn = new SparseArray<>();
    /**
     * Normal groups keyed by event_type, read only by fiterEvent.
     */
    private SparseArray<List<EmEventGroup>> groupTypeNormal = new SparseArray<>();
    /**
     * Tracked events keyed by id. onCreate replaces this empty map with the repository's,
     * isWarning adds events that a visible group could not yet accept, and updateWarnLevel and
     * deleteWarnMsg replace or drop entries. Its weakly consistent iterators let checkNewNotify
     * iterate while isWarning adds entries.
     */
    private ConcurrentHashMap<Long, Event> mNotifyMap = new ConcurrentHashMap<>();

    private PublishSubject<Event> evtWarnPublish;

    /**
     * Leaves application and pref null, so any path that reaches sendEvent needs the six-argument
     * constructor instead.
     */
    public EventMessageHelper(NetworkManager mNetworkManager, EventsRepository mEventsRepository
            , UserDatabaseHelper mUserDatabaseHelper, MessageManager messageManager) {
        this.mNetworkManager = mNetworkManager;
        this.mEventsRepository = mEventsRepository;
        this.mUserDatabaseHelper = mUserDatabaseHelper;
        this.mMessageManager = messageManager;
    }

    /**
     * 同时传入发送通知所需的 application 与配置
     */
    EventMessageHelper(NetworkManager mNetworkManager, EventsRepository mEventsRepository
            , UserDatabaseHelper mUserDatabaseHelper, MessageManager messageManager, Application application, SharedPreferences pref) {
        this.mNetworkManager = mNetworkManager;
        this.mEventsRepository = mEventsRepository;
        this.mNetworkManager = mNetworkManager;
        this.mEventsRepository = mEventsRepository;
        this.mUserDatabaseHelper = mUserDatabaseHelper;
        this.mMessageManager = messageManager;
        // sendEvent reads both of these to build and post each notification.
        this.application = application;
        this.pref = pref;
    }

    public void onCreate() {
        intervalPublish = PublishSubject.create();
        // Loaded before getEventGroupType starts, because the checks it triggers may add entries
        // to this map, and a later assignment would drop them.
        mNotifyMap = mEventsRepository.getWarnEvent();
        getEventGroupType();
        addEventWarnExecutor = Executors.newSingleThreadScheduledExecutor();

        //收到恢复提醒事件时，立即检测事件
        resumeSubscribe = RxBus.getDefault().toObservable(ResumeWarnEvent.class)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(mMessageManager.getWriterHandler()))
                .subscribe(new SimpleSubscriber<ResumeWarnEvent>(mLogger) {
                    @Override
                    public void onNext(ResumeWarnEvent resumeWarnEvent) {
                        // throttleFirst passes only the first ResumeWarnEvent in each two-second
                        // window, so a burst of resumes triggers one check. Before the groups
                        // arrive, every tracked event is skipped for lack of a warning group.
                        checkNewNotify();
                    }
                });
    }

    /**
     * Expects warnSize to be the comma-separated warning event types built in getEventGroupType,
     * e.g. "3,7". An empty string selects only rows whose is_notify is null; otherwise the query
     * selects rows with a null is_notify or a listed type. Each row that isWarning accepts and
     * isNotNotify reports is set to is_notify = 1 and written back. An SQLException is printed and
     * the method returns without notifying.
     */
    private void initWarnMap(String warnSize) {
        try {
            Dao<Event, Long> evtDao = mUserDatabaseHelper.getDao(Event.class);
            if(!evtDao.isTableExists()) {

            }
            List<Event> eventList;
            if(warnSize.isEmpty()) {
                eventList =  evtDao.queryBuilder().where().isNull("is_notify").query();
            } else {
                List<Integer> warnTypes = new ArrayList<>();
                for (String type : warnSize.split(",")) {
                    warnTypes.add(Integer.valueOf(type));
                }
                eventList =  evtDao.queryBuilder().where().isNull("is_notify").or().in("event_type", warnTypes).query();
            }
            if(eventList != null && eventList.size() > 0) {
                List<Event> addWarnList = new ArrayList<>();
                for (Event item: eventList) {
                    // Rows whose type has no warning group, which the null-is_notify branch of the
                    // query can return, are skipped.
                    List<EmEventGroup> pageEventGroup = groupTypeWarn.get(item.event_type, null);
                    if (pageEventGroup == null) {
                        continue;
                    }
                    boolean isNotify = isWarning(pageEventGroup, item);
                    if (isNotify && item.isNotNotify()) {
                        //标记为已提醒并更新数据库
                        item.is_notify = 1;
                        mMessageManager.updateEventDB(item);
                        addWarnList.add(item);
                    }
                }

                //最后一个消息弹出，其他直接入库有事项列表直接提醒
                if (addWarnList.size() > 0) {
                    sendEvent(addWarnList.get(addWarnList.size() - 1));

                    // The EventWarnMsg carries every marked event as its first list, with the
                    // update and delete lists null.
                    EventWarnMsg eventWarnMsg = new EventWarnMsg(addWarnList, null, null);
                    RxBus.getDefault().post(eventWarnMsg);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载事项分组，失败后3秒重试
     */
    private void getEventGroupType() {
        // Both group lists are fetched together. The combining function runs on the writer
        // scheduler: it fills groupTypeWarn, calls initWarnMap, then fills groupTypeNormal. It
        // returns an empty string for success, or null when either list is null.
        Observable.zip(mEventsRepository.getEventGroups(EmEventGroup.EventGroupType.EVENT_WARNING.getValue())
                , mEventsRepository.getEventGroups(EmEventGroup.EventGroupType.EVENT_NORMAL.getValue())
                , new Func2<List<EmEventGroup>, List<EmEventGroup>, String>() {
                    @Override
                    public String call(List<EmEventGroup> warningGroups, List<EmEventGroup> normalGroups) {
                        if (warningGroups == null || normalGroups == null) {
                            return null;
                        }

                        StringBuilder evtTypeStr = new StringBuilder();
                        for (EmEventGroup item : warningGroups) {
                            // SparseArray.get with a default returns a fresh list for a new type,
                            // so groups that share an event_type end up in one list.
                            List<EmEventGroup> eventList = groupTypeWarn.get(item.event_type, new ArrayList<EmEventGroup>());
                            eventList.add(item);
                            groupTypeWarn.put(item.event_type, eventList);
                        }

                        // SparseArray keys come back in ascending order, so warning types 7 and 3
                        // give "3,7".
                        int warnSize = groupTypeWarn.size();
                        for(int iW = 0; iW < warnSize; iW++) {
                            if(evtTypeStr.length() > 0) {
                                evtTypeStr.append(",");
                            }
                            evtTypeStr.append(groupTypeWarn.keyAt(iW));
                        }
                        // initWarnMap runs on the same thread before groupTypeNormal is filled, so
                        // it sees every warning group but no normal group yet.
                        initWarnMap(evtTypeStr.toString());

                        for (EmEventGroup item : normalGroups) {
                            List<EmEventGroup> eventList = groupTypeNormal.get(item.event_type, new ArrayList<EmEventGroup>());
                            eventList.add(item);
                            groupTypeNormal.put(item.event_type, eventList);
                        }

                        return "";
                    }
                })
                .subscribeOn(Schedulers.from(mMessageManager.getWriterHandler()))
                .observeOn(Schedulers.io())
                .single()
                .subscribe(new SimpleSubscriber<String>(mLogger) {
                    @Override
                    public void onNext(String s) {
                        // A null result is turned into an error, so it takes the same three-second
                        // retry path as a failed fetch.
                        if (s == null) {
                            onError(new Exception("事项分组getEventGroups 错误"));
                        } else {
                            // The websocket and the minute-by-minute check start only after both
                            // group tables are filled.
                            mNetworkManager.connectionWs();
                            intervalCheckNotify();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The retry calls getEventGroupType again from the start, with no limit on
                        // attempts.
                        Observable.timer(3, TimeUnit.SECONDS)
                                .single()
                                .observeOn(Schedulers.io())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new SimpleSubscriber<Long>(mLogger) {
                                    @Override
                                    public void onNext(Long aLong) {
                                        getEventGroupType();
                                    }
                                });
                    }
                });
    }

    /**
     * Emits first one minute after subscription and then every minute, each tick running
     * checkNewNotify on the writer scheduler.
     */
    private void intervalCheckNotify() {
        intervalSubscribe = Observable.interval(1, 1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(mMessageManager.getWriterHandler()))
                .subscribe(new SimpleSubscriber<Long>(mLogger) {
                    @Override
                    public void onNext(Long aLong) {
                        checkNewNotify();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Resubscribes only while intervalSubscribe is set and not reported
                        // unsubscribed; once onDestroy unsubscribes and nulls it, errors no longer
                        // restart the timer.
                        if (intervalSubscribe != null && !intervalSubscribe.isUnsubscribed()) {
                            intervalCheckNotify();
                        }
                    }
                });
    }

    /**
     * Rechecks every tracked event. allList gathers each event whose type has warning groups.
     * addList gathers those newly accepted by isWarning and reported by isNotNotify, which are
     * marked is_notify = 1 and written to the database.
     */
    private void checkNewNotify() {
        List<Event> addList = new ArrayList<>();
        List<Event> allList = new ArrayList<>();
        for (Map.Entry<Long, Event> keyValue: mNotifyMap.entrySet()) {
            Event item = keyValue.getValue();
            if (item == null) {
                return;
            }
            List<EmEventGroup> pageEventGroup = groupTypeWarn.get(item.event_type, null);
            if (pageEventGroup == null) {
                continue;
            }
            boolean isNotify = isWarning(pageEventGroup, item);
            allList.add(item);
            if (isNotify && item != null && item.isNotNotify()) {
                item.is_notify = 1;
                mMessageManager.updateEventDB(item);
                addList.add(item);
            }
        }

        // With more than five new warnings only the last one notifies; e.g. eight accepted events
        // give one notification plus an EventWarnMsg holding allList.
        if (addList.size() > 5) {
            sendEvent(addList.get(addList.size() - 1));
            EventWarnMsg eventWarnMsg = new EventWarnMsg(allList);
            RxBus.getDefault().post(eventWarnMsg);
        } else if (addList.size() > 0){
            // With one to five, takeLast(5) keeps them all and concatMap delays each by one second
            // after the previous one. Three events therefore notify at about one, two and three
            // seconds on the main thread.
            Observable.from(addList)
                    .subscribeOn(Schedulers.io())
                    .takeLast(5)
                    .concatMap(new Func1<Event, Observable<Event>>() {
                        @Override
                        public Observable<Event> call(final Event event) {
                            return Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .map(new Func1<Long, Event>() {
                                        @Override
                                        public Event call(Long time) {
                                            return event;
                                        }
                                    });
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Event>(mLogger) {
                        @Override
                        public void onNext(Event event) {
                            sendEvent(event);
                        }
                    });

            // Unlike initWarnMap, this posted message carries allList, including tracked events
            // that were not newly accepted.
            EventWarnMsg eventWarnMsg = new EventWarnMsg(allList);
            RxBus.getDefault().post(eventWarnMsg);
        }
    }

    /**
     * Returns true at once for updates or for an empty group list. Otherwise each group of the
     * same type must pass isVisible. A visible group accepts when its interval pair is both zero,
     * both positive, or has a negative side; with exactly one positive side, the event's past time
     * decides. Events visible to some group but accepted by none are put into mNotifyMap, so the
     * periodic check retries them.
     */
    private boolean isWarning(List<EmEventGroup> pageEventGroup, Event item) {
        if(item.isUpdate() || pageEventGroup.size() == 0){
            return true;
        }
        boolean isMayVisible = false;
        for (EmEventGroup eventGroup : pageEventGroup) {
            if (eventGroup.event_type == item.event_type) {
                if (!isVisible(item.procstatus, eventGroup.flag, eventGroup.mask)){
                    return false;
                }
                isMayVisible = true;

                if ((eventGroup.left_interval == 0 && eventGroup.right_interval == 0)
                    || (eventGroup.left_interval > 0 && eventGroup.right_interval > 0)
                        || eventGroup.left_interval < 0 || eventGroup.right_interval < 0) {
                    return true;
                }
                //-发生时间区间
                long pastTime = item.getPastTimeFromNow();
                // A negative past time rejects the event outright, without trying any later
                // groups.
                if (pastTime < 0) {
                    return false;
                }

                //单区间
                if ((eventGroup.left_interval > 0 && pastTime > eventGroup.left_interval)
                        ||(eventGroup.right_interval > 0 && pastTime <= eventGroup.right_interval)) {
                    // Worked case: left 0 and right 600 accept past times from 0 to 600 and fail
                    // at 601, while left 600 and right 0 accept only past times above 600. A group
                    // that fails here falls through to the next group.
                    return true;
                }
            }
        }

        if (isMayVisible) {
            mNotifyMap.put(item.id, item);
        }

        return false;
    }

    /**
     * The flag bits present in state must be non-zero. That match is then multiplied by 256,
     * shifting it up eight bits, and the event is hidden only when state also holds those shifted
     * bits and every mask bit. E.g. with flag 0x01 and mask 0x01: state 0x0001 gives 0x100, which
     * is not in state, so it is visible; state 0x0101 holds 0x100 and the mask, so it is hidden.
     * With mask 0 only the shifted-bit test applies.
     */
    private boolean isVisible(int state, int flag, int mask) {
        int result = flag & state;

        if (result == 0) {
            return false;
        }
        result *= 256;
        if (((result & state) == result) && ((state & mask) == mask)) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * Accepts only when the type has warning groups and isWarning agrees. It then sets is_notify =
     * 1 on the passed event without writing the database, and isWarning may add the event to
     * mNotifyMap as a side effect.
     */
    public boolean isNotifyEvent(Event event) {
        List<EmEventGroup> pageEventGroup = groupTypeWarn.get(event.event_type, null);
        boolean isNotify = false;
        if (pageEventGroup != null && isWarning(pageEventGroup, event)) {
            event.is_notify = 1;
            isNotify = true;
        }
        return isNotify;
    }

    /**
     * 过滤
     */
    public boolean fiterEvent(Event event) {
        // Returns true when the type has no normal group list or an empty one, e.g. a type present
        // only in groupTypeWarn passes; returns false once any normal group exists for it.
        List<EmEventGroup> pageEventGroup = groupTypeNormal.get(event.event_type, null);
        return pageEventGroup == null || pageEventGroup.isEmpty();
    }

    /**
     * Batches events from the given subject on the io scheduler, closing a batch after one second
     * or ten events, whichever comes first, and drops empty batches. Each batch raises at most one
     * notification.
     */
    public void initEventWarnPublish(PublishSubject<Event> eventPublisher) {
        evtWarnSubscribe = eventPublisher.observeOn(Schedulers.io())
            .buffer(1, TimeUnit.SECONDS, MESSAGE_PUBLISH_COUNT)
            .filter(new Func1<List<Event>, Boolean>() {
                @Override
                public Boolean call(List<Event> messages) {
                    return messages != null && messages.size() > 0;
                }
            })
            .subscribe(new SimpleSubscriber<List<Event>>(mLogger) {
                @Override
                public void onNext(List<Event> messages) {
                    if (messages == null || messages.size() == 0) return;
                    ArrayList<Event> newMessages = new ArrayList<>();
                    ArrayList<Event> updateMessage = new ArrayList<>();
                    LongSparseArray<Integer> newMessagesIndex = new LongSparseArray<>();

                    Event lastMsg = null;
                    Event lastUpdateMsg = null;
                    for (Event message : messages) {
                        // newMessagesIndex maps an id to its slot in newMessages. A repeated new
                        // event with the same id keeps the first copy, an update for an id already
                        // seen as new overwrites that slot, and an update for an unseen id is
                        // appended to updateMessage.
                        Integer index = newMessagesIndex.get(message.id);

                        if (message.isUpdate()) {
                            lastUpdateMsg = message;
                            if (index == null) updateMessage.add(message);
                            else newMessages.set(index, message);
                        } else {
                            lastMsg = message;
                            if (index == null) {
                                newMessages.add(message);
                                newMessagesIndex.put(message.id, newMessages.size() - 1);
                            }
                        }
                    }

                    if (!newMessages.isEmpty()) {
                    } else if (!updateMessage.isEmpty()) {
                    }

                    // The latest update in the batch wins over the latest new event; e.g. new A,
                    // update A, new B notifies with update A.
                    if (lastUpdateMsg != null) {
                        sendEvent(lastUpdateMsg);
                    } else if (lastMsg != null) {
                        sendEvent(lastMsg);
                    }
                }
            });
    }

    /**
     * Completes intervalPublish, stops the executor at once and unsubscribes the three tracked
     * subscriptions. Each active one is then nulled, so a second call skips it.
     */
    public void onDestroy() {
        if (intervalPublish != null && !intervalPublish.hasCompleted()) {
            intervalPublish.onCompleted();
        }
        intervalPublish = null;

        if (addEventWarnExecutor != null) {
            addEventWarnExecutor.shutdownNow();
            addEventWarnExecutor = null;
        }

        if (evtWarnSubscribe != null && !evtWarnSubscribe.isUnsubscribed()) {
            evtWarnSubscribe.unsubscribe();
            evtWarnSubscribe = null;
        }

        if (intervalSubscribe != null && !intervalSubscribe.isUnsubscribed()) {
            intervalSubscribe.unsubscribe();
            intervalSubscribe = null;
        }

        if (resumeSubscribe != null && !resumeSubscribe.isUnsubscribed()) {
            resumeSubscribe.unsubscribe();
            resumeSubscribe = null;
        }
    }

    /**
     * Replaces only events already tracked in mNotifyMap and ignores untracked ids. The
     * LongSparseArray keeps the last item per id, in ascending id order. So input ids 5, 3, 5, all
     * tracked, post [3, the second 5] as the update list of one EventWarnMsg. Nothing is posted if
     * no id matched.
     */
    public void updateWarnLevel(List<Event> eventList) {
        if(eventList == null || eventList.isEmpty()) {
            return;
        }
        LongSparseArray<Event> updateMap = new LongSparseArray<>();
        for (Event item: eventList) {
            Event evtUpdate = mNotifyMap.get(item.id);
            if (evtUpdate != null) {
                //更新事项状态
                mNotifyMap.put(item.id, item);
                updateMap.put(item.id, item);

            }
        }
        int size = updateMap.size();
        List<Event> upEvtList = new ArrayList<>();
        for(int iUp = 0; iUp < size; iUp++) {
            upEvtList.add(updateMap.get(updateMap.keyAt(iUp)));
        }
        if (!upEvtList.isEmpty()) {
            EventWarnMsg eventWarnMsg = new EventWarnMsg(null, upEvtList, null);
            RxBus.getDefault().post(eventWarnMsg);
        }
    }

    /**
     * Removes each id from mNotifyMap and posts only the events that were actually tracked, as the
     * delete list. A repeated id is removed once, so the first item for it is the one posted.
     */
    public void deleteWarnMsg(List<Event> eventList) {
        if(eventList == null || eventList.isEmpty()) {
            return;
        }
        LongSparseArray<Event> deleteMap = new LongSparseArray<>();
        for (Event item: eventList) {
            Event evtDelete = mNotifyMap.remove(item.id);
            if (evtDelete != null) {
                deleteMap.put(item.id, item);
            }
        }
        int size = deleteMap.size();
        List<Event> upEvtList = new ArrayList<>();
        for(int iUp = 0; iUp < size; iUp++) {
            upEvtList.add(deleteMap.get(deleteMap.keyAt(iUp)));
        }
        if (!upEvtList.isEmpty()) {
            EventWarnMsg eventWarnMsg = new EventWarnMsg(null, null, upEvtList);
            RxBus.getDefault().post(eventWarnMsg);
        }
    }

    /**
     * Does nothing for a null event or when the new-message preference is off; that preference
     * defaults to on.
     */
    private void sendEvent(Event event) {
        if (event != null) {
            boolean mNewMessage = pref.getBoolean("notifications_new_message", true);
            if (mNewMessage) {
                Intent intent = new Intent(application, MainActivity.class);
                intent.putExtra("page", 3);
                intent.putExtra("index", 0);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes
                // its extras each time.
                PendingIntent contentIntent = PendingIntent.getActivity(application, 0,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);

                Notification.Builder notificationBuilder = new Notification.Builder(application)
                        //通知图标
                        .setSmallIcon(R.drawable.ic_notification_app)
                        //状态栏提示文字
                        .setTicker(event.event_text)
                        //通知时间
                        .setWhen(event.when())
                        //通知的title
                        .setContentTitle(application.getText(R.string.new_message))
                        .setContentText(event.event_text)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true);
                // Vibration pattern of no delay, then 200 ms on; it is applied only when the
                // vibrate preference is set, which defaults to off.
                long[] vibrate = {0, 200};

                Notification notification;

                if (pref.getBoolean("notifications_new_message_vibrate", false)) {
                    notificationBuilder.setVibrate(vibrate);
                }
                // Without a saved ringtone, the default notification sound URI string is used.
                String notificationTone = pref.getString("notifications_new_message_ringtone",
                        "content://settings/system/notification_sound");
                notificationBuilder.setSound(Uri.parse(notificationTone));
                // The fixed id 2 passed to notify below means each new notification replaces the
                // previous one instead of stacking, including those spaced one second apart in
                // checkNewNotify.
                notification = notificationBuilder.build();

                //获取系统服务
                NotificationManager mNM = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
                //发出一个通知
                mNM.notify(2, notification);
            }
        }
    }

    /**
     * Largest batch size for the buffer in initEventWarnPublish, which also closes each batch
     * after one second.
     */
    private static final int MESSAGE_PUBLISH_COUNT = 10;
}
