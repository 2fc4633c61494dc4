/*
 * Shadows AccountManager.addAccount under Robolectric: it grants the app ACCOUNT_MANAGER, creates
 * AuthenticatorService, binds it with the authenticator action and calls addAccount on the
 * returned authenticator with a Task as the response. Task is both that response and the future
 * handed back to the caller. An intent in the result is started from the calling activity; any
 * other result, or an error, completes the future and posts the callback.
 */
package com.jalnolin.application;

import android.Manifest;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.jalnolin.common.app.service.AuthenticatorService;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * The host's part of AccountManager.addAccount, which Robolectric leaves out: like the system's
 * account service it binds the app's authenticator service, asks it for the account, starts the
 * activity it names from the calling activity and hands the activity's result to the callback.
 */
@Implements(AccountManager.class)
public class HostAccountManager extends ShadowAccountManager {

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType,
            String[] requiredFeatures, Bundle addAccountOptions, Activity activity,
            AccountManagerCallback<Bundle> callback, Handler handler) {
        // The handler may be null; Task then posts the callback on the main looper.
        Task task = new Task(activity, callback, handler);
        // the system's account service holds this permission; the authenticator checks it
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        // A fresh service instance is made for each call, and its binder is used in-process
        // through the stub's asInterface.
        IBinder binder = Robolectric.buildService(AuthenticatorService.class).create().get()
                .onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT));
        try {
            // A null addAccountOptions becomes an empty Bundle before it reaches the
            // authenticator.
            IAccountAuthenticator.Stub.asInterface(binder).addAccount(task, accountType,
                    authTokenType, requiredFeatures, addAccountOptions == null ? new Bundle() : addAccountOptions);
        } catch (Exception e) {
            // Any failure of the call, a RuntimeException included, completes the task with the
            // remote-exception code, so getResult throws OperationCanceledException and the
            // callback still runs.
            task.onError(AccountManager.ERROR_CODE_REMOTE_EXCEPTION, e.toString());
        }
        return task;
    }

    private static final class Task extends IAccountAuthenticatorResponse.Stub implements AccountManagerFuture<Bundle> {
        private final Activity mActivity;
        private final AccountManagerCallback<Bundle> mCallback;
        private final Handler mHandler;
        /**
         * mResult or mError is set just before finish() marks the task done.
         */
        private Bundle mResult;
        private String mError;
        private boolean mDone;

        Task(Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
            mActivity = activity;
            mCallback = callback;
            mHandler = handler == null ? new Handler(Looper.getMainLooper()) : handler;
        }

        @Override
        public void onResult(Bundle result) {
            // An intent means the authenticator wants a screen: it is started from the activity
            // and the task stays not done until a later onResult or onError; with no activity the
            // bundle holding the intent becomes the result.
            Intent intent = result.getParcelable(AccountManager.KEY_INTENT);
            if (intent != null && mActivity != null) {
                mActivity.startActivity(intent);
                return;
            }
            mResult = result;
            finish();
        }

        @Override
        public void onRequestContinued() {
        }

        @Override
        public void onError(int code, String message) {
            mError = code + " " + message;
            finish();
        }

        /**
         * The callback is posted rather than run inline, so it runs only when the handler's looper
         * next runs.
         */
        private void finish() {
            mDone = true;
            if (mCallback != null) {
                mHandler.post(() -> mCallback.run(this));
            }
        }

        /**
         * Cancelling is not supported: this always reports false and changes nothing.
         */
        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return mDone;
        }

        @Override
        public Bundle getResult() throws OperationCanceledException, AuthenticatorException {
            // An error wins over a result; before either has arrived, getResult throws instead of
            // blocking.
            if (mError != null) {
                throw new OperationCanceledException(mError);
            }
            if (mResult == null) {
                throw new AuthenticatorException("no result yet");
            }
            return mResult;
        }

        @Override
        public Bundle getResult(long timeout, TimeUnit unit) throws OperationCanceledException, AuthenticatorException {
            // The timeout is ignored because getResult never blocks.
            return getResult();
        }
    }
}
