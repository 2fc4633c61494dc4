/*
 * Declares the service lifecycle callbacks, with Service's own signatures, that a network part
 * implements.
 */
package com.jalnolin.common.app.service.core;

import android.content.Intent;
import android.os.IBinder;

/**
 * 消息服务的网络部分, 随 CoreService 的生命周期调用
 */
public interface INetworkManager {

    void onCreate();

    int onStartCommand(Intent intent, int flags, int startId);

    IBinder onBind(Intent intent);

    void onDestroy();
}
