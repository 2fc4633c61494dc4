/*
 * Turns the subjects that carry stored events and notifications into UI updates. initEventPublish
 * and initNotifyPublish each subscribe once, gather items into time-window batches and, for every
 * non-empty batch, raise badge counts through BadgeNumberManager, post one batch message on RxBus
 * and vibrate when an item's no exceeds the threshold given to setMsgNoToNotify. finish tears both
 * subscriptions down together, and initMessagePublish only calls finish. Subscribe again only
 * after finish, because the init methods overwrite their fields without unsubscribing the old
 * ones.
 */
package com.jalnolin.common.app.service.core.message;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.event.EventUnReadNum;
import com.jalnolin.common.event.msg.EventMessage;
import com.jalnolin.common.event.msg.NotifyMessage;
import com.jalnolin.common.model.BadgeNumber;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.model.msg.Notify;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * 把写入数据库的事件和通知分批交给界面: 更新角标, 在 RxBus 上发出 EventMessage / NotifyMessage.
 * 序号大于 msgNoToNotify 的是新到的消息 (之前的是补发的离线消息), 按设置振动提醒.
 */
public class MessageDelegate {

    private static final Logger sLogger = Logger.getLogger(MessageDelegate.class);

    /**
     * Items that arrive within the same 500 ms window are handled as one list, so a burst of
     * pushed messages costs one bus post and at most one vibration.
     */
    private static final long BUFFER_MILLIS = 500;

    private final Application mApplication;
    private final SharedPreferences mPref;
    private final RxBus mRxBus;
    private final BadgeNumberManager mBadgeNumberManager;

    /**
     * Volatile because the batch callbacks read it on the buffer's scheduler thread while another
     * thread sets it. Items with no at or below this value update badges and the UI but never
     * vibrate.
     */
    private volatile long mMsgNoToNotify;
    private Subscription mEventSubscription;
    private Subscription mNotifySubscription;

    @Inject
    MessageDelegate(Application application, SharedPreferences pref, RxBus rxBus,
                    BadgeNumberManager badgeNumberManager) {
        mApplication = application;
        mPref = pref;
        mRxBus = rxBus;
        mBadgeNumberManager = badgeNumberManager;
    }

    /**
     * Can be changed while batches are flowing; each batch compares against whatever value it
     * reads during its loop.
     */
    public void setMsgNoToNotify(long msgNoToNotify) {
        mMsgNoToNotify = msgNoToNotify;
    }

    /**
     * Only clears the current subscriptions; initEventPublish and initNotifyPublish must follow to
     * start publishing again.
     */
    public void initMessagePublish() {
        finish();
    }

    public void initEventPublish(PublishSubject<Event> evtPublish) {
        // buffer emits a list every window even when nothing arrived; nonEmpty drops those, so no
        // empty message is posted and no badge is touched.
        mEventSubscription = evtPublish
                .buffer(BUFFER_MILLIS, TimeUnit.MILLISECONDS)
                .filter(nonEmpty())
                .subscribe(new SimpleSubscriber<List<Event>>(sLogger) {
                    @Override
                    public void onNext(List<Event> events) {
                        List<Event> added = new ArrayList<>();
                        List<Event> updated = new ArrayList<>();
                        boolean fresh = false;
                        // Splits the batch by isUpdate. For example, 3 new and 2 updated events
                        // add 3 to the warning badge, and both lists go out in a single
                        // EventMessage.
                        for (Event event : events) {
                            (event.isUpdate() ? updated : added).add(event);
                            fresh |= event.no > mMsgNoToNotify;
                        }
                        if (!added.isEmpty()) {
                            addBadgeNumber(BadgeNumber.TYPE_NEWS_WARNING, added.size());
                        }
                        mRxBus.post(new EventMessage(added, updated, null));
                        // Posted after every batch, including update-only ones, so listeners
                        // recount unread items.
                        mRxBus.post(new EventUnReadNum());
                        if (fresh) {
                            remind();
                        }
                    }
                });
    }

    public void initNotifyPublish(PublishSubject<Notify> nfyPublish) {
        mNotifySubscription = nfyPublish
                .buffer(BUFFER_MILLIS, TimeUnit.MILLISECONDS)
                .filter(nonEmpty())
                .subscribe(new SimpleSubscriber<List<Notify>>(sLogger) {
                    @Override
                    public void onNext(List<Notify> notifies) {
                        boolean fresh = false;
                        for (Notify notify : notifies) {
                            // Adds one per notify, each as a separate read-then-write on the badge
                            // store, so 4 notifies of one type add 1 four times.
                            addBadgeNumber(badgeType(notify), 1);
                            fresh |= notify.no > mMsgNoToNotify;
                        }
                        mRxBus.post(new NotifyMessage(notifies, null));
                        if (fresh) {
                            remind();
                        }
                    }
                });
    }

    public void finish() {
        // The checks let finish run repeatedly or before any init without failing.
        if (mEventSubscription != null && !mEventSubscription.isUnsubscribed()) {
            mEventSubscription.unsubscribe();
        }
        if (mNotifySubscription != null && !mNotifySubscription.isUnsubscribed()) {
            mNotifySubscription.unsubscribe();
        }
        mEventSubscription = null;
        mNotifySubscription = null;
    }

    /**
     * 通知的类型就是角标类型 (工单、缺陷、巡检等); 其它的算作"我的"消息
     */
    private static int badgeType(Notify notify) {
        int type = notify.type;
        boolean operation = type >= BadgeNumber.CATEGORY_OPERATION_MIN && type <= BadgeNumber.CATEGORY_OPERATION_MAX;
        boolean news = type >= BadgeNumber.CATEGORY_NEWS_MIN && type <= BadgeNumber.CATEGORY_NEWS_MAX;
        // Both ranges are inclusive at their ends; a type outside both is counted under
        // TYPE_NEWS_MINE.
        return operation || news ? type : BadgeNumber.TYPE_NEWS_MINE;
    }

    private void addBadgeNumber(final int type, final int count) {
        // Reads the stored count, which is 0 when there is no row, and writes current + count back
        // with parent-number display. This subscription is not kept, so finish does not cancel it.
        mBadgeNumberManager.getBadgeNumberByType(type)
                .flatMap(new Func1<Integer, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Integer current) {
                        return mBadgeNumberManager.updateBadgeNumber(new BadgeNumber()
                                .setType(type)
                                .setCount(current + count)
                                .setDisplayMode(BadgeNumber.DISPLAY_MODE_ON_PARENT_NUMBER));
                    }
                })
                .subscribe(new SimpleSubscriber<Boolean>(sLogger));
    }

    private void remind() {
        // The preference defaults to false, so vibration happens only after the user has turned it
        // on, and then lasts 200 ms.
        if (mPref.getBoolean("notifications_new_message_vibrate", false)) {
            Vibrator vibrator = (Vibrator) mApplication.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
    }

    /**
     * Generic so the same filter serves both Event and Notify batches.
     */
    private static <T> Func1<List<T>, Boolean> nonEmpty() {
        return new Func1<List<T>, Boolean>() {
            @Override
            public Boolean call(List<T> list) {
                return !list.isEmpty();
            }
        };
    }
}
