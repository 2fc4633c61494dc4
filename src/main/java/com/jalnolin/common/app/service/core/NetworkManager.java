/*
 * Keeps one OkHttp WebSocket connection to the message server open for the logged-in user, and
 * reconnects or logs in again when it drops or the server rejects the client id. onCreate builds
 * the HTTP client and event helper. connectionWs then creates a single-thread scheduled executor
 * and starts the first open. Opens, pings, resume requests, login results and login retries all
 * run on that executor. The socket reference, its closed flag and the ping counter are shared
 * between that executor, OkHttp listener threads and io-thread close tasks, and are guarded by
 * this object's monitor. Incoming JSON frames are dispatched by their "cmd" field, and the client
 * id, persisted per user, forms the end of the socket URL.
 */
package com.jalnolin.common.app.service.core;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.jalnolin.common.app.service.core.message.MessageManager;
import com.jalnolin.common.app.service.core.message.entity.CmdOnOpen;
import com.jalnolin.common.app.service.core.message.entity.CmdPing;
import com.jalnolin.common.app.service.core.message.entity.CmdResumePushRequest;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.event.StationCountsEvent;
import com.jalnolin.common.model.UserCompanyRel;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.schedulers.Schedulers;

public class NetworkManager implements INetworkManager {

    /**
     * Timeouts are in seconds; a read timeout of 0 means OkHttp never times out idle reads, so
     * liveness is judged only by the ping counter below.
     */
    private static final long CONNECTION_TIMEOUT = 10;
    private static final long WRITE_TIMEOUT = 10;
    private static final long READ_TIMEOUT = 0;
    private static final long PING_INTERVAL = 30000;
    /**
     * PING_INTERVAL is in milliseconds between pings; PING_COUNT is how many pings may go out
     * without any incoming frame before the socket is closed.
     */
    private static final long PING_COUNT = 10;

    private Logger mLogger = Logger.getLogger(getClass());

    private final String mWsServerUrl;
    private final SharedPreferences mSharedPreferences;
    private final UserManager mUserManager;
    private final MainRepository mMainRepository;
    private final UserContext mUserContext;
    private EventsRepository mEventsRepository;
    private UserDatabaseHelper mUserDatabaseHelper;
    private EventMessageHelper mEventMessageHelper;
    private final MessageManager mMessageManager;
    private final Application mApplication;
    private final RxBus mRxBus;
    private OkHttpClient mHttpClient;
    private ScheduledExecutorService mExecutor;
    private OpenRunnable mOpenRunnable;
    private PingRunnable mPingRunnable;
    private ResumePushRunnable mResumePushRunnable;
    private ScheduledFuture mInitScheduledFuture = null;
    private ScheduledFuture mOpenScheduledFuture = null;
    private ScheduledFuture mPingScheduledFuture = null;
    /**
     * Counts pings sent since the last incoming frame; setWebSocket, onMessage and the close task
     * reset it to 0.
     */
    private volatile int _pingCount = 0;
    private synchronized void resetPingCount() {
        _pingCount = 0;
    }
    private synchronized int increasePingCount() {
        // Returns the value before incrementing, so the first ping after a reset sees 0.
        return _pingCount++;
    }
    /**
     * Starts true so the first OpenRunnable proceeds; it turns false only when onOpen registers a
     * socket through setWebSocket.
     */
    private volatile  boolean _wsClosed = true;
    private boolean isWebSocketClosed() {
        return _wsClosed;
    }
    private WebSocket _webSocket = null;
    private synchronized void setWebSocket(WebSocket webSocket) {
        _pingCount = 0;
        _webSocket = webSocket;
        _wsClosed = null == webSocket;
    }
    /**
     * Holding the monitor keeps a send from interleaving with a socket swap; with no socket the
     * message is silently dropped.
     */
    private synchronized void sendMessage(String msg) throws IOException {
        if (null != _webSocket) {
            _webSocket.send(msg);
        }
    }
    /**
     * The close and the state reset run later on an io thread. The socket is marked closed as
     * soon as this returns.
     */
    private synchronized void closeWebSocket(final int code, final String reason) {
        // Captures the current socket so the deferred close acts on this one even if onOpen
        // registers a newer socket before the io task runs.
        final WebSocket webSocket = _webSocket;
        _wsClosed = true;
        Observable.just("").single()
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<String>(mLogger) {

                    @Override
                    public void onNext(String s) {
                        mLogger.debug("closeWebSocket: " + code + " " + reason);
                        try {
                            if (null != webSocket) {
                                webSocket.close(code, reason);
                            }
                        } catch (Exception e) {
                            mLogger.error("closeWebSocket", e);
                        } finally {
                            // Clears shared state only if no newer socket was registered
                            // meanwhile; otherwise a reconnect that opened while the close was
                            // pending would be wiped.
                            synchronized (NetworkManager.this) {
                                if (_webSocket == webSocket) {
                                    _pingCount = 0;
                                    _wsClosed = true;
                                    _webSocket = null;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * -1 means not yet loaded; the getters read preferences lazily and yield 0 when the key is
     * absent.
     */
    private long mClientId = -1;
    private long mServerId = -1;
    private final String KEY_WS_CLIENT_ID;
    private final String KEY_WS_SERVER_ID;

    @Inject
    NetworkManager(@ServerUrl("msg") String wsServerUrl,
                   UserContext userContext,
                   UserManager userManager,
                   MainRepository mainRepository,
                   EventsRepository eventsRepository,
                   SharedPreferences sharedPreferences,
                   MessageManager messageManager,
                   Application app,
                   UserDatabaseHelper userDatabaseHelper,
                   RxBus rxBus) {
        mWsServerUrl = wsServerUrl;
        mUserManager = userManager;
        mUserContext = userContext;
        mEventsRepository = eventsRepository;
        mMainRepository = mainRepository;
        mSharedPreferences = sharedPreferences;
        mUserDatabaseHelper = userDatabaseHelper;
        mMessageManager = messageManager;
        mApplication = app;
        mRxBus = rxBus;
        // The keys embed the user id, so each user keeps a separate pair of stored ids.
        KEY_WS_CLIENT_ID = "ws_client_id_" + userContext.id;
        KEY_WS_SERVER_ID = "ws_server_id_" + userContext.id;
        // Only positive ids from the context overwrite stored values; zero or negative ids leave
        // what preferences already hold.
        if (mUserContext.clientid > 0) {
            setClientId(mUserContext.clientid);
        }
        if (mUserContext.serverid > 0) {
            setServerId(mUserContext.serverid);
        }
    }
    //returning 0 if key clientId does not exist
    private long getClientId() {
        if (mClientId < 0) {
            mClientId = mSharedPreferences.getLong(KEY_WS_CLIENT_ID, 0);
        }
        return mClientId;
    }
    private void setClientId(long clientId) {
        mClientId = clientId;
        // apply persists asynchronously, but the field already holds the new value, so later
        // getter calls see it at once.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(KEY_WS_CLIENT_ID, mClientId);
        editor.apply();
    }

    private long getServerId() {
        if (mServerId < 0) {
            mServerId = mSharedPreferences.getLong(KEY_WS_SERVER_ID, 0);
        }
        return mServerId;
    }
    private void setServerId(long serverId) {
        mServerId = serverId;
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(KEY_WS_SERVER_ID, mServerId);
        editor.apply();
    }

    private String getWebSocketUrl() {
        // The client id is appended as decimal text: id 42 adds the suffix "42", and with nothing
        // stored the suffix is "0".
        return mWsServerUrl + getClientId();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Must run before connectionWs, because OpenRunnable builds sockets from this client.
        mHttpClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .build();
        mEventMessageHelper = new EventMessageHelper(this, mEventsRepository,
                mUserDatabaseHelper, mMessageManager, mApplication, mSharedPreferences);
        mMessageManager.setEventMessageHelper(mEventMessageHelper);
        mEventMessageHelper.onCreate();
    }

    public void connectionWs() {
        mPingRunnable = new PingRunnable();
        mOpenRunnable = new OpenRunnable();
        mResumePushRunnable = new ResumePushRunnable();
        // Every scheduled task shares this single thread, so opens, pings, resume requests and
        // login results never overlap each other; listener callbacks still arrive on OkHttp
        // threads.
        mExecutor = Executors.newSingleThreadScheduledExecutor();

        mMessageManager.init();
        //连接websocket
        openWebSocket(0);
    }

    @Override
    public void onDestroy() {
        // Code 4002 lands in onClosed's normal-close branch, so no reconnect is scheduled.
        closeWebSocket(4002, "Quit client");
        mHttpClient = null;
        // With mOpenRunnable null, openWebSocket returns early, so late listener callbacks cannot
        // start a new connection.
        mPingRunnable = null;
        mOpenRunnable = null;
        mResumePushRunnable = null;
        if (null != mPingScheduledFuture) {
            mPingScheduledFuture.cancel(false);
        }
        if (mOpenScheduledFuture != null) {
            mOpenScheduledFuture.cancel(false);
        }
        if (mInitScheduledFuture != null) {
            mInitScheduledFuture.cancel(false);
        }
        if (mExecutor != null && !mExecutor.isShutdown()) {
            mExecutor.shutdown();
        }

        mMessageManager.finish();
        mEventMessageHelper.onDestroy();
    }

    private void initUserContext() {
        // Requires connectionWs to have created the executor; once onDestroy shuts it down, no
        // further login is attempted.
        if (mExecutor.isShutdown() || mMainRepository == null) {
            return;
        }

        mMainRepository.login(mUserContext.phone, mUserContext.pwd, mUserContext.clientid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(mExecutor))
                .subscribe(new SimpleSubscriber<UserContext>(mLogger) {
                    @Override
                    public void onNext(UserContext userContext) {
                        // The do/while(false) lets break skip the remaining steps; a null result
                        // or a non-positive client id leaves the socket closed, and no retry is
                        // scheduled.
                        do {
                            if (null == userContext) {
                                break;
                            }

                            if (userContext.clientid <= 0) {
                                break;
                            }

                            mUserManager.startUserSession(userContext);

                            if (userContext.companies != null && !userContext.companies.isEmpty()) {
                                LongSparseArray<Integer> stationCountArray = new LongSparseArray<>();
                                for (UserCompanyRel company : userContext.companies) {
                                    stationCountArray.put(company.company, company.station_count);
                                }
                                mRxBus.post(new StationCountsEvent(stationCountArray));
                            }

                            // A different server id means a new message sequence, so both ids are
                            // replaced and message numbering is reset. For example, stored server
                            // 3 and response 5 trigger the reset. With the same server but a new
                            // client id, only the client id changes, which alters the next socket
                            // URL.
                            if (getServerId() != userContext.serverid) {
                                setServerId(userContext.serverid);
                                setClientId(userContext.clientid);
                                if (mMessageManager != null) {
                                    mMessageManager.resetMessageNo();
                                }
                            } else if (getClientId() != userContext.clientid) {
                                setClientId(userContext.clientid);
                            }

                            // Queues an immediate open; OpenRunnable does nothing if a socket is
                            // already registered.
                            openWebSocket(0);
                        } while (false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mExecutor.isShutdown()) {
                            return;
                        }
                        // Cancelling the earlier pending retry keeps at most one login retry
                        // scheduled.
                        if (mInitScheduledFuture != null) {
                            mInitScheduledFuture.cancel(false);
                        }
                        long delay = webSocketReconnectDelay();
                        mInitScheduledFuture = mExecutor.schedule(new Runnable() {
                            @Override
                            public void run() {
                                initUserContext();
                            }
                        }, delay, TimeUnit.MILLISECONDS);
                    }
                });
    }

    private void openWebSocket(long delay) {
        try {
            if (mExecutor == null || mExecutor.isShutdown() || mOpenRunnable == null) {
                return;
            }
            // A positive delay replaces any pending scheduled open, so repeated failures leave
            // only the latest one; a delay of 0 queues the open behind whatever the executor is
            // running.
            if (delay > 0) {
                mLogger.info(String.format(Locale.US, "will reconnect in %d milliseconds", delay));
                if (mOpenScheduledFuture != null) {
                    mOpenScheduledFuture.cancel(false);
                }
                mOpenScheduledFuture = mExecutor.schedule(mOpenRunnable, delay, TimeUnit.MILLISECONDS);
            } else {
                mExecutor.execute(mOpenRunnable);
            }
        } catch (Exception e) {
        }
    }

    // random delay of up to 10 seconds
    private long webSocketReconnectDelay() {
        // Math.random is in [0, 1), so the delay is in [0, 10000) ms; for example, 0.25 gives 2500
        // ms.
        return (long) (10 * 1000 * Math.random());
    }

    /**
     * Keeps only the most recent cookie list, replacing rather than merging it, and returns it for
     * every URL; before any response it returns a new empty list.
     */
    private class MemCookieJar implements CookieJar {

        private List<Cookie> cookies = null;
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            mLogger.debug("ws save cookies from response " + url.toString() + " " + (null != cookies ? cookies.toString() : ""));
            this.cookies = cookies;
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            mLogger.debug("ws load cookies for request " + url.toString() + " " + (null != cookies ? cookies.toString() : ""));
            if (null == cookies) {
                return new ArrayList<>();
            }
            return cookies;
        }
    }

    /**
     * A fresh listener is created for each open, and its callbacks run on OkHttp threads, not the
     * executor.
     */
    private class InternalWSListener  extends WebSocketListener {

        private Logger logger = Logger.getLogger(InternalWSListener.class);

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            logger.debug("onOpen");
            try {
                setWebSocket(webSocket);
                if (null == mPingScheduledFuture) {
                    // The ping schedule starts on the first open only and then keeps running
                    // across reconnects; PingRunnable returns at once while no socket is
                    // registered.
                    mPingScheduledFuture = mExecutor.scheduleWithFixedDelay(mPingRunnable, 0, PING_INTERVAL, TimeUnit.MILLISECONDS);
                }
            } catch (Exception e) {
                logger.error("onOpen", e);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            logger.debug("onMessage");
            try {
                // Frames from a socket already marked closed are ignored and do not reset the ping
                // counter.
                if (isWebSocketClosed()) {
                    logger.debug("WebSocket is closed");
                    return;
                }
                // Any frame counts as proof of life, not only a pong.
                resetPingCount();
                String data = text;
                JsonParser parser = new JsonParser();
                JsonObject jsonobject = parser.parse(data).getAsJsonObject();
                // Expects a top-level object with a string "cmd"; any other shape throws, and the
                // frame is logged and dropped in the catch.
                String type = jsonobject.getAsJsonPrimitive("cmd").getAsString();
                logger.debug(String.format(Locale.US, "--> type: %s, length: %d", type ,data.length()));
                logger.debug(String.format(Locale.US, "--> data: %s", data));
                //receive open response
                if ("resOnOpen".equals(type)) {
                    resOnOpen(jsonobject);
                    //resume push response
                } else if ("resResumePushMessage".equals(type)) {
                    resResumePush(jsonobject);
                } else if ("pong".equals(type)) {
                    pong(jsonobject);
                    //receive message
                } else if ("msg".equals(type)) {
                    msg(jsonobject);
                } else {
                    logger.warn("Unknown message cmd: " + type);
                }
            } catch (Exception e) {
                logger.error("onMessage", e);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            logger.error("onFailure", t);
            // Marking the socket closed first lets the reconnect's OpenRunnable pass its
            // isWebSocketClosed check.
            closeWebSocket(4004, "WebSocket on failure");
            openWebSocket(webSocketReconnectDelay());
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            logger.debug("onClose, reason:  " + (TextUtils.isEmpty(reason) ? "\"\"" : reason));
            // Codes 4001 to 4004 are the ones this class passes to closeWebSocket. Only 4001 and
            // unlisted codes reconnect here: after 4003 the re-login reopens the socket, and after
            // 4004 onFailure has already scheduled the reconnect.
            switch (code) {
                case 4001:
                    logger.warn("WebSocket ping missed");
                    openWebSocket(webSocketReconnectDelay());
                    break;
                case 4003:
                    logger.debug("ClientId is invalid");
                    break;
                case 1000:
                case 4002:
                    logger.debug("WebSocket closed normally");
                    break;
                case 4004:
                    logger.warn("WebSocket on failure (this info should not be logout)");
                    break;
                default:
                    // If the socket is already marked closed locally, the path that closed it
                    // decides whether to reconnect, so nothing more is done.
                    if (isWebSocketClosed()) {
                        logger.debug("WebSocket is closed");
                        return;
                    }
                    setWebSocket(null);
                    openWebSocket(webSocketReconnectDelay());
                    break;
            }
        }
    }

    private class OpenRunnable implements Runnable {
        @Override
        public void run() {
            // Opens only while no socket is registered; the new socket is recorded later, when its
            // listener's onOpen calls setWebSocket.
            if (isWebSocketClosed()) {
                try {
                    String url = getWebSocketUrl();
                    mLogger.debug("opening websocket: " + url);
                    Request request = new Request.Builder().url(url).build();
                    // The returned WebSocket is not kept here; it reaches this class only through
                    // the listener's onOpen.
                    mHttpClient.newWebSocket(request, new InternalWSListener());
                } catch (Exception e) {
                    mLogger.error("OpenRunnable.run", e);
                }
            }
        }
    }

    private void resOnOpen(JsonObject jsonobject) throws RemoteException {
        mLogger.debug("res on open");
        CmdOnOpen message = CmdOnOpen.fromJSON(jsonobject);
        if (null == message) {
            return;
        }

        // On success the server's message number is handed to MessageManager, and a resume request
        // is queued on the executor.
        if (message.success) {
            //push resume message to receive
            if (!mExecutor.isShutdown() && mResumePushRunnable != null) {
                mMessageManager.setMsgNoToNotify(message.msgNo);
                mExecutor.execute(mResumePushRunnable);
            }
        } else if(message.errcode == 1 && !mExecutor.isShutdown()) {
            mLogger.error("Invalid clientId, trying to login again...");
            closeWebSocket(4003, "Invalid client id");
            initUserContext();
        }

    }

    private void msg(JsonObject jsonobject) {
        mLogger.debug("[msg receive]");
        mMessageManager.onMessageArrived(jsonobject);
    }
    private void resResumePush(JsonObject jsonobject) {
        mLogger.debug("res resume push event");
    }

    private void pong(JsonObject jsonobject) {
        mLogger.debug("pong");
    }

    private class PingRunnable implements Runnable {

        @Override
        public void run() {
            if (isWebSocketClosed()) {
                return;
            }
            try {
                sendMessage(new CmdPing().toJson());
                // Trace: the count is reset to 0 on open; the 11th ping in a row with no incoming
                // frame returns 10 and closes with 4001. At a fixed 30 s delay, that is about 300
                // s after the first unanswered ping, and onClosed then reconnects.
                int pingCount = increasePingCount();
                if (pingCount >= PING_COUNT) {
                    mLogger.warn(String.format(Locale.US, "%d pongs missed", pingCount));
                    closeWebSocket(4001, "Ping missed");
                }
            } catch (Exception e) {
                mLogger.error("PingRunnable.run", e);
            }
        }
    }

    private class ResumePushRunnable implements Runnable {

        @Override
        public void run() {
            //request offline message when socket is opened
            CmdResumePushRequest reqResumePushMessage = new CmdResumePushRequest();
            long msgNo = mMessageManager.getMessageNo();
            // Requests messages after the last stored number: a last number of 57 asks from 58,
            // while 0, meaning none stored, asks from 0.
            reqResumePushMessage.msgNo = 0L != msgNo ? msgNo + 1 : 0;
            // The preference is stored as a string with a default of "500" and is parsed as an int
            // for the request size.
            String maxRetSize = mSharedPreferences.getString("notifications_new_message_max_number", "500");
            reqResumePushMessage.maxRetSize = Integer.valueOf(maxRetSize);
            String content = reqResumePushMessage.toJson();
            mLogger.debug("sendMessage " + content);
            try {
                sendMessage(content);
            } catch (Exception e) {
                mLogger.error("sendMessage", e);
            }
        }
    }
}
