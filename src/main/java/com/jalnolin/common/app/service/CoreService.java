/*
 * Long-running Android service. On creation it injects its dependencies, subscribes to app-exit
 * and account-removed events that stop it, and, if a user session is active or can be started,
 * obtains a network manager from the user component. Each later lifecycle callback forwards to
 * that manager when it exists. Start intents switch foreground mode through the KEY_COMMAND extra,
 * falling back to the stored preference. onDestroy releases the foreground state, the manager and
 * both subscriptions.
 */
package com.jalnolin.common.app.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.app.MainApplication;
import com.jalnolin.common.app.Pref;
import com.jalnolin.common.app.service.core.CoreServiceComponent;
import com.jalnolin.common.app.service.core.CoreServiceModule;
import com.jalnolin.common.app.service.core.INetworkManager;
import com.jalnolin.common.event.AccountRemovedEvent;
import com.jalnolin.common.event.AppExitEvent;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.plugin.R;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Subscription;
import rx.functions.Action1;

public class CoreService extends Service {

    /**
     * Intent extra key whose int value is one of the COMMAND_ constants. A missing extra reads as
     * COMMAND_UNKNOWN.
     */
    public static final String KEY_COMMAND = "command";
    public static final int COMMAND_UNKNOWN = 0;
    public static final int COMMAND_START_FOREGROUND = 1;
    public static final int COMMAND_STOP_FOREGROUND = 2;

    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    RxBus mRxBus;

    @Inject
    UserManager mUserManager;

    private Logger mLogger = Logger.getLogger(CoreService.class);

    /**
     * Stays null when no user session could be started, so every forwarding call checks it first.
     */
    private INetworkManager mNetworkManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mLogger.debug("onCreate");
        MainApplication application = (MainApplication) getApplication();
        // Injection must come first, because mRxBus, mUserManager and mSharedPreferences are null
        // until it runs.
        application.appComponent().inject(this);
        // The action fields used here are instance initializers, so they already exist before
        // onCreate despite being declared lower in the class.
        mAppExitEventSubscription = mRxBus.toObservable(AppExitEvent.class)
                .subscribe(mOnAppExitAction, mOnError);
        mAccountRemovedEventSubscription = mRxBus.toObservable(AccountRemovedEvent.class)
                .subscribe(mOnAccountRemovedAction, mOnError);
        if (mUserManager.isUserSessionStartedOrStartSessionIfPossible()) {
            CoreServiceComponent coreServiceComponent = mUserManager.getUserComponent().coreServiceComponent(new CoreServiceModule(this));
            mNetworkManager = coreServiceComponent.networkManager();
            mNetworkManager.onCreate();
        } else {
            // On this path mNetworkManager stays null, so onStartCommand and onDestroy skip
            // forwarding.
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mLogger.debug("onStartCommand");
        // The base class's restart mode is returned unchanged. Under a sticky mode the service can
        // be restarted with a null intent, which leads to the preference branch.
        int res = super.onStartCommand(intent, flags, startId);
        int command = COMMAND_UNKNOWN;
        if (intent != null) {
            command = intent.getIntExtra(KEY_COMMAND, COMMAND_UNKNOWN);
        }
        if (COMMAND_START_FOREGROUND == command) {
            startForeground();
        } else if (COMMAND_STOP_FOREGROUND == command) {
            stopForeground(true);
        } else {
            // COMMAND_UNKNOWN, or any other value, defers to the stored preference, which defaults
            // to true.
            startForegroundIfNeeded();
        }
        if (mNetworkManager != null) {
            mNetworkManager.onStartCommand(intent, flags, startId);
        }
        return res;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLogger.debug("onDestroy");
        // The preference is read again here, so whether foreground mode is removed depends on its
        // value at destroy time.
        stopForegroundIfNeeded();
        if (mNetworkManager != null) {
            mNetworkManager.onDestroy();
        }
        // Both subscriptions are checked for null and for an earlier unsubscribe before releasing
        // them.
        if (mAccountRemovedEventSubscription != null && !mAccountRemovedEventSubscription.isUnsubscribed()) {
            mAccountRemovedEventSubscription.unsubscribe();
        }
        if (mAppExitEventSubscription != null && !mAppExitEventSubscription.isUnsubscribed()) {
            mAppExitEventSubscription.unsubscribe();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (mNetworkManager != null) {
            // The manager is notified, but null is always returned, so binding clients receive no
            // interface.
            mNetworkManager.onBind(intent);
        }
        return null;
    }

    private void startForegroundIfNeeded() {
        boolean shouldStartForeground = mSharedPreferences.getBoolean(Pref.KEY.START_CORE_SERVICE_FOREGROUND, Pref.DEFAULT.START_CORE_SERVICE_FOREGROUND);
        if (shouldStartForeground) {
            startForeground();
        }
    }

    private void stopForegroundIfNeeded() {
        boolean shouldStartForeground = mSharedPreferences.getBoolean(Pref.KEY.START_CORE_SERVICE_FOREGROUND, Pref.DEFAULT.START_CORE_SERVICE_FOREGROUND);
        if (shouldStartForeground) {
            stopForeground(true);
        }
    }

    /**
     * The notification opens StartupActivity when tapped, and the app name is filled into both
     * text templates. Notification id 1 is reused, so repeated calls replace the same ongoing
     * notification rather than adding new ones.
     */
    public void startForeground() {
        Intent intent = new Intent(this, StartupActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        String appName = getString(R.string.application_name);
        String contentTitle = String.format(getString(com.jalnolin.application.R.string.core_service_running), appName);
        String contentText = String.format(getString(com.jalnolin.application.R.string.touch_to_launch_app), appName);
        @SuppressWarnings("deprecation")
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(com.jalnolin.application.R.drawable.ic_notification_app)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(pendingIntent)
                .build();
        startForeground(1, notification);
    }

    private Subscription mAccountRemovedEventSubscription;

    /**
     * Removal of the account ends the service through stopSelf, which in turn triggers onDestroy
     * cleanup.
     */
    private Action1<AccountRemovedEvent> mOnAccountRemovedAction = new Action1<AccountRemovedEvent>() {
        @Override
        public void call(AccountRemovedEvent event) {
            mLogger.debug(event.getClass().getName());
            stopSelf();
        }
    };

    private Subscription mAppExitEventSubscription;

    /**
     * App exit stops the service in the same way as account removal.
     */
    private Action1<AppExitEvent> mOnAppExitAction = new Action1<AppExitEvent>() {
        @Override
        public void call(AppExitEvent appExitEvent) {
            mLogger.debug(appExitEvent.getClass().getName());
            stopSelf();
        }
    };

    /**
     * Shared by both subscriptions. After an error the RxJava subscription terminates, so later
     * events of that type no longer reach the service.
     */
    private Action1<Throwable> mOnError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            mLogger.error("", throwable);
        }
    };
}
