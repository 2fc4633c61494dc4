/*
 * Receives JSON command messages, stores events and notifications in the per-user database through
 * ORMLite, republishes them to subscribers, and keeps the id and sequence number of the last
 * stored message in SharedPreferences. onMessageArrived parses each message. Events and event
 * syncs go to a single-thread event executor and notifications to a separate single-thread notify
 * executor, so writes of each kind run one at a time in arrival order. init must run after
 * setEventMessageHelper and before messages arrive. It loads the event level dictionary, creates
 * the subjects handed to the delegate and the helper, and subscribes trimming jobs that hold each
 * table near its row cap. finish completes the subjects and shuts the executors down, after which
 * init can be called again.
 */
package com.jalnolin.common.app.service.core.message;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.jalnolin.common.app.service.core.EventMessageHelper;
import com.jalnolin.common.app.service.core.message.entity.CmdMessage;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.event.msg.EventMessage;
import com.jalnolin.common.event.msg.NotifyMessage;
import com.jalnolin.common.event.msg.SyncMessage;
import com.jalnolin.common.model.EmEventLevel;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.model.msg.Notify;
import com.jalnolin.common.model.msg.Sync;
import com.jalnolin.common.model.msg.SyncEvt;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.google.gson.JsonObject;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.tencent.bugly.crashreport.CrashReport;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 消息管理类<br>
 */
public class MessageManager {

    private static Logger sLogger = Logger.getLogger(MessageManager.class);

    private final SharedPreferences pref;

    private final RxBus rxBus;

    private final UserDatabaseHelper databaseHelper;

    private final DataDictRepository dataDictRepository;
    /**
     * Receives the event and notify subjects in init and is finished in finish.
     */
    private final MessageDelegate msgDelegate;
    /**
     * Cached event DAO, filled on the first call to getEventDao.
     */
    private Dao<Event, Long> dao;
    /**
     * Lock held while the event DAO is fetched from the database helper.
     */
    private final Object SYNC_CREATE_DAO = new Object();

    /**
     * 事件级别字典表
     */
    private SparseIntArray eventLevelDict;

    /**
     * 保存messageId的相关
     */
    private long messageId = -1;
    /**
     * Cached sequence number; -1 means it has not been read from preferences yet, so getMessageNo
     * loads it on first use.
     */
    private long messageNo = -1;

    /**
     * 保存最后一条事件消息的 ID 的关键字
     */
    private final String KEY_WS_MESSAGE_ID;

    /**
     * 保存最后一条事件消息的 No 的关键字
     */
    private final String KEY_WS_MESSAGE_NO;

    /**
     * Used twice: as the number of published messages that triggers one trim check, and as the
     * most rows passed to one delete call.
     */
    private static final int MESSAGE_BUFFER_COUNT = 100;
    /**
     * Row cap for the events table; trimming removes the oldest rows above it.
     */
    private static final long MAX_EVENT_COUNT = 1000;
    /**
     * Row cap for the notify table; trimming removes the oldest rows above it.
     */
    private static final long MAX_NOTIFY_COUNT = 1000;

    /**
     * Kept so that finish can cancel the trim pipelines.
     */
    private Subscription evtDeleteSubscription;
    private Subscription nfyDeleteSubscription;

    /**
     * Created in init and nulled in finish; every publish first checks for null and completion.
     */
    private PublishSubject<Event> evtPublish;
    private PublishSubject<Event> evtWarnPublish;
    private PublishSubject<Notify> nfyPublish;

    /**
     * Every event write, sync and event trim runs on the first executor, and every notify write
     * and notify trim runs on the second, which keeps each table's writes in order.
     */
    private ScheduledExecutorService writeEventExecutor;
    private ScheduledExecutorService writeNotifyExecutor;

    /**
     * Set through setEventMessageHelper; init and event handling call it without a null check, so
     * it must be set before init.
     */
    private EventMessageHelper mEventMessageHelper;

    /**
     * The preference keys carry the user id, so each user keeps its own last id and number, e.g.
     * user 42 uses "ws_message_id_42". The executors are created here so that getWriterHandler
     * returns one even before init.
     */
    @Inject
    MessageManager(@UserId long userId,
            SharedPreferences pref, RxBus rxBus, UserDatabaseHelper databaseHelper,
            DataDictRepository dataDictRepository, MessageDelegate msgDelegate) {
        this.pref = pref;
        this.rxBus = rxBus;
        this.databaseHelper = databaseHelper;
        this.dataDictRepository = dataDictRepository;
        this.msgDelegate = msgDelegate;
        KEY_WS_MESSAGE_ID = "ws_message_id_" + userId;
        KEY_WS_MESSAGE_NO = "ws_message_no_" + userId;

        writeEventExecutor = Executors.newSingleThreadScheduledExecutor();
        writeNotifyExecutor = Executors.newSingleThreadScheduledExecutor();

    }

    /**
     * Hands the server's latest number to the delegate, then drops all stored events when the gap
     * to the local number exceeds the limit read from preferences as a string (default "500").
     * Example: msgNoToNotify 1200 and local 600 give a gap of 600 > 500, so the events table is
     * cleared; a gap of exactly 500 keeps it. The clear runs on the calling thread, not on the
     * event executor.
     */
    public void setMsgNoToNotify(long msgNoToNotify) {
        msgDelegate.setMsgNoToNotify(msgNoToNotify);
        String maxRetSize = pref.getString("notifications_new_message_max_number", "500");
        long lastMsgNo = getMessageNo();
        if ((msgNoToNotify - lastMsgNo) > Integer.valueOf(maxRetSize)) {
            clearEventBuffer();
        }
    }

    /**
     * 获取上次记录到本地的already的id
     */
    public synchronized long getMessageId() {
        // The preference default of 0 means a new user starts from id 0. Once loaded the field is
        // non-negative, so preferences are not read again.
        if (messageId < 0) {
            messageId = pref.getLong(KEY_WS_MESSAGE_ID, 0);
        }
        return messageId;
    }

    /**
     * Writes only the values that differ from the cached ones, and apply saves them
     * asynchronously. It holds the same instance lock as the getters, so id and number change
     * together.
     */
    private synchronized void setMessageIdNo(long id, long no) {
        SharedPreferences.Editor edit = pref.edit();
        if (messageId != id) {
            messageId = id;
            edit.putLong(KEY_WS_MESSAGE_ID, messageId);
        }
        if (messageNo != no) {
            messageNo = no;
            edit.putLong(KEY_WS_MESSAGE_NO, messageNo);
        }
        edit.apply();
    }

    /**
     * 获取上次记录到本地的no
     */
    public synchronized long getMessageNo() {
        if (messageNo < 0) {
            messageNo = pref.getLong(KEY_WS_MESSAGE_NO, 0);
        }
        return messageNo;
    }

    /**
     * 重置no
     */
    public synchronized void resetMessageNo() {
        // Leaves messageId untouched. Because 0 is not negative, getMessageNo returns 0 afterwards
        // without reading preferences.
        setMessageNo(0);
    }

    private synchronized void setMessageNo(long messageNo) {
        this.messageNo = messageNo;
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong(KEY_WS_MESSAGE_NO, this.messageNo);
        edit.apply();
    }

    /**
     * Recreating shut-down executors lets init follow finish. The subjects and trim subscriptions
     * are created fresh on every call.
     */
    public void init() {
        if (writeEventExecutor.isShutdown()) {
            writeEventExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        if (writeNotifyExecutor.isShutdown()) {
            writeNotifyExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        // The dictionary is built on the io scheduler, mapping each EmEventLevel id to its
        // evtlevel; any exception yields null. It is stored on the event executor, so the backfill
        // below runs in order with event writes. A null or empty dictionary skips the backfill.
        dataDictRepository.getDao(EmEventLevel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<List<EmEventLevel>, SparseIntArray>() {
                    @Override
                    public SparseIntArray call(List<EmEventLevel> eventLevels) {
                        SparseIntArray array = null;
                        try {
                            array = new SparseIntArray();
                            for (EmEventLevel type : eventLevels) {
                                array.put(type.id, type.evtlevel);
                            }
                        } catch (Exception e) {
                            sLogger.error("EmEventLevel.query", e);
                            array = null;
                        }
                        return array;
                    }
                })
                .observeOn(Schedulers.from(writeEventExecutor))
                .subscribe(new SimpleSubscriber<SparseIntArray>(sLogger) {
                    @Override public void onNext(SparseIntArray sparseArray) {
                        eventLevelDict = sparseArray;
                        // Backfill: stored events whose level is null or 0 get the level of their
                        // event_type (default 0), and only that column is written, by id. A
                        // failure on one row is logged and the loop continues. The whole list,
                        // including rows still at 0, is then posted on the bus as updates and
                        // given to the helper's updateWarnLevel.
                        if (eventLevelDict != null && eventLevelDict.size() > 0) {
                            try {
                                List<Event> evts =
                                        getEventDao().queryBuilder()
                                                .where()
                                                .isNull("event_level")
                                                .or()
                                                .eq("event_level", 0).query();
                                if (evts != null && evts.isEmpty() == false) {
                                    for (Event evt : evts) {
                                        try {
                                            evt.event_level =
                                                    eventLevelDict.get(evt.event_type, 0);
                                            UpdateBuilder<Event, Long> updateBuilder =
                                                    getEventDao().updateBuilder();
                                            updateBuilder.updateColumnValue("event_level",
                                                    evt.event_level);
                                            updateBuilder.where().idEq(evt.id);
                                            int update = updateBuilder.update();

                                            if (update != 1 && sLogger.isDebugEnabled()) {
                                                sLogger.debug(
                                                        String.format(Locale.US,
                                                                "event level update failed: %s",
                                                                evt.toString()));
                                            }
                                        } catch (Exception e) {
                                            sLogger.error("EmEventLevel.update", e);
                                        }
                                    }
                                    rxBus.post(new EventMessage(null, evts, null));
                                    mEventMessageHelper.updateWarnLevel(evts);
                                }
                            } catch (Exception e) {
                                sLogger.error("EmEventLevel.write", e);
                            }
                        }
                    }
                });

        // The delegate and the helper subscribe to these subjects right below, before the trim
        // pipelines subscribe to them.
        evtWarnPublish = PublishSubject.create();
        evtPublish = PublishSubject.create();
        nfyPublish = PublishSubject.create();

        msgDelegate.initMessagePublish();
        msgDelegate.initEventPublish(evtPublish);
        msgDelegate.initNotifyPublish(nfyPublish);
        mEventMessageHelper.initEventWarnPublish(evtWarnPublish);

        // One trim check per table at start, queued on each executor, so a table already over its
        // cap is trimmed before new messages add rows.
        Observable.just(1)
                .observeOn(Schedulers.from(writeEventExecutor))
                .subscribe(new Action1<Integer>() {
                    @Override public void call(Integer ignore) {
                        onEventBufferCheck();
                    }
                });
        Observable.just(1)
                .observeOn(Schedulers.from(writeNotifyExecutor))
                .subscribe(new Action1<Integer>() {
                    @Override public void call(Integer ignore) {
                        onNotifyBufferCheck();
                    }
                });
        // Each batch of 100 published events triggers one event trim check. With
        // onBackpressureDrop, batches that arrive while the executor is behind are dropped, and a
        // later batch runs the check.
        evtDeleteSubscription =
                evtPublish.observeOn(Schedulers.io())
                        .buffer(MESSAGE_BUFFER_COUNT)
                        .onBackpressureDrop() // drop backpressure here
                        .observeOn(Schedulers.from(writeEventExecutor))
                        .subscribe(new SimpleSubscriber<List<Event>>(sLogger) {
                            @Override public void onNext(List<Event> events) {
                                onEventBufferCheck();
                            }
                        });

        // Each batch of 100 published notifications triggers one notify trim check, and batches
        // are dropped the same way while the executor is behind.
        nfyDeleteSubscription = nfyPublish.observeOn(Schedulers.io())
                .buffer(MESSAGE_BUFFER_COUNT)
                .onBackpressureDrop() // drop backpressure here
                .observeOn(Schedulers.from(writeNotifyExecutor))
                .subscribe(new SimpleSubscriber<List<Notify>>(sLogger) {
                    @Override public void onNext(List<Notify> events) {
                        onNotifyBufferCheck();
                    }
                });
    }

    /**
     * Subjects complete first, then the trim subscriptions are cancelled. Nulled subjects make
     * later publish checks skip. The executors are shut down after already queued writes.
     */
    public void finish() {
        if (evtPublish != null) {
            evtPublish.onCompleted();
        }
        if (nfyPublish != null) {
            nfyPublish.onCompleted();
        }
        if (evtWarnPublish != null) {
            evtWarnPublish.onCompleted();
        }
        if (msgDelegate != null) {
            msgDelegate.finish();
        }
        if (evtDeleteSubscription != null && !evtDeleteSubscription.isUnsubscribed()) {
            evtDeleteSubscription.unsubscribe();
        }
        if (nfyDeleteSubscription != null && !nfyDeleteSubscription.isUnsubscribed()) {
            nfyDeleteSubscription.unsubscribe();
        }
        evtDeleteSubscription = null;
        evtPublish = null;

        nfyDeleteSubscription = null;
        nfyPublish = null;

        evtWarnPublish = null;

        writeEventExecutor.shutdown();
        writeNotifyExecutor.shutdown();
    }

    /**
     * Fetched from the database helper on the first call and cached. A SQLException from the
     * helper propagates to the caller.
     */
    public Dao<Event, Long> getEventDao() throws SQLException {
        if (dao == null) {
            synchronized (SYNC_CREATE_DAO) {
                dao = databaseHelper.getDao(Event.class);
            }
        }
        return dao;
    }

    public void clearEventBuffer() {
        try {
            // "where 1 = 1" matches every row, so the whole events table is emptied. No bus
            // message or warn update follows, and errors are only logged.
            int nums = getEventDao().executeRawNoArgs("delete from events where 1 = 1");
            sLogger.debug("clear event buffer" + " (" + nums + " rows deleted)");
        } catch (Exception e) {
            sLogger.error("clearEventBuffer", e);
        }
    }

    /**
     * Trims the events table to MAX_EVENT_COUNT. Example: 1250 rows give a limit of 250. Only the
     * ids of the oldest rows by ymd, then hms, are read and deleted in slices of 100, 100 and 50.
     * The full list is then posted on the bus as deletions and removed from warnings. At or below
     * 1000 rows nothing happens.
     */
    private void onEventBufferCheck() {
        try {
            sLogger.debug("begin check event buffer");
            Dao<Event, Long> dao = getEventDao();
            long eventCount = dao.countOf();
            if (eventCount > MAX_EVENT_COUNT) {
                QueryBuilder<Event, Long> queryBuilder = dao.queryBuilder();
                queryBuilder.selectColumns("id");
                queryBuilder.limit(eventCount - MAX_EVENT_COUNT);
                queryBuilder.orderBy("ymd", true);
                queryBuilder.orderBy("hms", true);
                List<Event> eventsToDelete = queryBuilder.query();
                if (!eventsToDelete.isEmpty()) {
                    int eventCountToDel = eventsToDelete.size();
                    // Slicing keeps each delete call to at most MESSAGE_BUFFER_COUNT ids.
                    for (int iEvt = 0; iEvt < eventCountToDel; iEvt = iEvt + MESSAGE_BUFFER_COUNT) {
                        int toIndex = Math.min(iEvt + MESSAGE_BUFFER_COUNT, eventCountToDel);
                        List<Event> eventsToDeleteOpt = eventsToDelete.subList(iEvt, toIndex);
                        int nums = dao.delete(eventsToDeleteOpt);
                        sLogger.debug("onEventBufferCheck delete " + nums + " rows(" +
                                (toIndex - iEvt) + ")");
                    }
                    rxBus.post(new EventMessage(null, null, eventsToDelete));
                    mEventMessageHelper.deleteWarnMsg(eventsToDelete);
                }
            }
        } catch (Exception e) {
            sLogger.error("onEventBufferCheck", e);
        }
    }

    /**
     * Same trimming for notifications, oldest first by the time column. Deletions are posted on
     * the bus only, with no warn helper call.
     */
    private void onNotifyBufferCheck() {
        try {
            sLogger.debug("begin check notify buffer");
            Dao<Notify, Long> dao = databaseHelper.getDao(Notify.class);
            long notifyCount = dao.countOf();
            if (notifyCount > MAX_NOTIFY_COUNT) {
                QueryBuilder<Notify, Long> queryBuilder = dao.queryBuilder();
                queryBuilder.selectColumns("id");
                queryBuilder.limit(notifyCount - MAX_NOTIFY_COUNT);
                queryBuilder.orderBy("time", true);
                List<Notify> notifiesToDelete = queryBuilder.query();
                if (!notifiesToDelete.isEmpty()) {
                    int notifyCountToDel = notifiesToDelete.size();
                    for (int iNfy = 0; iNfy < notifyCountToDel; iNfy = iNfy + MESSAGE_BUFFER_COUNT) {
                        int toIndex = Math.min(iNfy + MESSAGE_BUFFER_COUNT, notifyCountToDel);
                        List<Notify> notifiesToDeleteOpt = notifiesToDelete.subList(iNfy, toIndex);
                        int nums = dao.delete(notifiesToDeleteOpt);
                        sLogger.debug("onNotifyBufferCheck delete " + nums + " rows(" +
                                (toIndex - iNfy) + ")");
                    }
                    rxBus.post(new NotifyMessage(null, notifiesToDelete));
                }
            }
        } catch (Exception e) {
            sLogger.error("onNotifyBufferCheck", e);
        }
    }

    /**
     * Moves handling onto the event executor, so level filling, database write, publishing and
     * position update of events run in arrival order. A null event is ignored.
     */
    private void onEventArrived(Event event) {
        if (event != null) {
            Observable.just(event)
                    .observeOn(Schedulers.from(writeEventExecutor))
                    .subscribe(new SimpleSubscriber<Event>(sLogger) {
                        @Override public void onNext(Event event) {
                            onEventArrived_internal(event);
                        }
                    });
        }
    }

    /**
     * A missing level is taken from procstatus bits 24 and up, e.g. 0x03000005 >> 24 gives 3. A
     * level still null or 0 is looked up by event_type once the dictionary is loaded.
     * isNotifyEvent is asked before the write, with the level already set.
     */
    private void onEventArrived_internal(final Event event) {
        try {
            if (event.event_level == null) {
                if (event.procstatus != null) {
                    event.event_level = event.procstatus >> 24;
                }
            }
            if ((event.event_level == null || event.event_level == 0) && eventLevelDict != null) {
                event.event_level = eventLevelDict.get(event.event_type, 0);
            }
            boolean notifyEvent = mEventMessageHelper.isNotifyEvent(event);
            if (updateEventDB(event)) {
                // The placeholder is set only after the write, so the stored row keeps its empty
                // text while subscribers see "EMPTY".
                if (TextUtils.isEmpty(event.event_text)) {
                    event.event_text = "EMPTY";
                }
                if (evtPublish != null && !evtPublish.hasCompleted()) {
                    evtPublish.onNext(event);
                }
                if (evtWarnPublish != null && !evtWarnPublish.hasCompleted() && notifyEvent) {
                    evtWarnPublish.onNext(event);
                }
                // The stored position advances only after a successful write. A failed write
                // publishes nothing and leaves id and number unchanged, and exceptions are logged
                // and reported to crash reporting.
                setMessageIdNo(event.id, event.no);
            }
        } catch (Exception e) {
            sLogger.error("[event normal error]", e);
            CrashReport.postCatchedException(e, Thread.currentThread());
        }
    }

    /**
     * createOrUpdate keys by id, so a repeated event overwrites its stored row. Insert and update
     * both count as success; only a SQLException returns false.
     */
    public boolean updateEventDB(Event event) {
        boolean success;
        try {
            Dao.CreateOrUpdateStatus createOrUpdateStatus = getEventDao().createOrUpdate(event);
            if (createOrUpdateStatus.isCreated()) {
                if (sLogger.isDebugEnabled()) {
                    sLogger.debug(String.format(Locale.US, "[new event inserted success: %s]",
                            event.toString()));
                }

            } else if (createOrUpdateStatus.isUpdated()) {
                if (sLogger.isDebugEnabled()) {
                    sLogger.debug(
                            String.format(Locale.US, "[event normal already exists: %s]", event));
                }
            }
            success = true;
        } catch (SQLException e) {
            sLogger.debug("[event normal sql error]:" + e.getLocalizedMessage());
            CrashReport.postCatchedException(e, Thread.currentThread());
            success = false;
        }
        return success;
    }

    /**
     * Only event syncs go through the executor and the database. Other syncs are posted on the bus
     * straight from the caller's thread.
     */
    private void onSyncArrived(Sync sync) {
        if (sync != null) {
            if (sync.isEvt()) {
                Observable.just(sync)
                        .observeOn(Schedulers.from(writeEventExecutor))
                        .subscribe(new SimpleSubscriber<Sync>(sLogger) {
                            @Override public void onNext(Sync sync) {
                                onSyncEventArrived_internal(sync);
                            }
                        });
            } else {
                rxBus.post(new SyncMessage(sync));
            }
        }
    }

    /**
     * Applies a sync to an already stored event found by evtSync.id; unknown ids are only logged
     * and do not advance the position. After a one-row update the event is flagged with
     * setUpdate(1), given the sync's no and republished. The position is then set to the sync's
     * own id and no, not the event's.
     */
    private void onSyncEventArrived_internal(Sync sync) {
        try {
            SyncEvt evtSync = sync.getEvt();
            if (evtSync != null) {
                Dao<Event, Long> eventLongDao = getEventDao();
                Event evt = eventLongDao.queryForId(evtSync.id);

                if (evt == null) {
                    if (sLogger.isDebugEnabled()) {
                        sLogger.debug(String.format(Locale.US, "[event sync] not exists: %s",
                                evtSync.toString()));
                    }
                } else {
                    evtSync.syncData(evt);

                    int update = eventLongDao.update(evt);
                    if (update != 1) {
                        if (sLogger.isDebugEnabled()) {
                            sLogger.debug(String.format(Locale.US, "[event sync] update failed: %s",
                                    evt.toString()));
                        }
                        CrashReport.postCatchedException(new Throwable("event同步 失败:" + evt.toString()));
                    } else {
                        if (sLogger.isDebugEnabled()) {
                            sLogger.debug(String.format(Locale.US, "[event sync] updated: %s",
                                    evtSync.toString()));
                        }
                        evt.setUpdate(1);
                        evt.no = sync.no;
                        if (evtPublish != null && !evtPublish.hasCompleted()) {
                            evtPublish.onNext(evt);
                        }
                        setMessageIdNo(sync.id, sync.no);
                    }
                }
            }
        } catch (SQLException e) {
            CrashReport.postCatchedException(new Throwable("event同步", e));
            sLogger.error("[event sync] SQL error", e);
        }
    }

    /**
     * Moves notification handling onto the notify executor, so notifications are stored in arrival
     * order apart from event writes.
     */
    private void onNotifyArrived(Notify notify) {
        if (notify != null) {
            Observable.just(notify)
                    .observeOn(Schedulers.from(writeNotifyExecutor))
                    .subscribe(new SimpleSubscriber<Notify>(sLogger) {
                        @Override public void onNext(Notify notify) {
                            onNotifyArrived_internel(notify);
                        }
                    });
        }
    }

    /**
     * Inserts only when no row has this id: duplicates are logged, not republished, and do not
     * move the position. Republishing and the position update follow only a create that returns 1.
     */
    private void onNotifyArrived_internel(Notify notify) {
        try {
            Dao<Notify, Long> dao = databaseHelper.getDao(Notify.class);

            int insert;
            Notify query = dao.queryForId(notify.id);
            if (query != null) {
                if (sLogger.isDebugEnabled()) {
                    sLogger.debug(String.format(Locale.US, "notify already exists: %s",
                            query.toString()));
                }
            } else {
                insert = dao.create(notify);
                if (insert != 1) {
                    if (sLogger.isDebugEnabled()) {
                        sLogger.debug(String.format(Locale.US, "notify insert failed: %s",
                                notify.toString()));
                    }
                } else {
                    if (sLogger.isDebugEnabled()) {
                        sLogger.debug(String.format(Locale.US, "new notify inserted: %s",
                                notify.toString()));
                    }
                    if (nfyPublish != null && !nfyPublish.hasCompleted()) {
                        nfyPublish.onNext(notify);
                    }
                    setMessageIdNo(notify.id, notify.no);
                }
            }
        } catch (SQLException e) {
            sLogger.error("onNotifyArrived", e);
        }
    }

    /**
     * Messages lacking no, id, type or data are dropped without a log. The rest are dispatched by
     * type, checking event, then sync, then notify. Parse or dispatch exceptions are logged and
     * reported. Storage runs on the executors, so this returns without waiting for database
     * writes.
     */
    public void onMessageArrived(JsonObject msg) {
        try {
            CmdMessage cmdMsg = CmdMessage.fromJSON(msg);
            if (cmdMsg != null && cmdMsg.no != null && cmdMsg.id != null
                    && cmdMsg.type != null && cmdMsg.data != null) {
                if (cmdMsg.isEvent()) {
                    onEventArrived(cmdMsg.getEvent());
                } else if (cmdMsg.isSync()) {
                    onSyncArrived(cmdMsg.getSync());
                } else if (cmdMsg.isNotify()) {
                    onNotifyArrived(cmdMsg.getNotify());
                } else {
                    sLogger.debug("unknown message type");
                }
            }
        } catch (Exception e) {
            sLogger.error("[msg Arrived error]", e);
            CrashReport.postCatchedException(e, Thread.currentThread());
        }
    }

    /**
     * Must be called before init, which hands the warn subject to this helper.
     */
    public void setEventMessageHelper(EventMessageHelper eventMessageHelper) {
        mEventMessageHelper = eventMessageHelper;
    }

    /**
     * Returns the current event executor; work run on it is serialized with event writes and
     * trims. finish shuts it down and init replaces the field, so a reference taken before finish
     * stays shut down.
     */
    public Executor getWriterHandler() {
        return writeEventExecutor;
    }
}
