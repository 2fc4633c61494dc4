/*
 * Ends a user session by stopping CoreService and cancelling notifications. The SysUser is used
 * only to log the account, and it may be null.
 */
package com.jalnolin.common.user;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.jalnolin.common.app.service.CoreService;
import com.jalnolin.common.model.SysUser;

import org.apache.log4j.Logger;

/**
 * 结束用户会话: 停止消息服务, 清除该用户的通知
 */
public class LogoutManager {

    private final Logger mLogger = Logger.getLogger(getClass());
    private final Application mApplication;
    private final SysUser mSysUser;

    public LogoutManager(Application application, SysUser sysUser) {
        mApplication = application;
        mSysUser = sysUser;
    }

    public void startLogoutProcess() {
        // A null user logs an empty account instead of throwing.
        mLogger.debug("logout " + (mSysUser == null ? "" : mSysUser.account));
        mApplication.stopService(new Intent(mApplication, CoreService.class));
        NotificationManager notificationManager =
                (NotificationManager) mApplication.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, and then the cancel step is skipped.
        if (notificationManager != null) {
            // cancelAll removes every notification this app has posted, not only those of one
            // user.
            notificationManager.cancelAll();
        }
    }
}
